package com.zyyoona7.popup;

/**
 * Stand-in for EasyPopup's YGravity (EasyPopup is not served): where BasePopup.showAtAnchorView
 * puts the popup vertically against its anchor.
 */
public @interface YGravity {
    int CENTER = 0;
    int ABOVE = 1;
    int BELOW = 2;
}
