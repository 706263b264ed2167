package stark.common.other;

import androidx.annotation.Nullable;

/**
 * Stand-in for the maker's translation service's language (its cloud service is not available): a
 * language code and the name shown; two are equal when their codes are. AUTO asks the service to
 * detect the language.
 */
public class LanCode {
    public static final LanCode AUTO = new LanCode("auto", "自动检测");

    private final String code;
    private final String name;

    public LanCode(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        return obj instanceof LanCode && code.equals(((LanCode) obj).code);
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }
}
