package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

import static backend.Json.*;
import static backend.Store.filter;
import static backend.Store.find;
import static backend.Store.page;

/** Users and sessions, codes, uploads, letters, addresses, ID cards, coupons, points, balance. */
final class AccountHandlers {
    private static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    private static final Pattern IDCARD = Pattern.compile("\\d{17}[\\dXx]");

    private AccountHandlers() {}

    static void register(BackendServer srv, Store st) {
        // ---------------------------------------------------------- users, sessions, codes
        srv.route("login", 1, false, r -> {
            String name = r.p("name");
            JsonObject u = st.userByMobile(name);
            if (u == null) u = find(st.users, "username", name);
            if ("quick_login".equals(r.p("login_method"))) {
                if (!st.checkSms(name, r.p("mobileCode"), r.p("sessionid"))) return fail("验证码错误或已过期");
                boolean created = u == null;
                if (created) {
                    if (!MOBILE.matcher(name).matches()) return fail("手机号格式不正确");
                    u = st.newUser(name, null);
                }
                return st.loginReply(u, created, "登录成功");
            }
            if (u == null || !Store.checkPassword(u, r.p("pw"))) return fail("用户名或密码错误");
            return st.loginReply(u, false, "登录成功");
        });
        srv.route("regist", 2, false, r -> {
            String mobile = r.p("mobile");
            if (!MOBILE.matcher(mobile).matches()) return fail("手机号格式不正确");
            if (st.userByMobile(mobile) != null) return fail("该手机号已注册");
            boolean quick = "quick_reg".equals(r.p("login_method"));
            String pw = r.p("password");
            if (!quick && pw.length() < 6) return fail("密码至少6位");
            // the app sends no code with regist: a code must have been sent to this mobile (after the
            // picture check); a code given as code/mobileCode must match it
            String code = !r.p("code").isEmpty() ? r.p("code") : r.p("mobileCode");
            JsonObject sms = st.latestSms(mobile);
            if (sms == null) return fail("请先获取短信验证码");
            if (!code.isEmpty() && !st.checkSms(mobile, code, r.p("sessionid"))) return fail("验证码错误");
            sms.addProperty("used", true);
            JsonObject u = st.newUser(mobile, quick ? null : pw);
            return st.loginReply(u, true, "注册成功");
        });
        srv.route("userInfor", 3, true, r -> ok("", "data", st.profile(r.user, r.user)));
        srv.route("ediPw", 4, false, r -> {
            String mobile = r.p("mobile");
            JsonObject u = st.userByMobile(mobile);
            if (u == null) return fail("该手机号未注册");
            if (r.p("newPass").length() < 6) return fail("密码至少6位");
            if (!st.checkSms(mobile, r.p("mobileCode"), r.p("sessionid"))) return fail("验证码错误或已过期");
            st.setPassword(u, r.p("newPass"));
            return ok("密码修改成功");
        });
        srv.route("forgetResetPassWord", 21, false, r -> {
            String mobile = r.p("mobile");
            JsonObject u = st.userByMobile(mobile);
            if (u == null) return fail("该手机号未注册");
            if (r.p("newPass").length() < 6) return fail("密码至少6位");
            if (!r.p("newPass").equals(r.p("reNewPass"))) return fail("两次输入的密码不一致");
            if (!st.checkSms(mobile, r.p("code"), r.p("sessionid"))) return fail("验证码错误或已过期");
            st.setPassword(u, r.p("newPass"));
            return ok("密码已重置");
        });
        srv.route("updatePersonalInfo", 15, true, r -> {
            JsonObject u = r.user;
            if (r.p.containsKey("username")) {
                String n = r.p("username");
                if (n.isEmpty() || n.length() > 20) return fail("昵称长度为1-20个字");
                JsonObject other = find(st.users, "username", n);
                if (other != null && other != u) return fail("该昵称已被使用");
                u.addProperty("username", n);
            }
            if (r.p.containsKey("sex")) {
                if (!r.p("sex").equals("1") && !r.p("sex").equals("2")) return fail("性别参数错误");
                u.addProperty("sex", r.p("sex"));
            }
            if (r.p.containsKey("head_ico")) {
                String h = r.p("head_ico");
                if (h.startsWith(st.base)) h = h.substring(st.base.length());
                if (!st.uploads.containsKey(h) && st.image(h) == null) return fail("头像地址无效");
                u.addProperty("head_ico", h);
            }
            return ok("修改成功");
        });
        srv.route("sendSms", 45, false, r -> {
            String mobile = r.p("mobile");
            if (!MOBILE.matcher(mobile).matches()) return fail("手机号格式不正确");
            if (!st.checkCaptcha(r.p("token"), r.p("img_code"))) return fail("图片验证码错误");
            JsonObject sms = st.issueSms(mobile);
            return ok("验证码已发送", "sessionid", s(sms, "sessionid"), "num", "60");
        });
        srv.route("authCode", 125, false, r -> {
            String[] c = st.issueCaptcha();
            String img = "data:image/png;base64," + Base64.getEncoder().encodeToString(Store.captchaPng(c[1]));
            return ok("", "data", o("img", img, "token", c[0]));
        });
        srv.route("upLoadFile", 16, true, r -> {
            byte[] data = r.files.get("file");
            if (data == null || data.length == 0) return fail("没有上传文件");
            String fn = r.fileNames.getOrDefault("file", "file.png").toLowerCase();
            String ext = fn.matches(".*\\.(png|jpg|jpeg|gif|mp4)$") ? fn.substring(fn.lastIndexOf('.')) : ".png";
            String path = "upload/" + r.uid() + "_" + st.nextId() + ext;
            st.uploads.put(path, data);
            return ok("上传成功", "url", path);
        });
        srv.route("checkVersion", 63, false, r -> ok("", "appVersion", s(st.seed, "app_version"), "system", r.p("system")));

        // ---------------------------------------------------------- third-party login
        srv.route("sendThirdLoginInfo", 18, false, r -> {
            String key = r.p("oauth_id") + ":" + r.p("oauth_user_id");
            if (r.p("oauth_user_id").isEmpty()) return o("result", 0, "msg", "缺少第三方账号");
            return o("result", st.thirdBinds.containsKey(key) ? 1 : 0, "msg", "");
        });
        srv.route("thirdLoginBindMobileInfo", 19, false, r -> {
            JsonElement e = parse(r.p("info"));
            if (e == null || !e.isJsonObject()) return fail("参数错误");
            JsonObject info = e.getAsJsonObject();
            String mobile = s(info, "mobile"), ouid = s(info, "oauth_user_id");
            if (ouid.isEmpty()) return fail("缺少第三方账号");
            if (!MOBILE.matcher(mobile).matches()) return fail("手机号格式不正确");
            if (!st.checkSms(mobile, s(info, "code"), null)) return fail("验证码错误或已过期");
            JsonObject u = st.userByMobile(mobile);
            boolean created = u == null;
            if (created) {
                u = st.newUser(mobile, null);
                if (!s(info, "user_name").isEmpty() && find(st.users, "username", s(info, "user_name")) == null)
                    u.addProperty("username", s(info, "user_name"));
            }
            st.thirdBinds.put(s(info, "oauth_id") + ":" + ouid, s(u, "id"));
            return st.loginReply(u, created, "绑定成功");
        });
        srv.route("thirdHasBindLogin", 20, false, r -> {
            String uid = st.thirdBinds.get(r.p("oauth_id") + ":" + r.p("oauth_user_id"));
            JsonObject u = uid == null ? null : st.user(uid);
            if (u == null) return o("result", false, "msg", "该账号未绑定手机", "message", "该账号未绑定手机", "oauth_token", "",
                    "oauth_token_secret", "", "uid", "", "huanxin_username", "", "huanxin_password", "", "isRegister", "0");
            return st.loginReply(u, false, "登录成功");
        });

        // ---------------------------------------------------------- letters
        srv.route("letterList", 51, true, r -> {
            List<JsonObject> mine = myLetters(st, r);
            JsonArray out = new JsonArray();
            for (JsonObject l : page(mine, r.pi("page", 1))) out.add(letterView(l));
            return ok("", "data", out);
        });
        srv.route("letterCount", 52, true, r -> {
            int n = 0;
            for (JsonObject l : myLetters(st, r)) if (!b(l, "is_read")) n++;
            return ok("", "data", n);
        });
        srv.route("letterDetail", 54, true, r -> {
            JsonObject l = myLetter(st, r, r.p("id"));
            return l == null ? fail("消息不存在") : ok("", "data", letterView(l));
        });
        srv.route("letterOperate", 53, true, r -> {
            JsonObject l = myLetter(st, r, r.p("id"));
            if (l == null) return fail("消息不存在");
            switch (r.p("type")) {
                case "read": l.addProperty("is_read", true); return ok("已读");
                case "del": l.addProperty("deleted", true); return ok("删除成功");
                default: return fail("未知操作");
            }
        });
        srv.route("delMessage", 120, true, r -> {
            int n = 0;
            for (String id : r.p("messageIds").replaceAll("[\\[\\]\"\\s]", "").split(",")) {
                JsonObject l = myLetter(st, r, id);
                if (l != null) { l.addProperty("deleted", true); n++; }
            }
            return n == 0 ? fail("没有可删除的消息") : ok("已删除" + n + "条消息");
        });

        // ---------------------------------------------------------- addresses, ID cards
        srv.route("adressList", 6, true, r -> {
            JsonArray out = new JsonArray();
            for (JsonObject ad : myAddresses(st, r)) out.add(addressView(st, r, ad));
            return ok("", "data", out);
        });
        srv.route("areas", 8, false, r -> {
            String parent = r.p("parent_id").isEmpty() ? "0" : r.p("parent_id");
            JsonArray out = new JsonArray();
            for (JsonObject a : filter(st.areas, x -> s(x, "parent_id").equals(parent)))
                out.add(o("area_id", s(a, "id"), "area_name", s(a, "name"), "parent_id", parent, "sort", s(a, "id")));
            return ok("", "data", out);
        });
        srv.route("newAdress", 9, true, r -> {
            for (String k : new String[]{"accept_name", "mobile", "address", "province", "city", "area"})
                if (r.p(k).isEmpty()) return fail("请填写完整的收货信息");
            if (!MOBILE.matcher(r.p("mobile")).matches()) return fail("手机号格式不正确");
            JsonObject prov = find(st.areas, "id", r.p("province")), city = find(st.areas, "id", r.p("city")),
                    area = find(st.areas, "id", r.p("area"));
            if (prov == null || city == null || area == null || !s(city, "parent_id").equals(r.p("province"))
                    || !s(area, "parent_id").equals(r.p("city"))) return fail("所在地区不正确");
            if (!r.p("IDcard").isEmpty() && !IDCARD.matcher(r.p("IDcard")).matches()) return fail("身份证号码格式不正确");
            List<JsonObject> mine = myAddresses(st, r);
            JsonObject ad;
            if (r.p("id").isEmpty()) {
                ad = o("id", st.nextId(), "user_id", r.uid());
                st.addresses.add(ad);
            } else {
                ad = find(mine, "id", r.p("id"));
                if (ad == null) return fail("地址不存在");
            }
            for (String k : new String[]{"accept_name", "mobile", "address", "province", "city", "area", "zip", "IDcard", "IDcard_id"})
                ad.addProperty(k, r.p(k));
            boolean def = r.p("default").equals("1") || mine.isEmpty() || (mine.size() == 1 && mine.get(0) == ad);
            if (def) for (JsonObject x : myAddresses(st, r)) x.addProperty("default", x == ad ? "1" : "0");
            else ad.addProperty("default", "0");
            return ok("保存成功", "data", o("id", s(ad, "id")));
        });
        srv.route("adressDefalut", 7, true, r -> {
            JsonObject ad = find(myAddresses(st, r), "id", r.p("id"));
            if (ad == null) return fail("地址不存在");
            for (JsonObject x : myAddresses(st, r)) x.addProperty("default", x == ad ? "1" : "0");
            return ok("已设为默认地址");
        });
        srv.route("deleAdress", 10, true, r -> {
            JsonObject ad = find(myAddresses(st, r), "id", r.p("id"));
            if (ad == null) return fail("地址不存在");
            st.addresses.remove(ad);
            List<JsonObject> rest = myAddresses(st, r);
            if (s(ad, "default").equals("1") && !rest.isEmpty()) rest.get(0).addProperty("default", "1");
            return ok("删除成功");
        });
        srv.route("editIdcard", 46, true, r -> {
            String no = r.p("IDcard");
            if (r.p("accept_name").isEmpty()) return fail("请填写姓名");
            if (!IDCARD.matcher(no).matches()) return fail("身份证号码格式不正确");
            JsonObject card = r.p("id").isEmpty() ? null : find(myCards(st, r), "id", r.p("id"));
            if (card == null) card = find(myCards(st, r), "IDcard", no);
            if (card == null) {
                card = o("id", st.nextId(), "user_id", r.uid());
                st.idcards.add(card);
            }
            card.addProperty("IDcard", no.toUpperCase());
            card.addProperty("accept_name", r.p("accept_name"));
            card.addProperty("IDimg", r.p("IDimg"));
            card.addProperty("IDimg_opposite", r.p("IDimg_opposite"));
            // 0 = waiting for review (both photos given; the app hands such a card back to the address
            // editor), 1 = accepted (no call reviews cards), 2 = rejected (a photo missing)
            card.addProperty("status", r.p("IDimg").isEmpty() || r.p("IDimg_opposite").isEmpty() ? "2" : "0");
            return ok("保存成功", "data", o("id", s(card, "id")));
        });
        srv.route("idDetail", 47, true, r -> {
            JsonObject c = find(myCards(st, r), "IDcard", r.p("IDcard").toUpperCase());
            return c == null ? fail("未找到该身份证信息") : ok("", "data", idView(c));
        });

        // ---------------------------------------------------------- coupons and points
        srv.route("counpList", 55, true, r -> {
            JsonArray out = new JsonArray();
            List<JsonObject> mine = filter(st.userCoupons, c -> s(c, "user_id").equals(r.uid()));
            mine.sort(Comparator.comparing((JsonObject c) -> -i(st.couponView(c), "can_use")));
            for (JsonObject c : page(mine, r.pi("page", 1), Store.COUPON_PAGE_SIZE)) out.add(st.couponView(c));
            return ok("", "data", out);
        });
        srv.route("addCoupon", 124, true, r -> {
            JsonObject card = find(st.cards, "card_name", r.p("card_name"));
            if (card == null || !s(card, "card_pwd").equals(r.p("card_pwd"))) return fail("卡号或密码错误");
            if (!s(card, "used_by").isEmpty()) return fail("该卡已被使用");
            JsonObject tpl = st.tpl(s(card, "coupon_id"));
            if (tpl == null) return fail("该卡无效");
            card.addProperty("used_by", r.uid());
            st.giveCoupon(r.uid(), tpl, "card");
            return ok("添加成功");
        });
        srv.route("getConvertibleCouponList", 113, true, r -> ok("", "data", convertibles(st)));
        srv.route("counpPointList", 61, true, r -> convertibles(st));
        srv.route("convertCoupon", 114, true, r -> convert(st, r));
        srv.route("counpPointListCommit", 62, true, r -> {
            JsonObject res = convert(st, r);
            res.addProperty("pass", b(res, "result"));
            return res;
        });
        srv.route("getPointsList", 115, true, r -> {
            String type = r.p("type");
            List<JsonObject> mine = filter(st.pointLog, x -> s(x, "user_id").equals(r.uid())
                    && (type.isEmpty() || type.equals(s(x, "type"))));
            java.util.Collections.reverse(mine);
            return ok("", "data", Json.arr(page(mine, r.pi("page", 1))), "point", i(r.user, "point"));
        });
        srv.route("getUserActivityList", 119, true, r -> {
            // five tasks: sign up, fill profile (avatar + nickname), add an address, place an order, publish a note
            String uid = r.uid();
            boolean[] done = {true,
                    !s(r.user, "head_ico").contains("avatar_default"),
                    !myAddresses(st, r).isEmpty(),
                    !filter(st.orders, x -> s(x, "user_id").equals(uid)).isEmpty(),
                    !st.notesOf(uid).isEmpty()};
            String[] names = {"注册", "完善资料", "添加收货地址", "首次下单", "发布笔记"};
            JsonArray out = new JsonArray();
            for (int k = 0; k < done.length; k++) out.add(o("id", String.valueOf(k + 1), "name", names[k], "activities_status", done[k] ? 1 : 0));
            return ok("", "data", out);
        });

        // ---------------------------------------------------------- balance, withdrawal, distribution
        srv.route("getBalanceDetail", 116, true, r -> {
            List<JsonObject> mine = filter(st.balanceLog, x -> s(x, "user_id").equals(r.uid()));
            java.util.Collections.reverse(mine);
            return ok("", "data", Json.arr(page(mine, r.pi("page", 1))), "balance", money(d(r.user, "balance")));
        });
        srv.route("withdrawCash", 117, true, r -> {
            double amount;
            try { amount = Double.parseDouble(r.p("amount")); } catch (NumberFormatException e) { return fail("请输入正确的金额"); }
            if (!(amount > 0)) return fail("请输入正确的金额");
            if (r.p("account_number").isEmpty() || r.p("name").isEmpty()) return fail("请填写收款账号和姓名");
            if (amount > d(r.user, "balance") + 1e-9) return fail("提现金额超过账户余额");
            st.balance(r.user, -amount, "提现到 " + r.p("account_number"));
            st.withdrawals.add(o("id", st.nextId(), "user_id", r.uid(), "amount", money(amount), "account_number",
                    r.p("account_number"), "name", r.p("name"), "mobile", r.p("mobile"), "time", Store.now(), "status", "0"));
            return ok("提现申请已提交", "balance", money(d(r.user, "balance")));
        });
        srv.route("myShare", 118, true, r -> {
            JsonArray out = new JsonArray();
            double total = 0;
            int invited = 0;
            for (JsonObject u : st.users) {
                if (!s(u, "distribution_id").equals(r.uid())) continue;
                invited++;
                for (JsonObject ord : filter(st.orders, x -> s(x, "user_id").equals(s(u, "id")) && !b(x, "deleted"))) {
                    for (JsonObject line : objs(a(ord, "ordergoods"))) {
                        double value = d(line, "real_price") * i(line, "goods_nums") * 0.05;
                        total += value;
                        out.add(o("id", s(line, "id"), "username", s(u, "username"), "head_ico", st.abs(s(u, "head_ico")),
                                "mobile", s(u, "mobile"), "order_amount", s(ord, "act_final_sum"),
                                "goods_array", o("name", s(line, "name"), "goodsno", "G" + s(line, "goods_id"), "value", money(value))));
                    }
                }
            }
            return o("result", true, "msg", "", "count", String.valueOf(invited), "total", money(total), "data", out);
        });
        srv.route("hasDistribution", 123, true, r -> {
            String no = r.p("user_no");
            JsonObject u = st.user(no);
            if (u == null) u = st.userByMobile(no);
            if (u == null) return o("result", false, "status", false, "msg", "推广员不存在");
            if (u == r.user) return o("result", false, "status", false, "msg", "不能填写自己的邀请码");
            if (!b(u, "distributor")) return o("result", false, "status", false, "msg", "该用户不是推广员");
            return o("result", true, "status", true, "msg", "推广员：" + s(u, "username"));
        });
    }

