package flc.ast;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.view.View;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.IntPredicate;

/** Pictures the tests write (PNGs under external storage's Pictures folder), and what they find in pictures. */
public final class TestPictures {

    /** A one-colour picture. */
    public static String plain(String name, int width, int height, int color) {
        return halves(name, width, height, color, color);
    }

    /** A picture whose left half is one colour and right half another. */
    public static String halves(String name, int width, int height, int left, int right) {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        Paint paint = new Paint();
        paint.setColor(left);
        canvas.drawRect(0, 0, width / 2f, height, paint);
        paint.setColor(right);
        canvas.drawRect(width / 2f, 0, width, height, paint);
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return file.getPath();
    }

    public static Bitmap read(String path) {
        Bitmap picture = BitmapFactory.decodeFile(path);
        if (picture == null) {
            throw new AssertionError("not a picture: " + path);
        }
        return picture;
    }

    /** The view as it draws now. */
    public static Bitmap render(View view) {
        Bitmap picture = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(picture));
        return picture;
    }

    /** How many pixels of the part [left, right) x [top, bottom) of the picture match. */
    public static int count(Bitmap picture, int left, int top, int right, int bottom, IntPredicate match) {
        int width = right - left;
        int[] pixels = new int[width * (bottom - top)];
        picture.getPixels(pixels, 0, width, left, top, width, bottom - top);
        int n = 0;
        for (int pixel : pixels) {
            if (match.test(pixel)) {
                n++;
            }
        }
        return n;
    }

    public static int count(Bitmap picture, IntPredicate match) {
        return count(picture, 0, 0, picture.getWidth(), picture.getHeight(), match);
    }

    /** A colour within 24 of the given one in each channel. */
    public static IntPredicate near(int color) {
        return c -> Math.abs(Color.red(c) - Color.red(color)) <= 24 && Math.abs(Color.green(c) - Color.green(color)) <= 24
                && Math.abs(Color.blue(c) - Color.blue(color)) <= 24 && Color.alpha(c) > 200;
    }

    /** A dark opaque pixel (brightness under 50). */
    public static final IntPredicate DARK = c -> Color.alpha(c) > 200
            && (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000 < 50;

    /** The PNGs in the app's works folder. */
    public static List<File> works() {
        File[] files = new File(PathUtils.getFilesPathExternalFirst(), "MyWork").listFiles((dir, name) -> name.endsWith(".png"));
        return files == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(files));
    }
}
