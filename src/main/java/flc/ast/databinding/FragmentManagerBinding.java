/*
 * Gives typed access to seven views of a layout: three RecyclerViews named rvFunc, rvManager and
 * rvRecently, a ProgressBar named storageProgress, and three TextViews named emptyView,
 * refreshView and tvStorage. The subclass finds them in the inflated layout and passes them to the
 * constructor, which stores each in a final public field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentManagerBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final TextView refreshView;
    @NonNull
    public final RecyclerView rvFunc;
    @NonNull
    public final RecyclerView rvManager;
    @NonNull
    public final RecyclerView rvRecently;
    @NonNull
    public final ProgressBar storageProgress;
    @NonNull
    public final TextView tvStorage;

    /**
     * Three RecyclerView and three TextView parameters share types, so only their position decides
     * which field each view lands in.
     */
    public FragmentManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyView
        , TextView refreshView
        , RecyclerView rvFunc
        , RecyclerView rvManager
        , RecyclerView rvRecently
        , ProgressBar storageProgress
        , TextView tvStorage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.refreshView = refreshView;
        this.rvFunc = rvFunc;
        this.rvManager = rvManager;
        this.rvRecently = rvRecently;
        this.storageProgress = storageProgress;
        this.tvStorage = tvStorage;
    }
}
