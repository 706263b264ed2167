/*
 * Forwards the player's prepare events to the presenter's view on the UI thread, and checks the
 * view for null each time because ON_DESTROY clears it. When preparation finishes it starts
 * playback first, so each successful prepare, whether from loading or from a type change, resumes
 * the looping preview.
 */
package com.valtaza.pmu;

import com.blankj.utilcode.util.ThreadUtils;
import com.valtaza.photomovie.PhotoMoviePlayer;

public class PreparedListener implements PhotoMoviePlayer.OnPreparedListener {
    public final PhotoMoviePresenter presenter;

    public PreparedListener(PhotoMoviePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onPreparing(PhotoMoviePlayer player, float rangeOfOne) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (presenter.view != null) {
                    presenter.view.onPreparingPhoto(rangeOfOne);
                }
            }
        });
    }

    @Override
    public void onPrepared(PhotoMoviePlayer player, int width, int height) {
        // The start goes through the presenter's current player rather than the callback argument,
        // and runs on whatever thread the player calls this on.
        presenter.player.start();
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (presenter.view != null) {
                    presenter.view.onPreparedPhoto(width, height);
                }
            }
        });
    }

    @Override
    public void onError(PhotoMoviePlayer player) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (presenter.view != null) {
                    presenter.view.onPreparedError();
                }
            }
        });
    }
}
