package com.pelverio.hutao.model;

import java.io.Serializable;

public class SpProduceModels extends BaseModel {
    public static class DataEntity implements Serializable {
        String id;
        String sell_price;
        String store_nums;

        public String getId() {
            return id;
        }

        public String getSell_price() {
            return sell_price;
        }

        public String getStore_nums() {
            return store_nums;
        }
    }

    DataEntity data;

    public DataEntity getData() {
        return data;
    }
}
