/*
 * Holds the audio merge screen's views as final fields that are set once through the constructor.
 * A subclass must therefore resolve every view before it calls super. The binding component, root
 * and local field count go straight to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAudioMergeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final ListView lvAudio;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvName;

  /**
   * Views arrive in alphabetical order of field name, from ivPlay to tvName, and a subclass must
   * pass its mapped slots in exactly this order.
   */
  public ActivityAudioMergeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPlay, ImageView ivRotate, ImageView ivSave, LinearLayout llAdd, ListView lvAudio,
      TextView tvBack, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.ivRotate = ivRotate;
    this.ivSave = ivSave;
    this.llAdd = llAdd;
    this.lvAudio = lvAudio;
    this.tvBack = tvBack;
    this.tvName = tvName;
  }
}
