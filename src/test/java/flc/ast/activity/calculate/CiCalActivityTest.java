/*
 * Fills the compound interest form, calculates, switches the method through its choice dialog and
 * opens the detail screen with the Intent the calculator starts. It also checks refusals of empty
 * or lone-point inputs, and that the detail screen closes when its static result is missing.
 */
package flc.ast.activity.calculate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import flc.ast.Ui;

import gzry.qxxt.tpxtl.R;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class CiCalActivityTest {

    @Test
    public void calculatesByTheChosenMethodAndShowsEachPeriod() {
        CiCalActivity activity = Robolectric.buildActivity(CiCalActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etAmount)).setText("10000");
        ((EditText) activity.findViewById(R.id.etRate)).setText("5");
        ((EditText) activity.findViewById(R.id.etDuration)).setText("3");
        Ui.tap(activity.findViewById(R.id.btnCal));
        // Yearly compounding: 10000 × 1.05³ = 11576.25.
        assertEquals("11576.25元", ((TextView) activity.findViewById(R.id.tvResult)).getText().toString());

        Ui.tap(activity.findViewById(R.id.tvMethod));
        // Item 1 of the method dialog is monthly compounding, which the method label then shows.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("按月复利", ((TextView) activity.findViewById(R.id.tvMethod)).getText().toString());
        Ui.tap(activity.findViewById(R.id.btnCal));
        // Monthly compounding: 10000 × (1 + 0.05 / 12)³⁶ ≈ 11614.72, above the yearly result
        // because interest is added more often.
        assertEquals("11614.72元", ((TextView) activity.findViewById(R.id.tvResult)).getText().toString());

        Ui.tap(activity.findViewById(R.id.tvLookDetail));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // The detail screen is built from the started Intent and shows one row per month, so 3
        // years give 36 rows.
        CiDetailActivity detailActivity = Robolectric.buildActivity(CiDetailActivity.class, detail).setup().get();
        assertEquals("11614.72", ((TextView) detailActivity.findViewById(R.id.tvCount)).getText().toString());
        assertEquals(36, ((RecyclerView) detailActivity.findViewById(R.id.rvDetail)).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyFieldIsRefused() {
        CiCalActivity activity = Robolectric.buildActivity(CiCalActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etAmount)).setText("10000");
        // Only the amount is filled, so the rate and duration are empty and no result is written.
        Ui.tap(activity.findViewById(R.id.btnCal));
        assertEquals("请输入数值", Ui.toast());
        assertEquals("", ((TextView) activity.findViewById(R.id.tvResult)).getText().toString());
    }

    @Test
    public void aLonePointIsRefused() {
        CiCalActivity activity = Robolectric.buildActivity(CiCalActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etAmount)).setText(".");
        ((EditText) activity.findViewById(R.id.etRate)).setText("5");
        ((EditText) activity.findViewById(R.id.etDuration)).setText("3");
        // A lone point in the amount is refused with the same toast as an empty field.
        Ui.tap(activity.findViewById(R.id.btnCal));
        assertEquals("请输入数值", Ui.toast());
        ((EditText) activity.findViewById(R.id.etAmount)).setText("10000");
        ((EditText) activity.findViewById(R.id.etRate)).setText(".");
        Ui.tap(activity.findViewById(R.id.btnCal));
        // A lone point in the rate is refused as well, and the result view stays empty.
        assertEquals("", ((TextView) activity.findViewById(R.id.tvResult)).getText().toString());
    }

    @Test
    public void theDetailClosesWhenItsResultIsGone() throws Exception {
        // as after the process was killed: the statics start empty
        Field ret = CiDetailActivity.class.getDeclaredField("sCiDetailRet");
        // The field is private and static, so it is opened by reflection and set to null on the
        // class itself.
        ret.setAccessible(true);
        ret.set(null, null);
        assertTrue(Robolectric.buildActivity(CiDetailActivity.class).setup().get().isFinishing());
    }
}
