/*
 * Exposes a tab list and two TextViews of a tax calculator screen as final public fields, set once
 * from views that ActivityTaxCalculatorBindingImpl finds in the layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityTaxCalculatorBinding extends ViewDataBinding {
    @NonNull
    public final StkRecycleView tabList;
    @NonNull
    public final TextView backText;
    @NonNull
    public final TextView titleText;

    /**
     * The rvTab, tvBack and tvTitle views land in tabList, backText and titleText.
     */
    public ActivityTaxCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flFragment
        , StkRecycleView rvTab
        , TextView tvBack
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabList = rvTab;
        this.backText = tvBack;
        this.titleText = tvTitle;
    }
}
