/*
 * Each constant holds its file suffix with the dot included, such as ".mp4", and getSuffix()
 * returns it.
 */
package stark.common.basic.media.video;

/**
 * Video file formats, by their file suffix.
 */
public enum VideoFormat {
    MP4(".mp4"),
    AVI(".avi"),
    MKV(".mkv"),
    MOV(".mov"),
    FLV(".flv"),
    WMV(".wmv"),
    TS(".ts"),
    MPG(".mpg");

    private final String suffix;

    VideoFormat(String suffix) {
        this.suffix = suffix;
    }

    public String getSuffix() {
        return suffix;
    }
}
