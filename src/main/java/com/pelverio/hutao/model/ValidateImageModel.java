package com.pelverio.hutao.model;

import java.io.Serializable;

public class ValidateImageModel extends BaseModel {
    public static class ValidateImageEntity implements Serializable {
        String img;
        String token;

        public String getImg() {
            return img;
        }

        public String getToken() {
            return token;
        }
    }

    ValidateImageEntity data;

    public ValidateImageEntity getData() {
        return data;
    }
}
