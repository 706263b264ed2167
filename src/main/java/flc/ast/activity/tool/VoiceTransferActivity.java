/*
 * Records speech to a PCM file, sends it to a short-speech recognizer, shows the recognized text,
 * and translates that text into a chosen language that can be copied. The record button toggles
 * recording according to the recognizer's state. When the state returns to IDLE, the state
 * listener stops the timer, starts recognition and converts the PCM to WAV for playback. A
 * main-thread handler refreshes the elapsed time while recording runs. The target language
 * defaults to the first generated code and can be changed through a dialog, which also
 * retranslates.
 */
package flc.ast.activity.tool;

import android.Manifest;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.media.recorder.RawAudioRecorder;
import com.valtaza.media.recorder.WavUtil;
import com.valtaza.speechrec.lib.ShortSpeechRecognizer;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVoiceTransferBinding;
import flc.ast.dialog.LanguageDialog;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.apis.base.ShortSpeechRecRet;
import stark.common.base.ResultCallback;
import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.other.LanCode;
import stark.common.other.TranslateManager;
import stark.common.other.bean.TranslateRet;

public class VoiceTransferActivity extends BaseAc<ActivityVoiceTransferBinding> {

    /**
     * Shared recognizer from getInstance. This screen sets its state listener and reads its
     * recording path, duration and state.
     */
    private ShortSpeechRecognizer mSpeechRecognizer = ShortSpeechRecognizer.getInstance();

    @Override
    public int onCreate() {
        return R.layout.activity_voice_transfer;
    }

    @Override
    public void initData() {
        // Asks for GEN_LAN_CODE_COUNT language codes and takes the first as the default target. If
        // none come back the target stays null, and translate() then returns without doing
        // anything.
        List<LanCode> list = com.valtaza.translator.util.LanCodeUtil.genLanCodes(GEN_LAN_CODE_COUNT);
        if (list != null && list.size() > 0) {
            mCurSelLanCode = list.get(0);
        }
    }

    @Override
    public void initView() {
        getStatusBarDark(true);
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivTransfer.setOnClickListener(this);

        mAudioPlayer = new AudioPlayerImpl();
        // Only playback state changes are used; they swap the play button between its playing and
        // paused images.
        mAudioPlayer.setListener(new IAudioPlayer.IListener() {

            @Override
            public void onUpdatePlayTime(int milliseconds, int duration) {
            }

            @Override
            public void onPlayChange(boolean isPlaying) {
                if (isPlaying) {
                    mDataBinding.ivPlay.setImageResource(R.drawable.abofangz);
                } else {
                    mDataBinding.ivPlay.setImageResource(R.drawable.azantinzhong);
                }
            }
        });

        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.ivCopy.setOnClickListener(this);
        mDataBinding.tvSrc.setMovementMethod(new ScrollingMovementMethod());
        mDataBinding.tvResult.setMovementMethod(new ScrollingMovementMethod());

        mDataBinding.tvResultLan.setOnClickListener(this);

        mDataBinding.ivTransfer.setOnClickListener(this);

        mSpeechRecognizer.setStateListener(new RawAudioRecorder.StateListener() {
            @Override
            public void onStateChanged(@NonNull RawAudioRecorder.State oldState, @NonNull RawAudioRecorder.State newState) {
                // The recognizer can report a change while the screen is closing, so view updates
                // are skipped then.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // Entering IDLE means recording has just stopped. The recording UI is hidden, the
                // timer is cancelled, and both recognition and WAV conversion start from the same
                // recorded file.
                if (newState == RawAudioRecorder.State.IDLE) {
                    mDataBinding.ivRecord.setImageResource(R.drawable.aluyin);
                    mDataBinding.textView.setVisibility(View.VISIBLE);
                    mDataBinding.llRec.setVisibility(View.VISIBLE);
                    mDataBinding.layoutPlay.setVisibility(View.GONE);

                    mDataBinding.tvTime.setVisibility(View.GONE);

                    mDataBinding.textView.setVisibility(View.VISIBLE);
                    mDataBinding.recordingView.setVisibility(View.GONE);

                    mHandler.removeCallbacks(taskUpdateTime);
                    startRecognize();
                    convert2Wav();
                } else if (newState == RawAudioRecorder.State.REC) {
                    mDataBinding.ivRecord.setImageResource(R.drawable.azhengzailuy);

                    mDataBinding.tvTime.setVisibility(View.VISIBLE);

                    mDataBinding.llRec.setVisibility(View.GONE);
                    mDataBinding.layoutPlay.setVisibility(View.GONE);
                    mDataBinding.recordingView.setVisibility(View.VISIBLE);

                    mDataBinding.textView.setVisibility(View.INVISIBLE);
                }
            }
        });
        mDataBinding.ivRecord.setOnClickListener(this);
    }

