package com.valtaza.jigsaw.puzzle.template.straight;

import com.valtaza.jigsaw.puzzle.PuzzleLayout;

/**
 * A collage template for a number of photos with straight dividers; the theme picks the arrangement.
 */
public class NumberStraightLayout extends PuzzleLayout {

    public NumberStraightLayout(int pieceCount, int theme) {
        super(pieceCount, theme, 0f);
    }
}
