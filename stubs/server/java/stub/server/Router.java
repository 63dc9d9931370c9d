package stub.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in backend: route table. Exact paths ({@code get("/a/b", h)}) win over prefixes
 * ({@code getPrefix("/a/", h)}: the rest of the path is in {@link Req#rest}); the longest prefix wins.
 * A route for "ANY" answers every method. A path may be given as a full URL: only its path is kept.
 */
public class Router {
    private final Map<String, Handler> exact = new LinkedHashMap<>();
    private final Map<String, Handler> prefix = new LinkedHashMap<>();

    public Router get(String path, Handler h) {
        return add("GET", path, h, false);
    }

    public Router post(String path, Handler h) {
        return add("POST", path, h, false);
    }

    public Router put(String path, Handler h) {
        return add("PUT", path, h, false);
    }

    public Router delete(String path, Handler h) {
        return add("DELETE", path, h, false);
    }

    public Router any(String path, Handler h) {
        return add("ANY", path, h, false);
    }

    public Router getPrefix(String path, Handler h) {
        return add("GET", path, h, true);
    }

    public Router postPrefix(String path, Handler h) {
        return add("POST", path, h, true);
    }

    public Router putPrefix(String path, Handler h) {
        return add("PUT", path, h, true);
    }

    public Router deletePrefix(String path, Handler h) {
        return add("DELETE", path, h, true);
    }

    public Router anyPrefix(String path, Handler h) {
        return add("ANY", path, h, true);
    }

    public synchronized Router add(String method, String path, Handler h, boolean isPrefix) {
        String key = method.toUpperCase() + " " + normalize(path);
        Map<String, Handler> m = isPrefix ? prefix : exact;
        if (m.containsKey(key)) {
            System.err.println("[stub-server] route defined twice, last one wins: " + key);
        }
        m.put(key, h);
        return this;
    }

    /** Drops scheme and host of a full URL, query and fragment, and doubled slashes. */
    public static String normalize(String path) {
        String p = path;
        int s = p.indexOf("://");
        if (s >= 0) {
            int slash = p.indexOf('/', s + 3);
            p = slash < 0 ? "/" : p.substring(slash);
        }
        int q = p.indexOf('?');
        if (q >= 0) {
            p = p.substring(0, q);
        }
        if (!p.startsWith("/")) {
            p = "/" + p;
        }
        return p.replaceAll("/{2,}", "/");
    }

    /** The handler for method+path (sets req.rest for prefix routes), or null. */
    synchronized Handler find(Req req) {
        for (String m : new String[]{req.method, "ANY"}) {
            Handler h = exact.get(m + " " + req.path);
            if (h == null && req.path.endsWith("/") && req.path.length() > 1) {
                h = exact.get(m + " " + req.path.substring(0, req.path.length() - 1));
            }
            if (h != null) {
                return h;
            }
        }
        String best = null;
        int bestLen = -1;
        for (String key : prefix.keySet()) {
            int sp = key.indexOf(' ');
            String m = key.substring(0, sp);
            String p = key.substring(sp + 1);
            boolean methodOk = m.equals(req.method) || m.equals("ANY") || (m.equals("GET") && req.method.equals("HEAD"));
            if (methodOk && req.path.startsWith(p) && p.length() > bestLen) {
                best = key;
                bestLen = p.length();
            }
        }
        if (best == null) {
            return null;
        }
        req.rest = req.path.substring(bestLen);
        return prefix.get(best);
    }
}
