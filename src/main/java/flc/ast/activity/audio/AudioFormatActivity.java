/*
 * Converts one audio file, named by the "path" intent extra, to MP3, WAV, AAC or FLAC. It plays
 * the file, shows its position on a track view and lets the user drag that view to pick a range. A
 * popup sets the target suffix and a rename dialog sets the output base name. Saving runs two
 * editor jobs in order. First the chosen range is clipped to a temporary file that keeps the
 * source extension. Then that file is converted into a "MyWork" file named with mAudioName and
 * suffixName.
 */
package flc.ast.activity.audio;

import VideoHandle.EpAudio;
import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zyyoona7.popup.EasyPopup;
import com.zyyoona7.popup.XGravity;
import com.zyyoona7.popup.YGravity;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityAudioFormatBinding;
import flc.ast.dialog.ProgressDialog;
import flc.ast.dialog.RenameDialog;
import flc.ast.view.track.TimelineListener;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Random;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class AudioFormatActivity extends BaseAc<ActivityAudioFormatBinding> implements IAudioPlayer.IListener {

    /**
     * Source path read once in initView. Every step after that, from playback to the clip and the
     * labels, reads it from here.
     */
    private String mAudioPath;
    /**
     * Output base name without extension, taken from the source file at start and replaced by the
     * rename dialog; clickStartConvert appends suffixName to it.
     */
    private String mAudioName;
    public IAudioPlayer mAudioPlayer;
    /**
     * Guards the one-time setDuration on the track view in onUpdatePlayTime.
     */
    private boolean isInitTrackViewDuration = false;
    private ObjectAnimator objectAnimator;
    private EasyPopup mCirclePop;
    ProgressDialog mProgressDialog;
    private TextView tvMp3;
    private TextView tvWav;
    private TextView tvAac;
    private TextView tvFlac;
    /**
     * Target extension with its leading dot; it stays ".mp3" until a popup option is tapped.
     */
    private String suffixName = ".mp3";

    @Override
    public int onCreate() {
        return R.layout.activity_audio_format;
    }

    @Override
    public void initView() {
        getStatusBarDark(false);
        // Key "path" matches the one start() passes to the launcher.
        mAudioPath = getIntent().getStringExtra("path");
        mAudioName = FileUtils.getFileNameNoExtension(mAudioPath);
        mDataBinding.tvName.setText(FileUtils.getFileName(mAudioPath));
        mDataBinding.tvName.setOnClickListener(this);
        mDataBinding.tvName.setSelected(true);
        // Rotates the disc image a full turn every 3000 ms without end; onPlayChange starts and
        // pauses it to follow the player.
        objectAnimator = ObjectAnimator.ofFloat(mDataBinding.ivRotate, "rotation", 0f, 360f);
        objectAnimator.setDuration(3000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mProgressDialog = new ProgressDialog(mContext);
        mAudioPlayer = new AudioPlayerImpl();
        // Playback begins as soon as the screen is built; this activity becomes the listener right
        // after.
        mAudioPlayer.play(mAudioPath);
        mAudioPlayer.setListener(this);
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.tvTargetFormat.setOnClickListener(this);
        // All three callbacks seek to the millisecond position, cast to int, and then resume, so
        // any drag, tap or scroll on the track also starts playback.
        mDataBinding.trackView.setListener(new TimelineListener() {
            @Override
            public void onRangeChanged(long startPos, long endPos) {
                if (mAudioPlayer != null) {
                    mAudioPlayer.seekTo((int) startPos);
                    mAudioPlayer.resume();
                }
            }

            @Override
            public void onSeek(long playTime) {
                if (mAudioPlayer != null) {
                    mAudioPlayer.seekTo((int) playTime);
                    mAudioPlayer.resume();
                }
            }

            @Override
            public void onScroll(long scrollPos) {
                if (mAudioPlayer != null) {
                    mAudioPlayer.seekTo((int) scrollPos);
                    mAudioPlayer.resume();
                }
            }
        });
    }

    @Override
    public void initData() {
        // FileUtils.getFileExtension gives the extension without a dot (clickStartConvert adds one
        // itself), so for "a.m4a" the label ends in "m4a".
        mDataBinding.tvOrig.setText(getString(R.string.origin_format_text) + FileUtils.getFileExtension(mAudioPath));

    }

    @Override
    public void onUpdatePlayTime(int playTime, int duration) {
        // The track view gets its length from the first update only; after that each update just
        // moves the play marker.
        if (!isInitTrackViewDuration) {
            isInitTrackViewDuration = true;
            mDataBinding.trackView.setDuration(duration);
        }
        mDataBinding.trackView.setPlayTime(playTime);
    }

    @Override
    public void onPlayChange(boolean isPlaying) {
        // Keeps the spinning disc and the play icon in step with the player state.
        if (isPlaying) {
            objectAnimator.start();
            mDataBinding.ivPlay.setImageResource(R.drawable.abofangz);
        } else {
            objectAnimator.pause();
            mDataBinding.ivPlay.setImageResource(R.drawable.azantinzhong);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that come too close together are dropped before any branch runs.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // ivSave has no case here, so it goes to super.onClick; onClickCallback below is where
        // ivSave leads to the save.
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
            case R.id.tvTargetFormat:
                // The popup is built once and kept in mCirclePop; later opens only reapply the
                // display options before apply(). The option views are looked up and their listeners
                // bound again on every open.
                EasyPopup popup = mCirclePop;
                if (popup == null) {
                    popup = new EasyPopup();
                    popup.setContentView(this, R.layout.layout_format_style);
                    popup.setFocusAndOutsideEnable(true);
                    popup.setBackgroundDimEnable(true);
                    popup.setDimValue(0.4f);
                    popup.apply();
                    mCirclePop = popup;
                } else {
                    popup.setFocusAndOutsideEnable(true);
                    popup.setBackgroundDimEnable(true);
                    popup.setDimValue(0.4f);
                    popup.apply();
                }
                tvMp3 = mCirclePop.findViewById(R.id.tvMp3);
                tvWav = mCirclePop.findViewById(R.id.tvWav);
                tvAac = mCirclePop.findViewById(R.id.tvAac);
                tvFlac = mCirclePop.findViewById(R.id.tvFlac);
                // Each option does the same steps: close the popup, reset all four colours,
                // highlight itself, store its suffix and show it on the target label.
                tvMp3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCirclePop.dismiss();
                        clearFormat();
                        tvMp3.setTextColor(Color.parseColor("#585CFF"));
                        suffixName = ".mp3";
                        mDataBinding.tvTargetFormat.setText(getString(R.string.target_format_text1) + suffixName);
                    }
                });
                tvWav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCirclePop.dismiss();
                        clearFormat();
                        tvWav.setTextColor(Color.parseColor("#585CFF"));
                        suffixName = ".wav";
                        mDataBinding.tvTargetFormat.setText(getString(R.string.target_format_text1) + suffixName);
                    }
                });
                tvAac.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCirclePop.dismiss();
                        clearFormat();
                        tvAac.setTextColor(Color.parseColor("#585CFF"));
                        suffixName = ".aac";
                        mDataBinding.tvTargetFormat.setText(getString(R.string.target_format_text1) + suffixName);
                    }
                });
                tvFlac.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCirclePop.dismiss();
                        clearFormat();
                        tvFlac.setTextColor(Color.parseColor("#585CFF"));
                        suffixName = ".flac";
                        mDataBinding.tvTargetFormat.setText(getString(R.string.target_format_text1) + suffixName);
                    }
                });
                // The popup opens below the target-format label, centred on it.
                mCirclePop.showAtAnchorView(mDataBinding.tvTargetFormat, YGravity.BELOW, XGravity.CENTER, 0, 0);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Sets all four option labels back to white. It reads the four fields filled when the popup
     * opens, and it is only called from the option listeners, so they are set by then.
     */
    private void clearFormat() {
        tvMp3.setTextColor(Color.parseColor("#ffffff"));
        tvWav.setTextColor(Color.parseColor("#ffffff"));
        tvAac.setTextColor(Color.parseColor("#ffffff"));
        tvFlac.setTextColor(Color.parseColor("#ffffff"));
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSave:
                clickStartConvert();
                break;
        }
    }

    /**
     * 点击开始转换格式
     */
    private void clickStartConvert() {
        // The dialog shows a random start value from 0 to 59. The editor's onProgress is left
        // empty, so the bar does not follow the job.
        mProgressDialog.title = getString(R.string.audio_save_ing);
        mProgressDialog.show();
        mProgressDialog.sbProgress.setProgress(new Random().nextInt(60));//60以下随机数
        // The clip keeps the source extension, so the format change happens only in the second
        // job.
        String tmpPath = FileUtil.generateFilePath("/tmpFolder", "." + FileUtils.getFileExtension(mAudioPath));
        // For example, mAudioName "song" with suffixName ".wav" gives ".../MyWork/song.wav", so a
        // rename done before saving changes the output file name.
        String outPath = PathUtils.getFilesPathExternalFirst() + "/MyWork/" + mAudioName + suffixName;
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                //裁剪音频
                EpAudio epAudio = new EpAudio(mAudioPath);
                // Track times are in milliseconds and clip takes seconds: start 2500 and end 10000
                // give clip(2.5, 7.5).
                float startTime = mDataBinding.trackView.getStartTime() / 1000f;
                float duration = (mDataBinding.trackView.getEndTime() / 1000f) - startTime;
                // An end before the start would give a negative length, so it is clamped to an
                // empty clip.
                if (duration < 0f) {
                    duration = 0f;
                }
                epAudio.clip(startTime, duration);
                // Success emits true and failure emits false, so accept runs once with the clip
                // outcome.
                EpEditor.audioExec(epAudio, tmpPath, new OnEditorListener() {
                    @Override
                    public void onSuccess() {
                        emitter.onNext(true);
                    }

                    @Override
                    public void onFailure() {
                        //执行失败会被调用
                        mProgressDialog.dismiss();
                        emitter.onNext(false);
                    }

                    @Override
                    public void onProgress(float progress) {
                    }
                });
            }

            @Override
            public void accept(Boolean isOk) {
                // Conversion starts only after the clip file exists; a failed clip closes the
                // dialog and shows a toast instead.
                if (isOk) {
                    //格式转换
                    EpEditor.audioFormatConvert(tmpPath, outPath, new AudioFormatListener(new FormatCallback(AudioFormatActivity.this, outPath)));
                } else {
                    mProgressDialog.dismiss();
                    ToastUtils.showShort(R.string.clips_failure);
                }
            }
        });
    }

    /**
     * 点击播放暂停
     */
    private void clickPlayPause() {
        // The play button is ignored if no player exists.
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
    public void onResume() {
        super.onResume();
        // Playback picks up again when the screen returns to the foreground.
        if (mAudioPlayer != null) {
            mAudioPlayer.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Going to the background pauses playback.
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown stops the player, cancels the spin and closes the dialog.
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        // Everything under the external files "/tmpFolder" directory is removed when the screen
        // closes.
        FileUtils.deleteAllInDir(PathUtils.getFilesPathExternalFirst() + "/tmpFolder");
    }

    /**
     * 显示重命名对话框
     */
    private void showNameDialog() {
        RenameDialog renameDialog = new RenameDialog(mContext);
        renameDialog.setListener(new RenameDialog.RenameListener() {
            @Override
            public void onRename(String name) {
                mAudioName = name;
                // The label keeps the source extension, but the saved file uses suffixName:
                // renaming to "mix" shows "mix.mp3" for an MP3 source and can still save
                // "mix.flac".
                mDataBinding.tvName.setText(mAudioName + "." + FileUtils.getFileExtension(mAudioPath));
            }
        });
        renameDialog.show();
    }

    public static void start(Context context, String path) {
        // Passes the path under the "path" key that initView reads.
        com.valtaza.file.transfer.ActivityLauncher.start(context, AudioFormatActivity.class, "path", path);
    }

    /** The screen and output AudioFormatListener finishes with. */
    public static class FormatCallback {
        /**
         * Both fields are final and set only in the constructor.
         */
        public final AudioFormatActivity activity;
        public final String outputPath;

        FormatCallback(AudioFormatActivity activity, String outputPath) {
            this.activity = activity;
            this.outputPath = outputPath;
        }
    }
}
