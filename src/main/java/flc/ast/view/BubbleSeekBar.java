/*
 * Draws a rounded label above the thumb on top of the normal seek bar, using extra top padding as
 * its room. The inner change listener forwards every progress change and redraws, so the label
 * follows the thumb. speedValue is set by the caller and only read while drawing, so a change to
 * it shows at the next redraw.
 */
package flc.ast.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.Locale;

/**
 * A seek bar (0 to 100) with a bubble over its thumb showing speedValue as a rate ("1.00x").
 * Progress changes go to the OnProgressChangedListener, marked when the user made them.
 */
public class BubbleSeekBar extends SeekBar {
    /** The rate the bubble shows. */
    public float speedValue = 1f;
    private final Paint mBubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnProgressChangedListener mListener;

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        setMax(100);
        // Adds 28dp above the bar for the label; onDraw places the label inside this band.
        setPadding(getPaddingLeft(), getPaddingTop() + (int) (28 * density), getPaddingRight(), getPaddingBottom());
        mBubblePaint.setColor(0xFF3478F6);
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mListener != null) {
                    // The int progress is passed both as the int and as the float argument.
                    mListener.onProgressChanged(BubbleSeekBar.this, progress, progress, fromUser);
                }
                invalidate();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        float track = getWidth() - getPaddingLeft() - getPaddingRight();
        // Thumb centre along the track: with width 300, padding 10 on each side and progress 50 of
        // 100, the track is 280 and x is 10 + 140 = 150.
        float x = getPaddingLeft() + track * getProgress() / getMax();
        // The label's bottom sits 4dp above the padded top; the label is 48dp wide and 20dp high,
        // centred on x.
        float bottom = getPaddingTop() - 4 * density;
        canvas.drawRoundRect(x - 24 * density, bottom - 20 * density, x + 24 * density, bottom, 6 * density, 6 * density,
                mBubblePaint);
        // Locale.ROOT keeps the point as the decimal mark, so 1.5 always shows as "1.50x".
        canvas.drawText(String.format(Locale.ROOT, "%.2fx", speedValue), x, bottom - 6 * density, mTextPaint);
    }
}
