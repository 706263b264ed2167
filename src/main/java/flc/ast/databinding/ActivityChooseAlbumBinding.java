/*
 * Holds direct references to the views of an album picking screen: a title, a confirm label, an
 * empty-state label, an album list and a panel with a list of selected items. A subclass resolves
 * them from the inflated layout and passes them in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityChooseAlbumBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final RecyclerView rvAlbum;
    @NonNull
    public final RecyclerView rvSelected;
    @NonNull
    public final LinearLayout selectedPanel;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvTitle;

    /**
     * rvAlbum and rvSelected share a type, so callers must not swap their order.
     */
    public ActivityChooseAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyView
        , RecyclerView rvAlbum
        , RecyclerView rvSelected
        , LinearLayout selectedPanel
        , TextView tvConfirm
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.rvAlbum = rvAlbum;
        this.rvSelected = rvSelected;
        this.selectedPanel = selectedPanel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }
}
