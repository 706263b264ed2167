/*
 * Holds direct references to the views of one screen layout: a back label, an edit icon, a
 * container, a list and an empty-state image. The subclass looks the views up once and hands them
 * in, so callers reach them through these final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityApkManagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivNotData;

  @NonNull
  public final StkRelativeLayout rlContainer;

  @NonNull
  public final StkRecycleView rvList;

  @NonNull
  public final TextView tvBack;

  /**
   * Each argument must be the view with the matching id from the inflated layout. The fields are
   * final, so this is the only place they are set.
   */
  public ActivityApkManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEdit, ImageView ivNotData, StkRelativeLayout rlContainer, StkRecycleView rvList,
      TextView tvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEdit = ivEdit;
    this.ivNotData = ivNotData;
    this.rlContainer = rlContainer;
    this.rvList = rvList;
    this.tvBack = tvBack;
  }
}
