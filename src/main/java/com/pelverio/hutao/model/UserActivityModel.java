package com.pelverio.hutao.model;

import java.io.Serializable;
import java.util.List;

public class UserActivityModel extends BaseModel {
    public static class UserActivityEntity implements Serializable {
        int activities_status;

        public int getActivities_status() {
            return activities_status;
        }
    }

    List<UserActivityEntity> data;

    public List<UserActivityEntity> getData() {
        return data;
    }
}
