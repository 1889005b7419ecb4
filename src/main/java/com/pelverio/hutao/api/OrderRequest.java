/*
 * Wraps the order calls: detail, paged list, submission, refund request, freight lookup, and the
 * cancel, confirm and delete operations. Most methods build their parameters with a ParamMap,
 * while submitOrder and loadProPostPriceList forward a caller-built HashMap unchanged. Cancel and
 * confirm share the opOrder endpoint and differ only in the op value. Every call passes through
 * HttpRequester.request with the caller's DataCallback and a model class, and exceptions are
 * logged, not thrown.
 */
package com.pelverio.hutao.api;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.Logger;
import com.base.platform.util2.ParamMap;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.CommonBaseOrderModel;
import com.pelverio.hutao.model.CommonBaseOrderModels;
import com.pelverio.hutao.model.ConformOrderModel;
import com.pelverio.hutao.model.OrderSubModel;
import com.pelverio.hutao.utiils.http.HttpRequester;

import java.util.HashMap;

import org.json.JSONObject;

public class OrderRequest {

    /**
     * Set by the first getInstance call and returned on every later one.
     */
    private static OrderRequest instance;

    private OrderRequest() {
    }

    public static OrderRequest getInstance() {
        if (instance == null) {
            instance = new OrderRequest();
        }
        return instance;
    }

    /**
     * 获取订单详情
     *
     * @param handler
     * @param id
     */
    public void loadOrderDetail(DataCallback handler, String id) {
        try {
            // The order id goes out under the key id here, whereas the cancel, confirm and delete
            // methods below use order_id.
            HttpRequester.request(HttpConfig.orderDetail,
                    new ParamMap<>().put("id", id).getMap(),
                    handler, CommonBaseOrderModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 申请退款
     *
     * @param handler
     * @param order_goods_id
     * @param order_id
     * @param content
     * @param reason
     * @param mobile
     * @param email
     */
    public void applyRefundMoney(DataCallback handler, String order_goods_id, String order_id,
                                 String content, String reason, String mobile,
                                 String email) {
        try {
            // All six fields are forwarded as strings without any check; the reply is parsed only
            // as BaseModel.
            HttpRequester.request(HttpConfig.applyRefundMoney,
                    new ParamMap<>().put("order_goods_id", order_goods_id)
                            .put("order_id", order_id).put("content", content)
                            .put("reason", reason).put("mobile", mobile)
                            .put("email", email).getMap(), handler, BaseModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 订单提交
     *
     * @param handler
     * @param map
     */
    public void submitOrder(DataCallback handler,
                            HashMap<String, Object> map) {
        try {
            // The caller's map is passed straight through, so it must already hold every key the
            // orderSub endpoint needs; nothing is added to it here.
            HttpRequester.request(HttpConfig.orderSub, map,
                    handler, OrderSubModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 获取订单列表
     *
     * @param handler
     * @param search_text
     * @param status
     * @param page
     */
    public void loadOrderList(DataCallback handler, JSONObject search_text,
                              int status, int page) {
        try {
            ParamMap map = new ParamMap<>();
            // status itself is never sent: when it equals 5 the filter becomes the literal
            // status_list "[6,7]" and search_text is ignored, otherwise search_text is sent under
            // search. Example: status 5 with page 2 sends status_list and page; status 1 with page
            // 2 sends search and page.
            if (status == 5) {
                map.put("status_list", "[6,7]");
            } else {
                // search_text must not be null in this branch; a null throws before the request is
                // made, and the catch below only logs it.
                map.put("search", search_text.toString());
            }
            // page is added after either branch, so it is always sent.
            map.put("page", page);
            HttpRequester.request(HttpConfig.orderList, map.getMap(),
                    handler, CommonBaseOrderModels.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 取消订单
     *
     * @param handler
     * @param order_id
     */
    public void cancelOrder(DataCallback handler, String order_id) {
        try {
            // Shares the opOrder endpoint with confirmOrder; only the op string, cancel here,
            // tells the two apart.
            HttpRequester.request(HttpConfig.opOrder,
                    new ParamMap<>().put("order_id", order_id)
                            .put("op", "cancel").getMap(), handler, BaseModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 获取运费
     *
     * @param handler
     * @param map
     */
    public void loadProPostPriceList(DataCallback handler,
                                     HashMap<String, Object> map) {
        try {
            // Follows the same convention as submitOrder, sending the caller's map unchanged; the
            // reply is parsed as ConformOrderModel.
            HttpRequester.request(HttpConfig.GetProPostPriceList,
                    map, handler, ConformOrderModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 确认收货
     *
     * @param handler
     * @param order_id
     */
    public void confirmOrder(DataCallback handler, String order_id) {
        try {
            HttpRequester.request(HttpConfig.opOrder,
                    new ParamMap<>().put("order_id", order_id)
                            .put("op", "confirm").getMap(), handler, BaseModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 删除订单
     *
     * @param handler
     * @param order_id
     */
    public void deleteOrder(DataCallback handler, String order_id) {
        try {
            // Deletion uses its own deleOrder endpoint instead of opOrder, so it sends no op
            // value.
            HttpRequester.request(HttpConfig.deleOrder,
                    new ParamMap<>().put("order_id", order_id).getMap(),
                    handler, BaseModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

}
