package flc.ast.bean;

import stark.common.basic.bean.SelBean;

/**
 * A background blend choice: its icon and name; selection from SelBean.
 */
public class BgMixBean extends SelBean {
    private final int bgMixIcon;
    private final String bgMixName;

    public BgMixBean(int bgMixIcon, String bgMixName) {
        this.bgMixIcon = bgMixIcon;
        this.bgMixName = bgMixName;
    }

    public int getBgMixIcon() {
        return bgMixIcon;
    }

    public String getBgMixName() {
        return bgMixName;
    }
}
