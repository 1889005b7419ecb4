package com.pelverio.hutao.android.ui.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import backend.Codes;

import com.base.platform.util2.StringUtils;
import com.pelverio.hutao.AppHost;
import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.account.AccountSettingActivity;
import com.pelverio.hutao.android.ui.activity.mainpager.MainPagerActivity;
import com.pelverio.hutao.api.UserPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Register, the two logins, the forgotten password, third-party sign-in and logout, from the app's start. */
public class LoginActivityTest extends AppTest {

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The login screen as a new user reaches it: "sign up now" on the guide over the first screen. */
    static LoginActivity loginScreen() {
        MainPagerActivity main = (MainPagerActivity) AppHost.start();
        main.findViewById(R.id.onclick_nowzhuce).performClick();
        return next(main);
    }

    static boolean loggedIn() {
        return !StringUtils.isBlank(UserPrefs.getInstance().getOauthToken());
    }

    @Test
    public void registersWithThePictureAndSmsCodesTheServerIssued() {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.btn_register).performClick();
        login.findViewById(R.id.text_register).performClick();
        UserRegisterActivity register = next(login);
        type(register, R.id.phone_edittext, "13900000101");
        type(register, R.id.password_edittext, Codes.picture(server, register.validateToken));
        register.findViewById(R.id.send_sms_code_btn).performClick();
        idleUntil(() -> !register.sendSmsButton.isClickable());
        type(register, R.id.captcha_edittext, "secret7");
        type(register, R.id.sms_code_edittext, Codes.sms(server, "13900000101"));
        register.findViewById(R.id.register_protocol_textview).performClick();
        idleUntil(register::isFinishing);

