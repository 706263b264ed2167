package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.hjq.bar.TitleBar;

public abstract class ActivityCalTitleFragmentBinding extends ViewDataBinding {
  /**
   * The view arguments are not stored. Only the root and the field count reach the superclass.
   */
  public ActivityCalTitleFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
