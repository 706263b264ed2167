/*
 * Exposes the views of an audio format screen as final fields: play, rotate and save icons, a
 * track view, back and name labels, an original-format label and a target-format label. The
 * subclass finds each view and passes it to the constructor, which stores it for callers.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.StkAudioTrackView;

import stark.common.basic.view.StkTextView;

public abstract class ActivityAudioFormatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final StkAudioTrackView trackView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final StkTextView tvOrig;

  @NonNull
  public final TextView tvTargetFormat;

  /**
   * The arguments must be the views with these ids from the same inflated layout, and tvOrig must
   * be a StkTextView.
   */
  public ActivityAudioFormatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlay, ImageView ivRotate, ImageView ivSave, StkAudioTrackView trackView,
      TextView tvBack, TextView tvName, StkTextView tvOrig, TextView tvTargetFormat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.ivRotate = ivRotate;
    this.ivSave = ivSave;
    this.trackView = trackView;
    this.tvBack = tvBack;
    this.tvName = tvName;
    this.tvOrig = tvOrig;
    this.tvTargetFormat = tvTargetFormat;
  }
}
