/*
 * Takes an OCR result for a crop screen and either toasts the failure message or joins the
 * recognized words into text, opens the result screen with it and backs out of the crop screen.
 * Nothing happens once the owner's activity is destroyed.
 */
package flc.ast.activity.tool;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.imgocr.api.OcrCallback;
import com.valtaza.imgocr.api.bean.OcrRetBean;

import java.util.List;

public class OcrResultHandler implements OcrCallback {
    public final ShotTransferCropActivity.CropCallback owner;

    public OcrResultHandler(ShotTransferCropActivity.CropCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(String tag, String msg, @Nullable Object object) {
        List<OcrRetBean.Word> words = (List<OcrRetBean.Word>) object;
        if (owner.activity.isDestroyed()) {
            return;
        }
        // A null word list means recognition failed, so msg is what the user sees.
        if (words == null) {
            owner.activity.dismissDialog();
            ToastUtils.showShort(msg);
        } else {
            // Words are joined with a newline between them and none after the last, so ["ab",
            // "cd"] becomes "ab\ncd".
            StringBuilder contentSb = new StringBuilder();
            for (int i = 0; i < words.size(); i++) {
                contentSb.append(words.get(i).getWords());
                // 换行
                if (i != words.size() - 1) {
                    contentSb.append("\n");
                }
            }
            owner.activity.dismissDialog();
            ShotTransferResultActivity.start(owner.activity, contentSb.toString());
            owner.activity.onBackPressed();
        }
    }
}
