/*
 * Shows a looping slideshow built from a list of photo paths, and lets the user change its
 * transition, filter and music and export it as a video. newInstance stores the paths in the
 * arguments. initView creates a presenter tied to the view lifecycle, binds this fragment as the
 * PhotoMovieView that supplies the GL texture view, and then loads the photos. Bottom-menu taps
 * slide in panels inflated from view stubs, and their selections go back to the presenter or its
 * renderer. save records through the presenter, shows progress, then opens VideoPlayerActivity for
 * a result that is passed on to the host activity.
 */
package com.valtaza.pmu;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valtaza.photomovie.PhotoMovieFactory;
import com.valtaza.photomovie.PhotoMoviePlayer;
import com.valtaza.photomovie.render.GLMovieRenderer;
import com.valtaza.photomovie.render.GLTextureView;
import com.valtaza.pmu.bean.FilterItem;
import com.valtaza.pmu.bean.FilterType;
import com.valtaza.pmu.bean.TransferItem;
import com.valtaza.pmu.databinding.FragmentPmuPhotoMovieBinding;
import com.valtaza.pmu.view.MovieBottomView;
import com.valtaza.pmu.view.MovieFilterView;
import com.valtaza.pmu.view.MovieTransferView;
import com.valtaza.video.player.VideoPlayerActivity;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.ViewUtil;

public class PhotoMovieFragment extends BaseNoModelFragment<FragmentPmuPhotoMovieBinding> implements PhotoMovieView, MovieBottomView.Callback {

    /**
     * Request codes that onActivityResult tells apart: audio picking uses REQ_MUSIC and the
     * saved-video player uses REQ_SAVE_RET.
     */
    public static final int REQ_MUSIC = 1;
    public static final int REQ_SAVE_RET = 2;

    /**
     * Owns the player and renderer; it is null between onDestroyView and the next initView.
     */
    public PhotoMoviePresenter mMoviePresenter;
    /**
     * Both panels stay null until their first menu click inflates them, so every use outside the
     * click handlers checks for null.
     */
    public MovieTransferView mTransferView;
    public MovieFilterView mFilterView;

    /**
     * The list is stored under "path", the key initView reads back; a null or empty list reaches
     * loadPhotos, which returns without preparing anything.
     */
    public static PhotoMovieFragment newInstance(ArrayList<String> photoPaths) {
        PhotoMovieFragment fragment = new PhotoMovieFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("path", photoPaths);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_pmu_photo_movie;
    }

