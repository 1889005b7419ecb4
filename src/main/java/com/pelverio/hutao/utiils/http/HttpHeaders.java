/*
 * Supplies the header map sent with requests; every call returns a new, empty map.
 */
package com.pelverio.hutao.utiils.http;

import com.pelverio.hutao.configer.enums.HttpConfig;

import java.util.HashMap;

public class HttpHeaders {

    public static HashMap<String, String> getHeaders(HttpConfig action) {
        HashMap<String, String> data = new HashMap<String, String>();
        return data;
    }

}
