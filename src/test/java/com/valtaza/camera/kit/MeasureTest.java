/*
 * Runs the angle and height screens under Robolectric with a fake accelerometer. tilt() sends
 * readings to every registered listener, and taps on the screens' buttons capture or hold a value.
 * The tests check the shown texts, the toasts and the two static angle helpers.
 */
package com.valtaza.camera.kit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.EditText;
import android.widget.TextView;

import com.valtaza.camera.kit.angle.AngleMeasureActivity;
import com.valtaza.camera.kit.height.AltimeterDefActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import flc.ast.Ui;

import gzry.qxxt.tpxtl.R;

@RunWith(RobolectricTestRunner.class)
public class MeasureTest {
    /**
     * The application's sensor manager, shared by setUp and tilt.
     */
    private SensorManager mSensors;

    @Before
    public void setUp() {
        mSensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Registers an accelerometer so the screens have one to listen to.
        shadowOf(mSensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
    }

    /** The accelerometer of a phone whose camera looks degrees away from straight down (flat: 0). */
    private void tilt(double degrees) {
        // Gravity is split between y and z: 0° puts all 9.81 on z, and 90° puts it all on y.
        double r = Math.toRadians(degrees);
        shadowOf(mSensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(mSensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[]{0, (float) (9.81 * Math.sin(r)), (float) (9.81 * Math.cos(r))}).build());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theAngleFollowsTheTiltUntilATapHoldsIt() {
        AngleMeasureActivity.start(RuntimeEnvironment.getApplication());
        // Builds the activity from the intent that start() sent, so its extras are present.
        AngleMeasureActivity angle = Robolectric.buildActivity(AngleMeasureActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        tilt(30);
        assertEquals("30°", text(angle, R.id.tvAngle));
        Ui.tap(angle.findViewById(R.id.angleRoot));
        tilt(50);
        // After the tap, a new tilt of 50° leaves 30° on the screen.
        assertEquals("30°", text(angle, R.id.tvAngle));
    }

    @Test
    public void twoSightingsGiveTheDistanceAndTheHeight() {
        AltimeterDefActivity height = Robolectric.buildActivity(AltimeterDefActivity.class).setup().get();
        ((EditText) height.findViewById(R.id.etEyeHeight)).setText("1.5");
        // atan(10 / 1.5) puts the foot 10 m away for an eye height of 1.5 m.
        tilt(Math.toDegrees(Math.atan(10 / 1.5)));
        Ui.tap(height.findViewById(R.id.btnFoot));
        assertEquals("10.0 m", text(height, R.id.tvDistance));
        tilt(135);
        Ui.tap(height.findViewById(R.id.btnTop));
        // 135° is 45° above level, so the top is 1.5 + 10 × tan 45° = 11.5 m.
        assertEquals("11.5 m", text(height, R.id.tvObjectHeight));
    }

    @Test
    public void anglesAtTheAxes() {
        assertEquals(0, AngleMeasureActivity.tiltDegrees(0, 0, 9.81f), 1e-6);
        assertEquals(90, AngleMeasureActivity.tiltDegrees(0, 9.81f, 0), 1e-6);
        // sightDegrees reads the x axis as 90°.
        assertEquals(90, AltimeterDefActivity.sightDegrees(9.81f, 0, 0), 1e-6);
    }

    @Test
    public void anEmptyEyeHeightOrATopBelowTheFootIsRefused() {
        AltimeterDefActivity height = Robolectric.buildActivity(AltimeterDefActivity.class).setup().get();
        tilt(80);
        Ui.tap(height.findViewById(R.id.btnFoot));
        // A foot sighting with an empty eye height is refused.
        assertEquals("请输入眼睛高度", Ui.toast());
        ((EditText) height.findViewById(R.id.etEyeHeight)).setText("1.5");
        Ui.tap(height.findViewById(R.id.btnFoot));
        tilt(60);
        Ui.tap(height.findViewById(R.id.btnTop));
        // A top taken at 60°, lower than the 80° foot, is refused and leaves the height empty.
        assertEquals("顶部不能低于底部", Ui.toast());
        assertEquals("", text(height, R.id.tvObjectHeight));
    }
}
