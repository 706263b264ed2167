/*
 * Shows the camera preview with a live tilt reading. Accelerometer events arrive only between
 * onResume and onPause, and each one is turned into degrees by tiltDegrees. The result is written
 * to the text unless a tap on the root has set the hold flag.
 */
package com.valtaza.camera.kit.angle;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.otaliastudios.cameraview.CameraView;

import gzry.qxxt.tpxtl.R;

import java.util.Locale;

/**
 * Angle measuring: over the camera preview, the angle the phone is tilted from lying flat, from the
 * accelerometer's gravity vector, in degrees. A tap holds the reading; another lets it follow again.
 */
public class AngleMeasureActivity extends FragmentActivity implements SensorEventListener {
    private SensorManager mSensorManager;
    private TextView mAngleText;
    /**
     * True while the reading is frozen; each tap on the root view flips it, and onSensorChanged
     * reads it.
     */
    private boolean mHeld;

    public static void start(Context context) {
        Intent intent = new Intent(context, AngleMeasureActivity.class);
        // Starting an activity from a context that is not an Activity needs the new-task flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The angle between the phone's screen normal and the vertical, from an accelerometer reading. */
    public static double tiltDegrees(float x, float y, float z) {
        // Weighs the horizontal part of gravity against its z part: lying face up (0, 0, 9.8)
        // gives 0, standing upright (0, 9.8, 0) gives 90 and face down gives 180, so results run
        // from 0 to 180.
        return Math.toDegrees(Math.atan2(Math.hypot(x, y), z));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_angle_measure);
        ((CameraView) findViewById(R.id.angleCameraView)).setLifecycleOwner(this);
        mAngleText = findViewById(R.id.tvAngle);
        findViewById(R.id.angleRoot).setOnClickListener(v -> {
            mHeld = !mHeld;
            ((TextView) findViewById(R.id.tvAngleHint)).setText(mHeld ? R.string.angle_held_hint : R.string.angle_tap_hint);
        });
        findViewById(R.id.tvAngleBack).setOnClickListener(v -> finish());
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and dropped in onPause, so no readings arrive while the screen is
        // hidden.
        mSensorManager.registerListener(this, mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mSensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (!mHeld) {
            // Rounded to whole degrees; Locale.ROOT keeps the digits plain whatever the device
            // language.
            mAngleText.setText(String.format(Locale.ROOT, "%.0f°", tiltDegrees(event.values[0], event.values[1], event.values[2])));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
