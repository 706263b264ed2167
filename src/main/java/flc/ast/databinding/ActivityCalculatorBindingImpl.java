/*
 * Binds a calculator screen: a keyboard of digit, operator and control keys plus history, function
 * and result views. mapBindings places the root LinearLayout and twenty-four tagged views into a
 * twenty-five-slot array. The private constructor casts each slot to its widget type in the
 * superclass argument order. Only mDirtyFlags changes afterward, with invalidateAll setting it and
 * executeBindings clearing it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.view.AdaptionSizeTextView;
import stark.common.basic.view.RoundTextView;

public class ActivityCalculatorBindingImpl extends ActivityCalculatorBinding {

    @Nullable
    public static final SparseIntArray viewIndexMap;
    static {
        // Slots follow the keyboard's layout order, row by row, so the digit ids are not in
        // numeric order. For example, btn0 is slot 19 and btn1 is slot 18.
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.tvBack, 1);
        viewIndexMap.put(R.id.tv_history, 2);
        viewIndexMap.put(R.id.tv_func, 3);
        viewIndexMap.put(R.id.tv_equal, 4);
        viewIndexMap.put(R.id.llCalculatorKeyboard, 5);
        viewIndexMap.put(R.id.btnAC, 6);
        viewIndexMap.put(R.id.btnDivide, 7);
        viewIndexMap.put(R.id.btnMulti, 8);
        viewIndexMap.put(R.id.btnDelete, 9);
        viewIndexMap.put(R.id.btn7, 10);
        viewIndexMap.put(R.id.btn8, 11);
        viewIndexMap.put(R.id.btn9, 12);
        viewIndexMap.put(R.id.btnSub, 13);
        viewIndexMap.put(R.id.btn4, 14);
        viewIndexMap.put(R.id.btn5, 15);
        viewIndexMap.put(R.id.btn6, 16);
        viewIndexMap.put(R.id.btnAdd, 17);
        viewIndexMap.put(R.id.btn1, 18);
        viewIndexMap.put(R.id.btn0, 19);
        viewIndexMap.put(R.id.btn2, 20);
        viewIndexMap.put(R.id.btnPoint, 21);
        viewIndexMap.put(R.id.btn3, 22);
        viewIndexMap.put(R.id.btnExcess, 23);
        viewIndexMap.put(R.id.btnEqual, 24);
    }

    public ActivityCalculatorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 25 is the root plus indices 1 to 24. btnEqual at slot 24 is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, viewIndexMap));
    }

    private ActivityCalculatorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The digits come first in numeric order, so the slots are 19, 18, 20, 22, 14, 15, 16, 10,
        // 11, 12. Then come btnAC (6), btnAdd (17), btnDelete (9), btnDivide (7), btnEqual (24),
        // btnExcess (23), btnMulti (8), btnPoint (21), btnSub (13), the keyboard (5), tvBack (1),
        // tv_equal (4), tv_func (3) and tv_history (2). btnDelete and btnEqual are cast to
        // CardView, tv_equal to AdaptionSizeTextView, and the other keys to RoundTextView.
        super(bindingComponent, root, 0, (RoundTextView) bindings[19], (RoundTextView) bindings[18],
                (RoundTextView) bindings[20], (RoundTextView) bindings[22], (RoundTextView) bindings[14],
                (RoundTextView) bindings[15], (RoundTextView) bindings[16], (RoundTextView) bindings[10],
                (RoundTextView) bindings[11], (RoundTextView) bindings[12], (RoundTextView) bindings[6],
                (RoundTextView) bindings[17], (CardView) bindings[9], (RoundTextView) bindings[7],
                (CardView) bindings[24], (RoundTextView) bindings[23], (RoundTextView) bindings[8],
                (RoundTextView) bindings[21], (RoundTextView) bindings[13], (LinearLayout) bindings[5],
                (TextView) bindings[1], (AdaptionSizeTextView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The binding is stored on the root LinearLayout after its plain tag has been cleared.
        setRootTag(root);
        // Starts with a rebind pending, so hasPendingBindings is true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is set under the lock so it cannot be lost to an executeBindings that
                // is clearing it at the same time.
                mDirtyFlags = 0x1L;
        }
        // Defers the actual executeBindings call rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // There are no variables in this layout, so the call returns true for any id and keeps
            // nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable is registered and false is the only answer.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so the rebind consists only of clearing the
            // flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
