/*
 * Wires a calculator layout's keys and displays to a CalViewModel obtained from this fragment's
 * ViewModelProvider. Each key click either hands the text on the key to the view model or calls
 * its calculate, clear or backspace action. The view model's LiveData for the expression, the
 * result and the optional history flow back into text views while the fragment's view lives.
 * Subclasses only supply the views through the abstract getters.
 */
package com.valtaza.calculator.general;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * The general calculator page: subclasses hand over the keys and displays of their layout, and this
 * wires the keys to a CalViewModel and shows its expression, result and history.
 */
public abstract class AbsCalFragment<B extends ViewDataBinding> extends BaseNoModelFragment<B> {

    @Override
    public void initView() {
        // The view model is scoped to this fragment, so its state outlasts a view that is torn
        // down and rebuilt.
        CalViewModel viewModel = new ViewModelProvider(this).get(CalViewModel.class);
        // The array index matches each digit, but the listeners send the key's own text. What is
        // entered therefore follows the key's label.
        TextView[] digits = {getNum0(), getNum1(), getNum2(), getNum3(), getNum4(), getNum5(), getNum6(),
                getNum7(), getNum8(), getNum9()};
        for (TextView digit : digits) {
            digit.setOnClickListener(v -> viewModel.inputDigit(digit.getText().toString()));
        }
        for (TextView operator : new TextView[]{getAdd(), getSub(), getMulti(), getDivide()}) {
            operator.setOnClickListener(v -> viewModel.inputOperator(operator.getText().toString()));
        }
        // The point key also sends its own text, so the view model receives whatever decimal mark
        // the layout shows.
        getPoint().setOnClickListener(v -> viewModel.inputDecimal(getPoint().getText().toString()));
        getEqualSign().setOnClickListener(v -> viewModel.calculate());
        getAc().setOnClickListener(v -> viewModel.clearAll());
        getDel().setOnClickListener(v -> viewModel.backspace());
        // Observing with the view's lifecycle owner stops updates when the view is destroyed and
        // attaches them afresh to the next view.
        viewModel.mainDisplay.observe(getViewLifecycleOwner(), new DisplayObserver(this, 0));
        viewModel.resultDisplay.observe(getViewLifecycleOwner(), new DisplayObserver(this, 1));
        TextView history = getHistoryView();
        // The history display is optional: a layout without one returns null here and gets no
        // history observer.
        if (history != null) {
            viewModel.historyDisplay.observe(getViewLifecycleOwner(), state -> history.setText(state.text));
        }
    }

    /**
     * Routes an expression state to the function view through show, so the same size rule applies.
     */
    static void onExpressionChanged(AbsCalFragment fragment, DisplayState state) {
        show(fragment.getFuncView(), state);
    }

    /**
     * Routes a result state to the equal-expression view through show.
     */
    static void onResultChanged(AbsCalFragment fragment, DisplayState state) {
        show(fragment.getEqualExpressionView(), state);
    }

    private static void show(TextView view, DisplayState state) {
        view.setText(state.text);
        // A size of 0 or less keeps the view's current size, so a state can change only the text.
        // A one-argument setTextSize takes the size in sp.
        if (state.textSize > 0) {
            view.setTextSize(state.textSize);
        }
    }

    public abstract void showError(Object result);

    @NonNull
    public abstract TextView getNum0();

    @NonNull
    public abstract TextView getNum1();

    @NonNull
    public abstract TextView getNum2();

    @NonNull
    public abstract TextView getNum3();

    @NonNull
    public abstract TextView getNum4();

    @NonNull
    public abstract TextView getNum5();

    @NonNull
    public abstract TextView getNum6();

    @NonNull
    public abstract TextView getNum7();

    @NonNull
    public abstract TextView getNum8();

    @NonNull
    public abstract TextView getNum9();

    @NonNull
    public abstract TextView getPoint();

    @NonNull
    public abstract TextView getAdd();

    @NonNull
    public abstract TextView getSub();

    @NonNull
    public abstract TextView getMulti();

    @NonNull
    public abstract TextView getDivide();

    @NonNull
    public abstract TextView getEqualSign();

    /**
     * A click clears everything through clearAll.
     */
    @NonNull
    public abstract View getAc();

    /**
     * A click removes the last input through backspace.
     */
    @NonNull
    public abstract View getDel();

    /** A key to another calculator, where the layout has one. */
    @Nullable
    public abstract View getChange();

    /**
     * When this returns null, initView skips the history observer.
     */
    @Nullable
    public abstract TextView getHistoryView();

    @NonNull
    public abstract TextView getEqualExpressionView();

    @NonNull
    public abstract TextView getFuncView();
}
