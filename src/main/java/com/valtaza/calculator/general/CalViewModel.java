/*
 * Holds the state of a four-operation calculator and publishes it through three LiveData fields:
 * the expression, the result line and a history line. The input methods edit the expression
 * string. calculate validates it, converts it to postfix with an operator stack on the shared
 * evaluator, evaluates that with a value stack and formats the answer. The justCalculated flag is
 * set by each calculate call and decides what the next key does: a digit or point starts a new
 * expression, an operator continues from the result, and backspace clears everything.
 */
package com.valtaza.calculator.general;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.regex.Pattern;

import stark.common.basic.lifecycle.BaseViewModel;

public class CalViewModel extends BaseViewModel {
    /**
     * The expression line is posted at size 50 while typing and at 30 after calculate, so it
     * shrinks once a result is shown.
     */
    public MutableLiveData<DisplayState> mainDisplay = new MutableLiveData<>();
    /**
     * The result line shows a bare "=" at size 0 while typing. After calculate it shows "=" plus
     * the result, or the error text, at size 50, and it is empty after clearAll.
     */
    public MutableLiveData<DisplayState> resultDisplay = new MutableLiveData<>();
    /**
     * Only refreshHistory writes this, and clearAll leaves it alone, so the last finished
     * calculation stays on screen.
     */
    public MutableLiveData<DisplayState> historyDisplay = new MutableLiveData<>();

    /**
     * Operators are held as the display characters +, -, × and ÷, which are the only operators the
     * parsing code below tests for.
     */
    public String expression = "";
    public String result = "";
    /**
     * True only from a successful calculate until the refreshHistory call that publishes it, so
     * each result reaches the history once.
     */
    public boolean resultReady = false;
    public boolean justCalculated = false;
    /**
     * inputDecimal assigns this in every branch before reading it, so what the other methods store
     * here does not decide whether a point is added.
     */
    public boolean pointEntered = false;

    public ExpressionEvaluator evaluator = new ExpressionEvaluator();

    /**
     * Replaces the expression only when it is exactly "0": "0" then 7 gives "7", but "3+0" then 7
     * gives "3+07". A digit typed right after calculate starts a new expression.
     */
    public void inputDigit(String digit) {
        if (justCalculated) {
            expression = "";
            result = "";
            justCalculated = false;
        }

        if (expression.equals("0")) {
            expression = digit;
        } else {
            expression += digit;
        }
        mainDisplay.setValue(new DisplayState(expression, 50));
        resultDisplay.setValue(new DisplayState("=", 0));
        refreshHistory();
    }

    /**
     * Adds a point only when the number being typed has none. An empty expression, or one ending
     * in an operator, gets "0." so that no number starts with a bare point.
     */
    public void inputDecimal(String point) {
        if (justCalculated) {
            expression = "";
            result = "";
            justCalculated = false;
        }

        if (expression.equals("")) {
            expression = "0.";
            pointEntered = true;
        } else {
            String tail = expression.substring(expression.length() - 1);
            if (tail.equals("+") || tail.equals("-") || tail.equals("×") || tail.equals("÷")) {
                expression += "0.";
                pointEntered = true;
            } else if (tail.equals(".")) {
                pointEntered = true;
            } else {
                // If only digits follow the last point, that point belongs to the current number.
                // "1.5" leaves "5" and blocks a second point, while "1.5+2" leaves "5+2" and lets
                // "1.5+2." through.
                int dot = expression.lastIndexOf(".");
                if (dot < 0) {
                    pointEntered = false;
                } else {
                    pointEntered = Pattern.matches("^\\d+$", expression.substring(dot + 1));
                }
            }
        }

        if (!pointEntered) {
            expression += point;
            pointEntered = true;
        }
        mainDisplay.setValue(new DisplayState(expression, 50));
        resultDisplay.setValue(new DisplayState("=", 0));
        refreshHistory();
    }

    /**
     * Replaces a trailing operator instead of adding a second one, so "3+" followed by × gives
     * "3×". After "=", the previous result becomes the left operand, written out without an
     * exponent, so 1.0E-4 becomes "0.00010". If there is no result, the expression is left unchanged.
     */
    public void inputOperator(String op) {
        pointEntered = false;

        if (justCalculated) {
            if (!TextUtils.isEmpty(result)) {
                expression = stripTrailingOperator(new BigDecimal(result).toPlainString()) + op;
            }
            justCalculated = false;
        } else if (!TextUtils.isEmpty(expression)) {
            // On an empty expression an operator adds nothing.
            expression = stripTrailingOperator(expression) + op;
        }

        mainDisplay.setValue(new DisplayState(expression, 50));
        resultDisplay.setValue(new DisplayState("=", 0));
        refreshHistory();
    }

