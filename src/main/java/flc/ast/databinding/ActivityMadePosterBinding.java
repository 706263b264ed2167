/*
 * Holds final references to the four views of one layout: an ImageView, a PosterView, a
 * StkRecycleView and a TextView. A subclass finds these views, and callers then reach them
 * directly as fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMadePosterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final com.valtaza.poster.lib.PosterView pvPoster;
    @NonNull
    public final stark.common.basic.view.container.StkRecycleView rvStyle;
    @NonNull
    public final TextView tvBack;

    public ActivityMadePosterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivSave, com.valtaza.poster.lib.PosterView pvPoster, stark.common.basic.view.container.StkRecycleView rvStyle, TextView tvBack
    ) {
        // The views are stored in the order the parameters list them. The local field count goes
        // to ViewDataBinding, which uses it to size its tracking of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSave = ivSave;
        this.pvPoster = pvPoster;
        this.rvStyle = rvStyle;
        this.tvBack = tvBack;
    }
}
