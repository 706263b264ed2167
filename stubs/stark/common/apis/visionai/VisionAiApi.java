package stark.common.apis.visionai;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import java.io.InputStream;

import stark.common.apis.visionai.base.EmotionEditType;
import stark.common.apis.visionai.base.ImgStyleType;
import stark.common.base.ResultCallback;

/**
 * Stand-in for the maker's cloud vision AI: no picture is sent anywhere and no effect is made. Each
 * call answers on the main thread with the picture itself, a band across it reading that it comes
 * from the stand-in unchanged, and a message saying the same (or, if the picture can't be read, no
 * picture and a message saying so).
 */
public class VisionAiApi {
    private static final int MAX_SIDE = 1280;

    public void ageGeneration(Activity activity, Uri uri, Integer age, ResultCallback callback) {
        answer(activity, uri, "年龄变化", callback);
    }

    public void facePretty(Activity activity, Uri uri, ResultCallback callback) {
        answer(activity, uri, "人像美颜", callback);
    }

    public void eyeClose2Open(Activity activity, Uri uri, ResultCallback callback) {
        answer(activity, uri, "闭眼变睁眼", callback);
    }

    public void f3DGameCartoon(Activity activity, Uri uri, ResultCallback callback) {
        answer(activity, uri, "3D卡通", callback);
    }

    public void repairOldPhoto(Activity activity, Uri uri, ResultCallback callback) {
        answer(activity, uri, "老照片修复", callback);
    }

    public void emotionEdit(Activity activity, Uri uri, EmotionEditType type, ResultCallback callback) {
        answer(activity, uri, "表情编辑", callback);
    }

    public void imgStyleConversion(Activity activity, Uri uri, ImgStyleType type, ResultCallback callback) {
        answer(activity, uri, "风格转换", callback);
    }

    public void enhancePhoto(Activity activity, Uri uri, ResultCallback callback) {
        answer(activity, uri, "画质增强", callback);
    }

    private static void answer(Activity activity, Uri uri, String effect, ResultCallback callback) {
        new Thread(() -> {
            Bitmap picture = marked(activity, uri);
            activity.runOnUiThread(() -> {
                if (picture == null) {
                    callback.onResult(false, "视觉AI替身服务：读不到图片，未做" + effect, null);
                } else {
                    callback.onResult(true, "视觉AI替身服务：未做" + effect + "，原图返回", picture);
                }
            });
        }).start();
    }

    /** The picture with a band reading that it comes from the stand-in unchanged; null if unreadable. */
    private static Bitmap marked(Activity activity, Uri uri) {
        Bitmap picture;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            picture = BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return null;
        }
        if (picture == null) {
            return null;
        }
        int longest = Math.max(picture.getWidth(), picture.getHeight());
        if (longest > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longest;
            picture = Bitmap.createScaledBitmap(picture, Math.round(picture.getWidth() * scale),
                    Math.round(picture.getHeight() * scale), true);
        }
        Bitmap out = picture.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        float band = out.getHeight() / 10f;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(170, 0, 0, 0));
        canvas.drawRect(0, out.getHeight() - band, out.getWidth(), out.getHeight(), paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(band * 0.5f);
        canvas.drawText("视觉AI替身：原图未处理", band * 0.3f, out.getHeight() - band * 0.3f, paint);
        return out;
    }
}
