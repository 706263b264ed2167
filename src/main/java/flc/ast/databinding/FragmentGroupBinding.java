/*
 * Gives typed access to thirteen views of a form: eight InputUnitView fields for the commercial,
 * fund, lpr, basis, interest discount and year inputs, the TextSwitch fields basisAddSubSwitch and
 * interestMethodSwitch, the LinearLayout containers baseInterestContainer and lprBasisContainer,
 * and a TextView named btnCalculate. The subclass finds these views in the inflated layout and
 * passes them to the constructor, which stores each in a final public field. The class holds no
 * other state.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.InputUnitView;
import stark.common.basic.view.TextSwitch;

public abstract class FragmentGroupBinding extends ViewDataBinding {
    /**
     * Fields are declared alphabetically, not in the on-screen order that the subclass's slot
     * indices use.
     */
    @NonNull
    public final LinearLayout baseInterestContainer;
    @NonNull
    public final TextSwitch basisAddSubSwitch;
    @NonNull
    public final InputUnitView basisInput;
    @NonNull
    public final TextView btnCalculate;
    @NonNull
    public final InputUnitView commercialAmountInput;
    @NonNull
    public final InputUnitView commercialInterestInput;
    @NonNull
    public final InputUnitView fundAmountInput;
    @NonNull
    public final InputUnitView fundInterestInput;
    @NonNull
    public final InputUnitView interestDiscountInput;
    @NonNull
    public final TextSwitch interestMethodSwitch;
    @NonNull
    public final LinearLayout lprBasisContainer;
    @NonNull
    public final InputUnitView lprInput;
    @NonNull
    public final InputUnitView yearInput;

    /**
     * Parameters keep the same alphabetical order, and eight of them share the InputUnitView type,
     * so swapping two inputs still compiles; the subclass must put each view in its matching
     * position.
     */
    public FragmentGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout baseInterestContainer
        , TextSwitch basisAddSubSwitch
        , InputUnitView basisInput
        , TextView btnCalculate
        , InputUnitView commercialAmountInput
        , InputUnitView commercialInterestInput
        , InputUnitView fundAmountInput
        , InputUnitView fundInterestInput
        , InputUnitView interestDiscountInput
        , TextSwitch interestMethodSwitch
        , LinearLayout lprBasisContainer
        , InputUnitView lprInput
        , InputUnitView yearInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseInterestContainer = baseInterestContainer;
        this.basisAddSubSwitch = basisAddSubSwitch;
        this.basisInput = basisInput;
        this.btnCalculate = btnCalculate;
        this.commercialAmountInput = commercialAmountInput;
        this.commercialInterestInput = commercialInterestInput;
        this.fundAmountInput = fundAmountInput;
        this.fundInterestInput = fundInterestInput;
        this.interestDiscountInput = interestDiscountInput;
        this.interestMethodSwitch = interestMethodSwitch;
        this.lprBasisContainer = lprBasisContainer;
        this.lprInput = lprInput;
        this.yearInput = yearInput;
    }
}
