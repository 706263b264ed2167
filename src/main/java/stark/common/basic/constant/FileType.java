package stark.common.basic.constant;

/**
 * The kinds of file the transfer sends: picture, video, audio and app package.
 */
public enum FileType {
    IMAGE, VIDEO, AUDIO, APK
}
