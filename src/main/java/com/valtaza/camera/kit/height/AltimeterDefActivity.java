/*
 * Keeps the latest accelerometer reading while the screen is resumed and uses it when a button is
 * pressed. The foot sighting stores its angle and the ground distance. The top sighting needs both
 * and adds the rise above eye level to the entered eye height. Pressing top before foot, or aiming
 * lower than the foot, only shows a hint.
 */
package com.valtaza.camera.kit.height;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.otaliastudios.cameraview.CameraView;

import gzry.qxxt.tpxtl.R;

import java.util.Locale;

/**
 * Height by two sightings through the camera: with the eye height entered, the angle from straight
 * down when aiming at the object's foot gives its distance (eye height × tan), and the elevation when
 * aiming at its top gives its height (eye height + distance × tan).
 */
public class AltimeterDefActivity extends FragmentActivity implements SensorEventListener {
    private SensorManager mSensorManager;
    /**
     * Last accelerometer reading; null until the first event arrives.
     */
    private float[] mGravity;
    /**
     * -1 marks that no foot sighting has been taken yet; acos never yields a negative angle.
     */
    private double mFootAngle = -1;
    private double mDistance;

    /** The angle of the camera's line of sight from straight down, from an accelerometer reading. */
    public static double sightDegrees(float x, float y, float z) {
        return Math.toDegrees(Math.acos(z / Math.sqrt(x * x + y * y + z * z)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_altimeter);
        ((CameraView) findViewById(R.id.heightCameraView)).setLifecycleOwner(this);
        findViewById(R.id.tvHeightBack).setOnClickListener(v -> finish());
        findViewById(R.id.btnFoot).setOnClickListener(v -> sightFoot());
        findViewById(R.id.btnTop).setOnClickListener(v -> sightTop());
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    private double eyeHeight() {
        try {
            return Double.parseDouble(((EditText) findViewById(R.id.etEyeHeight)).getText().toString().trim());
        } catch (NumberFormatException e) {
            // Empty or unparsable input counts as 0, which sightFoot rejects.
            return 0;
        }
    }

    private void sightFoot() {
        double eyeHeight = eyeHeight();
        if (eyeHeight <= 0) {
            ToastUtils.showShort(R.string.eye_height_tips);
            return;
        }
        if (mGravity == null) {
            return;
        }
        mFootAngle = sightDegrees(mGravity[0], mGravity[1], mGravity[2]);
        // Example: an eye height of 1.6 m and a foot angle of 60° give 1.6 × tan 60° ≈ 2.8 m.
        mDistance = eyeHeight * Math.tan(Math.toRadians(mFootAngle));
        ((TextView) findViewById(R.id.tvDistance)).setText(String.format(Locale.ROOT, "%.1f m", mDistance));
    }

    private void sightTop() {
        if (mFootAngle < 0 || mGravity == null) {
            ToastUtils.showShort(R.string.sight_foot_first_tips);
            return;
        }
        double topAngle = sightDegrees(mGravity[0], mGravity[1], mGravity[2]);
        // The top must sit above the foot in the view, so its angle from straight down must be
        // larger.
        if (topAngle <= mFootAngle) {
            ToastUtils.showShort(R.string.sight_top_low_tips);
            return;
        }
        // Angles past 90° point above the horizon. Example: with an eye height of 1.6 m, a
        // distance of 2.8 m and a top angle of 120° give 1.6 + 2.8 × tan 30° ≈ 3.2 m.
        double height = eyeHeight() + mDistance * Math.tan(Math.toRadians(topAngle - 90));
        ((TextView) findViewById(R.id.tvObjectHeight)).setText(String.format(Locale.ROOT, "%.1f m", height));
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        // Cloned so the stored reading stays fixed until the next event replaces it.
        mGravity = event.values.clone();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
