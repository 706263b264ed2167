package com.valtaza.poster.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3:4 poster of the photos in one of four styles: 0 magazine (the first photo large on navy, the
 * others in a row below), 1 instant photos (white-framed prints, tilted, on cream), 2 film (the photos
 * down a black strip with sprocket holes), 3 plain (a grid with white margins).
 */
public class PosterView extends View {
    private static final int[] BACKGROUNDS = {
            Color.parseColor("#1E2A38"), Color.parseColor("#F3E9D2"), Color.parseColor("#111111"), Color.WHITE};

    private final List<Bitmap> mPhotos = new ArrayList<>();
    private final Paint mPhotoPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private int mStyle;

    public PosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPhotos(List<Bitmap> photos) {
        mPhotos.clear();
        mPhotos.addAll(photos);
        invalidate();
    }

    /** Style 0 to 3, as listed above. */
    public void setStyle(int style) {
        mStyle = style;
        invalidate();
    }

    /** The poster drawn anew at width pixels (and 4/3 of that high), whatever the view's size. */
    public Bitmap createPoster(int width) {
        int height = width * 4 / 3;
        Bitmap poster = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        drawPoster(new Canvas(poster), width, height);
        return poster;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the largest 3:4 box within the space given
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || width * 4 / 3 <= height) {
            height = width * 4 / 3;
        } else {
            width = height * 3 / 4;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawPoster(canvas, getWidth(), getHeight());
    }

    /** Draws on the view or, while saving, off the main thread: so with its own style, paint and list. */
    private void drawPoster(Canvas canvas, int w, int h) {
        int style = mStyle;
        canvas.drawColor(BACKGROUNDS[style]);
        List<Bitmap> photos = new ArrayList<>(mPhotos);
        if (photos.isEmpty()) {
            return;
        }
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        switch (style) {
            case 0:
                drawMagazine(canvas, w, h, photos, fill);
                break;
            case 1:
                drawPrints(canvas, w, h, photos, fill);
                break;
            case 2:
                drawFilm(canvas, w, h, photos, fill);
                break;
            default:
                drawGrid(canvas, w, h, photos);
                break;
        }
    }

    private void drawMagazine(Canvas canvas, int w, int h, List<Bitmap> photos, Paint fill) {
        float m = w * 0.06f;
        int rest = photos.size() - 1;
        float bigBottom = rest == 0 ? h - m : h * 0.62f;
        drawPhoto(canvas, photos.get(0), new RectF(m, m, w - m, bigBottom));
        if (rest == 0) {
            return;
        }
        // a white rule between the large photo and the row
        fill.setColor(Color.WHITE);
        canvas.drawRect(m, bigBottom + m / 2 - 2, w - m, bigBottom + m / 2 + 2, fill);
        float cell = (w - m * (rest + 1)) / rest;
        for (int i = 0; i < rest; i++) {
            float left = m + i * (cell + m);
            drawPhoto(canvas, photos.get(i + 1), new RectF(left, bigBottom + m, left + cell, h - m));
        }
    }

    private void drawPrints(Canvas canvas, int w, int h, List<Bitmap> photos, Paint fill) {
        int n = photos.size();
        int columns = (int) Math.ceil(Math.sqrt(n));
        int rows = (n + columns - 1) / columns;
        float cellW = (float) w / columns;
        float cellH = (float) h / rows;
        for (int i = 0; i < n; i++) {
            float cx = (i % columns + 0.5f) * cellW;
            float cy = (i / columns + 0.5f) * cellH;
            // a print fills 80% of its cell; its frame is wider at the bottom
            float printW = Math.min(cellW, cellH * 0.85f) * 0.8f;
            float printH = printW / 0.85f;
            float border = printW * 0.06f;
            canvas.save();
            canvas.rotate(i % 2 == 0 ? -5 : 5, cx, cy);
            RectF print = new RectF(cx - printW / 2, cy - printH / 2, cx + printW / 2, cy + printH / 2);
            fill.setColor(Color.WHITE);
            canvas.drawRect(print, fill);
            drawPhoto(canvas, photos.get(i), new RectF(print.left + border, print.top + border,
                    print.right - border, print.bottom - border * 4));
            canvas.restore();
        }
    }

    private void drawFilm(Canvas canvas, int w, int h, List<Bitmap> photos, Paint fill) {
        int n = photos.size();
        float side = w * 0.14f;
        float gap = h * 0.02f;
        float frameH = (h - gap * (n + 1)) / n;
        for (int i = 0; i < n; i++) {
            float top = gap + i * (frameH + gap);
            drawPhoto(canvas, photos.get(i), new RectF(side, top, w - side, top + frameH));
        }
        // sprocket holes down both edges
        fill.setColor(Color.parseColor("#E8E8E8"));
        float hole = side * 0.35f;
        for (float y = hole * 1.5f; y + hole < h - hole; y += hole * 2) {
            float leftX = (side - hole) / 2;
            canvas.drawRoundRect(new RectF(leftX, y, leftX + hole, y + hole), hole / 4, hole / 4, fill);
            float rightX = w - side + (side - hole) / 2;
            canvas.drawRoundRect(new RectF(rightX, y, rightX + hole, y + hole), hole / 4, hole / 4, fill);
        }
    }

    private void drawGrid(Canvas canvas, int w, int h, List<Bitmap> photos) {
        int n = photos.size();
        int columns = n <= 2 ? 1 : 2;
        int rows = (n + columns - 1) / columns;
        float m = w * 0.05f;
        float cellW = (w - m * (columns + 1)) / columns;
        float cellH = (h - m * (rows + 1)) / rows;
        for (int i = 0; i < n; i++) {
            float left = m + (i % columns) * (cellW + m);
            float top = m + (i / columns) * (cellH + m);
            drawPhoto(canvas, photos.get(i), new RectF(left, top, left + cellW, top + cellH));
        }
    }

    /** The middle of the photo with the shape of target, filling it. */
    private void drawPhoto(Canvas canvas, Bitmap photo, RectF target) {
        float scale = Math.max(target.width() / photo.getWidth(), target.height() / photo.getHeight());
        int cw = Math.round(target.width() / scale);
        int ch = Math.round(target.height() / scale);
        int left = (photo.getWidth() - cw) / 2;
        int top = (photo.getHeight() - ch) / 2;
        canvas.drawBitmap(photo, new Rect(left, top, left + cw, top + ch), target, mPhotoPaint);
    }
}
