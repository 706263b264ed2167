/*
 * Joins up to six audio files into one and saves the result. The screen starts with the file from
 * the "path" extra. Each file picked through SelectAudioActivity is added to both mAddList and the
 * adapter. After each add, the whole of every file in mAddList is joined into a temporary MP3,
 * which mCurAudioPlayer plays as a preview. Saving uses the adapter items instead, each clipped to
 * the range on its own track view, and writes the joined result under "MyWork" with mAudioName.
 * The finish step is then posted one second later as AudioMergeFinishTask.
 */
package flc.ast.activity.audio;

import VideoHandle.EpAudio;
import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.activity.SelectAudioActivity;
import flc.ast.adapter.AudioMergeAdapter;
import flc.ast.databinding.ActivityAudioMergeBinding;
import flc.ast.dialog.ProgressDialog;
import flc.ast.dialog.RenameDialog;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class AudioMergeActivity extends BaseAc<ActivityAudioMergeBinding> {
    private ObjectAnimator objectAnimator;
    /**
     * Path from the "path" extra; it is also the first entry in mAddList and in the adapter.
     */
    private String mMergePath;
    private String mAudioName;
    private AudioMergeAdapter mAudioMergeAdapter;
    /**
     * Player handed to the adapter. It is paused before merged playback starts, so the two players
     * do not play at once.
     */
    private AudioPlayerImpl mAudioPlayer;
    ProgressDialog mProgressDialog;
    /**
     * Plays mResultPath, the current merged preview; its listener drives the spinning disc and the
     * play icon.
     */
    private AudioPlayerImpl mCurAudioPlayer;
    /**
     * Starts as the source path and becomes the temporary merged file after each successful join.
     */
    private String mResultPath;
    /**
     * Full paths in the order they were added; only the preview join in clickAddMerger reads it.
     */
    private List<String> mAddList;

    @Override
    public int onCreate() {
        return R.layout.activity_audio_merge;
    }

    @Override
    public void initView() {
        mAddList = new ArrayList<>();
        getStatusBarDark(false);
        mMergePath = getIntent().getStringExtra("path");
        mResultPath = mMergePath;
        mAddList.add(mMergePath);
        mProgressDialog = new ProgressDialog(mContext);
        mAudioPlayer = new AudioPlayerImpl();
        mCurAudioPlayer = new AudioPlayerImpl();
        mCurAudioPlayer.setListener(new IAudioPlayer.IListener() {
            @Override
            public void onUpdatePlayTime(int playTime, int duration) {

            }

            @Override
            public void onPlayChange(boolean isPlaying) {
                if (isPlaying) {
                    objectAnimator.start();
                    mDataBinding.ivPlay.setImageResource(R.drawable.abofangz);
                } else {
                    objectAnimator.pause();
                    mDataBinding.ivPlay.setImageResource(R.drawable.azantinzhong);
                }
            }
        });
        mProgressDialog = new ProgressDialog(mContext);
        // getFileName keeps the extension, so the default output name is the source file name
        // unchanged.
        mAudioName = FileUtils.getFileName(mResultPath);
        mDataBinding.tvName.setText(mAudioName);
        mDataBinding.tvName.setSelected(true);
        mDataBinding.tvName.setOnClickListener(this);
        // One 3000 ms turn of the disc image, repeating without end.
        objectAnimator = ObjectAnimator.ofFloat(mDataBinding.ivRotate, "rotation", 0f, 360f);
        objectAnimator.setDuration(3000);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mDataBinding.tvBack.setOnClickListener(this);
        mAudioMergeAdapter = new AudioMergeAdapter(mAudioPlayer);
        mAudioMergeAdapter.curAudioPlayer = mCurAudioPlayer;
        mAudioMergeAdapter.addItem(mMergePath);
        mDataBinding.lvAudio.setAdapter(mAudioMergeAdapter);
        mDataBinding.llAdd.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.tvName.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The cap is checked before adding: with five items a sixth is taken, and at six the
            // toast is shown.
            case REQ_AUDIO:
                if (resultCode == RESULT_OK) {
                    String audioPath = data.getStringExtra("data");
                    if (!TextUtils.isEmpty(audioPath)) {
                        if (mAudioMergeAdapter.getCount() < 6) {
                            mAddList.add(audioPath);
                            mAudioMergeAdapter.addItem(audioPath);
                            // The preview is rebuilt from every added file each time one is added.
                            clickAddMerger();
                        } else {
                            ToastUtils.showShort(R.string.max_mix_6_text);
                        }
                    }
                }
                break;
            // Any result other than RESULT_OK for this request closes this screen.
            case REQ_PREVIEW_CODE:
                if (resultCode != RESULT_OK) {
                    onBackPressed();
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Back, add and rename return early and skip super.onClick; ivPlay and the default case
        // break and reach it, and ivSave is one of these, handled in onClickCallback.
        switch (v.getId()) {
            case R.id.tvBack:
                onBackPressed();
                return;
            case R.id.llAdd:
                SelectAudioActivity.startForRet(AudioMergeActivity.this, 6, true, REQ_AUDIO);
                return;
            case R.id.tvName:
                showNameDialog();
                return;
            case R.id.ivPlay:
                // With a single item the player toggles nothing; before any join succeeds,
                // mResultPath is still the source file.
                if (mAudioMergeAdapter.getCount() > 1) {
                    if (mAudioPlayer.isPlaying()) {
                        mAudioPlayer.pause();
                    }
                    if (mCurAudioPlayer.isPlaying()) {
                        mCurAudioPlayer.pause();
                    } else {
                        mCurAudioPlayer.play(mResultPath);
                    }
                } else {
                    ToastUtils.showShort(R.string.least_two_tips);
                }
                break;
            default:
                break;
        }
        super.onClick(v);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSave:
                // At least two items are required before a save starts.
                if (mAudioMergeAdapter.getCount() > 1) {
                    saveMerger();
                } else {
                    ToastUtils.showShort(R.string.please_add_audio_file_hint);
                }
                break;
        }
    }


    private void clickAddMerger() {
        showDialog(getString(R.string.audio_merger_tips));
        List<EpAudio> audioList = new ArrayList<>();
        for (int i = 0; i < mAddList.size(); i++) {
            audioList.add(new EpAudio(mAddList.get(i)));
        }
        // The preview is always MP3, whatever the inputs are.
        String outPath = FileUtil.generateFilePath("/tmpFolder", ".mp3");
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                EpEditor.audioConcat(audioList, outPath, new OnEditorListener() {
                    @Override
                    public void onSuccess() {
                        emitter.onNext(outPath);
                    }

                    // On failure only the dialog closes: nothing is emitted, so accept does not
                    // run and mResultPath keeps its old value.
                    @Override
                    public void onFailure() {
                        //执行失败会被调用
                        dismissDialog();
                    }

                    @Override
                    public void onProgress(float progress) {
                    }
                });
            }

            @Override
            public void accept(String outPath) {
                // Item playback is paused and the new join becomes mResultPath before it is
                // played.
                if (!TextUtils.isEmpty(outPath)) {
                    dismissDialog();
                    if (mAudioPlayer.isPlaying()) {
                        mAudioPlayer.pause();
                    }
                    mResultPath = outPath;
                    mCurAudioPlayer.play(mResultPath);
                }
            }
        });
    }

    /**
     * Unlike the preview, each adapter item is clipped to its own track range here.
     */
    private void saveMerger() {
        List<EpAudio> audioList = new ArrayList<>();
        for (int i = 0; i < mAudioMergeAdapter.getCount(); i++) {
            audioList.add(createEpAudio(mAudioMergeAdapter.itemList.get(i)));
        }
        // The name is used as is, with its extension, e.g. ".../MyWork/mix.mp3".
        String outPath = PathUtils.getFilesPathExternalFirst() + "/MyWork/" + mAudioName;
        mProgressDialog.title = getString(R.string.audio_save_ing);
        mProgressDialog.show();
        mProgressDialog.sbProgress.setProgress(new Random().nextInt(60));//60以下随机数
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                EpEditor.audioConcat(audioList, outPath, new OnEditorListener() {
                    @Override
                    public void onSuccess() {
                        emitter.onNext(outPath);
                    }

                    @Override
                    public void onFailure() {
                        //执行失败会被调用
                        dismissDialog();
                        mProgressDialog.dismiss();
                        ToastUtils.showShort(R.string.save_failure);
                    }

                    @Override
                    public void onProgress(float progress) {
                    }
                });
            }

            @Override
            public void accept(String outPath) {
                if (!TextUtils.isEmpty(outPath)) {
                    // The finish task runs one second after success, posted on the save button's
                    // view, and gets this screen and the output path.
                    mDataBinding.ivSave.postDelayed(new AudioMergeFinishTask(new MergeCallback(AudioMergeActivity.this), outPath), 1000);
                }
            }
        });
    }

    /**
     * 显示重命名对话框
     */
    private void showNameDialog() {
        RenameDialog renameDialog = new RenameDialog(mContext);
        renameDialog.setListener(new RenameDialog.RenameListener() {
            @Override
            public void onRename(String name) {
                // The extension comes from mResultPath: after a join it is the temporary MP3, so
                // "mix" becomes "mix.mp3"; before any join it is the source file's extension.
                mAudioName = name + "." + FileUtils.getFileExtension(mResultPath);
                mDataBinding.tvName.setText(mAudioName);
                renameDialog.dismiss();
            }
        });
        renameDialog.show();
    }

    public static void start(Context context, String path) {
        com.valtaza.file.transfer.ActivityLauncher.start(context, AudioMergeActivity.class, "path", path);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAudioPlayer != null) {
            mAudioPlayer.pause();
        }
        if (mCurAudioPlayer != null) {
            mCurAudioPlayer.pause();
        }
    }

    /**
     * Request codes: REQ_AUDIO is used for picking a file to add, and a non-OK result for
     * REQ_PREVIEW_CODE closes the screen.
     */
    public static final int REQ_PREVIEW_CODE = 2;
    private static final int REQ_AUDIO = 1;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAudioPlayer != null) {
            mAudioPlayer.stop();
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
        if (mCurAudioPlayer != null) {
            mCurAudioPlayer.stop();
        }
        // Both players stop, and the temporary directory and "/work/audio" under the external
        // files path are cleared.
        FileUtils.deleteAllInDir(PathUtils.getFilesPathExternalFirst() + "/tmpFolder");
        FileUtils.deleteAllInDir(PathUtils.getFilesPathExternalFirst() + "/work/audio");
    }

    /**
     * Converts the item's millisecond range to seconds: start 1200 and end 4200 give clip(1.2,
     * 3.0); an end before the start gives an empty clip.
     */
    public EpAudio createEpAudio(@NonNull AudioMergeAdapter.AudioItem item) {
        EpAudio audio = new EpAudio(item.path);
        float startTime = item.trackView.getStartTime() / 1000f;
        float duration = (item.trackView.getEndTime() / 1000f) - startTime;
        if (duration < 0) {
            duration = 0;
        }
        audio.clip(startTime, duration);
        return audio;
    }

    /** The screen AudioMergeFinishTask finishes on. */
    public static class MergeCallback {
        public final AudioMergeActivity activity;

        MergeCallback(AudioMergeActivity activity) {
            this.activity = activity;
        }
    }
}
