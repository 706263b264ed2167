package flc.ast.bean;

import com.valtaza.photomovie.PhotoMovieFactory;

/**
 * A transition of the slideshow's transition list: its picture, name, the movie type it applies and
 * whether it is the chosen one.
 */
public class TransitionBean {
    public int imageRes;
    public String name;
    public PhotoMovieFactory.PhotoMovieType type;
    public boolean selected;

    public TransitionBean(int imageRes, String name, PhotoMovieFactory.PhotoMovieType type, boolean selected) {
        this.imageRes = imageRes;
        this.name = name;
        this.type = type;
        this.selected = selected;
    }
}
