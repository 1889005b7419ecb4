package com.pelverio.hutao.android.ui.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.SpannableString;
import android.widget.EditText;
import android.widget.TextView;

import backend.Codes;

import com.pelverio.hutao.AppHost;
import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.R;
import com.pelverio.hutao.android.ui.views.widget.PullToRefreshNewLayout;
import com.pelverio.hutao.api.AccountRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The balance, a withdrawal from it, and its detail. */
public class AccountBalanceActivityTest extends AppTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static AccountWithdrawalActivity withdrawal(AccountBalanceActivity balance, String amount) {
        balance.findViewById(R.id.btn_with_draw).performClick();
        AccountWithdrawalActivity withdrawal = next(balance);
        ((TextView) withdrawal.findViewById(R.id.ed_accout_name)).setText("张三");
        ((TextView) withdrawal.findViewById(R.id.ed_bank_card)).setText("6222020000000001");
        ((TextView) withdrawal.findViewById(R.id.et_phone)).setText("13800000001");
        ((TextView) withdrawal.findViewById(R.id.ed_withdrawal_amount)).setText(amount);
        withdrawal.findViewById(R.id.btn_submit).performClick();
        return withdrawal;
    }

    static AccountBalanceActivity balance() {
        loginAs("13800000001", "123456");
        AccountBalanceActivity balance = Robolectric.buildActivity(AccountBalanceActivity.class).setup().get();
        AppHost.settle();
        return balance;
    }

    @Test
    public void aWithdrawalLowersTheBalanceAndShowsInTheDetail() {
        AccountBalanceActivity balance = balance();
        assertEquals("￥200.00", text(balance, R.id.my_balance));
        AccountWithdrawalActivity withdrawal = withdrawal(balance, "50");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_dialog).performClick();
        AppHost.settle();
        assertEquals("账户金额￥150.00", text(withdrawal, R.id.tv_balance_num));
        assertEquals("￥150.00", text(balance, R.id.my_balance));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm_dialog).performClick();
        assertTrue(withdrawal.isFinishing());

        balance.findViewById(R.id.tv_top_img).performClick();
        AccountDetailActivity detail = next(balance);
        List<String> shown = shownTexts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("提现到 6222020000000001"));
        assertTrue(shown.toString(), shown.contains("-50.00"));
    }

    @Test
    public void aFullDetailPageOpensLoadMoreAndAFailedNextPageFinishesThePull() {
        AccountBalanceActivity balance = balance();
        // 20 entries in all: the opening balance and 19 withdrawals
        for (int i = 0; i < 19; i++) {
            send(r -> AccountRequest.getInstance().withdrawCash(r, "6222020000000001", "张三", "13800000001", "1")).await();
        }
        balance.findViewById(R.id.tv_top_img).performClick();
        AccountDetailActivity detail = next(balance);
        PullToRefreshNewLayout pull = detail.findViewById(R.id.detail_layout);
        assertFalse(noMore(pull));
        Codes.endSessions(server);
        detail.onPullUp(pull);
        AppHost.settle();
        assertTrue(shownTexts(pull).contains("加载失败"));
    }

    @Test
    public void aWithdrawalAboveTheBalanceIsRefused() {
        withdrawal(balance(), "200.01");
        assertEquals("提现金额超限，无法提现！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    /** A second dot typed after "1." in the withdrawal amount is refused. */
    @Test
    public void aSecondDotInTheWithdrawalAmountIsRefused() {
        AccountBalanceActivity balance = balance();
        balance.findViewById(R.id.btn_with_draw).performClick();
        EditText amount = ((Activity) next(balance)).findViewById(R.id.ed_withdrawal_amount);
        amount.setText("1.");
        amount.getText().append(new SpannableString("."));
        assertEquals("1.", amount.getText().toString());
    }
}
