package com.pelverio.hutao.android.ui.activity.community;

import static com.pelverio.hutao.android.ui.activity.community.NotesDetailActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.AdapterView;
import android.widget.GridView;

import com.pelverio.hutao.AppHost;
import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.R;
import com.pelverio.hutao.api.ForumApi;
import com.pelverio.hutao.model.CategoryNotesModel;
import com.pelverio.hutao.model.FansAndFollowModel;
import com.pelverio.hutao.utiils.android.ActivityNavigator;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** A user's home page: follows and fans, collections by category; the follow state kept in step across screens. */
@Config(qualifiers = "w400dp-h2400dp")
public class UserHomePageActivityTest extends AppTest {

    @Test
    public void aHomePageListsFollowsAndFansAndTheCollectionsByCategory() {
        loginAs("13800000001", "123456");
        for (String note : new String[] {"1", "2", "4"}) {
            send(r -> ForumApi.getInstance().collectNotes(r, note));
        }
        Activity main = AppHost.start();
        ActivityNavigator.openUserHomePage(main, "1");
        UserHomePageActivity home = next(main);
        assertEquals("测试用户", text(home, R.id.tv_name));
        assertTrue(text(home, R.id.tv_focus_number).endsWith(" 2"));

        home.findViewById(R.id.tv_focus_number).performClick();
        FansAndFocusActivity follows = next(home);
        AdapterView<?> people = follows.findViewById(R.id.fans_list);
        assertEquals(2, people.getAdapter().getCount());
        assertEquals("小桃", ((FansAndFollowModel.FansAndFollowEntity) people.getAdapter().getItem(0)).getUsername());

        home.findViewById(R.id.tv_collect_category).performClick();
        CollectCategoryActivity categories = next(home);
        AdapterView<?> list = categories.findViewById(R.id.grid_list);
        assertEquals(3, list.getAdapter().getCount());
        int lipstick = -1;
        for (int i = 0; i < 3; i++) {
            if ("口红试色".equals(((CategoryNotesModel.CategoryEntity) list.getAdapter().getItem(i)).getTitle())) {
                lipstick = i;
            }
        }
        list.performItemClick(null, lipstick, 0);
        CollectCategoryDetailActivity detail = next(categories);
        GridView notes = detail.findViewById(R.id.gv_content);
        assertEquals(1, notes.getAdapter().getCount());
        notes.getAdapter().getView(0, null, notes).findViewById(R.id.image).performClick();
        NotesDetailActivity note = next(detail);
        assertEquals("十支正红口红横评", text(note, R.id.titleText));
    }

    @Test
    public void followingOnTheHomePageShowsOnTheOpenNoteAndBack() {
        loginAs("13800000001", "123456");
        Activity main = AppHost.start();
        ActivityNavigator.openNotesDetail(main, "6");
        NotesDetailActivity note = next(main);
        assertEquals(0, note.notesEntity.getIs_follow());
        ActivityNavigator.openUserHomePage(note, "4");
        UserHomePageActivity home = next(note);
        assertEquals(0, home.userInfo.getIs_follow());

        home.findViewById(R.id.tv_focus).performClick();
        AppHost.settle();
        assertEquals(1, home.userInfo.getIs_follow());
        assertEquals(1, note.notesEntity.getIs_follow());
        assertEquals(note.getString(R.string.follow), note.followButton.getText().toString());

        note.followButton.performClick();
        AppHost.settle();
        assertEquals(0, note.notesEntity.getIs_follow());
        assertEquals(0, home.userInfo.getIs_follow());
        assertEquals(home.getString(R.string.follow_string), home.followButton.getText().toString());
    }
}
