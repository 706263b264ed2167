/*
 * Exposes eleven views of a layout built around a CameraView as public final fields, each set
 * exactly once by the constructor. A concrete subclass locates the views in an inflated hierarchy
 * and passes them in, along with the binding component, root view and local field count, which go
 * straight to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

public abstract class ActivityShotBinding extends ViewDataBinding {
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final TextView ivErr;
    @NonNull
    public final ImageView ivPic;
    @NonNull
    public final ImageView ivRefer;
    @NonNull
    public final TextView ivRight;
    @NonNull
    public final TextView ivTake;
    @NonNull
    public final FrameLayout llRefer;
    @NonNull
    public final LinearLayout llReview;
    @NonNull
    public final FrameLayout llTake;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vLive;

    /**
     * Each argument lands in the field of the same name, so the argument order is the contract
     * with subclasses. Four TextViews and two ImageViews share types, so swapping ivErr and
     * ivRight, for example, would still compile and bind the wrong view.
     */
    public ActivityShotBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CameraView cameraView
        , TextView ivErr
        , ImageView ivPic
        , ImageView ivRefer
        , TextView ivRight
        , TextView ivTake
        , FrameLayout llRefer
        , LinearLayout llReview
        , FrameLayout llTake
        , TextView tvTitle
        , View vLive
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.ivErr = ivErr;
        this.ivPic = ivPic;
        this.ivRefer = ivRefer;
        this.ivRight = ivRight;
        this.ivTake = ivTake;
        this.llRefer = llRefer;
        this.llReview = llReview;
        this.llTake = llTake;
        this.tvTitle = tvTitle;
        this.vLive = vLive;
    }
}
