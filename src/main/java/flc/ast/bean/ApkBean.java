package flc.ast.bean;

import stark.common.basic.bean.SelBean;

/**
 * One installed app in a list, known by its package name; selectable.
 */
public class ApkBean extends SelBean {
    public String pkgName;
}
