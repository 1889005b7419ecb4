/*
 * Names each server request kind and tags it with a fixed int code that getType returns. The code
 * identifies a request, not the declaration order. Codes run from 1 to 125 and no two constants
 * share one. They skip 22 to 29 and 34, and 62 is declared after 65, so ordinal() does not match
 * getType().
 */
package com.pelverio.hutao.configer.enums;

public enum HttpConfig {

    login(1),

    regist(2),

    userInfor(3),

    ediPw(4),

    orderList(5),

    adressList(6),

    adressDefalut(7),

    areas(8),

    newAdress(9),

    deleAdress(10),

    slideProduce(11),

    favoriteProduce(12),

    favoriteProduceList(13),

    categroy(14),

    updatePersonalInfo(15),

    upLoadFile(16),

    sendProductComment(17),

    sendThirdLoginInfo(18),

    thirdLoginBindMobileInfo(19),

    thirdHasBindLogin(20),

    forgetResetPassWord(21),

    /**
     * The codes jump here from 21 to 30, and no constant uses 22 to 29.
     */
    regimentProduce(30),

    produceThreme(31),

    proListByCat(32),

    proListBySearch(33),

    /**
     * Code 34 is skipped between 33 and 35.
     */
    produceComment(35),

    specify(36),

    produceDetail(37),

    orderSub(38),

    delivery(39),

    payment(40),

    orderDetail(41),

    recommendPs(42),

    recommendPsById(43),

    orderDelivery(44),

    sendSms(45),

    editIdcard(46),

    idDetail(47),

    categoryCommendGoods(48),

    opOrder(49),

    deleOrder(50),

    letterList(51),

    letterCount(52),

    letterOperate(53),

    letterDetail(54),

    counpList(55),

    getHeaderPicture(56),

    getSpecialRecommand(57),

    getSpecialRecommandList(58),

    getArticleDetail(59),

    applyRefundMoney(60),

    counpPointList(61),

    checkVersion(63),

    getSpecialTopic(64),

    getArticleList(65),

    /**
     * Declared between codes 65 and 66 although its own code is 62, so iterating values() does not
     * visit codes in ascending order.
     */
    counpPointListCommit(62),

    insertShopCar(66),

    getShopList(67),

    deleteProduct(68),

    deleteSavedProduct(69),

    articleDetail(70),

    productlists(71),

    getReason(72),

    getProcuctListsIn(73),

    getUserPorp(74),

    /***获取微信的token****/
    wechat_access_token(75),

    /***获取微信的用户信息****/
    wechat_access_infor(76),

    countryCategry(77),

    ByCatGetCountry(78),

    GetProductListNew(79),

    GetLogisteicList(80),

    GetProPostPriceList(81),

    GetFirstLoginYouHuiQuan(82),

    ChangePayment(83),

    GetMasterList(84),

    GetLabelList(85),

    toFollow(86),

    getFollowFans(87),

    getNotesDetail(88),

    toComment(89),

    getCommentList(90),

    addTag(91),

    uploadImg(92),

    cancelFollow(93),

    releaseNotes(94),

    publicNotes(95),

    collectedNotes(96),

    userInfo(97),

    getArticleByTag(98),

    collectNotes(99),

    getLikeList(100),

    getLabelMasterList(101),

    getTopicList(102),

    getHotTag(103),

    getFollowFansList(104),

    getHuTaoSay(105),

    getSearchFriendList(106),

    /**
     * 评论举报
     */
    reportComment(107),

    /**
     * 分享话题统计
     */
    shareTopicStatis(108),

    /**
     * 获取用户收藏列表
     */
    getFavouriteCollect(109),

    /**
     * 删除品昔店
     */
    notesDelete(110),

    /**
     * 编辑品昔店
     */
    notesUpdate(111),

    /**
     * 删除个人收藏
     */
    deleteFavouriteCollect(112),

    /**
     * 获取可兑换的优惠券
     */
    getConvertibleCouponList(113),

    /**
     * 兑换优惠券
     */
    convertCoupon(114),

    /**
     * 获取我的积分列表
     */
    getPointsList(115),

    /**
     * 获取用户流水
     */
    getBalanceDetail(116),

    /**
     * 提现
     */
    withdrawCash(117),

    /**
     * 推广员收益
     */
    myShare(118),

    /**
     * 推广员个人信息及集客数量
     */
    getUserActivityList(119),

    /**
     * 消息删除
     */
    delMessage(120),

    /**
     * 根据关键字查询品昔店
     */
    searchNote(121),

    /**
     * 根据名称查询商品
     */
    produceBySearch(122),

    /**
     * 检测订单是否有推广员
     */
    hasDistribution(123),

    addCoupon(124),

    /**
     * 消息验证码请求地址
     */
    authCode(125);

    /**
     * This field is package-private and not final, so any class in this package can reassign it,
     * and getType returns whatever value is current.
     */
    int type;

    HttpConfig(int type) {
        this.type = type;
    }


    /**
     * Returns the request code. Because codes are unique, a code can be mapped back to its
     * constant by scanning values() and comparing this value.
     */
    public int getType() {
        return type;
    }
}
