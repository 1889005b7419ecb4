package com.pelverio.hutao.android.ui.activity.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelverio.hutao.AppHost;
import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.R;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The notes feed of the community tab, a listing and a note's detail with its comments. */
@Config(qualifiers = "w400dp-h2400dp")
public class NotesDetailActivityTest extends AppTest {

    /** The first shown view under root whose text contains text, or null. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View withText(Activity a, String text) {
        return withText(a.getWindow().getDecorView(), text);
    }

    /** The list row that holds v. */
    static View row(View v) {
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)
                && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The row of list whose views show text, built by its adapter. */
    static View rowWithText(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (withText(row, text) != null) {
                return row;
            }
        }
        return null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void theFeedOpensAListingWithItsTagsAndTheNotesOfItsTopic() {
        Activity main = AppHost.start();
        main.findViewById(R.id.nav_btn_mytravel).performClick();
        AppHost.settle();
        row(withText(main, "官方：春季护肤指南")).performClick();

        ListingDetailActivity listing = next(main);
        assertEquals("官方：春季护肤指南", text(listing, R.id.noteTitleView));
        assertNotNull(withText(listing.findViewById(R.id.tagContainer), "护肤心得"));
        AppHost.settle();
        assertNotNull(withText(listing, "防晒霜补涂技巧"));
        assertNotNull(withText(listing, "夏天防晒怎么选"));
    }

    @Test
    public void aNoteShowsItsGoodsAndCommentsAndTakesCollectFollowCommentReplyAndReport() {
        loginAs("13800000001", "123456");
        Activity main = AppHost.start();
        ActivityNavigator.openNotesDetail(main, "4");
        NotesDetailActivity detail = next(main);
        assertEquals("奶粉1段转2段的经验", text(detail, R.id.titleText));
        assertEquals("奶爸老王", text(detail, R.id.authorName));
        assertNotNull(withText(detail.findViewById(R.id.tagsLayout), "奶粉测评"));
        assertTrue(text(detail, R.id.goodsName).length() > 0);
        assertNotNull(withText(detail.findViewById(R.id.commentList), "正好需要，收藏了。"));

        detail.findViewById(R.id.favoriteText).performClick();
        AppHost.settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.followBtn).performClick();
        AppHost.settle();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, detail.notesEntity.getIs_follow());

        detail.findViewById(R.id.commentsBtn).performClick();
        CommentActivity comments = next(detail);
        comments.findViewById(R.id.btn_comment_send).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        comments.findViewById(R.id.btn_show_input).performClick();
        ((EditText) comments.findViewById(R.id.et_comment)).setText("第二段要注意什么？");
        comments.findViewById(R.id.btn_comment_send).performClick();
        AppHost.settle();
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        ListView list = comments.findViewById(R.id.lv_comment);
        assertEquals(2, list.getAdapter().getCount());

        // reply to the first comment through its popup
        rowWithText(list, "正好需要，收藏了。").findViewById(R.id.iv_more).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.popup_delete).performClick();
        ((EditText) comments.findViewById(R.id.et_comment)).setText("谢谢");
        comments.findViewById(R.id.btn_comment_send).performClick();
        AppHost.settle();
        assertNotNull(rowWithText(list, "回复测试用户:谢谢"));

        rowWithText(list, "第二段要注意什么？").findViewById(R.id.iv_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.popup_report).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_confirm_dialog).performClick();
        AppHost.settle();
        assertEquals("举报成功，我们会尽快处理", ShadowToast.getTextOfLatestToast());
    }

    /** Share on a listing the server does not have does nothing instead of crashing. */
    @Test
    public void sharingAListingTheServerLacksDoesNotCrash() {
        Activity main = AppHost.start();
        ActivityNavigator.openListingDetail(main, "9999");
        ListingDetailActivity listing = next(main);
        listing.findViewById(R.id.shareImageView).performClick();
        AppHost.settle();
        assertTrue(!listing.isFinishing() && shadowOf(listing).getNextStartedActivity() == null);
    }
}
