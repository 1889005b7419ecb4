package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static backend.Json.*;

/**
 * In-memory state of the stand-in backend, seeded from the one data file /backend/seed.json.
 * Seeded tables are kept as gson objects and changed in place; per-user state lives in the lists
 * below. All access happens under the BackendServer's lock on this object.
 */
final class Store {
    static final int PAGE_SIZE = 20;
    static final int CATEGORY_PAGE_SIZE = 10; // the category goods lists' pageSize
    static final int COUPON_PAGE_SIZE = 12; // AccountCouponsFragment's pageSize

    final String base; // image prefix, e.g. http://127.0.0.1:18640/
    private final SecureRandom rnd = new SecureRandom();
    private int seq = 10000;

    // seeded tables
    final List<JsonObject> users, categories, countries, sellers, goods, areas, labels, notes, topics,
            articles, couponTpls, cards, deliveries, payments, slides, themes, headers, specials,
            regiments, letterSeeds;
    final List<String> reasons;
    final JsonObject seed;

    // per-user state
    final Map<String, String[]> sessions = new HashMap<>();        // token -> {uid, secret}
    final List<JsonObject> addresses = new ArrayList<>(), idcards = new ArrayList<>(), favs = new ArrayList<>(),
            orders = new ArrayList<>(), letters = new ArrayList<>(), userCoupons = new ArrayList<>(),
            pointLog = new ArrayList<>(), balanceLog = new ArrayList<>(), collects = new ArrayList<>(),
            comments = new ArrayList<>(), goodsComments = new ArrayList<>(), reports = new ArrayList<>(),
            refunds = new ArrayList<>(), withdrawals = new ArrayList<>();
    final Map<String, LinkedHashMap<String, JsonObject>> carts = new HashMap<>(); // uid -> "bucket:id" -> line
    final Set<String> follows = new HashSet<>();                    // "from>to"
    final Map<String, String> thirdBinds = new HashMap<>();          // "oauth_id:oauth_user_id" -> uid
    final Map<String, String> captchas = new HashMap<>();            // token -> code
    final Map<String, JsonObject> smsBySession = new HashMap<>();    // sessionid -> {mobile, code, used}
    final Map<String, byte[]> uploads = new HashMap<>();             // path -> bytes

    private Store(JsonObject seed, String base) {
        this.seed = seed;
        this.base = base;
        users = t("users"); categories = t("categories"); countries = t("countries"); sellers = t("sellers");
        goods = t("goods"); areas = t("areas"); labels = t("labels"); notes = t("notes"); topics = t("topics");
        articles = t("articles"); couponTpls = t("coupons"); cards = t("cards"); deliveries = t("deliveries");
        payments = t("payments"); slides = t("slides"); themes = t("themes"); headers = t("headers");
        specials = t("specials"); regiments = t("regiments"); letterSeeds = t("letters");
        reasons = strs(a(seed, "reasons"));
        for (JsonObject u : users) {
            String pw = s(u, "password");
            u.remove("password");
            if (!pw.isEmpty()) setPassword(u, pw);
            u.addProperty("huanxin_password", token().substring(0, 12));
        }
        for (JsonObject c : t("user_coupons")) giveCoupon(s(c, "user_id"), tpl(s(c, "coupon_id")), "seed");
        for (JsonObject u : users) deliverLetters(s(u, "id"));
        for (JsonArray f : listOf(a(seed, "follows"))) follows.add(f.get(0).getAsString() + ">" + f.get(1).getAsString());
        for (JsonObject c : t("note_comments")) comments.add(c);
        for (JsonObject c : t("goods_comments")) goodsComments.add(c);
        orders.addAll(t("orders"));
        for (JsonObject u : users) {
            if (i(u, "point") > 0) pointLog.add(o("id", nextId(), "user_id", s(u, "id"), "value", "+" + i(u, "point"),
                    "intro", "注册赠送积分", "datetime", now(), "type", "income"));
            if (d(u, "balance") > 0) balanceLog.add(o("user_id", s(u, "id"), "amount", "+" + money(d(u, "balance")),
                    "note", "账户充值", "time", now()));
        }
    }

    private List<JsonObject> t(String k) { return objs(a(seed, k)); }

