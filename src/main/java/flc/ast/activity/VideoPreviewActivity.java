/*
 * Plays a saved video on loop as the last step after editing. The back and complete buttons close
 * this screen together with VideoEditActivity and ChooseAlbumActivity. On opening, the path is
 * also passed to FileP2pUtil.copyPrivateVideoToPublic. Playback pauses in onPause, restarts in
 * onResume and is released in onDestroy.
 */
package flc.ast.activity;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.valtaza.file.transfer.ActivityLauncher;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoPreviewBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileP2pUtil;

public class VideoPreviewActivity extends BaseAc<ActivityVideoPreviewBinding> implements VideoAllCallBack {

    /**
     * Held as the base player type; the lifecycle methods only need pause, release and start on
     * it.
     */
    private com.shuyu.gsyvideoplayer.video.base.GSYVideoView mVideoPlayer;

    private String mVideoPath;

    /**
     * initView reads the path back under the same "path" key.
     */
    public static void start(Context context, String path) {
        ActivityLauncher.start(context, VideoPreviewActivity.class, "path", path);
    }

    @Override
    public void initData() {
    }

    /**
     * copyPrivateVideoToPublic runs before the player is set up, on each creation of this screen.
     * Unlike the editor, looping is turned on after playback has been started.
     */
    @Override
    public void initView() {
        getStatusBarDark(true);
        mVideoPath = getIntent().getStringExtra("path");
        mVideoPlayer = mDataBinding.videoPlayer;
        FileP2pUtil.copyPrivateVideoToPublic(mContext, mVideoPath);
        mDataBinding.videoPlayer.getBackButton().setVisibility(View.GONE);
        mDataBinding.videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        mDataBinding.videoPlayer.setUp(mVideoPath, true, "");
        mDataBinding.videoPlayer.setSeekOnStart(1L);
        mDataBinding.videoPlayer.startPlayLogic();
        mDataBinding.videoPlayer.setLooping(true);
        mDataBinding.backIcon.setOnClickListener(this);
        mDataBinding.completeIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Repeated taps within FastClickUtil's interval are dropped, so the finish calls below do
        // not run twice.
        if (FastClickUtil.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ivBack:
            case R.id.ivComplete:
                // Both buttons do the same thing: close the editor and the album picker, then
                // leave this screen. The user does not land back in either of them.
                ActivityUtils.finishActivity(VideoEditActivity.class);
                ActivityUtils.finishActivity(ChooseAlbumActivity.class);
                onBackPressed();
                break;
            default:
                super.onClick(view);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
        mVideoPlayer.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
    }

    /**
     * Only a toast is shown; unlike the editor, the screen stays open after a playback error.
     */
    @Override
    public void onPlayError(String url, Object... objects) {
        ToastUtils.showShort(R.string.error);
    }

    /**
     * Restarts playback without resetting the start offset.
     */
    @Override
    public void onResume() {
        super.onResume();
        mVideoPlayer.startPlayLogic();
    }

    @Override
    public void onAutoComplete(String s, Object... objects) {

    }

    @Override
    public void onClickBlank(String s, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String s, Object... objects) {

    }

    @Override
    public void onClickResume(String s, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String s, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String s, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String s, Object... objects) {

    }

    @Override
    public void onClickStartError(String s, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String s, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String s, Object... objects) {

    }

    @Override
    public void onClickStop(String s, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String s, Object... objects) {

    }

    @Override
    public void onComplete(String s, Object... objects) {

    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_preview;
    }

    @Override
    public void onEnterFullscreen(String s, Object... objects) {

    }

    public void onEnterSmallWidget(String s, Object... objects) {

    }

    @Override
    public void onPrepared(String s, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String s, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String s, Object... objects) {

    }

    @Override
    public void onStartPrepared(String s, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String s, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String s, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String s, Object... objects) {

    }
}
