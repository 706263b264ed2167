/*
 * Hosts the video editor: it plays the video at the current working path in a looping player and
 * shows a six-column grid of edit functions. Tapping a grid item swaps in the edit panel and puts
 * that function's fragment into flFragmentContainer. The fragments reach back through the public
 * fields, changeMainPath, getMainPath and showFunc. The mode field chooses which fragment receives
 * apply and back presses. Saving copies the working file into MyWork, opens VideoPreviewActivity
 * on the copy and closes this screen.
 */
package flc.ast.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.valtaza.file.transfer.ActivityLauncher;
import com.valtaza.imgedit.view.StickerView;
import com.valtaza.imgedit.view.TextStickerView;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoFuncAdapter;
import flc.ast.bean.VideoFuncBean;
import flc.ast.databinding.ActivityVideoEditBinding;
import flc.ast.dialog.ProgressDialog;
import flc.ast.fragment.video.BaseEditVideoFragment;
import flc.ast.fragment.video.VideoFilterFragment;
import flc.ast.fragment.video.VideoMusicFragment;
import flc.ast.fragment.video.VideoSpeedFragment;
import flc.ast.fragment.video.VideoStickerFragment;
import flc.ast.fragment.video.VideoTailorFragment;
import flc.ast.fragment.video.VideoTextFragment;

