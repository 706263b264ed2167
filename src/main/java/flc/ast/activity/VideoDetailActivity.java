/*
 * Plays one media file, given by the "path" extra, in a looping embedded player and offers info,
 * delete and edit actions for it. initView chooses the title from the path's MIME type, sets up
 * and starts the player, and registers the click listeners. onClick handles back, the info popup
 * and the delete dialog, while onClickCallback opens the video editor or a list of audio tools
 * depending on the MIME type. The player is kept in a field so that onPause can pause it and
 * onDestroy can release it, and every action works on the one path read in initView.
 */
package flc.ast.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.valtaza.file.transfer.ActivityLauncher;
import com.zyyoona7.popup.EasyPopup;
import com.zyyoona7.popup.XGravity;
import com.zyyoona7.popup.YGravity;

import flc.ast.BaseAc;
import flc.ast.activity.audio.AudioChangeActivity;
import flc.ast.activity.audio.AudioClipsActivity;
import flc.ast.activity.audio.AudioFormatActivity;
import flc.ast.activity.audio.AudioMergeActivity;
import flc.ast.activity.audio.AudioMixActivity;
import flc.ast.activity.audio.AudioSpeedActivity;
import flc.ast.databinding.ActivityVideoDetailBinding;
import flc.ast.dialog.DeleteDialog;

import gzry.qxxt.tpxtl.R;

import java.util.Locale;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.MimeUtils;

public class VideoDetailActivity extends BaseAc<ActivityVideoDetailBinding> {

    /**
     * Read once from the "path" extra in initView and shared by the player, the info popup, delete
     * and edit.
     */
    private String mVideoPath;
    /**
     * Holds the most recently shown info popup; each call to showInfoDialog replaces it with a new
     * one.
     */
    private EasyPopup mEasyPopup;

    /**
     * The same view as mDataBinding.videoPlayer, kept so the lifecycle callbacks can reach it
     * behind a null check.
     */
    private StandardGSYVideoPlayer mVideoPlayer;

    /**
     * The file is deleted only after the user confirms. If deletion fails, the screen stays and
     * shows a toast; on success it closes, because the file it shows is gone.
     */
    private void showDeleteDialog() {
        DeleteDialog deleteDialog = new DeleteDialog(mContext);
        deleteDialog.setListener(new DeleteDialog.DeleteListener() {
            @Override
            public void onDeleteConfirmed() {
                if (!FileUtils.delete(mVideoPath)) {
                    ToastUtils.showShort(R.string.delete_failure_tips);
                    return;
                }
                ToastUtils.showShort(R.string.delete_success_tips);
                onBackPressed();
            }
        });
        deleteDialog.show();
    }

    /**
     * Builds a new popup on every call, anchored below the info icon and centred, with the
     * background dimmed to 0.4, then fills six text views from the file's metadata.
     */
    private void showInfoDialog() {
        EasyPopup popup = new EasyPopup();
        popup.setContentView(this, R.layout.dialog_video_info_style);
        popup.setFocusAndOutsideEnable(true);
        popup.setBackgroundDimEnable(true);
        popup.setDimValue(0.4f);
        popup.apply();
        mEasyPopup = popup;
        mEasyPopup.showAtAnchorView(mDataBinding.infoIcon, YGravity.BELOW, XGravity.CENTER, 0, 0);

        TextView tvName = mEasyPopup.findViewById(R.id.tvName);
        TextView tvSize = mEasyPopup.findViewById(R.id.tvSize);
        TextView tvLocation = mEasyPopup.findViewById(R.id.tvLocation);
        TextView tvDate = mEasyPopup.findViewById(R.id.tvDate);
        TextView tvFormat = mEasyPopup.findViewById(R.id.tvFormat);
        TextView tvDuration = mEasyPopup.findViewById(R.id.tvDuration);

        String name = FileUtils.getFileName(mVideoPath);
        String fileSize = FileUtils.getSize(mVideoPath);
        long durationMs = MediaUtil.getDuration(mVideoPath);
        // Minutes are total minutes and are not wrapped at 60, while seconds wrap. For example,
        // 125000 ms gives 125000/60000 = 2 and 125 % 60 = 5, so "02:05", and 3700000 ms gives
        // "61:40".
        tvDuration.setText(String.format(Locale.ROOT, "%02d:%02d", durationMs / 60000, durationMs / 1000 % 60));

        long lastModified = FileUtils.getFileLastModified(mVideoPath);
        // Turns the last-modified time in milliseconds into a year, month and day with 24-hour
        // time, using the pattern's literal date markers.
        String date = TimeUtils.millis2String(lastModified, "yyyy年MM月dd日 HH:mm");

        // The format shown is the extension taken from the path, not a type read from the file's
        // contents.
        String format = FileUtils.getFileExtension(mVideoPath);

        tvName.setText(name);
        tvSize.setText(fileSize);
        // Selecting the TextView lets a marquee ellipsize, if the layout sets one, scroll a long
        // path.
        tvLocation.setSelected(true);
        tvLocation.setText(mVideoPath);
        tvDate.setText(date);
        tvFormat.setText(format);
    }

