package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Json.*;
import static backend.Store.filter;
import static backend.Store.find;
import static backend.Store.page;

/** Catalogue, product favourites and comments, cart, quotes and orders, delivery and payment. */
final class ShopHandlers {
    private ShopHandlers() {}

    static void register(BackendServer srv, Store st) {
        // ---------------------------------------------------------- catalogue
        srv.route("slideProduce", 11, false, r -> banners(st, st.slides));
        srv.route("produceThreme", 31, false, r -> banners(st, st.themes));
        srv.route("regimentProduce", 30, false, r -> {
            String type = r.p("type").isEmpty() ? "now" : r.p("type");
            JsonArray out = new JsonArray();
            for (JsonObject g : filter(st.regiments, x -> s(x, "type").equals(type))) {
                JsonObject goods = st.goods(s(g, "goods_id"));
                if (goods != null) out.add(o("id", s(g, "id"), "regiment_price", s(g, "regiment_price"),
                        "start_time", s(g, "start_time"), "end_time", s(g, "end_time"), "goodsinfo", st.goodsBrief(goods)));
            }
            return out;
        });
        srv.route("proListByCat", 32, false, r -> {
            List<JsonObject> l = st.goodsInCat(r.p("cat"));
            if (r.p.containsKey("is_traditional")) {
                String t = r.p("is_traditional");
                l = filter(l, g -> (s(g, "is_traditional").isEmpty() ? "0" : s(g, "is_traditional")).equals(t));
            }
            return briefs(st, page(l, r.pi("page", 1), Store.CATEGORY_PAGE_SIZE));
        });
        srv.route("proListBySearch", 33, false, r -> {
            List<JsonObject> l;
            if (!r.p("seller_id").isEmpty()) l = filter(st.goods, g -> s(g, "seller").equals(r.p("seller_id")));
            else if (!r.p("seller_name").isEmpty()) l = filter(st.goods, g -> s(st.seller(s(g, "seller")), "name").contains(r.p("seller_name")));
            else l = filter(st.goods, g -> Store.matches(g, r.p("search")));
            return briefs(st, page(l, r.pi("page", 1)));
        });
        srv.route("produceBySearch", 122, false, r ->
                briefs(st, page(filter(st.goods, g -> Store.matches(g, r.p("search"))), r.pi("page", 1))));
        srv.route("getLikeList", 100, false, r -> {
            // goods matching the words, best sellers first; with no match, the best sellers overall
            List<JsonObject> l = filter(st.goods, g -> Store.matches(g, r.p("search")));
            if (l.isEmpty()) l = new ArrayList<>(st.goods);
            l.sort(Store.byNum("sales").reversed());
            return briefs(st, page(l, r.pi("page", 1)));
        });
        srv.route("productlists", 71, false, r -> {
            JsonObject g = st.goods(r.p("id"));
            List<JsonObject> l = g == null ? new ArrayList<>() : filter(st.goods, x -> s(x, "cat").equals(s(g, "cat")) && x != g);
            return ok("", "data", briefs(st, l));
        });
        srv.route("recommendPsById", 43, false, r -> {
            JsonObject g = st.goods(r.p("id"));
            return g == null ? fail("商品不存在") : st.goodsBrief(g);
        });
        srv.route("getProcuctListsIn", 73, false, r -> {
            String parent = r.p("parent_id").isEmpty() ? "0" : r.p("parent_id");
            JsonArray out = new JsonArray();
            for (JsonObject c : filter(st.categories, x -> s(x, "parent_id").equals(parent))) {
                List<JsonObject> l = st.goodsInCat(s(c, "id"));
                out.add(o("id", s(c, "id"), "name", s(c, "name"), "icon", s(c, "icon"), "list", briefs(st, l.subList(0, Math.min(4, l.size())))));
            }
            return out;
        });
        srv.route("countryCategry", 77, false, r -> {
            String country = r.p("country_id");
            JsonArray out = new JsonArray();
            for (JsonObject c : filter(st.categories, x -> s(x, "parent_id").equals("0"))) {
                List<JsonObject> l = filter(st.goodsInCat(s(c, "id")), g -> country.isEmpty() || country.equals("0") || s(g, "country").equals(country));
                if (l.isEmpty()) continue;
                JsonArray child = new JsonArray();
                for (JsonObject k : filter(st.categories, x -> s(x, "parent_id").equals(s(c, "id"))))
                    child.add(o("category_id", s(k, "id"), "name", s(k, "name"), "icon", s(k, "icon")));
                JsonObject co = st.country(country);
                out.add(o("id", s(c, "id"), "category_id", s(c, "id"), "category_name", s(c, "name"), "english_name", s(c, "english_name"),
                        "icon", s(c, "icon"), "parent_id", "0", "is_display", "1", "cat_status", 1, "country_id", country,
                        "country_name", s(co, "name"), "child", child));
            }
            return ok("", "data", out);
        });
        srv.route("ByCatGetCountry", 78, false, r -> {
            List<JsonObject> l = st.goodsInCat(r.p("cat"));
            JsonArray out = new JsonArray();
            for (JsonObject c : st.countries) {
                if (filter(l, g -> s(g, "country").equals(s(c, "id"))).isEmpty()) continue;
                out.add(o("country_id", Long.parseLong(s(c, "id")), "country_name", s(c, "name"), "icon", s(c, "icon")));
            }
            return ok("", "data", out);
        });
        srv.route("GetProductListNew", 79, false, r -> {
            String country = r.p("country_id");
            List<JsonObject> l = filter(st.goodsInCat(r.p("cat")), g -> country.isEmpty() || country.equals("0") || s(g, "country").equals(country));
            String order = r.p("order");
            Comparator<JsonObject> cmp;
            if (order.startsWith("price")) cmp = Comparator.comparingDouble(st::minPrice);
            else if (order.startsWith("new")) cmp = Comparator.comparing((JsonObject g) -> s(g, "create_time")).reversed();
            else cmp = Store.byNum("sales").reversed();
            if (order.endsWith("_toggle")) cmp = cmp.reversed();
            l.sort(cmp);
            return ok("", "data", briefs(st, page(l, r.pi("page", 1), Store.CATEGORY_PAGE_SIZE)));
        });
        srv.route("produceDetail", 37, false, r -> {
            JsonObject g = st.goods(r.p("id"));
            return g == null ? fail("商品不存在或已下架") : ok("", "data", detail(st, g, r));
        });
        srv.route("specify", 36, false, r -> {
            JsonObject g = st.goods(r.p("goods_id"));
            if (g == null) return fail("商品不存在");
            JsonElement e = parse(r.p("specJSON"));
            if (e == null || !e.isJsonArray()) return fail("请选择规格");
            Map<String, String> chosen = new LinkedHashMap<>();
            for (JsonObject x : objs(e.getAsJsonArray())) chosen.put(s(x, "id"), s(x, "value"));
            for (JsonObject p : Store.skus(g)) {
                JsonObject spec = p.getAsJsonObject("spec");
                boolean all = true;
                for (Map.Entry<String, String> c : chosen.entrySet()) if (!s(spec, c.getKey()).equals(c.getValue())) all = false;
                if (all) return ok("", "data", o("id", s(p, "id"), "goods_id", s(g, "id"), "sell_price", money(d(p, "sell_price")),
                        "market_price", money(d(g, "market_price")), "store_nums", String.valueOf(i(p, "store_nums")),
                        "spec_array", st.specText(g, p)));
            }
            return fail("该规格不存在");
        });
        srv.route("produceComment", 35, false, r -> {
            JsonArray out = new JsonArray();
            List<JsonObject> l = filter(st.goodsComments, c -> s(c, "goods_id").equals(r.p("goods_id")));
            Collections.reverse(l);
            for (JsonObject c : l) {
                JsonObject u = st.user(s(c, "user_id"));
                JsonArray images = new JsonArray(); // absolute: the app completes relative paths with another host
                for (JsonElement im : a(c, "images")) images.add(st.abs(im.getAsString()));
                out.add(o("text", s(c, "text"), "head_ico", st.abs(s(u, "head_ico")), "images", images, "time", s(c, "time"),
                        "username", s(u, "username"), "point", s(c, "point")));
            }
            return ok("", "data", out);
        });
        srv.route("sendProductComment", 17, true, r -> {
            JsonObject g = st.goods(r.p("id"));
            if (g == null) return fail("商品不存在");
            if (r.p("contents").isEmpty()) return fail("请填写评价内容");
            JsonObject ord = find(myOrders(st, r), "order_no", r.p("order_no"));
            if (ord == null) return fail("订单不存在");
            if (Json.i(ord, "status") != 5) return fail("确认收货后才能评价");
            JsonObject line = null;
            for (JsonObject l : objs(a(ord, "ordergoods"))) if (s(l, "goods_id").equals(s(g, "id"))) line = l;
            if (line == null) return fail("该订单中没有此商品");
            if (b(line, "commented")) return fail("您已评价过该商品");
            JsonElement imgs = parse(r.p("images"));
            st.goodsComments.add(o("goods_id", s(g, "id"), "user_id", r.uid(), "text", r.p("contents"), "point", r.p("point"),
                    "images", imgs != null && imgs.isJsonArray() ? imgs : new JsonArray(), "time", Store.now(), "order_no", r.p("order_no")));
            line.addProperty("commented", true);
            boolean all = true;
            for (JsonObject l : objs(a(ord, "ordergoods"))) all &= b(l, "commented");
            ord.addProperty("commented", all);
            st.points(r.user, 10, "评价商品");
            return ok("评价成功");
        });
        srv.route("getReason", 72, false, r -> o("result", true, "msg", Json.arr(st.reasons)));
        srv.route("delivery", 39, false, r -> Json.arr(st.deliveries));
        // postage of the chosen delivery company for the lines (productId[], goodsId[], num[]), per seller
        srv.route("order_delivery", 0, false, r -> {
            if (find(st.deliveries, "id", r.p("distribution")) == null) return fail("配送方式不存在");
            String[] products = r.p("productId[]").split(","), goods = r.p("goodsId[]").split(","), nums = r.p("num[]").split(",");
            Map<String, Double> sums = new LinkedHashMap<>();
            for (int k = 0; k < goods.length && k < nums.length; k++) {
                JsonObject sku = k < products.length && !products[k].equals("0") ? st.sku(products[k]) : null;
                JsonObject g = sku != null ? st.goodsOfSku(products[k]) : st.goods(goods[k]);
                if (g == null) return fail("商品不存在或已下架");
                double price = sku != null ? d(sku, "sell_price") : d(g, "sell_price");
                sums.merge(s(g, "seller"), price * Integer.parseInt(nums[k].trim()), Double::sum);
            }
            double fee = 0;
            for (Map.Entry<String, Double> e : sums.entrySet()) {
                JsonObject sel = st.seller(e.getKey());
                double free = d(sel, "free_over");
                fee += free > 0 && e.getValue() >= free ? 0 : d(sel, "freight");
            }
            return o("result", true, "price", money(fee));
        });
        srv.route("payment", 40, false, r -> Json.arr(st.payments));

        // ---------------------------------------------------------- favourites
        srv.route("favoriteProduce", 12, true, r -> {
            JsonObject g = st.goods(r.p("goods_id"));
            if (g == null) return fail("商品不存在");
            JsonObject f = myFav(st, r, x -> s(x, "goods_id").equals(s(g, "id")));
            if (f == null) {
                f = o("id", st.nextId(), "user_id", r.uid(), "goods_id", s(g, "id"), "time", Store.now());
                st.favs.add(f);
            }
            return ok("收藏成功", "favorite_id", s(f, "id"));
        });
        srv.route("favoriteProduceList", 13, true, r -> {
            JsonArray out = new JsonArray();
            List<JsonObject> l = filter(st.favs, x -> s(x, "user_id").equals(r.uid()));
            Collections.reverse(l);
            for (JsonObject f : l) {
                JsonObject g = st.goods(s(f, "goods_id"));
                if (g != null) out.add(o("id", s(f, "id"), "regiment_price", "", "goodsinfo", st.goodsBrief(g)));
            }
            return ok("", "data", out);
        });
        srv.route("deleteSavedProduct", 69, true, r -> {
            JsonObject f = myFav(st, r, x -> s(x, "id").equals(r.p("id")));
            if (f == null) return fail("收藏不存在");
            st.favs.remove(f);
            return ok("已取消收藏");
        });

        // ---------------------------------------------------------- cart
        srv.route("insertShopCar", 66, true, r -> {
            boolean product = r.p("type").startsWith("product");
            String id = r.p("goods_id");
            int delta;
            try { delta = Integer.parseInt(r.p("goods_num")); } catch (NumberFormatException e) { return fail("数量不正确"); }
            JsonObject g = product ? st.goodsOfSku(id) : st.goods(id);
            if (g == null) return fail("商品不存在");
            if (!product && !Store.skus(g).isEmpty()) return fail("请选择商品规格");
            int stock = product ? i(st.sku(id), "store_nums") : i(g, "store_nums");
            LinkedHashMap<String, JsonObject> cart = st.carts.computeIfAbsent(r.uid(), k -> new LinkedHashMap<>());
            String key = (product ? "product:" : "goods:") + id;
            JsonObject line = cart.get(key);
            int qty = (line == null ? 0 : i(line, "count")) + delta;
            if (qty <= 0) {
                cart.remove(key);
                return ok("已从购物车移除", "count", cartCount(cart));
            }
            if (qty > stock) return fail("库存不足，最多可购买" + stock + "件");
            int limit = i(g, "limit_max_count");
            if (limit > 0 && qty > limit) return fail("该商品限购" + limit + "件");
            if (line == null) {
                line = o("id", id, "type", product ? "product" : "goods", "time", Store.now());
                cart.put(key, line);
            }
            line.addProperty("count", qty);
            return ok("已加入购物车", "count", cartCount(cart));
        });
        srv.route("getShopList", 67, true, r -> {
            LinkedHashMap<String, JsonObject> cart = st.carts.computeIfAbsent(r.uid(), k -> new LinkedHashMap<>());
            JsonObject prod = o("id", new JsonArray(), "data", new JsonObject());
            JsonObject goods = o("id", new JsonArray(), "data", new JsonObject());
            for (JsonObject line : cart.values()) {
                boolean product = s(line, "type").equals("product");
                String id = s(line, "id");
                JsonObject g = product ? st.goodsOfSku(id) : st.goods(id);
                if (g == null) continue;
                JsonObject sku = product ? st.sku(id) : null;
                JsonObject sel = st.seller(s(g, "seller"));
                JsonObject item = o("id", id, "goods_id", s(g, "id"), "product_id", product ? id : "",
                        "name", s(g, "name") + (sku != null ? " " + st.specText(g, sku) : ""), "img", s(g, "img"),
                        "sell_price", money(sku != null ? d(sku, "sell_price") : d(g, "sell_price")),
                        "market_price", money(d(g, "market_price")), "count", i(line, "count"), "type", s(line, "type"),
                        "store_nums", String.valueOf(sku != null ? i(sku, "store_nums") : i(g, "store_nums")),
                        "sp", sku != null ? st.specText(g, sku) : "",
                        "is_distribution", s(g, "is_distribution").isEmpty() ? "0" : s(g, "is_distribution"),
                        "seller", o("seller_id", s(g, "seller"), "seller_name", s(sel, "name"), "true_name", s(sel, "name")));
                JsonObject bucket = product ? prod : goods;
                bucket.getAsJsonArray("id").add(Integer.parseInt(id));
                bucket.getAsJsonObject("data").add(id, item);
            }
            // ResponseHandler moves msg to "infomation" for this action
            return o("result", true, "msg", o("count", cartCount(cart), "product", prod, "goods", goods));
        });
        srv.route("deleteProduct", 68, true, r -> {
            JsonElement e = parse(r.p("info"));
            if (e == null || !e.isJsonArray()) return fail("参数错误");
            LinkedHashMap<String, JsonObject> cart = st.carts.computeIfAbsent(r.uid(), k -> new LinkedHashMap<>());
            int n = 0;
            for (JsonObject x : objs(e.getAsJsonArray())) {
                String key = (s(x, "type").startsWith("product") ? "product:" : "goods:") + s(x, "goods_id");
                if (cart.remove(key) != null) n++;
            }
            return n == 0 ? fail("购物车中没有这些商品") : ok("删除成功", "count", cartCount(cart));
        });

        // ---------------------------------------------------------- quote, coupons for an order, submit
        srv.route("GetProPostPriceList", 81, true, r -> {
            Quote q = quote(st, r);
            if (q.error != null) return fail(q.error);
            JsonArray groups = new JsonArray();
            for (JsonObject grp : q.groups.values()) groups.add(grp);
            return ok("", "act_pay_sum", money(q.total), "data", groups);
        });
        srv.route("getUserPorp", 74, true, r -> {
            Quote q = quote(st, r);
            if (q.error != null) return fail(q.error);
            JsonArray out = new JsonArray();
            for (JsonObject uc : filter(st.userCoupons, c -> s(c, "user_id").equals(r.uid()))) {
                JsonObject v = st.couponView(uc);
                if (i(v, "can_use") == 1 && d(v, "minimum_payment_amount") <= q.goodsSum + 1e-9) out.add(v);
            }
            return o("result", true, "msg", out);
        });
        srv.route("orderSub", 38, true, r -> submit(st, r));

        // ---------------------------------------------------------- orders
        srv.route("orderList", 5, true, r -> {
            List<JsonObject> l = myOrders(st, r);
            if (!r.p("status_list").isEmpty()) {
                List<String> sts = AccountHandlers.ids(r.p("status_list"));
                l = filter(l, x -> sts.contains(s(x, "status")));
            } else {
                JsonElement e = parse(r.p("search"));
                JsonObject f = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                for (String k : new String[]{"pay_status", "distribution_status", "status"})
                    if (f.has(k)) l = filter(l, x -> s(x, k).equals(s(f, k)));
                if (s(f, "comment").equals("1")) l = filter(l, x -> s(x, "status").equals("5") && !b(x, "commented"));
            }
            JsonArray out = new JsonArray();
            for (JsonObject ord : page(l, r.pi("page", 1))) out.add(orderView(ord));
            return ok("", "data", out);
        });
        srv.route("orderDetail", 41, true, r -> {
            JsonObject ord = myOrder(st, r, r.p("id"));
            return ord == null ? fail("订单不存在") : ok("", "data", orderView(ord));
        });
        srv.route("opOrder", 49, true, r -> {
            JsonObject ord = myOrder(st, r, r.p("order_id"));
            if (ord == null) return fail("订单不存在");
            int status = i(ord, "status");
            if (r.p("op").equals("cancel")) {
                if (status != 1 || i(ord, "pay_status") != 0) return fail("该订单不能取消");
                ord.addProperty("status", "3");
                ord.addProperty("cancel_time", Store.now());
                release(st, r.user, ord);
                st.letter(r.uid(), "订单已取消", "您的订单" + s(ord, "order_no") + "已取消。");
                return ok("订单已取消");
            }
            if (r.p("op").equals("confirm")) {
                if (status != 1 && status != 2) return fail("该订单不能确认收货");
                ord.addProperty("status", "5");
                ord.addProperty("distribution_status", "1");
                ord.addProperty("completion_time", Store.now());
                st.points(r.user, (int) Math.floor(d(ord, "real_amount")), "订单" + s(ord, "order_no") + "完成");
                r.user.addProperty("exp", i(r.user, "exp") + (int) Math.floor(d(ord, "real_amount")));
                return ok("已确认收货");
            }
            return fail("未知操作");
        });
        srv.route("deleOrder", 50, true, r -> {
            JsonObject ord = myOrder(st, r, r.p("order_id"));
            if (ord == null) return fail("订单不存在");
            int status = i(ord, "status");
            if (status != 3 && status != 4 && status != 5 && status != 6) return fail("只能删除已取消或已完成的订单");
            ord.addProperty("deleted", true);
            return ok("订单已删除");
        });
        srv.route("applyRefundMoney", 60, true, r -> {
            JsonObject ord = myOrder(st, r, r.p("order_id"));
            if (ord == null) return fail("订单不存在");
            int status = i(ord, "status");
            if (status == 3 || status == 4) return fail("该订单已取消");
            if (r.p("reason").isEmpty()) return fail("请选择退款原因");
            JsonObject line = find(objs(a(ord, "ordergoods")), "id", r.p("order_goods_id"));
            if (line == null) return fail("订单商品不存在");
            if (!s(line, "refundment").equals("-1")) return fail("该商品已申请退款");
            line.addProperty("refundment", "0");
            boolean all = true;
            for (JsonObject l : objs(a(ord, "ordergoods"))) all &= !s(l, "refundment").equals("-1");
            ord.addProperty("status", all ? "6" : "7");
            st.refunds.add(o("id", st.nextId(), "user_id", r.uid(), "order_id", s(ord, "id"), "order_goods_id", s(line, "id"),
                    "reason", r.p("reason"), "content", r.p("content"), "mobile", r.p("mobile"), "email", r.p("email"), "time", Store.now()));
            return ok("退款申请已提交");
        });
        srv.route("GetLogisteicList", 80, true, r -> {
            JsonObject ord = myOrder(st, r, r.p("order_id"));
            if (ord == null) ord = find(myOrders(st, r), "order_no", r.p("order_id"));
            if (ord == null) return fail("订单不存在");
            List<JsonObject> events = new ArrayList<>();
            events.add(o("time", s(ord, "create_time"), "station", "订单已提交", "status", "1", "tax_status", "0", "TaxFee", "0"));
            if (i(ord, "pay_status") == 0 && i(ord, "status") == 1)
                events.add(o("time", s(ord, "create_time"), "station", "等待付款", "status", "1", "tax_status", "0", "TaxFee", "0"));
            events.addAll(objs(a(ord, "logistics"))); // the carrier's trace of a shipped order, oldest first
            if (!s(ord, "cancel_time").isEmpty())
                events.add(o("time", s(ord, "cancel_time"), "station", "订单已取消", "status", "3", "tax_status", "0", "TaxFee", "0"));
            if (!s(ord, "completion_time").isEmpty())
                events.add(o("time", s(ord, "completion_time"), "station", "已确认收货", "status", "5", "tax_status", "0", "TaxFee", "0"));
            Collections.reverse(events); // newest first
            JsonObject other = o("express_no", s(ord, "express_no"), "express_status", i(ord, "distribution_status") > 0 ? "1" : "0",
                    "cn_transfer_company", s(ord, "cn_transfer_company"), "cn_transfer_no", s(ord, "cn_transfer_no"),
                    "tax_no", s(ord, "tax_no"), "tax_status", "0", "TaxFee", "0",
                    "TransitFee", "0", "Volume", "0", "Weight", s(ord, "weight"));
            return ok("", "data", Json.arr(List.of(o("data", Json.arr(events), "other", other))));
        });
        srv.route("ChangePayment", 83, true, r -> {
            JsonObject ord = myOrder(st, r, r.p("order_id"));
            if (ord == null) return fail("订单不存在");
            if (i(ord, "status") != 1 || i(ord, "pay_status") != 0) return fail("该订单不能修改支付方式");
            if (find(st.payments, "id", r.p("payment_id")) == null) return fail("支付方式不存在");
            ord.addProperty("pay_type", r.p("payment_id"));
            return ok("支付方式已修改");
        });
    }

