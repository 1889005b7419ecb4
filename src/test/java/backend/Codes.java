package backend;

/** Reads the codes the backend replacement issued, as a person reads them from its log. */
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
}
