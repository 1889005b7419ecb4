/*
 * Gathers the app's screen transitions into static methods, each of which builds an explicit
 * Intent for one target activity class, copies its arguments into the Intent's extras under fixed
 * string keys, and starts that activity from the given Activity or Context. The class holds no
 * state, so calls are independent and may come in any order. The only contract between a caller
 * here and the target screen is the key names and value types, which the target has to read back
 * with the same keys and getters. Methods using startActivityForResult return their outcome later
 * to the calling Activity's onActivityResult under the request code passed in or fixed here.
 */
package com.pelverio.hutao.utiils.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelverio.hutao.android.ui.activity.abouthutao.StrangerPeopleActivity;
import com.pelverio.hutao.android.ui.activity.account.AccountAboutHutao;
import com.pelverio.hutao.android.ui.activity.account.AccountAboutUs;
import com.pelverio.hutao.android.ui.activity.account.AccountAddressActivity;
import com.pelverio.hutao.android.ui.activity.account.AccountBalanceActivity;
import com.pelverio.hutao.android.ui.activity.account.AccountBindMobileActivity;
import com.pelverio.hutao.android.ui.activity.account.AccountBindMobileResultActivity;
import com.pelverio.hutao.android.ui.activity.account.AccountChangeNickNameActivity;
import com.pelverio.hutao.android.ui.activity.account.AccountChangePasswordActivity;
import com.pelverio.hutao.android.ui.activity.account.AccountCouponOrderActivity;
import com.pelverio.hutao.android.ui.activity.account.AccountCouponsActivity;
import com.pelverio.hutao.android.ui.activity.account.AccountDetailActivity;
import com.pelverio.hutao.android.ui.activity.account.AccountGiftActivity;
import com.pelverio.hutao.android.ui.activity.account.AccountIdActivity;
import com.pelverio.hutao.android.ui.activity.account.AccountInviteActivity;
import com.pelverio.hutao.android.ui.activity.account.AccountLikeActivity;
import com.pelverio.hutao.android.ui.activity.account.AccountMessageActivity;
import com.pelverio.hutao.android.ui.activity.account.AccountModifyPWActivity;
import com.pelverio.hutao.android.ui.activity.account.AccountMyAttentionActivity;
import com.pelverio.hutao.android.ui.activity.account.AccountMyFunsActivity;
import com.pelverio.hutao.android.ui.activity.account.AccountPointCouponsActivity;
import com.pelverio.hutao.android.ui.activity.account.AccountSafeActivity;
import com.pelverio.hutao.android.ui.activity.account.AccountSettingActivity;
import com.pelverio.hutao.android.ui.activity.account.AccountShareActivity;
import com.pelverio.hutao.android.ui.activity.account.AccountShopCarActivity;
import com.pelverio.hutao.android.ui.activity.account.AccountWishActivity;
import com.pelverio.hutao.android.ui.activity.account.AccountWithdrawalActivity;
import com.pelverio.hutao.android.ui.activity.adress.CityActivity;
import com.pelverio.hutao.android.ui.activity.adress.EditeAdressActivity;
import com.pelverio.hutao.android.ui.activity.adress.MyAdressListActivity;
import com.pelverio.hutao.android.ui.activity.askservices.CustomerHutaoActivity;
import com.pelverio.hutao.android.ui.activity.community.ArticleDetailActivity;
import com.pelverio.hutao.android.ui.activity.community.ArticleListActivity;
import com.pelverio.hutao.android.ui.activity.community.CollectCategoryActivity;
import com.pelverio.hutao.android.ui.activity.community.CollectCategoryDetailActivity;
import com.pelverio.hutao.android.ui.activity.community.CommentActivity;
import com.pelverio.hutao.android.ui.activity.community.ExpertPersonHomePageActivity;
import com.pelverio.hutao.android.ui.activity.community.ExpertPersonListActivity;
import com.pelverio.hutao.android.ui.activity.community.ExpertPersonRankActivity;
import com.pelverio.hutao.android.ui.activity.community.FansAndFocusActivity;
import com.pelverio.hutao.android.ui.activity.community.HotTopicActivity;
import com.pelverio.hutao.android.ui.activity.community.InviteActivity;
import com.pelverio.hutao.android.ui.activity.community.LabelActivity;
import com.pelverio.hutao.android.ui.activity.community.LabelSearchActivity;
import com.pelverio.hutao.android.ui.activity.community.ListingActivity;
import com.pelverio.hutao.android.ui.activity.community.ListingDetailActivity;
import com.pelverio.hutao.android.ui.activity.community.MasterRankingActivity;
import com.pelverio.hutao.android.ui.activity.community.MoreProduceActivity;
import com.pelverio.hutao.android.ui.activity.community.NotesDetailActivity;
import com.pelverio.hutao.android.ui.activity.community.PhotoActivity;
import com.pelverio.hutao.android.ui.activity.community.PhotoEditActivity;
import com.pelverio.hutao.android.ui.activity.community.PhotoModifyActivity;
import com.pelverio.hutao.android.ui.activity.community.PhotoTextActivity;
import com.pelverio.hutao.android.ui.activity.community.SearchAllActivity;
import com.pelverio.hutao.android.ui.activity.community.TopicActivity;
import com.pelverio.hutao.android.ui.activity.community.TopicDetailActivity;
import com.pelverio.hutao.android.ui.activity.community.UserHomePageActivity;
import com.pelverio.hutao.android.ui.activity.globalsell.GlobalSellItemDetailListActivity;
import com.pelverio.hutao.android.ui.activity.card.CardCouponRuleActivity;
import com.pelverio.hutao.android.ui.activity.help.HelpCommentQuestionActivity;
import com.pelverio.hutao.android.ui.activity.help.HelpNewGuideActivity;
import com.pelverio.hutao.android.ui.activity.help.HelpServiceItemActivity;
import com.pelverio.hutao.android.ui.activity.integral.IntegralActivity;
import com.pelverio.hutao.android.ui.activity.integral.IntegralDetailActivity;
import com.pelverio.hutao.android.ui.activity.integral.IntegralMallActivity;
import com.pelverio.hutao.android.ui.activity.mainpager.MainPagerActivity;
import com.pelverio.hutao.android.ui.activity.order.ConfirmOrderActivity;
import com.pelverio.hutao.android.ui.activity.order.DeliverySelectActivity;
import com.pelverio.hutao.android.ui.activity.order.OrderActivity;
import com.pelverio.hutao.android.ui.activity.order.OrderDetailActivity;
import com.pelverio.hutao.android.ui.activity.order.OrderLogisticsActivity;
import com.pelverio.hutao.android.ui.activity.order.OrderLogisticsPayActivity;
import com.pelverio.hutao.android.ui.activity.order.OrderLogisticsPayDialogActivity;
import com.pelverio.hutao.android.ui.activity.order.PaymentSelectActivity;
import com.pelverio.hutao.android.ui.activity.order.RemarkActivity;
import com.pelverio.hutao.android.ui.activity.other.InsideLetterDetailActivity;
import com.pelverio.hutao.android.ui.activity.other.InsideLettersActivity;
import com.pelverio.hutao.android.ui.activity.other.NingFangActivity;
import com.pelverio.hutao.android.ui.activity.other.RebateActivity;
import com.pelverio.hutao.android.ui.activity.other.RuleActivity;
import com.pelverio.hutao.android.ui.activity.other.ServiceRuleWebViewActivity;
import com.pelverio.hutao.android.ui.activity.other.VipActivity;
import com.pelverio.hutao.android.ui.activity.other.WebViewActivity;
import com.pelverio.hutao.android.ui.activity.pay.PayFailActivity;
import com.pelverio.hutao.android.ui.activity.pay.PayMentActivity;
import com.pelverio.hutao.android.ui.activity.pay.PaySuccessActivity;
import com.pelverio.hutao.android.ui.activity.produce.CategoryDetailListActivity;
import com.pelverio.hutao.android.ui.activity.produce.ProduceCommentsPictureActivity;
import com.pelverio.hutao.android.ui.activity.produce.ProduceDetailActivity;
import com.pelverio.hutao.android.ui.activity.produce.ProduceDetailHKActivity;
import com.pelverio.hutao.android.ui.activity.produce.ProduceReasonActivity;
import com.pelverio.hutao.android.ui.activity.produce.ProduceReturnmpneyPictureActivity;
import com.pelverio.hutao.android.ui.activity.search.SearchActivity;
import com.pelverio.hutao.android.ui.activity.search.SearchCategoryActivity;
import com.pelverio.hutao.android.ui.activity.search.SearchResultActivity;
import com.pelverio.hutao.android.ui.activity.search.SearchResultByConditionActivity;
import com.pelverio.hutao.android.ui.activity.user.LingquActivity;
import com.pelverio.hutao.android.ui.activity.user.LoginActivity;
import com.pelverio.hutao.android.ui.activity.user.UserChangePasswordActivity;
import com.pelverio.hutao.android.ui.activity.user.UserForgetPasswordActivity;
import com.pelverio.hutao.android.ui.activity.user.UserRegisterActivity;
import com.pelverio.hutao.android.ui.activity.user.UserRegisterQuickActivity;
import com.pelverio.hutao.model.AdressModel;
import com.pelverio.hutao.model.BaseOrderModel;
import com.pelverio.hutao.model.BaseOrderProduceModel;
import com.pelverio.hutao.model.BaseProdectModel;
import com.pelverio.hutao.model.CategoryModel;
import com.pelverio.hutao.model.NotesModel;
import com.pelverio.hutao.model.OrderProdectModels;

