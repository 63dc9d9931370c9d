package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;

/**
 * Stand-in backend: in-memory tables (name -> rows; a row is a Map), seeded from every
 * stubs/server/data/*.json (top-level object: table name -> array of rows). The tables live in a
 * JVM-wide place so tests in any class loader see the same data. Values compare as strings.
 * "{this-month}" in a data file reads the month the data is seeded in (yyyy-MM).
 */
public final class Db {
    private Db() {
    }

    @SuppressWarnings("unchecked")
    static Map<String, List<Map<String, Object>>> tables() {
        return (Map<String, List<Map<String, Object>>>) StubServer.state().computeIfAbsent("db", k -> {
            Map<String, List<Map<String, Object>>> t = new ConcurrentHashMap<>();
            seed(t);
            return t;
        });
    }

    /** Drops every change: the tables are seeded again from the data files; issued tokens end. */
    public static void reset() {
        StubServer.state().remove("tokens");
        Map<String, List<Map<String, Object>>> t = tables();
        synchronized (t) {
            t.clear();
            seed(t);
        }
    }

    /** The live rows of a table (created empty when unknown). Synchronize on it to iterate while others write. */
    public static List<Map<String, Object>> table(String name) {
        return tables().computeIfAbsent(name, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    public static List<Map<String, Object>> filter(String table, Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> rows = table(table);
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (rows) {
            for (Map<String, Object> r : rows) {
                if (p.test(r)) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    /** Rows whose fields equal the given values (field, value, field, value...); a null or "" value is no condition. */
    public static List<Map<String, Object>> where(String table, Object... kv) {
        return filter(table, r -> {
            for (int i = 0; i + 1 < kv.length; i += 2) {
                Object v = kv[i + 1];
                if (v == null || "".equals(v)) {
                    continue;
                }
                if (!eq(r.get(String.valueOf(kv[i])), v)) {
                    return false;
                }
            }
            return true;
        });
    }

    public static Map<String, Object> find(String table, String field, Object value) {
        if (value == null) {
            return null;
        }
        List<Map<String, Object>> l = filter(table, r -> eq(r.get(field), value));
        return l.isEmpty() ? null : l.get(0);
    }

    public static Map<String, Object> byId(String table, Object id) {
        return find(table, "id", id);
    }

    public static boolean eq(Object a, Object b) {
        return a != null && b != null && String.valueOf(a).equals(String.valueOf(b));
    }

    /** Adds a row (copied into a JSONObject); gives it an "id" and "createTime" when it has none. */
    public static Map<String, Object> insert(String table, Map<String, ?> row) {
        JSONObject r = new JSONObject(true);
        r.putAll(row);
        if (r.get("id") == null || "".equals(r.get("id"))) {
            r.put("id", nextId());
        }
        r.putIfAbsent("createTime", now());
        table(table).add(r);
        return r;
    }

    /** Sets the given fields on the row with this id; returns the row or null. */
    public static Map<String, Object> update(String table, Object id, Map<String, ?> changes) {
        Map<String, Object> r = byId(table, id);
        if (r != null) {
            r.putAll(changes);
            r.put("updateTime", now());
        }
        return r;
    }

    public static boolean delete(String table, Object id) {
        List<Map<String, Object>> rows = table(table);
        synchronized (rows) {
            return rows.removeIf(r -> eq(r.get("id"), id));
        }
    }

    public static String nextId() {
        AtomicLong seq = (AtomicLong) StubServer.state().computeIfAbsent("seq", k -> new AtomicLong(100000));
        return String.valueOf(seq.incrementAndGet());
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * One page of rows in the usual shape {records, total, size, current, pages}. The page number
     * comes from current/page/pageNum/pageNo (1-based), the size from size/limit/pageSize/rows.
     */
    public static JSONObject page(List<?> rows, Req req) {
        int current = first(req, 1, "current", "page", "pageNum", "pageNo", "pageIndex");
        int size = first(req, 10, "size", "limit", "pageSize", "rows", "count");
        return page(rows, current, size);
    }

    public static JSONObject page(List<?> rows, int current, int size) {
        current = Math.max(1, current);
        size = Math.max(1, size);
        int total = rows.size();
        int from = Math.min(total, (current - 1) * size);
        JSONObject o = new JSONObject(true);
        o.put("records", new JSONArray(new ArrayList<Object>(rows.subList(from, Math.min(total, from + size)))));
        o.put("total", total);
        o.put("size", size);
        o.put("current", current);
        o.put("pages", (total + size - 1) / size);
        return o;
    }

    private static int first(Req req, int def, String... names) {
        for (String n : names) {
            String v = req.param(n);
            if (v != null && !v.trim().isEmpty()) {
                try {
                    return Integer.parseInt(v.trim());
                } catch (NumberFormatException ignored) {
                    // try the next name
                }
            }
        }
        return def;
    }

    // ---- seeding ----

    private static void seed(Map<String, List<Map<String, Object>>> t) {
        List<File> files = new ArrayList<>();
        File dir = new File(System.getProperty("stub.data", "stubs/server/data"));
        if (dir.isDirectory()) {
            files.addAll(Arrays.asList(Objects.requireNonNull(dir.listFiles((d, n) -> n.endsWith(".json")))));
        } else {
            try { // data files copied to the root of the test class path
                Enumeration<URL> roots = Db.class.getClassLoader().getResources("");
                while (roots.hasMoreElements()) {
                    URL u = roots.nextElement();
                    if ("file".equals(u.getProtocol())) {
                        File[] l = new File(u.toURI()).listFiles((d, n) -> n.endsWith(".json"));
                        if (l != null) {
                            files.addAll(Arrays.asList(l));
                        }
                    }
                }
            } catch (Exception e) {
                System.err.println("[stub-server] no data files: " + e);
            }
        }
        Collections.sort(files);
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());   // "{this-month}"
        for (File f : files) {
            try {
                JSONObject o = JSON.parseObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)
                        .replace("{this-month}", month), Feature.OrderedField);
                for (Map.Entry<String, Object> e : o.entrySet()) {
                    if (!(e.getValue() instanceof JSONArray)) {
                        continue;
                    }
                    List<Map<String, Object>> rows = t.computeIfAbsent(e.getKey(),
                            k -> Collections.synchronizedList(new ArrayList<>()));
                    for (Object row : (JSONArray) e.getValue()) {
                        if (row instanceof JSONObject) {
                            rows.add((JSONObject) row);
                        }
                    }
                }
            } catch (Exception e) {
                System.err.println("[stub-server] bad data file " + f + ": " + e);
            }
        }
    }
}
