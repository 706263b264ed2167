/*
 * Trim panel of the video editor. The clip view shows the main video with two sliders. Only the
 * clip-slider callbacks record the chosen start and end, and applyTailorVideo sends that range to
 * the cut method of the shared EpVideoProcessor. On success, the cut file becomes the new main
 * path, the clip view reloads it and backToMain restarts playback; progress and failure are
 * reported through the dialog and a toast. The range fields are reset to zero in initView and
 * after every successful cut.
 */
package flc.ast.fragment.video;

import android.graphics.Color;
import android.view.Gravity;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.banshengyanyu.bottomtrackviewlib.interfaces.ClipVideoListener;
import com.blankj.utilcode.util.ToastUtils;

import com.valtaza.ve.VideoProcessorHolder;
import com.valtaza.ve.core.VideoProcessListener;
import com.valtaza.ve.core.epeditor.EpVideoProcessor;

import flc.ast.activity.VideoEditActivity;
import flc.ast.databinding.FragmentVideoTailorBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.utils.MediaUtil;

public class VideoTailorFragment extends BaseEditVideoFragment<FragmentVideoTailorBinding> implements ClipVideoListener {

    public static final int INDEX = 0;

    /**
     * When both are zero, no slider has moved since the last reset, and applyTailorVideo refuses
     * to run.
     */
    private long tailorStartTime;
    private long tailorEndTime;

    public static VideoTailorFragment newInstance() {
        return new VideoTailorFragment();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video_tailor;
    }

    @Override
    public void initView() {
        tailorStartTime = 0L;
        tailorEndTime = 0L;
        // The mode is set before the video is loaded; onShow repeats the same three calls.
        mDataBinding.clipView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.clipView.setMode(TrackModel.ClipMode.CLIP);
        // The range passed spans 0 to the full duration, so the sliders start at both ends. The
        // duration is read twice.
        mDataBinding.clipView.loadVideo(mVideoEditActivity.getMainPath(),
                MediaUtil.getDuration(mVideoEditActivity.getMainPath()), true, 0,
                MediaUtil.getDuration(mVideoEditActivity.getMainPath()), 1);
        mDataBinding.clipView.getClipVideoTrackView().setBorderColor(Color.parseColor(""));
        // Registers this fragment for slider changes, which feed tailorStartTime and
        // tailorEndTime.
        mDataBinding.clipView.setClipVideoListener(this);
    }

    @Override
    public void initData() {
        onShow();
    }

    public void applyTailorVideo() {
        // Only the pair 0 and 0 is rejected. A range that starts at 0 with a nonzero end, as
        // happens when only the right slider is moved, passes.
        if (tailorEndTime == 0 && tailorStartTime == 0) {
            ToastUtils.showShort(R.string.video_tailor_tips);
            return;
        }
        if (mVideoEditActivity.mVideoView.isInPlayingState()) {
            mVideoEditActivity.mVideoView.onVideoPause();
        }
        String applyTip = getString(R.string.video_tailor_loading);
        showDialog(applyTip + "0%");
        ((EpVideoProcessor) VideoProcessorHolder.processor).cut(mVideoEditActivity.getMainPath(), tailorStartTime, tailorEndTime, new VideoProcessListener() {
            @Override
            public void onProgress(int progress) {
                // The dialog text is rebuilt on every update; for example, progress 42 shows the
                // loading text followed by 42%.
                showDialog(getString(R.string.video_tailor_loading) + progress + "%");
            }

            @Override
            public void onSuccess(String dstFilePath) {
                ToastUtils.showShort(R.string.video_tailor_success);
                // Resetting means a second apply without moving a slider is refused, rather than
                // re-cutting the already cut file with the old times.
                tailorStartTime = 0L;
                tailorEndTime = 0L;
                dismissDialog();
                // changeMainPath must come before the reload and backToMain, because both read
                // getMainPath and need to see the cut file.
                mVideoEditActivity.changeMainPath(dstFilePath, true);
                mDataBinding.clipView.loadVideo(mVideoEditActivity.getMainPath(),
                        MediaUtil.getDuration(mVideoEditActivity.getMainPath()), true, 0,
                        MediaUtil.getDuration(mVideoEditActivity.getMainPath()), 1);
                backToMain();
            }

            @Override
            public void onFailure(String msg) {
                dismissDialog();
                // A separate ToastUtils instance lets the failure message be centered, unlike the
                // short toasts used above.
                ToastUtils toastUtils = new ToastUtils();
                toastUtils.setGravity(Gravity.CENTER, 0, 0);
                toastUtils.show(R.string.video_tailor_fail);
            }
        });
    }

    @Override
    public void backToMain() {
        mVideoEditActivity.mVideoView.setUp(mVideoEditActivity.getMainPath(), true, "");
        mVideoEditActivity.mVideoView.setSeekOnStart(1);
        mVideoEditActivity.mVideoView.startPlayLogic();
        mVideoEditActivity.mode = VideoEditActivity.MODE_NONE;
        mVideoEditActivity.showFunc();
    }

    /**
     * Split and crop slider changes are ignored; the clip view runs in CLIP mode here.
     */
    @Override
    public void splitFirstSliderChange(long showStartTime, long currentStartTime, long currentEndTime, long showEndTime, long length) {

    }

    @Override
    public void splitSecondSliderChange(long showStartTime, long currentStartTime, long currentEndTime, long showEndTime, long length) {

    }

    @Override
    public void cropFirstLeftSliderChange(long showStartTime, long currentStartTime, long currentEndTime, long showEndTime, long length) {

    }

    @Override
    public void cropFirstRightSliderChange(long showStartTime, long currentStartTime, long currentEndTime, long showEndTime, long length) {

    }

    @Override
    public void cropSecondLeftSliderChange(long showStartTime, long currentStartTime, long currentEndTime, long showEndTime, long length) {

    }

    @Override
    public void cropSecondRightSliderChange(long showStartTime, long currentStartTime, long currentEndTime, long showEndTime, long length) {

    }

    @Override
    public void clipLeftSliderChange(long showStartTime, long currentStartTime, long currentEndTime, long showEndTime, long length) {
        // Both handles report the full current range, so either callback leaves the two fields
        // consistent.
        tailorStartTime = currentStartTime;
        tailorEndTime = currentEndTime;
    }

    @Override
    public void clipRightSliderChange(long showStartTime, long currentStartTime, long currentEndTime, long showEndTime, long length) {
        tailorStartTime = currentStartTime;
        tailorEndTime = currentEndTime;
    }

    @Override
    public void onShow() {
        // Reloading here picks up any change another panel made to the main path since initView.
        mVideoEditActivity.mode = VideoEditActivity.MODE_TAILOR;
        mDataBinding.clipView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.clipView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.clipView.loadVideo(mVideoEditActivity.getMainPath(),
                MediaUtil.getDuration(mVideoEditActivity.getMainPath()), true, 0,
                MediaUtil.getDuration(mVideoEditActivity.getMainPath()), 1);
    }
}
