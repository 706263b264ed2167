/*
 * Lets the user layer up to six audio tracks over a starting track, preview the mix, rename it and
 * save it. initView seeds both mAddList and the adapter with the path from the intent. Each track
 * picked through SelectAudioActivity is appended to both, and clickAddMix then mixes every whole
 * track into a temp file in the background and plays it. Saving mixes the adapter's items again,
 * this time clipped to each item's trim range, and writes the result under MyWork using
 * mAudioName. mAudioPlayer is handed to the adapter, while mCurAudioPlayer plays the mix and
 * drives the play icon and spinning disc.
 */
package flc.ast.activity.audio;

import VideoHandle.EpAudio;
import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.animation.ObjectAnimator;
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
import flc.ast.databinding.ActivityAudioMixBinding;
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

public class AudioMixActivity extends BaseAc<ActivityAudioMixBinding> {
    /**
     * Request code passed to SelectAudioActivity.startForRet and matched in onActivityResult to
     * receive an added track.
     */
    private static final int REQ_AUDIO = 1;

    /**
     * When a result with this code comes back with anything other than RESULT_OK, the screen
     * closes itself through onBackPressed.
     */
    public static final int REQ_PREVIEW_CODE = 2;

    // 添加音频后混音，需要显示的列表
    private AudioMergeAdapter mAudioMixingAdapter;

    // 添加音频后混音，添加音频的集合
    private List<String> mAddList;

    /**
     * Shown only while saving, with its title set to the saving text.
     */
    ProgressDialog mProgressDialog;

    /**
     * Turns ivRotate a full 360 degrees every 3 seconds, repeating endlessly; it is started and
     * paused from mCurAudioPlayer's play-state callback.
     */
    private ObjectAnimator objectAnimator;

    /**
     * Output file name for saving. It starts as the intent file's name and is replaced by the
     * rename dialog, always keeping an extension.
     */
    private String mAudioName;

    /**
     * The first track from the intent; its extension also sets the extension of every temp preview
     * mix.
     */
    private String mMixPath;

    /**
     * The file the play button and the rename dialog use; it equals mMixPath until the first
     * preview mix succeeds.
     */
    private String mResultPath;

    private AudioPlayerImpl mAudioPlayer;
    private AudioPlayerImpl mCurAudioPlayer;

    /**
     * Mixes all of mAddList without clipping. If the mix fails, only the dialog closes and
     * mResultPath keeps the previous file.
     */
    private void clickAddMix() {
        showDialog(getString(R.string.mxing_text));
        List<EpAudio> audioList = new ArrayList<>();
        for (int i = 0; i < mAddList.size(); i++) {
            audioList.add(new EpAudio(mAddList.get(i)));
        }
        // For example, a first track song.mp3 makes the temp output end in ".mp3", whatever the
        // added tracks' formats are.
        String outPath = FileUtil.generateFilePath("/tmpFolder", "." + FileUtils.getFileExtension(mMixPath));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // emitter.onNext is called only from onSuccess, so accept runs only after a
                // successful mix.
                EpEditor.audioMix(audioList, outPath, new OnEditorListener() {
                    @Override
                    public void onFailure() {
                        dismissDialog();
                    }

                    @Override
                    public void onSuccess() {
                        dismissDialog();
                        emitter.onNext(outPath);
                    }

                    @Override
                    public void onProgress(float progress) {
                    }
                });
            }

