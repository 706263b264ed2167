package flc.ast;

import android.os.Environment;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.util.Scanner;

/** Media files the tests make with ffmpeg, and what ffprobe finds in them. */
public final class TestMedia {

    /** A tone of the given length and pitch under external storage's Music folder, known to the player. */
    public static String tone(String name, int seconds, int hertz) {
        File file = new File(Environment.getExternalStorageDirectory(), "Music/" + name);
        file.getParentFile().mkdirs();
        run("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=" + hertz + ":duration=" + seconds,
                file.getPath());
        playable(file.getPath(), seconds * 1000);
        return file.getPath();
    }

    /** Lets the host's media player open path as a clip of durationMs. */
    public static void playable(String path, int durationMs) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
    }

    public static double duration(String path) {
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).trim());
    }

    public static String codec(String path) {
        return run("ffprobe", "-v", "error", "-select_streams", "a:0", "-show_entries", "stream=codec_name", "-of", "csv=p=0", path).trim();
    }

    private static String run(String... command) {
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            Scanner scanner = new Scanner(process.getInputStream()).useDelimiter("\\A");
            String out = scanner.hasNext() ? scanner.next() : "";
            process.waitFor();
            return out;
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
