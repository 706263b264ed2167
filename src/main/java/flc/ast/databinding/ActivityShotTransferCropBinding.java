/*
 * Holds final references to a CropImageView, an ImageViewTouch and two TextViews from one layout.
 * Each is assigned once by the constructor, after ViewDataBinding receives the binding component,
 * root and local field count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

public abstract class ActivityShotTransferCropBinding extends ViewDataBinding {
    @NonNull
    public final CropImageView cropView;
    @NonNull
    public final ImageViewTouch imgView;
    @NonNull
    public final TextView ivCropTransfer;
    @NonNull
    public final TextView tvBack;

    /**
     * The two TextViews share a type, so only their order separates them: ivCropTransfer must come
     * before tvBack.
     */
    public ActivityShotTransferCropBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CropImageView cropView
        , ImageViewTouch imgView
        , TextView ivCropTransfer
        , TextView tvBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cropView = cropView;
        this.imgView = imgView;
        this.ivCropTransfer = ivCropTransfer;
        this.tvBack = tvBack;
    }
}
