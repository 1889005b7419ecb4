package com.pelverio.hutao.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import backend.Codes;

import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.PersonalInfoModel;
import com.pelverio.hutao.model.SmsModel;
import com.pelverio.hutao.model.UserLoginModel;
import com.pelverio.hutao.model.ValidateImageModel;

import org.json.JSONObject;
import org.junit.Test;

import java.util.HashMap;

public class AccountApiTest extends AppTest {

    /** Asks for an SMS code as the screens do (picture code first); returns the session id. */
    static String smsSession(String mobile) {
        String token = send(r -> CaptchaApi.getInstance().loadAuthCode(r)).<ValidateImageModel>await().getData().getToken();
        SmsModel sms = send(r -> CaptchaApi.getInstance().sendSmsCode(r, mobile, Codes.picture(server, token), token)).await();
        assertTrue(sms.isResult());
        return sms.getSessionid();
    }

    static boolean login(String mobile, String password) {
        return send(r -> UserApi.getInstance().login(r, mobile, password, "")).<UserLoginModel>await().isResult();
    }

    static HashMap<String, String> map(String... kv) {
        HashMap<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    @Test
    public void profileChangesShowInTheUserInfoAndATakenNameIsRefused() {
        loginAs("13800000003", "abcdef");
        assertTrue(send(r -> UserApi.getInstance().updatePersonalInfo(r, map("username", "新昵称"))).<BaseModel>await().isResult());
        assertTrue(send(r -> UserApi.getInstance().updatePersonalInfo(r, map("sex", "1"))).<BaseModel>await().isResult());
        BaseModel taken = send(r -> UserApi.getInstance().updatePersonalInfo(r, map("username", "小桃"))).await();
        assertFalse(taken.isResult());

        PersonalInfoModel info = send(r -> UserApi.getInstance().getPersonalInfo(r)).await();
        assertEquals("新昵称", info.getData().getUsername());
        assertEquals("男", info.getData().getSex());
    }

    @Test
    public void passwordsChangeOnlyWithTheSmsCodeIssued() {
        String mobile = "13800000004";
        String session = smsSession(mobile);
        String code = Codes.sms(server, mobile);
        String wrong = Codes.wrongSms(server, mobile);
        assertFalse(send(r -> UserApi.getInstance().resetPassword(r, mobile, wrong, "newpass1", session)).<BaseModel>await().isResult());
        assertTrue(send(r -> UserApi.getInstance().resetPassword(r, mobile, code, "newpass1", session)).<BaseModel>await().isResult());
        assertFalse("a code is used once", send(r -> UserApi.getInstance().resetPassword(r, mobile, code, "newpass9", session)).<BaseModel>await().isResult());
        assertFalse(login(mobile, "abcdef"));
        assertTrue(login(mobile, "newpass1"));

        smsSession(mobile);
        HashMap<String, String> forgot = map("mobile", mobile, "code", Codes.sms(server, mobile), "newPass", "newpass2", "reNewPass", "newpass2");
        assertTrue(send(r -> UserApi.getInstance().resetPasswordByMap(r, forgot)).<BaseModel>await().isResult());
        assertTrue(login(mobile, "newpass2"));
    }

    @Test
    public void aWrongPictureCodeSmsCodeOrTokenIsRefused() throws Exception {
        String token = send(r -> CaptchaApi.getInstance().loadAuthCode(r)).<ValidateImageModel>await().getData().getToken();
        String picture = Codes.picture(server, token);
        String wrong = picture.equals("0000") ? "1111" : "0000";
        assertFalse(send(r -> CaptchaApi.getInstance().sendSmsCode(r, "13900000041", wrong, token)).<SmsModel>await().isResult());
        assertFalse("a picture code is checked once", send(r -> CaptchaApi.getInstance().sendSmsCode(r, "13900000041", picture, token)).<SmsModel>await().isResult());

        String session = smsSession("13900000041");
        String code = Codes.sms(server, "13900000041");
        String badSms = Codes.wrongSms(server, "13900000041");
        assertFalse(send(r -> UserApi.getInstance().quickLogin(r, "13900000041", badSms, session, "")).<UserLoginModel>await().isResult());
        UserLoginModel quick = send(r -> UserApi.getInstance().quickLogin(r, "13900000041", code, session, "")).await();
        assertTrue(quick.isResult());

        keepLogin(quick);
        UserPrefs.getInstance().setOauthToken(quick.getOauth_token() + "x");
        Reply refused = send(r -> UserApi.getInstance().getPersonalInfo(r));
        assertFalse(refused.<PersonalInfoModel>await().isResult());
        assertFalse(new JSONObject(refused.extra.toString()).getString("msg").isEmpty());
    }
}
