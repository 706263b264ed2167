/*
 * Fills the loan forms of the house calculator, which lives in fragments with only one shown at a
 * time, taps calculate, and builds MortRetActivity from the started Intent to read its figures.
 * Tapping a row of the calculator list switches between the commercial, fund and combined forms.
 * Other tests read the LoanModel that the Intent carries to check the commercial rate the form
 * worked out.
 */
package flc.ast.activity.calculate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.calculator.mortgage.MortRetActivity;
import com.valtaza.calculator.mortgage.model.LoanModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import flc.ast.Ui;

import gzry.qxxt.tpxtl.R;

@RunWith(RobolectricTestRunner.class)
public class HouseCalculatorActivityTest {

    private HouseCalculatorActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(HouseCalculatorActivity.class).setup().get();
    }

    /** A view of the form that shows. */
    private View form(int id) {
        // Hidden fragments keep their views, so the search must skip them to reach the form the
        // user sees.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                return fragment.requireView().findViewById(id);
            }
        }
        throw new AssertionError("no form shows");
    }

    private void type(int inputId, String value) {
        ((EditText) ((ViewGroup) form(inputId)).getChildAt(1)).setText(value);
    }

    /** Calculates and opens the result screen with the loan the form made. */
    private MortRetActivity calculate() {
        Ui.tap(form(R.id.btnCalculate));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(MortRetActivity.class, intent).setup().get();
    }

    private static String text(MortRetActivity ret, int id) {
        return ((TextView) ret.findViewById(id)).getText().toString();
    }

    @Test
    public void commercialLoanByLpr() {
        type(R.id.commercialAmountInput, "100");
        MortRetActivity ret = calculate();
        // The amount is in units of 10000, so the loan is 1,000,000 over the default 360 months at
        // 0.3 % a month; the equal instalment is 4546.45, and 360 of them minus the principal give
        // 636723.26 of interest.
        assertEquals("4546.45元", text(ret, R.id.tvInstalmentMonthly));
        assertEquals("636723.26元", text(ret, R.id.tvInstalmentInterest));
        // Equal principal pays 1,000,000 / 360 = 2777.78 a month; the first month adds 3000 of
        // interest, and each month after pays 2777.78 × 0.003 = 8.33 less. Total interest is
        // 1,000,000 × 0.003 × 361 / 2 = 541,500.
        assertEquals("5777.78元", text(ret, R.id.tvPrincipalFirst));
        assertEquals("8.33元", text(ret, R.id.tvPrincipalDecrease));
        assertEquals("1541500.00元", text(ret, R.id.tvPrincipalTotal));
    }

    @Test
    public void fundLoan() {
        // Row 1 switches to the fund form, and the title changes with it.
        Ui.tapRow(activity.findViewById(R.id.rvCalculator), 1);
        assertEquals("公积金贷款", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        type(R.id.fundAmountInput, "50");
        type(R.id.yearInput, "20");
        assertEquals("2735.59元", text(calculate(), R.id.tvInstalmentMonthly));
    }

    @Test
    public void combinedLoan() {
        Ui.tapRow(activity.findViewById(R.id.rvCalculator), 2);
        type(R.id.commercialAmountInput, "100");
        type(R.id.fundAmountInput, "50");
        MortRetActivity ret = calculate();
        // 100 and 50 units of 10000 give 1,500,000 in all; the combined monthly 6614.24 less the
        // commercial 4546.45 leaves 2067.79 for the fund part.
        assertEquals("1500000.00元", text(ret, R.id.tvLoanTotal));
        assertEquals("6614.24元", text(ret, R.id.tvInstalmentMonthly));
    }

    @Test
    public void theCommercialRateFollowsTheInterestMethod() {
        type(R.id.commercialAmountInput, "100");
        type(R.id.basisInput, "30");
        // Entering 30 basis points and picking the second sign button takes 0.3 off the 3.6 LPR
        // that the first test implies, giving 3.3.
        Ui.tap(((ViewGroup) form(R.id.basisAddSubSwitch)).getChildAt(1));
        Ui.tap(form(R.id.btnCalculate));
        LoanModel loan = (LoanModel) shadowOf(activity).getNextStartedActivity().getSerializableExtra("loan");
        assertEquals(3.3, loan.commercialRate, 1e-6);

        // The second interest method hides the LPR fields and multiplies a base rate instead: 1.1
        // × 4.9 = 5.39.
        Ui.tap(((ViewGroup) form(R.id.interestMethodSwitch)).getChildAt(1));
        assertEquals(View.GONE, form(R.id.lprBasisContainer).getVisibility());
        type(R.id.interestDiscountInput, "1.1");
        Ui.tap(form(R.id.btnCalculate));
        loan = (LoanModel) shadowOf(activity).getNextStartedActivity().getSerializableExtra("loan");
        assertEquals(5.39, loan.commercialRate, 1e-6);
    }

    @Test
    public void anEmptyAmountIsRefused() {
        Ui.tap(form(R.id.btnCalculate));
        assertEquals("请输入数值", Ui.toast());
        // The refused calculation starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
