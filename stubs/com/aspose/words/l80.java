package com.aspose.words;

import com.google.android.exoplayer2.source.rtsp.l;

/**
 * Stand-in under the name R8 gave it (no Aspose code): the basic calculator's evaluator state that
 * CalViewModel drives. a is the input text, b the operator stack, c the postfix output, d the value
 * stack and e the last answer.
 */
public class l80 {
    private static final int CAPACITY = 64;

    public Object a;
    public Object b = new l(new char[CAPACITY]);
    public Object c = new l(new String[CAPACITY]);
    public Object d = new l(new double[CAPACITY]);
    public double e;

    public l80(int kind) {
    }
}
