package stark.common.other.bean;

/**
 * Stand-in for the maker's translation result (its cloud service is not available): the translated text.
 */
public class TranslateRet {
    private final String result;

    public TranslateRet(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