    /**
     * Validates, converts to postfix, evaluates and formats the result, or shows the error text.
     * Either way justCalculated is set, so the next key follows the after-result rules.
     */
    public void calculate() {
        if (validateExpression()) {
            // The evaluator is shared, so leftovers from a previous run would otherwise mix into
            // this one.
            evaluator.postfix.clear();
            evaluator.operators.clear();
            evaluator.values.clear();
            // The '!' end marker lets the loop below flush the last number with the same code it
            // uses for operators.
            evaluator.input = expression + "!";

            // Convert the infix expression to postfix; '!' marks the end
            int start = -1;
            // For "2+3×4!": '+' emits 2.0 and stacks '+'; '×' emits 3.0 and, ranking above '+', is
            // stacked; '!' emits 4.0 and pops '×' then '+', giving 2.0 3.0 4.0 × +.
            for (int i = 0; i < evaluator.input.length(); i++) {
                char ch = evaluator.input.charAt(i);
                // A '-' at index 0 is the sign of a negative result carried on, not an operator.
                if (i > 0 && (ch == '+' || ch == '-' || ch == '×' || ch == '÷' || ch == '!')) {
                    // start holds the previous operator's index, or -1 before the first, so
                    // stepping past it gives the number's first character. For "-5+2" the '+' at
                    // index 2 reads substring(0, 2), which is "-5".
                    start++;
                    evaluator.postfix.push("" + Double.parseDouble(evaluator.input.substring(start, i)));
                    if (ch == '!') {
                        // Move all remaining operators to the output
                        ArrayStack ops = evaluator.operators;
                        while (ops.size > 0) {
                            ops.size--;
                            evaluator.postfix.push("" + ((char[]) ops.items)[ops.size]);
                        }
                        ops.size = 0;
                    } else {
                        // Each continue jumps to the while test, which still sees pending as true,
                        // so the incoming operator is compared again with the next stacked one.
                        boolean pending = true;
                        do {
                            ArrayStack ops = evaluator.operators;
                            int top = ops.size;
                            if (top == 0) {
                                ((char[]) ops.items)[top] = ch;
                                ops.size = top + 1;
                            } else {
                                char topOp = ((char[]) ops.items)[top - 1];
                                // Precedence of the incoming operator (row) against the stacked one (column)
                                char[][] priority = {{'=', '<', '<', '<', '>'}, {'<', '=', '<', '<', '>'},
                                        {'>', '>', '=', '<', '>'}, {'>', '>', '<', '=', '>'}, {'<', '<', '<', '<', '='}};
                                int row = ch == '-' ? 1 : ch == '×' ? 2 : ch == '÷' ? 3 : 0;
                                int col = topOp == '-' ? 1 : topOp == '×' ? 2 : topOp == '÷' ? 3 : 0;
                                // '<' and '=' pop the stacked operator first, so equal ranks group
                                // from the left: "8-3-2" becomes 8 3 - 2 -, which gives 3 and not
                                // 7.
                                switch (priority[row][col]) {
                                    case '<':
                                    case '=':
                                        ops.size--;
                                        evaluator.postfix.push("" + ((char[]) ops.items)[ops.size]);
                                        continue;
                                    // Only × or ÷ arriving over + or - lands here, and it is
                                    // stacked above them.
                                    case '>':
                                        ((char[]) ops.items)[top] = ch;
                                        ops.size = top + 1;
                                        break;
                                    default:
                                        continue;
                                }
                            }
                            pending = false;
                        } while (pending);
                    }
                    start = i;
                }
            }

            // Evaluate the postfix expression
            double value = 0.0;
            // Numbers are pushed. Each operator pops its right operand, then its left, and pushes
            // the outcome, so 2.0 3.0 4.0 × + yields 12 and then 14.
            for (int i = 0; i < evaluator.postfix.size; i++) {
                String token = ((String[]) evaluator.postfix.items)[i];
                if (!token.equals("+") && !token.equals("-") && !token.equals("×") && !token.equals("÷")) {
                    evaluator.values.push(token);
                } else {
                    ArrayStack nums = evaluator.values;
                    double[] stack = (double[]) nums.items;
                    nums.size--;
                    double right = stack[nums.size];
                    nums.size--;
                    double left = stack[nums.size];
                    switch (token) {
                        case "+":
                            value = left + right;
                            break;
                        case "-":
                            value = left - right;
                            break;
                        case "×":
                            value = left * right;
                            break;
                        case "÷":
                            if (right != 0.0) {
                                value = left / right;
                            }
                            break;
                        default:
                            break;
                    }
                    stack[nums.size] = value;
                    nums.size++;
                }
            }

            double answer = ((double[]) evaluator.values.items)[0];
            evaluator.answer = answer;
            // Counts the digits after the point in the double's string form; more than 6 rounds
            // the value to 8 significant digits. 1÷3 gives 0.3333333333333333, which has 16
            // decimals, so result is "0.33333333"; 0.25 has 2 decimals and stays "0.25".
            if (("" + answer).length() - ("" + answer).indexOf(".") - 1 > 6) {
                result = "" + new BigDecimal(String.valueOf(answer)).divide(BigDecimal.ONE, new MathContext(8));
            } else {
                result = "" + answer;
            }

            mainDisplay.setValue(new DisplayState(expression, 30));
            resultDisplay.setValue(new DisplayState("=" + result, 50));
            resultReady = true;
        } else {
            mainDisplay.setValue(new DisplayState(expression, 30));
            resultDisplay.setValue(new DisplayState("表达式错误！", 50));
            resultReady = false;
        }
        justCalculated = true;
        refreshHistory();
    }

