package com.pelverio.hutao.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import backend.Codes;

import com.base.framwork.exc.BadSeverExcetion;
import com.base.framwork.exc.NoConnectExctption;
import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.model.PersonalInfoModel;
import com.pelverio.hutao.model.SmsModel;
import com.pelverio.hutao.model.UserLoginModel;
import com.pelverio.hutao.model.ValidateImageModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class UserApiTest extends AppTest {

    /** Picture code, SMS code and registration, as the register screen sends them. */
    static UserLoginModel register(String mobile, String password) {
        Reply picture = new Reply();
        CaptchaApi.getInstance().loadAuthCode(picture);
        String token = picture.<ValidateImageModel>await().getData().getToken();
        Reply sms = new Reply();
        CaptchaApi.getInstance().sendSmsCode(sms, mobile, Codes.picture(server, token), token);
        assertTrue(sms.<SmsModel>await().isResult());
        Reply registered = new Reply();
        UserApi.getInstance().registerWithPassword(registered, mobile, password, "");
        return registered.await();
    }

    @Test
    public void registersLogsInAndLoadsTheUserInfo() {
        assertTrue(register("13900000011", "secret1").isResult());

        loginAs("13900000011", "secret1");

        Reply info = new Reply();
        UserApi.getInstance().getPersonalInfo(info);
        PersonalInfoModel personal = info.await();
        assertTrue(personal.isResult());
        assertEquals("13900000011", personal.getData().getMobile());
    }

    @Test
    public void aRefusalReachesTheSuccessPathWithItsMessage() {
        Reply login = new Reply();
        UserApi.getInstance().login(login, "13800000001", "wrong-password", "");
        UserLoginModel model = login.await();
        assertNull(login.failure);
        assertFalse(model.isResult());
        assertFalse(model.getMsg().isEmpty());

        Reply again = new Reply();
        UserApi.getInstance().registerWithPassword(again, "13800000001", "123456", "");
        assertFalse(again.<UserLoginModel>await().isResult());
    }

    @Test
    public void needLoginSendsTheStoredToken() {
        Reply anonymous = new Reply();
        UserApi.getInstance().getPersonalInfo(anonymous);
        assertFalse(anonymous.<PersonalInfoModel>await().isResult());

        loginAs("13800000001", "123456");
        Reply info = new Reply();
        UserApi.getInstance().getPersonalInfo(info);
        assertTrue(info.<PersonalInfoModel>await().isResult());
    }

    /** regist keeps showToast="false" in url.xml, so its failures reach the callback's onFailure. */
    @Test
    public void aNetworkFailureReachesOnFailureAsTheFrameworksException() {
        server.stop();
        try {
            Reply down = new Reply();
            UserApi.getInstance().registerWithPassword(down, "13900000012", "secret2", "");
            down.await();
            assertTrue(down.failure instanceof BadSeverExcetion);

            ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(cm).setActiveNetworkInfo(null);
            shadowOf(cm).clearAllNetworks();
            Reply offline = new Reply();
            UserApi.getInstance().registerWithPassword(offline, "13900000012", "secret2", "");
            offline.await();
            assertNotNull(offline.failure);
            assertTrue(offline.failure instanceof NoConnectExctption);
        } finally {
            server = backend.BackendServer.start(backend.BackendServer.DEFAULT_PORT);
        }
    }

    /**
     * login has showToast="true" in url.xml: a refusal's msg is toasted and still reaches onSuccess;
     * a network failure is toasted (ErrorMessages) instead of reaching onFailure.
     */
    @Test
    public void withShowToastARefusalAndANetworkFailureAreToasted() {
        int toasts = ShadowToast.shownToastCount();
        Reply refused = new Reply();
        UserApi.getInstance().login(refused, "13800000001", "wrong-password", "");
        UserLoginModel model = refused.await();
        assertFalse(model.isResult());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(model.getMsg(), ShadowToast.getTextOfLatestToast());

        server.stop();
        try {
            Reply down = new Reply();
            UserApi.getInstance().login(down, "13800000001", "123456", "");
            down.await();
            assertNull(down.failure);
            assertNull(down.data);
            assertEquals(toasts + 2, ShadowToast.shownToastCount());
            assertEquals(RuntimeEnvironment.getApplication().getString(com.pelverio.hutao.R.string.bad_sever),
                    ShadowToast.getTextOfLatestToast());
        } finally {
            server = backend.BackendServer.start(backend.BackendServer.DEFAULT_PORT);
        }
    }
}
