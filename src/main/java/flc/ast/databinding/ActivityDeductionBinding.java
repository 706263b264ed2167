/*
 * Holds direct references to the views of a deduction list screen: a back label, a detail label, a
 * list and a container frame. A subclass resolves them from the inflated layout and passes them to
 * the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDeductionBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView ivDetail;
    @NonNull
    public final RecyclerView rvDeduction;
    @NonNull
    public final TextView tvBack;

    /**
     * ivDetail and tvBack are both TextView, so callers must not swap their positions.
     */
    public ActivityDeductionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , TextView ivDetail
        , RecyclerView rvDeduction
        , TextView tvBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivDetail = ivDetail;
        this.rvDeduction = rvDeduction;
        this.tvBack = tvBack;
    }
}
