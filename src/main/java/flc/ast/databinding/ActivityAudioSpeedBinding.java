/*
 * Holds direct references to the views of a speed and pitch screen: two seek bars with their value
 * labels, plus and minus buttons, a track view and play, rotate and save buttons. A concrete
 * subclass resolves the views from the inflated layout and passes them to the constructor, which
 * stores each one in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.StkAudioTrackView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityAudioSpeedBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivBack;
    @NonNull
    public final ImageView ivMinus1;
    @NonNull
    public final ImageView ivMinus2;
    @NonNull
    public final ImageView ivPlay;
    @NonNull
    public final ImageView ivPlus1;
    @NonNull
    public final ImageView ivPlus2;
    @NonNull
    public final ImageView ivRotate;
    @NonNull
    public final ImageView ivSave;
    @NonNull
    public final SeekBar sbSpeed;
    @NonNull
    public final SeekBar sbPitch;
    @NonNull
    public final StkAudioTrackView trackView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSpeed;
    @NonNull
    public final TextView tvPitch;

    /**
     * Three parameters are renamed on storage: sbTone becomes sbPitch, tvSpeedValue becomes
     * tvSpeed and tvToneValue becomes tvPitch. Order matters because the seek bars share a type
     * and so do the labels, so swapping two positions would compile yet bind the wrong view.
     */
    public ActivityAudioSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView ivBack
        , ImageView ivMinus1
        , ImageView ivMinus2
        , ImageView ivPlay
        , ImageView ivPlus1
        , ImageView ivPlus2
        , ImageView ivRotate
        , ImageView ivSave
        , StkRelativeLayout rlEvent5
        , SeekBar sbSpeed
        , SeekBar sbTone
        , StkAudioTrackView trackView
        , TextView tvName
        , TextView tvSpeedValue
        , TextView tvToneValue
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivMinus1 = ivMinus1;
        this.ivMinus2 = ivMinus2;
        this.ivPlay = ivPlay;
        this.ivPlus1 = ivPlus1;
        this.ivPlus2 = ivPlus2;
        this.ivRotate = ivRotate;
        this.ivSave = ivSave;
        this.sbSpeed = sbSpeed;
        this.sbPitch = sbTone;
        this.trackView = trackView;
        this.tvName = tvName;
        this.tvSpeed = tvSpeedValue;
        this.tvPitch = tvToneValue;
    }
}
