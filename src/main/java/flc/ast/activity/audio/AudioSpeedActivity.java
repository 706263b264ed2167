/*
 * Plays one audio file at an adjustable speed and pitch, lets the user pick a time range on a
 * track view and rename the output, and saves the changed range. The path arrives as the "path"
 * extra. initView starts playback at once and wires the sliders, the plus/minus buttons and the
 * track view to the shared mSpeed and mPitch fields, which both the live player and the export
 * read. Player callbacks drive the play icon, the spinning disc and the track position. Saving
 * runs the editor in a background task and writes to MyWork, then opens the preview and leaves
 * this page.
 */
package flc.ast.activity.audio;


import VideoHandle.EpAudio;
import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityAudioSpeedBinding;
import flc.ast.dialog.ProgressDialog;
import flc.ast.dialog.RenameDialog;
import flc.ast.view.track.TimelineListener;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;

/**
 * 音频变速页面
 */
public class AudioSpeedActivity extends BaseAc<ActivityAudioSpeedBinding> implements IAudioPlayer.IListener {

    /**
     * Spins the disc image; it is started and paused from onPlayChange and cancelled in onDestroy.
     */
    private ObjectAnimator objectAnimator;
    public IAudioPlayer mAudioPlayer;
    private ProgressDialog mProgressDialog;
    private String mAudioName;
    private String mAudioPath;
    /**
     * Tempo factor, held between 0.5 and 2.0 by the buttons; slider progress 0 to 15 maps onto
     * this range in steps of 0.1.
     */
    private float mSpeed = 1;
    /**
     * Pitch factor, held between 0.1 and 2.0; slider progress 0 to 19 maps onto this range in
     * steps of 0.1.
     */
    private float mPitch = 1;
    /**
     * Guards the track view so its duration is set once, from the first time update.
     */
    private boolean isInitTrackViewDuration = false;

    @Override
    public int onCreate() {
        return R.layout.activity_audio_speed;
    }

