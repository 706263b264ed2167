package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The maker's NestedScrollView, used as it is.
 */
public class StkNestedScrollView extends NestedScrollView {

    public StkNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
