package stark.common.apis.visionai.base;

/**
 * Stand-in for the vision AI's expression-edit choice. No screen picks one yet.
 */
public enum EmotionEditType {
    SMILE;

    /** The choice at index, or null when there is none there. */
    public static EmotionEditType get(Integer index) {
        return index == null || index < 0 || index >= values().length ? null : values()[index];
    }
}
