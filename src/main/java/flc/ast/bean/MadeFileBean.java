package flc.ast.bean;

/**
 * One work in the works list: the path of a picture, video or audio file the app made.
 */
public class MadeFileBean {
    public String path;

    public MadeFileBean(String path) {
        this.path = path;
    }
}