    /**
     * After a calculation, or with at most one character left, this clears everything through
     * clearAll. Otherwise it drops the last character and updates only the expression line.
     */
    public void backspace() {
        if (justCalculated) {
            clearAll();
        } else if (expression.length() > 1) {
            char tail = expression.charAt(expression.length() - 1);
            if (tail == '+' || tail == '-' || tail == '×' || tail == '÷') {
                pointEntered = true;
            }
            expression = expression.substring(0, expression.length() - 1);
            mainDisplay.setValue(new DisplayState(expression, 50));
        } else {
            clearAll();
        }
        refreshHistory();
    }

    /**
     * Resets the input state and blanks both lines, but leaves resultReady and the history line as
     * they are.
     */
    public void clearAll() {
        expression = "";
        result = "";
        pointEntered = false;
        justCalculated = false;
        mainDisplay.setValue(new DisplayState("", 0));
        resultDisplay.setValue(new DisplayState("", 0));
    }

    /**
     * Rejects a leading operator other than the sign of a negative result, two adjacent operators,
     * a trailing operator, and a divisor starting with '0' that parses to zero, such as "5÷0.00".
     * For example, "7" passes and "7+" fails.
     */
    private boolean validateExpression() {
        evaluator.input = expression + "!";
        int i = 0;
        while (true) {
            if (i < (expression + "!").length()) {
                // An empty expression yields the one-character string "!", which the length-1
                // branch rejects, so calculate then shows the error text.
                if ((expression + "!").length() > 1) {
                    char c = (expression + "!").charAt(i);
                    // Reaching the end marker means every pair passed. Returning here also keeps
                    // charAt(i + 1) from reading past the end.
                    if (c == '!') {
                        return true;
                    }
                    char c1 = (expression + "!").charAt(i + 1);
                    if ((i == 0 && (c == '+' || c == '×' || c == '÷')) ||
                            ((c == '+' || c == '-' || c == '×' || c == '÷') &&
                                    (c1 == '+' || c1 == '-' || c1 == '×' || c1 == '÷')) ||
                            ((c == '+' || c == '-' || c == '×' || c == '÷') && c1 == '!')) {
                        return false;
                    }
                    // Only a divisor that begins with '0' is parsed: "5÷0.5" passes once its value
                    // is found nonzero, and "5÷10" is never checked here.
                    if (c == '÷' && (c1 == '0')) {
                        // Reject a divisor that evaluates to zero
                        int point = i + 1;
                        char c2;
                        // Scans to the next operator, or at the latest to the closing '!'.
                        while (true) {
                            c2 = (expression + "!").charAt(point);
                            if (c2 != '+' && c2 != '-' && c2 != '×' && c2 != '÷' && c2 != '!') {
                                point++;
                            } else {
                                break;
                            }
                        }
                        if (Double.parseDouble((expression + "!").substring(i + 1, point)) == 0) {
                            return false;
                        }
                    }
                    i++;
                } else {
                    char c = (expression + "!").charAt(i);
                    if (c == '+' || c == '-' || c == '×' || c == '÷' || c == '!') {
                        return false;
                    } else {
                        i++;
                    }
                    continue;
                }
            } else {
                return true;
            }
        }
    }

    /**
     * Publishes "expression=result", such as "2+3×4=14.0", then clears resultReady so later calls
     * publish nothing until the next successful calculate.
     */
    public final void refreshHistory() {
        if (resultReady) {
            String historyStr = expression + "=" + result;
            resultReady = false;
            historyDisplay.setValue(new DisplayState(historyStr, 30));
        }
    }

    /**
     * Drops one trailing +, -, × or ÷; null or empty input is returned unchanged.
     */
    public static String stripTrailingOperator(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        String last = str.substring(str.length() - 1);
        return last.equals("+") || last.equals("-") || last.equals("×") || last.equals("÷")
                ? str.substring(0, str.length() - 1) : str;
    }
}
