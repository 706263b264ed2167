package com.zyyoona7.popup;

/**
 * Stand-in for EasyPopup's BasePopup under its R8 name d (EasyPopup is not served): the generic
 * form the code types some popups with (d<e>, raw d); all members live in BasePopup.
 */
public class d<T extends d<T>> extends BasePopup {
}
