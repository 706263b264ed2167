package stark.common.basic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The maker's TextView, used as it is.
 */
public class StkTextView extends TextView {

    public StkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
