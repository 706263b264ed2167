/*
 * Keeps final handles to a row's play image, name label and StkAudioTrackView so row code can
 * reach them without lookups.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.StkAudioTrackView;

public abstract class ItemRvMixStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMixPlay;
    @NonNull
    public final StkAudioTrackView mixTrackView;
    @NonNull
    public final TextView tvMixName;

    /**
     * Passes the root and binding component to the parent, then stores each view exactly as the
     * subclass hands it over.
     */
    public ItemRvMixStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivMixPlay
        , StkAudioTrackView mixTrackView
        , TextView tvMixName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMixPlay = ivMixPlay;
        this.mixTrackView = mixTrackView;
        this.tvMixName = tvMixName;
    }
}
