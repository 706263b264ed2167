/*
 * Holds final references to fourteen views of one layout: a StkRelativeLayout, four LinearLayouts,
 * two ImageViews, a SeekBar and six TextViews, each stored once in the field of the same name. A
 * subclass finds the views and supplies them through the constructor, which first passes the
 * binding component, root and local field count to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityVoiceRecBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final TextView ivCopy;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivRecord;
    @NonNull
    public final LinearLayout playLayout;
    @NonNull
    public final LinearLayout recordingLayout;
    @NonNull
    public final LinearLayout resultLayout;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final TextView tvPlayTime;
    @NonNull
    public final TextView tvRecTime;
    @NonNull
    public final TextView tvResult;

    /**
     * Four LinearLayouts and six TextViews share types, so argument order is what ties each view
     * to its field. Passing tvPlayTime where tvRecTime belongs would compile and bind the wrong
     * label.
     */
    public ActivityVoiceRecBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkRelativeLayout container
        , LinearLayout emptyLayout
        , TextView ivCopy
        , ImageView ivPlay
        , ImageView ivRecord
        , LinearLayout playLayout
        , LinearLayout recordingLayout
        , LinearLayout resultLayout
        , SeekBar seekBar
        , TextView tvBack
        , TextView tvDuration
        , TextView tvPlayTime
        , TextView tvRecTime
        , TextView tvResult
    ) {
        // Runs before any assignment, as Java requires, so the fields are still unset while the
        // superclass constructor executes.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.emptyLayout = emptyLayout;
        this.ivCopy = ivCopy;
        this.ivPlay = ivPlay;
        this.ivRecord = ivRecord;
        this.playLayout = playLayout;
        this.recordingLayout = recordingLayout;
        this.resultLayout = resultLayout;
        this.seekBar = seekBar;
        this.tvBack = tvBack;
        this.tvDuration = tvDuration;
        this.tvPlayTime = tvPlayTime;
        this.tvRecTime = tvRecTime;
        this.tvResult = tvResult;
    }
}
