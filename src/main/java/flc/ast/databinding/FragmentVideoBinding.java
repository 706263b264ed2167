/*
 * Holds the video layout's two views, a TextView stored as llEmpty and the video list; the
 * constructor sets both final fields once from the subclass's arguments.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentVideoBinding extends ViewDataBinding {
    @NonNull
    public final TextView llEmpty;
    @NonNull
    public final RecyclerView rvVideo;

    public FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView llEmpty
        , RecyclerView rvVideo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llEmpty = llEmpty;
        this.rvVideo = rvVideo;
    }
}
