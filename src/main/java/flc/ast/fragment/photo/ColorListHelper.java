/*
 * Appends a ColorBean wrapping the given color string to the passed list; PaintFragment fills its
 * palette this way.
 */
package flc.ast.fragment.photo;

import flc.ast.bean.ColorBean;

import java.util.List;

public final class ColorListHelper {

    public static void addColor(String colorStr, List mColorBeanList) {
        mColorBeanList.add(new ColorBean(colorStr));
    }
}
