/*
 * Tests the music photo-album maker and its movie editor page. pictures writes PNGs under DCIM,
 * open starts MusicAlbumActivity with them and waits for its loading dialog to close, and the
 * tests switch the transition, filter and music panels through their tabs and rows. Saving ends in
 * a VideoPreviewActivity intent whose file is measured with ffprobe, which must be on the PATH,
 * and with TestMedia.codec. Other tests read the presenter's movie type and filter through
 * reflection. The last two check that the editor page lets go of its player with its view and that
 * the picker refuses a single picture.
 */
package flc.ast.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;
import com.blankj.utilcode.util.PathUtils;
import com.valtaza.photomovie.PhotoMovieFactory.PhotoMovieType;
import com.valtaza.photomovie.filter.MovieFilter;
import com.valtaza.pmu.PhotoMovieFragment;
import com.valtaza.pmu.PhotoMoviePresenter;
import com.valtaza.pmu.bean.FilterItem;
import com.valtaza.pmu.bean.FilterType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import flc.ast.TestMedia;
import flc.ast.Ui;
import flc.ast.activity.ChooseAlbumActivity;
import flc.ast.activity.VideoPreviewActivity;

import gzry.qxxt.tpxtl.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MusicAlbumTest {

    /** count PNG pictures of different colours and sizes under external storage's DCIM folder. */
    private static ArrayList<String> pictures(int count) throws IOException {
        // count can be at most three, one per colour. Widths grow by 40, giving 160, 200 and 240
        // by 120 pixels, so each picture differs in both size and colour.
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Bitmap picture = Bitmap.createBitmap(160 + 40 * i, 120, Bitmap.Config.ARGB_8888);
            picture.eraseColor(colors[i]);
            File file = new File(Environment.getExternalStorageDirectory(), "DCIM/photo" + i + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
        }
        return paths;
    }

    /** Opens the screen as MusicAlbumActivity.start asks, and waits until its photos are loaded. */
    private static MusicAlbumActivity open(ArrayList<String> paths) {
        Application app = RuntimeEnvironment.getApplication();
        MusicAlbumActivity.start(app, paths);
        Intent intent = shadowOf(app).getNextStartedActivity();
        MusicAlbumActivity album = Robolectric.buildActivity(MusicAlbumActivity.class, intent).setup().get();
        // Loading is done once a dialog has been shown and closed again.
        Ui.waitFor(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        return album;
    }

    private static PhotoMoviePresenter presenter(MusicAlbumActivity album) {
        // The presenter is read from the private field mMoviePresenter, so renaming that field
        // breaks these tests.
        return ReflectionHelpers.getField(album, "mMoviePresenter");
    }

    /** Taps a panel's tab and lets its list lay out. */
    private static void showPanel(MusicAlbumActivity album, int tab) {
        Ui.tap(album.findViewById(tab));
        // One second of main looper time lets the panel show and its list lay out.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static void tapRow(MusicAlbumActivity album, int list, int position) {
        RecyclerView rows = album.findViewById(list);
        // Scrolling first and then idling binds the row, so it has a view to tap.
        rows.scrollToPosition(position);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Ui.tapRow(rows, position);
    }

    /** Saves, waits for the preview of the movie in the work folder and returns its path. */
    private static String save(MusicAlbumActivity album) {
        // While waiting, started intents other than the preview are skipped.
        Ui.tap(album.findViewById(R.id.ivSave));
        Intent[] preview = {null};
        Ui.waitFor(() -> {
            Intent started = shadowOf(album).getNextStartedActivity();
            if (started != null && started.getComponent().getClassName().equals(VideoPreviewActivity.class.getName())) {
                preview[0] = started;
            }
            return preview[0] != null;
        });
        String path = preview[0].getStringExtra("path");
        // The movie must be saved under MyWork in the app's external-first files folder.
        assertTrue(path, path.startsWith(PathUtils.getFilesPathExternalFirst() + "/MyWork/"));
        return path;
    }

    /** The length of the file's video stream in seconds, as ffprobe reads it. */
    private static double videoLength(String path) throws IOException, InterruptedException {
        // Asks ffprobe for only the first video stream's duration, as a bare CSV value, with
        // errors merged into the same output.
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
                "-show_entries", "stream=duration", "-of", "csv=p=0", path).redirectErrorStream(true).start();
        // The \A delimiter makes next() return the whole output at once. Empty output becomes "",
        // and parseDouble then throws NumberFormatException.
        Scanner scanner = new Scanner(process.getInputStream()).useDelimiter("\\A");
        String out = scanner.hasNext() ? scanner.next().trim() : "";
        process.waitFor();
        return Double.parseDouble(out);
    }

    @Test
    public void threePicturesWithTransitionFilterAndMusicMakeANineSecondMovieWithSound() throws Exception {
        MusicAlbumActivity album = open(pictures(3));
        showPanel(album, R.id.ivTransfer);
        // Transition row 4, filter row 1 and music row 2 are chosen before saving; choosing music
        // shows a dialog that the test waits out.
        tapRow(album, R.id.rvTransfer, 4);
        showPanel(album, R.id.ivFilter);
        tapRow(album, R.id.rvFilter, 1);
        showPanel(album, R.id.ivMusic);
        tapRow(album, R.id.rvMusic, 2);
        Ui.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        String movie = save(album);
        // Three pictures give 9.0 seconds within 0.1, which is 3 seconds per picture, and the
        // sound track is AAC.
        assertEquals(9.0, videoLength(movie), 0.1);
        assertEquals("aac", TestMedia.codec(movie));
    }

    @Test
    public void withNoMusicTheMovieOfTwoPicturesHasNoSound() throws Exception {
        MusicAlbumActivity album = open(pictures(2));
        showPanel(album, R.id.ivMusic);
        // Music row 0 leaves the movie without sound, so codec reads empty. Two pictures last 6.0
        // seconds, the same 3 seconds per picture.
        tapRow(album, R.id.rvMusic, 0);
        Ui.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        String movie = save(album);
        assertEquals(6.0, videoLength(movie), 0.1);
        assertEquals("", TestMedia.codec(movie));
    }

    @Test
    public void eachTransitionRowAppliesItsMovieType() throws Exception {
        MusicAlbumActivity album = open(pictures(2));
        // Transition row i must set types[i] and the transition name transitions[i]. Before any
        // tap, the presenter already holds SCALE_TRANS, which is row 0's type.
        PhotoMovieType[] types = {PhotoMovieType.SCALE_TRANS, PhotoMovieType.WINDOW, PhotoMovieType.GRADIENT,
                PhotoMovieType.VERTICAL_TRANS, PhotoMovieType.HORIZONTAL_TRANS};
        String[] transitions = {"squeezeh", "vertopen", "fade", "slideup", "slideleft"};
        assertEquals(types[0], presenter(album).movieType);
        showPanel(album, R.id.ivTransfer);
        for (int i = 0; i < types.length; i++) {
            tapRow(album, R.id.rvTransfer, i);
            assertEquals(types[i], presenter(album).movieType);
            assertEquals(transitions[i], presenter(album).photoMovie.getTransition());
        }
    }

    @Test
    public void eachFilterRowAppliesItsFilter() throws Exception {
        MusicAlbumActivity album = open(pictures(2));
        // Filter row i must apply the filter that a FilterItem of types[i] builds, compared by its
        // FFmpeg filter string, with null for NONE.
        FilterType[] types = {FilterType.NONE, FilterType.GRAY, FilterType.SNOW, FilterType.KUWAHARA, FilterType.LUT1,
                FilterType.LUT2, FilterType.CAMEO, FilterType.LUT3, FilterType.LUT5, FilterType.LUT4};
        Set<String> filters = new HashSet<>();
        showPanel(album, R.id.ivFilter);
        for (int i = 0; i < types.length; i++) {
            tapRow(album, R.id.rvFilter, i);
            MovieFilter applied = presenter(album).renderer.getMovieFilter();
            MovieFilter expected = new FilterItem(0, "", types[i]).initFilter();
            String graph = applied == null ? null : applied.getFfmpegFilter();
            assertEquals(expected == null ? null : expected.getFfmpegFilter(), graph);
            filters.add(graph);
        }
        assertNull(new FilterItem(0, "", FilterType.NONE).initFilter());
        // Ten rows yield ten different graphs, counting NONE's null, so no two rows share a
        // filter.
        assertEquals(10, filters.size());
    }

    @Test
    public void theMovieEditorPageLetsGoOfItsPlayerAndPanelsWithItsView() throws Exception {
        // The page runs in a bare FragmentActivity, given a picture path where no file exists.
        FragmentManager pages = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        String gone = new File(Environment.getExternalStorageDirectory(), "DCIM/gone.png").getPath();
        PhotoMovieFragment page = PhotoMovieFragment.newInstance(new ArrayList<>(Collections.singletonList(gone)));
        pages.beginTransaction().add(android.R.id.content, page).commitNow();
        PhotoMoviePresenter first = page.mMoviePresenter;
        // Both panels are opened before the view goes, so the test can check they can be shown
        // again afterwards.
        page.onTransferClick();
        page.onFilterClick();
        // saving a movie of a picture that is gone fails; the answer comes after another page covers this one
        page.save();
        // Replacing the page on the back stack destroys its view but keeps the fragment, and the
        // first presenter must then have dropped its player.
        pages.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        pages.executePendingTransactions();
        assertNull(first.player);
        // Five seconds of idling, 20 ms at a time, lets the failed save's reply arrive while the
        // page has no view.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // Back on the page, both panels open again and must be attached to the window.
        pages.popBackStackImmediate();
        page.onTransferClick();
        page.onFilterClick();
        assertTrue(page.mTransferView.isAttachedToWindow());
        assertTrue(page.mFilterView.isAttachedToWindow());
    }

    @Test
    public void thePickerRefusesASlideshowOfOnePicture() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        pictures(1);
        // The picker is opened with type, mode and count extras; with one picture on disk its list
        // holds a single row.
        Intent intent = new Intent().putExtra("type", false).putExtra("mode", 11).putExtra("count", 9);
        ChooseAlbumActivity picker = Robolectric.buildActivity(ChooseAlbumActivity.class, intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.rvAlbum);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 1);
        Ui.tapRow(list, 0);
        Ui.tap(picker.findViewById(R.id.tvConfirm));
        // Confirming a single picture only shows the least_choose_two_pic_tips toast and starts
        // nothing.
        assertEquals(picker.getString(R.string.least_choose_two_pic_tips), Ui.toast());
        assertNull(shadowOf(picker).getNextStartedActivity());
    }
}
