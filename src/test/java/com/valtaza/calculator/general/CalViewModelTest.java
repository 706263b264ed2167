/*
 * Drives CalViewModel key by key through type() and reads the main, result and history displays.
 * The tests cover precedence, rounding, decimal-point rules, replacing a lone zero, replacing an
 * operator, chaining from a result, backspace and error text. One test recreates
 * GeneralCalActivity under Robolectric, so that a saved state does not add a second page.
 */
package com.valtaza.calculator.general;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalViewModelTest {

    /**
     * One view model is shared by all the calls within a test; clearAll() resets it between cases.
     */
    private final CalViewModel vm = new CalViewModel();

    /** Types keys: digits, "." and the operators + - × ÷; "=" calculates and "<" deletes. */
    private void type(String keys) {
        // Any key that is not a digit, a point, "=" or "<" is sent as an operator.
        for (char c : keys.toCharArray()) {
            String key = String.valueOf(c);
            if (Character.isDigit(c)) {
                vm.inputDigit(key);
            } else if (c == '.') {
                vm.inputDecimal(key);
            } else if (c == '=') {
                vm.calculate();
            } else if (c == '<') {
                vm.backspace();
            } else {
                vm.inputOperator(key);
            }
        }
    }

    /**
     * The text of the expression line; the test fails if no display value has been posted.
     */
    private String main() {
        return vm.mainDisplay.getValue().text;
    }

    private String result() {
        return vm.resultDisplay.getValue().text;
    }

    @Test
    public void multiplyAndDivideBeforeAddAndSubtractLeftToRight() {
        // 2×3 and 4÷2 go first, giving 8 − 6 + 2 = 4.0.
        type("8-2×3+4÷2=");
        assertEquals("=4.0", result());
        assertEquals("8-2×3+4÷2=4.0", vm.historyDisplay.getValue().text);
    }

    @Test
    public void longDecimalsAreRoundedToEightSignificantDigits() {
        type("10÷3=");
        // 10 ÷ 3 is cut to eight significant digits: 3.3333333.
        assertEquals("=3.3333333", result());
    }

    @Test
    public void aNumberTakesOnePointAndABarePointGetsALeadingZero() {
        type(".5.");
        // The second point is ignored, and a bare point after "+" becomes "0.".
        assertEquals("0.5", main());
        type("+.");
        assertEquals("0.5+0.", main());
    }

    @Test
    public void aLoneZeroIsReplacedAndTheNextKeyAfterAResultStartsAfresh() {
        type("05");
        assertEquals("5", main());
        type("=7");
        // "0" then "5" gives "5", and typing 7 after "=" starts a new expression.
        assertEquals("7", main());
    }

    @Test
    public void anOperatorReplacesATrailingOneAndFollowsTheLastResult() {
        type("+");
        assertEquals("", main());
        type("3+×3");
        assertEquals("3×3", main());
        type("=-");
        // "+" on an empty line is dropped, "×" replaces the "+" after 3, and "-" after "=9.0"
        // continues from 9.0.
        assertEquals("9.0-", main());
    }

    @Test
    public void aNegativeOrTinyResultIsTheNextLeftOperand() {
        type("3-5=+1=");
        assertEquals("=-1.0", result());
        type("-1=");
        assertEquals("=-2.0", result());
        vm.clearAll();
        type("1÷10000=+1=");
        // 1 ÷ 10000 is carried into the next expression as 0.00010, and adding 1 gives 1.0001.
        assertEquals("0.00010+1", main());
        assertEquals("=1.0001", result());
    }

    @Test
    public void aRecreatedScreenKeepsOneCalculatorPage() {
        Bundle state = new Bundle();
        Robolectric.buildActivity(GeneralCalActivity.class).create().saveInstanceState(state);
        GeneralCalActivity activity = Robolectric.buildActivity(GeneralCalActivity.class).create(state).get();
        activity.getSupportFragmentManager().executePendingTransactions();
        // After a restore from saved state, only one fragment is present.
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void deleteRemovesOneCharacterAndClearsAfterAResultOrOnTheLast() {
        type("12<");
        assertEquals("1", main());
        type("<");
        assertEquals("", main());
        type("4=<");
        // Delete just after a result clears both the expression and the result.
        assertEquals("", main());
        assertEquals("", result());
    }

    @Test
    public void divisionByZeroAndMalformedExpressionsShowTheError() {
        type("5÷0.0=");
        assertEquals("表达式错误！", result());
        vm.clearAll();
        type("3+=");
        assertEquals("表达式错误！", result());
        vm.clearAll();
        type("5÷0.5=");
        // A divisor of 0.0 counts as zero, while 0.5 does not: 5 ÷ 0.5 = 10.0.
        assertEquals("=10.0", result());
    }
}
