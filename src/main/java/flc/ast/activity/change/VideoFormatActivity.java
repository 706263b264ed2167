/*
 * Converts one video, passed in the launch intent under "path", to a format the user picks from a
 * two-column grid, while the source loops in an inline player. initView must run before initData:
 * it reads the path, builds the progress dialog and the adapter, and starts playback; initData
 * then preselects index 0 and fills the grid from the shared EpVideoProcessor. Tapping ivIcon runs
 * clickStartConvert, which names an output file and drives the dialog's bar from the processor's
 * progress callbacks. On success it moves the result into the ChangeRecord folder, opens it in
 * VideoPreviewActivity and closes this screen.
 */
package flc.ast.activity.change;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.valtaza.file.transfer.ActivityLauncher;
import com.valtaza.ve.VideoProcessorHolder;
import com.valtaza.ve.core.VideoProcessListener;
import com.valtaza.ve.core.VideoProcessor;
import com.valtaza.ve.core.epeditor.EpVideoProcessor;

import flc.ast.BaseAc;
import flc.ast.activity.VideoPreviewActivity;
import flc.ast.adapter.VideoFormatAdapter;
import flc.ast.databinding.ActivityVideoFormatBinding;
import flc.ast.dialog.ProgressDialog;

import gzry.qxxt.tpxtl.R;

import java.util.List;
import java.util.Random;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FastClickUtil;

public class VideoFormatActivity extends BaseAc<ActivityVideoFormatBinding> implements VideoAllCallBack {

    /**
     * Source video path from the launch intent; null if the extra is missing.
     */
    private String mVideoPath;

    private StandardGSYVideoPlayer mVideoPlayer;
    private VideoFormatAdapter mVideoFormatAdapter;
    /**
     * Format index preselected when the grid is first filled; initView sets it to 0, so the first
     * format starts selected.
     */
    private int mChooseIndex;
    /**
     * One dialog serves every conversion; its bar is reset to 0 of 100 at each start.
     */
    private ProgressDialog mTransferDialog;

