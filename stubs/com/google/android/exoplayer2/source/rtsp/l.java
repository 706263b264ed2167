package com.google.android.exoplayer2.source.rtsp;

/**
 * Stand-in under the name R8 gave it (no ExoPlayer code): a stack over a char[], String[] or double[]
 * array, as CalViewModel's evaluator uses it. b is the size, c the array; e() empties it and f(s)
 * pushes s, parsed to a number on a double[] stack.
 */
public class l {
    public int b;
    public Object c;

    public l(Object array) {
        c = array;
    }

    public void e() {
        b = 0;
    }

    public void f(String s) {
        if (c instanceof double[]) {
            ((double[]) c)[b] = Double.parseDouble(s);
        } else if (c instanceof String[]) {
            ((String[]) c)[b] = s;
        } else {
            ((char[]) c)[b] = s.charAt(0);
        }
        b++;
    }
}
