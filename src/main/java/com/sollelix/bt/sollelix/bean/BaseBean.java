package com.sollelix.bt.sollelix.bean;

/**
 * The envelope of every server answer: a code, a message and the result.
 */
public class BaseBean<T> {
    /**
     * Compared with NetUtils.SUCCESS (200); the HTTP status is checked separately.
     */
    private int code;
    private String msg;
    /**
     * For the raw BaseBean calls Gson fills this with whatever JSON came, untyped.
     */
    private T result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getResult() {
        return result;
    }

    public void setResult(T result) {
        this.result = result;
    }
}
