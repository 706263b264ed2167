/*
 * Holds the audio mix screen's views as final fields set once by the constructor. The field named
 * ivBack is typed TextView, so code that uses it gets text-view methods, not image-view ones.
 * Everything else passes through to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAudioMixBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivBack;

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
  public final TextView tvName;

  /**
   * ivBack comes first as a TextView. The other views follow in alphabetical order of field name,
   * and a subclass must supply them in that order.
   */
  public ActivityAudioMixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivBack, ImageView ivPlay, ImageView ivRotate, ImageView ivSave, LinearLayout llAdd,
      ListView lvAudio, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivRotate = ivRotate;
    this.ivSave = ivSave;
    this.llAdd = llAdd;
    this.lvAudio = lvAudio;
    this.tvName = tvName;
  }
}
