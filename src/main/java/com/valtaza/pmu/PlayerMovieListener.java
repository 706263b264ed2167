package com.valtaza.pmu;

import com.blankj.utilcode.util.ThreadUtils;
import com.valtaza.photomovie.PhotoMoviePlayer;

/**
 * Tells the presenter's view, on the main thread, when playback fails (the music stops). The view is
 * checked there, because the presenter clears it on destroy.
 */
public class PlayerMovieListener implements PhotoMoviePlayer.MovieListener {
    public final PhotoMoviePresenter presenter;

    public PlayerMovieListener(PhotoMoviePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onMovieError(PhotoMoviePlayer player) {
        ThreadUtils.runOnUiThread(() -> {
            if (presenter.view != null) {
                presenter.view.onPreparedError();
            }
        });
    }
}
