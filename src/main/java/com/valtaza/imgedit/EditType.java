package com.valtaza.imgedit;

/**
 * The tool the photo editor opens with; MAIN opens none.
 */
public enum EditType {
    MAIN
}
