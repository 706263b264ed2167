/*
 * Exposes the tax calculation layout's fourteen views as typed final fields. These include the
 * inputs salaryInput, sheBaoBaseInput and gjjBaseInput, a base type switch, containers and texts
 * for city, threshold and deduction, a rate list with its toggle, and a calculate button.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.TextSwitch;

/**
 * Every field is filled once by the constructor and never reassigned, so a caller holding this
 * binding sees the same view objects for its whole life.
 */
public abstract class FragmentTaxCalBinding extends ViewDataBinding {
    @NonNull
    public final TextSwitch baseTypeSwitch;
    @NonNull
    public final TextView btnCalculate;
    @NonNull
    public final LinearLayout cityContainer;
    @NonNull
    public final TextView cityNameText;
    @NonNull
    public final LinearLayout customBaseContainer;
    @NonNull
    public final LinearLayout deductionContainer;
    @NonNull
    public final TextView deductionText;
    @NonNull
    public final EditText gjjBaseInput;
    @NonNull
    public final TextView rateListToggle;
    @NonNull
    public final RecyclerView rateRecycler;
    @NonNull
    public final EditText salaryInput;
    @NonNull
    public final EditText sheBaoBaseInput;
    @NonNull
    public final LinearLayout thresholdContainer;
    @NonNull
    public final TextView thresholdText;

    /**
     * Parameters come in alphabetical name order, which the subclass must match when it casts its
     * slots; two views of the same type in swapped positions would compile and bind the wrong
     * view.
     */
    public FragmentTaxCalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextSwitch baseTypeSwitch
        , TextView btnCalculate
        , LinearLayout cityContainer
        , TextView cityNameText
        , LinearLayout customBaseContainer
        , LinearLayout deductionContainer
        , TextView deductionText
        , EditText gjjBaseInput
        , TextView rateListToggle
        , RecyclerView rateRecycler
        , EditText salaryInput
        , EditText sheBaoBaseInput
        , LinearLayout thresholdContainer
        , TextView thresholdText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseTypeSwitch = baseTypeSwitch;
        this.btnCalculate = btnCalculate;
        this.cityContainer = cityContainer;
        this.cityNameText = cityNameText;
        this.customBaseContainer = customBaseContainer;
        this.deductionContainer = deductionContainer;
        this.deductionText = deductionText;
        this.gjjBaseInput = gjjBaseInput;
        this.rateListToggle = rateListToggle;
        this.rateRecycler = rateRecycler;
        this.salaryInput = salaryInput;
        this.sheBaoBaseInput = sheBaoBaseInput;
        this.thresholdContainer = thresholdContainer;
        this.thresholdText = thresholdText;
    }
}