    /**
     * Bound to the main looper so the time task always runs on the UI thread and can touch views.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Writes the recorder's elapsed milliseconds as mm:ss into tvTime and reposts itself with no
     * delay. It keeps running on each turn of the main loop until the IDLE state or onDestroy
     * removes it.
     */
    private Runnable taskUpdateTime = new Runnable() {
        @Override
        public void run() {
            String recTime = TimeUtils.millis2String(mSpeechRecognizer.getRecDuration(), "mm:ss");

            mDataBinding.tvTime.setText(recTime);

            mHandler.postDelayed(this, 0);
        }
    };


    // 转文本
    private void startRecognize() {
        // The progress dialog stays up until the callback, which dismisses it before checking the
        // result.
        showDialog(getString(R.string.rec_ing_tips));
        mSpeechRecognizer.startRecognize(this, mSpeechRecognizer.getRecFilePath(),
            new ResultCallback() {

                @Override
                public void onResult(boolean success, String msg, @Nullable Object result) {
                    ShortSpeechRecRet ret = (ShortSpeechRecRet) result;
                    dismissDialog();
                    // A missing result or result list shows msg as the error toast. Otherwise
                    // the fragments are joined with no separator.
                    if (ret == null || ret.result == null) {
                        ToastUtils.showShort(msg);
                        return;
                    }
                    StringBuilder res = new StringBuilder();
                    for (String item : ret.result) {
                        res.append(item);
                    }
                    // The recognized text replaces the source view, which is what translate() and
                    // the translate button read.
                    mDataBinding.tvSrc.setText(res.toString());

                }
            });
    }

