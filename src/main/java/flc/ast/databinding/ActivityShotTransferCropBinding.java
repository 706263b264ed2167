package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

public abstract class ActivityShotTransferCropBinding extends ViewDataBinding {
    @NonNull
    public final CropImageView a;
    @NonNull
    public final ImageViewTouch b;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;

    public ActivityShotTransferCropBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CropImageView cropView
        , ImageViewTouch imgView
        , TextView ivCropTransfer
        , TextView tvBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = cropView;
        this.b = imgView;
        this.c = ivCropTransfer;
        this.d = tvBack;
    }
}
