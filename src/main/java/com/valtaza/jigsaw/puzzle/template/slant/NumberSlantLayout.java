package com.valtaza.jigsaw.puzzle.template.slant;

import com.valtaza.jigsaw.puzzle.PuzzleLayout;

/**
 * A collage template for a number of photos whose dividers lean; the theme picks the arrangement.
 */
public class NumberSlantLayout extends PuzzleLayout {
    /** How far a divider's ends lie off its straight position, in units of the picture. */
    private static final float SLANT = 0.05f;

    public NumberSlantLayout(int pieceCount, int theme) {
        super(pieceCount, theme, SLANT);
    }
}
