/*
 * Keeps the folder detail screen's list, empty-state text view and back text view as final fields,
 * each set once after ViewDataBinding has been initialised.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityFolderDetailBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvBack;

    public ActivityFolderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyView
        , RecyclerView rvList
        , TextView tvBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.rvList = rvList;
        this.tvBack = tvBack;
    }
}
