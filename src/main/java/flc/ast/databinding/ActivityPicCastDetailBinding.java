/*
 * Holds final references to four views of one layout: an ImageView, a StkRecycleView list and two
 * TextViews. A subclass finds them once, and callers reach them directly as fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPicCastDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final stark.common.basic.view.container.StkRecycleView rvStyle;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvTitle;

    public ActivityPicCastDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImg, stark.common.basic.view.container.StkRecycleView rvStyle, TextView tvBack, TextView tvTitle
    ) {
        // The views are stored as passed. ViewDataBinding receives the local field count and uses
        // it to size its tracking of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.rvStyle = rvStyle;
        this.tvBack = tvBack;
        this.tvTitle = tvTitle;
    }
}