    @Override
    public void initView() {
        getStatusBarDark(false);
        mAudioPath = getIntent().getStringExtra("path");
        // One full turn takes 3000 ms, looping until paused or cancelled.
        objectAnimator = ObjectAnimator.ofFloat(mDataBinding.ivRotate, "rotation", 0f, 360f);
        objectAnimator.setDuration(3000);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mProgressDialog = new ProgressDialog(mContext);
        mAudioName = FileUtils.getFileName(mAudioPath);
        mDataBinding.tvName.setText(mAudioName);
        mDataBinding.tvName.setSelected(true);
        mDataBinding.tvName.setOnClickListener(this);
        mDataBinding.ivBack.setOnClickListener(this);
        mAudioPlayer = new AudioPlayerImpl();
        mAudioPlayer.play(mAudioPath);
        mAudioPlayer.setListener(this);
        // Shows the starting values, "x1.0" for both.
        updateSpeedTxtValue();
        updatePitchTxtValue();
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivMinus1.setOnClickListener(this);
        mDataBinding.ivPlus1.setOnClickListener(this);
        mDataBinding.ivMinus2.setOnClickListener(this);
        mDataBinding.ivPlus2.setOnClickListener(this);

        // 初始化速度滑块
        mDataBinding.sbSpeed.setMax(15);
        // With mSpeed at 1 the thumb starts at round(0.5 * 10) = 5.
        mDataBinding.sbSpeed.setProgress(Math.round((mSpeed - 0.5f) * 10));
        mDataBinding.sbSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Skips changes made in code, such as setProgress from the plus/minus buttons, so
                // those values are not applied twice.
                if (!fromUser) return;
                // Progress 5 gives 0.5 + 0.5 = 1.0, and 15 gives 2.0.
                mSpeed = 0.5f + 0.1f * progress;
                updateSpeedTxtValue();
                if (mAudioPlayer != null) {
                    mAudioPlayer.setSpeed(mSpeed);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // 初始化音调滑块
        mDataBinding.sbPitch.setMax(19);
        // With mPitch at 1 the thumb starts at round(0.9 * 10) = 9.
        mDataBinding.sbPitch.setProgress(Math.round((mPitch - 0.1f) * 10));
        mDataBinding.sbPitch.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!fromUser) return;
                // Progress 0 gives 0.1, and 19 gives 2.0.
                mPitch = 0.1f + 0.1f * progress;
                updatePitchTxtValue();
                if (mAudioPlayer != null) {
                    mAudioPlayer.setPitch(mPitch);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Each range edit seeks playback to the moved point and resumes, so the user hears from
        // there. Range and start changes seek to the start; end changes seek to the end.
        mDataBinding.trackView.setListener(new TimelineListener() {
            @Override
            public void onRangeChanged(long startTime, long endTime) {
                if (mAudioPlayer != null) {
                    // Track times are long milliseconds, narrowed to int for the player.
                    mAudioPlayer.seekTo((int) startTime);
                    mAudioPlayer.resume();
                }
            }

            @Override
            public void onStartChanged(long startTime) {
                if (mAudioPlayer != null) {
                    mAudioPlayer.seekTo((int) startTime);
                    mAudioPlayer.resume();
                }
            }

            @Override
            public void onEndChanged(long endTime) {
                if (mAudioPlayer != null) {
                    mAudioPlayer.seekTo((int) endTime);
                    mAudioPlayer.resume();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    // 更新速度文本
    private void updateSpeedTxtValue() {
        // Formats to one decimal place, so 1.5 shows as "x1.5".
        mDataBinding.tvSpeed
                .setText("x" + String.format("%.1f", mSpeed));
    }

    // 更新音调文本
    private void updatePitchTxtValue() {
        mDataBinding.tvPitch
                .setText("x" + String.format("%.1f", mPitch));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK closes this page.
        if (resultCode != RESULT_OK) {
            onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Ignores a click that comes too soon after the previous one.
        if (FastClickUtil.isFastClick()) return;
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivPlay:
                clickPlayPause();
                break;
            case R.id.tvName:
                showNameDialog();
                break;
            case R.id.ivMinus1:
                clickSpeedMinusPlus(true);
                break;
            case R.id.ivPlus1:
                clickSpeedMinusPlus(false);
                break;
            case R.id.ivMinus2:
                clickPitchMinusPlus(true);
                break;
            case R.id.ivPlus2:
                clickPitchMinusPlus(false);
                break;
            default:
                // ivSave has no case here and falls through to the base handler; the save itself
                // is started from onClickCallback.
                super.onClick(v);
                break;
        }
    }

    /**
     * 调整速度（加、减）
     */
    private void clickSpeedMinusPlus(boolean isMinus) {
        // Repeated 0.1f steps build up float error, so the value is clamped and the slider
        // position is rounded. From 1.0, five presses of minus reach about 0.5, which the clamp
        // pins to 0.5 and which maps to progress 0.
        mSpeed += (isMinus ? -1 : 1) * 0.1f;
        if (mSpeed < 0.5f) mSpeed = 0.5f;
        if (mSpeed > 2f) mSpeed = 2f;
        updateSpeedTxtValue();
        // This call arrives at the listener with fromUser false, so the listener does not set the
        // speed a second time.
        mDataBinding.sbSpeed.setProgress(Math.round((mSpeed - 0.5f) * 10));
        if (mAudioPlayer != null) {
            mAudioPlayer.setSpeed(mSpeed);
        }
    }

    /**
     * 调整音调（加、减）
     */
    private void clickPitchMinusPlus(boolean isMinus) {
        // Works like the speed steps but with a floor of 0.1. At 2.0, plus keeps 2.0 and the
        // slider stays at 19.
        mPitch += (isMinus ? -1 : 1) * 0.1f;
        if (mPitch < 0.1f) mPitch = 0.1f;
        if (mPitch > 2f) mPitch = 2f;
        updatePitchTxtValue();
        mDataBinding.sbPitch.setProgress(Math.round((mPitch - 0.1f) * 10));
        if (mAudioPlayer != null) {
            mAudioPlayer.setPitch(mPitch);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.ivSave) {
            executeTransform();
        }
    }

    @Override
    public void onDestroy() {
        // Stops playback, cancels the spinning animation and closes the dialog if a save is still
        // showing it.
        super.onDestroy();
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAudioPlayer != null) {
            // Resumes playback whenever the page returns, even if the user had paused it before
            // leaving.
            mAudioPlayer.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
        }
    }

    @Override
    public void onPlayChange(boolean isPlaying) {
        if (isPlaying) {
            mDataBinding.ivPlay.setImageResource(R.drawable.abofangz);
            objectAnimator.start();
        } else {
            mDataBinding.ivPlay.setImageResource(R.drawable.azantinzhong);
            objectAnimator.pause();
        }
    }

    @Override
    public void onUpdatePlayTime(int curTime, int duration) {
        // The duration is known only from player updates, so the first update sizes the track
        // view.
        if (!isInitTrackViewDuration) {
            isInitTrackViewDuration = true;
            mDataBinding.trackView.setDuration(duration);
        }
        mDataBinding.trackView.setPlayTime(curTime);
    }

    /**
     * 点击播放暂停按钮
     */
    private void clickPlayPause() {
        if (mAudioPlayer == null) {
            return;
        }
        // Toggles on the player's own state rather than on the icon.
        if (mAudioPlayer.isPlaying()) {
            mAudioPlayer.pause();
        } else {
            mAudioPlayer.resume();
        }
    }

    private void showNameDialog() {
        RenameDialog dialog = new RenameDialog(mContext);
        dialog.setListener(new RenameDialog.RenameListener() {
            @Override
            public void onRename(String name) {
                // Keeps the source extension, so renaming "song.mp3" to "a" gives "a.mp3". The new
                // name only affects the output file name at save time.
                mAudioName = name + "." + FileUtils.getFileExtension(mAudioPath);
                mDataBinding.tvName.setText(mAudioName);
            }
        });
        dialog.show();
    }

    /**
     * 执行变换（保存文件）
     */
    private void executeTransform() {
        // The output name is the current display name, so an unrenamed file keeps the source file
        // name.
        String outputPath = PathUtils.getFilesPathExternalFirst() + "/MyWork/" + mAudioName;
        mProgressDialog.title = getString(R.string.audio_save_ing);
        mProgressDialog.show();
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                EpAudio epAudio = new EpAudio(mAudioPath);
                epAudio.setPitch(mPitch);
                epAudio.setTempo(mSpeed);
                // Converts the track times from milliseconds to seconds. A start of 2000 and an
                // end of 7500 give clip(2.0, 5.5).
                float start = mDataBinding.trackView.getStartTime() / 1000f;
                float end = mDataBinding.trackView.getEndTime() / 1000f;
                float duration = end - start;
                // A reversed range becomes a zero-length clip rather than a negative one.
                if (duration < 0) duration = 0;
                epAudio.clip(start, duration);
                // The editor callbacks close the dialog on both outcomes and pass the result to
                // accept through the emitter.
                EpEditor.audioExec(epAudio, outputPath, new OnEditorListener() {
                    @Override
                    public void onSuccess() {
                        mProgressDialog.dismiss();
                        emitter.onNext(true);
                    }

                    @Override
                    public void onFailure() {
                        mProgressDialog.dismiss();
                        emitter.onNext(false);
                    }

                    @Override
                    public void onProgress(float progress) {
                        // Scales the progress by 100 for the dialog bar, so 0.42 becomes 42.
                        mProgressDialog.sbProgress.setProgress(Math.round(progress * 100));
                    }
                });
            }

            @Override
            public void accept(Boolean success) {
                // On success this page opens the preview of the saved file and closes itself; on
                // failure it stays open and shows a toast.
                if (success) {
                    AudioPreviewActivity.start(AudioSpeedActivity.this, outputPath);
                    onBackPressed();
                } else {
                    ToastUtils.showShort(R.string.audio_change_audio_failure_text);
                }
            }
        });
    }

    /**
     * Opens this page with the audio path under the "path" extra that initView reads.
     */
    public static void start(Context context, String path) {
        com.valtaza.file.transfer.ActivityLauncher.start(context, AudioSpeedActivity.class, "path", path);
    }
}
