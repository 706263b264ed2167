package stark.common.basic.utils;

/**
 * Positions of a progress bar and the values they stand for.
 */
public class ProgressConvertUtil {

    /** The value at progress of a bar from 0 to maxProgress that runs evenly from min to max. */
    public static float progress2value(int progress, float min, float max, int maxProgress) {
        return min + (max - min) * progress / maxProgress;
    }
}
