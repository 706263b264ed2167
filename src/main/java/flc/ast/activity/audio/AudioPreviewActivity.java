/*
 * Plays a single audio file whose path is passed in the intent, showing its name, elapsed and
 * total time, a seek bar and a spinning disc. initView reads the path, leaves at once if it is
 * empty, then starts playback and registers this activity as the player's listener. The two
 * listener callbacks keep the play icon, animation, time labels and bar in step with the player.
 * Playback pauses and resumes with the activity lifecycle and stops on destroy.
 */
package flc.ast.activity.audio;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivityAudioPreviewBinding;

import gzry.qxxt.tpxtl.R;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;

public class AudioPreviewActivity extends BaseAc<ActivityAudioPreviewBinding> implements IAudioPlayer.IListener {
    public IAudioPlayer mAudioPlayer;

    private String mAudioPath;

    private ObjectAnimator objectAnimator;

    @NonNull
    public IAudioPlayer createAudioPlayer() {
        return new AudioPlayerImpl();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mAudioPlayer) {
            mAudioPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        // This also runs right after the first start; every player call here is guarded, because
        // an empty path leaves the player null.
        super.onResume();
        if (null != mAudioPlayer) {
            mAudioPlayer.resume();
        }
    }

    public static void start(Activity activity, String path) {
        Intent intent = IntentUtil.getIntent(activity, AudioPreviewActivity.class);
        intent.putExtra("path", path);
        activity.startActivity(intent);
        // The caller is closed unless it is HomeActivity, so backing out of the preview returns to
        // home rather than to the screen that opened it.
        if (!(activity instanceof HomeActivity)) {
            activity.finish();
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_audio_preview;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.rlEv1Container);
        getStatusBarDark(false);
        mAudioPath = getIntent().getStringExtra("path");
        // Leaving before the player is created keeps mAudioPlayer null, which the lifecycle
        // methods check for.
        if (TextUtils.isEmpty(mAudioPath)) {
            onBackPressed();
            return;
        }
        mDataBinding.tvTitle.setText(FileUtils.getFileName(mAudioPath));
        mDataBinding.tvTitle.setSelected(true);
        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        objectAnimator = ObjectAnimator.ofFloat(mDataBinding.ivRotate, "rotation", 0f, 360f);
        objectAnimator.setDuration(3000);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mAudioPlayer = createAudioPlayer();
        mAudioPlayer.play(mAudioPath);
        // The listener is attached after play has been called.
        mAudioPlayer.setListener(AudioPreviewActivity.this);

    }

    @Override
    public void onPlayChange(boolean isPlaying) {
        if (mDataBinding.ivPlay != null) {
            if (isPlaying) {
                objectAnimator.start();
                mDataBinding.ivPlay.setImageResource(R.drawable.abofangz);
            } else {
                objectAnimator.pause();
                mDataBinding.ivPlay.setImageResource(R.drawable.azantinzhong);
            }

        }

    }

    @Override
    public void onUpdatePlayTime(int currentTimeMs, int maxTimeMs) {
        // Both times are shown as mm:ss, e.g. 75000 ms is shown as 01:15.
        mDataBinding.tvStarTime.setText(TimeUtils.millis2String(currentTimeMs, "mm:ss"));
        mDataBinding.tvEndTime.setText(TimeUtils.millis2String(maxTimeMs, "mm:ss"));
        // The bar's maximum is reset on every tick, so its range follows the length the player
        // reports.
        mDataBinding.sbProgress.setMax(maxTimeMs);
        mDataBinding.sbProgress.setProgress(currentTimeMs);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mAudioPlayer) {
            mAudioPlayer.stop();
        }
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            int viewId = v.getId();
            if (viewId == R.id.ivBack) {
                onBackPressed();
            } else if (viewId == R.id.ivPlay) {
                clickPlayPause();
            } else {
                super.onClick(v);
            }
        }
    }

    /**
     * Does nothing before the player exists; otherwise it toggles between pause and resume, and
     * never restarts the file from the beginning.
     */
    private void clickPlayPause() {
        if (null == mAudioPlayer) {
            return;
        }
        if (mAudioPlayer.isPlaying()) {
            mAudioPlayer.pause();
        } else {
            mAudioPlayer.resume();
        }
    }
}
