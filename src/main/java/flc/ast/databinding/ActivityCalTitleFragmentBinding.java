/*
 * Gives a screen a typed TitleBar above a FrameLayout container, both set once through the
 * constructor and passed nothing else beyond ViewDataBinding's own arguments.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;

public abstract class ActivityCalTitleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;
  @NonNull
  public final TitleBar titleBar;

  /**
   * The container comes before the title bar here, which the subclass must match when it passes
   * its mapped slots.
   */
  public ActivityCalTitleFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.titleBar = titleBar;
  }
}
