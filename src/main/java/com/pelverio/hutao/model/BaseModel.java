package com.pelverio.hutao.model;

import java.io.Serializable;

/**
 * The envelope every reply carries: result and msg.
 */
public class BaseModel implements Serializable {
    boolean result;
    String msg;

    public boolean isResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
