/*
 * Declares the decompress screen's views as final fields. These include a SeekBar for progress, a
 * result LinearLayout, name and tips text views, an icon and a frame container. Values arrive once
 * through the constructor after ViewDataBinding has been initialised, and
 * ActivityFileDecompressBindingImpl provides them from the inflated layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFileDecompressBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView ivConfirm;
    @NonNull
    public final TextView ivGoOn;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final LinearLayout llResult;
    @NonNull
    public final SeekBar sbProgress;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvTips;

    public ActivityFileDecompressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , TextView ivConfirm
        , TextView ivGoOn
        , ImageView ivIcon
        , LinearLayout llResult
        , SeekBar sbProgress
        , TextView tvBack
        , TextView tvName
        , TextView tvTips
    ) {
        // Callers get sbProgress as a SeekBar and llResult as a LinearLayout, so no casting is
        // needed. Each field is set once, right after the superclass call.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivConfirm = ivConfirm;
        this.ivGoOn = ivGoOn;
        this.ivIcon = ivIcon;
        this.llResult = llResult;
        this.sbProgress = sbProgress;
        this.tvBack = tvBack;
        this.tvName = tvName;
        this.tvTips = tvTips;
    }
}