    // ---------------------------------------------------------------- helpers

    static JsonArray banners(Store st, List<JsonObject> l) {
        JsonArray out = new JsonArray();
        for (JsonObject b : l) {
            JsonObject v = b.deepCopy();
            v.addProperty("content", st.abs(s(b, "content")));
            if (!s(b, "link").isEmpty()) v.addProperty("link", st.abs(s(b, "link")));
            for (String k : new String[]{"link", "action_param", "action_id", "video_url"}) if (!v.has(k)) v.addProperty(k, "");
            out.add(v);
        }
        return out;
    }

    static JsonArray briefs(Store st, List<JsonObject> l) {
        JsonArray out = new JsonArray();
        for (JsonObject g : l) out.add(st.goodsBrief(g));
        return out;
    }

    static JsonObject detail(Store st, JsonObject g, BackendServer.Req r) {
        JsonObject v = st.goodsBrief(g);
        JsonArray photos = new JsonArray();
        int k = 0;
        for (String p : strs(a(g, "photos"))) photos.add(o("img", p, "photo_id", String.valueOf(++k)));
        if (photos.size() == 0) photos.add(o("img", s(g, "img"), "photo_id", "1"));
        v.add("photo", photos);
        v.addProperty("content", s(g, "content"));
        v.addProperty("point", s(g, "point").isEmpty() ? "0" : s(g, "point"));
        v.addProperty("weight", s(g, "weight"));
        v.addProperty("limit_max_count", String.valueOf(i(g, "limit_max_count")));
        v.addProperty("comments", String.valueOf(filter(st.goodsComments, c -> s(c, "goods_id").equals(s(g, "id"))).size()));
        v.addProperty("promotionName", s(g, "promotion"));
        v.addProperty("is_free_freight", d(st.seller(s(g, "seller")), "freight") == 0 ? "1" : "0");
        double min = Double.MAX_VALUE, max = 0;
        for (JsonObject p : Store.skus(g)) { min = Math.min(min, d(p, "sell_price")); max = Math.max(max, d(p, "sell_price")); }
        if (max > 0) { v.addProperty("minSellPrice", money(min)); v.addProperty("maxSellPrice", money(max)); }
        // single spec: the values with their stock, as the popup's one selector reads them
        List<JsonObject> specs = objs(a(g, "specs"));
        if (specs.size() == 1) {
            JsonArray sv = new JsonArray();
            for (JsonObject p : Store.skus(g)) sv.add(o("value", s(p.getAsJsonObject("spec"), s(specs.get(0), "id")),
                    "store_nums", String.valueOf(i(p, "store_nums"))));
            v.add("specifications", sv);
        }
        JsonObject reg = find(st.regiments, "goods_id", s(g, "id"));
        boolean onGroupBuy = reg != null && s(reg, "type").equals("now")
                && (r.p("promo").equals("groupon") || r.p("active_id").equals(s(reg, "id")));
        if (onGroupBuy) {
            v.add("regiment", o("id", s(reg, "id"), "goods_id", s(g, "id"), "regiment_price", s(reg, "regiment_price"),
                    "start_time", s(reg, "start_time"), "end_time", s(reg, "end_time"), "limit_max_count", "0",
                    "store_nums", String.valueOf(st.stock(g)), "sell_price", money(d(g, "sell_price")), "title", s(g, "name")));
            v.addProperty("regiment_price", s(reg, "regiment_price"));
        }
        JsonObject f = r.user == null ? null : myFav(st, r, x -> s(x, "goods_id").equals(s(g, "id")));
        v.addProperty("is_favorite", f == null ? 0 : 1);
        v.addProperty("favorite", f == null ? 0 : 1);
        v.addProperty("favorite_id", f == null ? "" : s(f, "id"));
        return v;
    }

