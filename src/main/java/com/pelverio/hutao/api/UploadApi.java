package com.pelverio.hutao.api;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.Logger;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.UpLoadFileModel;
import com.pelverio.hutao.utiils.http.HttpRequester;

import java.io.File;
import java.util.HashMap;

/**
 * Singleton that uploads one file to whatever endpoint the caller's HttpConfig names, parsing the
 * response as UpLoadFileModel. Exceptions are logged and not rethrown.
 */
public class UploadApi {
    private static UploadApi instance;

    private UploadApi(){}

    public static UploadApi getInstance() {
        if(instance == null)
            instance = new UploadApi();
        return instance;
    }

    public void uploadFile(DataCallback callback,  File file, HttpConfig config) {
        try {
            HashMap<String, Object> maps = new HashMap<String, Object>();
            // The File object itself, not its bytes, goes into the map under the key "file", so
            // HttpRequester receives the file reference.
            maps.put("file", file);
            HttpRequester.request(config, maps, callback, UpLoadFileModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }
}
