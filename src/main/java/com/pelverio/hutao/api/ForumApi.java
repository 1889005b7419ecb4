/*
 * Groups the forum requests behind one instance created on first use: articles, topics, yoga
 * notes, tags, follows, favourites, comments and searches. Each method builds a ParamMap from its
 * arguments, then passes an HttpConfig endpoint, that map, the caller's DataCallback and a model
 * class to HttpRequester.request or requestAlternate. Nothing is returned, so results can only
 * come back through the callback. A few methods leave out keys for null, empty or zero arguments.
 * The two note-writing methods read their fields from a SessionInfo the caller must fill first.
 * Every exception inside a method is caught and logged, never rethrown.
 */
package com.pelverio.hutao.api;

import android.text.TextUtils;

import com.base.framwork.http.DataCallback;
import com.base.platform.util.Logger;
import com.base.platform.util2.ParamMap;
import com.pelverio.hutao.configer.enums.HttpConfig;
import com.pelverio.hutao.model.ArticleDetailModel;
import com.pelverio.hutao.model.ArticleListModel;
import com.pelverio.hutao.model.BaseModel;
import com.pelverio.hutao.model.BaseProdectModel;
import com.pelverio.hutao.model.CategoryNotesModel;
import com.pelverio.hutao.model.CommentModels;
import com.pelverio.hutao.model.FansAndFollowModel;
import com.pelverio.hutao.model.HeaderContentModel;
import com.pelverio.hutao.model.HotTagModel;
import com.pelverio.hutao.model.LabelMasterModel;
import com.pelverio.hutao.model.LabelModel;
import com.pelverio.hutao.model.MasterModel;
import com.pelverio.hutao.model.MasterSearchModel;
import com.pelverio.hutao.model.NewLableModel;
import com.pelverio.hutao.model.NotesCategoryModel;
import com.pelverio.hutao.model.NotesModel;
import com.pelverio.hutao.model.NotesNotesModel;
import com.pelverio.hutao.model.NotesPublicModel;
import com.pelverio.hutao.model.PersonalInfoModel;
import com.pelverio.hutao.model.ReleaseNotesModel;
import com.pelverio.hutao.model.SpecialRecommandListModel;
import com.pelverio.hutao.model.SpecialRecommandModel;
import com.pelverio.hutao.model.TopicArticleModel;
import com.pelverio.hutao.model.TopicModel;
import com.pelverio.hutao.session.SessionInfo;
import com.pelverio.hutao.utiils.http.HttpRequester;

public class ForumApi {

    /**
     * The shared instance. It stays null until getInstance first runs.
     */
    private static ForumApi instance;

