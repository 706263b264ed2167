package VideoHandle;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for EpMedia's editor (EpMedia is not served): each call runs Debian's ffmpeg as a process,
 * blocks until it ends and then tells the listener; progress comes from ffmpeg's own time report.
 * Audio is brought to 44.1 kHz stereo before it is joined or mixed.
 */
public class EpEditor {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):([\\d.]+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):([\\d.]+)");

    /** The medias one after another. */
    public static void audioConcat(List<? extends EpMedia> medias, String outPath, OnEditorListener listener) {
        StringBuilder filter = new StringBuilder(chains(medias));
        for (int i = 0; i < medias.size(); i++) {
            filter.append("[a").append(i).append(']');
        }
        filter.append("concat=n=").append(medias.size()).append(":v=0:a=1[out]");
        run(inputs(medias, filter.toString(), outPath), listener);
    }

    /** The audios played together, as long as the longest. */
    public static void audioMix(List<EpAudio> audios, String outPath, OnEditorListener listener) {
        StringBuilder filter = new StringBuilder(chains(audios));
        for (int i = 0; i < audios.size(); i++) {
            filter.append("[a").append(i).append(']');
        }
        filter.append("amix=inputs=").append(audios.size()).append(":duration=longest[out]");
        run(inputs(audios, filter.toString(), outPath), listener);
    }

    /** One audio with its clip, tempo and pitch. */
    public static void audioExec(EpAudio audio, String outPath, OnEditorListener listener) {
        audioConcat(Arrays.asList(audio), outPath, listener);
    }

    /** The same audio in the format its new extension names. */
    public static void audioFormatConvert(String inPath, String outPath, OnEditorListener listener) {
        run(new ArrayList<>(Arrays.asList("-i", inPath, "-vn", outPath)), listener);
    }

    /** Runs ffmpeg with the arguments of cmd (split at spaces, "-y" first). */
    public static void execCmd(String cmd, long duration, OnEditorListener listener) {
        run(new ArrayList<>(Arrays.asList(cmd.trim().split("\\s+"))), listener);
    }

    private static String chains(List<? extends EpMedia> medias) {
        StringBuilder filter = new StringBuilder();
        for (int i = 0; i < medias.size(); i++) {
            EpMedia media = medias.get(i);
            filter.append('[').append(i).append(":a]aresample=44100");
            if (media.clipStart > 0 || media.clipDuration > 0) {
                filter.append(String.format(Locale.ROOT, ",atrim=start=%.3f", media.clipStart));
                if (media.clipDuration > 0) {
                    filter.append(String.format(Locale.ROOT, ":duration=%.3f", media.clipDuration));
                }
                filter.append(",asetpts=PTS-STARTPTS");
            }
            if (media instanceof EpAudio) {
                EpAudio audio = (EpAudio) media;
                if (audio.pitch != 1f) {
                    filter.append(String.format(Locale.ROOT, ",asetrate=%.0f,aresample=44100,atempo=%.4f",
                            44100 * audio.pitch, 1 / audio.pitch));
                }
                if (audio.tempo != 1f) {
                    filter.append(String.format(Locale.ROOT, ",atempo=%.4f", audio.tempo));
                }
            }
            filter.append(",aformat=sample_rates=44100:channel_layouts=stereo[a").append(i).append("];");
        }
        return filter.toString();
    }

    private static List<String> inputs(List<? extends EpMedia> medias, String filter, String outPath) {
        List<String> args = new ArrayList<>();
        for (EpMedia media : medias) {
            args.add("-i");
            args.add(media.path);
        }
        args.addAll(Arrays.asList("-filter_complex", filter, "-map", "[out]", outPath));
        return args;
    }

    static boolean run(List<String> args, OnEditorListener listener) {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-hide_banner", "-nostdin"));
        if (!args.contains("-y")) {
            command.add("-y");
        }
        command.addAll(args);
        File out = new File(args.get(args.size() - 1)).getAbsoluteFile().getParentFile();
        if (out != null) {
            out.mkdirs();
        }
        boolean ok;
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            double total = 0;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    Matcher duration = DURATION.matcher(line);
                    if (duration.find()) {
                        total = Math.max(total, seconds(duration));
                    }
                    Matcher time = TIME.matcher(line);
                    if (time.find() && total > 0 && listener != null) {
                        listener.onProgress((float) Math.min(1, seconds(time) / total));
                    }
                }
            }
            ok = process.waitFor() == 0;
        } catch (IOException e) {
            ok = false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            ok = false;
        }
        if (listener != null) {
            if (ok) {
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
        }
        return ok;
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }
}
