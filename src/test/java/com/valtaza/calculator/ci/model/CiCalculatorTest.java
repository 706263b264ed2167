/*
 * Checks CiCalculator against hand-worked compound interest. Each test sets amount, rate and
 * duration through calculator(), changes one setting, and reads the outcome that cal() collects
 * from the callback. It covers compounding periods, a rate given per month, a remainder shorter
 * than a year, solving for the principal, and rejected zero input.
 */
package com.valtaza.calculator.ci.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.annotation.NonNull;

import org.junit.Test;

import java.util.List;

public class CiCalculatorTest {

    /**
     * Filled by onResult; cal() resets it to NaN, so a test that gets only an error fails its
     * numeric checks.
     */
    private double result;
    private List<CiEachDetail> details;
    /**
     * Filled by onError with the error's message and reset to null by each cal().
     */
    private String error;

    /**
     * Resets the result and error before each run, so values left from the previous cal() on the
     * same calculator cannot pass a check.
     */
    private void cal(CiCalculator calculator) {
        result = Double.NaN;
        error = null;
        calculator.cal(new CiCalculator.Callback() {
            @Override
            public void onResult(double value, @NonNull List<CiEachDetail> list) {
                result = value;
                details = list;
            }

            @Override
            public void onError(@NonNull CiErr err) {
                error = err.getMsg();
            }
        });
    }

    /**
     * Builds a calculator with only amount, rate and duration set, leaving the other settings at
     * the calculator's own defaults.
     */
    private CiCalculator calculator(double amount, float rate, int duration) {
        CiCalculator calculator = new CiCalculator();
        calculator.setAmount(amount);
        calculator.setRate(rate);
        calculator.setDuration(duration);
        return calculator;
    }

    @Test
    public void eachCompoundingPeriodCompoundsItsShareOfTheRate() {
        CiCalculator calculator = calculator(10000, 0.05f, 3);
        cal(calculator);
        // 10000 × 1.05³ = 11576.25 with yearly compounding; compounding by month gives 10000 × (1
        // + 0.05/12)³⁶ ≈ 11614.72.
        assertEquals(11576.25, result, 0.005);
        assertEquals(3, details.size());
        calculator.setCiMethod(CiMethod.MONTH);
        cal(calculator);
        assertEquals(11614.72, result, 0.005);
        calculator.setCiMethod(CiMethod.DAY);
        cal(calculator);
        // 1080 = 3 × 360, one row for each day.
        assertEquals(1080, details.size());
        assertEquals(11618.22, result, 0.005);
    }

    @Test
    public void aRateForAnotherPeriodIsSpreadOverTheDays() {
        CiCalculator calculator = calculator(10000, 0.005f, 1);
        calculator.setCiRate(CiRate.MONTH);
        cal(calculator);
        // A monthly 0.005 counts as 0.06 a year, so one yearly period gives 10000 × 1.06 = 10600.
        assertEquals(10600, result, 0.005);
    }

    @Test
    public void aRemainderShorterThanThePeriodIsCompoundedByTheMonth() {
        CiCalculator calculator = calculator(10000, 0.05f, 18);
        calculator.setCiDurationUnit(CiDurationUnit.MONTH);
        cal(calculator);
        // One year gives 10500, then six monthly steps give 10500 × (1 + 0.05/12)⁶ ≈ 10765.25;
        // there are 7 rows, one year and six months.
        assertEquals(10765.25, result, 0.005);
        assertEquals(7, details.size());
        CiDetailRet ret = new CiDetailRet();
        ret.ciMethod = CiMethod.YEAR;
        ret.detailList = details;
        // The month rows differ from the YEAR method set on the result, so the list is mixed.
        assertTrue(ret.hasDifferentCiMethodInList());
    }

    @Test
    public void thePrincipalMethodFindsWhatGrowsToTheAmount() {
        CiCalculator calculator = calculator(11576.25, 0.05f, 3);
        calculator.setCiProject(CiProject.CAL_PRINCIPAL);
        cal(calculator);
        // 11576.25 / 1.05³ = 10000, and the third year's row ends at the target amount.
        assertEquals(10000, result, 0.005);
        assertEquals(11576.25, details.get(2).endAmount, 0.005);
    }

    @Test
    public void zeroInputIsAnError() {
        cal(calculator(0, 0.05f, 3));
        // A zero amount and a zero duration each produce their own message.
        assertEquals("金额须大于0", error);
        cal(calculator(100, 0.05f, 0));
        assertEquals("期限须大于0", error);
    }
}
