/*
 * Wraps the account-center server calls: each method packs its arguments into a ParamMap under
 * fixed keys and hands HttpRequester an HttpConfig endpoint, the resulting map, the caller's
 * DataCallback and the model class the reply should be parsed into. The methods return nothing and
 * keep no state between calls, so they can be called in any order through the shared object from
 * getInstance. Any exception raised while building or sending a request is logged and not
 * rethrown.
 */
package com.pelverio.hutao.api;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.Logger;
import com.base.platform.util2.ParamMap;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.BalanceDetailModel;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.IntegralDetailModel;
import com.pelverio.hutao.model.RebateModel;
import com.pelverio.hutao.model.UserActivityModel;
import com.pelverio.hutao.utiils.http.HttpRequester;

/**
 * 用户中心类
 */
public class AccountRequest {

    /**
     * Shared instance, null until the first getInstance call creates it.
     */
    private static AccountRequest instance;

    /**
     * Private so that getInstance is the only way to obtain an object.
     */
    private AccountRequest() {
    }

    /**
     * Creates the object on the first call and returns that same object on every later call.
     */
    public static AccountRequest getInstance() {
        if (instance == null) {
            instance = new AccountRequest();
        }
        return instance;
    }

    /**
     * 获取我的分享
     *
     * @param handler
     */
    public void loadMyShare(DataCallback handler) {
        // Sends no parameters; an empty ParamMap still supplies a map, and the reply is expected
        // as RebateModel.
        try {
            HttpRequester.request(HttpConfig.myShare, new ParamMap<>()
                            .getMap(),
                    handler, RebateModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 获取余额详细信息列表
     *
     * @param handler
     * @param page
     */
    public void loadBalanceDetail(DataCallback handler, int page) {
        try {
            // Goes through requestAlternate rather than request, unlike loadMyShare; page is sent
            // as an int under the key page.
            HttpRequester.requestAlternate(HttpConfig.getBalanceDetail,
                    new ParamMap<>().put("page", page).getMap(), handler,
                    BalanceDetailModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 参与活动列表
     *
     * @param handler
     * @param id
     */
    public void loadUserActivityList(DataCallback handler, String id) {
        try {
            // The id argument reaches the server under the key user_id, not id.
            HttpRequester.requestAlternate(HttpConfig.getUserActivityList,
                    new ParamMap<>().put("user_id", id).getMap(), handler,
                    UserActivityModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 积分列表
     *
     * @param handler
     * @param type
     * @param user_id
     * @param page
     */
    public void loadPointsList(DataCallback handler, String type,
                               String user_id, int page) {
        try {
            // type, user_id and page all travel in one map, and the reply is parsed as
            // IntegralDetailModel.
            HttpRequester.requestAlternate(HttpConfig.getPointsList,
                    new ParamMap<>().put("type", type)
                            .put("user_id", user_id).put("page", page).getMap(), handler,
                    IntegralDetailModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * @param handler
     * @param account_number 账号
     * @param name           姓名
     * @param mobile         手机号码
     * @param amount         提现金额
     */
    public void withdrawCash(DataCallback handler, String account_number,
                             String name, String mobile, String amount) {
        try {
            // amount is forwarded as the caller's String with no format or range check here, so
            // the caller has to validate all four values before calling.
            HttpRequester.requestAlternate(HttpConfig.withdrawCash,
                    new ParamMap<>().put("account_number", account_number)
                            .put("name", name).put("mobile", mobile)
                            .put("amount", amount).getMap(), handler, BaseModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 删除消息
     *
     * @param handler
     * @param ids
     */
    public void deleteMessage(DataCallback handler, String ids) {
        try {
            // ids is sent unchanged as a single string under messageIds; any joining of several
            // ids is left to the caller.
            HttpRequester.requestAlternate(HttpConfig.delMessage,
                    new ParamMap<>().put("messageIds", ids).getMap(),
                    handler, BaseModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

}
