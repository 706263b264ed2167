package stark.common.basic.media.bean;

import stark.common.basic.bean.SelBean;

/**
 * An audio file on the device: its path, content uri, name and size in bytes.
 */
public class AudioBean extends SelBean {
    private final String path;
    private final String uri;
    private final String name;
    private final long size;

    public AudioBean(String path, String uri, String name, long size) {
        this.path = path;
        this.uri = uri;
        this.name = name;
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

    public long getSize() {
        return size;
    }
}
