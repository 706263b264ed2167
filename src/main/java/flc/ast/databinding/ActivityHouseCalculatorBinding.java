/*
 * Holds the house calculator screen's views as final fields: two frame containers, a RecyclerView,
 * a title text view and a back text view. The constructor initialises ViewDataBinding with the
 * binding component, root and local field count, and then stores each view as given.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityHouseCalculatorBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FrameLayout flFragment;
    @NonNull
    public final TextView ivBack;
    @NonNull
    public final RecyclerView rvCalculator;
    @NonNull
    public final TextView tvTitle;

    public ActivityHouseCalculatorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , FrameLayout flFragment
        , TextView ivBack
        , RecyclerView rvCalculator
        , TextView tvTitle
    ) {
        // Both FrameLayouts, container and flFragment, arrive as separate parameters, so a
        // subclass must keep them in this order or the two fields swap.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.flFragment = flFragment;
        this.ivBack = ivBack;
        this.rvCalculator = rvCalculator;
        this.tvTitle = tvTitle;
    }
}
