package stark.common.basic.utils;

/**
 * Text to number for input fields.
 */
public class Str2NumUtil {

    /** The number in str, or 0 when it is empty or no number. */
    public static float parse(String str) {
        try {
            return Float.parseFloat(str.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }
}
