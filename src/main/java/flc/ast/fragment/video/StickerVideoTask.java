/*
 * Burns the sticker chosen in VideoStickerFragment into the current main video. doBackground
 * writes the selected sticker drawable to a PNG and emits its path. accept takes the placement and
 * rotation from the sticker view, builds an overlay draw at that spot and runs the editor, which
 * reports to StickerVideoEditorListener with the sticker path and the temporary output path. The
 * fragment's fields act as shared state: the task reads selectStickerIcon, videoWidth and
 * videoHeight, and writes item and rotateAngle.
 */
package flc.ast.fragment.video;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.RectF;

import com.valtaza.imgedit.view.StickerItem;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.LinkedHashMap;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.ViewUtil;

public class StickerVideoTask implements RxUtil.Callback<String> {

    public final VideoStickerFragment fragment;

    public StickerVideoTask(VideoStickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void doBackground(ObservableEmitter<String> emitter) {
        // Each run writes a new PNG of the selected drawable, and that path is the one accept
        // receives.
        emitter.onNext(fragment.getDrawableUrl(fragment.mContext, fragment.selectStickerIcon));
    }

    @Override
    public void accept(String path) {
        final LinkedHashMap<Integer, StickerItem> bank = fragment.mStickerView.getBank();
        // LinkedHashMap iterates in insertion order, so after the loop item and rotateAngle belong
        // to the sticker added last; with an empty bank both keep their earlier values.
        for (Integer index : bank.keySet()) {
            fragment.item = bank.get(index);
            fragment.rotateAngle = fragment.item.rotateAngle;
        }
        RectF realRect = ViewUtil.getRealRect(fragment.mVideoEditActivity.mVideoView, fragment.videoWidth, fragment.videoHeight, fragment.item.dstRect);
        // The rect returned for the sticker's dstRect gives the overlay position, truncated to
        // int, and its float width and height.
        EpDraw epDraw = new EpDraw(path, (int) realRect.left, (int) realRect.top, realRect.width(), realRect.height(), false);
        epDraw.setRotate(fragment.rotateAngle);

        String videoPath = FileUtil.generateFilePath("/appTmpVideo", "");
        EpVideo epVideo = new EpVideo(fragment.mVideoEditActivity.getMainPath());
        epVideo.addDraw(epDraw);
        EpEditor.exec(epVideo, new EpEditor.OutputOption(videoPath), new StickerVideoEditorListener(this,path,videoPath));
    }
}
