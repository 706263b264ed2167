/*
 * Holds direct references to the views of a calculator screen: ten digit keys, operator, point,
 * clear, delete and equals keys, a back label and two display lines. A subclass resolves the views
 * from the inflated layout and passes them to the constructor, which stores each one in a final
 * field for screen code to wire up.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.AdaptionSizeTextView;
import stark.common.basic.view.RoundTextView;

public abstract class ActivityCalculatorBinding extends ViewDataBinding {
    /**
     * The digit keys btn0 to btn9 are all RoundTextView and each is stored under its own digit, so
     * a loop over the ten fields can wire them alike.
     */
    @NonNull
    public final RoundTextView btn0;
    @NonNull
    public final RoundTextView btn1;
    @NonNull
    public final RoundTextView btn2;
    @NonNull
    public final RoundTextView btn3;
    @NonNull
    public final RoundTextView btn4;
    @NonNull
    public final RoundTextView btn5;
    @NonNull
    public final RoundTextView btn6;
    @NonNull
    public final RoundTextView btn7;
    @NonNull
    public final RoundTextView btn8;
    @NonNull
    public final RoundTextView btn9;
    @NonNull
    public final RoundTextView btnAC;
    @NonNull
    public final RoundTextView btnAdd;
    /**
     * Delete is a CardView, not a RoundTextView like most keys. Any code that casts or styles
     * every key as a RoundTextView must handle btnDelete and btnEqual separately.
     */
    @NonNull
    public final CardView btnDelete;
    @NonNull
    public final RoundTextView btnDivide;
    @NonNull
    public final CardView btnEqual;
    @NonNull
    public final RoundTextView btnExcess;
    @NonNull
    public final RoundTextView btnMulti;
    @NonNull
    public final RoundTextView btnPoint;
    @NonNull
    public final RoundTextView btnSub;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvPrimary;
    /**
     * The secondary display line is an AdaptionSizeTextView, unlike the plain TextView in
     * tvPrimary.
     */
    @NonNull
    public final AdaptionSizeTextView tvSecondary;

    /**
     * llCalculatorKeyboard and tvHistory are taken but not stored. tvFunc, the expression line, is kept
     * as tvPrimary and tvEqual, the result line, as tvSecondary.
     */
    public ActivityCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundTextView btn0
        , RoundTextView btn1
        , RoundTextView btn2
        , RoundTextView btn3
        , RoundTextView btn4
        , RoundTextView btn5
        , RoundTextView btn6
        , RoundTextView btn7
        , RoundTextView btn8
        , RoundTextView btn9
        , RoundTextView btnAC
        , RoundTextView btnAdd
        , CardView btnDelete
        , RoundTextView btnDivide
        , CardView btnEqual
        , RoundTextView btnExcess
        , RoundTextView btnMulti
        , RoundTextView btnPoint
        , RoundTextView btnSub
        , LinearLayout llCalculatorKeyboard
        , TextView tvBack
        , AdaptionSizeTextView tvEqual
        , TextView tvFunc
        , TextView tvHistory
    ) {
        // Base construction comes first, and _localFieldCount sizes the base's tracking of
        // observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btn0 = btn0;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btn6 = btn6;
        this.btn7 = btn7;
        this.btn8 = btn8;
        this.btn9 = btn9;
        this.btnAC = btnAC;
        this.btnAdd = btnAdd;
        this.btnDelete = btnDelete;
        this.btnDivide = btnDivide;
        this.btnEqual = btnEqual;
        this.btnExcess = btnExcess;
        this.btnMulti = btnMulti;
        this.btnPoint = btnPoint;
        this.btnSub = btnSub;
        this.tvBack = tvBack;
        this.tvPrimary = tvFunc;
        this.tvSecondary = tvEqual;
    }
}
