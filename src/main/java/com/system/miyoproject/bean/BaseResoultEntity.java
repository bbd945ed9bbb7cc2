package com.system.miyoproject.bean;

/**
 * Envelope of every API answer: code 1 is success, msg the server's message, data the payload
 * (a Gson tree that callers parse again into their own bean).
 */
public class BaseResoultEntity {

    /**
     * Stays 0 when the answer has no code field, which reads as not success.
     */
    private int code;
    private String msg;
    private Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
