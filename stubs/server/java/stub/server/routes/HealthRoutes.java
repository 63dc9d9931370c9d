package stub.server.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import stub.server.Db;
import stub.server.Req;
import stub.server.Res;
import stub.server.Router;
import stub.server.Routes;
import stub.server.StubServer;

/**
 * Stand-in backend, health area and the document viewer: the officer's daily
 * health report (health_report: one row a day), the unit health statistics (health_statistics:
 * one row per court and day, ssfy = court code), the dashboard counts, lists and court tree built
 * from both, the export file, and GET_WENSHU (app_wenshu). Courts are the cm_court rows of
 * data/cases.json, officers the pubUser rows with pubUserType "9". Answers use the legacy
 * iserror/message/data shape the app's GetBaseBean reads.
 */
public class HealthRoutes implements Routes {

    private static final String H = "/health/api/";

    static String s(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static JSONObject ok(Object data) {
        return Res.legacy(false, "", data);
    }

    static JSONObject fail(String msg) {
        return Res.legacy(true, msg, null);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static Map<String, Object> me(Req q) {
        return q.requireUser();
    }

    static boolean isToday(Map<String, Object> row, String field) {
        return s(row.get(field)).startsWith(today());
    }

    static boolean unusual(Map<String, Object> r) {
        return "1".equals(s(r.get("healthStatus"))) || "Y".equals(s(r.get("isChuxian")));
    }

    static int num(Object o) {
        try {
            return Integer.parseInt(s(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The court and every court below it. */
    static List<String> subtree(String court) {
        List<String> out = new ArrayList<>();
        out.add(court);
        for (int i = 0; i < out.size(); i++) {
            for (Map<String, Object> c : Db.where("cm_court", "parent", out.get(i))) {
                out.add(s(c.get("courtId")));
            }
        }
        return out;
    }

    /** Today's statistics row of a court, or null. */
    static Map<String, Object> todayStat(String court) {
        for (Map<String, Object> r : Db.where("health_statistics", "ssfy", court)) {
            if (isToday(r, "createdTime")) {
                return r;
            }
        }
        return null;
    }

    static final String[] STAT = {"tbfgs", "xcqzbl", "xcysbl", "xczybl", "jrxzqz", "jrxzys", "jrxzzy"};

    static JSONObject statRow(Req q, Map<String, Object> base) {
        JSONObject r = new JSONObject(true);
        if (base != null) {
            r.putAll(base);
        }
        for (String k : new String[]{"ssfy", "tbfgs", "xcqzbl", "xcysbl", "xczybl", "jrxzqz", "jrxzys", "jrxzzy", "remark"}) {
            if (q.param(k) != null) {
                r.put(k, q.param(k));
            }
        }
        return r;
    }

    /** Officers under these courts, with their reports (of today only when todayOnly). */
    static List<Map<String, Object>> reports(List<String> courts, boolean todayOnly) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : Db.table("health_report")) {
            if ((courts == null || courts.contains(s(r.get("unit_code")))) && (!todayOnly || isToday(r, "exhDatetime"))) {
                out.add(r);
            }
        }
        return out;
    }

    static int officers(List<String> courts) {
        int n = 0;
        for (Map<String, Object> u : Db.where("pubUser", "pubUserType", "9")) {
            if (courts.contains(s(u.get("unit_code")))) {
                n++;
            }
        }
        return n;
    }

    /** One court-tree entry of GET_NATIONWIDE: judges, today's reports and today's unusual ones. */
    static JSONObject area(String id, String name, int grade, List<String> courts, boolean expandable) {
        List<Map<String, Object>> rep = reports(courts, true);
        int yc = 0;
        for (Map<String, Object> r : rep) {
            yc += unusual(r) ? 1 : 0;
        }
        return Res.of("cityId", id, "cityName", name, "grade", grade, "type", expandable ? 1 : 0,
                "fgrs", officers(courts), "tbrs", rep.size(), "ycsj", yc);
    }

    static int depth(String court) {
        int d = 0;
        Map<String, Object> c = Db.find("cm_court", "courtId", court);
        while (c != null && !s(c.get("parent")).isEmpty()) {
            d++;
            c = Db.find("cm_court", "courtId", c.get("parent"));
        }
        return d;
    }

    static JSONArray people(boolean confirmed, boolean todayOnly) {
        JSONArray a = new JSONArray();
        for (Map<String, Object> r : reports(null, todayOnly)) {
            if (confirmed ? "Y".equals(s(r.get("isQueren"))) : unusual(r)) {
                Map<String, Object> court = Db.find("cm_court", "courtId", r.get("unit_code"));
                JSONObject o = Res.of("name", r.get("name"), "officeName", court == null ? "" : court.get("courtName"), "province", "省");
                if (!confirmed) {
                    String c = s(r.get("content"));
                    o.put("unusual", !c.isEmpty() ? c : "1".equals(s(r.get("healthStatus"))) ? "身体状况异常" : "出现症状");
                }
                a.add(o);
            }
        }
        return a;
    }

    @Override
    public void register(Router r) {
        // ---- personal daily report ----
        r.any(H + "getHealthList", q -> {
            String uid = s(me(q).get("id"));
            List<Map<String, Object>> mine = new ArrayList<>(Db.where("health_report", "userId", uid));
            mine.sort((a, b) -> s(b.get("exhDatetime")).compareTo(s(a.get("exhDatetime"))));
            int size = Math.max(1, q.intParam("pageSize", 10));
            int page = Math.max(1, q.intParam("pageIndex", 1));
            JSONArray list = new JSONArray();
            for (Map<String, Object> m : mine.subList(Math.min(mine.size(), (page - 1) * size), Math.min(mine.size(), page * size))) {
                list.add(Res.of("id", m.get("id"), "exhDatetime", m.get("exhDatetime"), "status", m.get("status")));
            }
            return ok(Res.of("pageIndex", page, "last", Math.max(1, (mine.size() + size - 1) / size), "list", list));
        });
        r.any(H + "getHealthContent", q -> {
            Map<String, Object> row = Db.byId("health_report", q.param("id"));
            return row == null || !Db.eq(row.get("userId"), me(q).get("id")) ? fail("记录不存在") : ok(row);
        });
        r.any(H + "addHealthContent", q -> {
            Map<String, Object> u = me(q);
            for (Map<String, Object> m : Db.where("health_report", "userId", u.get("id"))) {
                if (isToday(m, "exhDatetime")) {
                    return fail("今日已填报");
                }
            }
            JSONObject row = Res.of("userId", u.get("id"), "name", u.get("mingcheng"), "unit_code", u.get("unit_code"),
                    "exhDatetime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()), "status", "1");
            for (String k : new String[]{"isQueren", "healthStatus", "isJiechu", "isChuxian", "content"}) {
                row.put(k, s(q.param(k)));
            }
            return ok(Db.insert("health_report", row).get("id"));
        });
        r.any(H + "updateHealthContent", q -> {
            Map<String, Object> row = Db.byId("health_report", q.param("id"));
            if (row == null || !Db.eq(row.get("userId"), me(q).get("id"))) {
                return fail("记录不存在");
            }
            JSONObject ch = new JSONObject(true);
            for (String k : new String[]{"isQueren", "healthStatus", "isJiechu", "isChuxian", "content"}) {
                ch.put(k, s(q.param(k)));
            }
            Db.update("health_report", row.get("id"), ch);
            return ok(row.get("id"));
        });
        // dates of the officer's reports in the calendar's "yyyy.M.d" shape
        r.any("/app/api/healthCalendar", q -> {
            JSONArray a = new JSONArray();
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat out = new SimpleDateFormat("yyyy.M.d");
            for (Map<String, Object> m : Db.where("health_report", "userId", me(q).get("id"))) {
                a.add(out.format(in.parse(s(m.get("exhDatetime")).substring(0, 10))));
            }
            return ok(a);
        });

        // ---- unit statistics, reporting and dashboard ----
        r.any(H + "addHealthStatistics", q -> {
            JSONObject row = statRow(q, null);
            if (s(row.get("ssfy")).isEmpty()) {
                row.put("ssfy", me(q).get("unit_code"));
            }
            if (todayStat(s(row.get("ssfy"))) != null) {
                return fail("今日已上报");
            }
            row.put("createdBy", me(q).get("id"));
            row.put("createdTime", Db.now());
            return ok(Db.insert("health_statistics", row).get("id"));
        });
        r.any(H + "modHealthStatistics", q -> {
            Map<String, Object> row = Db.byId("health_statistics", q.param("id"));
            if (row == null) {
                return fail("记录不存在");
            }
            JSONObject ch = statRow(q, null);
            ch.remove("id");
            ch.put("updatedBy", me(q).get("id"));
            Db.update("health_statistics", row.get("id"), ch);
            return ok(row.get("id"));
        });
        r.any(H + "getStatiscsInfo", q -> {
            me(q);
            String id = s(q.param("id"));
            return ok(!id.isEmpty() ? Db.byId("health_statistics", id) : todayStat(s(q.param("cityId"))));
        });
        r.any(H + "getPrefectureInfo", q -> {
            me(q);
            JSONArray a = new JSONArray();
            String code = s(q.param("code"));
            for (Map<String, Object> c : Db.filter("cm_court", x -> !code.isEmpty() && s(x.get("parent")).equals(code))) {
                Map<String, Object> st = todayStat(s(c.get("courtId")));
                a.add(Res.of("id", st == null ? "" : st.get("id"), "cityId", c.get("courtId"), "cityName", c.get("courtName"),
                        "isReport", st == null ? 0 : 1));
            }
            return ok(a);
        });
        // today's figures of the officer's court and every court below it, summed
        r.any(H + "getStatisTicdata", q -> ok(sums(s(me(q).get("unit_code")))));
        r.any(H + "expedite", q -> {
            String court = s(me(q).get("unit_code"));
            JSONArray late = new JSONArray();
            for (Map<String, Object> c : Db.where("cm_court", "parent", court)) {
                if (todayStat(s(c.get("courtId"))) == null) {
                    late.add(c.get("courtId"));
                }
            }
            Db.insert("health_expedite", Res.of("ssfy", court, "courts", late, "createdBy", me(q).get("id")));
            return ok(late.size());
        });
        // writes the summed table into the object store and answers its key (the app prefixes HTTPIMAGEURL)
        r.any(H + "fgHealthInfoExport", q -> {
            String court = s(me(q).get("unit_code"));
            StringBuilder b = new StringBuilder("法院,填报法官人数,现存确诊,现存疑似,现存治愈,今日新增确诊,今日新增疑似,今日新增治愈\n");
            for (String c : subtree(court)) {
                Map<String, Object> st = todayStat(c);
                Map<String, Object> ct = Db.find("cm_court", "courtId", c);
                b.append(ct == null ? c : s(ct.get("courtName")));
                for (String k : STAT) {
                    b.append(',').append(st == null ? "" : s(st.get(k)));
                }
                b.append('\n');
            }
            JSONObject all = sums(court);
            b.append("合计");
            for (String k : STAT) {
                b.append(',').append(all.get(k));
            }
            b.append('\n');
            String key = "health/export/health_statistics_" + court + "_" + today().replace("-", "") + ".csv";
            File f = new File(new File(StubServer.filesDir(), StubServer.bucket()), key);
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), b.toString().getBytes(StandardCharsets.UTF_8));
            return ok(key);
        });
        r.any(H + "healthDay", q -> {
            me(q);
            int xzqz = 0;
            int qzbl = 0;
            for (Map<String, Object> st : Db.table("health_statistics")) {
                if (isToday(st, "createdTime")) {
                    xzqz += num(st.get("jrxzqz"));
                    qzbl += num(st.get("xcqzbl"));
                }
            }
            List<Map<String, Object>> today = reports(null, true);
            int xzyc = 0;
            for (Map<String, Object> m : today) {
                xzyc += unusual(m) ? 1 : 0;
            }
            int ljyc = 0;
            for (Map<String, Object> m : Db.table("health_report")) {
                ljyc += unusual(m) ? 1 : 0;
            }
            return ok(Res.of("xzqz", xzqz, "xzyc", xzyc, "qzbl", qzbl, "ytb", today.size(),
                    "zrs", Db.where("pubUser", "pubUserType", "9").size(), "ljyc", ljyc,
                    "jzrq", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
        });
        // "" -> the nationwide entry; "0" -> the top courts (grade 0); a court -> its courts (grade = depth)
        r.any(H + "getNationwide", q -> {
            me(q);
            String city = s(q.param("cityId"));
            JSONArray a = new JSONArray();
            if (city.isEmpty()) {
                List<String> all = new ArrayList<>();
                for (Map<String, Object> c : Db.table("cm_court")) {
                    all.add(s(c.get("courtId")));
                }
                a.add(area("0", "全国", -1, all, true));
                return ok(a);
            }
            String parent = "0".equals(city) ? "" : city;
            for (Map<String, Object> c : Db.filter("cm_court", x -> s(x.get("parent")).equals(parent))) {
                String id = s(c.get("courtId"));
                a.add(area(id, s(c.get("courtName")), "0".equals(city) ? 0 : depth(id),
                        subtree(id), !Db.where("cm_court", "parent", id).isEmpty()));
            }
            return ok(a);
        });
        r.any(H + "confirmedlist", q -> ok(people(true, false)));
        r.any(H + "confirmedTodayList", q -> ok(people(true, true)));
        r.any(H + "unUsuallist", q -> ok(people(false, false)));
        r.any(H + "unusualTodayList", q -> ok(people(false, true)));

        // ---- a stored document as Base64 (GetWenShuBean) ----
        r.any("/app/api/getWenshu", q -> {
            Map<String, Object> w = Db.byId("app_wenshu", q.param("id"));
            return w == null ? fail("文书不存在") : ok(w);
        });
    }

    static JSONObject sums(String court) {
        int[] t = new int[STAT.length];
        for (String c : subtree(court)) {
            Map<String, Object> st = todayStat(c);
            for (int i = 0; st != null && i < STAT.length; i++) {
                t[i] += num(st.get(STAT[i]));
            }
        }
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < STAT.length; i++) {
            o.put(STAT[i], String.valueOf(t[i]));
        }
        return o;
    }
}