    static JsonObject myFav(Store st, BackendServer.Req r, java.util.function.Predicate<JsonObject> p) {
        for (JsonObject f : st.favs) if (s(f, "user_id").equals(r.uid()) && p.test(f)) return f;
        return null;
    }

    static int cartCount(Map<String, JsonObject> cart) {
        int n = 0;
        for (JsonObject l : cart.values()) n += i(l, "count");
        return n;
    }

    static List<JsonObject> myOrders(Store st, BackendServer.Req r) {
        List<JsonObject> l = filter(st.orders, x -> s(x, "user_id").equals(r.uid()) && !b(x, "deleted"));
        Collections.reverse(l);
        return l;
    }

    static JsonObject myOrder(Store st, BackendServer.Req r, String id) {
        return find(myOrders(st, r), "id", id);
    }

    static JsonObject orderView(JsonObject ord) {
        JsonObject v = ord.deepCopy();
        for (String k : new String[]{"user_id", "deleted", "ticket_id", "lines_stock"}) v.remove(k);
        return v;
    }

    /** A priced basket read from buyInfo (+ direct_* group-buy params), grouped by seller. */
    static final class Quote {
        String error;
        final List<JsonObject> lines = new ArrayList<>();
        final Map<String, JsonObject> groups = new LinkedHashMap<>();
        double goodsSum, freight, total;
    }