    @Override
    public void initView() {
        // onDestroyView clears the presenter, so a recreated view gets a new presenter. That
        // presenter's lifecycle observer is registered on the view's lifecycle, so the presenter is
        // released with the view.
        if (mMoviePresenter == null) {
            mMoviePresenter = new PhotoMoviePresenter(getContext(), getViewLifecycleOwner());
        }
        // bindView has to run before loadPhotos, because loadPhotos hands its movie to the player
        // that bindView creates.
        mMoviePresenter.bindView(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            ArrayList<String> photoPaths = arguments.getStringArrayList("path");
            mMoviePresenter.loadPhotos(photoPaths);
        }
        // Routes the menu's transfer, music and filter taps to the Callback methods below.
        mDataBinding.bottomMenu.movieBottomView.setCallback(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter's player and renderer are released by its own ON_DESTROY observer, not
        // here. The panels belong to this view, so a recreated view inflates its own.
        mMoviePresenter = null;
        mTransferView = null;
        mFilterView = null;
    }

    @Override
    public void initData() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.container);
    }

    /**
     * These are not Fragment callbacks, so they only act when the host calls them. The filter
     * panel is checked first and only one panel closes per press; true means the press was used to
     * close a panel, and false leaves it to the caller's default handling.
     */
    public boolean onBackPressed() {
        if (mFilterView != null && mFilterView.getVisibility() == View.VISIBLE) {
            mFilterView.hide();
            mDataBinding.bottomMenu.movieBottomView.setVisibility(View.VISIBLE);
            return true;
        }
        if (mTransferView != null && mTransferView.getVisibility() == View.VISIBLE) {
            mTransferView.hide();
            mDataBinding.bottomMenu.movieBottomView.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    /**
     * Acts only on ACTION_DOWN with raw screen coordinates: a press outside a visible panel hides
     * it, shows the menu again and is consumed, while presses inside a panel and every other
     * action return false.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (mFilterView != null && mFilterView.getVisibility() == View.VISIBLE && !ViewUtil.isLocateInView(mFilterView, ev.getRawX(), ev.getRawY())) {
                mFilterView.hide();
                mDataBinding.bottomMenu.movieBottomView.setVisibility(View.VISIBLE);
                return true;
            }
            if (mTransferView != null && mTransferView.getVisibility() == View.VISIBLE && !ViewUtil.isLocateInView(mTransferView, ev.getRawX(), ev.getRawY())) {
                mTransferView.hide();
                mDataBinding.bottomMenu.movieBottomView.setVisibility(View.VISIBLE);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onTransferClick() {
        if (mTransferView == null) {
            // The null check makes sure the stub is inflated only once, since a ViewStub can be
            // inflated a single time.
            mTransferView = (MovieTransferView) mDataBinding.transferViewStub.getViewStub().inflate();
            // Seven entries, each pairing a label with the PhotoMovieType that applyTransfer
            // passes to the presenter.
            ArrayList<TransferItem> list = new ArrayList<>();
            list.add(new TransferItem(R.drawable.ic_pmu_movie_transfer, "左右", PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS));
            list.add(new TransferItem(R.drawable.ic_pmu_movie_transfer, "上下", PhotoMovieFactory.PhotoMovieType.VERTICAL_TRANS));
            list.add(new TransferItem(R.drawable.ic_pmu_movie_transfer, "叠加", PhotoMovieFactory.PhotoMovieType.GRADIENT));
            list.add(new TransferItem(R.drawable.ic_pmu_movie_transfer, "窗口", PhotoMovieFactory.PhotoMovieType.WINDOW));
            list.add(new TransferItem(R.drawable.ic_pmu_movie_transfer, "渐变", PhotoMovieFactory.PhotoMovieType.THAW));
            list.add(new TransferItem(R.drawable.ic_pmu_movie_transfer, "缩放", PhotoMovieFactory.PhotoMovieType.SCALE));
            list.add(new TransferItem(R.drawable.ic_pmu_movie_transfer, "转换", PhotoMovieFactory.PhotoMovieType.SCALE_TRANS));
            mTransferView.setItemList(list);
            mTransferView.setVisibility(View.GONE);
            mTransferView.setTransferCallback(item -> applyTransfer(item));
        }
        // The menu stays hidden while a panel is open, and only onBackPressed or
        // dispatchTouchEvent shows it again.
        mDataBinding.bottomMenu.movieBottomView.setVisibility(View.GONE);
        MovieTransferView transferView = mTransferView;
        // The panel starts shifted down by the bottom menu height and fully transparent, then
        // animates over 400 ms to its laid-out position at full alpha; setListener(null) clears
        // any listener left on this view's reused animator.
        transferView.setTranslationY(transferView.getResources().getDimensionPixelSize(R.dimen.pmu_movie_bottom_menu_height));
        transferView.setAlpha(0f);
        transferView.setVisibility(View.VISIBLE);
        transferView.animate().setDuration(400).alpha(1f).translationY(0f).setListener(null).start();
    }

    @Override
    public void onMusicClick() {
        // The picked audio comes back in onActivityResult under REQ_MUSIC.
        IntentUtil.pickAudio(this, REQ_MUSIC);
    }

    @Override
    public void onFilterClick() {
        if (mFilterView == null) {
            mFilterView = (MovieFilterView) mDataBinding.filterViewStub.getViewStub().inflate();
            ArrayList<FilterItem> list = new ArrayList<>();
            // Ten filters; applyFilter builds the chosen one through initFilter and gives it
            // straight to the renderer.
            list.add(new FilterItem(R.drawable.ic_pmu_filter_default, "原始", FilterType.NONE));
            list.add(new FilterItem(R.drawable.ic_pmu_filter_gray, "黑白", FilterType.GRAY));
            list.add(new FilterItem(R.drawable.ic_pmu_filter_snow, "下雪", FilterType.SNOW));
            list.add(new FilterItem(R.drawable.ic_pmu_filter_kuwahara, "水彩", FilterType.KUWAHARA));
            list.add(new FilterItem(R.drawable.ic_pmu_filter_l1, "复古", FilterType.LUT1));
            list.add(new FilterItem(R.drawable.ic_pmu_filter_l2, "油墨", FilterType.LUT2));
            list.add(new FilterItem(R.drawable.ic_pmu_filter_cameo, "石雕", FilterType.CAMEO));
            list.add(new FilterItem(R.drawable.ic_pmu_filter_l3, "浓烈", FilterType.LUT3));
            list.add(new FilterItem(R.drawable.ic_pmu_filter_l5, "淡雅", FilterType.LUT5));
            list.add(new FilterItem(R.drawable.ic_pmu_filter_l4, "减色", FilterType.LUT4));
            mFilterView.setItemList(list);
            mFilterView.setVisibility(View.GONE);
            mFilterView.setFilterCallback(item -> applyFilter(item));
        }
        mDataBinding.bottomMenu.movieBottomView.setVisibility(View.GONE);
        MovieFilterView filterView = mFilterView;
        filterView.setTranslationY(filterView.getResources().getDimensionPixelSize(R.dimen.pmu_movie_bottom_menu_height));
        filterView.setAlpha(0f);
        filterView.setVisibility(View.VISIBLE);
        filterView.animate().setDuration(400).alpha(1f).translationY(0f).setListener(null).start();
    }

    /**
     * recordMovie pauses playback before it records. If the player or movie is missing it returns
     * without calling back, so no dialog appears. Progress is shown as a percent string in the
     * dialog. On success the video opens with needDelVideo set, and its result arrives under
     * REQ_SAVE_RET.
     */
    public void save() {
        mMoviePresenter.recordMovie(new PhotoMoviePresenter.SaveCallback() {
            @Override
            public void onStart() {
                showDialog("0%");
            }

            @Override
            public void onProgress(int progress) {
                showDialog(progress + "%");
            }

            @Override
            public void onEnd(boolean success, String path) {
                dismissDialog();
                if (success) {
                    VideoPlayerActivity.UiConfig uiConfig = new VideoPlayerActivity.UiConfig();
                    uiConfig.needDelVideo = true;
                    VideoPlayerActivity.startForRet(PhotoMovieFragment.this, path, uiConfig, PhotoMovieFragment.REQ_SAVE_RET);
                } else {
                    // The presenter is gone, and its player released, if the view was destroyed
                    // while recording.
                    PhotoMoviePlayer moviePlayer = mMoviePresenter == null ? null : mMoviePresenter.player;
                    if (moviePlayer != null) {
                        // Resumes the preview that recordMovie paused.
                        moviePlayer.start();
                    }
                }
            }
        });
    }

    /**
     * These PhotoMovieView callbacks are posted to the UI thread by PreparedListener. Each
     * prepare, including those from a transition change, shows the loading dialog until it
     * succeeds or fails.
     */
    @Override
    public void onPreparedError() {
        dismissDialog();
    }

    @Override
    public void onPreparingPhoto(float rangeOfOne) {
        // The progress fraction is ignored, and a fixed loading text is shown instead.
        showDialog(getString(R.string.pmu_loading_pic));
    }

    @Override
    public void onPreparedPhoto(int width, int height) {
        dismissDialog();
    }

    @NonNull
    @Override
    public GLTextureView getGLTextureView() {
        // bindView wraps this view in the playback renderer, and recordMovie uses its current
        // pixel size as the output size.
        return mDataBinding.glTextureView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled pick, is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_MUSIC) {
                Uri uri = data.getData();
                if (uri != null) {
                    setMusic(uri);
                }
            } else if (requestCode == REQ_SAVE_RET) {
                // Passes the player activity's result data to the host activity and closes it.
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        }
    }

    /**
     * A null URI returns before the dialog appears. The doBackground step hands the URI to the
     * presenter and emits true. accept then calls setMovieType with the unchanged type, which
     * stops, rebuilds and re-prepares the movie, and then dismisses the dialog.
     */
    public void setMusic(Uri musicUri) {
        if (musicUri == null) {
            return;
        }
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                mMoviePresenter.setMusicUri(musicUri);
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean aBoolean) {
                mMoviePresenter.setMovieType(mMoviePresenter.movieType);
                dismissDialog();
            }
        });
    }

    /**
     * Applies the filter directly to the live renderer without rebuilding the movie, and does
     * nothing for a null item or after the renderer is released.
     */
    private void applyFilter(FilterItem item) {
        if (item != null) {
            GLMovieRenderer renderer = mMoviePresenter.renderer;
            if (renderer != null) {
                renderer.setMovieFilter(item.initFilter());
            }
        }
    }

    /**
     * The presenter stores the type even when no movie is loaded yet, so a later rebuild uses it.
     */
    private void applyTransfer(TransferItem item) {
        mMoviePresenter.setMovieType(item.type);
    }
}
