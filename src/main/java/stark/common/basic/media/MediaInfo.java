package stark.common.basic.media;

import stark.common.basic.bean.SelBean;

/**
 * A document of the device's media store: name, place, date and size, selectable in a list.
 */
public class MediaInfo extends SelBean {

    private final String path;
    private final String uri;
    private final String name;
    private final long dateModified;
    private final long size;

    public MediaInfo(String path, String uri, String name, long dateModified, long size) {
        this.path = path;
        this.uri = uri;
        this.name = name;
        this.dateModified = dateModified;
        this.size = size;
    }

    public String getPath() {
        return path;
    }

    public String getUri() {
        return uri;
    }

    public String getName() {
        return name;
    }

    /** Last change, in ms. */
    public long getDateModified() {
        return dateModified;
    }

    /** Size in bytes. */
    public long getSize() {
        return size;
    }
}
