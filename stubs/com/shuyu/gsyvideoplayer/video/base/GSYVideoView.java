package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Stand-in for GSYVideoPlayer's base video view GSYVideoView (GSYVideoPlayer is not served).
 * It plays nothing: like a device's renderer it shows the video's picture at the start position,
 * decoded by Debian's ffmpeg run as a process, fitted into the view, and it keeps the player's state.
 */
public class GSYVideoView extends FrameLayout {
    private static final int CURRENT_STATE_NORMAL = 0;
    private static final int CURRENT_STATE_PLAYING = 2;
    private static final int CURRENT_STATE_PAUSE = 5;
    private static final int CURRENT_STATE_ERROR = 7;

    private final ImageView mRenderView;
    private String mUrl;
    private long mSeekOnStart;
    private int mCurrentState = CURRENT_STATE_NORMAL;
    private int mVideoWidth;
    private int mVideoHeight;

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderView = new ImageView(context);
        mRenderView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mRenderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sets the video to play (cacheWithPlay and title make no difference here). */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        mCurrentState = CURRENT_STATE_NORMAL;
        return true;
    }

    public void setSeekOnStart(long seekOnStartMs) {
        mSeekOnStart = seekOnStartMs;
    }

    /** Starts the video: shows its picture at the start position, or goes to the error state. */
    public void startPlayLogic() {
        Bitmap frame = mUrl == null ? null : frame(mUrl, mSeekOnStart);
        if (frame == null) {
            mCurrentState = CURRENT_STATE_ERROR;
            mVideoWidth = 0;
            mVideoHeight = 0;
            mRenderView.setImageDrawable(null);
            return;
        }
        mVideoWidth = frame.getWidth();
        mVideoHeight = frame.getHeight();
        mRenderView.setImageBitmap(frame);
        mCurrentState = CURRENT_STATE_PLAYING;
    }

    /** Whether a video is started (playing or paused). */
    public boolean isInPlayingState() {
        return mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE;
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mCurrentState = CURRENT_STATE_PAUSE;
        }
    }

    public void release() {
        mCurrentState = CURRENT_STATE_NORMAL;
        mRenderView.setImageDrawable(null);
    }

    /** Nothing plays here, so there is nothing to loop. */
    public void setLooping(boolean looping) {
    }

    public int getCurrentVideoWidth() {
        return mVideoWidth;
    }

    public int getCurrentVideoHeight() {
        return mVideoHeight;
    }

    private static Bitmap frame(String url, long atMs) {
        try {
            Process process = new ProcessBuilder("ffmpeg", "-v", "error", "-nostdin",
                    "-ss", String.format(Locale.ROOT, "%.3f", atMs / 1000f), "-i", url,
                    "-frames:v", "1", "-f", "image2pipe", "-vcodec", "png", "-")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try (InputStream in = process.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    png.write(buffer, 0, n);
                }
            }
            if (process.waitFor() != 0 || png.size() == 0) {
                return null;
            }
            return BitmapFactory.decodeByteArray(png.toByteArray(), 0, png.size());
        } catch (IOException ex) {
            return null;
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
