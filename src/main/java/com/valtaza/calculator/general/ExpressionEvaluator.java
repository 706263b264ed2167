package com.valtaza.calculator.general;

/**
 * The basic calculator's evaluator state that CalViewModel drives: input is the text being parsed,
 * operators the operator stack, postfix the postfix output, values the value stack and answer the
 * last answer.
 */
public class ExpressionEvaluator {
    private static final int CAPACITY = 64;

    public String input;
    public ArrayStack operators = new ArrayStack(new char[CAPACITY]);
    public ArrayStack postfix = new ArrayStack(new String[CAPACITY]);
    public ArrayStack values = new ArrayStack(new double[CAPACITY]);
    public double answer;
}