/**
 * 所有的activity跳转都走这里
 *
 */

public class ActivityNavigator {

    /**
     * Starts AccountMyFunsActivity with an empty extras bundle, so nothing is handed to that
     * screen from here; the caller stays beneath it on the task and reappears on back.
     */
    public static void openMyFuns(Activity activity) {
        Intent intent = new Intent(activity, AccountMyFunsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Same plain pattern for AccountMyAttentionActivity: each call pushes a new instance onto the
     * caller's task, because no Intent flag asks the platform to reuse an existing one.
     */
    public static void openMyAttention(Activity activity) {
        Intent intent = new Intent(activity, AccountMyAttentionActivity.class);
        activity.startActivity(intent);
    }

    public static void openServiceRule(Activity activity) {
        // ServiceRuleWebViewActivity gets no "url" extra here, unlike openWebView, which passes
        // the address under that key; this target is opened without any argument.
        Intent intent = new Intent(activity, ServiceRuleWebViewActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 购物车
     */
    public static void openShopCart(Activity activity) {
        // Plain forward transition with no extras and no request code, so the cart screen sends
        // nothing back to the caller through onActivityResult.
        Intent intent = new Intent(activity, AccountShopCarActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 专家列表
     *
     * @param activity
     */
    public static void openExpertPersonList(Activity activity) {
        Intent intent = new Intent(activity, ExpertPersonListActivity.class);
        // No extras; openExpertPersonRank and openExpertPersonHomePage below also start their
        // expert screens with nothing passed.
        activity.startActivity(intent);
    }

    /**
     * 站内信列表界面
     *
     * @param activity
     */
    public static void openInsideLetters(Activity activity) {
        Intent intent_post = new Intent(activity, InsideLettersActivity.class);
        // The list screen gets no filter or id. Single letters are opened through
        // openInsideLetterDetail, which does need the letter id under "id".
        activity.startActivity(intent_post);
    }

    /**
     * 搜索全部界面
     */
    public static void openSearchAll(Activity activity) {
        Intent intent = new Intent(activity, SearchAllActivity.class);
        // SearchAllActivity is opened empty; a search that carries a query goes through
        // openSearchResult, which adds "key" and "flags".
        activity.startActivity(intent);
    }

    /**
     * 注册界面
     *
     * @param activity
     */
    public static void openUserRegister(Activity activity) {
        // The request code is fixed at 1, the same value openUserRegisterQuick uses. A caller that
        // opens both therefore sees code 1 in onActivityResult for either screen. Because the code
        // is non-negative, a result is delivered back when the register screen finishes.
        activity.startActivityForResult(new Intent(activity,
                UserRegisterActivity.class), 1);
    }

    /**
     * 订单界面
     */
    public static void openOrder(Activity activity, int position) {
        // The argument is named position but is stored under "status", so the order screen has to
        // read "status" with getIntExtra. Example: openOrder(a, 2) gives extras {status=2}.
        Intent intent = new Intent(activity, OrderActivity.class);
        intent.putExtra("status", position);
        activity.startActivity(intent);
    }

    /**
     * 编辑地址
     *
     * @param activity
     */
    public static void openEditAddress(Activity activity, AdressModel model, int requestCode) {
        // The address model travels under the key "adress", spelled as written, and the edit
        // screen's outcome returns to the caller under requestCode. A null model still adds the
        // key, with a null value that the target reads back as null.
        Intent intent = new Intent(activity, EditeAdressActivity.class);
        intent.putExtra("adress", model);
        activity.startActivityForResult(intent, requestCode);
    }

    //=======================以下是有参数===============================================================================
    /**
     * 订单物流
     *
     * @param activity
     * @param m
     */
    public static void openOrderLogistics(Activity activity, BaseOrderModel m, String ordercodeId) {
        // Both the order model ("model") and the order code ("ordercodeId") go into the same
        // extras bundle. For this call to compile, BaseOrderModel must be one of the types
        // putExtra accepts, such as Parcelable or Serializable.
        Intent intent = new Intent(activity, OrderLogisticsActivity.class);
        intent.putExtra("model", m);
        intent.putExtra("ordercodeId", ordercodeId);
        activity.startActivity(intent);
    }
    /**
     * 去往产品详情界面
     */
    public static void openProduceDetail(Activity activity, BaseProdectModel model,String promo,String active_id) {
        // Three extras: the product under "m", plus the strings "promo" and "active_id". Example:
        // openProduceDetail(a, p, null, "7") stores promo=null and active_id=7. The same class is
        // also reached with only "m" (openProduceDetailFromContext) or only "id"
        // (openProduceDetailById), so it receives different key sets depending on the entry point.
        Intent intent = new Intent(activity, ProduceDetailActivity.class);
        intent.putExtra("m", model);
        intent.putExtra("promo",promo);
        intent.putExtra("active_id",active_id);
        activity.startActivity(intent);
    }
    /**
     * 跳转到全球直供-》具体item列表
     *
     * @param activity
     */
    public static void openGlobalSellItemList(Activity activity, CategoryModel model) {
        // The category model under "cate" is the only argument the list screen receives from this
        // entry point.
        Intent intent = new Intent(activity, GlobalSellItemDetailListActivity.class);
        intent.putExtra("cate", model);
        activity.startActivity(intent);
    }

    /**
     * 跳转到提交订单
     */
    public static void openConfirmOrder(Activity activity, OrderProdectModels models,boolean isDistribution) {
        // "ps" carries the products and "isDistribution" the flag. That key is always written
        // here, so a default the target passes to getBooleanExtra never applies to launches from
        // this method.
        Intent intent = new Intent(activity, ConfirmOrderActivity.class);
        intent.putExtra("ps", models);
        intent.putExtra("isDistribution",isDistribution);
        activity.startActivity(intent);
    }

    /**
     * 话题-》具体的话题详情类表
     *
     * @param activity
     * @param hotTopicId
     */
    public static void openHotTopic(Activity activity, String hotTopicId) {
        // The parameter is called hotTopicId but is stored under "title", so the topic screen
        // finds it under that key. The string is copied as given, whether it holds an id or text.
        Intent intent = new Intent(activity, HotTopicActivity.class);
        intent.putExtra("title",hotTopicId);
        activity.startActivity(intent);
    }

    /**
     * 跳转到备注界面
     */
    public static void openRemark(Activity activity, String m, int requestCode) {
        // The current remark text is handed over under "remark", and the edited value comes back
        // through the caller's onActivityResult under requestCode.
        Intent intent = new Intent(activity, RemarkActivity.class);
        intent.putExtra("remark", m);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转到晒单评价
     *
     * @param activity
     */
    public static void openProduceCommentsPicture(Activity activity, String orderno, BaseOrderModel m, String from) {
        // Puts the order number under "orderno", the whole order under "model" and the origin
        // string under "type". The two variants further down reach the same screen with one goods
        // item under "oneGoods" instead of "model".
        Intent intent = new Intent(activity, ProduceCommentsPictureActivity.class);
        intent.putExtra("orderno", orderno);
        intent.putExtra("model", m);
        intent.putExtra("type",from);

        activity.startActivity(intent);
    }

    /**
     * 修改密码界面
     * @param activity
     * @param mobile
     */
    public static void openChangePassword(Activity activity,String mobile,String code){
        // The mobile number and code are both passed as strings under "mobile" and "code". Neither
        // is checked here, so empty or null values are forwarded as they are.
        Intent intent = new Intent(activity, UserChangePasswordActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("code",code);
        activity.startActivity(intent);
    }

    /**
     * 跳转到身份证
     */
    public static void openAccountId(Activity activity,String idCard,String name,int code) {
        // The id card number is stored under the key "code", while the int named code is the
        // request code. Example: openAccountId(a, "X", "N", 5) stores {code=X, name=N}, and the
        // result arrives in onActivityResult with requestCode 5.
        Intent intent = new Intent(activity, AccountIdActivity.class);
        intent.putExtra("code",idCard);
        intent.putExtra("name",name);
        activity.startActivityForResult(intent,code);
    }

    /**
     * 支付失败界面
     * @param activity
     * @param pId
     * @param OrderNumber
     * @param PayPrice
     */
    public static void openPayFail(Activity activity, String pId,
                                   String OrderNumber,
                                   String PayPrice) {
        // All three values are strings, including the price, so no number formatting happens here.
        // Example: openPayFail(a, "p1", "N100", "9.90") stores pId=p1, OrderNumber=N100,
        // PayPrice=9.90. Keys are case-sensitive, so the reader must use the capitalised
        // spellings.
        Intent intent = new Intent(activity, PayFailActivity.class);
        intent.putExtra("pId", pId);
        intent.putExtra("OrderNumber", OrderNumber);
        intent.putExtra("PayPrice", PayPrice);
        activity.startActivity(intent);
    }

    /**
     * 选择代金券
     *
     * @param activity
     * @param json
     * @param isUserd
     * @param code     请求码
     */
    public static void openCouponOrder(Activity activity, String json, boolean isUserd, int code) {
        // The coupon data is passed as one JSON string under "json" and the boolean under "can".
        // Extras travel in a single binder transaction, so a very large JSON string enlarges the
        // launch and counts toward the platform's transaction size limit. The selection returns to
        // onActivityResult under code.
        Intent intent = new Intent(activity, AccountCouponOrderActivity.class);
        intent.putExtra("json", json);
        intent.putExtra("can", isUserd);
        activity.startActivityForResult(intent, code);
    }
    //=======================以上是有参数===============================================================================

    //=======================全局调用===============================================================================
    /**
     * 首页
     */
    public static void openMainPager(Context context) {
        // No extras and no flags. The method takes a Context and adds no FLAG_ACTIVITY_NEW_TASK,
        // so the caller should pass an Activity or another context the platform lets start
        // activities without that flag.
        Intent intent = new Intent(context, MainPagerActivity.class);
        context.startActivity(intent);
    }

    public static void openMainPagerAtIndicator(Context context, int pos) {
        // Same target as openMainPager plus an int under "indicator". Example: pos 2 is stored as
        // indicator=2. What each index selects is decided by the main screen, not here.
        Intent intent = new Intent(context, MainPagerActivity.class);
        intent.putExtra("indicator", pos);
        context.startActivity(intent);
    }

    public static void openFansAndFocus(Context context, int flag, int isMe, String userId) {
        // flag and isMe are both ints, isMe included, so the target has to read them with
        // getIntExtra; reading isMe with getBooleanExtra would only return the default. userId is
        // a plain string.
        Intent intent = new Intent(context, FansAndFocusActivity.class);
        intent.putExtra("flag", flag);
        intent.putExtra("isMe", isMe);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * 退货申请晒图
     *
     * @param context
     */
    public static void openProduceReturnMoneyPicture(Context context, BaseOrderProduceModel m) {
        // The single order item goes under "oneGoods", the same key the comment-picture methods
        // use for one item.
        Intent intent = new Intent(context, ProduceReturnmpneyPictureActivity.class);
        intent.putExtra("oneGoods", m);
        context.startActivity(intent);
    }

    /**
     * 跳转到晒单评价
     *
     * @param activity
     */
    public static void openProduceCommentsPictureForGoods(Context activity, BaseOrderProduceModel m, String from) {
        // Reaches the same screen as openProduceCommentsPicture but puts only "oneGoods" and
        // "type", with no "orderno" or "model". The parameter is named activity, yet any Context
        // is accepted.
        Intent intent = new Intent(activity, ProduceCommentsPictureActivity.class);
        intent.putExtra("oneGoods", m);
        intent.putExtra("type",from);
        activity.startActivity(intent);
    }

    /**
     * 专属图文详情界面
     */
    public static void openProduceDetailFromContext(Context context, BaseProdectModel m) {
        // Puts only "m", so "promo" and "active_id" are absent and getStringExtra returns null for
        // them. The effect matches openProduceDetail called with nulls for both.
        Intent intent = new Intent(context, ProduceDetailActivity.class);
        intent.putExtra("m", m);
        context.startActivity(intent);
    }

    /**
     * 作品修改界面
     *
     * @param context
     * @param model
     */
    public static void openPhotoModify(Context context, NotesModel model) {
        // The note is passed whole under "notesModel". This uses startActivity, so the edit screen
        // sends no result back to the caller.
        Intent intent = new Intent(context, PhotoModifyActivity.class);
        intent.putExtra("notesModel", model);
        context.startActivity(intent);
    }

    /**
     * 专属图文详情界面
     *
     * @param context
     */
    public static void openProduceDetailById(Context context, String id) {
        // Third entry into ProduceDetailActivity: a product id string under "id" and no "m", so
        // the target gets either a model or an id depending on the caller.
        Intent intent = new Intent(context, ProduceDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    public static void openProduceCommentsPictureWithOrder(Context activity, String orderno, BaseOrderProduceModel m, String from) {
        // Combines the other two comment-picture variants: "orderno", "oneGoods" and "type".
        // Example: (ctx, "N1", g, "x") gives {orderno=N1, oneGoods=g, type=x}.
        Intent intent = new Intent(activity, ProduceCommentsPictureActivity.class);
        intent.putExtra("orderno", orderno);
        intent.putExtra("oneGoods", m);
        intent.putExtra("type",from);

        activity.startActivity(intent);
    }

    /**
     * 跳转到支付
     */
    public static void openOrderLogisticsPay(Context context, String totalPrice, String orderid) {
        // The price and order id travel as strings under "totalPrice" and "orderid". These keys
        // differ from the "id" and "totalPriceOrder" pair that pay(activity, id, price, num)
        // writes.
        Intent intent = new Intent(context, OrderLogisticsPayActivity.class);
        intent.putExtra("totalPrice", totalPrice);
        intent.putExtra("orderid", orderid);
        context.startActivity(intent);
    }

    /**
     * 支付弹出框跳转
     *
     * @param context
     */
    public static void openOrderLogisticsPayDialog(Context context, String totalPrice, String orderid,String codeId) {
        // Uses the same keys as openOrderLogisticsPay for price and order id, plus "codeId", but
        // starts a different target class.
        Intent intent = new Intent(context, OrderLogisticsPayDialogActivity.class);
        intent.putExtra("totalPrice", totalPrice);
        intent.putExtra("orderid", orderid);
        intent.putExtra("codeId",codeId);
        context.startActivity(intent);
    }

    /**
     * 以下是从主页面搜索
     */
    public static void openCategoryDetailList(Context context,
                                              String id,
                                              String name,
                                              String countryId, String country) {
        // id goes under "cateid", name under "name", and the country pair under "countryId" and
        // "country". Example: (ctx, "12", "Bags", "3", "FR") gives {cateid=12, name=Bags,
        // countryId=3, country=FR}. Null country values are stored as null.
        Intent intent = new Intent(context, CategoryDetailListActivity.class);
        intent.putExtra("cateid", id);
        intent.putExtra("name", name);
        intent.putExtra("countryId", countryId);
        intent.putExtra("country", country);
        context.startActivity(intent);
    }

    /**
     * 账户-》管理收货地址
     *
     * @param activity
     */
    public static void accountAddress(Activity activity) {
        // Starts AccountAddressActivity without a result. openAddressList and
        // openAddressListForResult reach a different class, MyAdressListActivity.
        Intent intent = new Intent(activity, AccountAddressActivity.class);
        activity.startActivity(intent);
    }

    public static void accountInvite(Activity activity) {
        // No extras; like the other account methods, it needs an Activity and pushes onto that
        // Activity's task.
        Intent intent = new Intent(activity, AccountInviteActivity.class);
        activity.startActivity(intent);
    }

    public static void accountMessage(Activity activity) {
        Intent intent = new Intent(activity, AccountMessageActivity.class);
        activity.startActivity(intent);
    }

    public static void accountPassword(Activity activity) {
        // Starts AccountChangePasswordActivity. openChangePassword uses UserChangePasswordActivity
        // and openModifyPassword uses AccountModifyPWActivity, so three separate classes sit
        // behind these password entry points.
        Intent intent = new Intent(activity, AccountChangePasswordActivity.class);
        activity.startActivity(intent);
    }

    public static void openUserRegisterQuick(Activity activity) {
        // Fixed request code 1, shared with openUserRegister, so onActivityResult sees the same
        // code for both register screens.
        activity.startActivityForResult(new Intent(activity,
                UserRegisterQuickActivity.class), 1);
    }

    public static void openAddressListForResult(Activity activity, int requestCode) {
        // Sets "from" to false and waits for a result under requestCode. openAddressList starts
        // the same class with no "from" key, so in that case the target's getBooleanExtra default
        // decides.
        Intent intent = new Intent(activity, MyAdressListActivity.class);
        intent.putExtra("from", false);

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 支付成功界面
     *
     * @param activity
     * @param pId
     */
    public static void openPaySuccess(Activity activity, String pId) {
        // Only the payment id is passed; unlike openPayFail, no order number or price goes along.
        Intent intent = new Intent(activity, PaySuccessActivity.class);
        intent.putExtra("pId", pId);
        activity.startActivity(intent);
    }

    public static void openSearchResult(Activity activity, String key, int flags) {
        // "flags" here is an ordinary int extra, not Intent flags, so it does not change how the
        // activity is launched; the query string goes under "key".
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("flags", flags);
        activity.startActivity(intent);
    }

    public static void openOrderDetail(Activity activity, String orderId, String refundState) {
        // Both values are strings, including refundState, so the target reads them with
        // getStringExtra.
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("refundState", refundState);
        activity.startActivity(intent);
    }

    public static void openSearchCategory(Activity activity, String pName, String cName, String key) {
        // Parameter names do not match the keys: pName is stored as "cId", cName as "rId", and key
        // as "title". Example: openSearchCategory(a, "A", "B", "shoes") gives {cId=A, rId=B,
        // title=shoes}.
        Intent intent = new Intent(activity, SearchCategoryActivity.class);
        intent.putExtra("cId", pName);
        intent.putExtra("rId", cName);
        intent.putExtra("title", key);
        activity.startActivity(intent);
    }

    /**
     * 主页面   点击分享 返回主页面
     *
     * @param context
     */
    public static void openMainPagerClearTop(Context context) {
        Intent intent = new Intent(context, MainPagerActivity.class);
        // setFlags replaces any earlier flags rather than adding to them. With
        // FLAG_ACTIVITY_CLEAR_TOP, if a MainPagerActivity is already in the task, every activity
        // above it is finished. Under the standard launch mode, without FLAG_ACTIVITY_SINGLE_TOP,
        // that existing instance is also recreated. If none exists, a new one starts normally.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    public static void openInvite(Context context, final int from) {
        Intent intent = new Intent(context, InviteActivity.class);
        // The value named from is stored under "flag". The final modifier has no effect here,
        // because nothing captures the parameter.
        intent.putExtra("flag", from);
        context.startActivity(intent);
    }

    /**
     * 专属图文详情界面
     *
     * @param context
     */
    public static void openProduceDetailHK(Context context, BaseProdectModel m) {
        // Same single "m" extra as openProduceDetailFromContext but a separate target class, so
        // the caller chooses which detail screen appears.
        Intent intent = new Intent(context, ProduceDetailHKActivity.class);
        intent.putExtra("m", m);
        context.startActivity(intent);
    }

    /**
     * 站内信详情界面
     *
     * @param context
     * @param id      消息ID
     */
    public static void openInsideLetterDetail(Context context, String id) {
        Intent intent = new Intent(context, InsideLetterDetailActivity.class);
        // The letter id string goes under "id", the only extra this detail screen receives.
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 商家/达人等查找界面
     */
    public static void openSearchResultByCondition(Context context, String sellerId, String conditionId) {
        Intent intent = new Intent(context, SearchResultByConditionActivity.class);
        // sellerId is stored under "seller_id" and conditionId under "title", so the title key
        // holds whatever the caller passed as the condition id.
        intent.putExtra("seller_id", sellerId);
        intent.putExtra("title", conditionId);
        context.startActivity(intent);
    }

    /**
     * 绑定手机
     */
    public static void openBindMobile(Context context, String userId, String oauthId, String account) {
        Intent intent = new Intent(context, AccountBindMobileActivity.class);
        // userId becomes "oauth_user_id", oauthId becomes "oauth_id" and account becomes "name".
        // openAccountBindMobile starts the same class with none of these keys.
        intent.putExtra("oauth_user_id", userId);
        intent.putExtra("oauth_id", oauthId);
        intent.putExtra("name", account);
        context.startActivity(intent);
    }


    public static void openCollectCategoryDetail(Context context, String userId, String tagId, String tag_name, String tag_count) {
        // tag_name is stored as "title" and tag_count as "count". The count stays a String, so the
        // reader has to parse it to use it as a number.
        Intent intent = new Intent(context, CollectCategoryDetailActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("tagId", tagId);
        intent.putExtra("title", tag_name);
        intent.putExtra("count", tag_count);
        context.startActivity(intent);
    }

    public static void openLingqu(Activity activity) {
        Intent intent = new Intent(activity, LingquActivity.class);
        activity.startActivity(intent);
    }

    public static void openProduceReason(Activity activity, final int requestCode) {
        // Same pattern as openAddressListForResult: "from" is set to false and the outcome returns
        // under requestCode.
        Intent intent = new Intent(activity, ProduceReasonActivity.class);
        intent.putExtra("from", false);

        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 普通的web界面
     */
    public static void openWebView(Activity activity, String address) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The address goes under "url" unparsed and unchecked, so a null or malformed value
        // reaches the web screen as given.
        intent.putExtra("url", address);
        activity.startActivity(intent);
    }

    public static void openBindMobileResult(Activity activity, String text, String version) {
        // text is stored under "num" and version under "ver"; both are plain strings.
        Intent intent = new Intent(activity, AccountBindMobileResultActivity.class);
        intent.putExtra("num", text);
        intent.putExtra("ver", version);
        activity.startActivity(intent);
    }

    public static void openLogin(Context context) {
        // Uses startActivity, so no login result comes back to the caller through
        // onActivityResult.
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * 成长值&积分规则
     */
    public static void openRule(Context context, final int type) {
        Intent intent = new Intent(context, RuleActivity.class);
        // The int type goes under "flag", the same key name openInvite and openFansAndFocus use
        // for their own ints on other screens.
        intent.putExtra("flag", type);
        context.startActivity(intent);
    }

    /**
     * 晒单详情界面
     */
    public static void openNotesDetail(Context context, String notesId) {
        Intent intent = new Intent(context, NotesDetailActivity.class);
        // "notesId" is also the key in openTopicDetail, openListingDetail and openComment, though
        // each targets a different class.
        intent.putExtra("notesId", notesId);
        context.startActivity(intent);
    }

    /**
     * 话题发起的详情跳转
     *
     * @param context
     * @param notesId
     */
    public static void openTopicDetail(Context context, String notesId, String url, String imgUrl,
                                       String content) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        // The note id goes under "notesId", url under "video_url", imgUrl under "thumb_img_url"
        // and content under "title". Any of them may be null and is stored as null.
        intent.putExtra("notesId", notesId);
        intent.putExtra("video_url", url);
        intent.putExtra("thumb_img_url", imgUrl);
        intent.putExtra("title", content);
        context.startActivity(intent);
    }

    /**
     * 首页
     */
    public static void openMainPagerWithFlags(Activity activity) {
        Intent intent = new Intent(activity, MainPagerActivity.class);
        // FLAG_FROM_BACKGROUND marks the launch as coming from a background operation rather than
        // a direct user action. setFlags leaves no other flag on this Intent.
        intent.setFlags(Intent.FLAG_FROM_BACKGROUND);
        activity.startActivity(intent);
    }

    /**
     * 选择城市
     */
    public static void openCityForResult(Activity activity, int code) {
        // The chosen city comes back to the caller's onActivityResult under code; no extras are
        // sent to the city screen.
        activity.startActivityForResult(new Intent(activity,
                CityActivity.class), code);
    }

    public static void openChangeNickName(Activity activity, String nickName) {
        Intent intent = new Intent(activity, AccountChangeNickNameActivity.class);
        // The current nickname is passed under "nickName", but startActivity is used, so the new
        // name is not returned to the caller.
        intent.putExtra("nickName", nickName);
        activity.startActivity(intent);
    }

    public static void openArticleDetailWithId(Activity activity, String articleId, String title) {
        // The title is stored under "titlessss", which is a different key from the "title" used by
        // openArticleDetailWithContent; the target sees them as separate extras.
        Intent in = new Intent(activity, ArticleDetailActivity.class);
        in.putExtra("article_id", articleId);
        in.putExtra("titlessss", title);
        activity.startActivity(in);
    }

    /**
     * 大神汇
     *
     * @param context
     */
    public static void openMasterRanking(Context context) {
        // Context form with no extras; like the other Context methods, it adds no task flag.
        Intent intent = new Intent(context, MasterRankingActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到个人主页界面
     */
    public static void openUserHomePage(Context context, String userId) {
        Intent intent = new Intent(context, UserHomePageActivity.class);
        // Uses the same "userId" key as openFansAndFocus and openCollectCategoryDetail.
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * 图文编辑界面
     *
     * @param context
     */
    public static void openPhotoText(Context context, String path,
                                     String tags,
                                     String videoUrl,
                                     String videoThumbnail) {
        Intent intent = new Intent(context, PhotoTextActivity.class);
        // path is stored under "url" and tags as a single string under "infos"; the video url and
        // thumbnail keep their own key names.
        intent.putExtra("url", path);
        intent.putExtra("infos", tags);
        intent.putExtra("videoUrl", videoUrl);
        intent.putExtra("videoThumbnail", videoThumbnail);
        context.startActivity(intent);
    }

    public static void openForgetPassword(Activity activity) {
        Intent intent = new Intent(activity, UserForgetPasswordActivity.class);
        activity.startActivity(intent);
    }

    public static void openDeliverySelectForResult(Activity activity, int code) {
        // The delivery choice returns under code; nothing is passed in.
        activity.startActivityForResult(new Intent(activity, DeliverySelectActivity.class), code);
    }

    public static void openArticleDetail(Activity activity, String articleId) {
        // Sets only "article_id", with no title key, unlike openArticleDetailWithId.
        Intent in = new Intent(activity, ArticleDetailActivity.class);
        in.putExtra("article_id", articleId);
        activity.startActivity(in);
    }

    public static void openArticleDetailWithContent(Activity activity, String title, String content) {
        // Sets no "article_id" at all: the detail screen gets the title and content directly under
        // "title" and "content".
        Intent in = new Intent(activity, ArticleDetailActivity.class);
        in.putExtra("title", title);
        in.putExtra("content", content);
        activity.startActivity(in);
    }

    public static void openLabel(Context context) {
        Intent intent = new Intent(context, LabelActivity.class);
        context.startActivity(intent);
    }

    /**
     * 更多产品
     *
     * @param context
     * @param tagName
     */
    public static void openMoreProduce(Context context, String tagName) {
        // The tag name string under "tagName" is the only argument.
        Intent intent = new Intent(context, MoreProduceActivity.class);
        intent.putExtra("tagName", tagName);
        context.startActivity(intent);
    }

    public static void openAboutHutao(Activity activity) {
        Intent intent = new Intent(activity, AccountAboutHutao.class);
        activity.startActivity(intent);
    }

    public static void openPaymentSelectForResult(Activity activity, int code) {
        // Returns the chosen payment under code; like the delivery and city pickers, it sends no
        // extras.
        activity.startActivityForResult(new Intent(activity, PaymentSelectActivity.class), code);
    }

    public static void openListing(Context context) {
        Intent intent = new Intent(context, ListingActivity.class);
        context.startActivity(intent);
    }

    public static void openCollectCategory(Context context, String userId) {
        Intent intent = new Intent(context, CollectCategoryActivity.class);
        // The same "userId" key as in openCollectCategoryDetail, here without tag fields.
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    public static void openAboutUs(Activity activity) {
        Intent intent = new Intent(activity, AccountAboutUs.class);
        activity.startActivity(intent);
    }

    public static void openArticleList(Activity activity, int cateId) {
        Intent in = new Intent(activity, ArticleListActivity.class);
        // cateId is an int extra, so the list screen reads it with getIntExtra, not as a string.
        in.putExtra("cateId", cateId);
        activity.startActivity(in);
    }

    public static void openTopic(Context context) {
        Intent intent = new Intent(context, TopicActivity.class);
        context.startActivity(intent);
    }

    public static void openLabelSearch(Context context, String tagId) {
        // The tag id goes under "tagId", the same key openCollectCategoryDetail uses.
        Intent intent = new Intent(context, LabelSearchActivity.class);
        intent.putExtra("tagId", tagId);
        context.startActivity(intent);
    }

    public static void openStrangerPeople(Activity activity) {
        Intent in = new Intent(activity, StrangerPeopleActivity.class);
        activity.startActivity(in);
    }

    public static void openPhoto(Context context) {
        Intent intent = new Intent(context, PhotoActivity.class);
        context.startActivity(intent);
    }

    public static void openListingDetail(Context context, String id) {
        Intent intent = new Intent(context, ListingDetailActivity.class);
        // The id parameter is stored under "notesId", not "id".
        intent.putExtra("notesId",id);
        context.startActivity(intent);
    }

    public static void openHelpNewGuide(Activity activity) {
        Intent intent = new Intent(activity, HelpNewGuideActivity.class);
        activity.startActivity(intent);
    }

    public static void openAccountBalance(Context context) {
        Intent intent = new Intent(context, AccountBalanceActivity.class);
        context.startActivity(intent);
    }

    public static void openPhotoEdit(Context context, String path) {
        // The path is passed as a string under "path"; no check runs here.
        Intent intent = new Intent(context, PhotoEditActivity.class);
        intent.putExtra("path",path);
        context.startActivity(intent);
    }

    public static void openHelpCommentQuestion(Activity activity) {
        Intent intent = new Intent(activity, HelpCommentQuestionActivity.class);
        activity.startActivity(intent);
    }

    public static void openAccountDetail(Context context) {
        Intent intent = new Intent(context, AccountDetailActivity.class);
        context.startActivity(intent);
    }

    public static void openWithdrawal(Context context, String balance) {
        Intent intent = new Intent(context, AccountWithdrawalActivity.class);
        // The balance is stored under "amount" as a String; no parsing or range check happens
        // here.
        intent.putExtra("amount",balance);
        context.startActivity(intent);
    }


    public static void openHelpServiceItem(Activity activity) {
        Intent intent = new Intent(activity, HelpServiceItemActivity.class);
        activity.startActivity(intent);
    }

    public static void openCustomerService(Context context) {
        Intent intent = new Intent(context, CustomerHutaoActivity.class);
        context.startActivity(intent);
    }

    public static void openComment(Context context, String id) {
        Intent intent = new Intent(context, CommentActivity.class);
        // Same "notesId" key as openNotesDetail, for a different target.
        intent.putExtra("notesId",id);
        context.startActivity(intent);
    }

    public static void openPointCoupons(Activity activity) {
        Intent intent = new Intent(activity, AccountPointCouponsActivity.class);
        activity.startActivity(intent);
    }

    public static void openIntegral(Context context) {
        Intent intent = new Intent(context, IntegralActivity.class);
        context.startActivity(intent);
    }

    public static void openAddressList(Activity activity) {
        // No "from" key and no request code, unlike openAddressListForResult, which targets the
        // same class.
        Intent intent = new Intent(activity, MyAdressListActivity.class);
        activity.startActivity(intent);
    }

    public static void openIntegralMall(Context context) {
        Intent intent = new Intent(context, IntegralMallActivity.class);
        context.startActivity(intent);
    }

    public static void openExpertPersonRank(Activity activity) {
        Intent intent = new Intent(activity, ExpertPersonRankActivity.class);
        activity.startActivity(intent);
    }

    public static void openIntegralDetail(Context context) {
        Intent intent = new Intent(context, IntegralDetailActivity.class);
        context.startActivity(intent);
    }

    public static void openExpertPersonHomePage(Activity activity) {
        Intent intent = new Intent(activity, ExpertPersonHomePageActivity.class);
        activity.startActivity(intent);
    }

    public static void openRebate(Context context) {
        Intent intent = new Intent(context, RebateActivity.class);
        context.startActivity(intent);
    }

    public static void openCoupons(Activity activity) {
        Intent intent = new Intent(activity, AccountCouponsActivity.class);
        activity.startActivity(intent);
    }

    public static void openVip(Context context) {
        Intent intent = new Intent(context, VipActivity.class);
        context.startActivity(intent);
    }

    public static void pay(Activity activity, OrderProdectModels m) {
        // Both pay overloads start PayMentActivity, which therefore receives either "model" or the
        // three-string set, never both.
        Intent intent = new Intent(activity, PayMentActivity.class);
        intent.putExtra("model", m);
        activity.startActivity(intent);
    }

    public static void pay(Activity activity, String id, String price, String num) {
        // Parameter order and key order differ: id is stored as "id", num as "paynum" and price as
        // "totalPriceOrder". Example: pay(a, "7", "19.90", "2") gives {id=7, paynum=2,
        // totalPriceOrder=19.90}. All three are strings, so swapping price and num at a call site
        // still compiles.
        Intent intent = new Intent(activity, PayMentActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("paynum", num);
        intent.putExtra("totalPriceOrder", price);
        activity.startActivity(intent);
    }

    public static void openGift(Activity activity) {
        Intent intent = new Intent(activity, AccountGiftActivity.class);
        activity.startActivity(intent);
    }

    public static void openNingFang(Context context){
        Intent intent = new Intent(context, NingFangActivity.class);
        context.startActivity(intent);
    }
    public static void openLike(Activity activity) {
        Intent intent = new Intent(activity, AccountLikeActivity.class);
        activity.startActivity(intent);
    }

    public static void openSetting(Activity activity) {
        Intent intent = new Intent(activity, AccountSettingActivity.class);
        activity.startActivity(intent);
    }

    public static void openShare(Activity activity) {
        Intent intent = new Intent(activity, AccountShareActivity.class);
        activity.startActivity(intent);
    }

    public static void openWish(Activity activity) {
        Intent intent = new Intent(activity, AccountWishActivity.class);
        activity.startActivity(intent);
    }

    public static void openSafe(Activity activity) {
        Intent intent = new Intent(activity, AccountSafeActivity.class);
        activity.startActivity(intent);
    }

    //跳转到绑定手机号码
    public static void openAccountBindMobile(Activity activity) {
        // Starts the same class as openBindMobile but sets none of the "oauth_user_id", "oauth_id"
        // or "name" keys.
        Intent intent = new Intent(activity, AccountBindMobileActivity.class);
        activity.startActivity(intent);
    }
    /**
     * 修改密码
     * @param activity
     */
    public static void openModifyPassword(Activity activity) {
        Intent intent = new Intent(activity, AccountModifyPWActivity.class);
        activity.startActivity(intent);
    }
    /**
     * 认证身份信息
     * @param activity
     */

    public static void openAccountIdPage(Activity activity) {
        // Starts AccountIdActivity with neither the "code" nor the "name" extra and without a
        // request code, unlike openAccountId, so nothing comes back to the caller.
        Intent intent = new Intent(activity, AccountIdActivity.class);
        activity.startActivity(intent);
    }

    public static void openSearch(Activity activity) {
        // The search screen opens empty; queries reach results through openSearchResult instead.
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 优惠券使用说明
     */
    public static void openCouponInfo(Context context) {
        // Context form with no extras or flags, opening the coupon rule screen.
        Intent intent = new Intent(context, CardCouponRuleActivity.class);
        context.startActivity(intent);
    }
}
