/*
 * Holds final references to an empty-state TextView and an audio RecyclerView, which the subclass
 * assigns once after the base constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentAudioBinding extends ViewDataBinding {
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final RecyclerView rvAudio;

    public FragmentAudioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView emptyView
        , RecyclerView rvAudio
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.rvAudio = rvAudio;
    }
}
