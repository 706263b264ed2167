package stark.common.apis;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import stark.common.apis.base.OcrBankCardRet;
import stark.common.apis.base.OcrIdCardRet;
import stark.common.base.IReqRetCallback;

/**
 * Stand-in for the maker's cloud ID card and bank card OCR: no picture is sent anywhere and no
 * text is read. It answers on the main thread with fields that say so (an ID card number of the
 * valid type, 1), or with a failure when there is no picture.
 */
public class OcrApi {
    private static final String NOT_READ = "替身服务未识别";

    public void identifyIdCard(Fragment fragment, Bitmap bitmap, IReqRetCallback callback) {
        OcrIdCardRet ret = new OcrIdCardRet();
        ret.idcard_number_type = 1;
        OcrIdCardRet.WordsResult words = ret.words_result;
        words.name = new OcrIdCardRet.Words(NOT_READ);
        words.gender = new OcrIdCardRet.Words(NOT_READ);
        words.nation = new OcrIdCardRet.Words(NOT_READ);
        words.birthDate = new OcrIdCardRet.Words(NOT_READ);
        words.address = new OcrIdCardRet.Words(NOT_READ);
        words.idNumber = new OcrIdCardRet.Words(NOT_READ);
        ImgApi.answer(bitmap, ret, callback);
    }

    public void identifyBankCard(Fragment fragment, Bitmap bitmap, IReqRetCallback callback) {
        OcrBankCardRet ret = new OcrBankCardRet();
        ret.bank_name = "识别替身服务";
        ret.bank_card_number = NOT_READ;
        ImgApi.answer(bitmap, ret, callback);
    }
}
