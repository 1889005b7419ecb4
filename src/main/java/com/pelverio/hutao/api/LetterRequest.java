/*
 * Wraps the in-site letter calls: the unread count, a paged list, one letter's detail and an
 * operation on one letter each go to their own HttpConfig endpoint through HttpRequester.request.
 * The caller's DataCallback receives the reply parsed as the model class given in each call.
 * Access is through the shared object from getInstance, no state is kept between calls, and
 * exceptions are logged rather than thrown.
 */
package com.pelverio.hutao.api;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.Logger;
import com.base.platform.util2.ParamMap;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.CommonInsideLetterModel;
import com.pelverio.hutao.model.CommonInsideLetterModels;
import com.pelverio.hutao.model.InsideReadCountModel;
import com.pelverio.hutao.utiils.http.HttpRequester;

public class LetterRequest {

    /**
     * Created on first use by getInstance and reused afterwards.
     */
    private static LetterRequest instance;

    private LetterRequest() {
    }

    public static LetterRequest getInstance() {
        if (instance == null) {
            instance = new LetterRequest();
        }
        return instance;
    }

    /**
     * 获取站内信消息数量
     *
     * @param handler
     */
    public void loadLetterCount(DataCallback handler) {
        try {
            // Sends no parameters; the reply is parsed as InsideReadCountModel.
            HttpRequester.request(HttpConfig.letterCount, new ParamMap<>().getMap(),
                    handler, InsideReadCountModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 获取站内信消息列表
     *
     * @param handler
     * @param page
     */
    public void loadLetterList(DataCallback handler, int page) {
        try {
            // The paged list expects the plural CommonInsideLetterModels, while loadLetterDetail
            // below expects the singular CommonInsideLetterModel.
            HttpRequester.request(HttpConfig.letterList, new ParamMap<>()
                            .put("page", page).getMap(),
                    handler, CommonInsideLetterModels.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 获取站内信消息详情
     *
     * @param handler
     * @param id
     */
    public void loadLetterDetail(DataCallback handler, String id) {
        try {
            HttpRequester.request(HttpConfig.letterDetail, new ParamMap<>()
                            .put("id", id).getMap(),
                    handler, CommonInsideLetterModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 操作站内信消息
     *
     * @param handler
     * @param id
     * @param type
     */
    public void operateLetter(DataCallback handler, String id, String type) {
        try {
            // type is forwarded unchanged; this method neither checks nor interprets its value.
            HttpRequester.request(HttpConfig.letterOperate,
                    new ParamMap<>().put("id", id).put("type", type).getMap(), handler,
                    BaseModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

}
