package com.pelverio.hutao.model;

import java.io.Serializable;

public class DistributionModel implements Serializable {
    boolean status;
    String msg;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
