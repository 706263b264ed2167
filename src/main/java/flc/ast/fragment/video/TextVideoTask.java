/*
 * Renders the text sticker view to a PNG and overlays it across the whole frame of the main video.
 * doBackground saves the snapshot and records imagePath. accept then builds the draw and starts
 * the editor, which reports to TextVideoEditorListener with the output path.
 */
package flc.ast.fragment.video;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class TextVideoTask implements RxUtil.Callback<Boolean> {

    public final VideoTextFragment fragment;

    /**
     * Assigned inside doBackground before anything is emitted, and read back by accept.
     */
    public String imagePath;

    public TextVideoTask(VideoTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doBackground(ObservableEmitter<Boolean> emitter) {
        //文字转为图片
        emitter.onNext(ImageUtils.save(ImageUtils.view2Bitmap(fragment.mTextStickerView), imagePath = FileUtil.generateFilePath("/image", ".png"), Bitmap.CompressFormat.PNG));
    }

    @Override
    public void accept(Boolean res) {
        //合并视频
        EpDraw epDraw = new EpDraw(imagePath, 0, 0, fragment.videoWidth, fragment.videoHeight, false);
        epDraw.setRotate(0.0);

        String videoPath = FileUtil.generateFilePath("/appTmpVideo", "");
        EpVideo epVideo = new EpVideo(fragment.mVideoEditActivity.getMainPath());
        epVideo.addDraw(epDraw);
        EpEditor.exec(epVideo, new EpEditor.OutputOption(videoPath), new TextVideoEditorListener(this, videoPath));
    }
}
