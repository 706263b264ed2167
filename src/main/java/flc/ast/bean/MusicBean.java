/*
 * A fixed track description whose selection lives in SelBean; the constructor sets the starting
 * selection, so a track can begin already picked.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;

/**
 * A bundled music track to pick: its raw resource, name and picture.
 */
public class MusicBean extends SelBean {
    private final int musicUrl;
    private final String musicName;
    private final int musicImage;

    public MusicBean(int musicUrl, String musicName, int musicImage, boolean selected) {
        this.musicUrl = musicUrl;
        this.musicName = musicName;
        this.musicImage = musicImage;
        // Selection is held by SelBean, so it goes through its setter.
        setSelected(selected);
    }

    public int getMusicUrl() {
        return musicUrl;
    }

    public String getMusicName() {
        return musicName;
    }

    public int getMusicImage() {
        return musicImage;
    }
}
