package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Stand-in for the app's backend (stubs/server): an HTTP server on 127.0.0.1 at server.port of
 * src/main/assets/iexe.properties, plus an FTP server (Apache FtpServer) at ftp_port for
 * ftp_user_name/ftp_user_pwd, and the chat relay (ChatRelay) at websocket_host. Files (FTP, OBS,
 * multipart uploads) are kept under target/stub-files and served back under /files/. Endpoints
 * come from the classes in package stub.server.routes.
 *
 * <p>State (tables, tokens, codes, the request record) is kept in one JVM-wide map in the system
 * properties, so that classes loaded again by another (Robolectric) class loader share it.
 */
public final class StubServer {
    private static final String STATE = "stub.server.state";
    private static final int KEEP = 1000;

    private StubServer() {
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("[stub-server] listening on " + baseUrl() + " (FTP 127.0.0.1:" + config().getProperty("ftp_port")
                + ", files in " + filesDir().getAbsolutePath() + "); Ctrl-C stops it");
        Thread.currentThread().join();
    }

    /** Starts the HTTP and FTP servers once per JVM; later calls (from any class loader) do nothing. */
    public static void start() {
        synchronized (System.getProperties()) {
            Map<String, Object> st = state();
            if (st.containsKey("started")) {
                return;
            }
            try {
                Router router = new Router();
                for (Routes r : findRoutes()) {
                    r.register(router);
                }
                Db.tables();
                HttpServer http = bind();
                http.createContext("/", ex -> serve(ex, router));
                http.setExecutor(Executors.newCachedThreadPool(run -> {
                    Thread t = new Thread(run, "stub-server");
                    t.setDaemon(true);
                    return t;
                }));
                http.start();
                Ftp.start();
                ChatRelay.launch();
                st.put("started", baseUrl());
            } catch (Exception e) {
                throw new RuntimeException("stub server failed to start on port " + port(), e);
            }
        }
    }

