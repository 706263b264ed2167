/*
 * Describes one video editing function with a func code from the FUNC_ constants, an optional name
 * and an icon resource id. VideoFuncAdapter reads only the icon, so callers that branch on the
 * function compare getFunc() with the six codes.
 */
package flc.ast.bean;

import stark.common.basic.bean.SelBean;

public class VideoFuncBean extends SelBean {
    public static final int FUNC_TAILOR = 0;    //裁剪
    public static final int FUNC_FILTER = 1;    //滤镜
    public static final int FUNC_MUSIC = 2;     //音乐
    public static final int FUNC_SPEED = 3;     //变速
    public static final int FUNC_STICKER = 4;   //贴纸
    public static final int FUNC_TEXT = 5;      //文字

    /**
     * Both constructors overwrite this default. setFunc stores any int, so values outside 0 to 5
     * match none of the codes.
     */
    private int func = FUNC_TAILOR;     //功能
    private String name;
    private int icon;

    public int getFunc() {
        return func;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setFunc(int func) {
        this.func = func;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Leaves name null, which is enough for the icon-only tiles that VideoFuncAdapter draws.
     */
    public VideoFuncBean(int func, int icon) {
        this.func = func;
        this.icon = icon;
    }

    public VideoFuncBean(int func, String name, int icon) {
        this.func = func;
        this.name = name;
        this.icon = icon;
    }
}
