package com.pelverio.hutao.model;

/**
 * The reply to login, register and the third-party logins.
 */
public class UserLoginModel extends BaseModel {
    String message;
    String uid;
    String oauth_token;
    String oauth_token_secret;
    String huanxin_username;
    String huanxin_password;
    String isRegister;

    public boolean getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getUid() {
        return uid;
    }

    public String getOauth_token() {
        return oauth_token;
    }

    public String getOauth_token_secret() {
        return oauth_token_secret;
    }

    public String getHuanxin_username() {
        return huanxin_username;
    }

    public String getHuanxin_password() {
        return huanxin_password;
    }

    public String getIsRegister() {
        return isRegister;
    }
}
