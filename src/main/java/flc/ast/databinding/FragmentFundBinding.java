/*
 * Gives typed access to a form of three InputUnitView fields, named fundAmountInput,
 * fundInterestInput and yearInput, plus a TextView named btnCalculate. The subclass finds the
 * views in the inflated layout and passes them to the constructor, which stores them in final
 * public fields for callers to read directly.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.InputUnitView;

public abstract class FragmentFundBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCalculate;
    @NonNull
    public final InputUnitView fundAmountInput;
    @NonNull
    public final InputUnitView fundInterestInput;
    @NonNull
    public final InputUnitView yearInput;

    public FragmentFundBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnCalculate
        , InputUnitView fundAmountInput
        , InputUnitView fundInterestInput
        , InputUnitView yearInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCalculate = btnCalculate;
        this.fundAmountInput = fundAmountInput;
        this.fundInterestInput = fundInterestInput;
        this.yearInput = yearInput;
    }
}
