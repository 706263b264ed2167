/*
 * Holds the views of one image or video grid item: the thumbnail, a selector icon, and a duration
 * row with its text, each assigned once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvImgVideoStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImg;
    @NonNull
    public final ImageView ivSelector;
    @NonNull
    public final LinearLayout llDuration;
    @NonNull
    public final TextView tvDuration;

    /**
     * Parameter order matches slot order in the implementation, from ivImg at 1 to tvDuration at
     * 4.
     */
    public ItemRvImgVideoStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivImg
        , ImageView ivSelector
        , LinearLayout llDuration
        , TextView tvDuration
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImg = ivImg;
        this.ivSelector = ivSelector;
        this.llDuration = llDuration;
        this.tvDuration = tvDuration;
    }
}
