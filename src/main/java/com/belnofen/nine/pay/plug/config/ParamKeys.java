package com.belnofen.nine.pay.plug.config;

/**
 * Key names, including the preference keys PayHelper reads for plugin id, session id and sukey.
 */
public class ParamKeys {
    public static String statusKey = "status";
    public static String errorCodeKey = "errcode";
    public static String errorDescKey = "errdesc";
    public static String pluginIdKey = "plugin_id";
    public static String sessionIdKey = "sid";
    public static String sukeyKey = "sukey";
    public static String privateKeyKey = "private_key";
    public static String pluginPublicKeyKey = "plugin_public_key";
    public static String bindCardInfoKey = "bindCardInfo";
    public static String bankInfoKey = "bankInfo";
    public static String cardNumKey = "cardNum";

    /**
     * The card type is spelled CREDIT_TYPE/DEBIT_TYPE everywhere (bank list, card query, bound
     * cards, acct_type); the spellings with the CARD suffix are no longer read.
     */
    public static String CREDIT_TYPE = "CREDIT";
    public static String DEBIT_TYPE = "DEBIT";

    public static String CREDIT_CARD_TYPE = "CREDITCARD";
    public static String DEBIT_CARD_TYPE = "DEBITCARD";
}