        assertTrue(loggedIn());
        assertTrue(next(register) instanceof LingquActivity);
        UserPrefs.getInstance().clear();
        loginAs("13900000101", "secret7");
    }

    /** Logs in on the password tab. */
    static void passwordLogin(LoginActivity login, String mobile, String password) {
        login.findViewById(R.id.btn_register).performClick();
        type(login, R.id.register_input_phoneNumber, mobile);
        type(login, R.id.register_code, password);
        login.onClik(login.findViewById(R.id.onclick_onclik));
    }

    /** From the login screen's forgotten password, with the issued SMS code or a wrong one, to the new password typed twice. */
    static UserChangePasswordActivity newPassword(LoginActivity login, String mobile, boolean issuedCode, String password) {
        login.findViewById(R.id.text_forget).performClick();
        UserForgetPasswordActivity forget = next(login);
        type(forget, R.id.input_mp, mobile);
        type(forget, R.id.input_verification, Codes.picture(server, forget.captchaToken));
        forget.findViewById(R.id.btn_index_send).performClick();
        idleUntil(() -> !forget.getCodeButton.isClickable());
        type(forget, R.id.input_sms_code, issuedCode ? Codes.sms(server, mobile) : Codes.wrongSms(server, mobile));
        forget.findViewById(R.id.btn_next).performClick();
        UserChangePasswordActivity change = next(forget);
        type(change, R.id.new_password, password);
        type(change, R.id.confirm_password, password);
        return change;
    }

    @Test
    public void logsInWithThePassword() {
        LoginActivity login = loginScreen();
        passwordLogin(login, "13800000003", "abcdef");
        idleUntil(login::isFinishing);

        assertEquals("3", UserPrefs.getInstance().getUid());
        assertTrue(next(login) instanceof MainPagerActivity);
    }

    @Test
    public void logsInWithAnSmsCodeAndNotWithAWrongOne() {
        LoginActivity login = loginScreen();
        type(login, R.id.input_phoneNumber, "13800000002");
        type(login, R.id.input_verification, Codes.picture(server, login.captchaToken));
        login.findViewById(R.id.btn_send_code).performClick();
        idleUntil(() -> !login.findViewById(R.id.btn_send_code).isClickable());
        String code = Codes.sms(server, "13800000002");
        type(login, R.id.input_password, Codes.wrongSms(server, "13800000002"));
        login.findViewById(R.id.onclick_onclik).performClick();
        AppHost.settle();
        assertFalse(login.isFinishing());
        assertFalse(loggedIn());

        type(login, R.id.input_password, code);
        login.findViewById(R.id.onclick_onclik).performClick();
        idleUntil(login::isFinishing);
        assertEquals("2", UserPrefs.getInstance().getUid());
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() {
        UserChangePasswordActivity change = newPassword(loginScreen(), "13800000004", true, "newpass4");
        change.findViewById(R.id.btn_submits).performClick();
        idleUntil(() -> shadowOf(change).peekNextStartedActivity() != null);

        assertTrue(next(change) instanceof LoginActivity);
        loginAs("13800000004", "newpass4");
    }

    /** url.xml shows these refusals (showToast): the screens show nothing of their own on them. */
    @Test
    public void theServersRefusalOfAWrongPasswordOrSmsCodeIsToastedOnce() {
        LoginActivity login = loginScreen();
        int toasts = ShadowToast.shownToastCount();
        passwordLogin(login, "13800000001", "wrong-password");
        AppHost.settle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(loggedIn());

        UserChangePasswordActivity change = newPassword(login, "13800000001", false, "newpass1");
        toasts = ShadowToast.shownToastCount();
        change.findViewById(R.id.btn_submits).performClick();
        AppHost.settle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(change).getNextStartedActivity());
        loginAs("13800000001", "123456");
    }

    @Test
    public void thirdPartySignInEndsAtTheMissingAppWithAToast() {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.qq).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("QQ caught error", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void theFormsRefuseAShortPhoneAndEmptyOrUnequalPasswordsBeforeSending() {
        LoginActivity login = loginScreen();
        login.findViewById(R.id.btn_register).performClick();
        type(login, R.id.register_input_phoneNumber, "1380000000");
        type(login, R.id.register_code, "abcdef");
        login.onClik(null);
        assertEquals(login.getString(R.string.phone_length), ShadowToast.getTextOfLatestToast());
        type(login, R.id.register_input_phoneNumber, "13800000003");
        type(login, R.id.register_code, " ");
        login.onClik(null);
        assertEquals(login.getString(R.string.hint_verification_code), ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.text_register).performClick();
        UserRegisterActivity register = next(login);
        type(register, R.id.phone_edittext, "139000001");
        type(register, R.id.captcha_edittext, "secret7");
        type(register, R.id.sms_code_edittext, "123456");
        register.findViewById(R.id.register_protocol_textview).performClick();
        assertEquals(login.getString(R.string.user_register_phone_number_error), ShadowToast.getTextOfLatestToast());

        login.findViewById(R.id.text_forget).performClick();
        UserForgetPasswordActivity forget = next(login);
        type(forget, R.id.input_mp, "139000001");
        type(forget, R.id.input_sms_code, "123456");
        forget.findViewById(R.id.btn_next).performClick();
        assertEquals(login.getString(R.string.phone_length), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(forget).getNextStartedActivity());

        type(forget, R.id.input_mp, "13800000001");
        forget.findViewById(R.id.btn_next).performClick();
        UserChangePasswordActivity change = next(forget);
        change.findViewById(R.id.btn_submits).performClick();
        assertEquals(login.getString(R.string.hint_new_password), ShadowToast.getTextOfLatestToast());
        type(change, R.id.new_password, "newpass1");
        type(change, R.id.confirm_password, "newpass2");
        change.findViewById(R.id.btn_submits).performClick();
        assertEquals(login.getString(R.string.hint_dont_same), ShadowToast.getTextOfLatestToast());
        AppHost.settle();
        assertFalse(login.isFinishing() || register.isFinishing() || change.isFinishing());
        assertFalse(loggedIn());
    }

    @Test
    public void theCodeTimerRunsOnlyAfterASentCodeAndFreesTheButtonAfterThirtySeconds() {
        LoginActivity login = loginScreen();
        TextView send = login.findViewById(R.id.btn_send_code);
        String label = send.getText().toString();
        String firstToken = login.captchaToken;
        type(login, R.id.input_phoneNumber, "13800000002");
        type(login, R.id.input_verification, "wrong");
        send.performClick();
        idleUntil(() -> !firstToken.equals(login.captchaToken));
        assertEquals("图片验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(send.isClickable());
        assertEquals(label, send.getText().toString());

        type(login, R.id.input_verification, Codes.picture(server, login.captchaToken));
        send.performClick();
        idleUntil(() -> !send.isClickable());
        assertTrue(send.getText().toString().matches("(29|30)秒"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isClickable());
    }

    @Test
    public void logsOutFromTheSettingsAndTheAppForgetsTheLogin() {
        loginAs("13800000001", "123456");
        MainPagerActivity main = (MainPagerActivity) AppHost.start();
        assertEquals(View.GONE, main.findViewById(R.id.rb_guide).getVisibility());
        main.findViewById(R.id.nav_btn_person).performClick();
        main.findViewById(R.id.myinfo_exit).performClick();
        AccountSettingActivity settings = next(main);
        settings.findViewById(R.id.account_setting_signout_button).performClick();

        assertTrue(settings.isFinishing());
        assertFalse(loggedIn());
        MainPagerActivity again = (MainPagerActivity) AppHost.start();
        assertEquals(View.VISIBLE, again.findViewById(R.id.rb_guide).getVisibility());
    }
}
