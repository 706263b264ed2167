/*
 * Sets a size-based rounded outline and clips drawing to it, so the view becomes a pill or a
 * circle.
 */
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

/**
 * A TextView clipped to a rounded shape: the corners take half its shorter side.
 */
public class RoundTextView extends TextView {

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // For example, 200 × 60 px gives a radius of 30 px, so the short ends are fully
                // round; a square view becomes a circle.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                        Math.min(view.getWidth(), view.getHeight()) / 2f);
            }
        });
        // Needed so the background and text are cut to the outline, and not only the shadow.
        setClipToOutline(true);
    }
}
