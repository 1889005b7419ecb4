package com.pelverio.hutao.model;

import java.io.Serializable;

public class ChangePayStyle implements Serializable {
    String result;

    public String getResult() {
        return result;
    }
}
