/*
 * Creates two TextView options in code from the switchLeft and switchRight attributes. A tap on an
 * option goes through setSelPos, which stores the index, recolours both options through
 * showSelection and then notifies the listener. The left option is selected when the view is
 * created.
 */
package stark.common.basic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import gzry.qxxt.tpxtl.R;

/**
 * A two-way choice: switchLeft (position 0) and switchRight (position 1) side by side; a tap selects
 * one and tells the listener.
 */
public class TextSwitch extends LinearLayout {
    /**
     * Index 0 is the left option and index 1 is the right one; this matches the positions reported
     * to the listener.
     */
    private final TextView[] mOptions = new TextView[2];
    /**
     * Starts at 0, so the left option is highlighted before any tap.
     */
    private int mSelPos;
    private Listener mListener;

    public interface Listener {
        void onSelPosChanged(int selPos);
    }

    public TextSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextSwitch);
        // Both strings are read before recycle, because the array cannot be used afterwards.
        String[] texts = {a.getString(R.styleable.TextSwitch_switchLeft), a.getString(R.styleable.TextSwitch_switchRight)};
        a.recycle();
        for (int i = 0; i < 2; i++) {
            final int pos = i;
            mOptions[i] = new TextView(context);
            mOptions[i].setText(texts[i]);
            mOptions[i].setGravity(Gravity.CENTER);
            mOptions[i].setPadding(24, 12, 24, 12);
            // Each lambda captures its own final pos, so a tap on the right option sets 1.
            mOptions[i].setOnClickListener(v -> setSelPos(pos));
            addView(mOptions[i]);
        }
        // Colours the first state without calling the listener, which cannot have been set yet.
        showSelection();
    }

    public int getSelPos() {
        return mSelPos;
    }

    /**
     * Notifies the listener on every call, including a repeat of the current position; an index
     * other than 0 or 1 leaves both options unhighlighted.
     */
    public void setSelPos(int selPos) {
        mSelPos = selPos;
        showSelection();
        if (mListener != null) {
            mListener.onSelPosChanged(selPos);
        }
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    private void showSelection() {
        for (int i = 0; i < 2; i++) {
            // Only the option whose index equals mSelPos gets the switch_on background and white
            // text.
            mOptions[i].setBackgroundResource(i == mSelPos ? R.color.switch_on : R.color.switch_off);
            mOptions[i].setTextColor(getResources().getColor(i == mSelPos ? android.R.color.white : R.color.text_dark, null));
        }
    }
}
