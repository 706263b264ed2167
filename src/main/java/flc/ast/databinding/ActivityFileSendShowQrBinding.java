/*
 * Holds the views of the screen that shows a QR code for sending files. These are the code image,
 * device name, total size and send time text views, a back text view and a frame. The constructor
 * passes the binding component, root and local field count to ViewDataBinding and then stores the
 * six views as final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFileSendShowQrBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flEvent1;
    @NonNull
    public final ImageView ivQrCode;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvDeviceName;
    @NonNull
    public final TextView tvSendTime;
    @NonNull
    public final TextView tvTotalSize;

    public ActivityFileSendShowQrBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flEvent1
        , ImageView ivQrCode
        , TextView tvBack
        , TextView tvDeviceName
        , TextView tvSendTime
        , TextView tvTotalSize
    ) {
        // The superclass is initialised first, and the final fields are assigned exactly once
        // afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.flEvent1 = flEvent1;
        this.ivQrCode = ivQrCode;
        this.tvBack = tvBack;
        this.tvDeviceName = tvDeviceName;
        this.tvSendTime = tvSendTime;
        this.tvTotalSize = tvTotalSize;
    }
}
