/*
 * Sets an outline that is recomputed from the view's current size, then clips drawing to that
 * outline.
 */
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * An ImageView clipped to a rectangle with rounded corners, a sixth of its shorter side.
 */
public class RoundImageView extends ImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // For example, 120 × 90 px gives a corner radius of 90 / 6 = 15 px.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                        Math.min(view.getWidth(), view.getHeight()) / 6f);
            }
        });
        // Without this the outline would only shape the shadow, and the image would not be cut.
        setClipToOutline(true);
    }
}
