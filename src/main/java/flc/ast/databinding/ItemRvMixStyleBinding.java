package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.StkAudioTrackView;

public abstract class ItemRvMixStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView a;
    @NonNull
    public final StkAudioTrackView b;
    @NonNull
    public final TextView c;

    public ItemRvMixStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivMixPlay
        , StkAudioTrackView mixTrackView
        , TextView tvMixName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = ivMixPlay;
        this.b = mixTrackView;
        this.c = tvMixName;
    }
}
