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
 * Audio is brought to 44.1 kHz stereo before it is joined or mixed. Videos are written in the format
 * their output file's extension names, with ffmpeg's default codecs for it.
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

    /** What changePTS changes: the picture only (the sound is left out), or picture and sound. */
    public enum PTS {
        VIDEO, ALL
    }

    /** Where exec writes its video. */
    public static class OutputOption {
        final String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    /**
     * The video's clip, with its filters and then its pictures drawn over it, in the format the
     * output path's extension names (mp4 when it has none).
     */
    public static void exec(EpVideo video, OutputOption outputOption, OnEditorListener listener) {
        List<String> args = new ArrayList<>();
        if (video.clipStart > 0 || video.clipDuration > 0) {
            args.addAll(Arrays.asList("-ss", String.format(Locale.ROOT, "%.3f", video.clipStart)));
            if (video.clipDuration > 0) {
                args.addAll(Arrays.asList("-t", String.format(Locale.ROOT, "%.3f", video.clipDuration)));
            }
        }
        args.addAll(Arrays.asList("-i", video.path));
        for (EpDraw draw : video.draws) {
            if (draw.animation) {
                args.addAll(Arrays.asList("-ignore_loop", "0"));
            }
            args.addAll(Arrays.asList("-i", draw.picPath));
        }
        if (!video.filters.isEmpty() || !video.draws.isEmpty()) {
            StringBuilder graph = new StringBuilder();
            String last = "[0:v]";
            if (!video.filters.isEmpty()) {
                graph.append(last).append(String.join(",", video.filters)).append("[f]");
                last = "[f]";
            }
            for (int i = 0; i < video.draws.size(); i++) {
                EpDraw draw = video.draws.get(i);
                if (graph.length() > 0) {
                    graph.append(';');
                }
                graph.append('[').append(i + 1).append(":v]scale=").append(Math.max(1, Math.round(draw.width)))
                        .append(':').append(Math.max(1, Math.round(draw.height)));
                if (draw.rotate != 0) {
                    String angle = String.format(Locale.ROOT, "%.5f", Math.toRadians(draw.rotate));
                    graph.append(",rotate=").append(angle).append(":c=none:ow=rotw(").append(angle)
                            .append("):oh=roth(").append(angle).append(')');
                }
                // The picture's centre stays where it is placed, turned or not.
                graph.append("[d").append(i).append("];").append(last).append("[d").append(i).append(']')
                        .append(String.format(Locale.ROOT, "overlay=x=%.1f-w/2:y=%.1f-h/2",
                                draw.x + draw.width / 2, draw.y + draw.height / 2))
                        .append(draw.animation ? ":shortest=1" : "").append("[o").append(i).append(']');
                last = "[o" + i + "]";
            }
            args.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", last, "-map", "0:a?"));
        }
        if (new File(outputOption.outPath).getName().indexOf('.') < 0) {
            // No extension names a format: mp4, as EpMedia's videos are.
            args.addAll(Arrays.asList("-f", "mp4"));
        }
        args.add(outputOption.outPath);
        run(args, video.clipDuration, listener);
    }

    /**
     * The video with the audio file as its music, as long as the video: mixed with the video's own
     * sound at the two volumes (1 leaving a sound as it is, 0 silencing it), or as the only sound
     * when the video has none.
     */
    public static void music(String videoPath, String audioPath, String outPath, float videoVolume, float audioVolume,
                             OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", videoPath, "-i", audioPath, "-map", "0:v", "-c:v", "copy"));
        if (hasAudio(videoPath)) {
            args.addAll(Arrays.asList("-filter_complex", String.format(Locale.ROOT,
                    "[0:a]aresample=44100,volume=%.2f[a0];[1:a]aresample=44100,volume=%.2f[a1];"
                            + "[a0][a1]amix=inputs=2:duration=first[a]", videoVolume, audioVolume), "-map", "[a]"));
        } else {
            args.addAll(Arrays.asList("-map", "1:a", "-af", String.format(Locale.ROOT, "volume=%.2f", audioVolume),
                    "-shortest"));
        }
        args.add(outPath);
        run(args, listener);
    }

    /**
     * The video played times as fast (0.25 to 4; any other rate fails). The sound keeps its pitch:
     * atempo takes 0.5 to 2, so a rate beyond that is made of two steps.
     */
    public static void changePTS(String videoPath, String outPath, float times, PTS pts, OnEditorListener listener) {
        if (times < 0.25f || times > 4f) {
            listener.onFailure();
            return;
        }
        List<String> args = new ArrayList<>(Arrays.asList("-i", videoPath,
                "-filter:v", String.format(Locale.ROOT, "setpts=%.4f*PTS", 1 / times)));
        if (pts == PTS.ALL) {
            String tempo;
            if (times < 0.5f) {
                tempo = String.format(Locale.ROOT, "atempo=0.5,atempo=%.4f", times / 0.5f);
            } else if (times > 2f) {
                tempo = String.format(Locale.ROOT, "atempo=2.0,atempo=%.4f", times / 2f);
            } else {
                tempo = String.format(Locale.ROOT, "atempo=%.4f", times);
            }
            args.addAll(Arrays.asList("-filter:a", tempo));
        } else {
            args.add("-an");
        }
        args.add(outPath);
        run(args, listener);
    }

    private static boolean hasAudio(String path) {
        try {
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "a",
                    "-show_entries", "stream=index", "-of", "csv=p=0", path).redirectErrorStream(true).start();
            StringBuilder out = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    out.append(line);
                }
            }
            return process.waitFor() == 0 && !out.toString().trim().isEmpty();
        } catch (IOException e) {
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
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
        return run(args, 0, listener);
    }

    /** length: the seconds the output lasts, for the progress (0: the longest input's). */
    static boolean run(List<String> args, double length, OnEditorListener listener) {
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
            double total = length;
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    Matcher duration = DURATION.matcher(line);
                    if (length <= 0 && duration.find()) {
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
