package flc.ast.bean;

/**
 * A track of the slideshow's music list: its raw resource (0 for no music), picture, name and whether
 * it is the chosen one.
 */
public class MusicBean2 {
    public int rawId;
    public int image;
    public String name;
    public boolean selected;

    public MusicBean2(int rawId, int image, String name, boolean selected) {
        this.rawId = rawId;
        this.image = image;
        this.name = name;
        this.selected = selected;
    }
}
