package com.pelverio.hutao.android.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import backend.Codes;

import com.pelverio.hutao.AppHost;
import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.mainpager.MainPagerActivity;
import com.pelverio.hutao.android.ui.activity.user.LingquActivity;
import com.pelverio.hutao.api.UserApi;
import com.pelverio.hutao.api.UserPrefs;
import com.pelverio.hutao.model.PersonalInfoModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The profile from the account tab's settings: nickname, avatar, password, mobile binding, about. */
public class AccountMessageActivityTest extends AppTest {

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The settings screen of the started app, for a logged-in user. */
    static AccountSettingActivity settings(String mobile, String password) {
        loginAs(mobile, password);
        MainPagerActivity main = (MainPagerActivity) AppHost.start();
        main.findViewById(R.id.nav_btn_person).performClick();
        main.findViewById(R.id.myinfo_exit).performClick();
        return next(main);
    }

    static AccountMessageActivity profile() {
        AccountSettingActivity settings = settings("13800000002", "123456");
        settings.findViewById(R.id.account_setting_account_message_fl).performClick();
        return next(settings);
    }

    static PersonalInfoModel.DataEntity info() {
        return send(r -> UserApi.getInstance().getPersonalInfo(r)).<PersonalInfoModel>await().getData();
    }

    @Test
    public void changesTheNickname() {
        AccountMessageActivity profile = profile();
        TextView name = profile.findViewById(R.id.account_message_name_value);
        assertEquals("小桃", name.getText().toString());
        profile.findViewById(R.id.account_message_name_li).performClick();
        AccountChangeNickNameActivity change = next(profile);
        assertEquals("小桃", change.nickNameEdit.getText().toString());
        type(change, R.id.nick_name_edit, "桃子");
        change.titleView.findViewById(R.id.vw_main_title_right).performClick();
        idleUntil(change::isFinishing);

        profile.onResume();
        idleUntil(() -> name.getText().toString().equals("桃子"));
    }

    /** The nickname screen closes on any reply; the server's refusal of an empty name is toasted once. */
    @Test
    public void anEmptyNicknameIsRefusedWithTheServersMessage() {
        AccountMessageActivity profile = profile();
        String before = info().getUsername();
        profile.findViewById(R.id.account_message_name_li).performClick();
        AccountChangeNickNameActivity change = next(profile);
        type(change, R.id.nick_name_edit, "");
        int toasts = ShadowToast.shownToastCount();
        change.titleView.findViewById(R.id.vw_main_title_right).performClick();
        idleUntil(change::isFinishing);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("昵称长度为1-20个字", ShadowToast.getTextOfLatestToast());
        assertEquals(before, info().getUsername());
    }

    /** The bind-mobile screen of a third-party account, with an SMS code sent to the mobile. */
    static AccountBindMobileActivity bindWithCodeSent(String openId, String mobile) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openBindMobile(caller, openId, "3", "qq-name");
        AccountBindMobileActivity bind = next(caller);
        type(bind, R.id.username, mobile);
        type(bind, R.id.captcha_code_edit, Codes.picture(server, bind.captchaToken));
        bind.findViewById(R.id.send_code_on).performClick();
        idleUntil(() -> !bind.sendCodeButton.isClickable());
        return bind;
    }

    /** A wrong SMS code on the bind-mobile screen of third-party sign-in. */
    @Test
    public void aWrongSmsCodeForTheMobileBindingIsToastedOnce() {
        AccountBindMobileActivity bind = bindWithCodeSent("qq-4712", "13900000302");
        type(bind, R.id.verify_code_edit, Codes.wrongSms(server, "13900000302"));
        int toasts = ShadowToast.shownToastCount();
        bind.findViewById(R.id.btn_next).performClick();
        AppHost.settle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        assertFalse(bind.isFinishing());
    }

    @Test
    public void uploadsAPickedPictureAsTheAvatar() throws Exception {
        File picture = File.createTempFile("avatar", ".png");
        Files.write(picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});

        AccountMessageActivity profile = profile();
        String before = info().getHead_ico();
        profile.findViewById(R.id.account_message_avatar_iv).performClick();
        AppHost.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_picphoto_location).performClick();
        pickPicture(profile, picture);

        idleUntil(() -> !info().getHead_ico().equals(before));
        assertTrue(info().getHead_ico().matches(".*/upload/2_\\d+\\.png"));
    }

    @Test
    public void changesThePasswordWithAnSmsCode() {
        AccountSettingActivity settings = settings("13800000003", "abcdef");
        settings.findViewById(R.id.account_setting_safe_fl).performClick();
        AccountSafeActivity safe = next(settings);
        safe.findViewById(R.id.account_safe_modify_pw_fl).performClick();
        AccountModifyPWActivity modify = next(safe);
        type(modify, R.id.account_modify_pw_old_input, "13800000003");
        type(modify, R.id.account_modify_pw_verify_input, Codes.picture(server, modify.captchaToken));
        modify.findViewById(R.id.account_modify_pw_code_input).performClick();
        idleUntil(() -> modify.sessionId != null);
        type(modify, R.id.account_modify_pw_new_input, Codes.sms(server, "13800000003"));
        type(modify, R.id.account_modify_pw_confirm_input, "changed3");
        modify.findViewById(R.id.account_modify_pw_submit_button).performClick();
        idleUntil(modify::isFinishing);

        loginAs("13800000003", "changed3");
    }

    /** The route third-party sign-in takes when the account has no mobile yet (ThirdLoginCallback). */
    @Test
    public void bindsAMobileToAThirdPartyAccountAndANewUserGoesToTheGift() {
        AccountBindMobileActivity bind = bindWithCodeSent("qq-4711", "13900000301");
        type(bind, R.id.verify_code_edit, Codes.sms(server, "13900000301"));
        bind.findViewById(R.id.btn_next).performClick();
        idleUntil(bind::isFinishing);

        assertTrue(UserPrefs.getInstance().getOauthToken().length() > 1);
        assertTrue(next(bind) instanceof LingquActivity);
    }

    @Test
    public void theAboutPageShowsTheVersionAndOpensAboutUs() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openAboutHutao(caller);
        AccountAboutHutao about = next(caller);
        assertEquals("已是最新版本", ((TextView) about.findViewById(R.id.version_update)).getText().toString());
        about.findViewById(R.id.about_hutao).performClick();
        assertTrue(next(about) instanceof AccountAboutUs);
    }
}
