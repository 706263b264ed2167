/*
 * Loads an audio file, plays it with a spinning disc and a seekable track view, offers
 * voice-change tabs, and lets the user rename and save a copy. The path arrives in the "path"
 * extra. initView reads that path and builds the player, then initData converts the file to wav
 * and starts playback, so initView must run first. Play time flows from the player into trackView,
 * and seeks on trackView flow back into the player. Saving copies mVocalSoundPath when it is set,
 * or else the wav, into MyWork and opens the preview screen.
 */
package flc.ast.activity.audio;


import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.valtaza.file.transfer.ActivityLauncher;

import flc.ast.BaseAc;
import flc.ast.adapter.TabAdapter1;
import flc.ast.databinding.ActivityAudioChangeBinding;
import flc.ast.dialog.ProgressDialog;
import flc.ast.dialog.RenameDialog;
import flc.ast.fragment.audio.ChangeVoiceFragment;
import flc.ast.view.track.TimelineListener;

import gzry.qxxt.tpxtl.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.media.audio.AudioPlayerImpl;
import stark.common.basic.media.audio.IAudioPlayer;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class AudioChangeActivity extends BaseAc<ActivityAudioChangeBinding> {

    /**
     * Request code checked in onActivityResult. When a result for this code is not RESULT_OK, the
     * activity closes.
     */
    public static final int REQ_PREVIEW_CODE = 1;
    public AudioPlayerImpl mAudioPlayer;

    private ObjectAnimator objectAnimator;
    private String mAudioName;
    private String mVoicePath;
    /**
     * The wav file actually played. It is also the file saved when no vocal sound path is set, and
     * the source of the extension used on rename.
     */
    public String mOriginalPath;
    private List<Fragment> mFragmentList;
    private TabAdapter1 mTabAdapter;
    private ProgressDialog mProgressDialog;
    /**
     * When this is non-empty, saveAudio copies this file instead of mOriginalPath.
     */
    public String mVocalSoundPath;
    /**
     * Makes the track view take its duration from the first play-time update only.
     */
    private boolean isInitTrackViewDuration = false;
    public float mSpeed = 1.0f;
    public float mPitch = 1.0f;
    private ChangeVoiceFragment mChangeVoiceFragment;

    // Converts the chosen audio into a temporary wav file that is then played
    private void convert2Wav() {
        String formatSuffix = FileUtils.getFileExtension(mVoicePath);
        // The check ignores case, so "a.WAV" is played in place with no conversion and no
        // temporary file.
        if (formatSuffix.equalsIgnoreCase("wav")) {
            mOriginalPath = mVoicePath;
            mAudioPlayer.play(mOriginalPath);
            mAudioName = FileUtils.getFileName(mOriginalPath);
            mDataBinding.tvName.setText(mAudioName);
            dismissDialog(800L);
            return;
        }
        // A non-wav input gets a fresh wav path under /tmpFolder. Playback and the displayed name
        // start only after onSuccess.
        mOriginalPath = FileUtil.generateFilePath("/tmpFolder", AudioFormat.WAV.getSuffix());
        EpEditor.audioFormatConvert(mVoicePath, mOriginalPath, new OnEditorListener() {
            @Override
            public void onSuccess() {
                mAudioPlayer.play(mOriginalPath);
                mAudioName = FileUtils.getFileName(mOriginalPath);
                mDataBinding.tvName.setText(mAudioName);
                dismissDialog(800L);
            }

            @Override
            public void onFailure() {
                dismissDialog(800L);
                ToastUtils.showShort(R.string.convert_fail);
            }

            @Override
            public void onProgress(float progress) {
                // Progress is truncated for display, so 42.7 is shown as 42 followed by the "%"
                // argument.
                showDialog(getString(R.string.convert_loading, (int) progress, "%"));
            }
        });
    }

    private void saveAudio() {
        mProgressDialog.title = getString(R.string.audio_save_ing);
        mProgressDialog.show();
        // The copy reports no progress, so the bar only starts at a random value from 0 to 59.
        mProgressDialog.sbProgress.setProgress(new Random().nextInt(60));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void accept(String path) {
                mProgressDialog.dismiss();
                AudioPreviewActivity.start(AudioChangeActivity.this, path);
            }

            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The file name comes from mAudioName, so a rename changes the saved name. For
                // example, the name "song.wav" gives .../MyWork/song.wav.
                String destPath = PathUtils.getFilesPathExternalFirst() + "/MyWork/" + mAudioName;
                if (!TextUtils.isEmpty(mVocalSoundPath)) {
                    FileUtils.copy(mVocalSoundPath, destPath);
                } else {
                    FileUtils.copy(mOriginalPath, destPath);
                }

                emitter.onNext(destPath);
            }
        });
    }

    private void showNameDialog() {
        RenameDialog renameDialog = new RenameDialog(mContext);
        renameDialog.setListener(new RenameDialog.RenameListener() {
            @Override
            public void onRename(String name) {
                // The original extension is kept as it is. Renaming to "song" with original
                // "/x/abc.wav" gives "song.wav".
                mAudioName = name + "." + FileUtils.getFileExtension(mOriginalPath);
                mDataBinding.tvName.setText(mAudioName);
            }
        });
        renameDialog.show();
    }

    public static void start(Context context, String proPath) {
        ActivityLauncher.start(context, AudioChangeActivity.class, "path", proPath);
    }

    @Override
    public void initData() {
        showDialog(getString(R.string.convert_loading, 0, "%"));
        convert2Wav();
    }

    @Override
    public void initView() {
        getStatusBarDark(false);
        objectAnimator = ObjectAnimator.ofFloat(mDataBinding.ivRotate, "rotation", 0f, 360f);
        objectAnimator.setDuration(3000);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        // Read here so that convert2Wav, called from initData, has a source path.
        mVoicePath = getIntent().getStringExtra("path");
        mProgressDialog = new ProgressDialog(mContext);
        mDataBinding.tvBack.setOnClickListener(this);

        mFragmentList = new ArrayList<>();
        mChangeVoiceFragment = new ChangeVoiceFragment();
        mFragmentList.add(mChangeVoiceFragment);

        // Places every fragment in the list into flContainer, with index 0 as the one shown.
        FragmentUtils.add(getSupportFragmentManager(), mFragmentList, R.id.flContainer, 0);

        mDataBinding.rvTab.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        mTabAdapter = new TabAdapter1();
        mDataBinding.rvTab.setAdapter(mTabAdapter);
        mTabAdapter.setOnItemClickListener(this);
        // Tab titles come from a string array. A tapped position picks the fragment at the same
        // index in mFragmentList.
        mTabAdapter.setList(Arrays.asList(getResources().getStringArray(R.array.voice_title)));

        mDataBinding.ivPlay.setOnClickListener(this);
        mDataBinding.ivSave.setOnClickListener(this);
        // mAudioName is usually still unset at this point. It is set again once the wav is ready.
        mDataBinding.tvName.setText(mAudioName);
        mDataBinding.tvName.setSelected(true);
        mDataBinding.tvName.setOnClickListener(this);

        mAudioPlayer = new AudioPlayerImpl();
        mAudioPlayer.setListener(new IAudioPlayer.IListener() {
            @Override
            public void onPlayChange(boolean isPlaying) {
                if (isPlaying) {
                    mDataBinding.ivPlay.setImageResource(R.drawable.abofangz);
                    objectAnimator.start();
                } else {
                    // Skips the icon change while the activity is finishing. The animator is
                    // paused, not cancelled, so a later start can run it again.
                    if (!isFinishing()) mDataBinding.ivPlay.setImageResource(R.drawable.azantinzhong);
                    objectAnimator.pause();
                }
            }

            @Override
            public void onUpdatePlayTime(int curTime, int totalTime) {
                // The total time is passed to trackView once, on the first update. After that only
                // the current time is pushed.
                if (!isInitTrackViewDuration) {
                    isInitTrackViewDuration = true;
                    mDataBinding.trackView.setDuration(totalTime);
                }
                mDataBinding.trackView.setPlayTime(curTime);
            }
        });

        mDataBinding.trackView.setListener(new TimelineListener() {
            @Override
            public void onRangeChanged(long startPosition, long endPosition) {
                // The range, tap and scroll callbacks all seek the player and resume playback. The
                // long positions are narrowed to int for seekTo.
                if (mAudioPlayer != null) {
                    mAudioPlayer.seekTo((int) startPosition);
                    mAudioPlayer.resume();
                }
            }

            @Override
            public void onSeek(long position) {
                if (mAudioPlayer != null) {
                    mAudioPlayer.seekTo((int) position);
                    mAudioPlayer.resume();
                }
            }

            @Override
            public void onScroll(long scrollXTime) {
                if (mAudioPlayer != null) {
                    mAudioPlayer.seekTo((int) scrollXTime);
                    mAudioPlayer.resume();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed preview returns the user straight back out of this screen.
        if (requestCode == REQ_PREVIEW_CODE && RESULT_OK != resultCode) {
            onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive too soon after the previous one are dropped.
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.tvBack) {
            onBackPressed();
        } else if (id == R.id.tvName) {
            showNameDialog();
        } else if (id == R.id.ivPlay) {
            if (mAudioPlayer.isPlaying()) {
                mAudioPlayer.pause();
            } else {
                mAudioPlayer.resume();
            }
        } else {
            // The save button is not matched above, so it reaches the base class here.
            // onClickCallback then handles it.
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View view) {
        // Only ivSave triggers an action here.
        if (view.getId() == R.id.ivSave) {
            saveAudio();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is created in initView, so it exists whenever initView has run.
        mAudioPlayer.stop();

        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }

        // Removes the temporary files left in /tmpFolder by the conversion step.
        FileUtils.deleteAllInDir("/tmpFolder");
        if (objectAnimator != null) objectAnimator.cancel();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof TabAdapter1) {
            // Stores the tapped index and redraws the whole list so the highlight moves, then
            // shows the matching fragment and hides the rest.
            mTabAdapter.selectedPosition = position;
            mTabAdapter.notifyDataSetChanged();
            FragmentUtils.showHide(position, mFragmentList);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback when the screen leaves the foreground. The play button resumes it from
        // the same point.
        mAudioPlayer.pause();
    }

    @Override
    public int onCreate() {
        // Layout that the base class inflates into mDataBinding.
        return R.layout.activity_audio_change;
    }
}
