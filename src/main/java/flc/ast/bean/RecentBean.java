package flc.ast.bean;

/**
 * One entry of the recent list: type 1 a received picture, video or audio file, 2 a received APK,
 * 3 a received contact (path holds the phone number), 4 a made zip, 5 an extracted folder.
 */
public class RecentBean {
    private int type;
    private String path;
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
