package com.valtaza.jigsaw.puzzle;

import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * A collage template: the areas a picture is cut into, one per photo. An arrangement puts the photos
 * in lines (rows, or columns), so many to a line; the dividing lines are straight or slanted. Themes
 * number the arrangements that exist for a photo count.
 */
public abstract class PuzzleLayout {
    /** Most photos on one line, and most lines. */
    private static final int MAX_PER_LINE = 4;
    private static final int MAX_LINES = 4;

    private final int mTheme;
    /** Each area as a polygon x0,y0,x1,y1,... in units of the picture's width and height. */
    private final List<float[]> mAreas = new ArrayList<>();

    /**
     * @param slant how far each divider leans: its two ends lie this far (in units of the picture)
     *              before and after its straight position; 0 gives straight dividers
     */
    protected PuzzleLayout(int pieceCount, int theme, float slant) {
        mTheme = theme;
        int[] arrangement = arrangements(pieceCount).get(theme);
        boolean columns = arrangement[0] == 1;
        int lines = arrangement.length - 1;
        for (int r = 0; r < lines; r++) {
            float[] top = rowLine(r, lines, slant);
            float[] bottom = rowLine(r + 1, lines, slant);
            int count = arrangement[r + 1];
            for (int j = 0; j < count; j++) {
                float[] left = columnLine(j, count, r, lines, slant);
                float[] right = columnLine(j + 1, count, r, lines, slant);
                float[] area = new float[8];
                cross(top, left, area, 0);
                cross(top, right, area, 2);
                cross(bottom, right, area, 4);
                cross(bottom, left, area, 6);
                if (columns) {
                    for (int k = 0; k < 8; k += 2) {
                        float x = area[k];
                        area[k] = area[k + 1];
                        area[k + 1] = x;
                    }
                }
                mAreas.add(area);
            }
        }
    }

    public int getTheme() {
        return mTheme;
    }

    public int getAreaCount() {
        return mAreas.size();
    }

    /** The outline of area index laid into box. */
    public Path getAreaPath(int index, RectF box) {
        float[] area = mAreas.get(index);
        Path path = new Path();
        for (int k = 0; k < area.length; k += 2) {
            float x = box.left + area[k] * box.width();
            float y = box.top + area[k + 1] * box.height();
            if (k == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        return path;
    }

    /**
     * The arrangements for a photo count, in theme order: {0 for rows or 1 for columns, photos on the
     * first line, on the second...}. One to four lines of one to four photos; three or four lines
     * hold nearly equal numbers. An arrangement that gives the same areas as an earlier one is left out.
     */
    static List<int[]> arrangements(int pieceCount) {
        List<int[]> result = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (int lines = 1; lines <= MAX_LINES; lines++) {
            for (int[] counts : splits(pieceCount, lines)) {
                for (int orientation = 0; orientation < 2; orientation++) {
                    int[] arrangement = new int[lines + 1];
                    arrangement[0] = orientation;
                    System.arraycopy(counts, 0, arrangement, 1, lines);
                    String key = cells(arrangement);
                    if (!seen.contains(key)) {
                        seen.add(key);
                        result.add(arrangement);
                    }
                }
            }
        }
        return result;
    }

    /** The ways to put pieceCount photos on the given number of lines, in order. */
    private static List<int[]> splits(int pieceCount, int lines) {
        List<int[]> result = new ArrayList<>();
        split(pieceCount, new int[lines], 0, result);
        return result;
    }

    private static void split(int left, int[] counts, int index, List<int[]> result) {
        if (index == counts.length) {
            if (left == 0 && (counts.length < 3 || spread(counts) <= 1)) {
                result.add(counts.clone());
            }
            return;
        }
        for (int c = 1; c <= Math.min(MAX_PER_LINE, left); c++) {
            counts[index] = c;
            split(left - c, counts, index + 1, result);
        }
    }

    private static int spread(int[] counts) {
        int min = Integer.MAX_VALUE;
        int max = 0;
        for (int c : counts) {
            min = Math.min(min, c);
            max = Math.max(max, c);
        }
        return max - min;
    }

    /** The straight cells of an arrangement as text, to tell arrangements with the same areas apart. */
    private static String cells(int[] arrangement) {
        List<String> cells = new ArrayList<>();
        int lines = arrangement.length - 1;
        for (int r = 0; r < lines; r++) {
            int count = arrangement[r + 1];
            for (int j = 0; j < count; j++) {
                // edges in twelfths (exact for 1 to 4 parts), written x/y whichever way the lines run
                String along = j * 12 / count + "-" + (j + 1) * 12 / count;
                String across = r * 12 / lines + "-" + (r + 1) * 12 / lines;
                cells.add(arrangement[0] == 0 ? along + "/" + across : across + "/" + along);
            }
        }
        cells.sort(null);
        return cells.toString();
    }

    /**
     * Divider k of lines rows (0 and lines are the picture's top and bottom edges) as {a, b}:
     * y = a + b * x. Inner dividers lean alternately one way and the other.
     */
    private static float[] rowLine(int k, int lines, float slant) {
        float p = (float) k / lines;
        if (k == 0 || k == lines) {
            return new float[]{p, 0};
        }
        float s = k % 2 == 0 ? slant : -slant;
        return new float[]{p - s, 2 * s};
    }

    /**
     * Divider j of count photos in row r as {c, d}: x = c + d * y, leaning within the row's height
     * (0 and count are the picture's left and right edges).
     */
    private static float[] columnLine(int j, int count, int r, int lines, float slant) {
        float q = (float) j / count;
        if (j == 0 || j == count) {
            return new float[]{q, 0};
        }
        float s = (j + r) % 2 == 0 ? slant : -slant;
        float height = 1f / lines;
        float middle = (r + 0.5f) / lines;
        return new float[]{q + s * 2 * middle / height, -2 * s / height};
    }

    /** Where row line {a, b} meets column line {c, d}, written to out at index. */
    private static void cross(float[] row, float[] column, float[] out, int index) {
        float x = (column[0] + column[1] * row[0]) / (1 - column[1] * row[1]);
        out[index] = x;
        out[index + 1] = row[0] + row[1] * x;
    }
}
