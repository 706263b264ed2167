/*
 * Turns the image paths passed in the "path" extra into a music slideshow video that is rendered
 * on a GLTextureView through a PhotoMoviePresenter. Three horizontal lists let the user pick a
 * filter, a transition type and a background track, and the toolbar icons switch which list is
 * shown. initView creates the presenter, lists and adapters, and initData fills them and sets the
 * first music, transition and photos on the presenter, so initData needs initView to have run
 * first. Item clicks update the selection flags and then push the choice to the presenter or its
 * renderer, and saving records the movie and moves it into MyWork.
 */
package flc.ast.activity.other;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.photomovie.PhotoMovieFactory;
import com.valtaza.photomovie.render.GLMovieRenderer;
import com.valtaza.photomovie.render.GLTextureView;
import com.valtaza.pmu.PhotoMovieView;
import com.valtaza.pmu.PhotoMoviePresenter;
import com.valtaza.pmu.bean.FilterItem;
import com.valtaza.pmu.bean.FilterType;

import flc.ast.BaseAc;
import flc.ast.activity.VideoPreviewActivity;
import flc.ast.adapter.MusicAdapter1;
import flc.ast.adapter.MusicFilterAdapter;
import flc.ast.adapter.TransitionAdapter;
import flc.ast.bean.MusicBean2;
import flc.ast.bean.TransitionBean;
import flc.ast.databinding.ActivityMusicAlbumBinding;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.RxUtil;

public class MusicAlbumActivity extends BaseAc<ActivityMusicAlbumBinding> implements PhotoMovieView {
    /**
     * Created once in initView and bound to this activity, which receives its photo-preparation
     * callbacks; released in onDestroy.
     */
    private PhotoMoviePresenter mMoviePresenter;
    /**
     * Index of the selected entry in mTransitionBeanList; the click handler clears this entry's
     * flag before setting the new one.
     */
    private int mTransitionPosition;
    /**
     * Index of the selected filter; getFilterData marks this entry selected, so it must be a valid
     * index into the ten filters.
     */
    private int mFilterPosition = 0;
    private List<FilterItem> mFilterBeanList;

    private TransitionAdapter mTransitionAdapter;
    private List<TransitionBean> mTransitionBeanList;

    private MusicFilterAdapter mFilterAdapter;

    private MusicAdapter1 mMusicAdapter;

    private List<MusicBean2> mMusicBeanList;

    /**
     * Paths read from the launching intent; onDestroy sets this to null.
     */
    private List<String> mSelectPictureLists;

    /**
     * Copy of mSelectPictureLists that is handed to loadPhotos, so it is not the list onDestroy
     * nulls.
     */
    private List<String> mPathList;

    /**
     * Index of the selected music entry, used both to build the track Uri and to move the selected
     * flag.
     */
    private int sMusicPosition;


    public static void start(Context context, List<String> path) {
        Intent intent = IntentUtil.getIntent(context,MusicAlbumActivity.class);
        // The list is cast to ArrayList for putStringArrayListExtra, so callers must pass an
        // ArrayList or the cast throws ClassCastException.
        intent.putStringArrayListExtra("path", (ArrayList<String>) path);
        context.startActivity(intent);
    }
    @NonNull
    @Override
    public GLTextureView getGLTextureView() {
        return mDataBinding.glTextureView;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_music_album;
    }

    @Override
    public void initData() {
        // All three lists are filled before the presenter is set up, because the music Uri and
        // movie type below are read from them.
        getFilterData();
        getMusicData();
        getTransferData();
        //加载首个音乐
        Uri uri = Uri.parse(new StringBuilder("android.resource://")
                .append(getPackageName()).append("/")
                .append(mMusicAdapter.getItem(sMusicPosition).rawId).toString());
        mMoviePresenter.setMusicUri(uri);
        mMoviePresenter.setMovieType(mTransitionBeanList.get(mTransitionPosition).type);

        mMoviePresenter.loadPhotos(mPathList);
        // The filter tab starts highlighted, which matches filterRv being the list shown first.
        mDataBinding.ivFilter.setSelected(true);
    }

