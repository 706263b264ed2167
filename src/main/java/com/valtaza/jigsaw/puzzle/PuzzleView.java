package com.valtaza.jigsaw.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a collage: each photo cropped to fill its area of the template, the areas parted by lines of
 * the line colour (white at first). Areas without a photo are drawn grey.
 */
public class PuzzleView extends View {
    private static final int EMPTY_COLOR = Color.parseColor("#BDBDBD");

    private final List<Bitmap> mPieces = new ArrayList<>();
    private final Paint mPiecePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PuzzleLayout mLayout;
    private int mLineColor = Color.WHITE;

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEmptyPaint.setColor(EMPTY_COLOR);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /** A new template; it starts without photos. */
    public void setPuzzleLayout(PuzzleLayout layout) {
        mLayout = layout;
        mPieces.clear();
        invalidate();
    }

    /** Puts the photos, in order, into the areas not yet filled; photos beyond the areas are not shown. */
    public void addPieces(List<Bitmap> pieces) {
        mPieces.addAll(pieces);
        invalidate();
    }

    public void setLineColor(int color) {
        mLineColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mLineColor);
        if (mLayout == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // the lines grow with the view: a few pixels in a thumbnail, more on the full collage
        float line = Math.max(2f, Math.min(width, height) / 80f);
        mLinePaint.setStrokeWidth(line);
        mLinePaint.setColor(mLineColor);
        RectF box = new RectF(line / 2, line / 2, width - line / 2, height - line / 2);
        RectF bounds = new RectF();
        for (int i = 0; i < mLayout.getAreaCount(); i++) {
            Path path = mLayout.getAreaPath(i, box);
            Bitmap piece = i < mPieces.size() ? mPieces.get(i) : null;
            if (piece != null) {
                path.computeBounds(bounds, true);
                canvas.save();
                canvas.clipPath(path);
                canvas.drawBitmap(piece, centerCrop(piece, bounds), bounds, mPiecePaint);
                canvas.restore();
            } else {
                canvas.drawPath(path, mEmptyPaint);
            }
            canvas.drawPath(path, mLinePaint);
        }
    }

    /** The middle part of the photo with the shape of bounds. */
    private static Rect centerCrop(Bitmap piece, RectF bounds) {
        float scale = Math.max(bounds.width() / piece.getWidth(), bounds.height() / piece.getHeight());
        int w = Math.round(bounds.width() / scale);
        int h = Math.round(bounds.height() / scale);
        int left = (piece.getWidth() - w) / 2;
        int top = (piece.getHeight() - h) / 2;
        return new Rect(left, top, left + w, top + h);
    }
}
