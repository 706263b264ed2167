/*
 * Builds its three children in code from the styled attributes, with no layout file. The title and
 * the field share the width left over, and the unit sits at its natural width. getText() reads
 * only the field.
 */
package stark.common.basic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import gzry.qxxt.tpxtl.R;

/**
 * A labelled number field with its unit: inputTitle on the left, the number, inputUnit on the
 * right. inputValue is the starting number.
 */
public class InputUnitView extends LinearLayout {
    /**
     * The only child kept after construction, since getText() reads it.
     */
    private final EditText mInput;

    public InputUnitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Reads the three InputUnitView attributes; the array is released once the children are
        // set up.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.InputUnitView);
        TextView title = new TextView(context);
        title.setText(a.getString(R.styleable.InputUnitView_inputTitle));
        // A width of 0 with weight 1, both here and for the field, splits the space left after the
        // unit equally between the title and the field.
        addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mInput = new EditText(context);
        // The decimal flag lets the number keyboard offer a point.
        mInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mInput.setGravity(Gravity.END);
        mInput.setText(a.getString(R.styleable.InputUnitView_inputValue));
        addView(mInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView unit = new TextView(context);
        unit.setText(a.getString(R.styleable.InputUnitView_inputUnit));
        // Added last with default parameters, so the unit takes the right end at its own width.
        addView(unit);
        // Released only after all three getString reads, because the array cannot be used after
        // recycle.
        a.recycle();
    }

    /** The entered text, trimmed. */
    public String getText() {
        return mInput.getText().toString().trim();
    }
}
