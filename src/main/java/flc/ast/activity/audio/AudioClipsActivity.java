/*
 * Lets the user choose a time range of one audio file, listen to it, and save that range as a new
 * clip. The player's callbacks set the track view's duration once, then keep its playhead current.
 * The track view's drag callbacks and the four one-second buttons keep mStartTime, mEndTime and
 * the time labels in step. Saving cuts the range with EpEditor in a background task, moves the
 * result into a MyWork folder and opens AudioPreviewActivity. Until the first onUpdatePlayTime,
 * mEndTime and mTotalTime stay 0, so the end buttons only show hints.
 */
package flc.ast.activity.audio;

import VideoHandle.EpAudio;
import VideoHandle.EpEditor;
import VideoHandle.EpMedia;
import VideoHandle.OnEditorListener;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.file.transfer.ActivityLauncher;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityAudioClipsBinding;
import flc.ast.dialog.ProgressDialog;
import flc.ast.dialog.RenameDialog;
import flc.ast.view.track.TimelineListener;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.WorkPathUtil;

//音频裁剪
public class AudioClipsActivity extends BaseAc<ActivityAudioClipsBinding> implements IAudioPlayer.IListener {

    /**
     * Makes sure only the first onUpdatePlayTime call sets the track duration, mEndTime and
     * mTotalTime.
     */
    private boolean isInitTrackViewDuration = false;

    // 需要裁剪音频开始时间
    private long mStartTime = 0;
    // 需要裁剪音频结束时间
    private long mEndTime = 0;
    // 裁剪音频总时长
    private long mTotalTime = 0;
    // 原始音频地址
    private String mOriAudioPath;
    // 裁剪后文件名称
    private String mAudioName;
    private ProgressDialog mProgressDialog;
    private ObjectAnimator objectAnimator;
    /**
     * Created once in initView; every use below checks it for null first.
     */
    public IAudioPlayer mAudioPlayer;

    public static void start(Context context, String path) {
        // The path goes under the "path" extra, which initView reads back.
        ActivityLauncher.start(context, AudioClipsActivity.class, "path", path);
    }

    @NonNull
    public IAudioPlayer createAudioPlayer() {
        return new AudioPlayerImpl();
    }


    @Override
    public int onCreate() {
        return R.layout.activity_audio_clips;
    }

