package stark.common.basic.bean;

/**
 * An item that can be selected in a list.
 */
public class SelBean {
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
