package flc.ast.bean;

import stark.common.basic.bean.SelBean;

/**
 * A video filter to pick: its ffmpeg filter ("" for none), its name and its picture.
 */
public class VideoFilterBean extends SelBean {
    private final String filter;
    private final String filterName;
    private final int filterIcon;

    public VideoFilterBean(String filter, String filterName, int filterIcon) {
        this.filter = filter;
        this.filterName = filterName;
        this.filterIcon = filterIcon;
    }

    public String getFilter() {
        return filter;
    }

    public String getFilterName() {
        return filterName;
    }

    public int getFilterIcon() {
        return filterIcon;
    }
}
