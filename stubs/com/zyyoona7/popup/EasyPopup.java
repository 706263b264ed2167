package com.zyyoona7.popup;

/**
 * Stand-in for EasyPopup's EasyPopup under its real name (EasyPopup is not served): the same popup
 * as e, for the callers that write new EasyPopup().
 */
public class EasyPopup extends e {
}
