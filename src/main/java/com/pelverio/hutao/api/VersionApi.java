/*
 * Asks the server for version information through one shared instance. check sends system=android
 * to HttpConfig.checkVersion via HttpRequester, which delivers the reply to the callback as a
 * VersonModel. An exception while issuing the request is logged and not rethrown.
 */
package com.pelverio.hutao.api;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.Logger;
import com.base.platform.util2.ParamMap;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.VersonModel;
import com.pelverio.hutao.utiils.http.HttpRequester;

//检查更新
public class VersionApi {

	private VersionApi() {
	}

	private static VersionApi instance;

	public static VersionApi getInstance() {
		if (instance == null) {
			instance = new VersionApi();
		}
		return instance;
	}

	//检查更新
	public void check(DataCallback dataCallback) {
		try {
			HttpRequester.request(HttpConfig.checkVersion,
					new ParamMap<Object>().put("system", "android")
					.getMap(), dataCallback,
					VersonModel.class);
		} catch (Exception e) {
			Logger.error(e.getLocalizedMessage(), e);
		}
	}
	
}