    // ---------------------------------------------------------------- helpers

    static List<JsonObject> myLetters(Store st, BackendServer.Req r) {
        List<JsonObject> l = filter(st.letters, x -> s(x, "user_id").equals(r.uid()) && !b(x, "deleted"));
        java.util.Collections.reverse(l);
        return l;
    }

    static JsonObject myLetter(Store st, BackendServer.Req r, String id) {
        return find(myLetters(st, r), "id", id);
    }

    static JsonObject letterView(JsonObject l) {
        return o("id", s(l, "id"), "title", s(l, "title"), "content", s(l, "content"), "time", s(l, "time"),
                "img_url", s(l, "img_url"), "is_read", b(l, "is_read"));
    }

    static List<JsonObject> myAddresses(Store st, BackendServer.Req r) {
        return filter(st.addresses, x -> s(x, "user_id").equals(r.uid()));
    }

    static List<JsonObject> myCards(Store st, BackendServer.Req r) {
        return filter(st.idcards, x -> s(x, "user_id").equals(r.uid()));
    }

    static JsonObject idView(JsonObject c) {
        return o("id", s(c, "id"), "IDcard", s(c, "IDcard"), "accept_name", s(c, "accept_name"), "IDimg", s(c, "IDimg"),
                "IDimg_opposite", s(c, "IDimg_opposite"), "status", s(c, "status"));
    }

