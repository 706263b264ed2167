/*
 * Gives typed access to the views of one audio screen: play, rotate and save icons, a tab list, an
 * audio track view, a back label and a name label. The subclass resolves the views and passes them
 * in. Each one is kept in a final field for direct use.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.StkAudioTrackView;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityAudioChangeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final StkRecycleView rvTab;

  @NonNull
  public final StkAudioTrackView trackView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvName;

  public ActivityAudioChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer, ImageView ivPlay, ImageView ivRotate, ImageView ivSave,
      StkRecycleView rvTab, StkAudioTrackView trackView, TextView tvBack, TextView tvName) {
    // The subclass passes 0 here, because this layout observes no data fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.ivRotate = ivRotate;
    this.ivSave = ivSave;
    this.rvTab = rvTab;
    this.trackView = trackView;
    this.tvBack = tvBack;
    this.tvName = tvName;
  }
}