    /** Binds the port; while another JVM (e.g. a parallel test run) holds it, waits up to 3 minutes. */
    private static HttpServer bind() throws Exception {
        long end = System.currentTimeMillis() + 180_000;
        while (true) {
            try {
                return HttpServer.create(new InetSocketAddress("127.0.0.1", port()), 50);
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) {
                    throw e;
                }
                System.err.println("[stub-server] port " + port() + " busy, waiting...");
                Thread.sleep(2000);
            }
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> state() {
        Properties p = System.getProperties();
        synchronized (p) {
            Object s = p.get(STATE);
            if (s == null) {
                s = new ConcurrentHashMap<String, Object>();
                p.put(STATE, s);
            }
            return (Map<String, Object>) s;
        }
    }

    /** iexe.properties (path: -Dstub.props, default src/main/assets/iexe.properties). */
    public static Properties config() {
        return (Properties) state().computeIfAbsent("config", k -> {
            Properties p = new Properties();
            File f = new File(System.getProperty("stub.props", "src/main/assets/iexe.properties"));
            try (InputStream in = f.isFile() ? new FileInputStream(f)
                    : StubServer.class.getClassLoader().getResourceAsStream("iexe.properties")) {
                if (in != null) {
                    p.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
                }
            } catch (Exception e) {
                System.err.println("[stub-server] cannot read " + f + ": " + e);
            }
            return p;
        });
    }

    public static int port() {
        return Integer.parseInt(config().getProperty("server.port", "18080").trim());
    }

    public static String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    /** The context path of the app's main host (the path of iexe.properties' host, "" when none). */
    public static String context() {
        String c = java.net.URI.create(config().getProperty("host", "").trim()).getPath();
        return c == null ? "" : c.replaceAll("/+$", "");
    }

    /** The path without the main host's context path. */
    static String local(String path) {
        String ctx = context();
        return !ctx.isEmpty() && path.startsWith(ctx + "/") ? path.substring(ctx.length()) : path;
    }

    /** Where uploaded files are kept (-Dstub.files, default target/stub-files). */
    public static File filesDir() {
        File d = new File(System.getProperty("stub.files", "target/stub-files")).getAbsoluteFile();
        d.mkdirs();
        return d;
    }

    /** The OBS bucket the stand-in serves (path-style: /bucket/key). */
    public static String bucket() {
        return config().getProperty("host_oos", "lawinforce").trim();
    }

    // ---- request record ----

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> log() {
        return (List<Map<String, Object>>) state().computeIfAbsent("log", k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /**
     * The last request to this path (a path or a full URL; the query is ignored), or null. Keys:
     * method, path, query, params (query+form+JSON fields), body, headers, files (name -> saved path).
     */
    public static Map<String, Object> lastRequest(String pathOrUrl) {
        String p = local(Router.normalize(pathOrUrl));
        List<Map<String, Object>> l = log();
        synchronized (l) {
            for (int i = l.size() - 1; i >= 0; i--) {
                if (p.equals(l.get(i).get("path"))) {
                    return l.get(i);
                }
            }
        }
        return null;
    }

    /** Every recorded request, oldest first (the last 1000). */
    public static List<Map<String, Object>> requests() {
        synchronized (log()) {
            return new ArrayList<>(log());
        }
    }

    public static void clearRequests() {
        log().clear();
    }

    /** The SMS code the server sent last to this phone, or null. */
    public static String lastCode(String phone) {
        return Auth.lastCode(phone);
    }

    private static void record(Req req) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("method", req.method);
        r.put("path", req.path);
        r.put("query", new LinkedHashMap<>(req.query));
        r.put("params", req.params());
        r.put("body", req.bytes.length > 65536 ? "(" + req.bytes.length + " bytes)" : req.body());
        Map<String, String> h = new java.util.TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        h.putAll(req.headers);
        r.put("headers", h);
        Map<String, String> files = new LinkedHashMap<>();
        req.files.forEach((k, v) -> files.put(k, v.getAbsolutePath()));
        r.put("files", files);
        r.put("time", System.currentTimeMillis());
        List<Map<String, Object>> l = log();
        synchronized (l) {
            l.add(r);
            if (l.size() > KEEP) {
                l.remove(0);
            }
        }
    }

    // ---- dispatch ----

    private static void serve(HttpExchange ex, Router router) {
        try {
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k, String.join(",", v)));
            String rawPath = ex.getRequestURI().getRawPath();
            String path = Router.normalize(java.net.URLDecoder.decode(rawPath.replace("+", "%2B"), "UTF-8"));
            path = local(path);
            Req req = new Req(ex.getRequestMethod().toUpperCase(), path, ex.getRequestURI().getRawQuery(), headers,
                    readAll(ex.getRequestBody()));
            record(req);
            Object out;
            try {
                out = route(req, router);
            } catch (Reply r) {
                out = r;
            } catch (Exception e) {
                e.printStackTrace();
                out = Reply.status(500, Res.fail("服务器内部错误: " + e));
            }
            write(ex, req, out instanceof Reply ? (Reply) out : new Reply(200, out));
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private static Object route(Req req, Router router) throws Exception {
        String b = "/" + bucket();
        if (req.path.equals(b) || req.path.startsWith(b + "/") || req.header("Authorization").startsWith("OBS ")
                || req.header("Authorization").startsWith("AWS")) {
            return Obs.handle(req);
        }
        if (req.path.startsWith("/files/") && (req.method.equals("GET") || req.method.equals("HEAD"))) {
            File f = new File(filesDir(), req.path.substring("/files/".length())).getCanonicalFile();
            if (!f.getPath().startsWith(filesDir().getCanonicalPath())) {
                return Reply.status(403, Res.fail("forbidden"));
            }
            return Reply.file(f);
        }
        Handler h = router.find(req);
        if (h == null) {
            System.err.println("[stub-server] no route: " + req.method + " " + req.path);
            return Reply.status(404, Res.fail("找不到资源: " + req.method + " " + req.path));
        }
        Object o = h.handle(req);
        return o == null ? Res.ok() : o;
    }

    private static void write(HttpExchange ex, Req req, Reply r) throws Exception {
        byte[] bytes;
        String type = r.contentType;
        if (r.body instanceof File) {
            bytes = Files.readAllBytes(((File) r.body).toPath());
            if (type == null) {
                type = URLConnection.guessContentTypeFromName(((File) r.body).getName());
            }
            if (type == null) {
                type = "application/octet-stream";
            }
        } else if (r.body instanceof byte[]) {
            bytes = (byte[]) r.body;
        } else if (r.body instanceof String) {
            bytes = ((String) r.body).getBytes(StandardCharsets.UTF_8);
            if (type == null) {
                String s = ((String) r.body).trim();
                type = s.startsWith("{") || s.startsWith("[") ? "application/json;charset=UTF-8"
                        : s.startsWith("<") ? "application/xml" : "text/plain;charset=UTF-8";
            }
        } else if (r.body == null) {
            bytes = new byte[0];
        } else {
            bytes = JSON.toJSONString(r.body, SerializerFeature.WriteMapNullValue,
                    SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
            if (type == null) {
                type = "application/json;charset=UTF-8";
            }
        }
        if (type != null) {
            ex.getResponseHeaders().set("Content-Type", type);
        }
        r.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        boolean noBody = req.method.equals("HEAD") || r.status == 204 || r.status == 304;
        if (noBody) {
            if (!r.headers.containsKey("Content-Length")) {
                ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            }
            ex.sendResponseHeaders(r.status, -1);
        } else {
            ex.sendResponseHeaders(r.status, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    static byte[] readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[65536];
        int n;
        while ((n = in.read(buf)) > 0) {
            bo.write(buf, 0, n);
        }
        return bo.toByteArray();
    }

    // ---- route discovery ----

    /** Every class in package stub.server.routes implementing Routes, by name order. */
    private static List<Routes> findRoutes() throws Exception {
        String pkg = "stub/server/routes";
        ClassLoader cl = StubServer.class.getClassLoader();
        TreeSet<String> names = new TreeSet<>();
        Enumeration<URL> urls = cl.getResources(pkg);
        while (urls.hasMoreElements()) {
            URL u = urls.nextElement();
            if ("file".equals(u.getProtocol())) {
                String[] l = new File(u.toURI()).list();
                for (String n : l == null ? new String[0] : l) {
                    if (n.endsWith(".class") && !n.contains("$")) {
                        names.add(pkg.replace('/', '.') + "." + n.substring(0, n.length() - 6));
                    }
                }
            } else if ("jar".equals(u.getProtocol())) {
                JarFile jar = ((JarURLConnection) u.openConnection()).getJarFile();
                for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                    String n = e.nextElement().getName();
                    if (n.startsWith(pkg + "/") && n.endsWith(".class") && !n.contains("$")
                            && n.indexOf('/', pkg.length() + 1) < 0) {
                        names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                    }
                }
            }
        }
        List<Routes> out = new ArrayList<>();
        for (String n : names) {
            Class<?> c = Class.forName(n, true, cl);
            if (Routes.class.isAssignableFrom(c) && !c.isInterface() && !java.lang.reflect.Modifier.isAbstract(c.getModifiers())) {
                out.add((Routes) c.getDeclaredConstructor().newInstance());
            }
        }
        return out;
    }
}
