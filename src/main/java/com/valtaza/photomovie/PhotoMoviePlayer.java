package com.valtaza.photomovie;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;

import com.valtaza.photomovie.model.PhotoData;
import com.valtaza.photomovie.render.GLSurfaceMovieRenderer;

import java.io.IOException;
import java.util.List;

/**
 * Plays a photo movie: prepare() reads its photos on a background thread, reporting each, then opens
 * the music; start() and pause() play and pause the music (the picture goes to the renderer, whose
 * on-screen drawing is not rebuilt). Music that can't be opened leaves the movie without music.
 * stop() and destroy() drop a preparation still running, so it reports nothing.
 */
public class PhotoMoviePlayer {
    private final Handler mMainHandler;
    private boolean mLoop;
    private MovieListener mMovieListener;
    private OnPreparedListener mOnPreparedListener;
    private GLSurfaceMovieRenderer mRenderer;
    private PhotoMovie mPhotoMovie;
    private volatile Context mMusicContext;
    private volatile Uri mMusicUri;
    private MediaPlayer mMusic;
    private boolean mPrepared;
    /** Counts preparations; one whose number is no longer this one was dropped. */
    private volatile int mPreparation;

    public PhotoMoviePlayer(Context context) {
        mMainHandler = new Handler(context.getMainLooper());
    }

    /** Whether the music starts over when it ends. */
    public void setLoop(boolean loop) {
        mLoop = loop;
    }

    public void setMovieListener(MovieListener movieListener) {
        mMovieListener = movieListener;
    }

    public void setOnPreparedListener(OnPreparedListener onPreparedListener) {
        mOnPreparedListener = onPreparedListener;
    }

    public void setMovieRenderer(GLSurfaceMovieRenderer renderer) {
        mRenderer = renderer;
        if (mPhotoMovie != null) {
            renderer.setPhotoMovie(mPhotoMovie);
        }
    }

    public void setDataSource(PhotoMovie photoMovie) {
        mPhotoMovie = photoMovie;
        mPrepared = false;
        if (mRenderer != null) {
            mRenderer.setPhotoMovie(photoMovie);
        }
    }

    /** The music of the movie; it is opened by the next prepare(). */
    public void setMusic(Context context, Uri uri) {
        mMusicContext = context;
        mMusicUri = uri;
    }

    public void prepare() {
        int preparation = ++mPreparation;
        OnPreparedListener listener = mOnPreparedListener;
        List<PhotoData> photos = mPhotoMovie.getPhotoSource().getPhotoDataList();
        new Thread(() -> {
            for (int i = 0; i < photos.size(); i++) {
                boolean read = photos.get(i).prepare();
                if (preparation != mPreparation) {
                    return;
                }
                if (!read) {
                    listener.onError(this);
                    return;
                }
                listener.onPreparing(this, (i + 1f) / photos.size());
            }
            mMainHandler.post(() -> {
                if (preparation != mPreparation) {
                    return;
                }
                openMusic();
                mPrepared = true;
                listener.onPrepared(this, photos.get(0).getWidth(), photos.get(0).getHeight());
            });
        }).start();
    }

    private void openMusic() {
        releaseMusic();
        if (mMusicUri == null) {
            return;
        }
        MediaPlayer music = new MediaPlayer();
        try {
            music.setDataSource(mMusicContext, mMusicUri);
            music.setLooping(mLoop);
            music.setOnErrorListener((player, what, extra) -> {
                releaseMusic();
                if (mMovieListener != null) {
                    mMovieListener.onMovieError(this);
                }
                return true;
            });
            music.prepare();
            mMusic = music;
        } catch (IOException | IllegalArgumentException e) {
            // not a sound that can be played: the movie goes on without music
            music.release();
        }
    }

    public void start() {
        if (mPrepared && mMusic != null && !mMusic.isPlaying()) {
            mMusic.start();
        }
    }

    public void pause() {
        if (mMusic != null && mMusic.isPlaying()) {
            mMusic.pause();
        }
    }

    public void stop() {
        mPreparation++;
        mPrepared = false;
        releaseMusic();
    }

    public void destroy() {
        stop();
        mMovieListener = null;
        mOnPreparedListener = null;
        mRenderer = null;
        mPhotoMovie = null;
    }

    private void releaseMusic() {
        if (mMusic != null) {
            mMusic.release();
            mMusic = null;
        }
    }

    /** Preparation of the movie, reported from the thread that reads the photos (onPrepared from the main one). */
    public interface OnPreparedListener {
        void onPreparing(PhotoMoviePlayer player, float rangeOfOne);

        void onPrepared(PhotoMoviePlayer player, int width, int height);

        void onError(PhotoMoviePlayer player);
    }

    /** Playback of the movie. */
    public interface MovieListener {
        /** The music failed while playing; the movie goes on without it. */
        void onMovieError(PhotoMoviePlayer player);
    }
}
