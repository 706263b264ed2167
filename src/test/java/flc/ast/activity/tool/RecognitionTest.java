package flc.ast.activity.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.valtaza.camera.kit.id.ShotCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import flc.ast.Ui;

import gzry.qxxt.tpxtl.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecognitionTest {
    private List<Bitmap> mShots;

    /** The camera stand-in's picture: 800×600, orange. */
    @Before
    public void setUp() throws IOException {
        Bitmap picture = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        new Canvas(picture).drawColor(Color.rgb(230, 120, 20));
        File file = new File(Environment.getExternalStorageDirectory(), "camera.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("camera.image", file.getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("camera.image");
    }

    /** Takes one picture on the shot screen that the factory call opens, and accepts it. */
    private ShotActivity shoot() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShotActivity shot = Robolectric.buildActivity(ShotActivity.class, intent).setup().get();
        Ui.tap(shot.findViewById(R.id.ivTake));
        Ui.waitFor(() -> shot.findViewById(R.id.ivPic).getVisibility() == View.VISIBLE);
        Ui.tap(shot.findViewById(R.id.ivRight));
        Ui.waitFor(() -> mShots != null);
        return shot;
    }

    private final ShotCallback mCallback = bitmaps -> mShots = bitmaps;

    @Test
    public void aShotIsCroppedToTheReferenceFrame() {
        ShotCameraFactory.takeIdCardN(RuntimeEnvironment.getApplication(), mCallback);
        ShotActivity shot = shoot();
        View frame = shot.findViewById(R.id.ivRefer);
        View pic = shot.findViewById(R.id.ivPic);
        assertEquals(1, mShots.size());
        assertEquals(Math.round(frame.getWidth() * 800f / pic.getWidth()), mShots.get(0).getWidth(), 2);
        assertEquals(Math.round(frame.getHeight() * 600f / pic.getHeight()), mShots.get(0).getHeight(), 2);
        assertEquals(230, Color.red(mShots.get(0).getPixel(1, 1)), 8);
        assertTrue(shot.isFinishing());
    }
}
