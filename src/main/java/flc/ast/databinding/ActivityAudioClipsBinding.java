/*
 * Holds direct references to the views of one screen layout (a track view, play, rotate and save
 * buttons, paired add and reduce buttons and several time labels) so screen code can reach them
 * without repeated view lookups. A concrete subclass resolves the views from the inflated layout
 * and hands them to the constructor, which stores each one once in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.StkAudioTrackView;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityAudioClipsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivEAdd;
    @NonNull
    public final ImageView ivEReduce;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivRotate;
    @NonNull
    public final ImageView ivSAdd;
    @NonNull
    public final ImageView ivSReduce;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final StkAudioTrackView trackView;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final StkTextView tvClipEnd;
    @NonNull
    public final TextView tvEndTime;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final StkTextView tvClipStart;
    @NonNull
    public final TextView tvClipDuration;
    @NonNull
    public final TextView tvStartTime;

    /**
     * Parameters follow the layout's own names, and four of them differ from their fields: tvSTime
     * is stored as tvClipStart, tvETime as tvClipEnd, tvSelTime as tvClipDuration and tvStarTime
     * as tvStartTime. A caller must therefore pass views by parameter position, not by field name.
     */
    public ActivityAudioClipsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivEAdd
        , ImageView ivEReduce
        , ImageView ivPlay
        , ImageView ivRotate
        , ImageView ivSAdd
        , ImageView ivSReduce
        , ImageView ivSave
        , StkRelativeLayout rlEvent1
        , StkAudioTrackView trackView
        , TextView tvBack
        , StkTextView tvETime
        , TextView tvEndTime
        , TextView tvName
        , StkTextView tvSTime
        , TextView tvSelTime
        , TextView tvStarTime
    ) {
        // The base constructor runs first, as Java requires, and _localFieldCount tells it how
        // many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivEAdd = ivEAdd;
        this.ivEReduce = ivEReduce;
        this.ivPlay = ivPlay;
        this.ivRotate = ivRotate;
        this.ivSAdd = ivSAdd;
        this.ivSReduce = ivSReduce;
        this.ivSave = ivSave;
        this.trackView = trackView;
        this.tvBack = tvBack;
        this.tvClipEnd = tvETime;
        this.tvEndTime = tvEndTime;
        this.tvName = tvName;
        this.tvClipStart = tvSTime;
        this.tvClipDuration = tvSelTime;
        this.tvStartTime = tvStarTime;
    }
}
