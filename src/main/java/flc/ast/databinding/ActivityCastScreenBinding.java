/*
 * Holds a screen's views as final fields set once through the constructor: four image views, a
 * StkRelativeLayout container and two text views. Nothing beyond these views and ViewDataBinding's
 * own arguments is stored.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityCastScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFirst;

  @NonNull
  public final ImageView ivSecond;

  @NonNull
  public final ImageView ivThird;

  @NonNull
  public final ImageView ivFourth;

  @NonNull
  public final StkRelativeLayout rlContainer;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSecond;

  /**
   * The image views are in ordinal order (first, second, third, fourth), not alphabetical order,
   * and a subclass must pass its slots in this same sequence.
   */
  public ActivityCastScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFirst, ImageView ivSecond, ImageView ivThird, ImageView ivFourth,
      StkRelativeLayout rlContainer, TextView tvBack, TextView tvSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.ivFourth = ivFourth;
    this.rlContainer = rlContainer;
    this.tvBack = tvBack;
    this.tvSecond = tvSecond;
  }
}
