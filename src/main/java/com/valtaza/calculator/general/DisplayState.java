/*
 * Carries one display line's text with the size CalViewModel assigns it.
 */
package com.valtaza.calculator.general;

public class DisplayState {
    public String text;
    public int textSize = 0;

    public DisplayState(String text, int textSize) {
        this.text = text;
        this.textSize = textSize;
    }
}