    private static List<JsonArray> listOf(JsonArray a) {
        List<JsonArray> l = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonArray()) l.add(e.getAsJsonArray());
        return l;
    }

    /** Loads /backend/seed.json from the classpath, or stubs/server/resources/backend/seed.json. */
    static Store load(String base) throws IOException {
        InputStream in = Store.class.getResourceAsStream("/backend/seed.json");
        if (in == null) {
            Path f = Path.of("stubs/server/resources/backend/seed.json");
            if (!Files.exists(f)) throw new IOException("seed data /backend/seed.json not found");
            in = Files.newInputStream(f);
        }
        try (InputStreamReader rd = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(JsonParser.parseReader(rd).getAsJsonObject(), base);
        }
    }

    // ------------------------------------------------------------------ ids, time, lookups

    synchronized String nextId() { return String.valueOf(++seq); }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    String token() {
        byte[] b = new byte[16];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < n; k++) sb.append(rnd.nextInt(10));
        return sb.toString();
    }

    static JsonObject find(List<JsonObject> l, String key, String val) {
        if (val == null || val.isEmpty()) return null;
        for (JsonObject o : l) if (val.equals(s(o, key))) return o;
        return null;
    }

    static List<JsonObject> filter(List<JsonObject> l, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) if (p.test(o)) out.add(o);
        return out;
    }

    /** page is 1-based (0 or missing = 1); PAGE_SIZE items per page. */
    static <T> List<T> page(List<T> l, int page) {
        return page(l, page, PAGE_SIZE);
    }

    /** The coupon screens ask 12 a page (COUPON_PAGE_SIZE), the category goods 10 (CATEGORY_PAGE_SIZE); the lists elsewhere PAGE_SIZE. */
    static <T> List<T> page(List<T> l, int page, int size) {
        int p = Math.max(1, page);
        int from = (p - 1) * size;
        if (from >= l.size()) return new ArrayList<>();
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    JsonObject user(String id) { return find(users, "id", id); }

    JsonObject userByMobile(String m) { return find(users, "mobile", m); }

    JsonObject goods(String id) { return find(goods, "id", id); }

    JsonObject tpl(String id) { return find(couponTpls, "id", id); }

    JsonObject seller(String id) { return find(sellers, "id", id); }

    JsonObject country(String id) { return find(countries, "id", id); }

    JsonObject label(String id) { return find(labels, "id", id); }

    JsonObject note(String id) {
        JsonObject n = find(notes, "id", id);
        return n == null || b(n, "deleted") ? null : n;
    }

    String areaName(String id) { return s(find(areas, "id", id), "name"); }

    /** Absolute URL for a relative image path (banners and avatars are loaded as is by the app). */
    String abs(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path == null ? "" : path;
        return base + path;
    }

    // ------------------------------------------------------------------ users, tokens, codes

    static String hash(String salt, String pw) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] h = md.digest((salt + ":" + pw).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(h);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    void setPassword(JsonObject u, String pw) {
        String salt = token().substring(0, 8);
        u.addProperty("salt", salt);
        u.addProperty("pwhash", hash(salt, pw));
    }

    static boolean checkPassword(JsonObject u, String pw) {
        return !s(u, "pwhash").isEmpty() && hash(s(u, "salt"), pw).equals(s(u, "pwhash"));
    }

    JsonObject userByToken(String token, String secret) {
        if (token == null || secret == null) return null;
        String[] sess = sessions.get(token.trim());
        if (sess == null || !sess[1].equals(secret.trim())) return null;
        return user(sess[0]);
    }

    JsonObject newUser(String mobile, String password) {
        String id = nextId();
        JsonObject u = o("id", id, "mobile", mobile, "username", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)),
                "true_name", "", "sex", "1", "head_ico", "upload/avatar_default.png", "point", 0, "balance", "0.00",
                "exp", 0, "group_id", "1", "distribution_id", "0", "time", now(), "email", "", "tags", new JsonArray(),
                "huanxin_password", token().substring(0, 12));
        if (password != null && !password.isEmpty()) setPassword(u, password);
        users.add(u);
        deliverLetters(id);
        giveCoupon(id, tpl(s(seed, "new_user_coupon")), "new user");
        BackendServer.log("new user " + id + " mobile " + mobile);
        return u;
    }

    /** Login reply (UserLoginModel keys); a new session token pair each time. isRegister as the app reads it:
     *  "0" for a user just created (it opens the new-user gift), "1" otherwise. */
    JsonObject loginReply(JsonObject u, boolean isRegister, String msg) {
        String token = token(), secret = token();
        sessions.put(token, new String[]{s(u, "id"), secret});
        u.addProperty("last_login", now());
        return ok(msg, "message", msg, "uid", s(u, "id"), "oauth_token", token, "oauth_token_secret", secret,
                "huanxin_username", "hutao_" + s(u, "id"), "huanxin_password", s(u, "huanxin_password"),
                "isRegister", isRegister ? "0" : "1", "username", s(u, "username"));
    }

    /** Issues a picture code; returns {token, code}. */
    String[] issueCaptcha() {
        String code = digits(4), tok = token();
        captchas.put(tok, code);
        BackendServer.log("picture code " + code + " (token " + tok + ")");
        return new String[]{tok, code};
    }

    /** Checks and consumes a picture code. */
    boolean checkCaptcha(String tok, String code) {
        String c = captchas.remove(tok);
        return c != null && c.equalsIgnoreCase(code.trim());
    }

    JsonObject issueSms(String mobile) {
        String code = digits(6), sid = token();
        JsonObject rec = o("mobile", mobile, "code", code, "sessionid", sid, "used", false, "time", System.currentTimeMillis());
        smsBySession.put(sid, rec);
        BackendServer.log("SMS code for " + mobile + ": " + code + " (sessionid " + sid + ")");
        return rec;
    }

    /** Latest unused SMS record for a mobile, younger than 30 minutes. */
    JsonObject latestSms(String mobile) {
        JsonObject best = null;
        for (JsonObject r : smsBySession.values()) {
            if (!mobile.equals(s(r, "mobile")) || b(r, "used")) continue;
            if (System.currentTimeMillis() - r.get("time").getAsLong() > 30 * 60_000L) continue;
            if (best == null || r.get("time").getAsLong() > best.get("time").getAsLong()) best = r;
        }
        return best;
    }

    /** Checks an SMS code: by session id when given, else against the latest code sent to the mobile. Consumes it. */
    boolean checkSms(String mobile, String code, String sessionId) {
        JsonObject r = sessionId == null || sessionId.isEmpty() ? latestSms(mobile) : smsBySession.get(sessionId);
        if (r == null || b(r, "used") || !mobile.equals(s(r, "mobile")) || !s(r, "code").equals(code.trim())) return false;
        if (System.currentTimeMillis() - r.get("time").getAsLong() > 30 * 60_000L) return false;
        r.addProperty("used", true);
        return true;
    }

    // ------------------------------------------------------------------ shared views

    int fans(String uid) { int n = 0; for (String f : follows) if (f.endsWith(">" + uid)) n++; return n; }

    int following(String uid) { int n = 0; for (String f : follows) if (f.startsWith(uid + ">")) n++; return n; }

    boolean isFollowing(JsonObject me, String uid) { return me != null && follows.contains(s(me, "id") + ">" + uid); }

    List<JsonObject> notesOf(String uid) {
        return filter(notes, n -> !b(n, "deleted") && uid.equals(s(n, "user_id")));
    }

    JsonObject group(JsonObject u) {
        int exp = i(u, "exp");
        int level = exp >= 2000 ? 3 : exp >= 500 ? 2 : 1;
        int max = level == 1 ? 500 : level == 2 ? 2000 : 10000;
        int min = level == 1 ? 0 : level == 2 ? 500 : 2000;
        return o("id", String.valueOf(level), "group_name", "V" + level, "discount", "100", "minexp", String.valueOf(min),
                "maxexp", String.valueOf(max), "level", String.valueOf(level), "message_ids", "");
    }

    /** Profile (PersonalInfoModel.DataEntity keys) of u as seen by me; private fields only for the owner. */
    JsonObject profile(JsonObject u, JsonObject me) {
        JsonObject v = fullProfile(u, me);
        if (me != u) for (String k : new String[]{"mobile", "email", "true_name", "distribution_id", "last_login"}) v.addProperty(k, "");
        if (me != u) { v.addProperty("balance", "0.00"); v.addProperty("point", "0"); }
        return v;
    }

    private JsonObject fullProfile(JsonObject u, JsonObject me) {
        String id = s(u, "id");
        JsonObject g = group(u);
        int exp = i(u, "exp"), max = i(g, "maxexp"), min = i(g, "minexp");
        JsonArray tags = new JsonArray();
        for (String t : strs(a(u, "tags"))) {
            JsonObject l = label(t);
            if (l != null) tags.add(o("id", t, "tags_id", t, "user_id", id, "article_id", "", "title", s(l, "title")));
        }
        return o("id", id, "user_id", id, "username", s(u, "username"), "true_name", s(u, "true_name"),
                "mobile", s(u, "mobile"), "email", s(u, "email"), "sex", s(u, "sex").equals("2") ? "女" : "男",
                "head_ico", abs(s(u, "head_ico")), "point", String.valueOf(i(u, "point")), "balance", money(d(u, "balance")),
                "exp", String.valueOf(exp), "group_id", s(g, "id"), "group_info", g,
                "percentage", String.valueOf(Math.min(100, (exp - min) * 100 / Math.max(1, max - min))),
                "poor_upgrade", String.valueOf(Math.max(0, max - exp)), "follow_number", String.valueOf(following(id)),
                "fans_number", String.valueOf(fans(id)), "note_quantity", String.valueOf(notesOf(id).size()),
                "is_follow", isFollowing(me, id) ? 1 : 0, "distribution_id", s(u, "distribution_id"),
                "time", s(u, "time"), "last_login", s(u, "last_login"), "status", "1", "tags", tags,
                "birthday", "", "area", "", "qq", "", "msn", "", "zip", "", "telephone", "", "contact_addr", "",
                "custom", "", "prop", "", "message_ids", "");
    }

    /** Short user view used by follow/fans/expert lists. */
    JsonObject userBrief(JsonObject u, JsonObject me) {
        String id = s(u, "id");
        return o("user_id", id, "id", id, "username", s(u, "username"), "useranme", s(u, "username"),
                "true_name", s(u, "true_name"), "head_ico", abs(s(u, "head_ico")), "sex", s(u, "sex"),
                "fans_number", String.valueOf(fans(id)), "follow_number", String.valueOf(following(id)),
                "is_follow", isFollowing(me, id) ? 1 : 0, "level", s(group(u), "level"),
                "group_id", s(group(u), "id"), "group_name", s(group(u), "group_name"), "group_info", group(u));
    }

    // ------------------------------------------------------------------ goods

    /** The SKUs (products) of a goods; a goods without specs has none. */
    static List<JsonObject> skus(JsonObject g) { return objs(a(g, "products")); }

    JsonObject sku(String productId) {
        for (JsonObject g : goods) for (JsonObject p : skus(g)) if (s(p, "id").equals(productId)) return p;
        return null;
    }

    JsonObject goodsOfSku(String productId) {
        for (JsonObject g : goods) for (JsonObject p : skus(g)) if (s(p, "id").equals(productId)) return g;
        return null;
    }

    int stock(JsonObject g) {
        List<JsonObject> ps = skus(g);
        if (ps.isEmpty()) return i(g, "store_nums");
        int n = 0;
        for (JsonObject p : ps) n += i(p, "store_nums");
        return n;
    }

    double minPrice(JsonObject g) {
        double m = d(g, "sell_price");
        for (JsonObject p : skus(g)) m = Math.min(m, d(p, "sell_price"));
        return m;
    }

    /** Text of the chosen spec values of a SKU, e.g. "颜色:红 尺码:M". */
    String specText(JsonObject g, JsonObject sku) {
        StringBuilder sb = new StringBuilder();
        JsonObject spec = sku.getAsJsonObject("spec");
        for (JsonObject sp : objs(a(g, "specs"))) {
            String v = s(spec, s(sp, "id"));
            if (!v.isEmpty()) sb.append(sb.length() > 0 ? " " : "").append(s(sp, "name")).append(':').append(v);
        }
        return sb.toString();
    }

    /** spec_array as the app reads it: JSON text [{id,name,type,value:"a,b"}]; "" without specs. */
    static String specArray(JsonObject g) {
        JsonArray out = new JsonArray();
        for (JsonObject sp : objs(a(g, "specs")))
            out.add(o("id", s(sp, "id"), "name", s(sp, "name"), "type", s(sp, "type").isEmpty() ? "1" : s(sp, "type"),
                    "value", String.join(",", strs(a(sp, "values")))));
        return out.size() == 0 ? "" : out.toString();
    }

    /** Short goods view (BaseProdectModel / list items). */
    JsonObject goodsBrief(JsonObject g) {
        JsonObject c = country(s(g, "country"));
        JsonObject sel = seller(s(g, "seller"));
        return o("id", s(g, "id"), "name", s(g, "name"), "img", s(g, "img"), "icon", s(c, "icon"),
                "sell_price", money(minPrice(g)), "market_price", money(d(g, "market_price")), "brand", s(g, "brand"),
                "store_nums", String.valueOf(stock(g)), "seller_id", s(g, "seller"),
                "seller", o("true_name", s(sel, "name"), "seller_id", s(g, "seller")),
                "country_name", s(c, "name"), "delivery_name", s(sel, "delivery_name"), "goods_no", "G" + s(g, "id"),
                "create_time", s(g, "create_time"), "is_distribution", s(g, "is_distribution").isEmpty() ? "0" : s(g, "is_distribution"),
                "spec_array", specArray(g), "sales_volumes", String.valueOf(i(g, "sales")));
    }

    List<String> catAndChildren(String cat) {
        List<String> ids = new ArrayList<>();
        ids.add(cat);
        for (int k = 0; k < ids.size(); k++) for (JsonObject c : categories)
            if (s(c, "parent_id").equals(ids.get(k)) && !ids.contains(s(c, "id"))) ids.add(s(c, "id"));
        return ids;
    }

    List<JsonObject> goodsInCat(String cat) {
        if (cat.isEmpty() || cat.equals("0")) return new ArrayList<>(goods);
        List<String> ids = catAndChildren(cat);
        return filter(goods, g -> ids.contains(s(g, "cat")));
    }

    static boolean matches(JsonObject g, String words) {
        if (words.isEmpty()) return true;
        String hay = (s(g, "name") + " " + s(g, "brand") + " " + s(g, "keywords")).toLowerCase();
        for (String w : words.toLowerCase().split("\\s+")) if (!w.isEmpty() && !hay.contains(w)) return false;
        return true;
    }

    static Comparator<JsonObject> byNum(String key) { return Comparator.comparingDouble(o -> d(o, key)); }

    // ------------------------------------------------------------------ letters, coupons, ledgers

    void deliverLetters(String uid) {
        for (JsonObject l : letterSeeds) {
            JsonObject x = o("id", nextId(), "user_id", uid, "title", s(l, "title"), "content", s(l, "content"),
                    "img_url", s(l, "img_url"), "time", s(l, "time").isEmpty() ? now() : s(l, "time"),
                    "is_read", false, "deleted", false);
            letters.add(x);
        }
    }

    void letter(String uid, String title, String content) {
        letters.add(o("id", nextId(), "user_id", uid, "title", title, "content", content, "img_url", "",
                "time", now(), "is_read", false, "deleted", false));
    }

    JsonObject giveCoupon(String uid, JsonObject tpl, String how) {
        if (tpl == null) return null;
        JsonObject c = o("id", nextId(), "user_id", uid, "coupon_id", s(tpl, "id"), "is_userd", "0", "is_send", "1",
                "how", how, "time", now());
        userCoupons.add(c);
        return c;
    }

    /** CouponsModel view of a user's coupon. */
    JsonObject couponView(JsonObject uc) {
        JsonObject t = tpl(s(uc, "coupon_id"));
        boolean expired = s(t, "end_time").compareTo(now()) < 0;
        boolean usable = s(uc, "is_userd").equals("0") && !expired;
        return o("id", s(uc, "id"), "name", s(t, "name"), "value", s(t, "value"), "start_time", s(t, "start_time"),
                "end_time", s(t, "end_time"), "minimum_payment_amount", s(t, "minimum_payment_amount"),
                "is_userd", s(uc, "is_userd"), "is_send", s(uc, "is_send"), "can_use", usable ? 1 : 0,
                "seller_id", s(t, "seller_id"), "point", s(t, "point"));
    }

    void points(JsonObject u, int delta, String intro) {
        u.addProperty("point", i(u, "point") + delta);
        pointLog.add(o("id", nextId(), "user_id", s(u, "id"), "value", (delta >= 0 ? "+" : "") + delta, "intro", intro,
                "datetime", now(), "type", delta >= 0 ? "income" : "expense"));
    }

    void balance(JsonObject u, double delta, String note) {
        u.addProperty("balance", money(d(u, "balance") + delta));
        balanceLog.add(o("user_id", s(u, "id"), "amount", (delta >= 0 ? "+" : "") + money(delta), "note", note, "time", now()));
    }

    // ------------------------------------------------------------------ images

    /** Bytes for an image path: an upload, or a small generated PNG for any *.png/*.jpg path. */
    byte[] image(String path) {
        byte[] up = uploads.get(path);
        if (up != null) return up;
        String low = path.toLowerCase();
        if (!(low.endsWith(".png") || low.endsWith(".jpg") || low.endsWith(".jpeg") || low.endsWith(".gif"))) return null;
        int h = path.hashCode();
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(120 + (h & 0x7f), 120 + ((h >> 8) & 0x7f), 120 + ((h >> 16) & 0x7f)));
        g.fillRect(0, 0, 64, 64);
        g.setColor(Color.WHITE);
        g.drawRect(4, 4, 55, 55);
        g.dispose();
        return png(img);
    }

    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bo);
            return bo.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** PNG with the picture code drawn on it. */
    static byte[] captchaPng(String code) {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new Color(235, 235, 225));
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(40, 60, 120));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(code, 16, 29);
        g.dispose();
        return png(img);
    }

}
