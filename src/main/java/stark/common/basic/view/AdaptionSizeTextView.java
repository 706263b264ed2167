/*
 * Measures the text as usual, then, if its single line is wider than the space inside the padding,
 * scales the text size down in proportion and measures again.
 */
package stark.common.basic.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A one-line TextView whose text size shrinks until its text fits the width.
 */
public class AdaptionSizeTextView extends TextView {

    public AdaptionSizeTextView(Context context) {
        this(context, null);
    }

    public AdaptionSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Space left for the text after the compound padding; a width of 0 skips resizing.
        int available = getMeasuredWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        float textWidth = getPaint().measureText(getText().toString());
        if (available > 0 && textWidth > available) {
            // For example, 200 px available, a text 250 px wide and a 40 px size give 40 × 200 /
            // 250 = 32 px.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() * available / textWidth);
            // Measures again so the view's size follows the new text size.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
