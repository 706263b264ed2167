package com.valtaza.picselect.entity;

/**
 * A picture or video of the device's media store, with the picker's check mark.
 */
public class SelectMediaEntity {

    private final String path;
    private final String uri;
    private final String mediaName;
    private final long size;
    private final long duration;
    private boolean checked;

    public SelectMediaEntity(String path, String uri, String mediaName, long size, long duration) {
        this.path = path;
        this.uri = uri;
        this.mediaName = mediaName;
        this.size = size;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    /** The content uri of the media store entry, as text. */
    public String getUri() {
        return uri;
    }

    public String getMediaName() {
        return mediaName;
    }

    /** Size in bytes. */
    public long getSize() {
        return size;
    }

    /** Duration in ms (0 for pictures). */
    public long getDuration() {
        return duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
