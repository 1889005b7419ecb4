package com.pelverio.hutao.model;

import java.io.Serializable;
import java.util.List;

public class BalanceDetailModel extends BaseModel {
    public static class BalanceDetailEntity implements Serializable {
        String amount;
        String note;
        String time;

        public String getAmount() {
            return amount;
        }

        public String getNote() {
            return note;
        }

        public String getTime() {
            return time;
        }
    }

    List<BalanceDetailEntity> data;

    public List<BalanceDetailEntity> getData() {
        return data;
    }
}
