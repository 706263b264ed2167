/*
 * Holds one menu function entry with an icon resource id, a title and a hasVip flag, and extends
 * SelBean.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;

public class FuncBean extends SelBean {

    private int icon;
    private String title;
    private boolean hasVip;

    /**
     * The no-argument form leaves icon at 0, title null and hasVip false until the setters are
     * called.
     */
    public FuncBean() {
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHasVip() {
        return hasVip;
    }

    public void setHasVip(boolean hasVip) {
        this.hasVip = hasVip;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public FuncBean(int icon, String title, boolean hasVip) {
        this.icon = icon;
        this.title = title;
        this.hasVip = hasVip;
    }
}
