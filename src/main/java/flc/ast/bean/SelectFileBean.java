package flc.ast.bean;

/**
 * One item picked for sending: type 1 picture, 2 video, 3 audio (path holds the content uri), 4 app
 * (path holds the package name), 5 contact (path holds the phone number); size in bytes.
 */
public class SelectFileBean {
    private int type;
    private String name;
    private String path;
    private long size;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
