/*
 * Handles the result of an audio editor run for the format page. On success it closes the progress
 * dialog and opens the preview for the output path; on failure it closes the dialog and shows a
 * short toast.
 */
package flc.ast.activity.audio;

import VideoHandle.OnEditorListener;

import com.blankj.utilcode.util.ToastUtils;

import gzry.qxxt.tpxtl.R;

/**
 * 音频转换完成监听器
 */
public class AudioFormatListener implements OnEditorListener {
    /**
     * Supplies the page and output path that both callbacks read; neither callback checks it for
     * null, so it must be set.
     */
    public final AudioFormatActivity.FormatCallback activityRef;

    public AudioFormatListener(AudioFormatActivity.FormatCallback activityRef) {
        this.activityRef = activityRef;
    }

    @Override
    public void onSuccess() {
        activityRef.activity.mProgressDialog.dismiss();
        AudioPreviewActivity.start(activityRef.activity, activityRef.outputPath);
    }

    @Override
    public void onFailure() {
        activityRef.activity.mProgressDialog.dismiss();
        ToastUtils.showShort(R.string.format_failure);
    }

    @Override
    public void onProgress(float progress) {}
}
