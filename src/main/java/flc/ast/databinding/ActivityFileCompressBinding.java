/*
 * Exposes the compress screen's views as final fields. These include a progress bar, a status
 * text, a result LinearLayout, two text views for further actions and an event container. The
 * constructor first gives ViewDataBinding the binding component, root and local field count, then
 * stores the nine views exactly as passed. ActivityFileCompressBindingImpl supplies them from the
 * inflated layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFileCompressBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout eventContainer;
    @NonNull
    public final TextView ivConfirm;
    @NonNull
    public final ImageView ivFileIcon;
    @NonNull
    public final TextView ivGoOn;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final LinearLayout resultLayout;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvFileName;
    @NonNull
    public final TextView tvStatus;

    public ActivityFileCompressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout eventContainer
        , TextView ivConfirm
        , ImageView ivFileIcon
        , TextView ivGoOn
        , ProgressBar progressBar
        , LinearLayout resultLayout
        , TextView tvBack
        , TextView tvFileName
        , TextView tvStatus
    ) {
        // ViewDataBinding receives the binding component as a plain Object. The views are assigned
        // only after this call returns, and being final they cannot be replaced later.
        super(_bindingComponent, _root, _localFieldCount);
        this.eventContainer = eventContainer;
        this.ivConfirm = ivConfirm;
        this.ivFileIcon = ivFileIcon;
        this.ivGoOn = ivGoOn;
        this.progressBar = progressBar;
        this.resultLayout = resultLayout;
        this.tvBack = tvBack;
        this.tvFileName = tvFileName;
        this.tvStatus = tvStatus;
    }
}
