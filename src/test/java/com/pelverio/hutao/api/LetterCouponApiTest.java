package com.pelverio.hutao.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.model.BalanceDetailModel;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.CommonCouponsModels;
import com.pelverio.hutao.model.CommonInsideLetterModel;
import com.pelverio.hutao.model.CommonInsideLetterModels;
import com.pelverio.hutao.model.CouponsModel;
import com.pelverio.hutao.model.InsideLetterModel;
import com.pelverio.hutao.model.InsideReadCountModel;
import com.pelverio.hutao.model.IntegralDetailModel;
import com.pelverio.hutao.model.PersonalInfoModel;

import org.junit.Test;

import java.util.List;

public class LetterCouponApiTest extends AppTest {

    static int unread() {
        return send(r -> LetterRequest.getInstance().loadLetterCount(r)).<InsideReadCountModel>await().getData();
    }

    static List<InsideLetterModel> letters() {
        return send(r -> LetterRequest.getInstance().loadLetterList(r, 1)).<CommonInsideLetterModels>await().getData();
    }

    static PersonalInfoModel.DataEntity me() {
        return send(r -> UserApi.getInstance().getPersonalInfo(r)).<PersonalInfoModel>await().getData();
    }

    static boolean holds(List<CouponsModel> coupons, String name) {
        return coupons.stream().anyMatch(c -> c.getName().equals(name));
    }

    static List<CouponsModel> myCoupons() {
        return send(r -> CouponApi.getInstance().loadCouponList(r, 1)).<CommonCouponsModels>await().getData();
    }

    @Test
    public void readingALetterLowersTheUnreadCountAndDeletedLettersLeaveTheList() {
        loginAs("13800000003", "abcdef");
        assertEquals(2, unread());
        InsideLetterModel first = letters().get(0);
        CommonInsideLetterModel detail = send(r -> LetterRequest.getInstance().loadLetterDetail(r, first.getId())).await();
        assertEquals(first.getTitle(), detail.getData().getTitle());
        assertTrue(send(r -> LetterRequest.getInstance().operateLetter(r, first.getId(), "read")).<BaseModel>await().isResult());
        assertEquals(1, unread());
        assertTrue(letters().get(0).is_read());

        send(r -> LetterRequest.getInstance().operateLetter(r, first.getId(), "del"));
        List<InsideLetterModel> rest = letters();
        assertEquals(1, rest.size());
        assertTrue(send(r -> AccountRequest.getInstance().deleteMessage(r, rest.get(0).getId())).<BaseModel>await().isResult());
        assertTrue(letters().isEmpty());
        assertEquals(0, unread());
    }

    @Test
    public void pointsBuyACouponOnlyWhileTheyLast() {
        String uid = loginAs("13800000001", "123456").getUid();
        List<CouponsModel> offers = send(r -> CouponApi.getInstance().loadConvertibleCouponList(r)).<CommonCouponsModels>await().getData();
        assertTrue(holds(offers, "满199减30"));
        assertEquals("500", me().getPoint());

        assertTrue(send(r -> CouponApi.getInstance().convertCoupon(r, "2", uid)).<BaseModel>await().isResult());
        assertEquals("200", me().getPoint());
        assertTrue(holds(myCoupons(), "满199减30"));
        IntegralDetailModel spent = send(r -> AccountRequest.getInstance().loadPointsList(r, "expense", uid, 1)).await();
        assertEquals("-300", spent.getData().get(0).getValue());

        BaseModel tooDear = send(r -> CouponApi.getInstance().convertCoupon(r, "3", uid)).await();
        assertFalse(tooDear.isResult());
        assertEquals("200", me().getPoint());
        assertFalse(holds(myCoupons(), "满399减80"));
    }

    @Test
    public void aGiftCardAddsItsCouponOnce() {
        loginAs("13800000004", "abcdef");
        assertTrue(send(r -> CouponApi.getInstance().addCoupon(r, "GIFT0001", "8888")).<BaseModel>await().isResult());
        assertTrue(holds(myCoupons(), "礼品卡 50元"));
        assertFalse(send(r -> CouponApi.getInstance().addCoupon(r, "GIFT0001", "8888")).<BaseModel>await().isResult());
        assertFalse(send(r -> CouponApi.getInstance().addCoupon(r, "GIFT0002", "0000")).<BaseModel>await().isResult());
    }

    @Test
    public void aWithdrawalLowersTheBalanceButNotBelowZero() {
        loginAs("13800000002", "123456");
        assertTrue(send(r -> AccountRequest.getInstance().withdrawCash(r, "6222000011112222", "李四", "13800000002", "20")).<BaseModel>await().isResult());
        assertEquals("30.00", me().getBalance());
        BalanceDetailModel ledger = send(r -> AccountRequest.getInstance().loadBalanceDetail(r, 1)).await();
        assertEquals("-20.00", ledger.getData().get(0).getAmount());

        BaseModel tooMuch = send(r -> AccountRequest.getInstance().withdrawCash(r, "6222000011112222", "李四", "13800000002", "30.01")).await();
        assertFalse(tooMuch.isResult());
        assertEquals("30.00", me().getBalance());
    }
}
