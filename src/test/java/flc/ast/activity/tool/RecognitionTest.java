/*
 * Robolectric tests for the camera recognition flows. setUp writes an 800×600 orange PNG and puts
 * its path in the camera.image system property, which tearDown clears. shoot() drives ShotActivity
 * by taking a picture, waiting for it to show, accepting it, and then waiting for the caller's
 * condition. recognise() opens the tool tab of HomeActivity, taps one entry, shoots, and builds
 * the result screen from the intent that follows, waiting for its picture. The tests check the
 * crop size and the text the plant, animal, ID-card and bank-card results show and copy.
 */
package flc.ast.activity.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.camera.kit.id.TakePicCallback;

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
import java.util.function.BooleanSupplier;

import flc.ast.HomeActivity;
import flc.ast.Ui;
import flc.ast.fragment.ToolFragment;

import gzry.qxxt.tpxtl.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecognitionTest {
    /**
     * Set by mCallback when the shot list is delivered. It stays null until then, which is what
     * the first test waits on.
     */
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
        // The property holds for the whole test, and tearDown clears it so it does not leak into
        // later test classes.
        System.setProperty("camera.image", file.getPath());
    }

    @After
    public void tearDown() {
        System.clearProperty("camera.image");
    }

    /** Takes one picture on the shot screen that the last start opened, accepts it and waits till done. */
    private ShotActivity shoot(BooleanSupplier done) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ShotActivity shot = Robolectric.buildActivity(ShotActivity.class, intent).setup().get();
        Ui.tap(shot.findViewById(R.id.ivTake));
        // Accept is tapped only once ivPic is visible, that is, once the taken picture is on
        // screen.
        Ui.waitFor(() -> shot.findViewById(R.id.ivPic).getVisibility() == View.VISIBLE);
        Ui.tap(shot.findViewById(R.id.ivRight));
        Ui.waitFor(done);
        return shot;
    }

    /** Taps entry position of the tool page, shoots, and opens the result screen the answer starts. */
    private <T extends Activity> T recognise(int position, Class<T> screen) {
        Application app = RuntimeEnvironment.getApplication();
        // All three permissions are granted up front, so the tool flow runs without permission
        // requests.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Ui.tap(home.findViewById(R.id.tvTabTool));
        RecyclerView funcs = null;
        // The tool page is found among the fragments after the tab tap. If it is missing, funcs
        // stays null and tapRow fails.
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof ToolFragment) {
                funcs = page.requireView().findViewById(R.id.rvFunc);
            }
        }
        Ui.tapRow(funcs, position);
        Intent[] result = {null};
        // peekNextStartedActivity leaves the intent queued and returns the first screen started
        // after the shot. That screen must be the expected result class.
        shoot(() -> (result[0] = shadowOf(app).peekNextStartedActivity()) != null);
        assertEquals(screen.getName(), result[0].getComponent().getClassName());
        T shown = Robolectric.buildActivity(screen, result[0]).setup().get();
        ImageView picture = shown.findViewById(R.id.ivImg);
        Ui.waitFor(() -> picture.getDrawable() != null);
        return shown;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps copy and gives what went on the clipboard. */
    private static String copy(Activity screen) {
        Ui.tap(screen.findViewById(R.id.ivCopy));
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Keeps the delivered list in mShots; it is passed to ShotCameraFactory by the crop test.
     */
    private final TakePicCallback mCallback = bitmaps -> mShots = bitmaps;

    @Test
    public void aShotIsCroppedToTheReferenceFrame() {
        ShotCameraFactory.takeIdCardN(RuntimeEnvironment.getApplication(), mCallback);
        ShotActivity shot = shoot(() -> mShots != null);
        View frame = shot.findViewById(R.id.ivRefer);
        View pic = shot.findViewById(R.id.ivPic);
        assertEquals(1, mShots.size());
        // The expected width is the frame's width mapped from preview pixels to the 800-pixel
        // source. For a 400-pixel-wide preview and a 300-pixel frame, that is 600, within 2.
        assertEquals(Math.round(frame.getWidth() * 800f / pic.getWidth()), mShots.get(0).getWidth(), 2);
        assertEquals(Math.round(frame.getHeight() * 600f / pic.getHeight()), mShots.get(0).getHeight(), 2);
        assertEquals(230, Color.red(mShots.get(0).getPixel(1, 1)), 8);
        // The shot screen finishes itself after it delivers the picture.
        assertTrue(shot.isFinishing());
    }

    @Test
    public void plantAndAnimalShotsShowTheServiceAnswerBesideThePicture() {
        String[] kinds = {"植物", "动物"};
        // Entries 1 and 2 are plant and animal; kinds[position - 1] must appear in that result's
        // description.
        for (int position = 1; position <= 2; position++) {
            PlantAndAnimRecResultActivity result = recognise(position, PlantAndAnimRecResultActivity.class);
            assertEquals("识别替身服务", text(result, R.id.tvName));
            assertTrue(text(result, R.id.tvDesc).contains(kinds[position - 1]));
        }
    }

    @Test
    public void anIdCardShotShowsItsFieldsAndCopiesTheLabelledLines() {
        IdResultActivity result = recognise(3, IdResultActivity.class);
        assertEquals("替身服务未识别", text(result, R.id.tvName));
        assertEquals("替身服务未识别", text(result, R.id.tvIdNumber));
        // The validity field stays empty for this answer.
        assertEquals("", text(result, R.id.tvIndate));
        String copied = copy(result);
        assertTrue(copied, copied.startsWith(result.getString(R.string.name_text) + "替身服务未识别\n"));
        // The copied text starts with the labelled name line and has six lines in all.
        assertEquals(6, copied.split("\n").length);
    }

    @Test
    public void aBankCardShotShowsTheBankAndNumberAndCopiesThem() {
        BankResultActivity result = recognise(4, BankResultActivity.class);
        assertEquals("识别替身服务", text(result, R.id.tvBankName));
        // The copy holds exactly two labelled lines: bank name, then card number.
        assertEquals(result.getString(R.string.bank_name_text) + "识别替身服务\n"
                + result.getString(R.string.card_num_text) + "替身服务未识别", copy(result));
    }
}
