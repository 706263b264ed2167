/*
 * Keeps references to six views of a picker screen: two RecyclerView lists, a bottom LinearLayout,
 * and confirm, empty-state and title text views. The fields are final and are set once from
 * positional arguments.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPicVideoCastBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final RecyclerView rvChild;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvNotData;
    @NonNull
    public final TextView tvTitle;

    /**
     * The order of arguments must match what the subclass passes; the two RecyclerView parameters,
     * rvChild then rvList, have the same type and would swap without any error.
     */
    public ActivityPicVideoCastBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llBottom
        , RecyclerView rvChild
        , RecyclerView rvList
        , TextView tvConfirm
        , TextView tvNotData
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llBottom = llBottom;
        this.rvChild = rvChild;
        this.rvList = rvList;
        this.tvConfirm = tvConfirm;
        this.tvNotData = tvNotData;
        this.tvTitle = tvTitle;
    }
}