    /**
     * The extra key "path" must match the one initView reads.
     */
    public static void start(Context context, String path) {
        ActivityLauncher.start(context, VideoDetailActivity.class, "path", path);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void initView() {
        getStatusBarDark(false);
        mVideoPath = getIntent().getStringExtra("path");
        // When the path is neither a video nor an audio MIME type, the title keeps its layout
        // default, although the player is still set up.
        if (MimeUtils.isVideoMimeType(mVideoPath)) {
            mDataBinding.backText.setText(getString(R.string.video_detail_title));
        } else if (MimeUtils.isAudioMimeType(mVideoPath)) {
            mDataBinding.backText.setText(R.string.audio_detail_title);
        }
        mVideoPlayer = mDataBinding.videoPlayer;
        mDataBinding.videoPlayer.setUp(mVideoPath, true, "");
        mDataBinding.videoPlayer.setSeekOnStart(1L);
        // Back and fullscreen are hidden, so the screen's own back text is the exit and the player
        // stays inline.
        mDataBinding.videoPlayer.getBackButton().setVisibility(View.GONE);
        mDataBinding.videoPlayer.getFullscreenButton().setVisibility(View.GONE);
        // Looping is set before startPlayLogic, so playback begins as soon as the screen opens and
        // repeats.
        mDataBinding.videoPlayer.setLooping(true);
        mDataBinding.videoPlayer.startPlayLogic();

        mDataBinding.backText.setOnClickListener(this);
        mDataBinding.infoIcon.setOnClickListener(this);
        mDataBinding.deleteIcon.setOnClickListener(this);
        mDataBinding.editIcon.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Taps that follow the previous one too closely are ignored.
        if (FastClickUtil.isFastClick()) return;
        int id = v.getId();
        if (id == R.id.tvBack) {
            onBackPressed();
        } else if (id == R.id.ivInfo) {
            showInfoDialog();
        } else if (id == R.id.ivDelete) {
            showDeleteDialog();
        } else {
            // All remaining clicks, including the edit icon, go to the base class handler.
            super.onClick(v);
        }
    }

    @Override
    public void onClickCallback(View v) {
        // Video paths open the video editor. Audio paths show a list built from the audio_tool
        // array, and paths of neither type do nothing.
        if (v.getId() == R.id.ivEdit) {
            if (MimeUtils.isVideoMimeType(mVideoPath)) {
                VideoEditActivity.start(mContext, mVideoPath);
            } else if (MimeUtils.isAudioMimeType(mVideoPath)) {
                new XPopup.Builder(this).isDarkTheme(true)
                    .isDestroyOnDismiss(true)
                    .asCenterList(getString(R.string.audio_edit_classify_text), getResources().getStringArray(R.array.audio_tool), new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            // The positions must match the order of the audio_tool array: 0 speed,
                            // 1 merge, 2 clips, 3 format, 4 change, 5 mix. Any other position does
                            // nothing.
                            switch (position) {
                                case 0:
                                    AudioSpeedActivity.start(mContext, mVideoPath);
                                    break;
                                case 1:
                                    AudioMergeActivity.start(mContext, mVideoPath);
                                    break;
                                case 2:
                                    AudioClipsActivity.start(mContext, mVideoPath);
                                    break;
                                case 3:
                                    AudioFormatActivity.start(mContext, mVideoPath);
                                    break;
                                case 4:
                                    AudioChangeActivity.start(mContext, mVideoPath);
                                    break;
                                case 5:
                                    AudioMixActivity.start(mContext, mVideoPath);
                                    break;
                            }
                        }
                    }).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The player is released after the base teardown, which frees its playback resources once
        // the screen is gone.
        super.onDestroy();
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The player is paused only when its isInPlayingState() check passes. It is not resumed anywhere on this
        // screen.
        if (mVideoPlayer != null && mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
    }
}
