package com.zyyoona7.popup;

/**
 * Stand-in for EasyPopup's XGravity (EasyPopup is not served): where BasePopup.showAtAnchorView
 * puts the popup horizontally against its anchor.
 */
public @interface XGravity {
    int CENTER = 0;
    int LEFT = 1;
    int RIGHT = 2;
}