import gzry.qxxt.tpxtl.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VideoEditActivity extends BaseAc<ActivityVideoEditBinding> implements View.OnClickListener, VideoAllCallBack {

    /**
     * Consecutive codes from 0 (no edit panel) to 6 (text). clickApply and onBackPressed switch on
     * these values, so a new tool needs a new code and a case in both.
     */
    public static final int MODE_NONE = 0;
    public static final int MODE_TAILOR = MODE_NONE + 1;
    public static final int MODE_FILTER = MODE_TAILOR + 1;
    public static final int MODE_MUSIC = MODE_FILTER + 1;
    public static final int MODE_SPEED = MODE_MUSIC + 1;
    public static final int MODE_STICKER = MODE_SPEED + 1;
    public static final int MODE_TEXT = MODE_STICKER + 1;


    /**
     * This class only reads this field; it starts at MODE_NONE, where apply does nothing and back
     * leaves the activity. Any other value routes apply and back to the matching fragment, so that
     * fragment must already exist.
     */
    public int mode = MODE_NONE;
    public String mPlayVideo = "";
    public StandardGSYVideoPlayer mVideoView;
    public StickerView mStickerView;
    public TextStickerView mTextStickerView;
    /**
     * Path of the video being edited. It comes from the "path" extra and is replaced by
     * changeMainPath; it is also the source file when saving.
     */
    private String mEditVideoPath;
    private ProgressDialog mProgressDialog;
    private VideoFuncAdapter mVideoFuncAdapter;
    private List<VideoFuncBean> mFuncItems;
    private VideoTailorFragment mVideoTailorFragment;
    private VideoFilterFragment mVideoFilterFragment;
    private VideoMusicFragment mVideoMusicFragment;
    private VideoSpeedFragment mVideoSpeedFragment;
    private VideoStickerFragment mVideoStickerFragment;
    private VideoTextFragment mVideoTextFragment;

    /**
     * Forwards the apply tap to the fragment for the current mode. In MODE_NONE, or with an
     * unknown code, nothing happens.
     */
    private void clickApply() {
        switch (mode) {
            case MODE_NONE:
                break;
            case MODE_TAILOR:
                mVideoTailorFragment.applyTailorVideo();
                break;
            case MODE_FILTER:
                mVideoFilterFragment.applyFilterVideo();
                break;
            case MODE_MUSIC:
                mVideoMusicFragment.applyMusicVideo();
                break;
            case MODE_SPEED:
                mVideoSpeedFragment.applySpeedVideo();
                break;
            case MODE_STICKER:
                mVideoStickerFragment.applyStickerVideo();
                break;
            case MODE_TEXT:
                mVideoTextFragment.applyTextVideo();
                break;
        }
    }

    /**
     * Builds the grid items once and caches them, so later calls return the same list. The six
     * entries fill exactly one row of the six-column grid set up in initView.
     */
    private List<VideoFuncBean> getFuncData() {
        if (mFuncItems != null) {
            return mFuncItems;
        }
        mFuncItems = new ArrayList<>();

        mFuncItems.add(new VideoFuncBean(VideoFuncBean.FUNC_TAILOR, getString(R.string.crop_name), R.drawable.clip_selector));
        mFuncItems.add(new VideoFuncBean(VideoFuncBean.FUNC_FILTER, getString(R.string.filter_name), R.drawable.filter_selector));
        mFuncItems.add(new VideoFuncBean(VideoFuncBean.FUNC_MUSIC, getString(R.string.music_name), R.drawable.music_selector1));
        mFuncItems.add(new VideoFuncBean(VideoFuncBean.FUNC_SPEED, getString(R.string.speed_name), R.drawable.speed_selector));
        mFuncItems.add(new VideoFuncBean(VideoFuncBean.FUNC_STICKER, getString(R.string.sticker_name), R.drawable.sticker_selector));
        mFuncItems.add(new VideoFuncBean(VideoFuncBean.FUNC_TEXT, getString(R.string.text_name), R.drawable.font_selector));
        return mFuncItems;
    }

    /**
     * Swaps the title bar and function grid for the edit panel, llEdit. showFunc is the exact inverse.
     */
    private void showEdit(String name) {
        mDataBinding.titleText.setText(name);
        mDataBinding.titleBarLayout.setVisibility(View.GONE);
        mDataBinding.llFunc.setVisibility(View.GONE);
        mDataBinding.llEdit.setVisibility(View.VISIBLE);
    }

    /**
     * Each of the show*Fragment methods follows this pattern: the first call creates the fragment
     * through newInstance; later calls reuse the stored instance and call onShow on it before it
     * is put back in the container.
     */
    private void showFilterFragment() {
        if (mVideoFilterFragment == null) {
            mVideoFilterFragment = VideoFilterFragment.newInstance();
        } else {
            mVideoFilterFragment.onShow();
        }
        showFragment(mVideoFilterFragment);
    }

    /**
     * replace removes whatever fragment is in flFragmentContainer, so only one edit tool is
     * attached at a time. commit schedules the change rather than applying it at once.
     */
    private void showFragment(BaseEditVideoFragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.flFragmentContainer, fragment);
        transaction.commit();
    }

    /**
     * A null item is ignored. Otherwise the edit panel is shown with the item's name as title, and
     * its func code picks the fragment; an unmatched code leaves the panel open with the previous
     * container content.
     */
    private void showFragmentByFunc(VideoFuncBean bean) {
        if (bean == null) {
            return;
        }
        showEdit(bean.getName());
        switch (bean.getFunc()) {
            case VideoFuncBean.FUNC_TAILOR:
                showTailorFragment();
                break;
            case VideoFuncBean.FUNC_FILTER:
                showFilterFragment();
                break;
            case VideoFuncBean.FUNC_MUSIC:
                showMusicFragment();
                break;
            case VideoFuncBean.FUNC_SPEED:
                showSpeedFragment();
                break;
            case VideoFuncBean.FUNC_STICKER:
                showStickerFragment();
                break;
            case VideoFuncBean.FUNC_TEXT:
                showTextFragment();
                break;
        }
    }

    private void showMusicFragment() {
        if (mVideoMusicFragment == null) {
            mVideoMusicFragment = VideoMusicFragment.newInstance();
        } else {
            mVideoMusicFragment.onShow();
        }
        showFragment(mVideoMusicFragment);
    }

    private void showSpeedFragment() {
        if (mVideoSpeedFragment == null) {
            mVideoSpeedFragment = VideoSpeedFragment.newInstance();
        } else {
            mVideoSpeedFragment.onShow();
        }
        showFragment(mVideoSpeedFragment);
    }

    private void showStickerFragment() {
        if (mVideoStickerFragment == null) {
            mVideoStickerFragment = VideoStickerFragment.newInstance();
        } else {
            mVideoStickerFragment.onShow();
        }
        showFragment(mVideoStickerFragment);
    }

    private void showTailorFragment() {
        if (mVideoTailorFragment == null) {
            mVideoTailorFragment = VideoTailorFragment.newInstance();
        } else {
            mVideoTailorFragment.onShow();
        }
        showFragment(mVideoTailorFragment);
    }

    private void showTextFragment() {
        if (mVideoTextFragment == null) {
            mVideoTextFragment = VideoTextFragment.newInstance();
        } else {
            mVideoTextFragment.onShow();
        }
        showFragment(mVideoTextFragment);
    }

    /**
     * The "path" extra key must match the one initView reads.
     */
    public static void start(Context context, String path) {
        ActivityLauncher.start(context, VideoEditActivity.class, "path", path);
    }

    /**
     * An empty or null path is ignored, and the same path as the current one causes no reload. A
     * new path becomes the working path, and the player is set up on it and restarted from the
     * same start offset that initView uses. updateMainPath is not read.
     */
    public void changeMainPath(String videoPath, boolean updateMainPath) {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        if (!mEditVideoPath.equals(videoPath)) {
            mEditVideoPath = videoPath;
            mVideoView.setUp(videoPath, true, "");
            mVideoView.setSeekOnStart(1L);
            mVideoView.startPlayLogic();
        }
    }

    public String getMainPath() {
        return mEditVideoPath;
    }

    /**
     * The path must be read before the player is set up with it. The back and fullscreen buttons
     * are hidden, playback loops, and the four control views send clicks to this activity. The
     * adapter's item clicks arrive in onItemClickCallback.
     */
    @Override
    public void initView() {
        getStatusBarDark(false);
        mEditVideoPath = getIntent().getStringExtra("path");
        mVideoView = mDataBinding.videoPlayer;
        mStickerView = mDataBinding.stickerView;
        mTextStickerView = mDataBinding.textStickerView;
        mProgressDialog = new ProgressDialog(mContext);
        mDataBinding.videoPlayer.setUp(mEditVideoPath, true, "");
        mDataBinding.videoPlayer.setSeekOnStart(1L);
        mDataBinding.videoPlayer.getBackButton().setVisibility(View.GONE);
        mDataBinding.videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        mDataBinding.videoPlayer.setLooping(true);
        mDataBinding.videoPlayer.startPlayLogic();
        mDataBinding.backText.setOnClickListener(this);
        mDataBinding.preserveIcon.setOnClickListener(this);
        mDataBinding.applyIcon.setOnClickListener(this);
        mDataBinding.cancelIcon.setOnClickListener(this);
        mDataBinding.funcList.setLayoutManager(new GridLayoutManager(mContext, 6));
        mVideoFuncAdapter = new VideoFuncAdapter();
        mDataBinding.funcList.setAdapter(mVideoFuncAdapter);
        mVideoFuncAdapter.setList(getFuncData());
        mVideoFuncAdapter.setOnItemClickListener(this);
    }

    /**
     * While an edit tool is open, back goes to that fragment's backToMain instead of closing the
     * activity. Only MODE_NONE, or an unknown mode, falls through to the normal back behaviour.
     */
    @Override
    public void onBackPressed() {
        switch (mode) {
            case MODE_TAILOR:
                mVideoTailorFragment.backToMain();
                break;
            case MODE_FILTER:
                mVideoFilterFragment.backToMain();
                break;
            case MODE_MUSIC:
                mVideoMusicFragment.backToMain();
                break;
            case MODE_SPEED:
                mVideoSpeedFragment.backToMain();
                break;
            case MODE_STICKER:
                mVideoStickerFragment.backToMain();
                break;
            case MODE_TEXT:
                mVideoTextFragment.backToMain();
                break;
            default:
                super.onBackPressed();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvEditVideoBack:
                finish();
                break;
            case R.id.ivCancel:
                onBackPressed();
                break;
            case R.id.ivApply:
                clickApply();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onClickCallback(View view) {
        // Only the preserve id starts a save; other views are ignored.
        if (view.getId() == R.id.ivEditVideoPreserve) {
            // Show a simulated save progress, then copy the edited video into MyWork
            mProgressDialog.title = getString(R.string.video_save_ing);
            mProgressDialog.show();
            // nextInt(60) gives a value from 0 to 59, so the bar never shows more than 59.
            mProgressDialog.sbProgress.setProgress(new Random().nextInt(60));

            // The copy runs on the main thread after a 1000 ms delay, once the dialog has been
            // dismissed.
            mDataBinding.preserveIcon.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mProgressDialog.dismiss();
                    // Example: a working file named a.mp4 is copied to the external-first files
                    // path plus "/MyWork/a.mp4".
                    String destPath = PathUtils.getFilesPathExternalFirst() + "/MyWork/" +
                        FileUtils.getFileName(mEditVideoPath);
                    // A work opened from MyWork and saved unchanged is already there.
                    if (!destPath.equals(mEditVideoPath) && !FileUtils.copy(mEditVideoPath, destPath)) {
                        // On a failed copy the activity stays open on the current edit.
                        ToastUtils.showShort(R.string.save_failure);
                        return;
                    }
                    // The preview gets the MyWork copy, not the working file.
                    VideoPreviewActivity.start(mContext, destPath);
                    finish();
                }
            }, 1000L);
        }
    }

    /**
     * Removes the appTmpVideo folder under the same external-first files path, then pauses if
     * playing and releases the player. It also dismisses the dialog so it does not outlive the
     * window.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        FileUtils.delete(PathUtils.getFilesPathExternalFirst() + "/appTmpVideo");
        if (mVideoView.isInPlayingState()) {
            mVideoView.onVideoPause();
        }
        mVideoView.release();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Looks up the bean at the tapped position and opens its tool.
        showFragmentByFunc(mVideoFuncAdapter.getItem(position));
    }

    /**
     * Playback stops while the activity is not in the foreground; onResume restarts it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView.isInPlayingState()) {
            mVideoView.onVideoPause();
        }
    }

    /**
     * After the toast, the back press returns to the function grid if a tool is open; otherwise it
     * leaves the editor.
     */
    @Override
    public void onPlayError(String url, Object... objects) {
        ToastUtils.showShort(getString(R.string.video_play_error));
        onBackPressed();
    }

    /**
     * Each resume sets the start offset again and restarts playback of the video already set up on
     * the player.
     */
    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.videoPlayer.setSeekOnStart(1L);
        mVideoView.startPlayLogic();
    }

    public void showFunc() {
        mDataBinding.llEdit.setVisibility(View.GONE);
        mDataBinding.titleBarLayout.setVisibility(View.VISIBLE);
        mDataBinding.llFunc.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

    }

    /**
     * All the player callbacks from here on are left empty; the player callbacks acted on are
     * onPlayError above and the empty onPrepared-style hooks do nothing.
     */
    @Override
    public void onAutoComplete(String url, Object... objects) {
    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {
    }

    /**
     * Supplies the layout that BaseAc inflates for mDataBinding.
     */
    @Override
    public int onCreate() {
        return R.layout.activity_video_edit;
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }

}
