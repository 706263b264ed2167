package flc.ast.fragment.video;

import VideoHandle.OnEditorListener;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import gzry.qxxt.tpxtl.R;

/**
 * Ends a text job on the main thread: on success the video with the text becomes the main video,
 * the text and its picture file go and the panel closes; on failure the text stays, its box shown
 * again, for another try.
 */
public class TextVideoEditorListener implements OnEditorListener {
    private final TextVideoTask task;
    private final String videoPath;

    public TextVideoEditorListener(TextVideoTask task, String videoPath) {
        this.task = task;
        this.videoPath = videoPath;
    }

    @Override
    public void onSuccess() {
        VideoTextFragment fragment = task.fragment;
        fragment.requireActivity().runOnUiThread(() -> {
            fragment.dismissDialog();
            FileUtils.delete(task.imagePath);
            fragment.mTextStickerView.setText("");
            fragment.mTextStickerView.setShowHelpBox(true);
            fragment.mVideoEditActivity.changeMainPath(videoPath, true);
            ToastUtils.showShort(R.string.video_text_success);
            fragment.backToMain();
        });
    }

    @Override
    public void onFailure() {
        VideoTextFragment fragment = task.fragment;
        fragment.requireActivity().runOnUiThread(() -> {
            fragment.dismissDialog();
            FileUtils.delete(task.imagePath);
            fragment.mTextStickerView.setShowHelpBox(true);
            ToastUtils.showShort(R.string.video_text_fail);
        });
    }

    @Override
    public void onProgress(float progress) {
        VideoTextFragment fragment = task.fragment;
        fragment.requireActivity().runOnUiThread(() ->
                fragment.showDialog(fragment.getString(R.string.video_text_loading) + Math.round(progress * 100) + "%"));
    }
}
