package com.valtaza.calculator.general;

/**
 * A stack over a char[], String[] or double[] array, as CalViewModel's evaluator uses it. size is
 * the number of items, items the array; clear() empties it and push(s) pushes s, parsed to a number
 * on a double[] stack.
 */
public class ArrayStack {
    public int size;
    public Object items;

    public ArrayStack(Object array) {
        items = array;
    }

    public void clear() {
        size = 0;
    }

    public void push(String s) {
        if (items instanceof double[]) {
            ((double[]) items)[size] = Double.parseDouble(s);
        } else if (items instanceof String[]) {
            ((String[]) items)[size] = s;
        } else {
            ((char[]) items)[size] = s.charAt(0);
        }
        size++;
    }
}
