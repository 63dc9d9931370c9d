package stub.server;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in backend: the answer shapes the app's beans read. {@code code/msg/data} (ExecuteBaseBean,
 * code 0 = success) and the legacy {@code iserror/message/data} (GetBaseBean).
 */
public final class Res {
    private Res() {
    }

    public static JSONObject ok() {
        return ok(null);
    }

    public static JSONObject ok(Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", 0);
        o.put("msg", "success");
        o.put("data", data);
        return o;
    }

    /** code 1 with the message the app shows (msg) and the same text in data (TishiExecuteBaseBean). */
    public static JSONObject fail(String msg) {
        JSONObject o = new JSONObject(true);
        o.put("code", 1);
        o.put("msg", msg);
        o.put("data", msg);
        return o;
    }

    /** Legacy GetBaseBean shape: iserror, message, data. */
    public static JSONObject legacy(boolean error, String message, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("iserror", error);
        o.put("message", message);
        o.put("errorCode", error ? "1" : "0");
        o.put("data", data);
        return o;
    }

    public static JSONObject of(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return o;
    }
}
