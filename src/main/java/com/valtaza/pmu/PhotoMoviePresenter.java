/*
 * Drives playback and export of the photo movie for a PhotoMovieView. The constructor observes a
 * lifecycle: resume and pause start and pause the player, and destroy releases everything and
 * drops the view. bindView creates the looping player and a texture renderer on the view's GL
 * texture view, and it must come before loadPhotos, which builds a PhotoSource and a movie of the
 * current type and prepares it. setMovieType rebuilds the movie from the same source. recordMovie
 * renders a fresh movie of that source through a surface renderer into a recorder at the view's
 * size.
 */
package com.valtaza.pmu;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.TextureView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.UriUtils;
import com.valtaza.photomovie.PhotoMovie;
import com.valtaza.photomovie.PhotoMovieFactory;
import com.valtaza.photomovie.PhotoMoviePlayer;
import com.valtaza.photomovie.model.PhotoData;
import com.valtaza.photomovie.model.PhotoSource;
import com.valtaza.photomovie.model.SimplePhotoData;
import com.valtaza.photomovie.record.GLMovieRecorder;
import com.valtaza.photomovie.render.GLSurfaceMovieRenderer;
import com.valtaza.photomovie.render.GLTextureMovieRender;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.WorkPathUtil;

public class PhotoMoviePresenter {

    public Context context;
    public GLSurfaceMovieRenderer renderer;
    public PhotoMoviePlayer player;
    /**
     * The PhotoSource of the current movie is reused when the type changes and when recording.
     */
    public PhotoMovie photoMovie;

    /**
     * The transition used by the first loadPhotos and by every rebuild until setMovieType changes
     * it.
     */
    public PhotoMovieFactory.PhotoMovieType movieType = PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS;
    /**
     * Cleared on ON_DESTROY; the listeners check it for null before calling it.
     */
    public PhotoMovieView view;
    /**
     * Kept so that recordMovie can give the recorder a music path of its own.
     */
    public Uri musicUri;

    public PhotoMoviePresenter(@NonNull Context context, @NonNull LifecycleOwner lifecycleOwner) {
        this.context = context;
        lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                switch (event) {
                    case ON_RESUME:
                        if (player != null) {
                            player.start();
                        }
                        break;
                    case ON_PAUSE:
                        if (player != null) {
                            player.pause();
                        }
                        break;
                    case ON_DESTROY:
                        release();
                        view = null;
                        break;
                }
            }
        });
    }

    public void bindView(@NonNull PhotoMovieView view) {
        this.view = view;
        player = new PhotoMoviePlayer(context.getApplicationContext());
        player.setLoop(true);
        player.setMovieListener(new PlayerMovieListener(this));
        player.setOnPreparedListener(new PreparedListener(this));
        renderer = new GLTextureMovieRender(this.view.getGLTextureView());
        player.setMovieRenderer(renderer);
    }

    /**
     * The renderer is released before the player is destroyed. Nulling both makes setMovieType,
     * setMusicUri and recordMovie return early afterwards.
     */
    public void release() {
        if (photoMovie != null) {
            photoMovie = null;
        }
        if (renderer != null) {
            renderer.release();
            renderer = null;
        }
        if (player != null) {
            player.destroy();
            player = null;
        }
    }

    public void loadPhotos(List<String> paths) {
        if (paths == null || paths.size() == 0) {
            return;
        }
        List<PhotoData> photoDataList = new ArrayList<>();
        for (String photoPath : paths) {
            photoDataList.add(new SimplePhotoData(context, photoPath, 2));
        }
        PhotoSource photoSource = new PhotoSource(photoDataList);
        // The movie is built with the current movieType, so a type chosen before loading still
        // applies.
        photoMovie = PhotoMovieFactory.generatePhotoMovie(photoSource, movieType);
        player.setDataSource(photoMovie);
        player.prepare();
    }

    public void setMovieType(@NonNull PhotoMovieFactory.PhotoMovieType type) {
        // The type is saved before the null check, so it holds even when there is nothing to
        // rebuild yet.
        movieType = type;
        if (player == null || photoMovie == null) {
            return;
        }
        // Playback stops before the data source is swapped and prepared again, and the prepared
        // listener restarts it.
        player.stop();
        photoMovie = PhotoMovieFactory.generatePhotoMovie(photoMovie.getPhotoSource(), movieType);
        player.setDataSource(photoMovie);
        player.prepare();
    }

    public void setMusicUri(@NonNull Uri uri) {
        musicUri = uri;
        if (player != null) {
            player.setMusic(context, uri);
        }
    }

    public void recordMovie(SaveCallback callback) {
        if (player == null) {
            Log.e("PhotoMoviePresenter", "The mMoviePlayer is null.");
            return;
        }
        // Pausing comes before the movie check, so a missing movie leaves the player paused and
        // the callback is never called.
        player.pause();
        if (photoMovie == null) {
            Log.e("PhotoMoviePresenter", "The mPhotoMovie is null.");
            return;
        }
        String outputPath = WorkPathUtil.generateVideoFilePath(null);
        GLMovieRecorder recorder = new GLMovieRecorder(context);
        TextureView playGlView = view.getGLTextureView();
        int width = playGlView.getWidth();
        int height = playGlView.getHeight();
        // Larger outputs (over 1.5 million pixels) get the higher bit rate
        int bitRate = 8000000;
        int area = width * height;
        if (area <= 1500000) {
            bitRate = 4000000;
        }
        int fps = 30;
        int intraFreq = 1;
        recorder.configOutput(width, height, bitRate, fps, intraFreq, outputPath);
        // The recording renderer gets its own movie built from the same source and type, apart
        // from the instance the player uses.
        GLSurfaceMovieRenderer tempRenderer = new GLSurfaceMovieRenderer(renderer);
        PhotoMovie newPhotoMovie = PhotoMovieFactory.generatePhotoMovie(photoMovie.getPhotoSource(),
                movieType);
        tempRenderer.setPhotoMovie(newPhotoMovie);
        recorder.setDataSource(tempRenderer);
        String musicPath = null;
        if (musicUri != null) {
            String uriStr = musicUri.toString();
            // URIs starting with "http" are passed as strings, and others are turned into a file
            // path. If that gives no file, the recording goes ahead without music.
            if (!uriStr.startsWith("http")) {
                File musicFile = UriUtils.uri2File(musicUri);
                if (musicFile != null) {
                    musicPath = musicFile.getAbsolutePath();
                }
            } else {
                musicPath = uriStr;
            }
            if (musicPath != null) {
                recorder.setMusic(musicPath);
            }
        }
        // onStart runs on the calling thread before recording begins; progress and the end result
        // come through RecordListener.
        callback.onStart();
        recorder.startRecord(new RecordListener(this, callback, outputPath));
    }

    public interface SaveCallback {
        void onStart();

        @MainThread
        void onProgress(int progress);

        @MainThread
        void onEnd(boolean success, String outputPath);
    }

}
