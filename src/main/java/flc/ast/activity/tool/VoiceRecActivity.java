/*
 * Records speech from the microphone, sends the recording to a short speech recognizer, shows the
 * recognized text, and lets the user replay the recording. A tap on the record button starts
 * recording after the RECORD_AUDIO permission is granted, or stops a recording that is under way.
 * When the recorder returns to IDLE, the layout switches to the result view and the elapsed-time
 * task stops. The same PCM file is then sent for recognition and converted to WAV in the
 * background for playback. Player callbacks drive the play icon, the seek bar and the time labels,
 * and a drag on the seek bar moves the player.
 */
package flc.ast.activity.tool;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.media.recorder.RawAudioRecorder;
import com.valtaza.media.recorder.WavUtil;
import com.valtaza.speechrec.lib.ShortSpeechRecognizer;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVoiceRecBinding;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;

import stark.common.apis.base.ShortSpeechRecRet;
import stark.common.base.ResultCallback;
import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class VoiceRecActivity extends BaseAc<ActivityVoiceRecBinding> {

    /**
     * Shared recognizer that supplies the recorder state, the PCM file path and the recording
     * duration used throughout this screen.
     */
    private ShortSpeechRecognizer mSpeechRecognizer = ShortSpeechRecognizer.getInstance();
    /**
     * Main-looper handler that runs taskUpdateTime on the UI thread; onDestroy clears all its
     * pending work.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private AudioPlayerImpl mAudioPlayer;
    /**
     * Stays true until the first play-time update sets the seek bar maximum and the duration
     * label. It is set true in initView and again before each new recording plays.
     */
    private boolean mInitTime;

    @Override
    public int onCreate() {
        return R.layout.activity_voice_rec;
    }

    @Override
    public void initView() {
        getStartEvent1(mDataBinding.container);
        getStatusBarDark(true);
        mInitTime = true;

        mAudioPlayer = new AudioPlayerImpl();
        mAudioPlayer.setListener(new IAudioPlayer.IListener() {
            @Override
            public void onPlayChange(boolean isPlaying) {
                if (isPlaying) {
                    mDataBinding.ivPlay.setImageResource(R.drawable.abofangz);
                } else {
                    mDataBinding.ivPlay.setImageResource(R.drawable.azantinzhong);
                }
            }

            @Override
            public void onUpdatePlayTime(int cur, int duration) {
                // Only the first update after a new play sets the bar maximum and the total-time
                // label from duration.
                if (mInitTime) {
                    mDataBinding.seekBar.setMax(duration);
                    mInitTime = false;
                    mDataBinding.tvDuration.setText(TimeUtils.millis2String(duration, "mm:ss"));
                }
                mDataBinding.seekBar.setProgress(cur);
                mDataBinding.tvPlayTime.setText(TimeUtils.millis2String(cur, "mm:ss"));
                // Within the last second the bar and label snap to the end, so playback that stops
                // short of duration still shows as complete. For example, with duration 5000 and
                // cur 4200, 4200 + 1000 >= 5000, so both show 00:05.
                if (cur + 1000 >= duration) {
                    mDataBinding.seekBar.setProgress(duration);
                    mDataBinding.tvPlayTime.setText(TimeUtils.millis2String(duration, "mm:ss"));
                }
            }
        });

        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags seek. Progress set from onUpdatePlayTime arrives with fromUser
                // false and is not sent back to the player.
                if (fromUser) {
                    mAudioPlayer.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivCopy.setOnClickListener(this);

        mDataBinding.tvResult.setMovementMethod(new ScrollingMovementMethod());

        mSpeechRecognizer.setStateListener(new RawAudioRecorder.StateListener() {
            @Override
            public void onStateChanged(@NonNull RawAudioRecorder.State oldState, @NonNull RawAudioRecorder.State newState) {
                // State changes can arrive while the screen is closing; returning early keeps them
                // from touching its views.
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                // IDLE follows a stopped recording. Recognition and WAV conversion both read the
                // file from getRecFilePath.
                if (newState == RawAudioRecorder.State.IDLE) {
                    mDataBinding.ivRecord.setImageResource(R.drawable.aluyin);
                    mDataBinding.playLayout.setVisibility(View.VISIBLE);
                    mDataBinding.resultLayout.setVisibility(View.VISIBLE);
                    mDataBinding.emptyLayout.setVisibility(View.GONE);
                    mDataBinding.recordingLayout.setVisibility(View.GONE);
                    mDataBinding.tvRecTime.setVisibility(View.GONE);
                    mHandler.removeCallbacks(taskUpdateTime);
                    startRecognize();
                    convert2Wav();

                } else if (newState == RawAudioRecorder.State.REC) {
                    mDataBinding.ivRecord.setImageResource(R.drawable.azhengzailuy);
                    mDataBinding.tvRecTime.setVisibility(View.VISIBLE);
                    mDataBinding.resultLayout.setVisibility(View.GONE);
                    mDataBinding.emptyLayout.setVisibility(View.GONE);
                    // While recording, the play area is INVISIBLE rather than GONE, so it keeps
                    // its space in the layout.
                    mDataBinding.playLayout.setVisibility(View.INVISIBLE);
                    mDataBinding.recordingLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // ivRecord has no case in onClick, so its clicks reach the default branch; onClickCallback
        // handles its id.
        mDataBinding.ivRecord.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.ivPlay:
                    // Toggles between pause and resume; the first play of each recording is
                    // started by convert2Wav.
                    if (mAudioPlayer.isPlaying()) {
                        mAudioPlayer.pause();
                    } else {
                        mAudioPlayer.resume();
                    }
                    break;
                case R.id.ivCopy:
                    if (TextUtils.isEmpty(mDataBinding.tvResult.getText().toString().trim())) {
                        ToastUtils.showShort(R.string.no_content_copy_tips);
                    } else {
                        ClipboardUtils.copyText(mDataBinding.tvResult.getText().toString().trim());
                        ToastUtils.showShort(getString(R.string.copy_success_tips));
                    }
                    break;
                case R.id.tvBack:
                    onBackPressed();
                    break;
                default:
                    super.onClick(v);
                    break;
            }
        }
    }


    @Override
    public void initData() {
    }


    @Override
    public void onClickCallback(View view) {
        int id = view.getId();
        if (id == R.id.ivRecord) {
            // The recorder state picks the action. IDLE starts a new recording, and any other
            // state stops the current one.
            if (mSpeechRecognizer.getState() == RawAudioRecorder.State.IDLE) {
                startRecAudio();
            } else {
                stopRecAudio();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any recording, drops pending time updates and stops playback so none of them
        // outlive the screen.
        mSpeechRecognizer.stopRecAudio();
        mHandler.removeCallbacksAndMessages(null);
        mAudioPlayer.stop();
    }

    private void startRecAudio() {
        StkPermissionHelper.permission(Manifest.permission.RECORD_AUDIO).reqPermissionDesc(getString(R.string.record_audio_req_tips))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        String recFilePath = FileUtil.generateFilePathByName("stt", "stt.pcm");
                        mSpeechRecognizer.startRecAudio(recFilePath);
                        // The timer starts only after the permission is granted and recording has
                        // begun.
                        mHandler.post(taskUpdateTime);

                    }
                }).request();
    }

    private void stopRecAudio() {
        mSpeechRecognizer.stopRecAudio();
    }



    /**
     * The progress dialog closes on any reply. On success the result strings are joined with no
     * separator, so ["hello", "world"] shows as "helloworld". A null result or a null list shows
     * the message as a toast and keeps the old text.
     */
    private void startRecognize() {
        showDialog(getString(R.string.rec_ing_tips));
        String recFilePath = mSpeechRecognizer.getRecFilePath();
        mSpeechRecognizer.startRecognize(this, recFilePath, new ResultCallback() {
            @Override
            public void onResult(boolean result, String msg, @Nullable Object obj) {
                ShortSpeechRecRet ret = (ShortSpeechRecRet) obj;
                dismissDialog();
                if (null != ret && null != ret.result) {
                    StringBuilder builder = new StringBuilder();
                    for (String item : ret.result) {
                        builder.append(item);
                    }
                    mDataBinding.tvResult.setText(builder.toString());
                } else {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    /**
     * Shows the recording duration as mm:ss, then reposts itself. It keeps running until
     * removeCallbacks in the IDLE branch or onDestroy clears it.
     */
    private Runnable taskUpdateTime = new Runnable() {
        @Override
        public void run() {
            long recDuration = mSpeechRecognizer.getRecDuration();
            mDataBinding.tvRecTime.setText(TimeUtils.millis2String(recDuration, "mm:ss"));
            mHandler.postDelayed(this, 0);
        }
    };

    // Converts the recorded PCM file to WAV and plays it
    private void convert2Wav() {
        showDialog(getString(R.string.loading_tips));
        // The output path uses the WAV suffix under tmpFolder; the input is the recognizer's
        // current PCM file.
        final String wavPath = FileUtil.generateFilePath("/tmpFolder", AudioFormat.WAV.getSuffix());
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                ArrayList<String> pcmPaths = new ArrayList<>();
                pcmPaths.add(mSpeechRecognizer.getRecFilePath());
                // The conversion result goes to accept as a boolean; false means there is no file
                // to play.
                boolean success = WavUtil.pcmToWav(pcmPaths, wavPath);
                emitter.onNext(success);
            }

            @Override
            public void accept(Boolean success) {
                dismissDialog();
                if (success) {
                    // mInitTime is reset before play so that the first time update sets the seek
                    // bar maximum and duration for this recording. On failure nothing plays and
                    // only the dialog closes.
                    mInitTime = true;
                    mAudioPlayer.play(wavPath);
                }
            }
        });
    }
}