    private void clickStartConvert() {
        // The choice is held in the adapter's selectedPosition, which onItemClickCallback updates;
        // a null item shows a prompt and stops before any file work.
        VideoFormat videoFormat = mVideoFormatAdapter.getItem(mVideoFormatAdapter.selectedPosition);
        if (videoFormat == null) {
            ToastUtils.showShort(R.string.ae_sel_format_tip);
            return;
        }

        Random random = new Random();
        // Output base name: the current time as yyyyMMddHHmm (twelve digits, year down to minute),
        // an underscore, then nextInt(1000), a number from 0 to 999, so a run at 12:30 gives a
        // name ending in 1230_ and that number.
        String outFileName = TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMddHHmm") + "_" + random.nextInt(1000);
        // The suffix is appended with no separator added here, and the file goes in a ChangeRecord
        // folder under the external-first files directory from PathUtils.
        String outPath = PathUtils.getFilesPathExternalFirst() + "/ChangeRecord/" + outFileName + videoFormat.getSuffix();

        mTransferDialog.show();

        // Reset before the call so a second conversion doesn't start with the last run's full bar.
        mTransferDialog.sbProgress.setProgress(0);
        mTransferDialog.sbProgress.setMax(100);

        // The shared processor is cast to EpVideoProcessor, the type that offers convertFormat;
        // initData uses the same cast to get the format list.
        VideoProcessor processor = VideoProcessorHolder.processor;
        ((EpVideoProcessor) processor).convertFormat(
                mVideoPath,
                mVideoFormatAdapter.getItem(mVideoFormatAdapter.selectedPosition),
                new VideoProcessListener() {
                    @Override
                    public void onProgress(int progress) {
                        // progress is already a percent (0 to 100), the bar's scale.
                        mTransferDialog.sbProgress.setProgress(progress);
                    }

                    @Override
                    public void onSuccess(String resultPath) {
                        // Copy the converted file to its place in the change records
                        FileUtils.move(resultPath, outPath);
                        // Forces a full bar even if the last progress report stopped short of 100.
                        mTransferDialog.sbProgress.setProgress(100);
                        // The 800 ms delay keeps the full bar in view before the dialog closes,
                        // the preview opens on outPath and this screen is left.
                        mTransferDialog.sbProgress.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mTransferDialog.dismiss();
                                VideoPreviewActivity.start(mContext, outPath);
                                onBackPressed();
                            }
                        }, 800);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // On failure the screen stays open with the same selection, so another
                        // format can be picked and tried.
                        mTransferDialog.dismiss();
                        ToastUtils.showShort(getString(R.string.change_failure_text));
                    }
                });
    }

    public static void start(Context context, String videoPath) {
        // The path travels under the "path" key that initView reads back.
        ActivityLauncher.start(context, VideoFormatActivity.class, "path", videoPath);
    }

    @Override
    public void initData() {
        // Set before setList so the grid's first drawing already highlights mChooseIndex; the
        // adapter must already exist, which initView ensures.
        mVideoFormatAdapter.selectedPosition = mChooseIndex;
        List<VideoFormat> videoFormats = ((EpVideoProcessor) VideoProcessorHolder.processor).getVideoFormats();
        mVideoFormatAdapter.setList(videoFormats);
    }

    @Override
    public void initView() {
        mVideoPath = getIntent().getStringExtra("path");
        mChooseIndex = 0;
        mTransferDialog = new ProgressDialog(mContext);
        mTransferDialog.title = getString(R.string.transfer_ing_text);
        mDataBinding.formatList.setLayoutManager(new GridLayoutManager(mContext, 2));
        mVideoFormatAdapter = new VideoFormatAdapter();
        mDataBinding.formatList.setAdapter(mVideoFormatAdapter);
        mVideoFormatAdapter.setOnItemClickListener(this);
        mVideoPlayer = mDataBinding.videoPlayer;
        // GSY setUp takes the source URL, a flag to cache while playing, and an empty title.
        mVideoPlayer.setUp(mVideoPath, true, "");
        mVideoPlayer.startPlayLogic();
        mVideoPlayer.setLooping(true);
        // The back and fullscreen buttons are hidden. Leaving the screen goes through tvName
        // (label) in onClick.
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        mDataBinding.label.setOnClickListener(this);
        mDataBinding.icon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Drops a tap that follows another too closely, before any routing.
        if (FastClickUtil.isFastClick()) return;
        if (v.getId() == R.id.tvName) {
            onBackPressed();
            return;
        }
        // Views other than tvName (label) are handled by the base class.
        super.onClick(v);
    }

    @Override
    public void onClickCallback(View v) {
        // Only ivIcon (icon) starts a conversion.
        if (v.getId() == R.id.ivIcon) {
            clickStartConvert();
            return;
        }
    }

    @Override
    public int onCreate() {
        getStatusBarDark(false);
        return R.layout.activity_video_format;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pausing only while playing leaves an idle player alone; the dialog is dismissed so it
        // doesn't outlive the activity.
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
        if (mTransferDialog != null) {
            mTransferDialog.dismiss();
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Redraws every row so the old highlight clears as the new one is drawn; clickStartConvert
        // later reads this index.
        mVideoFormatAdapter.selectedPosition = position;
        mVideoFormatAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback whenever the screen leaves the foreground.
        if (mVideoPlayer.isInPlayingState()) {
            mVideoPlayer.onVideoPause();
        }
    }

    /**
     * Of the player callbacks, only onPlayError acts; the rest are left empty.
     */
    @Override
    public void onAutoComplete(String url, Object... objects) {

    }

    @Override
    public void onClickBlank(String url, Object... objects) {

    }

    @Override
    public void onClickBlankFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickResume(String url, Object... objects) {

    }

    @Override
    public void onClickResumeFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbar(String url, Object... objects) {

    }

    @Override
    public void onClickSeekbarFullscreen(String url, Object... objects) {

    }

    @Override
    public void onClickStartError(String url, Object... objects) {

    }

    @Override
    public void onClickStartIcon(String url, Object... objects) {

    }

    @Override
    public void onClickStartThumb(String url, Object... objects) {

    }

    @Override
    public void onClickStop(String url, Object... objects) {

    }

    @Override
    public void onClickStopFullscreen(String url, Object... objects) {

    }

    @Override
    public void onComplete(String url, Object... objects) {

    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {

    }

    public void onEnterSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onPlayError(String url, Object... objects) {
        // A playback error shows a short message and leaves the screen.
        ToastUtils.showShort(R.string.error);
        onBackPressed();
    }

    @Override
    public void onPrepared(String url, Object... objects) {

    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {

    }

    @Override
    public void onQuitSmallWidget(String url, Object... objects) {

    }

    @Override
    public void onStartPrepared(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekLight(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekPosition(String url, Object... objects) {

    }

    @Override
    public void onTouchScreenSeekVolume(String url, Object... objects) {

    }
}