    @Override
    public void initView() {
        getStatusBarDark(false);
        mOriAudioPath = getIntent().getStringExtra("path");
        // The default output name is the source file name with its extension, later passed to
        // WorkPathUtil and changed by showNameDialog.
        mAudioName = FileUtils.getFileName(mOriAudioPath);
        mDataBinding.tvName.setText(mAudioName);
        mDataBinding.tvName.setSelected(true);
        mDataBinding.tvName.setOnClickListener(this);
        mProgressDialog = new ProgressDialog(mContext);
        // One full turn every 3000 ms, repeated forever. onPlayChange starts and pauses it to
        // follow playback.
        objectAnimator = ObjectAnimator.ofFloat(mDataBinding.ivRotate, "rotation", 0, 360).setDuration(3000);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mDataBinding.tvBack.setOnClickListener(this);
        mAudioPlayer = createAudioPlayer();
        // Playback starts at once. The duration reaches this screen only through onUpdatePlayTime
        // after the listener is set on the next line.
        mAudioPlayer.play(mOriAudioPath);
        mAudioPlayer.setListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivSReduce.setOnClickListener(this);
        mDataBinding.ivSAdd.setOnClickListener(this);
        mDataBinding.ivEReduce.setOnClickListener(this);
        mDataBinding.tvName.setOnClickListener(this);
        mDataBinding.ivEAdd.setOnClickListener(this);
        mDataBinding.tvStartTime.setText("00:00");
        mDataBinding.tvClipStart.setText("00:00");
        // Each callback seeks the player to the handle that moved and resumes, so the user hears
        // the new edge. Then it stores the bound and updates the labels.
        mDataBinding.trackView.setListener(new TimelineListener() {
            @Override
            public void onRangeChanged(long start, long end) {
                if (mAudioPlayer != null) {
                    mAudioPlayer.seekTo((int) start);
                    mAudioPlayer.resume();
                }
                mStartTime = start;
                mEndTime = end;
                mDataBinding.tvClipStart.setText(TimeUtils.millis2String(start, "mm:ss"));
                mDataBinding.tvStartTime.setText(TimeUtils.millis2String(start, "mm:ss"));
                mDataBinding.tvClipEnd.setText(TimeUtils.millis2String(end, "mm:ss"));
                mDataBinding.tvClipDuration.setText(TimeUtils.millis2String(end - start, "mm:ss"));
            }

            @Override
            public void onEndChanged(long end) {
                if (mAudioPlayer != null) {
                    mAudioPlayer.seekTo((int) end);
                    mAudioPlayer.resume();
                }
                mEndTime = end;
                mDataBinding.tvClipEnd.setText(TimeUtils.millis2String(end, "mm:ss"));
                mDataBinding.tvEndTime.setText(TimeUtils.millis2String(end, "mm:ss"));
                // The length uses the track view's own start rather than mStartTime, so it matches
                // the track even if the two differ.
                mDataBinding.tvClipDuration.setText(TimeUtils.millis2String(end - mDataBinding.trackView.getStartTime(), "mm:ss"));
            }

            @Override
            public void onStartChanged(long start) {
                if (mAudioPlayer != null) {
                    mAudioPlayer.seekTo((int) start);
                    mAudioPlayer.resume();
                }
                mStartTime = start;
                mDataBinding.tvClipStart.setText(TimeUtils.millis2String(start, "mm:ss"));
                mDataBinding.tvStartTime.setText(TimeUtils.millis2String(start, "mm:ss"));
                mDataBinding.tvClipDuration.setText(TimeUtils.millis2String(mDataBinding.trackView.getEndTime() - start, "mm:ss"));
            }
        });
    }


    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Fast repeat taps are ignored across all buttons.
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.tvBack:
                    onBackPressed();
                    break;
                case R.id.tvName:
                    showNameDialog();
                    break;
                case R.id.ivPlay:
                    clickPlayPause();
                    break;
                case R.id.ivSAdd:
                    // Start moves forward 1000 ms only if the clip stays longer than 1000 ms
                    // afterwards. With start 3000 and end 6000, 4000 < 5000, so start becomes
                    // 4000. With start 4000 and end 6000, 5000 < 5000 fails and a hint shows.
                    if (mStartTime < mEndTime) {
                        if (mStartTime + 1000 < mEndTime - 1000) {
                            mStartTime += 1000;
                            mDataBinding.tvStartTime.setText(TimeUtils.millis2String(mStartTime, "mm:ss"));
                            mDataBinding.tvClipStart.setText(TimeUtils.millis2String(mStartTime, "mm:ss"));
                            mDataBinding.trackView.setmStartTime(mStartTime);
                            mDataBinding.tvClipDuration.setText(TimeUtils.millis2String(mEndTime - mStartTime, "mm:ss"));
                        } else {
                            ToastUtils.showShort(R.string.start_time_hint);
                        }
                    } else {
                        ToastUtils.showShort(R.string.max_hint);
                    }
                    break;
                case R.id.ivSReduce:
                    // Start moves back only when it is at least 1000 ms, so a start of 800 is not
                    // clamped to 0 but gives the hint. When the outer test passes, the inner test
                    // always holds.
                    if (mStartTime >= 1000) {
                        if ((mStartTime - 1000) >= 0) {
                            mStartTime -= 1000;
                            mDataBinding.tvStartTime.setText(TimeUtils.millis2String(mStartTime, "mm:ss"));
                            mDataBinding.tvClipStart.setText(TimeUtils.millis2String(mStartTime, "mm:ss"));
                            mDataBinding.trackView.setmStartTime(mStartTime);
                            mDataBinding.tvClipDuration.setText(TimeUtils.millis2String(mEndTime - mStartTime, "mm:ss"));
                        } else {
                            ToastUtils.showShort(R.string.min_hint);
                        }
                    } else {
                        ToastUtils.showShort(R.string.min_hint);
                    }
                    break;
                case R.id.ivEAdd:
                    // The new end is built from the track view's end, not mEndTime. Before the
                    // duration is known, both fields are 0 and this branch only shows the hint.
                    if (mEndTime >= mTotalTime) {
                        ToastUtils.showShort(R.string.max_hint);
                    } else {
                        long endTime = mDataBinding.trackView.getEndTime() + 1000;
                        // The new end may reach the track view's duration but not pass it.
                        if (endTime <= mDataBinding.trackView.getDuration()) {
                            mEndTime = endTime;
                            mDataBinding.tvClipEnd.setText(TimeUtils.millis2String(endTime, "mm:ss"));
                            mDataBinding.tvEndTime.setText(TimeUtils.millis2String(mEndTime, "mm:ss"));
                            mDataBinding.trackView.setmEndTime(endTime);
                            mDataBinding.tvClipDuration.setText(TimeUtils.millis2String(mEndTime - mStartTime, "mm:ss"));
                        } else {
                            ToastUtils.showShort(R.string.max_hint);
                        }
                    }
                    break;
                case R.id.ivEReduce:
                    // Refuses when the end is not after the start, or lies past the total length.
                    if (mEndTime <= mStartTime || mEndTime > mTotalTime) {
                        ToastUtils.showShort(R.string.min_hint);
                    } else {
                        // The clip must stay longer than 1000 ms after the step. With end 5000 and
                        // start 3000, 5000-1000-3000 = 1000 is not > 1000, so a hint shows. With
                        // end 5500 it becomes 4500.
                        if (mEndTime - 1000 - mStartTime > 1000) {
                            mEndTime -= 1000;
                            mDataBinding.tvClipEnd.setText(TimeUtils.millis2String(mEndTime, "mm:ss"));
                            mDataBinding.tvEndTime.setText(TimeUtils.millis2String(mEndTime, "mm:ss"));
                            mDataBinding.trackView.setmEndTime(mEndTime);
                            mDataBinding.tvClipDuration.setText(TimeUtils.millis2String(mEndTime - mStartTime, "mm:ss"));
                        } else {
                            ToastUtils.showShort(R.string.end_max_hint);
                        }
                    }
                    break;
                default:
                    super.onClick(v);
                    break;
            }
        }
    }

    /**
     * Only toggles the player; the icon and the rotation follow through onPlayChange.
     */
    private void clickPlayPause() {
        if (mAudioPlayer == null) {
            return;
        }
        if (mAudioPlayer.isPlaying()) {
            mAudioPlayer.pause();
        } else {
            mAudioPlayer.resume();
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        // ivSave is not among onClick's cases, so onClick passes it to super.onClick. This is the
        // only id this callback acts on.
        if (id == R.id.ivSave) {
            executeCrop();
        }
    }

    private void executeCrop() {
        // A range still covering the whole track (start 0, end equal to the duration) is treated
        // as not chosen, and nothing is saved.
        if (mDataBinding.trackView.getStartTime() == 0 && mDataBinding.trackView.getEndTime() == mDataBinding.trackView.getDuration()) {
            ToastUtils.showShort(R.string.ae_set_crop_range);
            return;
        }
        mProgressDialog.title = getString(R.string.audio_save_ing);
        mProgressDialog.show();
        // doBackground cuts the audio and emits the output path only on success. accept then
        // receives that path; on failure nothing is emitted, so accept does not run.
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                EpMedia originMedia = new EpAudio(mOriAudioPath);
                // The track's milliseconds become seconds, and clip takes a start and a length. A
                // range of 2500–7000 ms gives clip(2.5, 4.5).
                float startTime = mDataBinding.trackView.getStartTime() / 1000f;
                float endTime = mDataBinding.trackView.getEndTime() / 1000f;
                float spanTime = endTime - startTime;
                // A reversed range gives a length of 0 rather than a negative one.
                if (spanTime < 0) {
                    spanTime = 0;
                }
                originMedia.clip(startTime, spanTime);
                // 裁剪后文件地址
                String cropSavePath = WorkPathUtil.generateAudioFilePathByName(mAudioName);
                // A one-item list lets audioConcat write the single clipped media to cropSavePath.
                List<EpMedia> mediaList = new ArrayList<>();
                mediaList.add(originMedia);
                EpEditor.audioConcat(mediaList, cropSavePath, new OnEditorListener() {
                    @Override
                    public void onSuccess() {
                        mProgressDialog.dismiss();
                        emitter.onNext(cropSavePath);
                    }

                    @Override
                    public void onFailure() {
                        mProgressDialog.dismiss();
                        dismissDialog();
                        ToastUtils.showShort(getString(R.string.handle_failure));
                        // The partial output is deleted, and the dialog is closed, because no path
                        // will reach accept.
                        FileUtils.delete(cropSavePath);
                    }

                    @Override
                    public void onProgress(float progress) {
                        // The reported progress is multiplied by 100 and rounded, so 0.374 shows
                        // as 37.
                        mProgressDialog.sbProgress.setProgress(Math.round(progress * 100));
                    }
                });
            }

            @Override
            public void accept(String clipPath) {
                // The clip keeps its file name but is moved under the app's external-first files
                // directory in MyWork. The preview opens with that new path, and this screen
                // closes.
                String destPath = PathUtils.getFilesPathExternalFirst() + "/MyWork/" + FileUtils.getFileName(clipPath);
                FileUtils.move(clipPath, destPath);
                AudioPreviewActivity.start(AudioClipsActivity.this, destPath);
                onBackPressed();
            }
        });
    }

    private void showNameDialog() {
        RenameDialog renameDialog = new RenameDialog(mContext);
        renameDialog.setListener(new RenameDialog.RenameListener() {
            @Override
            public void onRename(String name) {
                // The typed name gets the source file's extension. "clip" for a source "a.mp3"
                // becomes "clip.mp3".
                mAudioName = name + "." + FileUtils.getFileExtension(mOriAudioPath);
                mDataBinding.tvName.setText(mAudioName);
            }
        });
        renameDialog.show();
    }

    @Override
    public void onUpdatePlayTime(int current, int duration) {
        // The first update carries the full duration and sets the track, labels, mEndTime and
        // mTotalTime. Every update then moves the playhead.
        if (!isInitTrackViewDuration) {
            isInitTrackViewDuration = true;
            mDataBinding.trackView.setDuration(duration);
            mEndTime = duration;
            mDataBinding.tvEndTime.setText(TimeUtils.millis2String(duration, "mm:ss"));
            mDataBinding.tvClipEnd.setText(TimeUtils.millis2String(duration, "mm:ss"));
            mTotalTime = duration;
        }
        mDataBinding.trackView.setPlayTime(current);
    }

    @Override
    public void onPlayChange(boolean isPlaying) {
        // The play icon and the rotation follow the player's real state, not the button taps.
        if (mDataBinding.ivPlay != null) {
            if (isPlaying) {
                mDataBinding.ivPlay.setImageResource(R.drawable.abofangz);
                objectAnimator.start();
            } else {
                mDataBinding.ivPlay.setImageResource(R.drawable.azantinzhong);
                objectAnimator.pause();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback pauses with the screen and resumes when it returns, whatever state it was in
        // before.
        if (null != mAudioPlayer) {
            mAudioPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null != mAudioPlayer) {
            mAudioPlayer.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the player, cancels the endless animation and closes the progress dialog if it is
        // still showing.
        super.onDestroy();
        if (null != mAudioPlayer) {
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
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK closes this screen.
        if (resultCode != RESULT_OK) {
            onBackPressed();
        }
    }
}
