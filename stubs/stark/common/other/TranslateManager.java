package stark.common.other;

import android.app.Activity;

import stark.common.base.ResultCallback;
import stark.common.other.bean.TranslateRet;

/**
 * Stand-in for the maker's translation cloud service (also called Translator by the code; callers
 * use this one): no text is sent anywhere and nothing is translated. It answers on the main thread
 * with a result saying so, naming the target language and repeating the text.
 */
public class TranslateManager {
    private static final TranslateManager INSTANCE = new TranslateManager();

    public static TranslateManager getInstance() {
        return INSTANCE;
    }

    public void translate(Activity activity, String text, LanCode from, LanCode to, ResultCallback callback) {
        activity.runOnUiThread(() -> callback.onResult(true, "翻译替身服务：未翻译",
                new TranslateRet("（翻译替身）未译成" + to.getName() + "：" + text)));
    }
}
