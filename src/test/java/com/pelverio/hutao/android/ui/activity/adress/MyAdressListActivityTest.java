package com.pelverio.hutao.android.ui.activity.adress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.pelverio.hutao.AppHost;
import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.activity.account.AccountIdActivity;
import com.pelverio.hutao.android.ui.activity.mainpager.MainPagerActivity;
import com.pelverio.hutao.model.AdressModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Addresses from the account tab: add with the area picker and the ID card, edit, default, delete. */
public class MyAdressListActivityTest extends AppTest {

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Hands what started set as its result back to caller, as the system does when it closes. */
    static void returnTo(Activity caller, Activity started) {
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(),
                shadowOf(started).getResultIntent());
        AppHost.settle();
    }

    static void comeBack(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        AppHost.settle();
    }

    static MyAdressListActivity addresses(String mobile) {
        loginAs(mobile, "123456");
        MainPagerActivity main = (MainPagerActivity) AppHost.start();
        main.findViewById(R.id.nav_btn_person).performClick();
        main.findViewById(R.id.myinfo_about).performClick();
        return next(main);
    }

    static AdressModel row(MyAdressListActivity list, int i) {
        return (AdressModel) list.listView.getAdapter().getItem(i);
    }

    /** Picks province, city and district in turn, as the list loads each level. */
    static void pickArea(EditeAdressActivity edit, int province, int city, int district) {
        edit.findViewById(R.id.area_layout).performClick();
        CityActivity picker = next(edit);
        for (int i : new int[] {province, city, district}) {
            idleUntil(() -> picker.listView.getAdapter().getCount() > 0);
            picker.listView.performItemClick(null, i, i);
        }
        assertTrue(picker.isFinishing());
        returnTo(edit, picker);
    }

    /** Picks a picture of one side of the card from the gallery and lets it upload. */
    static void pick(AccountIdActivity id, int side) throws Exception {
        id.findViewById(side).performClick();
        AppHost.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_picphoto_location).performClick();
        File picture = File.createTempFile("idcard", ".png");
        Files.write(picture.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 4, 5});
        pickPicture(id, picture);
        AppHost.settle();
    }

    /** Adds an address; a new card is entered with both photos, a known one comes back at once. */
    static void add(MyAdressListActivity list, String name, String street, String idNumber, boolean newCard)
            throws Exception {
        list.titleView.findViewById(R.id.vw_main_title_right).performClick();
        EditeAdressActivity edit = next(list);
        type(edit, R.id.nameInput, name);
        type(edit, R.id.mobileInput, "13800000001");
        type(edit, R.id.emailInput, "100020");
        type(edit, R.id.idNumberInput, idNumber);
        type(edit, R.id.streetText, street);
        pickArea(edit, 0, 0, 1);
        edit.findViewById(R.id.tv_retouch).performClick();
        AccountIdActivity id = next(edit);
        if (newCard) {
            id.findViewById(R.id.button_btn_ok).performClick();
            assertEquals("请上传全部的身份证信息", ShadowToast.getTextOfLatestToast());
            pick(id, R.id.layout_upload_image_font);
            pick(id, R.id.layout_upload_image_back);
            id.findViewById(R.id.button_btn_ok).performClick();
            idleUntil(id::isFinishing);
        }
        assertTrue(id.isFinishing());
        returnTo(edit, id);
        edit.submitButton.performClick();
        idleUntil(edit::isFinishing);
        comeBack(list);
    }

    @Test
    public void addsTwoAddressesWithTheAreaPickerAndTheIdCard() throws Exception {
        MyAdressListActivity list = addresses("13800000001");
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_data_view).getVisibility());
        add(list, "张三", "建国路1号", "110105199003071239", true);
        add(list, "张三", "建国路2号", "110105199003071239", false);

        assertEquals(2, list.listView.getAdapter().getCount());
        assertEquals("北京市北京市朝阳区建国路1号", row(list, 0).getProvince() + row(list, 0).getCity()
                + row(list, 0).getArea() + row(list, 0).getStreet());
        assertTrue(row(list, 0).isDefault());
        assertFalse(row(list, 1).isDefault());
        assertEquals("110105199003071239", row(list, 1).getIdNumber());
    }

    @Test
    public void editsSetsTheDefaultAndDeletes() throws Exception {
        MyAdressListActivity list = addresses("13800000002");
        add(list, "张三", "建国路1号", "11010519900307124X", true);
        add(list, "张三", "建国路2号", "11010519900307124X", false);

        list.listView.performItemClick(null, 1, 1);
        EditeAdressActivity edit = next(list);
        assertEquals("建国路2号", edit.streetInput.getText().toString());
        edit.findViewById(R.id.tv_retouch).performClick();
        assertEquals("身份证正在审核中...", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.streetText, "建国路3号");
        edit.submitButton.performClick();
        idleUntil(edit::isFinishing);
        comeBack(list);
        assertEquals("建国路3号", row(list, 1).getStreet());

        list.listView.getOnItemLongClickListener().onItemLongClick(list.listView, null, 1, 1);
        ShadowDialog.getLatestDialog().findViewById(0x7f0d033e).performClick();
        idleUntil(() -> row(list, 1).isDefault());
        comeBack(list);
        assertFalse(row(list, 0).isDefault());
        assertTrue(row(list, 1).isDefault());

        list.listView.performItemClick(null, 0, 0);
        EditeAdressActivity delete = next(list);
        delete.titleView.findViewById(R.id.vw_main_title_right).performClick();
        idleUntil(delete::isFinishing);
        comeBack(list);
        assertEquals(1, list.listView.getAdapter().getCount());
        assertEquals("建国路3号", row(list, 0).getStreet());
    }

    /** The form doesn't check the street; the server refuses the address and its message is toasted once. */
    @Test
    public void anIncompleteAddressIsRefusedByTheServerWithItsMessage() throws Exception {
        MyAdressListActivity list = addresses("13800000001");
        int rows = list.listView.getAdapter().getCount();
        list.titleView.findViewById(R.id.vw_main_title_right).performClick();
        EditeAdressActivity edit = next(list);
        type(edit, R.id.nameInput, "李四");
        type(edit, R.id.mobileInput, "13800000001");
        type(edit, R.id.emailInput, "100020");
        type(edit, R.id.idNumberInput, "110101198001010012");
        pickArea(edit, 0, 0, 1);
        edit.findViewById(R.id.tv_retouch).performClick();
        AccountIdActivity id = next(edit);
        pick(id, R.id.layout_upload_image_font);
        pick(id, R.id.layout_upload_image_back);
        id.findViewById(R.id.button_btn_ok).performClick();
        idleUntil(id::isFinishing);
        returnTo(edit, id);

        int toasts = ShadowToast.shownToastCount();
        edit.submitButton.performClick();
        AppHost.settle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("请填写完整的收货信息", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        comeBack(list);
        assertEquals(rows, list.listView.getAdapter().getCount());
    }

    @Test
    public void anEmptyNameIsRefusedBeforeAnythingIsSent() {
        MyAdressListActivity list = addresses("13800000001");
        list.titleView.findViewById(R.id.vw_main_title_right).performClick();
        EditeAdressActivity edit = next(list);
        type(edit, R.id.mobileInput, "13800000001");
        edit.submitButton.performClick();
        assertEquals(edit.getString(R.string.account_zfb_info_hint6), ShadowToast.getTextOfLatestToast());
        edit.findViewById(R.id.tv_retouch).performClick();
        assertEquals("请填写收货人姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }
}
