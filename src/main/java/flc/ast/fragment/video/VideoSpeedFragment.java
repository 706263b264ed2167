/*
 * Lets the user pick a playback speed on a seek bar and rewrites the editor's main video at that
 * speed when applySpeedVideo is called. Progress from user drags is mapped to a speed between 0.25
 * and 4 and kept in mCurSpeed. Applying pauses playback and runs the processor's changeSpeed on
 * the main path. On success the output is committed straight away and the panel returns to the
 * main view, so there is no separate preview step.
 */
package flc.ast.fragment.video;

import android.view.Gravity;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.ve.VideoProcessorHolder;
import com.valtaza.ve.core.VideoProcessListener;
import com.valtaza.ve.core.epeditor.EpVideoProcessor;

import flc.ast.activity.VideoEditActivity;
import flc.ast.databinding.FragmentVideoSpeedBinding;
import flc.ast.view.BubbleSeekBar;

import gzry.qxxt.tpxtl.R;

import java.util.Objects;

import stark.common.basic.utils.ProgressConvertUtil;

/**
 * 视频倍速
 */
public class VideoSpeedFragment extends BaseEditVideoFragment<FragmentVideoSpeedBinding> {
    public static final int INDEX = 3;
    private static final int MAX_PROGRESS = 100;
    /**
     * Stays at 1 until the user drags the bar, since only user-driven changes update it.
     */
    private float mCurSpeed = 1;

    public static VideoSpeedFragment newInstance() {
        return new VideoSpeedFragment();
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_video_speed;
    }

    @Override
    public void initView() {
        // Starts the bar at 20 * 100 / 100 + 1 = 21. This sets only the bar position; mCurSpeed is
        // not derived from it.
        mDataBinding.sbSpeed.setProgress(20 * MAX_PROGRESS / 100 + 1);
        // Fails fast with a NullPointerException if no processor has been set, before any listener
        // is attached.
        Objects.requireNonNull(VideoProcessorHolder.processor);
        mDataBinding.sbSpeed.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                if (fromUser) {
                    // Maps the 0..100 progress onto the 0.25 to 4 range, and copies the value to
                    // the bar's speedValue field.
                    mCurSpeed = ProgressConvertUtil.progress2value(progress, 0.25f, 4f, MAX_PROGRESS);
                    mDataBinding.sbSpeed.speedValue = mCurSpeed;
                }
            }
        });
    }

    @Override
    public void initData() {
        onShow();
    }

    public void applySpeedVideo() {
        if (mVideoEditActivity.mVideoView.isInPlayingState()) {
            mVideoEditActivity.mVideoView.onVideoPause();
        }

        showDialog(getString(R.string.video_speed_loading) + "0%");

        ((EpVideoProcessor) VideoProcessorHolder.processor).changeSpeed(mVideoEditActivity.getMainPath(), mCurSpeed, 1, new VideoProcessListener() {
            @Override
            public void onProgress(final int progress) {
                showDialog(getString(R.string.video_speed_loading) + progress + "%");
            }

            @Override
            public void onSuccess(final String dstFile) {
                dismissDialog();
                ToastUtils.showShort(R.string.video_speed_success);
                // Success commits the new file as the main video and closes the panel, with no
                // confirm step.
                mVideoEditActivity.changeMainPath(dstFile, true);
                backToMain();
            }

            @Override
            public void onFailure(String msg) {
                // On failure the main path and the speed mode stay as they were, so the user can
                // try again.
                dismissDialog();
                ToastUtils toastUtils = new ToastUtils();
                toastUtils.setGravity(Gravity.CENTER, 0, 0);
                toastUtils.show(R.string.video_speed_fail);
            }
        });
    }

    @Override
    public void onShow() {
        // Only the mode is set; the bar position and mCurSpeed carry over from the last time the
        // panel was shown.
        mVideoEditActivity.mode = VideoEditActivity.MODE_SPEED;
    }

    @Override
    public void backToMain() {
        mVideoEditActivity.mVideoView.setUp(mVideoEditActivity.getMainPath(), true, "");
        mVideoEditActivity.mVideoView.setSeekOnStart(1L);
        mVideoEditActivity.mVideoView.startPlayLogic();
        mVideoEditActivity.mode = VideoEditActivity.MODE_NONE;
        mVideoEditActivity.showFunc();
    }
}
