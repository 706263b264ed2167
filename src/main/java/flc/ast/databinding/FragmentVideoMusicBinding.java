/*
 * Exposes the video music layout's views: the ImageView ivClose, the LinearLayout llClose and the
 * list rvMusic. Each final field is set once by the constructor, in an alphabetical parameter
 * order the subclass must follow.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentVideoMusicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout llClose;
    @NonNull
    public final RecyclerView rvMusic;

    public FragmentVideoMusicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivClose
        , LinearLayout llClose
        , RecyclerView rvMusic
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.llClose = llClose;
        this.rvMusic = rvMusic;
    }
}
