package com.valtaza.ve.core.epeditor;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;

import android.os.Handler;
import android.os.Looper;

import com.valtaza.ve.core.VideoProcessListener;
import com.valtaza.ve.core.VideoProcessor;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileUtil;

/**
 * Video jobs on EpMedia's editor: each runs off the main thread, writes a new file under
 * /appTmpVideo and tells its listener on the main thread.
 */
public class EpVideoProcessor implements VideoProcessor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The formats convertFormat writes. */
    public List<VideoFormat> getVideoFormats() {
        return Arrays.asList(VideoFormat.values());
    }

    /** The part of the video from startMs to endMs, as an mp4. */
    public void cut(String srcPath, long startMs, long endMs, VideoProcessListener listener) {
        EpVideo video = new EpVideo(srcPath);
        video.clip(startMs / 1000f, (endMs - startMs) / 1000f);
        exec(video, ".mp4", listener);
    }

    /** The video through one ffmpeg video filter, as an mp4. */
    public void filterVideo(String srcPath, String filter, VideoProcessListener listener) {
        EpVideo video = new EpVideo(srcPath);
        video.addFilter(filter);
        exec(video, ".mp4", listener);
    }

    /**
     * The video played speed times as fast (0.25 to 4), as an mp4; withAudio 1: the sound keeps
     * up with the picture, any other value: the result has no sound.
     */
    public void changeSpeed(String srcPath, float speed, int withAudio, VideoProcessListener listener) {
        String outPath = FileUtil.generateFilePath("/appTmpVideo", ".mp4");
        EpEditor.PTS pts = withAudio == 1 ? EpEditor.PTS.ALL : EpEditor.PTS.VIDEO;
        Schedulers.io().scheduleDirect(() -> EpEditor.changePTS(srcPath, outPath, speed, pts, onMain(outPath, listener)));
    }

    /** The same video in another format. */
    public void convertFormat(String srcPath, VideoFormat format, VideoProcessListener listener) {
        exec(new EpVideo(srcPath), format.getSuffix(), listener);
    }

    private static void exec(EpVideo video, String suffix, VideoProcessListener listener) {
        String outPath = FileUtil.generateFilePath("/appTmpVideo", suffix);
        Schedulers.io().scheduleDirect(() ->
                EpEditor.exec(video, new EpEditor.OutputOption(outPath), onMain(outPath, listener)));
    }

    private static OnEditorListener onMain(String outPath, VideoProcessListener listener) {
        return new OnEditorListener() {
            @Override
            public void onSuccess() {
                MAIN.post(() -> listener.onSuccess(outPath));
            }

            @Override
            public void onFailure() {
                MAIN.post(() -> listener.onFailure("ffmpeg could not write " + outPath));
            }

            @Override
            public void onProgress(float progress) {
                MAIN.post(() -> listener.onProgress(Math.round(progress * 100)));
            }
        };
    }
}