    @Override
    public void initView() {
        getStatusBarDark(false);
        //初始化
        sMusicPosition = 0;
        mTransitionPosition = 0;
        mSelectPictureLists=getIntent().getStringArrayListExtra("path");
        if(mMoviePresenter == null) {
            mMoviePresenter = new PhotoMoviePresenter(mContext, this);
        }
        mMoviePresenter.bindView(this);

        mPathList = new ArrayList<>();
        // An intent without the "path" extra makes this loop throw, because the list would be
        // null.
        for (String path : mSelectPictureLists) {
            mPathList.add(path);
        }

        mTransitionBeanList = new ArrayList<>();
        mFilterBeanList = new ArrayList<>();
        mMusicBeanList = new ArrayList<>();

        //动画类型
        mTransitionAdapter = new TransitionAdapter();
        //视频滤镜
        mFilterAdapter = new MusicFilterAdapter();
        //视频背景音乐选择
        mMusicAdapter = new MusicAdapter1();

        mDataBinding.filterRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mDataBinding.filterRv.setAdapter(mFilterAdapter);

        mDataBinding.musicRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mDataBinding.musicRv.setAdapter(mMusicAdapter);

        mDataBinding.transferRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mDataBinding.transferRv.setAdapter(mTransitionAdapter);

        // The activity is the item listener for all three adapters, and onItemClickCallback tells
        // them apart by adapter type.
        mTransitionAdapter.setOnItemClickListener(this);
        mFilterAdapter.setOnItemClickListener(this);
        mMusicAdapter.setOnItemClickListener(this);

        mDataBinding.ivFilter.setOnClickListener(this);
        mDataBinding.ivMusic.setOnClickListener(this);
        mDataBinding.ivTransfer.setOnClickListener(this);
        mDataBinding.backText.setOnClickListener(this);

        mDataBinding.ivFilter.setOnClickListener(this);
        mDataBinding.ivTransfer.setOnClickListener(this);
        mDataBinding.ivMusic.setOnClickListener(this);
        mDataBinding.saveImage.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        // Fast repeated taps are ignored before any branch runs.
        if (FastClickUtil.isFastClick()){
            return;
        }
        switch (v.getId()){
            case R.id.tvBack:
                onBackPressed();
                break;
            case R.id.ivFilter:
                // Each tab first clears all three highlights and hides all three lists, then shows
                // only its own list and title.
                clearSelector();
                mDataBinding.titleText.setText(getString(R.string.filter_text));
                mDataBinding.ivFilter.setSelected(true);
                mDataBinding.filterRv.setVisibility(View.VISIBLE);
                break;
            case R.id.ivTransfer:
                clearSelector();
                mDataBinding.titleText.setText(getString(R.string.cartoon_text));
                mDataBinding.ivTransfer.setSelected(true);
                mDataBinding.transferRv.setVisibility(View.VISIBLE);
                break;

            case R.id.ivMusic:
                clearSelector();
                mDataBinding.titleText.setText(getString(R.string.music_text));
                mDataBinding.ivMusic.setSelected(true);
                mDataBinding.musicRv.setVisibility(View.VISIBLE);
                break;

            default:
                super.onClick(v);
                break;
        }
    }
    @Override
    public void onClickCallback(View v) {
        if (v.getId()  == R.id.ivSave){
            // recordMovie reports through this callback: onStart opens the dialog, onProgress
            // updates its text with the percentage, and onEnd closes it and either moves and
            // previews the file or shows a failure toast.
            mMoviePresenter.recordMovie(new PhotoMoviePresenter.SaveCallback() {
                @Override
                public void onStart() {
                    showDialog(getString(R.string.music_video_made_text));
                }

                @Override
                public void onEnd(boolean isSuccess, String outputPath) {
                    dismissDialog();
                    if (isSuccess) {
                        // The recorded file is moved under "/MyWork/", and the preview opens it
                        // there.
                        String outputPath2 = PathUtils.getFilesPathExternalFirst() + "/MyWork/" + FileUtils.getFileName(outputPath);
                        FileUtils.move(outputPath, outputPath2);
                        VideoPreviewActivity.start(mContext, outputPath2);
                    } else {
                        ToastUtils.showShort(R.string.error_music_save_failure);
                    }
                }

                @Override
                public void onProgress(int progress) {
                    // Example: a progress of 40 shows the made_music_video_text string followed by
                    // "40%".
                    showDialog(getString(R.string.made_music_video_text) + progress + "%");
                }
            });
        }
    }
    /**
     * Resets every tab to unselected and hides every list, so the caller decides which single
     * panel becomes visible.
     */
    private void clearSelector() {
        mDataBinding.ivMusic.setSelected(false);
        mDataBinding.ivFilter.setSelected(false);
        mDataBinding.ivTransfer.setSelected(false);
        mDataBinding.musicRv.setVisibility(View.GONE);
        mDataBinding.filterRv.setVisibility(View.GONE);
        mDataBinding.transferRv.setVisibility(View.GONE);
    }

