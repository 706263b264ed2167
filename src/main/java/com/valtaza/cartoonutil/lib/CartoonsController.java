package com.valtaza.cartoonutil.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Turns the CartoonView's picture into a hand-drawn cartoon on the CPU (the original ran a model no
 * served package has): the colours are smoothed and reduced to a few flat tones, and dark lines are
 * drawn where the brightness changes sharply.
 */
public class CartoonsController extends BaseController {
    /** Tones kept per colour channel. */
    private static final int LEVELS = 5;
    /** Sobel strength (on 0..255 brightness) from which a pixel is drawn as a line. */
    private static final int EDGE_THRESHOLD = 120;
    private static final int LINE_COLOR = Color.rgb(24, 24, 24);

    private Bitmap mResult;

    public CartoonsController(Context context, CartoonView view) {
        super(context, view);
    }

    /** Makes the cartoon off the main thread, shows it in the view and then tells callback. */
    public void applyCartoonsModel(OnAppliedListener callback) {
        Bitmap src = mView.getImageSrc();
        RxUtil.create(new RxUtil.Callback<Bitmap>() {
            @Override
            public void doBackground(ObservableEmitter<Bitmap> emitter) {
                emitter.onNext(cartoon(src));
            }

            @Override
            public void accept(Bitmap result) {
                if (mView == null) {
                    return;
                }
                mResult = result;
                mView.setImageBitmap(result);
                callback.onApplied();
            }
        });
    }

    /**
     * Saves the cartoon, cut to the width-to-height ratio given (about its middle), as a PNG in the
     * works folder and in the album, and tells the user.
     */
    public void save(float ratio, SaveCallback callback) {
        Bitmap result = mResult;
        if (result == null) {
            return;
        }
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                Bitmap picture = cut(result, ratio);
                boolean saved = ImageUtils.save(picture, FileUtil.generateFilePath("/MyWork", ".png"),
                        Bitmap.CompressFormat.PNG);
                ImageUtils.save2Album(picture, Bitmap.CompressFormat.PNG);
                emitter.onNext(saved);
            }

            @Override
            public void accept(Boolean saved) {
                ToastUtils.showShort(saved ? R.string.save_success : R.string.save_failure);
            }
        });
    }

    @Override
    public void release() {
        super.release();
        mResult = null;
    }

    private static Bitmap cut(Bitmap picture, float ratio) {
        int w = picture.getWidth();
        int h = picture.getHeight();
        if (ratio <= 0 || Math.abs(w - h * ratio) < 1) {
            return picture;
        }
        if (w > h * ratio) {
            int cw = Math.round(h * ratio);
            return Bitmap.createBitmap(picture, (w - cw) / 2, 0, cw, h);
        }
        int ch = Math.round(w / ratio);
        return Bitmap.createBitmap(picture, 0, (h - ch) / 2, w, ch);
    }

    /** Smooths, flattens the tones and draws the strong edges as lines. */
    static Bitmap cartoon(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] smooth = blur(pixels, w, h);
        int[] lum = new int[w * h];
        for (int i = 0; i < lum.length; i++) {
            int c = smooth[i];
            lum[i] = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
        }
        int[] out = new int[w * h];
        int step = 255 / (LEVELS - 1);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                if (sobel(lum, w, h, x, y) >= EDGE_THRESHOLD) {
                    out[i] = LINE_COLOR;
                } else {
                    int c = smooth[i];
                    out[i] = Color.rgb(tone(Color.red(c), step), tone(Color.green(c), step), tone(Color.blue(c), step));
                }
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    private static int tone(int channel, int step) {
        return Math.min(255, Math.round(channel / (float) step) * step);
    }

    /** The Sobel gradient strength of the brightness at x, y (edges repeat the border pixels). */
    private static int sobel(int[] lum, int w, int h, int x, int y) {
        int l = Math.max(0, x - 1);
        int r = Math.min(w - 1, x + 1);
        int t = Math.max(0, y - 1);
        int b = Math.min(h - 1, y + 1);
        int gx = lum[t * w + r] + 2 * lum[y * w + r] + lum[b * w + r]
                - lum[t * w + l] - 2 * lum[y * w + l] - lum[b * w + l];
        int gy = lum[b * w + l] + 2 * lum[b * w + x] + lum[b * w + r]
                - lum[t * w + l] - 2 * lum[t * w + x] - lum[t * w + r];
        return (int) Math.sqrt(gx * gx + gy * gy);
    }

    /** A 3x3 box blur of each channel. */
    private static int[] blur(int[] pixels, int w, int h) {
        int[] out = new int[pixels.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int r = 0;
                int g = 0;
                int b = 0;
                int n = 0;
                for (int yy = Math.max(0, y - 1); yy <= Math.min(h - 1, y + 1); yy++) {
                    for (int xx = Math.max(0, x - 1); xx <= Math.min(w - 1, x + 1); xx++) {
                        int c = pixels[yy * w + xx];
                        r += Color.red(c);
                        g += Color.green(c);
                        b += Color.blue(c);
                        n++;
                    }
                }
                out[y * w + x] = Color.rgb(r / n, g / n, b / n);
            }
        }
        return out;
    }
}