    private void startRecAudio() {
        // Recording starts only after RECORD_AUDIO is granted. Otherwise nothing is recorded and
        // the timer never starts.
        StkPermissionHelper.permission(Manifest.permission.RECORD_AUDIO)
            .reqPermissionDesc(getString(R.string.record_audio_req_tips))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    // The file is named by the fixed name stt.pcm under "stt". startRecognize and
                    // convert2Wav later read the recording location back through getRecFilePath.
                    String speechRecFilePath = FileUtil.generateFilePathByName("stt", "stt.pcm");
                    mSpeechRecognizer.startRecAudio(speechRecFilePath);
                    // The elapsed-time updates start together with the recording.
                    mHandler.post(taskUpdateTime);
                }
            }).request();
    }

    private void stopRecAudio() {
        // Recognition and conversion are not started here; the state listener starts them when the
        // recognizer reaches IDLE.
        mSpeechRecognizer.stopRecAudio();
    }

    /**
     * Created in initView, stopped in onDestroy, and plays the WAV built by convert2Wav.
     */
    private AudioPlayerImpl mAudioPlayer;

    private void convert2Wav() {
        showDialog(getString(R.string.loading_tips));
        // A new WAV path is generated for each conversion. Both callbacks capture it, so the file
        // written in the background is the one that gets played.
        String wavPath = FileUtil.generateFilePath("/tmpFolder", AudioFormat.WAV.getSuffix());
        RxUtil.create(
            new RxUtil.Callback<Boolean>() {
                @Override
                public void doBackground(ObservableEmitter<Boolean> emitter) {
                    // WavUtil takes a list of PCM files, so the single recording is wrapped in a
                    // one-element list.
                    List<String> pcmPathList = new ArrayList<>();
                    pcmPathList.add(mSpeechRecognizer.getRecFilePath());
                    emitter.onNext(WavUtil.pcmToWav(pcmPathList, wavPath));
                }

                @Override
                public void accept(Boolean ret) {
                    dismissDialog();
                    // A false result only dismisses the dialog; no message is shown and nothing
                    // plays.
                    if (ret) {
                        mAudioPlayer.play(wavPath);
                    }
                }
            });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any ongoing recording and drops every pending handler task, including the time
        // updater, through the null token. Then it stops playback.
        mSpeechRecognizer.stopRecAudio();
        mHandler.removeCallbacksAndMessages(null);
        mAudioPlayer.stop();
    }

    private LanCode mCurSelLanCode;

    /**
     * Translates tvSrc into the selected language, and the source language is detected
     * automatically. An empty source or no selected language returns before any dialog is shown.
     */
    private void translate() {
        String srcContent = mDataBinding.tvSrc.getText().toString();
        if (!TextUtils.isEmpty(srcContent)) {
            if (mCurSelLanCode == null) {
                return;
            }
            showDialog(getString(R.string.translating));
            TranslateManager.getInstance().translate(
                this, srcContent, LanCode.AUTO, mCurSelLanCode, new ResultCallback() {

                    @Override
                    public void onResult(boolean success, String errMsg,
                                         @Nullable Object translateRet) {
                        TranslateRet ret = (TranslateRet) translateRet;
                        dismissDialog();
                        // The display depends only on whether a TranslateRet came back; the
                        // success flag is not checked.
                        if (ret != null) {
                            mDataBinding.tvResult.setText(ret.getResult());
                        } else {
                            ToastUtils.showShort(errMsg);
                        }
                    }
                });
        }
    }

    /**
     * How many language codes initData asks LanCodeUtil to generate.
     */
    private static final int GEN_LAN_CODE_COUNT = 3;

    private void showLanguageDialog() {
        // The dialog receives the current selection. Picking a language updates the label and
        // retranslates at once, which does nothing while no text has been recognized.
        LanguageDialog dialog = new LanguageDialog(mContext);
        dialog.mCurSelLanCode = mCurSelLanCode;
        dialog.setListener(new LanguageDialog.LanguageSelectListener() {
            @Override
            public void onLanguageSelected(LanCode code) {
                mCurSelLanCode = code;
                mDataBinding.tvResultLan.setText(mCurSelLanCode.getName());
                translate();
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are dropped before any id is checked. Ids not handled here go to the
        // base class.
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.tvBack) {
            onBackPressed();
        } else if (id == R.id.ivPlay) {
            if (mAudioPlayer.isPlaying()) {
                mAudioPlayer.pause();
            } else {
                mAudioPlayer.resume();
            }
        } else if (id == R.id.ivCopy) {
            // The trimmed translation is what gets copied, so whitespace-only text counts as
            // empty.
            if (TextUtils.isEmpty(mDataBinding.tvResult.getText().toString().trim())) {
                ToastUtils.showShort(R.string.no_content_copy_tips);
            } else {
                ClipboardUtils.copyText(mDataBinding.tvResult.getText().toString().trim());
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivTransfer) {
            // Checked here as well as inside translate() so an empty source shows a hint instead
            // of doing nothing.
            if (!TextUtils.isEmpty(mDataBinding.tvSrc.getText().toString())) {
                translate();
            } else {
                ToastUtils.showShort(R.string.no_content_transfer_tips);
            }
        } else if (id == R.id.ivRecord) {
            // Recording toggles by the recognizer's state, not a local flag. IDLE starts a new
            // recording after the permission check, and any other state stops the current one.
            if (mSpeechRecognizer.getState() == RawAudioRecorder.State.IDLE) {
                startRecAudio();
            } else {
                stopRecAudio();
            }
        } else if (id == R.id.tvResultLan) {
            showLanguageDialog();
        }
    }
}