    static Quote quote(Store st, BackendServer.Req r) {
        Quote q = new Quote();
        JsonElement e = parse(r.p("buyInfo"));
        if (e == null || !e.isJsonObject()) { q.error = "没有要购买的商品"; return q; }
        JsonObject buy = e.getAsJsonObject();
        JsonObject reg = r.p("direct_promo").equals("groupon") ? find(st.regiments, "id", r.p("direct_active_id")) : null;
        for (String bucket : new String[]{"product", "goods"}) {
            if (!buy.has(bucket) || !buy.get(bucket).isJsonObject()) continue;
            JsonObject data = buy.getAsJsonObject(bucket).has("data") && buy.getAsJsonObject(bucket).get("data").isJsonObject()
                    ? buy.getAsJsonObject(bucket).getAsJsonObject("data") : new JsonObject();
            for (String id : data.keySet()) {
                int count = i(data.getAsJsonObject(id), "count");
                boolean product = bucket.equals("product");
                JsonObject g = product ? st.goodsOfSku(id) : st.goods(id);
                JsonObject sku = product ? st.sku(id) : null;
                if (g == null) { q.error = "商品不存在或已下架"; return q; }
                if (!product && !Store.skus(g).isEmpty()) { q.error = "请选择“" + s(g, "name") + "”的规格"; return q; }
                if (count <= 0) { q.error = "购买数量不正确"; return q; }
                int stock = sku != null ? i(sku, "store_nums") : i(g, "store_nums");
                if (count > stock) { q.error = "“" + s(g, "name") + "”库存不足"; return q; }
                int limit = i(g, "limit_max_count");
                if (limit > 0 && count > limit) { q.error = "“" + s(g, "name") + "”限购" + limit + "件"; return q; }
                double price = sku != null ? d(sku, "sell_price") : d(g, "sell_price");
                String regPrice = "";
                if (reg != null && s(reg, "goods_id").equals(s(g, "id")) && s(reg, "type").equals("now")) {
                    price = d(reg, "regiment_price");
                    regPrice = money(price);
                }
                JsonObject sel = st.seller(s(g, "seller"));
                JsonObject line = o("goods_id", s(g, "id"), "product_id", product ? id : "", "name", s(g, "name"),
                        "img", s(g, "img"), "sell_price", money(price), "regiment_price", regPrice, "count", String.valueOf(count),
                        "seller_id", s(g, "seller"), "seller_name", s(sel, "name"), "weight", s(g, "weight"),
                        "spec", sku != null ? st.specText(g, sku) : "", "store_nums", String.valueOf(stock));
                q.lines.add(line);
                JsonObject grp = q.groups.computeIfAbsent(s(g, "seller"), k -> o("seller_id", k, "seller_name", s(sel, "name"),
                        "deliveryName", s(sel, "delivery_name"), "goodsList", new JsonArray(), "sum", 0, "count", 0));
                grp.getAsJsonArray("goodsList").add(line);
                grp.addProperty("sum", d(grp, "sum") + price * count);
                grp.addProperty("count", i(grp, "count") + count);
            }
        }
        if (q.lines.isEmpty()) { q.error = "没有要购买的商品"; return q; }
        for (JsonObject grp : q.groups.values()) {
            JsonObject sel = st.seller(s(grp, "seller_id"));
            double sum = d(grp, "sum");
            double free = d(sel, "free_over");
            double fee = free > 0 && sum >= free ? 0 : d(sel, "freight");
            grp.addProperty("sum", money(sum));
            grp.addProperty("count", String.valueOf(i(grp, "count")));
            grp.addProperty("deliveryPrice", money(fee));
            grp.addProperty("act_final_sum", money(sum + fee));
            grp.addProperty("reduce", "0.00");
            q.goodsSum += sum;
            q.freight += fee;
        }
        q.total = q.goodsSum + q.freight;
        return q;
    }

