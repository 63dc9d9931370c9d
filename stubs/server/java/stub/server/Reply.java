package stub.server;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in backend: a reply with its own HTTP status, content type or headers. Handlers may
 * return it or throw it (e.g. {@code throw Reply.status(401, Res.fail("..."))}).
 */
public class Reply extends RuntimeException {
    public final int status;
    public final Object body;          // JSON-able object, String, byte[] or File
    public String contentType;
    public final Map<String, String> headers = new LinkedHashMap<>();

    public Reply(int status, Object body) {
        super("HTTP " + status, null, false, false);
        this.status = status;
        this.body = body;
    }

    public static Reply status(int status, Object body) {
        return new Reply(status, body);
    }

    public static Reply file(File f) {
        return f.isFile() ? new Reply(200, f) : new Reply(404, Res.fail("not found"));
    }

    public Reply type(String contentType) {
        this.contentType = contentType;
        return this;
    }

    public Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
