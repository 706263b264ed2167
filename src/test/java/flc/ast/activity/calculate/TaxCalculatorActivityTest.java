/*
 * Exercises the tax calculator screen under Robolectric. Each test fills the visible form fragment
 * and taps calculate, then builds the result activity from the intent the calculator started and
 * reads its text fields. Picker screens are built from their for-result intent and acted on, and
 * their result is delivered back, so the form reflects the choice before the next calculation.
 */
package flc.ast.activity.calculate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.valtaza.calculator.tax.model.CityWage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import flc.ast.Ui;

import gzry.qxxt.tpxtl.R;

@RunWith(RobolectricTestRunner.class)
public class TaxCalculatorActivityTest {

    private TaxCalculatorActivity activity;

    @Before
    public void setUp() {
        // Preferences are wiped before the activity is built, so nothing an earlier test saved can
        // shift the starting state the expected figures assume.
        SPUtils.getInstance().clear();
        activity = Robolectric.buildActivity(TaxCalculatorActivity.class).setup().get();
    }

    /**
     * Several form fragments exist with all but one hidden, so ids are looked up in the first
     * non-hidden one. The test fails if every fragment is hidden.
     */
    private View form(int id) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                return fragment.requireView().findViewById(id);
            }
        }
        throw new AssertionError("no form shows");
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Types the salary, calculates and opens the result screen. */
    private TaxCalRetActivity salary(String salary) {
        ((EditText) form(R.id.salaryInput)).setText(salary);
        Ui.tap(form(R.id.btnCalculate));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(TaxCalRetActivity.class, intent).setup().get();
    }

    /** Opens the screen a form row starts for a result, lets act work on it, and hands its result back. */
    private <T extends Activity> void pick(int rowId, Class<T> screen, java.util.function.Consumer<T> act) {
        Ui.tap(form(rowId));
        // The row starts its picker for a result, and this same intent both builds the picker and
        // routes its result code and data back to the calculator.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        T picker = Robolectric.buildActivity(screen, started.intent).setup().get();
        act.accept(picker);
        shadowOf(activity).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void salaryTakeHomeAndTax() {
        // The figures agree: 10000 − 1050 − 82.50 would be 8867.50, so the take-home of 7667.50
        // also loses a further 1200 not shown in these fields.
        TaxCalRetActivity ret = salary("10000");
        assertEquals("7667.50", text(ret, R.id.tv_hand_salary));
        assertEquals("82.50", text(ret, R.id.tv_personal_income_tax));
        assertEquals("1050.00", text(ret, R.id.tv_personal_she_bao));
        assertEquals(6, ((RecyclerView) ret.findViewById(R.id.rv_amount)).getAdapter().getItemCount());
    }

    @Test
    public void aPickedCitysRatesAreUsed() {
        pick(R.id.cityContainer, SelectCityActivity.class, city -> {
            ViewGroup letters = city.findViewById(R.id.letterBar);
            Ui.tap(letters.getChildAt(19));
            Ui.tapRow(city.findViewById(R.id.rvCity), 6);
        });
        assertEquals("上海", ((TextView) form(R.id.cityNameText)).getText().toString());
        // The same salary now yields 8135.00 instead of 7667.50, so the picked city's rates
        // replace the default ones.
        assertEquals("8135.00", text(salary("10000"), R.id.tv_hand_salary));
    }

    @Test
    public void aTickedDeductionLowersTheTax() {
        pick(R.id.deductionContainer, DeductionActivity.class, deduction -> {
            Ui.tapRow(deduction.findViewById(R.id.rvDeduction), 0);
            // The result is read after going back, so the ticked row reaches the form through the
            // back path, not a confirm button.
            deduction.onBackPressed();
        });
        assertEquals("已选1项，共2000元", ((TextView) form(R.id.deductionText)).getText().toString());
        // Tax falls from 82.50 to 22.50; the 60 difference is 3% of the 2000 deduction.
        assertEquals("22.50", text(salary("10000"), R.id.tv_personal_income_tax));
    }

    @Test
    public void yearEndBonusAndRemuneration() {
        // Tab 1 swaps the visible form, so form() now finds this tab's etIncome and button. For
        // 36000 the tax of 1080 is 3% of the whole sum, and 34920 is what remains.
        Ui.tapRow(activity.findViewById(R.id.rvTab), 1);
        ((EditText) form(R.id.etIncome)).setText("36000");
        Ui.tap(form(R.id.btnCalculate));
        Activity ret = Robolectric.buildActivity(TaxOtherRetActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("1080.00", text(ret, R.id.tv_personal_income_tax));
        assertEquals("34920.00", text(ret, R.id.tv_hand_salary));

        // Tab 2 reuses the same ids. For 5000 the tax of 800 is 20% of 4000, which is 5000 less a
        // fifth, and 4200 remains.
        Ui.tapRow(activity.findViewById(R.id.rvTab), 2);
        ((EditText) form(R.id.etIncome)).setText("5000");
        Ui.tap(form(R.id.btnCalculate));
        ret = Robolectric.buildActivity(TaxOtherRetActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("800.00", text(ret, R.id.tv_personal_income_tax));
        assertEquals("4200.00", text(ret, R.id.tv_hand_salary));
    }

    @Test
    public void theChosenThresholdIsTaken() {
        Ui.tap(form(R.id.thresholdContainer));
        // Item 1 is the dialog's second option. Tax drops by 54, from 82.50 to 28.50, which at 3%
        // means 1800 less taxable income.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("28.50", text(salary("10000"), R.id.tv_personal_income_tax));
    }

    @Test
    public void theBaseIsTheSalaryHeldWithinTheCitysBounds() {
        // At 10000 the contribution is 1050, or 10.5%. At 50000 that rate would give 5250, but
        // 3704.71 matches a base near 35283, so the salary is held to the city's upper bound.
        assertEquals("3704.71", text(salary("50000"), R.id.tv_personal_she_bao));
    }

    @Test
    public void anEmptySalaryOrCustomBaseIsRefused() {
        Ui.tap(form(R.id.btnCalculate));
        assertEquals("请输入税前工资", Ui.toast());
        ((EditText) form(R.id.salaryInput)).setText("10000");
        // Child 1 of the switch selects a custom base; leaving its amount empty is refused even
        // with a valid salary, and nothing starts.
        Ui.tap(((ViewGroup) form(R.id.baseTypeSwitch)).getChildAt(1));
        Ui.tap(form(R.id.btnCalculate));
        assertEquals("请输入有效金额", Ui.toast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void customRatesOutsideZeroToHundredAreRefused() {
        SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        Ui.tapRow(city.findViewById(R.id.rvCity), 0);
        Intent started = shadowOf(city).getNextStartedActivityForResult().intent;
        CustomWageActivity custom = Robolectric.buildActivity(CustomWageActivity.class, started).setup().get();
        RecyclerView rates = custom.findViewById(R.id.rvSpec);
        EditText pension = rates.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.etPersonalRate);
        // 150 lies outside 0–100, so saving toasts and the editor stays open. A value of 9 is then
        // accepted and comes back as text in the first personal rate of the wage extra.
        pension.setText("150");
        Ui.tap(custom.findViewById(R.id.ivSave));
        assertEquals("请输入0到100的费率", Ui.toast());
        assertEquals(false, custom.isFinishing());
        pension.setText("9");
        Ui.tap(custom.findViewById(R.id.ivSave));
        CityWage wage = (CityWage) shadowOf(custom).getResultIntent().getSerializableExtra("wage");
        assertEquals("9", wage.rate.personal[0]);
    }
}