    static JsonObject submit(Store st, BackendServer.Req r) {
        for (String k : new String[]{"accept_name", "mobile", "province", "city", "area", "address"})
            if (r.p(k).isEmpty()) return fail("请填写收货地址");
        if (!r.p("payment").isEmpty() && find(st.payments, "id", r.p("payment")) == null) return fail("支付方式不存在");
        Quote q = quote(st, r);
        if (q.error != null) return fail(q.error);
        double coupon = 0;
        JsonObject uc = null;
        if (!r.p("ticket_id").isEmpty()) {
            uc = find(filter(st.userCoupons, c -> s(c, "user_id").equals(r.uid())), "id", r.p("ticket_id"));
            if (uc == null) return fail("优惠券不存在");
            JsonObject v = st.couponView(uc);
            if (i(v, "can_use") != 1) return fail("优惠券已使用或已过期");
            if (d(v, "minimum_payment_amount") > q.goodsSum + 1e-9) return fail("未达到优惠券的使用金额");
            coupon = Math.min(d(v, "value"), q.goodsSum);
        }
        if (!r.p("user_no").isEmpty()) {
            JsonObject inviter = st.user(r.p("user_no"));
            if (inviter == null) inviter = st.userByMobile(r.p("user_no"));
            if (inviter == null || !b(inviter, "distributor") || inviter == r.user) return fail("邀请码无效");
            if (s(r.user, "distribution_id").isEmpty() || s(r.user, "distribution_id").equals("0"))
                r.user.addProperty("distribution_id", s(inviter, "id"));
        }
        double due = q.total - coupon;
        double fromBalance = 0;
        if (r.p("balance_check").equals("1")) fromBalance = Math.min(d(r.user, "balance"), due);
        // everything is checked: take stock, the coupon and the balance
        String id = st.nextId();
        String no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + id;
        JsonArray goods = new JsonArray();
        double weight = 0;
        for (JsonObject l : q.lines) {
            int count = i(l, "count");
            JsonObject g = st.goods(s(l, "goods_id"));
            JsonObject sku = s(l, "product_id").isEmpty() ? null : st.sku(s(l, "product_id"));
            if (sku != null) sku.addProperty("store_nums", i(sku, "store_nums") - count);
            else g.addProperty("store_nums", i(g, "store_nums") - count);
            g.addProperty("sales", i(g, "sales") + count);
            weight += d(g, "weight") * count;
            goods.add(o("id", st.nextId(), "order_id", id, "goods_id", s(l, "goods_id"), "product_id", s(l, "product_id"),
                    "name", s(l, "name"), "img", s(l, "img"), "goods_price", s(l, "sell_price"), "real_price", s(l, "sell_price"),
                    "sell_price", s(l, "sell_price"), "goods_nums", String.valueOf(count), "count", String.valueOf(count),
                    "goods_array", o("name", s(l, "name"), "value", s(l, "spec")).toString(), "sp", s(l, "spec"), "seller_name", s(l, "seller_name"),
                    "point", String.valueOf((int) Math.floor(d(l, "sell_price") * count)), "refundment", "-1",
                    "is_send", "0", "is_checkout", "0", "delivery_id", r.p("delivery_id"), "commented", false));
        }
        if (uc != null) uc.addProperty("is_userd", "1");
        if (fromBalance > 0) st.balance(r.user, -fromBalance, "订单" + no + "使用余额");
        JsonObject msgs = new JsonObject();
        JsonElement m = parse(r.p("message"));
        if (m != null && m.isJsonArray()) for (JsonObject x : objs(m.getAsJsonArray())) for (String k : x.keySet()) msgs.add(k, x.get(k));
        boolean paid = due - fromBalance < 0.005; // balance and coupon cover it: nothing is left to pay
        JsonObject ord = o("id", id, "order_no", no, "user_id", r.uid(), "status", paid ? "2" : "1", "pay_status", paid ? "1" : "0",
                "distribution_status", "0", "pay_type", r.p("payment"), "accept_name", r.p("accept_name"), "mobile", r.p("mobile"),
                "telphone", r.p("telphone"), "zip", r.p("zip"), "province", r.p("province"), "city", r.p("city"), "area", r.p("area"),
                "province_str", st.areaName(r.p("province")), "city_str", st.areaName(r.p("city")), "area_str", st.areaName(r.p("area")),
                "address", r.p("address"), "create_time", Store.now(), "pay_time", paid ? Store.now() : "", "send_time", "", "completion_time", "",
                "cancel_time", "", "real_amount", money(q.goodsSum), "real_freight", money(q.freight), "promotions", money(coupon),
                "balance_amount", money(fromBalance), "taxes", "0.00", "insured", "0.00", "weight", money(weight),
                "act_final_sum", money(due - fromBalance), "order_amount", money(q.total), "refundment", "-1",
                "if_del", "0", "ticket_id", uc == null ? "" : s(uc, "id"), "postscript", msgs, "delivery_id", r.p("delivery_id"),
                "ordergoods", goods, "commented", false);
        st.orders.add(ord);
        st.letter(r.uid(), "订单提交成功", paid ? "您的订单" + no + "已提交并支付。"
                : "您的订单" + no + "已提交，应付金额￥" + money(due - fromBalance) + "，请尽快完成支付。");
        return ok("订单提交成功", "order_id", id, "order_no", no, "act_pay_sum", money(due - fromBalance));
    }

    /** Gives back stock, coupon and balance of a cancelled order. */
    static void release(Store st, JsonObject user, JsonObject ord) {
        for (JsonObject l : objs(a(ord, "ordergoods"))) {
            int count = i(l, "goods_nums");
            JsonObject g = st.goods(s(l, "goods_id"));
            JsonObject sku = s(l, "product_id").isEmpty() ? null : st.sku(s(l, "product_id"));
            if (sku != null) sku.addProperty("store_nums", i(sku, "store_nums") + count);
            else if (g != null) g.addProperty("store_nums", i(g, "store_nums") + count);
            if (g != null) g.addProperty("sales", Math.max(0, i(g, "sales") - count));
        }
        JsonObject uc = find(st.userCoupons, "id", s(ord, "ticket_id"));
        if (uc != null) uc.addProperty("is_userd", "0");
        if (d(ord, "balance_amount") > 0) st.balance(user, d(ord, "balance_amount"), "订单" + s(ord, "order_no") + "取消，退回余额");
    }
}
