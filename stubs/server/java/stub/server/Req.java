package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in backend: one request as the handlers see it. Query and form fields (urlencoded or
 * multipart) are both in {@link #params}; a JSON body is in {@link #json}; uploaded multipart files
 * are saved under target/stub-files/uploads and listed in {@link #files}.
 */
public class Req {
    public final String method;
    public final String path;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> form = new LinkedHashMap<>();
    public final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    public final Map<String, String> cookies = new LinkedHashMap<>();
    public final Map<String, File> files = new LinkedHashMap<>();
    public final byte[] bytes;
    /** JSONObject or JSONArray when the body is JSON, else null. */
    public Object json;
    /** The part of the path after the matched prefix route ("" for exact routes). */
    public String rest = "";

    public Req(String method, String path, String rawQuery, Map<String, String> headers, byte[] bytes) {
        this.method = method;
        this.path = path;
        this.headers.putAll(headers);
        this.bytes = bytes;
        parseUrlEncoded(rawQuery, query);
        String ct = header("Content-Type").toLowerCase();
        if (ct.contains("application/x-www-form-urlencoded")) {
            parseUrlEncoded(body(), form);
        } else if (ct.contains("multipart/form-data")) {
            Multipart.parse(this, ct);
        } else if (ct.contains("json") || (bytes.length > 0 && bytes.length < 1 << 20 && !ct.contains("xml") && looksJson())) {
            try {
                json = JSON.parse(body());
            } catch (Exception ignored) {
                json = null;
            }
        }
        for (String c : header("Cookie").split(";")) {
            int i = c.indexOf('=');
            if (i > 0) {
                cookies.put(c.substring(0, i).trim(), c.substring(i + 1).trim());
            }
        }
    }

    private boolean looksJson() {
        String b = body().trim();
        return b.startsWith("{") || b.startsWith("[");
    }

    static void parseUrlEncoded(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) {
                continue;
            }
            int i = kv.indexOf('=');
            try {
                String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8");
                into.put(k, v);
            } catch (Exception e) {
                into.put(kv, "");
            }
        }
    }

    public String body() {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public String header(String name) {
        String v = headers.get(name);
        return v == null ? "" : v;
    }

    /** Query, form and top-level JSON-object fields merged (form and JSON win over query). */
    public Map<String, String> params() {
        Map<String, String> all = new LinkedHashMap<>(query);
        all.putAll(form);
        if (json instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) json).entrySet()) {
                if (e.getValue() == null || e.getValue() instanceof String || e.getValue() instanceof Number
                        || e.getValue() instanceof Boolean) {
                    all.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
                }
            }
        }
        return all;
    }

    /** A parameter from the query, form or JSON object; null when absent. */
    public String param(String name) {
        return params().get(name);
    }

    public String param(String name, String def) {
        String v = param(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public JSONObject jsonObject() {
        return json instanceof JSONObject ? (JSONObject) json : new JSONObject();
    }

    public JSONArray jsonArray() {
        return json instanceof JSONArray ? (JSONArray) json : new JSONArray();
    }

    /** The token sent: Authorization "bearer x"/"Bearer x" (or bare), token/access_token header, parameter or cookie. */
    public String token() {
        String a = header("Authorization").trim();
        if (!a.isEmpty() && !a.startsWith("OBS ") && !a.startsWith("AWS")) {
            int sp = a.indexOf(' ');
            String t = sp > 0 && a.substring(0, sp).equalsIgnoreCase("bearer") ? a.substring(sp + 1).trim() : a;
            if (!t.isEmpty() && !"null".equals(t)) {
                return t;
            }
        }
        for (String k : new String[]{"token", "access_token"}) {
            if (!header(k).isEmpty()) {
                return header(k);
            }
            if (query.get(k) != null && !query.get(k).isEmpty()) {
                return query.get(k);
            }
            if (form.get(k) != null && !form.get(k).isEmpty()) {
                return form.get(k);
            }
            if (cookies.get(k) != null) {
                return cookies.get(k);
            }
        }
        return cookies.containsKey("jeesite.session.id") ? cookies.get("jeesite.session.id") : cookies.get("JSESSIONID");
    }

    /** The user row whose token came with the request, or null. */
    public Map<String, Object> user() {
        return Auth.user(token());
    }

    /** The user, or a 401 reply the app's HTTP helpers treat as "登录已失效". */
    public Map<String, Object> requireUser() {
        Map<String, Object> u = user();
        if (u == null) {
            throw Reply.status(401, Res.fail("登录已失效，请重新登录"));
        }
        return u;
    }

    /** Id of the signed-in user (String), or the given parameter's value when nobody is signed in. */
    public String userId(String paramName) {
        Map<String, Object> u = user();
        return u != null ? String.valueOf(u.get("id")) : param(paramName);
    }
}
