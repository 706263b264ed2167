package flc.ast.fragment.video;

import VideoHandle.OnEditorListener;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import gzry.qxxt.tpxtl.R;

/**
 * Ends a sticker job on the main thread: on success the drawn video becomes the main video, the
 * stickers and their picture file go and the panel closes; on failure the stickers stay for
 * another try.
 */
public class StickerVideoEditorListener implements OnEditorListener {
    private final StickerVideoTask task;
    private final String stickerPath;
    private final String videoPath;

    public StickerVideoEditorListener(StickerVideoTask task, String stickerPath, String videoPath) {
        this.task = task;
        this.stickerPath = stickerPath;
        this.videoPath = videoPath;
    }

    @Override
    public void onSuccess() {
        VideoStickerFragment fragment = task.fragment;
        fragment.requireActivity().runOnUiThread(() -> {
            fragment.dismissDialog();
            FileUtils.delete(stickerPath);
            fragment.mStickerView.getBank().clear();
            fragment.mStickerView.invalidate();
            fragment.selectStickerIcon = null;
            fragment.mVideoEditActivity.changeMainPath(videoPath, true);
            ToastUtils.showShort(R.string.video_sticker_success);
            fragment.backToMain();
        });
    }

    @Override
    public void onFailure() {
        VideoStickerFragment fragment = task.fragment;
        fragment.requireActivity().runOnUiThread(() -> {
            fragment.dismissDialog();
            FileUtils.delete(stickerPath);
            ToastUtils.showShort(R.string.video_sticker_fail);
        });
    }

    @Override
    public void onProgress(float progress) {
        VideoStickerFragment fragment = task.fragment;
        fragment.requireActivity().runOnUiThread(() ->
                fragment.showDialog(fragment.getString(R.string.video_sticker_loading) + Math.round(progress * 100) + "%"));
    }
}