            @Override
            public void accept(String path) {
                // Stores the new mix so that later play taps and renames use it.
                mResultPath = path;
                mCurAudioPlayer.play(mResultPath);
                mAudioPlayer.pause();
                mAudioMixingAdapter.notifyDataSetChanged();
                mAudioPlayer.play(path);

            }
        });
    }

    /**
     * Unlike the preview mix, this builds its list from the adapter items, so each track's trim
     * range applies.
     */
    private void saveAddMix() {
        mProgressDialog.title = getString(R.string.audio_save_ing);
        mProgressDialog.show();
        // The bar starts at a random value from 0 to 59; onProgress below is empty, so the mix
        // never moves it.
        mProgressDialog.sbProgress.setProgress(new Random().nextInt(60));
        List<EpAudio> audioList = new ArrayList<>();
        for (int i = 0; i < mAudioMixingAdapter.getCount(); i++) {
            audioList.add(createEpAudio(mAudioMixingAdapter.itemList.get(i)));
        }
        // The output lands at <external-first files dir>/MyWork/<mAudioName>, so its format
        // follows the name's extension.
        String outPath = PathUtils.getFilesPathExternalFirst() + "/MyWork/" + mAudioName;
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                EpEditor.audioMix(audioList, outPath, new OnEditorListener() {
                    @Override
                    public void onFailure() {
                        // On failure, both the loading dialog and the progress dialog close and a
                        // save-failure toast is shown.
                        dismissDialog();
                        mProgressDialog.dismiss();
                        ToastUtils.showShort(R.string.save_failure);
                    }

                    @Override
                    public void onSuccess() {
                        dismissDialog();
                        emitter.onNext(outPath);

                    }

                    @Override
                    public void onProgress(float progress) {
                    }
                });
            }

            @Override
            public void accept(String path) {
                // Posts AudioMixFinishTask one second after the mix, giving it this activity
                // wrapped in MixCallback together with the saved path.
                mDataBinding.ivSave.postDelayed(new AudioMixFinishTask(new MixCallback(AudioMixActivity.this), path), 1000);

            }
        });

    }

    /**
     * Builds the name from the typed text plus mResultPath's extension, e.g. typing "mix" while
     * the result is a.m4a gives "mix.m4a".
     */
    private void showNameDialog() {
        RenameDialog dialog = new RenameDialog(mContext);
        dialog.setListener(new RenameDialog.RenameListener() {
            @Override
            public void onRename(String text) {
                mAudioName = text + "." + FileUtils.getFileExtension(mResultPath);
                mDataBinding.tvName.setText(mAudioName);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Puts the track under the "path" extra, which initView reads.
     */
    public static void start(Context context, String audioPath) {
        Intent intent = new Intent(context, AudioMixActivity.class);
        intent.putExtra("path", audioPath);
        context.startActivity(intent);
    }

    /**
     * Converts the track view's millisecond range to seconds. For example, start 2000 and end 5500
     * give clip(2.0, 3.5). An end before the start gives a duration of 0.
     */
    public EpAudio createEpAudio(@NonNull AudioMergeAdapter.AudioItem item) {
        EpAudio audio = new EpAudio(item.path);
        float startS = item.trackView.getStartTime() / 1000f;
        float durationS = (item.trackView.getEndTime() / 1000f) - startS;
        if (durationS < 0) {
            durationS = 0;
        }
        audio.clip(startS, durationS);
        return audio;
    }

    @Override
    public int onCreate() {
        return R.layout.activity_audio_mix;
    }

    @Override
    public void initView() {
        getStatusBarDark(false);
        mAddList = new ArrayList<>();
        mMixPath = getIntent().getStringExtra("path");
        // Seeds the list with the first track; the adapter gets the same path at the end of this
        // method, so the two lists start in step.
        mAddList.add(mMixPath);
        mDataBinding.ivBack.setOnClickListener(this);
        mAudioName = FileUtils.getFileName(mMixPath);
        mDataBinding.tvName.setText(mAudioName);
        mDataBinding.tvName.setSelected(true);
        mDataBinding.tvName.setOnClickListener(this);
        mProgressDialog = new ProgressDialog(mContext);
        objectAnimator = ObjectAnimator.ofFloat(mDataBinding.ivRotate, "rotation", 0f, 360f);
        objectAnimator.setDuration(3000);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        mResultPath = mMixPath;
        mAudioPlayer = new AudioPlayerImpl();
        mCurAudioPlayer = new AudioPlayerImpl();
        // Only the mix player's state changes the play icon and the disc animation.
        mCurAudioPlayer.setListener(new IAudioPlayer.IListener() {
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

            @Override
            public void onUpdatePlayTime(int currentTimeMs, int maxTimeMs) {

            }
        });
        mDataBinding.llAdd.setOnClickListener(this);
        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        mProgressDialog = new ProgressDialog(mContext);
        // The adapter holds both players, so it can reach the mix player as well as its own.
        mAudioMixingAdapter = new AudioMergeAdapter(mAudioPlayer);
        mAudioMixingAdapter.curAudioPlayer = mCurAudioPlayer;
        mDataBinding.lvAudio.setAdapter(mAudioMixingAdapter);
        // 显示添加的音频
        mAudioMixingAdapter.addItem(mMixPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_AUDIO)        // 添加音频
        {
            // The picked path arrives in the "data" extra, and an empty path is ignored. A track
            // is added only while the adapter holds fewer than 6, so at most six tracks are mixed.
            // Every accepted track starts a new preview mix.
            if (resultCode == RESULT_OK) {
                String selectedPath = data.getStringExtra("data");
                if (!TextUtils.isEmpty(selectedPath)) {
                    if (mAudioMixingAdapter.getCount() < 6) {
                        mAudioMixingAdapter.addItem(selectedPath);
                        mAddList.add(selectedPath);
                        clickAddMix();
                    } else {
                        ToastUtils.showShort(R.string.max_merge_6_text);
                    }
                }

            }
        } else if (requestCode == REQ_PREVIEW_CODE) {
            if (resultCode != RESULT_OK) {
                onBackPressed();
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Taps that come too quickly after the previous one are dropped completely.
        if (!FastClickUtil.isFastClick()) {
            switch (v.getId()) {
                case R.id.llAdd:
                    SelectAudioActivity.startForRet(this, 3, true, REQ_AUDIO);
                    return;
                case R.id.tvName:
                    showNameDialog();
                    return;
                case R.id.ivPlay:
                    // Playback needs at least two tracks. It pauses the adapter's player first,
                    // then toggles the mix player; play restarts mResultPath rather than resuming
                    // it.
                    if (mAudioMixingAdapter.getCount() > 1) {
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
                    // Unlike the other cases, which return, ivPlay breaks here and so also reaches
                    // super.onClick.
                    break;
                case R.id.ivBack:
                    onBackPressed();
                    return;
                default:
                    break;

            }
            // Reached by ivPlay and by views not listed above, such as ivSave.
            super.onClick(v);
        }

    }


    @Override
    public void onClickCallback(View v) {
        // Saving needs more than one track; with only the starting track, a hint toast is shown
        // instead.
        if (v.getId() == R.id.ivSave) {
            if (mAudioMixingAdapter.getCount() > 1) {
                saveAddMix();
            } else {
                ToastUtils.showShort(R.string.please_add_audio_file_hint);
            }
        }
    }

    /**
     * Stops both players, closes the progress dialog and empties the work/audio folder under the
     * external-first files dir.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mAudioPlayer) {
            mAudioPlayer.stop();
        }

        if (null != mCurAudioPlayer) {
            mCurAudioPlayer.stop();
        }

        if (null != mProgressDialog) {
            mProgressDialog.dismiss();
        }
        FileUtils.deleteAllInDir(PathUtils.getFilesPathExternalFirst() + "/work/audio");
    }

    @Override
    public void onPause() {
        // Pauses both players while the screen is hidden; onResume does not restart them.
        super.onPause();
        if (null != mAudioPlayer) {
            mAudioPlayer.pause();
        }
        if (null != mCurAudioPlayer) {
            mCurAudioPlayer.pause();
        }

    }

    /** The screen AudioMixFinishTask finishes on. */
    public static class MixCallback {
        public final AudioMixActivity activity;

        MixCallback(AudioMixActivity activity) {
            this.activity = activity;
        }
    }
}
