package com.pelverio.hutao.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelverio.hutao.AppTest;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.CategoryNotesModel;
import com.pelverio.hutao.model.CommentModels;
import com.pelverio.hutao.model.FansAndFollowModel;
import com.pelverio.hutao.model.NotesCategoryModel;
import com.pelverio.hutao.model.NotesModel;
import com.pelverio.hutao.model.NotesPublicModel;
import com.pelverio.hutao.model.PersonalInfoModel;
import com.pelverio.hutao.model.ReleaseNotesModel;
import com.pelverio.hutao.session.SessionInfo;

import org.junit.Test;

import java.util.List;

public class CommunityApiTest extends AppTest {

    static String fans(String userId) {
        return send(r -> ForumApi.getInstance().loadUserInfo(r, userId)).<PersonalInfoModel>await().getData().getFans_number();
    }

    @Test
    public void aFollowCountsAndListsUntilCancelled() {
        loginAs("13800000001", "123456");
        assertEquals("0", fans("4"));
        assertTrue(send(r -> ForumApi.getInstance().follow(r, "4")).<BaseModel>await().isResult());
        assertEquals("1", fans("4"));
        List<FansAndFollowModel.FansAndFollowEntity> following =
                send(r -> ForumApi.getInstance().loadFollowFans(r, "follow", 1)).<FansAndFollowModel>await().getData();
        assertTrue(following.stream().anyMatch(f -> f.getUser_id().equals("4")));

        assertTrue(send(r -> ForumApi.getInstance().cancelFollow(r, "4")).<BaseModel>await().isResult());
        assertEquals("0", fans("4"));
    }

    @Test
    public void aCommentAndItsReplyShowInTheNote() {
        loginAs("13800000002", "123456");
        assertTrue(send(r -> ForumApi.getInstance().toComment(r, "8", "补涂真的很重要", null)).<BaseModel>await().isResult());
        CommentModels comments = send(r -> ForumApi.getInstance().loadCommentList(r, "8")).await();
        CommentModels.CommentEntity mine = comments.getData().get(comments.getData().size() - 1);
        assertEquals("补涂真的很重要", mine.getContent());
        assertEquals("小桃", mine.getUser_info().getUsername());

        assertTrue(send(r -> ForumApi.getInstance().toComment(r, "8", "同意", mine.getUser_id())).<BaseModel>await().isResult());
        NotesModel note = send(r -> ForumApi.getInstance().loadNotesDetail(r, "8")).await();
        List<NotesModel.CommentsEntity> posts = note.getData().getArticle_post();
        NotesModel.CommentsEntity reply = posts.get(posts.size() - 1);
        assertEquals("同意", reply.getContent());
        assertEquals("小桃", reply.getReply_comment().getUsername());
    }

    @Test
    public void aCollectedNoteIsListedUnderItsTagUntilDeleted() {
        String uid = loginAs("13800000003", "abcdef").getUid();
        assertTrue(send(r -> ForumApi.getInstance().collectNotes(r, "4")).<BaseModel>await().isResult());
        CategoryNotesModel byTag = send(r -> ForumApi.getInstance().loadCollectedNotes(r, uid, 1)).await();
        assertEquals("1", byTag.getNumber());
        assertEquals("21", byTag.getData().get(0).getTag_id());
        NotesCategoryModel inTag = send(r -> ForumApi.getInstance().loadFavouriteCollect(r, uid, "21", 1)).await();
        assertEquals("4", inTag.getData().get(0).getId());

        String favoriteId = inTag.getData().get(0).getFavorites_id();
        assertTrue(send(r -> ForumApi.getInstance().deleteFavourite(r, favoriteId, null)).<BaseModel>await().isResult());
        assertTrue(send(r -> ForumApi.getInstance().loadFavouriteCollect(r, uid, "21", 1)).<NotesCategoryModel>await().getData().isEmpty());
    }

    @Test
    public void aPublishedNoteIsAmongItsAuthorsNotesUntilDeleted() {
        String uid = loginAs("13800000004", "abcdef").getUid();
        SessionInfo note = new SessionInfo();
        note.setText2("周末露营清单");
        note.setText3("帐篷、睡袋、驱蚊水");
        note.setText5("upload/camp.png");
        note.setText11("31");
        note.setText12("8");
        ReleaseNotesModel released = send(r -> ForumApi.getInstance().releaseNotes(r, note)).await();
        String id = released.getData().getId();
        NotesPublicModel mine = send(r -> ForumApi.getInstance().loadPublicNotes(r, uid)).await();
        assertEquals(id, mine.getData().get(0).getArticle_id());

        assertTrue(send(r -> ForumApi.getInstance().deleteNotes(r, id)).<BaseModel>await().isResult());
        mine = send(r -> ForumApi.getInstance().loadPublicNotes(r, uid)).await();
        assertTrue(mine.getData().stream().noneMatch(n -> n.getArticle_id().equals(id)));
    }
}
