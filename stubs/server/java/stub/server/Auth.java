package stub.server;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in backend: tokens (token -> user row) and SMS codes (phone -> last code sent), kept
 * JVM-wide. Passwords the app sends through its own AesUtils.encrypt are checked against the
 * stored plain password with that same class (found on the class path).
 */
public final class Auth {
    private Auth() {
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Object>> tokens() {
        return (Map<String, Map<String, Object>>) StubServer.state().computeIfAbsent("tokens", k -> new ConcurrentHashMap<>());
    }

    @SuppressWarnings("unchecked")
    static Map<String, String> codes() {
        return (Map<String, String>) StubServer.state().computeIfAbsent("codes", k -> new ConcurrentHashMap<>());
    }

    /** A new token for this user row. */
    public static String issue(Map<String, Object> user) {
        String t = UUID.randomUUID().toString();
        tokens().put(t, user);
        return t;
    }

    public static Map<String, Object> user(String token) {
        return token == null ? null : tokens().get(token);
    }

    /** True while some token issued to the user with this id is live (the user is signed in). */
    public static boolean signedIn(Object id) {
        return tokens().values().stream().anyMatch(u -> Db.eq(u.get("id"), id));
    }

    public static void revoke(String token) {
        if (token != null) {
            tokens().remove(token);
        }
    }

    /** Makes, keeps and returns a 6-digit code for this phone (what an SMS would carry). */
    public static String sendCode(String phone) {
        String c = String.format("%06d", new Random().nextInt(1000000));
        codes().put(phone, c);
        return c;
    }

    public static String lastCode(String phone) {
        return phone == null ? null : codes().get(phone);
    }

    /** True when code is the last one sent to phone. */
    public static boolean checkCode(String phone, String code) {
        String c = lastCode(phone);
        return c != null && c.equals(code);
    }

    /** True when sent is the plain password, or the app's AesUtils.encrypt of it, or decrypts to it. */
    public static boolean passwordOk(Object stored, String sent) {
        if (stored == null || sent == null) {
            return false;
        }
        String plain = String.valueOf(stored);
        if (plain.equals(sent)) {
            return true;
        }
        String enc = aes("encrypt", plain);
        if (enc != null && enc.trim().equals(sent.trim())) {
            return true;
        }
        String dec = aes("decrypt", sent);
        return dec != null && dec.equals(plain);
    }

    private static String aes(String method, String s) {
        try {
            Class<?> c = Class.forName("com.sylavex.topline.utils.AesUtils", true, Auth.class.getClassLoader());
            Method m = c.getMethod(method, String.class);
            Object r = m.invoke(null, s);
            return r == null ? null : String.valueOf(r);
        } catch (Throwable e) {
            return null;
        }
    }
}
