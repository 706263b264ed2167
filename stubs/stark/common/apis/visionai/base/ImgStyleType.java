package stark.common.apis.visionai.base;

/**
 * Stand-in for the vision AI's picture style choice: 0 paper cut, 1 watercolour (as the effects
 * screen asks for them).
 */
public enum ImgStyleType {
    PAPER_CUT,
    WATERCOLOR;

    /** The choice at index, or null when there is none there. */
    public static ImgStyleType get(Integer index) {
        return index == null || index < 0 || index >= values().length ? null : values()[index];
    }
}
