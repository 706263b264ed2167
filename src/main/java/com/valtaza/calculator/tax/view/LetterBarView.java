/*
 * A vertical LinearLayout that setLetters fills with one centred TextView per letter, each taking
 * an equal share of the height; taps go to the single listener, if one is set.
 */
package com.valtaza.calculator.tax.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A column of letters beside a list; a tap on a letter tells the listener its index and text.
 */
public class LetterBarView extends LinearLayout {
    private OnLetterChangeListener mListener;

    public interface OnLetterChangeListener {
        void onLetterChange(int index, String letter);
    }

    public LetterBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLetters(List<String> letters) {
        // Old letters are removed first, so each call replaces the bar rather than appending to
        // it.
        removeAllViews();
        for (int i = 0; i < letters.size(); i++) {
            // A final copy of i gives each click lambda its own index.
            final int index = i;
            TextView letter = new TextView(getContext());
            letter.setText(letters.get(i));
            letter.setGravity(Gravity.CENTER);
            letter.setOnClickListener(v -> {
                // The listener is read at tap time, so it can be set before or after the letters;
                // with none set, taps do nothing.
                if (mListener != null) {
                    mListener.onLetterChange(index, letters.get(index));
                }
            });
            addView(letter, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        mListener = listener;
    }
}
