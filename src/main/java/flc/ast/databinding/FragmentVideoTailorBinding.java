/*
 * Exposes the BottomTrackView of a clip layout as a final field, set once by the subclass
 * constructor, so callers skip view lookups.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.BottomTrackView;

public abstract class FragmentVideoTailorBinding extends ViewDataBinding {
    @NonNull
    public final BottomTrackView clipView;

    /**
     * clipView must be the view the subclass found by id.
     */
    public FragmentVideoTailorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomTrackView clipView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clipView = clipView;
    }
}
