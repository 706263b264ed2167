/*
 * Presses calculator keys by id and reads the expression and result views to check evaluation,
 * clearing and the input length limit.
 */
package flc.ast.activity.calculate;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import flc.ast.Ui;

import gzry.qxxt.tpxtl.R;

@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {

    private CalculatorActivity activity;

    private void press(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
        // Clicks are run first and the main looper is drained once at the end, so any posted view
        // updates show before the text is read.
        ShadowLooper.idleMainLooper();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void keysComputeClearAndRefuseLongInput() {
        activity = Robolectric.buildActivity(CalculatorActivity.class).setup().get();

        press(R.id.btn1, R.id.btn2, R.id.btnAdd, R.id.btn3, R.id.btnMulti, R.id.btn4);
        // Multiplication binds tighter, so 12 + 3 × 4 is 12 + 12 = 24, shown as a double with a
        // leading equals sign.
        assertEquals("12+3×4", text(R.id.tv_func));
        press(R.id.btnEqual);
        assertEquals("=24.0", text(R.id.tv_equal));

        press(R.id.btnAC);
        assertEquals("", text(R.id.tv_func));
        assertEquals("", text(R.id.tv_equal));

        // 21 digits fill the expression to its limit; the 22nd press is ignored and the tips
        // string shows as a toast.
        for (int i = 0; i < 21; i++) {
            press(R.id.btn7);
        }
        assertEquals(21, text(R.id.tv_func).length());
        press(R.id.btn8);
        assertEquals(21, text(R.id.tv_func).length());
        assertEquals(activity.getString(R.string.calculator_tips), Ui.toast());
    }
}
