/*
 * Holds a single int result, which reads 0 until setResult is called.
 */
package com.pelverio.hutao.model;

import java.io.Serializable;

/**
 * des:与result相关的返回值集合
 */
public class ResultModel implements Serializable{
    int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
