/*
 * Holds the audio preview screen's views as final fields, including a SeekBar for progress and
 * separate text views for the start and end times. All fields are set once in the constructor, and
 * the rest goes straight to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityAudioPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final StkRelativeLayout rlEv1Container;

  @NonNull
  public final SeekBar sbProgress;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvStarTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in alphabetical order of field name, from ivBack to tvTitle. A subclass must cast
   * and pass its mapped slots in the same order, eight in total.
   */
  public ActivityAudioPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivPlay, ImageView ivRotate, StkRelativeLayout rlEv1Container,
      SeekBar sbProgress, TextView tvEndTime, TextView tvStarTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivRotate = ivRotate;
    this.rlEv1Container = rlEv1Container;
    this.sbProgress = sbProgress;
    this.tvEndTime = tvEndTime;
    this.tvStarTime = tvStarTime;
    this.tvTitle = tvTitle;
  }
}
