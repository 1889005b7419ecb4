/*
 * Adds a data entry holding a single id to BaseModel; the entry is an inner class, so it is
 * created as model.new ReleaseNotesEntity().
 */
package com.pelverio.hutao.model;

public class ReleaseNotesModel extends BaseModel{
    private ReleaseNotesEntity data;

    public ReleaseNotesEntity getData() {
        return data;
    }

    public void setData(ReleaseNotesEntity data) {
        this.data = data;
    }

    public class ReleaseNotesEntity{
        String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
