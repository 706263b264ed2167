package stark.common.apis;

import stark.common.apis.visionai.VisionAiApi;

/**
 * Stand-in for the maker's cloud service facade: each service is reached through its own static
 * getter, and every one is a stand-in that says so.
 */
public class ApiManager {
    private static final VisionAiApi VISION_AI_API = new VisionAiApi();
    private static final ImgApi IMG_API = new ImgApi();
    private static final OcrApi OCR_API = new OcrApi();

    public static ImgApi imgApi() {
        return IMG_API;
    }

    public static OcrApi ocrApi() {
        return OCR_API;
    }

    public static VisionAiApi visionAiApi() {
        return VISION_AI_API;
    }
}
