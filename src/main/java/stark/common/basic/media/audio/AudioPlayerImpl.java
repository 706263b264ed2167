/*
 * Wraps one MediaPlayer at a time. play releases the previous player, prepares the new one
 * synchronously, applies the stored speed and pitch and starts it. Each start, pause, resume and
 * completion calls notifyPlayChange, which reports the playing flag and restarts a single
 * main-thread loop. That loop reports position and duration every 200 ms until playback stops.
 * Speed and pitch are remembered, so they carry over to the next file.
 */
package stark.common.basic.media.audio;

import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/**
 * An IAudioPlayer on MediaPlayer: it starts a file at once and reports the play time every 200 ms
 * while playing.
 */
public class AudioPlayerImpl implements IAudioPlayer {
    private static final long UPDATE_MS = 200;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mPlayer;
    private IListener mListener;
    private float mSpeed = 1f;
    private float mPitch = 1f;
    /**
     * Reports once on each run and re-posts itself only while playing, so after a pause or
     * completion the listener gets one last position.
     */
    private final Runnable mUpdate = new Runnable() {
        @Override
        public void run() {
            if (mPlayer != null && mListener != null) {
                mListener.onUpdatePlayTime(mPlayer.getCurrentPosition(), mPlayer.getDuration());
            }
            if (isPlaying()) {
                mHandler.postDelayed(this, UPDATE_MS);
            }
        }
    };

    @Override
    public void play(String path) {
        stop();
        mPlayer = new MediaPlayer();
        mPlayer.setOnCompletionListener(mp -> notifyPlayChange());
        try {
            mPlayer.setDataSource(path);
            mPlayer.prepare();
        } catch (IOException | RuntimeException e) {
            mPlayer.release();
            mPlayer = null;
            return;
        }
        applyParams();
        mPlayer.start();
        notifyPlayChange();
    }

    @Override
    public void setListener(IListener listener) {
        mListener = listener;
        // A new listener gets the current state at once if a player exists.
        notifyPlayChange();
    }

    @Override
    public void seekTo(int ms) {
        if (mPlayer != null) {
            mPlayer.seekTo(ms);
        }
    }

    @Override
    public void resume() {
        if (mPlayer != null && !mPlayer.isPlaying()) {
            mPlayer.start();
            notifyPlayChange();
        }
    }

    @Override
    public void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
            notifyPlayChange();
        }
    }

    @Override
    public void stop() {
        // Ends the update loop and frees the player without notifying the listener.
        mHandler.removeCallbacks(mUpdate);
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public boolean isPlaying() {
        return mPlayer != null && mPlayer.isPlaying();
    }

    @Override
    public void setSpeed(float speed) {
        mSpeed = speed;
        applyParams();
    }

    @Override
    public void setPitch(float pitch) {
        mPitch = pitch;
        applyParams();
    }

    private void applyParams() {
        // When both are at the default 1, nothing is sent to the player.
        if (mPlayer != null && (mSpeed != 1f || mPitch != 1f)) {
            boolean playing = mPlayer.isPlaying();
            mPlayer.setPlaybackParams(new PlaybackParams().setSpeed(mSpeed).setPitch(mPitch));
            // Setting params can start a paused player, so the paused state it had before is
            // restored.
            if (!playing) {
                mPlayer.pause();
            }
        }
    }

    private void notifyPlayChange() {
        if (mListener != null && mPlayer != null) {
            mListener.onPlayChange(isPlaying());
        }
        // Removing before posting keeps just one update loop running, even when changes come in
        // quick succession.
        mHandler.removeCallbacks(mUpdate);
        mHandler.post(mUpdate);
    }
}
