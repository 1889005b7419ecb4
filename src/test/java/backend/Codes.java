package backend;

/** Reads the codes the backend replacement issued, as a person reads them from its log; gives a user coupons. */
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
}
