package com.valtaza.jigsaw.puzzle;

import com.valtaza.jigsaw.puzzle.template.slant.NumberSlantLayout;
import com.valtaza.jigsaw.puzzle.template.straight.NumberStraightLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The collage templates for a number of photos.
 */
public class PuzzleUtils {

    /** Type 0 is a slanted template, 1 a straight one; theme picks the arrangement. */
    public static PuzzleLayout getPuzzleLayout(int type, int pieceCount, int theme) {
        if (type == 0) {
            return new NumberSlantLayout(pieceCount, theme);
        }
        return new NumberStraightLayout(pieceCount, theme);
    }

    /** Every template for the count: the slanted ones, then the straight ones. */
    public static List<PuzzleLayout> getPuzzleLayouts(int pieceCount) {
        List<PuzzleLayout> layouts = new ArrayList<>();
        int themes = PuzzleLayout.arrangements(pieceCount).size();
        for (int type = 0; type < 2; type++) {
            for (int theme = 0; theme < themes; theme++) {
                layouts.add(getPuzzleLayout(type, pieceCount, theme));
            }
        }
        return layouts;
    }
}
