package com.valtaza.photomovie.record;

import android.content.Context;
import android.os.Handler;

import com.valtaza.photomovie.PhotoMovie;
import com.valtaza.photomovie.filter.MovieFilter;
import com.valtaza.photomovie.model.PhotoData;
import com.valtaza.photomovie.render.GLSurfaceMovieRenderer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Records a renderer's photo movie to an MP4 file with Debian's ffmpeg, run as a process on a
 * background thread: each photo fitted into the output size for PhotoMovie.PHOTO_MS, the movie's
 * transition between photos, the renderer's filter over the whole, and the music (repeated as
 * needed) for the movie's length. Progress is counted in frames; the finish is told on the main
 * thread.
 */
public class GLMovieRecorder {
    private final Handler mMainHandler;
    private int mWidth;
    private int mHeight;
    private int mBitRate;
    private int mFps;
    private int mIntraFreq;
    private String mOutputPath;
    private GLSurfaceMovieRenderer mRenderer;
    private String mMusicPath;

    public GLMovieRecorder(Context context) {
        mMainHandler = new Handler(context.getMainLooper());
    }

    /**
     * The size of the movie (odd sizes lose a pixel: the encoder needs even ones), its bit rate, frame
     * rate, seconds between key frames and file.
     */
    public void configOutput(int width, int height, int bitRate, int fps, int intraFreq, String outputPath) {
        mWidth = width / 2 * 2;
        mHeight = height / 2 * 2;
        mBitRate = bitRate;
        mFps = fps;
        mIntraFreq = intraFreq;
        mOutputPath = outputPath;
    }

    public void setDataSource(GLSurfaceMovieRenderer renderer) {
        mRenderer = renderer;
    }

    /** A sound file to play under the movie. */
    public void setMusic(String musicPath) {
        mMusicPath = musicPath;
    }

    public void startRecord(OnRecordListener listener) {
        List<String> command = command();
        int frames = mRenderer.getPhotoMovie().getDuration() * mFps / 1000;
        new Thread(() -> {
            boolean success = run(command, frames, listener);
            mMainHandler.post(() -> listener.onRecordFinish(success));
        }).start();
    }

    private List<String> command() {
        PhotoMovie movie = mRenderer.getPhotoMovie();
        List<PhotoData> photos = movie.getPhotoSource().getPhotoDataList();
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-hide_banner", "-nostdin", "-y", "-v", "error"));
        StringBuilder graph = new StringBuilder();
        for (int i = 0; i < photos.size(); i++) {
            // every photo but the last lasts on through the transition into the next one
            int ms = PhotoMovie.PHOTO_MS + (i < photos.size() - 1 ? PhotoMovie.TRANSITION_MS : 0);
            command.addAll(Arrays.asList("-loop", "1", "-framerate", String.valueOf(mFps), "-t", seconds(ms),
                    "-i", photos.get(i).getPath()));
            graph.append(String.format(Locale.ROOT, "[%d:v]scale=%d:%d:force_original_aspect_ratio=decrease,"
                            + "pad=%d:%d:(ow-iw)/2:(oh-ih)/2,setsar=1,fps=%d,format=yuv420p[p%d];",
                    i, mWidth, mHeight, mWidth, mHeight, mFps, i));
        }
        String last = "p0";
        for (int i = 1; i < photos.size(); i++) {
            graph.append(String.format(Locale.ROOT, "[%s][p%d]xfade=transition=%s:duration=%s:offset=%s[x%d];",
                    last, i, movie.getTransition(), seconds(PhotoMovie.TRANSITION_MS),
                    seconds(i * PhotoMovie.PHOTO_MS), i));
            last = "x" + i;
        }
        graph.append('[').append(last).append(']');
        MovieFilter filter = mRenderer.getMovieFilter();
        if (filter != null) {
            graph.append(filter.getFfmpegFilter()).append(',');
        }
        graph.append("format=yuv420p[v]");
        if (mMusicPath != null) {
            command.addAll(Arrays.asList("-stream_loop", "-1", "-i", mMusicPath));
        }
        command.addAll(Arrays.asList("-filter_complex", graph.toString(), "-map", "[v]"));
        if (mMusicPath != null) {
            command.addAll(Arrays.asList("-map", photos.size() + ":a", "-c:a", "aac"));
        }
        command.addAll(Arrays.asList("-t", seconds(movie.getDuration()), "-c:v", "libx264",
                "-b:v", String.valueOf(mBitRate), "-r", String.valueOf(mFps), "-g", String.valueOf(mFps * mIntraFreq),
                "-pix_fmt", "yuv420p", "-progress", "pipe:1", "-nostats", mOutputPath));
        return command;
    }

    /** Runs ffmpeg, telling the frames it has written; true when it ends well with the file written. */
    private static boolean run(List<String> command, int frames, OnRecordListener listener) {
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith("frame=")) {
                        listener.onRecordProgress(Integer.parseInt(line.substring(6).trim()), frames);
                    }
                }
            }
            return process.waitFor() == 0 && new File(command.get(command.size() - 1)).length() > 0;
        } catch (IOException e) {
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    private static String seconds(int ms) {
        return String.format(Locale.ROOT, "%.3f", ms / 1000f);
    }

    public interface OnRecordListener {
        /** current of max frames are written (called on the recording thread). */
        void onRecordProgress(int current, int max);

        /** Called on the main thread. */
        void onRecordFinish(boolean success);
    }
}
