/*
 * Exercises the unit converter under Robolectric by reading the rows of the list on the non-hidden
 * page fragment. The main looper is idled after start-up and after each typed value, so posted
 * list updates land before the rows are read.
 */
package flc.ast.activity.calculate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import flc.ast.Ui;

import gzry.qxxt.tpxtl.R;

@RunWith(RobolectricTestRunner.class)
public class UnitCalculatorActivityTest {

    private UnitCalculatorActivity activity;

    private View page() {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                return fragment.requireView();
            }
        }
        // Fails the test when every page fragment is hidden.
        throw new AssertionError("no page shows");
    }

    @Test
    public void convertsLengthsAndTemperatures() {
        activity = Robolectric.buildActivity(UnitCalculatorActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        String rows = Ui.texts(page().findViewById(R.id.rvUnit));
        assertTrue(rows, rows.contains("米 1000.0 m"));

        // Tab 4 is temperature. Typing 0 gives 32.0 ℉ and 273.15 K, the Fahrenheit and Kelvin
        // values of 0 °C, so the typed value is read as Celsius.
        Ui.tapRow(activity.findViewById(R.id.rvTab), 4);
        assertEquals("温度", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        ((EditText) page().findViewById(R.id.etUnitValue)).setText("0");
        ShadowLooper.idleMainLooper();
        rows = Ui.texts(page().findViewById(R.id.rvUnit));
        assertTrue(rows, rows.contains("华氏度 32.0 ℉"));
        assertTrue(rows, rows.contains("开尔文 273.15 K"));
    }
}
