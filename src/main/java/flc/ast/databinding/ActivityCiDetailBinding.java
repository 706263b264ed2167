/*
 * Holds direct references to the views of a detail screen: a back label, result and count labels,
 * a detail list and a container frame. A subclass resolves them from the inflated layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCiDetailBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView ivBack;
    @NonNull
    public final RecyclerView rvDetail;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvResult;

    /**
     * tvCount comes before tvResult here, and callers must keep that order since both are
     * TextView.
     */
    public ActivityCiDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , TextView ivBack
        , RecyclerView rvDetail
        , TextView tvCount
        , TextView tvResult
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivBack = ivBack;
        this.rvDetail = rvDetail;
        this.tvCount = tvCount;
        this.tvResult = tvResult;
    }
}
