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
    public final CameraView a;
    @NonNull
    public final TextView b;
    @NonNull
    public final ImageView c;
    @NonNull
    public final ImageView d;
    @NonNull
    public final TextView e;
    @NonNull
    public final TextView f;
    @NonNull
    public final FrameLayout g;
    @NonNull
    public final LinearLayout h;
    @NonNull
    public final FrameLayout i;
    @NonNull
    public final TextView j;
    @NonNull
    public final View k;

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
        this.a = cameraView;
        this.b = ivErr;
        this.c = ivPic;
        this.d = ivRefer;
        this.e = ivRight;
        this.f = ivTake;
        this.g = llRefer;
        this.h = llReview;
        this.i = llTake;
        this.j = tvTitle;
        this.k = vLive;
    }
}
