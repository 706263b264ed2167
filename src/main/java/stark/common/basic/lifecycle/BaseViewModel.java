package stark.common.basic.lifecycle;

import androidx.lifecycle.ViewModel;

/**
 * Base of the view models that BaseActivity screens get from their initViewModel().
 */
public class BaseViewModel extends ViewModel {
}
