package flc.ast.bean;

/**
 * A colour to pick, as "#RRGGBB" text, and whether it is the picked one.
 */
public class ColorBean {
    private final String color;
    private boolean selected;

    public ColorBean(String color) {
        this.color = color;
    }

    public String getColor() {
        return color;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
