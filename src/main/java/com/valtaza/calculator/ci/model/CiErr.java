package com.valtaza.calculator.ci.model;

/**
 * Why a compound-interest calculation was refused.
 */
public class CiErr {
    private final String msg;

    public CiErr(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