    private void getFilterData() {
        // Clearing first keeps the list at exactly ten filters if this runs again.
        mFilterBeanList.clear();
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_default, getString(R.string.filter_1), FilterType.NONE));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_gray, getString(R.string.filter_2), FilterType.GRAY));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_snow, getString(R.string.filter_3), FilterType.SNOW));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_kuwahara, getString(R.string.filter_4), FilterType.KUWAHARA));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_l1, getString(R.string.filter_5), FilterType.LUT1));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_l2, getString(R.string.filter_6), FilterType.LUT2));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_cameo, getString(R.string.filter_7), FilterType.CAMEO));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_l3, getString(R.string.filter_8), FilterType.LUT3));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_l5, getString(R.string.filter_9), FilterType.LUT5));
        mFilterBeanList.add(new FilterItem(R.drawable.ic_pmu_filter_l4, getString(R.string.filter_10), FilterType.LUT4));
        // The entry at mFilterPosition is marked selected before the list is handed to the
        // adapter.
        mFilterBeanList.get(mFilterPosition).setSelected(true);
        mFilterAdapter.setList(mFilterBeanList);
    }

    //初始化音乐选择
    private void getMusicData() {
        mMusicBeanList.clear();
        // The first track has rawId 0 and is built already selected, while the other nine
        // reference raw music resources.
        mMusicBeanList.add(new MusicBean2(0, R.drawable.aayy10, getString(R.string.music_1), true));
        mMusicBeanList.add(new MusicBean2(R.raw.music1, R.drawable.aayy1, getString(R.string.music_2), false));
        mMusicBeanList.add(new MusicBean2(R.raw.music2, R.drawable.aayy2, getString(R.string.music_3), false));
        mMusicBeanList.add(new MusicBean2(R.raw.music3, R.drawable.aayy3, getString(R.string.music_4), false));
        mMusicBeanList.add(new MusicBean2(R.raw.music4, R.drawable.aayy4, getString(R.string.music_5), false));
        mMusicBeanList.add(new MusicBean2(R.raw.music5, R.drawable.aayy5, getString(R.string.music_6), false));
        mMusicBeanList.add(new MusicBean2(R.raw.music6, R.drawable.aayy6, getString(R.string.music_7), false));
        mMusicBeanList.add(new MusicBean2(R.raw.music7, R.drawable.aayy7, getString(R.string.music_8), false));
        mMusicBeanList.add(new MusicBean2(R.raw.music8, R.drawable.aayy8, getString(R.string.music_9), false));
        mMusicBeanList.add(new MusicBean2(R.raw.music9, R.drawable.aayy9, getString(R.string.music_10), false));
        // Marks the entry at sMusicPosition selected as well; with the index at 0 this is the same
        // entry as the first one.
        mMusicBeanList.get(sMusicPosition).selected = true;
        mMusicAdapter.setList(mMusicBeanList);
    }

    //动画效果的选择初始化
    private void getTransferData() {
        mTransitionBeanList.clear();
        // Five transition types; SCALE_TRANS is built as selected, matching mTransitionPosition
        // starting at 0.
        mTransitionBeanList.add(new TransitionBean(R.drawable.change_selector, getString(R.string.transfer_1), PhotoMovieFactory.PhotoMovieType.SCALE_TRANS, true));
        mTransitionBeanList.add(new TransitionBean(R.drawable.window_selector, getString(R.string.transfer_2), PhotoMovieFactory.PhotoMovieType.WINDOW, false));
        mTransitionBeanList.add(new TransitionBean(R.drawable.over_lay_selector, getString(R.string.transfer_3), PhotoMovieFactory.PhotoMovieType.GRADIENT, false));
        mTransitionBeanList.add(new TransitionBean(R.drawable.up_low_selector, getString(R.string.transfer_4), PhotoMovieFactory.PhotoMovieType.VERTICAL_TRANS, false));
        mTransitionBeanList.add(new TransitionBean(R.drawable.left_right_selector, getString(R.string.transfer_5), PhotoMovieFactory.PhotoMovieType.HORIZONTAL_TRANS, false));
        mTransitionBeanList.get(mTransitionPosition).selected = true;
        mTransitionAdapter.setList(mTransitionBeanList);
    }
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Every branch moves the selected flag from the old index to the clicked one, stores the
        // new index and refreshes the adapter before applying the choice.
        if (adapter instanceof TransitionAdapter) {
            mTransitionAdapter.getItem(mTransitionPosition).selected = false;
            mTransitionAdapter.getItem(position).selected = true;
            mTransitionPosition = position;
            mTransitionAdapter.notifyDataSetChanged();
            // The new transition takes effect right away through setMovieType.
            mMoviePresenter.setMovieType(mTransitionAdapter.getItem(position).type);

        } else if (adapter instanceof MusicFilterAdapter) {
            mFilterAdapter.getItem(mFilterPosition).setSelected(false);
            mFilterAdapter.getItem(position).setSelected(true);
            mFilterPosition = position;
            mFilterAdapter.notifyDataSetChanged();
            //修改滤镜
            FilterItem item = mFilterAdapter.getItem(position);
            if (item != null) {
                // If the presenter has no renderer yet, only the list selection changes and the
                // filter is not applied.
                GLMovieRenderer renderer = mMoviePresenter.renderer;
                if (renderer != null) {
                    renderer.setMovieFilter(item.initFilter());
                }
            }

        }else {
            // The else branch covers MusicAdapter1, the only remaining adapter with this listener.
            mMusicAdapter.getItem(sMusicPosition).selected = false;
            mMusicAdapter.getItem(position).selected = true;
            sMusicPosition = position;
            mMusicAdapter.notifyDataSetChanged();
            //修改音乐
            Uri uri = Uri.parse(new StringBuilder("android.resource://")
                    .append(getPackageName())
                    .append("/")
                    .append(mMusicAdapter.getItem(position).rawId).toString());
            setMusic(uri);

        }
    }
    @Override
    public void onPreparedError() {
        // Preparation failed, so a toast is shown and any loading dialog is closed.
        ToastUtils.showShort(R.string.error_music_hint);
        dismissDialog();
    }

    @Override
    public void onPreparedPhoto(int width, int height) {
        dismissDialog();
    }

    @Override
    public void onPreparingPhoto(float progress) {
        // progress is multiplied by 100 and rounded, so 0.456 shows as 46%.
        showDialog(getString(R.string.loadding_pic) + Math.round(progress * 100) + "%");
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released only if it was created; the path list is cleared in the same
        // step.
        if (mMoviePresenter != null) {
            mMoviePresenter.release();
            mSelectPictureLists = null;
        }
    }
    public void setMusic(Uri uri) {
        // A null Uri returns before the dialog is shown, so no loading state is left open.
        if (uri == null) return;
        showDialog(getString(R.string.loading));
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                // setMusicUri is called inside doBackground, and accept runs after it emits true.
                mMoviePresenter.setMusicUri(uri);
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean b) {
                // After the track changes, the presenter's current movie type is applied again
                // before the dialog is closed.
                mMoviePresenter.setMovieType(mMoviePresenter.movieType);
                dismissDialog();
            }
        });
    }
}
