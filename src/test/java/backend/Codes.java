package backend;

/** Reads the codes the backend replacement issued, as a person reads them from its log; gives a user coupons or letters; ends the sessions. */
public class Codes {
    public static String picture(BackendServer server, String token) {
        return server.store.captchas.get(token);
    }

    public static String sms(BackendServer server, String mobile) {
        return server.store.latestSms(mobile).get("code").getAsString();
    }

    /** A code of the same form that is not the one issued to the mobile. */
    public static String wrongSms(BackendServer server, String mobile) {
        return sms(server, mobile).equals("000000") ? "111111" : "000000";
    }

    /** Gives the user count coupons of the template, as a gift card does. */
    public static void giveCoupons(BackendServer server, String uid, String couponId, int count) {
        for (int i = 0; i < count; i++) {
            server.store.giveCoupon(uid, server.store.tpl(couponId), "card");
        }
    }

    /** Sends the user count letters, as the shop does. */
    public static void giveLetters(BackendServer server, String mobile, int count) {
        String uid = server.store.userByMobile(mobile).get("id").getAsString();
        for (int i = 0; i < count; i++) {
            server.store.letter(uid, "通知 " + i, "内容 " + i);
        }
    }

    /** Every signed-in session ends, as when the server's sessions time out. */
    public static void endSessions(BackendServer server) {
        server.store.sessions.clear();
    }
}