    private ForumApi() {
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ForumApi getInstance() {
        if (instance == null) {
            instance = new ForumApi();
        }
        return instance;
    }

    /**
     * Takes no parameters. HeaderContentModel is the result type handed to HttpRequester.
     */
    public void loadHeaderPicture(DataCallback dataCallback) {
        try {
            HttpRequester.request(HttpConfig.getHeaderPicture, new ParamMap().getMap(), dataCallback, HeaderContentModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * cate is sent as an int with no range check. loadOfficialArticleList uses this same endpoint
     * but sends is_official and page instead of cate.
     */
    public void loadArticleList(DataCallback dataCallback, int cate) {
        try {
            HttpRequester.request(HttpConfig.getArticleList, new ParamMap().put("cate", cate).getMap(), dataCallback, ArticleListModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * status and page are both always sent, including when they are zero. Compare
     * loadArticleByTag, which drops a zero page.
     */
    public void loadTopicList(DataCallback dataCallback, int status, int page) {
        try {
            HttpRequester.request(HttpConfig.getTopicList, new ParamMap().put("status", status).put("page", page).getMap(), dataCallback, TopicModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 瑜伽笔记发布
     */
    public void releaseNotes(DataCallback dataCallback, SessionInfo sessionInfo) {
        // Maps the SessionInfo text slots to fixed keys: 2 title, 3 content, 4 category_id, 5
        // img_url, 6 to 10 tag1 to tag5, 11 tags, 12 goods. Slot 1 is not read here; updateNotes
        // sends it as topic_id. The caller must fill the slots before calling. A null sessionInfo
        // throws inside the try while the map is being built, so no request is sent and the error
        // is only logged.
        try {
            HttpRequester.request(HttpConfig.releaseNotes
                    , new ParamMap()
                            .put("title", sessionInfo.getText2())
                            .put("content", sessionInfo.getText3())
                            .put("category_id", sessionInfo.getText4())
                            .put("img_url", sessionInfo.getText5())
                            .put("tag1", sessionInfo.getText6())
                            .put("tag2", sessionInfo.getText7())
                            .put("tag3", sessionInfo.getText8())
                            .put("tag4", sessionInfo.getText9())
                            .put("tag5", sessionInfo.getText10())
                            .put("tags", sessionInfo.getText11())
                            .put("goods", sessionInfo.getText12())
                            .getMap()
                    , dataCallback, ReleaseNotesModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * article_id is sent as given, with no null or empty check.
     */
    public void loadArticleDetail(DataCallback dataCallback, String article_id) {
        try {
            HttpRequester.request(HttpConfig.articleDetail
                    , new ParamMap().put("article_id", article_id).getMap()
                    , dataCallback, ArticleDetailModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 获取大咖列表
     */
    public void loadMasterList(DataCallback dataCallback, String expert_type, int page) {
        // expert_type is a free string and page an int. Both are sent on every call, including
        // when null or zero.
        try {
            HttpRequester.request(HttpConfig.GetMasterList, new ParamMap().put("expert_type", expert_type).put("page", page).getMap(), dataCallback, MasterModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 添加标签
     */
    public void addTag(DataCallback dataCallback, String title, LabelModel.LabelEntity labelEntity) {
        // The parent_id comes from the chosen LabelEntity, which is the same key that
        // loadLabelList fixes at 0. A null labelEntity throws while the map is built, so nothing
        // is sent and the error is only logged.
        try {
            HttpRequester.request(HttpConfig.addTag
                    , new ParamMap()
                            .put("parent_id", labelEntity.getId())
                            .put("title", title)
                            .getMap()
                    , dataCallback, NewLableModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 删除收藏，空的参数不发送
     */
    public void deleteFavourite(DataCallback dataCallback, String favourites_ids, String tags_ids) {

        // TextUtils.isEmpty treats both null and the empty string as empty, so either one drops
        // its key. For example, favourites_ids "12" with tags_ids "" sends only favorites_id. When
        // both are empty, the request still goes out with an empty map.
        try {
            ParamMap paramMap = new ParamMap();
            if (!TextUtils.isEmpty(favourites_ids)) {
                paramMap.put("favorites_id", favourites_ids);
            }
            if (!TextUtils.isEmpty(tags_ids)) {
                paramMap.put("tags_id", tags_ids);

            }
            HttpRequester.requestAlternate(HttpConfig.deleteFavouriteCollect, paramMap.getMap(), dataCallback, BaseModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 收藏分类取商品
     */
    public void loadFavouriteCollect(DataCallback dataCallback, String user_id, String tags_id, int page) {
        // Unlike deleteFavourite, this method sends all three values every time, even when null or
        // zero. The call goes through requestAlternate.
        try {
            HttpRequester.requestAlternate(HttpConfig.getFavouriteCollect
                    , new ParamMap().put("user_id", user_id).put("tags_id", tags_id).put("page", page).getMap()
                    , dataCallback, NotesCategoryModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }


    /**
     * 评论，reply_id 为 null 时不发送
     */
    public void toComment(DataCallback dataCallback, String topic_id, String content, String reply_id) {
        // Only null leaves reply_id out; an empty string is still sent. topic_id and content are
        // always put, with no checks. For example, reply_id null gives a map of just topic_id and
        // content.
        try {
            ParamMap paramMap = new ParamMap();
            paramMap.put("topic_id", topic_id);
            paramMap.put("content", content);
            if (reply_id != null) {
                paramMap.put("reply_id", reply_id);
            }
            HttpRequester.request(HttpConfig.toComment, paramMap.getMap(), dataCallback, BaseModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 获取某一文章 下的所有人的笔记,可根据user_id,筛选编辑精选 、  大牌课、 笔记
     * user_id、is_official 为 null 或 page 为 0 时不发送
     */
    public void loadArticleByTag(DataCallback dataCallback, String tags_id, String user_id
            , String is_official, int page) {
        // tags_id is always sent, even when null. For example, tags_id "7" with user_id null,
        // is_official "1" and page 0 yields a map holding only tags_id and is_official. Changing
        // page to 2 adds page to that map.
        try {
            ParamMap paramMap = new ParamMap();
            paramMap.put("tags_id", tags_id);
            if (user_id != null) {
                paramMap.put("user_id", user_id);
            }

            if (is_official != null) {
                paramMap.put("is_official", is_official);
            }
            // Only exactly 0 is left out. A negative page is still sent.
            if (page != 0) {
                paramMap.put("page", page);
            }
            HttpRequester.request(HttpConfig.getArticleByTag, paramMap.getMap(), dataCallback, NotesNotesModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }


    /**
     * 专题推荐接口
     */
    public void loadSpecialRecommand(DataCallback dataCallback) {
        // Takes no parameters. Its result type is SpecialRecommandModel, which differs from the
        // SpecialRecommandListModel used by loadSpecialRecommandList.
        try {
            HttpRequester.request(HttpConfig.getSpecialRecommand, new ParamMap().getMap()
                    , dataCallback, SpecialRecommandModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 官方大牌课列表
     */
    public void loadOfficialArticleList(DataCallback dataCallback, int page) {
        // Calls the same endpoint as loadArticleList, but with is_official fixed to the string "2"
        // plus page, and no cate key.
        try {
            HttpRequester.request(HttpConfig.getArticleList
                    , new ParamMap().put("is_official", "2").put("page", page).getMap()
                    , dataCallback, ArticleListModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 瑜伽笔记更新
     */
    public void updateNotes(DataCallback dataCallback, SessionInfo sessionInfo) {
        try {
            // Uses the same slot-to-key mapping as releaseNotes, plus slot 1 sent as topic_id.
            // Both methods name ReleaseNotesModel as the result type. A null sessionInfo is caught
            // and logged before any request is made.
            HttpRequester.request(HttpConfig.notesUpdate
                    , new ParamMap()
                            .put("topic_id", sessionInfo.getText1())
                            .put("title", sessionInfo.getText2())
                            .put("content", sessionInfo.getText3())
                            .put("category_id", sessionInfo.getText4())
                            .put("img_url", sessionInfo.getText5())
                            .put("tag1", sessionInfo.getText6())
                            .put("tag2", sessionInfo.getText7())
                            .put("tag3", sessionInfo.getText8())
                            .put("tag4", sessionInfo.getText9())
                            .put("tag5", sessionInfo.getText10())
                            .put("tags", sessionInfo.getText11())
                            .put("goods", sessionInfo.getText12())
                            .getMap()
                    , dataCallback, ReleaseNotesModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 关注
     */
    public void follow(DataCallback dataCallback, String follow_id) {
        // follow and cancelFollow send the same single follow_id key to different endpoints.
        // Nothing here records follow state, so the caller chooses which of the two to call.
        try {
            HttpRequester.request(HttpConfig.toFollow, new ParamMap().put("follow_id", follow_id)
                    .getMap(), dataCallback, BaseModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }


    /**
     * 收藏的笔记列表
     */
    public void loadCollectedNotes(DataCallback dataCallback, String user_id, int page) {
        try {
            // Goes through requestAlternate, sending user_id and page every time, even when null
            // or zero.
            HttpRequester.requestAlternate(HttpConfig.collectedNotes
                    , new ParamMap().put("user_id", user_id)
                            .put("page", page).getMap()
                    , dataCallback, CategoryNotesModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }


    /**
     * 获取关注或粉丝列表
     */
    public void loadFollowFansList(DataCallback dataCallback, String type, String user_id, int page
    ) {
        try {
            // Sends user_id, type and page with no checks. loadFollowFans sends the same fields
            // without user_id, to a different endpoint.
            HttpRequester.request(HttpConfig.getFollowFansList, new ParamMap()
                            .put("user_id", user_id)
                            .put("type", type)
                            .put("page", page)
                            .getMap()
                    , dataCallback, FansAndFollowModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 专题列表
     */
    public void loadSpecialRecommandList(DataCallback dataCallback) {
        try {
            // Takes no parameters and names SpecialRecommandListModel as the result type.
            HttpRequester.request(HttpConfig.getSpecialRecommandList, new ParamMap().getMap()
                    , dataCallback, SpecialRecommandListModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 取消关注
     */
    public void cancelFollow(DataCallback dataCallback, String follow_id) {
        try {
            // The counterpart of follow, with the same follow_id key. Nothing here confirms that a
            // follow currently exists.
            HttpRequester.request(HttpConfig.cancelFollow, new ParamMap().put("follow_id", follow_id)
                    .getMap(), dataCallback, BaseModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 获取粉丝或关注列表
     */
    public void loadFollowFans(DataCallback dataCallback, String type, int page
    ) {
        try {
            // Sends only type and page. FansAndFollowModel is shared with loadFollowFansList.
            HttpRequester.request(HttpConfig.getFollowFans, new ParamMap().put("type", type)
                            .put("page", page)
                            .getMap()
                    , dataCallback, FansAndFollowModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }


    /**
     * 取专题列表
     */
    public void loadSpecialTopic(DataCallback dataCallback) {
        try {
            // Takes no parameters. TopicArticleModel is the result type.
            HttpRequester.request(HttpConfig.getSpecialTopic, new ParamMap().getMap()
                    , dataCallback, TopicArticleModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 个人信息组
     */
    public void loadUserInfo(DataCallback dataCallback, String user_id) {
        try {
            // user_id is sent as given. PersonalInfoModel is the result type.
            HttpRequester.request(HttpConfig.userInfo, new ParamMap().put("user_id", user_id).getMap(), dataCallback
                    , PersonalInfoModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 商品推荐接口
     */
    public void loadLikeList(DataCallback dataCallback, String search, int page) {
        try {
            // search and page are both always sent; an empty search string is not dropped.
            HttpRequester.request(HttpConfig.getLikeList, new ParamMap().put("search", search).put("page", page).getMap()
                    , dataCallback, BaseProdectModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 热门标签
     */
    public void loadHotTags(DataCallback dataCallback) {
        try {
            // Takes no parameters. HotTagModel is the result type.
            HttpRequester.request(HttpConfig.getHotTag, new ParamMap().getMap(), dataCallback, HotTagModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 获取某个人的公开笔记,（只获取某个人的，官方笔记不在这获取）
     */
    public void loadPublicNotes(DataCallback dataCallback, String user_id) {
        try {
            // Sends only user_id, with no page, so all paging is left to the endpoint.
            HttpRequester.request(HttpConfig.publicNotes, new ParamMap().put("user_id", user_id).getMap(), dataCallback
                    , NotesPublicModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 标签有无大咖列表
     */
    public void loadLabelMasterList(DataCallback dataCallback, String tags_id, int page) {
        try {
            // tags_id and page are always sent, including when null or zero.
            HttpRequester.request(HttpConfig.getLabelMasterList, new ParamMap()
                    .put("tags_id", tags_id)
                    .put("page", page)
                    .getMap(), dataCallback, LabelMasterModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 标签列表
     */
    public void loadLabelList(DataCallback dataCallback) {
        try {
            // parent_id is fixed at the int 0. addTag sends a LabelEntity's id under this same
            // key.
            HttpRequester.request(HttpConfig.GetLabelList, new ParamMap()
                    .put("parent_id", 0)
                    .getMap(), dataCallback, LabelModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }


    /**
     * 瑜伽笔记详情
     */
    public void loadNotesDetail(DataCallback dataCallback, String topic_id) {
        try {
            // topic_id is the only parameter. NotesModel is the result type.
            HttpRequester.request(HttpConfig.getNotesDetail, new ParamMap()
                    .put("topic_id", topic_id)
                    .getMap(), dataCallback, NotesModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 胡桃在说列表
     */

    public void loadHuTaoSay(DataCallback dataCallback, String tags_id, int page
    ) {
        try {
            // The tags_id argument is put under the topic_id key. page is always sent, even when
            // 0.
            HttpRequester.request(HttpConfig.getHuTaoSay
                    , new ParamMap().put("topic_id", tags_id)
                            .put("page", page)
                            .getMap()
                    , dataCallback, NotesNotesModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }


    /**
     * 收藏内容
     */
    public void collectNotes(DataCallback dataCallback, String article_id) {
        try {
            // Sends only article_id. The outcome is typed as the base BaseModel.
            HttpRequester.request(HttpConfig.collectNotes
                    , new ParamMap().put("article_id", article_id)
                            .getMap()
                    , dataCallback, BaseModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 搜索达人
     */
    public void searchFriends(DataCallback dataCallback, String username, int page) {
        try {
            // username and page are always sent. An empty username is not filtered out here.
            HttpRequester.request(HttpConfig.getSearchFriendList,
                    new ParamMap().put("username", username).put("page", page).getMap(), dataCallback
                    , MasterSearchModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }


    /**
     * 取出某一笔记的评论列表
     */
    public void loadCommentList(DataCallback dataCallback, String topic_id) {
        try {
            // Sends only topic_id, with no page, so the whole list is requested in one call.
            HttpRequester.request(HttpConfig.getCommentList
                    , new ParamMap().put("topic_id", topic_id)
                            .getMap()
                    , dataCallback, CommentModels.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 搜索-笔记
     */
    public void searchNotes(DataCallback dataCallback, String keywords, int page) {
        try {
            // Goes through requestAlternate and shares the NotesCategoryModel result type with
            // loadFavouriteCollect.
            HttpRequester.requestAlternate(HttpConfig.searchNote
                    , new ParamMap().put("keywords", keywords)
                            .put("page", page)
                            .getMap()
                    , dataCallback, NotesCategoryModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }

    }

    /**
     * 瑜伽笔记删除
     */
    public void deleteNotes(DataCallback dataCallback, String topic_id) {
        try {
            // topic_id is sent with no check. The result is typed only as BaseModel.
            HttpRequester.request(HttpConfig.notesDelete, new ParamMap()
                    .put("topic_id", topic_id)
                    .getMap(), dataCallback, BaseModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 举报评论
     *
     * @param id 被举报的评论id
     */
    public void reportComment(DataCallback dataCallback, String id) {
        try {
            // type is fixed to the string "comment", so id is the only value that changes between
            // reports.
            HttpRequester.request(HttpConfig.reportComment, new ParamMap()
                    .put("id", id).put("type","comment")
                    .getMap(), dataCallback, BaseModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }

    /**
     * 记录笔记/活动的分享量
     *
     * @param topic_id 话题id
     */
    public void recordTopicShare(DataCallback dataCallback, String topic_id) {

        try {
            // Sends only topic_id. Nothing here guards against repeat calls, so each call sends a
            // separate request.
            HttpRequester.request(HttpConfig.shareTopicStatis, new ParamMap()
                    .put("topic_id", topic_id)
                    .getMap(), dataCallback, BaseModel.class);
        } catch (Exception e) {
            Logger.error(e.getLocalizedMessage(), e);
        }
    }
}
