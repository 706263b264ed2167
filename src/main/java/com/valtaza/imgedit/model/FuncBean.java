/*
 * Holds a tool's id, display name and icon resource. All three fields are final, so a bean never
 * changes after it is built.
 */
package com.valtaza.imgedit.model;

/**
 * An editor tool or a filter: its id, name and icon.
 */
public class FuncBean {
    private final int func;
    private final String name;
    private final int icon;

    public FuncBean(int func, String name, int icon) {
        this.func = func;
        this.name = name;
        this.icon = icon;
    }

    /**
     * Takes the same three values in a different order and passes them on to the first
     * constructor.
     */
    public FuncBean(String name, int icon, int func) {
        this(func, name, icon);
    }

    public int getFunc() {
        return func;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
