package stark.common.basic.constant;

/**
 * The look a screen is shown in.
 */
public enum ThemeMode {
    LIGHT, NIGHT
}
