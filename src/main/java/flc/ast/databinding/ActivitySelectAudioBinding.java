package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelectAudioBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout b;
    @NonNull
    public final FrameLayout c;
    @NonNull
    public final RecyclerView d;
    @NonNull
    public final TextView e;
    @NonNull
    public final TextView a;
    @NonNull
    public final TextView f;

    public ActivitySelectAudioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flConfirm
        , FrameLayout flContainer
        , RecyclerView rvAudio
        , TextView tvConfirm
        , TextView tvNoData
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.b = flConfirm;
        this.c = flContainer;
        this.d = rvAudio;
        this.e = tvConfirm;
        this.a = tvNoData;
        this.f = tvTitle;
    }
}
