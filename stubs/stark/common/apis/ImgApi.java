package stark.common.apis;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.util.Collections;

import stark.common.apis.base.ImgAnimalRet;
import stark.common.apis.base.ImgPlantRet;
import stark.common.base.IReqRetCallback;

/**
 * Stand-in for the maker's cloud plant and animal recognition: no picture is sent anywhere and
 * nothing is recognised. It answers on the main thread with one result whose name and description
 * say so, or with a failure when there is no picture.
 */
public class ImgApi {

    public void identifyPlant(Fragment fragment, Bitmap bitmap, IReqRetCallback callback) {
        ImgPlantRet ret = new ImgPlantRet();
        ret.name = "识别替身服务";
        ret.baike_info.description = "替身服务未识别植物，图片未上传";
        answer(bitmap, Collections.singletonList(ret), callback);
    }

    public void identifyAnimal(Fragment fragment, Bitmap bitmap, IReqRetCallback callback) {
        ImgAnimalRet ret = new ImgAnimalRet();
        ret.name = "识别替身服务";
        ret.baike_info.description = "替身服务未识别动物，图片未上传";
        answer(bitmap, Collections.singletonList(ret), callback);
    }

    static void answer(Bitmap bitmap, Object result, IReqRetCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (bitmap == null) {
                callback.onResult(false, "识别替身服务：没有图片", null);
            } else {
                callback.onResult(true, "识别替身服务：未识别", result);
            }
        });
    }
}
