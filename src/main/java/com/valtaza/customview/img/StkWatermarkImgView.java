package com.valtaza.customview.img;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * A picture with a watermark text repeated across it: in rows slanting up to the right, level, or
 * running down, in a colour, alpha and size of choice. Rows are staggered by half a repeat so the
 * text covers the whole picture.
 */
public class StkWatermarkImgView extends ImageView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText;
    private int mTextColor = Color.WHITE;
    private int mTextAlpha = 255;
    private float mTextSize;
    private Style mStyle = Style.ZUO_XIE;

    public StkWatermarkImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
    }

    public void setWatermarkText(String text) {
        mText = text;
        invalidate();
    }

    /** 0 (invisible) to 255 (opaque); values outside are held to those bounds. */
    public void setTextAlpha(int alpha) {
        mTextAlpha = Math.max(0, Math.min(255, alpha));
        invalidate();
    }

    /** In pixels; at least one pixel. */
    public void setTextSize(float size) {
        mTextSize = Math.max(1f, size);
        invalidate();
    }

    /** The colour's own alpha is replaced by the text alpha. */
    public void setTextColor(int color) {
        mTextColor = color;
        invalidate();
    }

    public void setStyle(Style style) {
        mStyle = style;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(mText)) {
            return;
        }
        mPaint.setColor(mTextColor);
        mPaint.setAlpha(mTextAlpha);
        mPaint.setTextSize(mTextSize);
        float stepX = mPaint.measureText(mText) + mTextSize * 2;
        float stepY = mTextSize * 3;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // rows over a square as wide as the diagonal, so the turned rows still reach every corner
        float half = (float) Math.hypot(getWidth(), getHeight()) / 2;
        canvas.save();
        canvas.rotate(mStyle.angle, cx, cy);
        int row = 0;
        for (float y = cy - half; y <= cy + half + stepY; y += stepY, row++) {
            float start = cx - half - stepX + (row % 2) * stepX / 2;
            for (float x = start; x <= cx + half; x += stepX) {
                canvas.drawText(mText, x, y, mPaint);
            }
        }
        canvas.restore();
    }

    /** How the rows of text run. */
    public enum Style {
        /** slanting up to the right */
        ZUO_XIE(-45),
        HORIZONTAL(0),
        /** turned to run down the picture */
        VERTICAL(90);

        private final float angle;

        Style(float angle) {
            this.angle = angle;
        }
    }
}