    static JsonObject addressView(Store st, BackendServer.Req r, JsonObject ad) {
        JsonObject v = o("id", s(ad, "id"), "accept_name", s(ad, "accept_name"), "province", s(ad, "province"),
                "city", s(ad, "city"), "area", s(ad, "area"), "province_name", st.areaName(s(ad, "province")),
                "city_name", st.areaName(s(ad, "city")), "area_name", st.areaName(s(ad, "area")),
                "address", s(ad, "address"), "zip", s(ad, "zip"), "mobile", s(ad, "mobile"), "IDcard", s(ad, "IDcard"),
                "IDcard_id", s(ad, "IDcard_id"), "default", s(ad, "default"));
        JsonObject card = find(myCards(st, r), "IDcard", s(ad, "IDcard").toUpperCase());
        if (card != null) v.add("id_card", idView(card));
        return v;
    }

    static JsonArray convertibles(Store st) {
        JsonArray out = new JsonArray();
        for (JsonObject t : st.couponTpls) {
            if (i(t, "point") <= 0 || s(t, "end_time").compareTo(Store.now()) < 0) continue;
            out.add(o("id", s(t, "id"), "name", s(t, "name"), "value", s(t, "value"), "end_time", s(t, "end_time"),
                    "start_time", s(t, "start_time"), "minimum_payment_amount", s(t, "minimum_payment_amount"),
                    "point", s(t, "point"), "prop_number", String.valueOf(i(t, "prop_number")), "can_use", i(t, "prop_number") > 0 ? 1 : 0));
        }
        return out;
    }

    /** Exchanges points for a coupon template (ticket_id). */
    static JsonObject convert(Store st, BackendServer.Req r) {
        JsonObject t = st.tpl(r.p("ticket_id"));
        if (t == null || i(t, "point") <= 0) return fail("该优惠券不可兑换");
        if (s(t, "end_time").compareTo(Store.now()) < 0) return fail("该优惠券已过期");
        if (i(t, "prop_number") <= 0) return fail("该优惠券已兑完");
        int cost = i(t, "point");
        if (i(r.user, "point") < cost) return fail("积分不足，需要" + cost + "积分");
        t.addProperty("prop_number", i(t, "prop_number") - 1);
        st.points(r.user, -cost, "兑换" + s(t, "name"));
        JsonObject c = st.giveCoupon(r.uid(), t, "points");
        return ok("兑换成功", "id", s(c, "id"), "name", s(t, "name"), "value", s(t, "value"), "point", String.valueOf(i(r.user, "point")));
    }

    static List<String> ids(String csv) {
        List<String> l = new ArrayList<>();
        for (String x : csv.replaceAll("[\\[\\]\"\\s]", "").split(",")) if (!x.isEmpty()) l.add(x);
        return l;
    }
}
