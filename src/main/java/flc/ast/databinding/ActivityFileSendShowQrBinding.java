package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFileSendShowQrBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout b;
    @NonNull
    public final ImageView a;
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView e;
    @NonNull
    public final TextView f;
    @NonNull
    public final TextView d;

    public ActivityFileSendShowQrBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flEvent1
        , ImageView ivQrCode
        , TextView tvBack
        , TextView tvDeviceName
        , TextView tvSendTime
        , TextView tvTotalSize
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.b = flEvent1;
        this.a = ivQrCode;
        this.c = tvBack;
        this.e = tvDeviceName;
        this.f = tvSendTime;
        this.d = tvTotalSize;
    }
}
