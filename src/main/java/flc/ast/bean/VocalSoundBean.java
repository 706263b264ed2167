package flc.ast.bean;

import stark.common.basic.bean.SelBean;

/**
 * A voice preset: its icon, its FmodSound type and its name.
 */
public class VocalSoundBean extends SelBean {
    private final int icon;
    private final int vocalSoundType;
    private final String name;

    public VocalSoundBean(int icon, int vocalSoundType, String name) {
        this.icon = icon;
        this.vocalSoundType = vocalSoundType;
        this.name = name;
    }

    public int getVocalSoundIcon() {
        return icon;
    }

    public int getVocalSoundType() {
        return vocalSoundType;
    }
}
