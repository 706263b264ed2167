/*
 * Holds typed references to the paint layout's views: two image views, a color list and a width
 * seek bar, so callers reach them without looking them up by id. The subclass supplies each view
 * through the constructor, and every field is final and set once there.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentPaintBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBrush;
    @NonNull
    public final ImageView ivEraser;
    @NonNull
    public final RecyclerView rvColor;
    @NonNull
    public final SeekBar sbPaintWidth;

    public FragmentPaintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivBrush
        , ImageView ivEraser
        , RecyclerView rvColor
        , SeekBar sbPaintWidth
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBrush = ivBrush;
        this.ivEraser = ivEraser;
        this.rvColor = rvColor;
        this.sbPaintWidth = sbPaintWidth;
    }
}
