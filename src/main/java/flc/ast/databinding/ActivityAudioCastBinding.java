package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the audio cast screen. Each field is final and set once, from the generated subclass
 * constructor.
 */
public abstract class ActivityAudioCastBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final StkRecycleView rvList;

  @NonNull
  public final StkTextView tvConfirm;

  @NonNull
  public final TextView tvNotData;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive already cast. _localFieldCount goes straight to ViewDataBinding and is 0 from the
   * subclass.
   */
  public ActivityAudioCastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llBottom, StkRecycleView rvList, StkTextView tvConfirm, TextView tvNotData,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llBottom = llBottom;
    this.rvList = rvList;
    this.tvConfirm = tvConfirm;
    this.tvNotData = tvNotData;
    this.tvTitle = tvTitle;
  }
}
