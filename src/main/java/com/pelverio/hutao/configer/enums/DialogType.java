/*
 * Defines three dialog kinds, each carrying an int code from 0 to 2 that getType returns.
 */
package com.pelverio.hutao.configer.enums;

public enum DialogType {

    ToastDialog(0),

    SelectDialog(1),

    RunProgressDialog(2);


    int type;

    DialogType(int type) {
        this.type = type;
    }


    public int getType() {
        return type;
    }
}
