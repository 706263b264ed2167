/*
 * Holds direct references to the views of an editing screen with two lists, a save label and a
 * back label, for a subclass to fill from the inflated layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityCustomWageBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivSave;
    @NonNull
    public final RecyclerView rvDefault;
    @NonNull
    public final RecyclerView rvSpec;
    @NonNull
    public final TextView tvBack;

    /**
     * The two RecyclerView parameters come as rvDefault then rvSpec, and swapping them would still
     * compile.
     */
    public ActivityCustomWageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView ivSave
        , RecyclerView rvDefault
        , RecyclerView rvSpec
        , TextView tvBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSave = ivSave;
        this.rvDefault = rvDefault;
        this.rvSpec = rvSpec;
        this.tvBack = tvBack;
    }
}
