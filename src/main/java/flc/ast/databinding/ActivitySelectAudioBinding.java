/*
 * Keeps references to the six views of an audio picker: two FrameLayouts, a RecyclerView of audio
 * entries, and confirm, empty-state and title text views. All are final and are set once from
 * positional arguments.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivitySelectAudioBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flConfirm;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final RecyclerView rvAudio;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvTitle;

    /**
     * The views must arrive in this order; flConfirm and flContainer share a type, so swapped
     * arguments would compile and run unnoticed.
     */
    public ActivitySelectAudioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flConfirm
        , FrameLayout flContainer
        , RecyclerView rvAudio
        , TextView tvConfirm
        , TextView tvNoData
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flConfirm = flConfirm;
        this.flContainer = flContainer;
        this.rvAudio = rvAudio;
        this.tvConfirm = tvConfirm;
        this.tvNoData = tvNoData;
        this.tvTitle = tvTitle;
    }
}
