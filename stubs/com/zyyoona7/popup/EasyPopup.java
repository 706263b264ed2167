package com.zyyoona7.popup;

/**
 * Stand-in for EasyPopup's EasyPopup (EasyPopup is not served): the plain popup made with
 * new EasyPopup(); all members live in BasePopup.
 */
public class EasyPopup extends BasePopup<EasyPopup> {
}
