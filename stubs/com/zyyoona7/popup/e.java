package com.zyyoona7.popup;

/**
 * Stand-in for EasyPopup's EasyPopup (EasyPopup is not served): a BasePopup made with new e().
 */
public class e extends d<e> {
}
