package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Json.*;
import static backend.Store.filter;
import static backend.Store.find;
import static backend.Store.page;

/** Community: banners and articles, notes, tags, comments, collections, follows, experts. */
final class SocialHandlers {
    private SocialHandlers() {}

    static void register(BackendServer srv, Store st) {
        // ---------------------------------------------------------- editorial content
        srv.route("getHeaderPicture", 56, false, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject h : st.headers) {
                JsonObject v = h.deepCopy();
                v.addProperty("content", st.abs(s(h, "content")));
                v.addProperty("id", i(h, "id"));
                v.addProperty("type", i(h, "type"));
                v.addProperty("position_id", i(h, "position_id"));
                out.add(v);
            }
            return out;
        });
        srv.route("getSpecialRecommand", 57, false, r -> specials(st));
        srv.route("getSpecialRecommandList", 58, false, r -> ok("", "data", specials(st)));
        srv.route("getSpecialTopic", 64, false, r -> {
            JsonObject res = ok("");
            JsonObject cfg = st.seed.getAsJsonObject("special_topic");
            for (String sec : new String[]{"lajzy", "ccsgd", "qqrwm"}) {
                JsonObject c = cfg == null ? null : cfg.getAsJsonObject(sec);
                JsonArray arts = new JsonArray();
                for (String id : strs(a(c, "articles"))) {
                    JsonObject art = find(st.articles, "id", id);
                    if (art != null) arts.add(o("id", id, "name", s(art, "name"), "title", s(art, "title"), "content", s(art, "summary")));
                }
                res.add(sec, o("pic", o("content", st.abs(s(c, "pic")), "name", s(c, "name")), "article", arts));
            }
            return res;
        });
        srv.route("getArticleList", 65, false, r -> {
            JsonArray out = new JsonArray();
            if (!r.p("is_official").isEmpty()) {
                // the listing screen opens each row's id as a note: its rows are the official notes
                for (JsonObject n : page(newestFirst(filter(st.notes, n -> !b(n, "deleted")
                        && s(n, "is_official").equals(r.p("is_official")))), r.pi("page", 1)))
                    out.add(o("id", s(n, "id"), "title", s(n, "title"), "name", "", "content", s(n, "content"),
                            "img_url", s(n, "img_url"), "collection_quantity", s(n, "collection_quantity")));
                return out;
            }
            List<JsonObject> l = filter(st.articles, x -> s(x, "cate").equals(r.p("cate")));
            for (JsonObject x : l) out.add(o("id", s(x, "id"), "title", s(x, "title"), "name", s(x, "name"),
                    "content", s(x, "summary"), "img_url", s(x, "img_url"), "collection_quantity", s(x, "collection_quantity")));
            return out;
        });
        srv.route("articleDetail", 70, false, r -> {
            JsonObject x = find(st.articles, "id", r.p("article_id"));
            return x == null ? fail("文章不存在") : ok("", "data", o("id", s(x, "id"), "title", s(x, "title"), "content", s(x, "content")));
        });
        srv.route("getTopicList", 102, false, r -> {
            String status = r.p("status").isEmpty() ? "2" : r.p("status");
            JsonArray out = new JsonArray();
            for (JsonObject t : page(filter(st.topics, x -> s(x, "status").equals(status)), r.pi("page", 1))) {
                JsonArray gl = new JsonArray();
                for (String gid : strs(a(t, "goods"))) {
                    JsonObject g = st.goods(gid);
                    if (g != null) gl.add(o("id", gid, "name", s(g, "name"), "img", s(g, "img"), "sell_price", money(st.minPrice(g))));
                }
                out.add(o("id", s(t, "id"), "article_id", s(t, "article_id"), "title", s(t, "title"), "img_url", s(t, "img_url"),
                        "thumb_img_url", s(t, "thumb_img_url"), "goods_list", gl));
            }
            return ok("", "data", out);
        });
        srv.route("shareTopicStatis", 108, false, r -> {
            JsonObject n = st.note(r.p("topic_id"));
            if (n == null) return fail("内容不存在");
            n.addProperty("share_quantity", i(n, "share_quantity") + 1);
            return ok("", "share_quantity", i(n, "share_quantity"));
        });

        // ---------------------------------------------------------- tags
        srv.route("GetLabelList", 85, false, r -> {
            String parent = r.p("parent_id").isEmpty() ? "0" : r.p("parent_id");
            JsonArray out = new JsonArray();
            for (JsonObject l : filter(st.labels, x -> s(x, "parent_id").equals(parent)))
                out.add(o("id", s(l, "id"), "title", s(l, "title"), "icon", s(l, "icon"), "icon2", s(l, "icon2")));
            return ok("", "data", out);
        });
        srv.route("getHotTag", 103, false, r -> {
            List<JsonObject> l = filter(st.labels, x -> !s(x, "parent_id").equals("0"));
            l.sort(Comparator.comparingInt((JsonObject x) -> notesWithTag(st, s(x, "id")).size()).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject x : l.subList(0, Math.min(10, l.size()))) out.add(o("id", s(x, "id"), "title", s(x, "title")));
            return ok("", "data", out);
        });
        srv.route("addTag", 91, true, r -> {
            String title = r.p("title"), parent = r.p("parent_id").isEmpty() ? "0" : r.p("parent_id");
            if (title.isEmpty() || title.length() > 20) return fail("标签长度为1-20个字");
            if (!parent.equals("0") && st.label(parent) == null) return fail("上级标签不存在");
            for (JsonObject l : st.labels)
                if (s(l, "title").equals(title) && s(l, "parent_id").equals(parent)) return ok("标签已存在", "data", o("id", s(l, "id")));
            String id = st.nextId();
            st.labels.add(o("id", id, "parent_id", parent, "title", title, "icon", "", "icon2", "", "user_id", r.uid()));
            return ok("添加成功", "data", o("id", id));
        });

        // ---------------------------------------------------------- notes
        srv.route("releaseNotes", 94, true, r -> {
            String err = checkNote(st, r);
            if (err != null) return fail(err);
            JsonObject n = o("id", st.nextId(), "user_id", r.uid(), "create_time", Store.now(), "is_official", "4",
                    "collection_quantity", 0, "share_quantity", 0, "chat_room_id", "", "topic_id", "");
            fillNote(n, r);
            st.notes.add(n);
            st.points(r.user, 5, "发布笔记");
            return ok("发布成功", "data", o("id", s(n, "id")));
        });
        srv.route("notesUpdate", 111, true, r -> {
            JsonObject n = st.note(r.p("topic_id"));
            if (n == null) return fail("笔记不存在");
            if (!s(n, "user_id").equals(r.uid())) return fail("只能编辑自己的笔记");
            String err = checkNote(st, r);
            if (err != null) return fail(err);
            fillNote(n, r);
            return ok("修改成功", "data", o("id", s(n, "id")));
        });
        srv.route("notesDelete", 110, true, r -> {
            JsonObject n = st.note(r.p("topic_id"));
            if (n == null) return fail("笔记不存在");
            if (!s(n, "user_id").equals(r.uid())) return fail("只能删除自己的笔记");
            n.addProperty("deleted", true);
            st.collects.removeIf(c -> s(c, "article_id").equals(s(n, "id")));
            return ok("删除成功");
        });
        srv.route("getNotesDetail", 88, false, r -> {
            JsonObject n = st.note(r.p("topic_id"));
            if (n == null) return fail("笔记不存在");
            JsonObject u = st.user(s(n, "user_id"));
            JsonObject img = o("img_url", s(n, "img_url"));
            for (int k = 1; k <= 5; k++) img.addProperty("tag" + k, s(n, "tag" + k));
            JsonArray gl = new JsonArray();
            for (String gid : strs(a(n, "goods"))) {
                JsonObject g = st.goods(gid);
                if (g != null) gl.add(o("id", gid, "name", s(g, "name"), "img", s(g, "img"), "sell_price", money(st.minPrice(g)),
                        "market_price", money(d(g, "market_price")), "sales_volumes", String.valueOf(i(g, "sales"))));
            }
            return ok("", "data", o("id", s(n, "id"), "title", s(n, "title"), "content", s(n, "content"),
                    "create_time", s(n, "create_time"), "chat_room_id", s(n, "chat_room_id"),
                    "is_follow", st.isFollowing(r.user, s(n, "user_id")) ? 1 : 0,
                    "is_favorites", r.user != null && myCollect(st, r.uid(), s(n, "id")) != null ? 1 : 0,
                    "collection_quantity", String.valueOf(collections(st, n)), "comment_quantity", String.valueOf(commentsOf(st, s(n, "id")).size()),
                    "share_quantity", String.valueOf(i(n, "share_quantity")),
                    "memberInfo", o("user_id", s(u, "id"), "username", s(u, "username"), "sex", s(u, "sex"), "head_ico", st.abs(s(u, "head_ico"))),
                    "article_img", Json.arr(List.of(img)), "goods_list", gl, "tags", tagList(st, n, true),
                    "article_post", commentViews(st, s(n, "id"))));
        });
        srv.route("publicNotes", 95, false, r -> {
            List<JsonObject> l = st.notesOf(r.p("user_id"));
            Collections.reverse(l);
            JsonArray out = new JsonArray();
            for (JsonObject n : l) out.add(o("article_id", s(n, "id"), "img_url", s(n, "img_url")));
            return ok("", "count", String.valueOf(l.size()), "data", out);
        });
        srv.route("getArticleByTag", 98, false, r -> {
            List<JsonObject> l = r.p("tags_id").isEmpty() || r.p("tags_id").equals("0")
                    ? filter(st.notes, n -> !b(n, "deleted")) : notesWithTag(st, r.p("tags_id"));
            if (!r.p("user_id").isEmpty()) l = filter(l, n -> s(n, "user_id").equals(r.p("user_id")));
            if (!r.p("is_official").isEmpty()) l = filter(l, n -> s(n, "is_official").equals(r.p("is_official")));
            return ok("", "data", noteList(st, r, page(newestFirst(l), r.pi("page", 1))));
        });
        srv.route("getHuTaoSay", 105, false, r -> {
            // topic_id is the listing's (official note's) id here; its notes are those of the topic it leads
            JsonObject t = find(st.topics, "article_id", r.p("topic_id"));
            String tid = t == null ? r.p("topic_id") : s(t, "id");
            List<JsonObject> l = filter(st.notes, n -> !b(n, "deleted") && s(n, "topic_id").equals(tid) && !s(n, "id").equals(r.p("topic_id")));
            return ok("", "data", noteList(st, r, page(newestFirst(l), r.pi("page", 1))));
        });
        srv.route("searchNote", 121, false, r -> {
            String kw = r.p("keywords").toLowerCase();
            List<JsonObject> l = filter(st.notes, n -> !b(n, "deleted") && !kw.isEmpty()
                    && (s(n, "title") + " " + s(n, "content") + " " + tagTitles(st, n)).toLowerCase().contains(kw));
            JsonArray out = new JsonArray();
            for (JsonObject n : page(newestFirst(l), r.pi("page", 1))) out.add(collectView(st, n, ""));
            return ok("", "data", out);
        });

        // ---------------------------------------------------------- comments
        srv.route("toComment", 89, true, r -> {
            JsonObject n = st.note(r.p("topic_id"));
            if (n == null) return fail("笔记不存在");
            if (r.p("content").isEmpty()) return fail("请输入评论内容");
            if (r.p("content").length() > 500) return fail("评论不能超过500字");
            String reply = r.p("reply_id");
            // reply_id is the user id of the commenter replied to (CommentActivity sends replyTo.getUser_id())
            if (!reply.isEmpty() && find(commentsOf(st, s(n, "id")), "user_id", reply) == null) return fail("回复的评论不存在");
            st.comments.add(o("id", st.nextId(), "article_id", s(n, "id"), "user_id", r.uid(), "content", r.p("content"),
                    "reply_id", reply, "create_time", Store.now(), "visibility", "1"));
            if (!s(n, "user_id").equals(r.uid()))
                st.letter(s(n, "user_id"), "新评论", s(r.user, "username") + " 评论了你的笔记《" + s(n, "title") + "》");
            return ok("评论成功");
        });
        srv.route("getCommentList", 90, false, r -> ok("", "data", commentViews(st, r.p("topic_id"))));
        srv.route("reportComment", 107, true, r -> {
            JsonObject c = find(st.comments, "id", r.p("id"));
            if (c == null) return fail("评论不存在");
            for (JsonObject x : st.reports)
                if (s(x, "target").equals(s(c, "id")) && s(x, "user_id").equals(r.uid())) return fail("您已举报过该评论");
            st.reports.add(o("id", st.nextId(), "user_id", r.uid(), "type", r.p("type"), "target", s(c, "id"), "time", Store.now()));
            return ok("举报成功，我们会尽快处理");
        });

        // ---------------------------------------------------------- collections
        srv.route("collectNotes", 99, true, r -> {
            JsonObject n = st.note(r.p("article_id"));
            if (n == null) return fail("笔记不存在");
            if (myCollect(st, r.uid(), s(n, "id")) != null) return ok("已收藏");
            List<String> tags = strs(a(n, "tags"));
            st.collects.add(o("id", st.nextId(), "user_id", r.uid(), "article_id", s(n, "id"),
                    "tag_id", tags.isEmpty() ? "0" : tags.get(0), "time", Store.now()));
            return ok("收藏成功");
        });
        srv.route("collectedNotes", 96, false, r -> {
            Map<String, List<JsonObject>> byTag = new LinkedHashMap<>();
            for (JsonObject c : userCollects(st, r.p("user_id"))) byTag.computeIfAbsent(s(c, "tag_id"), k -> new ArrayList<>()).add(c);
            JsonArray out = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : page(new ArrayList<>(byTag.entrySet()), r.pi("page", 1))) {
                JsonArray imgs = new JsonArray();
                for (JsonObject c : e.getValue()) imgs.add(o("img_url", s(st.note(s(c, "article_id")), "img_url")));
                JsonObject l = st.label(e.getKey());
                out.add(o("tag_id", e.getKey(), "title", l == null ? "未分类" : s(l, "title"),
                        "article_number", String.valueOf(e.getValue().size()), "article_list", imgs));
            }
            return ok("", "number", String.valueOf(userCollects(st, r.p("user_id")).size()), "data", out);
        });
        srv.route("getFavouriteCollect", 109, false, r -> {
            String tag = r.p("tags_id");
            List<JsonObject> l = filter(userCollects(st, r.p("user_id")), c -> tag.isEmpty() || s(c, "tag_id").equals(tag));
            JsonArray out = new JsonArray();
            for (JsonObject c : page(l, r.pi("page", 1))) out.add(collectView(st, st.note(s(c, "article_id")), s(c, "id")));
            return ok("", "data", out);
        });
        srv.route("deleteFavouriteCollect", 112, true, r -> {
            List<String> fav = AccountHandlers.ids(r.p("favorites_id")), tags = AccountHandlers.ids(r.p("tags_id"));
            if (fav.isEmpty() && tags.isEmpty()) return fail("请选择要删除的收藏");
            int before = st.collects.size();
            st.collects.removeIf(c -> s(c, "user_id").equals(r.uid()) && (fav.contains(s(c, "id")) || tags.contains(s(c, "tag_id"))));
            int n = before - st.collects.size();
            return n == 0 ? fail("没有找到这些收藏") : ok("已删除" + n + "条收藏");
        });

        // ---------------------------------------------------------- people
        srv.route("userInfo", 97, false, r -> {
            JsonObject u = st.user(r.p("user_id"));
            return u == null ? fail("用户不存在") : ok("", "data", st.profile(u, r.user));
        });
        srv.route("toFollow", 86, true, r -> {
            JsonObject u = st.user(r.p("follow_id"));
            if (u == null) return fail("用户不存在");
            if (u == r.user) return fail("不能关注自己");
            if (!st.follows.add(r.uid() + ">" + s(u, "id"))) return ok("已关注");
            st.letter(s(u, "id"), "新粉丝", s(r.user, "username") + " 关注了你");
            return ok("关注成功");
        });
        srv.route("cancelFollow", 93, true, r -> {
            if (!st.follows.remove(r.uid() + ">" + r.p("follow_id"))) return fail("您还没有关注该用户");
            return ok("已取消关注");
        });
        srv.route("getFollowFans", 87, true, r -> ok("", "data", followList(st, r, r.uid())));
        srv.route("getFollowFansList", 104, false, r -> {
            if (st.user(r.p("user_id")) == null) return fail("用户不存在");
            return ok("", "data", followList(st, r, r.p("user_id")));
        });
        srv.route("GetMasterList", 84, false, r -> {
            String type = r.p("expert_type");
            List<JsonObject> l;
            if (type.equals("follow")) {
                l = r.user == null ? new ArrayList<>() : filter(st.users, u -> st.isFollowing(r.user, s(u, "id")));
            } else {
                l = filter(st.users, u -> b(u, "expert"));
                if (type.equals("order")) l.sort(Comparator.comparingInt((JsonObject u) -> st.fans(s(u, "id"))).reversed());
                else l.sort(Comparator.comparingInt((JsonObject u) -> st.notesOf(s(u, "id")).size()).reversed());
            }
            JsonArray out = new JsonArray();
            for (JsonObject u : page(l, r.pi("page", 1))) {
                JsonObject v = st.userBrief(u, r.user);
                JsonArray imgs = new JsonArray();
                List<JsonObject> ns = newestFirst(st.notesOf(s(u, "id")));
                for (JsonObject n : ns.subList(0, Math.min(3, ns.size())))
                    imgs.add(o("id", s(n, "id"), "article_id", s(n, "id"), "img_url", s(n, "img_url"), "user_id", s(u, "id")));
                v.add("article_img", imgs);
                out.add(v);
            }
            return ok("", "data", out);
        });
        srv.route("getLabelMasterList", 101, false, r -> {
            Map<String, List<JsonObject>> byUser = new LinkedHashMap<>();
            for (JsonObject n : newestFirst(notesWithTag(st, r.p("tags_id"))))
                byUser.computeIfAbsent(s(n, "user_id"), k -> new ArrayList<>()).add(n);
            JsonArray out = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> e : page(new ArrayList<>(byUser.entrySet()), r.pi("page", 1))) {
                JsonObject u = st.user(e.getKey());
                if (u == null) continue;
                JsonObject v = st.userBrief(u, r.user);
                JsonArray arts = new JsonArray();
                for (JsonObject n : e.getValue()) arts.add(o("id", s(n, "id"), "img_url", s(n, "img_url")));
                v.add("article_list", arts);
                out.add(v);
            }
            return ok("", "data", out);
        });
        srv.route("getSearchFriendList", 106, false, r -> {
            String q = r.p("username").toLowerCase();
            List<JsonObject> l = filter(st.users, u -> !q.isEmpty() && s(u, "username").toLowerCase().contains(q));
            JsonArray out = new JsonArray();
            for (JsonObject u : page(l, r.pi("page", 1))) {
                JsonObject v = st.userBrief(u, r.user);
                v.addProperty("note_quantity", String.valueOf(filter(st.notes, n -> !b(n, "deleted") && s(n, "user_id").equals(s(u, "id"))).size()));
                out.add(v);
            }
            return ok("", "data", out);
        });
    }

    // ---------------------------------------------------------------- helpers

    static JsonArray specials(Store st) {
        JsonArray out = new JsonArray();
        for (JsonObject x : st.specials) {
            JsonObject v = x.deepCopy();
            v.addProperty("content", st.abs(s(x, "content")));
            out.add(v);
        }
        return out;
    }

    static List<JsonObject> newestFirst(List<JsonObject> l) {
        List<JsonObject> c = new ArrayList<>(l);
        c.sort(Comparator.comparing((JsonObject n) -> s(n, "create_time")).reversed());
        return c;
    }

    /** The notes carrying the label, or for a top label one of its child labels. */
    static List<JsonObject> notesWithTag(Store st, String tag) {
        List<String> tags = new ArrayList<>(List.of(tag));
        for (JsonObject l : filter(st.labels, x -> s(x, "parent_id").equals(tag))) tags.add(s(l, "id"));
        return filter(st.notes, n -> !b(n, "deleted") && strs(a(n, "tags")).stream().anyMatch(tags::contains));
    }

    static String checkNote(Store st, BackendServer.Req r) {
        if (r.p("title").isEmpty()) return "请填写标题";
        if (r.p("title").length() > 50) return "标题不能超过50字";
        if (r.p("img_url").isEmpty()) return "请上传图片";
        for (String t : AccountHandlers.ids(r.p("tags"))) if (st.label(t) == null) return "标签不存在";
        for (String g : AccountHandlers.ids(r.p("goods"))) if (st.goods(g) == null) return "关联的商品不存在";
        return null;
    }

    static void fillNote(JsonObject n, BackendServer.Req r) {
        n.addProperty("title", r.p("title"));
        n.addProperty("content", r.p("content"));
        n.addProperty("category_id", r.p("category_id"));
        n.addProperty("img_url", r.p("img_url"));
        for (int k = 1; k <= 5; k++) n.addProperty("tag" + k, r.p("tag" + k));
        n.add("tags", Json.arr(AccountHandlers.ids(r.p("tags"))));
        n.add("goods", Json.arr(AccountHandlers.ids(r.p("goods"))));
        n.addProperty("update_time", Store.now());
    }

    static JsonArray tagList(Store st, JsonObject n, boolean withId) {
        JsonArray out = new JsonArray();
        for (String t : strs(a(n, "tags"))) {
            JsonObject l = st.label(t);
            if (l != null) out.add(withId ? o("id", t, "title", s(l, "title")) : o("title", s(l, "title")));
        }
        return out;
    }

    static String tagTitles(Store st, JsonObject n) {
        StringBuilder sb = new StringBuilder();
        for (String t : strs(a(n, "tags"))) sb.append(s(st.label(t), "title")).append(' ');
        return sb.toString();
    }

    static int collections(Store st, JsonObject n) {
        int k = i(n, "collection_quantity");
        for (JsonObject c : st.collects) if (s(c, "article_id").equals(s(n, "id"))) k++;
        return k;
    }

    static List<JsonObject> commentsOf(Store st, String noteId) {
        return filter(st.comments, c -> s(c, "article_id").equals(noteId));
    }

    static JsonArray commentViews(Store st, String noteId) {
        JsonArray out = new JsonArray();
        for (JsonObject c : commentsOf(st, noteId)) {
            JsonObject u = st.user(s(c, "user_id"));
            JsonObject v = o("id", s(c, "id"), "article_id", s(c, "article_id"), "user_id", s(c, "user_id"), "content", s(c, "content"),
                    "create_time", s(c, "create_time"), "reply_id", s(c, "reply_id"), "visibility", "1",
                    "user_info", o("id", s(u, "id"), "username", s(u, "username"), "head_ico", st.abs(s(u, "head_ico"))));
            JsonObject ru = s(c, "reply_id").isEmpty() ? null : st.user(s(c, "reply_id"));
            if (ru != null) {
                v.add("reply_comment", o("id", s(ru, "id"), "username", s(ru, "username"), "head_ico", st.abs(s(ru, "head_ico"))));
            }
            out.add(v);
        }
        return out;
    }

    /** NotesNotesModel entries: author is the author's name (a String here). */
    static JsonArray noteList(Store st, BackendServer.Req r, List<JsonObject> l) {
        JsonArray out = new JsonArray();
        for (JsonObject n : l) {
            JsonObject u = st.user(s(n, "user_id"));
            JsonArray gl = new JsonArray();
            for (String gid : strs(a(n, "goods"))) {
                JsonObject g = st.goods(gid);
                if (g != null) gl.add(o("id", gid, "name", s(g, "name"), "img", s(g, "img"), "sell_price", money(st.minPrice(g)),
                        "market_price", money(d(g, "market_price"))));
            }
            out.add(o("id", s(n, "id"), "user_id", s(n, "user_id"), "title", s(n, "title"), "content", s(n, "content"),
                    "img_url", s(n, "img_url"), "head_ico", st.abs(s(u, "head_ico")), "sex", s(u, "sex"), "author", s(u, "username"),
                    "collection_quantity", String.valueOf(collections(st, n)),
                    "comment_quantity", String.valueOf(commentsOf(st, s(n, "id")).size()),
                    "share_quantity", String.valueOf(i(n, "share_quantity")), "create_time", s(n, "create_time"),
                    "is_follow", st.isFollowing(r.user, s(n, "user_id")) ? 1 : 0, "goods_list", gl, "tags", tagList(st, n, false)));
        }
        return out;
    }

    /** NotesCategoryModel entry (collections and note search): author is an object here. */
    static JsonObject collectView(Store st, JsonObject n, String favId) {
        JsonObject u = st.user(s(n, "user_id"));
        return o("id", s(n, "id"), "title", s(n, "title"), "content", s(n, "content"), "img_url", s(n, "img_url"),
                "collection_quantity", String.valueOf(collections(st, n)), "favorites_id", favId,
                "is_official", i(n, "is_official"), "proportion", 100,
                "author", o("username", s(u, "username"), "mobile", "", "head_ico", st.abs(s(u, "head_ico"))),
                "tags", tagList(st, n, false));
    }

    static JsonObject myCollect(Store st, String uid, String noteId) {
        for (JsonObject c : st.collects) if (s(c, "user_id").equals(uid) && s(c, "article_id").equals(noteId)) return c;
        return null;
    }

    static List<JsonObject> userCollects(Store st, String uid) {
        List<JsonObject> l = filter(st.collects, c -> s(c, "user_id").equals(uid) && st.note(s(c, "article_id")) != null);
        Collections.reverse(l);
        return l;
    }

    static JsonArray followList(Store st, BackendServer.Req r, String uid) {
        boolean fans = r.p("type").equals("fans");
        JsonArray out = new JsonArray();
        List<JsonObject> l = filter(st.users, u -> fans ? st.follows.contains(s(u, "id") + ">" + uid)
                : st.follows.contains(uid + ">" + s(u, "id")));
        for (JsonObject u : page(l, r.pi("page", 1))) out.add(st.userBrief(u, r.user));
        return out;
    }
}
