package stub.server.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stub.server.Auth;
import stub.server.Db;
import stub.server.Req;
import stub.server.Res;
import stub.server.Router;
import stub.server.Routes;

/**
 * Stand-in backend, tasks area: task change / process flow (tc_task, reminders in
 * tc_urge), inter-court commissions of the new version (tc_entrust) and commissioned matters of the
 * old version (tc_entrusted, handling records in tc_entrusted_affer; type 1 待分配, 2 办理中, 0 办结).
 * The task unread counts (/work/api/countunread) are answered by WorkbenchRoutes. Officers are the pubUser rows
 * of data/cases.json; courts are cm_court. Seed in data/tasks.json. Answers use the legacy
 * GetBaseBean shape (iserror/message/data).
 *
 * <p>Task states (rwzt): 1 待分派, 2 已退回, 3 办理中, 4 办结, 5 关闭. Commission states (wtStatus):
 * 0 待分派, 1 待办理, 2 办结, 3 退回, 4 取消委托.
 */
public class TaskRoutes implements Routes {
    private static final String TASK = "tc_task";
    private static final String URGE = "tc_urge";
    private static final String ENTRUST = "tc_entrust";

    @Override
    public void register(Router r) {
        String t = "/work/taskChange/";
        r.post(t + "processFlowFindList", TaskRoutes::taskList);
        r.post(t + "validated", TaskRoutes::validated);
        r.post(t + "processflowAdd", TaskRoutes::addTask);
        r.post(t + "userlistandassignmentnum", TaskRoutes::sponsors);
        r.post(t + "getMycompanyExecuteuser", q -> ok(Res.of("list", people(q, u -> true))));
        r.post(t + "taskassignmentsubmit", TaskRoutes::assignTask);
        r.post(t + "taskassignmentclose", q -> taskStep(q, q.param("id"), "13", "5", "关闭分派", null, "任务已关闭"));
        r.post(t + "taskHandle", q -> taskStep(q, q.param("id"), "3", null, "开始办理", null, "可以办理"));
        r.post(t + "tasksubmit", TaskRoutes::submitTask);
        r.post(t + "taskbacksubmit", TaskRoutes::backTask);
        r.post(t + "gettaskdetail", TaskRoutes::taskDetail);
        r.post(t + "submitassess", TaskRoutes::assessTask);
        r.post(t + "assess", TaskRoutes::assessDetail);
        r.post(t + "existsbydate", q -> ok(String.valueOf(urgesToday(q.param("source"), q.param("sourceid"), q.param("bcbrid")))));
        r.post(t + "remind", TaskRoutes::remind);
        r.post(t + "urgentfindlist", q -> ok(rows(Db.where(URGE, "cbly", q.param("cbly"), "sourceid", q.param("sourceId")))));
        r.post(t + "firsturge", q -> {
            List<Map<String, Object>> l = Db.where(URGE, "cbly", q.param("cbly"), "sourceid", q.param("sourceId"));
            return ok(l.isEmpty() ? null : l.get(0));
        });
        r.post(t + "setToRead", TaskRoutes::setToRead);
        r.post(t + "reply", TaskRoutes::reply);
        r.post(t + "findentrustbyid", q -> ok(entrustDetail(q.param("id"))));
        r.post(t + "gradeentrust", TaskRoutes::gradeEntrust);

        String c = "/work/commissionNew/";
        r.post(c + "createentrust", TaskRoutes::createEntrust);
        r.post(c + "findentrustlistbyuserst", q -> entrustList(q, true));
        r.post(c + "findentrustlistbyuserwt", q -> entrustList(q, false));
        r.post(c + "findEntrustNoReadSt", q -> entrustUnread(q, true));
        r.post(c + "findEntrustNoReadWt", q -> entrustUnread(q, false));
        r.post(c + "receiveEntrust", TaskRoutes::receiveEntrust);
        r.post(c + "closeentrust", q -> entrustStep(q, "03", "4", "取消委托", "委托已关闭"));
        r.post(c + "finduserlistbyfymc", TaskRoutes::courtPeople);
        r.post(c + "taskassignmentsubmit", TaskRoutes::assignEntrust);
        r.post(c + "findEntrustById", q -> ok(entrustDetail(q.param("id"))));
        r.post(c + "handleentrust", TaskRoutes::handleEntrust);
        r.post(c + "returnentrust", TaskRoutes::returnEntrust);
        r.post("/news/api/getCourtlist", TaskRoutes::courts);

        r.post("/entrust/api/entrustedFindlist", TaskRoutes::entrustedList);
        r.post("/entrust/commissioneddetail/getentrustedbyid", TaskRoutes::entrustedDetail);
        r.post("/entrust/commissioneddetail/getUserOnline", q -> ok(Auth.signedIn(q.param("userid"))));
        r.post("/entrust/commissioneddetail/sendmessage", q -> {
            Db.insert("tc_entrusted_message", q.params());
            return ok("已通知");
        });
        r.post("/work/todotask/entrustedTransact", TaskRoutes::entrustedTransact);
    }

    // ---- helpers ----

    static JSONObject ok(Object data) {
        return Res.legacy(false, "操作成功", data);
    }

    static JSONObject msg(String message, Object data) {
        return Res.legacy(false, message, data);
    }

    static JSONObject fail(String message) {
        return Res.legacy(true, message, null);
    }

    static String s(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static JSONArray rows(List<Map<String, Object>> l) {
        return new JSONArray(new ArrayList<Object>(l));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The signed-in officer (pubUser row), or the one named by userId, or null. */
    static Map<String, Object> me(Req q) {
        Map<String, Object> u = q.user();
        return u != null ? u : Db.byId("pubUser", q.param("userId"));
    }

    static String myId(Req q) {
        return s(me(q) == null ? q.param("userId") : me(q).get("id"));
    }

    static String myName(Map<String, Object> u) {
        return u == null ? "" : s(u.get("user_Name") != null ? u.get("user_Name") : u.get("mingcheng"));
    }

    static String myCourt(Req q) {
        Map<String, Object> u = me(q);
        return u != null && u.get("unit_code") != null ? s(u.get("unit_code")) : q.param("courtId", "");
    }

    static String courtName(String id) {
        Map<String, Object> c = Db.find("cm_court", "courtId", id);
        return c == null ? "" : s(c.get("courtName"));
    }

    /** Officers (pubUserType 9) that pass the test, as {id, name}. */
    static JSONArray people(Req q, Predicate<Map<String, Object>> p) {
        JSONArray a = new JSONArray();
        String court = myCourt(q);
        for (Map<String, Object> u : Db.where("pubUser", "pubUserType", "9", "unit_code", court)) {
            if (p.test(u)) {
                a.add(Res.of("id", u.get("id"), "name", myName(u)));
            }
        }
        return a;
    }

    /** Page answer {pageIndex, pageSize, count, last, list}, newest first. */
    static JSONObject page(List<Map<String, Object>> all, Req q) {
        List<Map<String, Object>> l = new ArrayList<>(all);
        Collections.reverse(l);
        int size = Math.max(1, q.intParam("pageSize", 10));
        int index = Math.max(1, q.intParam("pageIndex", 1));
        int from = Math.min(l.size(), (index - 1) * size);
        JSONObject o = Res.of("pageIndex", index, "pageSize", size, "count", l.size(),
                "last", Math.max(1, (l.size() + size - 1) / size), "firstResult", from, "maxResults", size);
        o.put("list", new JSONArray(new ArrayList<Object>(l.subList(from, Math.min(l.size(), from + size)))));
        return o;
    }

    /** A list field for reading only: listings run beside other requests that copy the same row. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> read(Map<String, Object> row, String field) {
        Object v = row.get(field);
        return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> row, String field) {
        Object v = row.get(field);
        if (!(v instanceof List)) {
            v = new JSONArray();
            row.put(field, v);
        }
        return (List<Map<String, Object>>) v;
    }

    /** Marks the row unread for these users (they see the change as new). */
    static void unreadFor(Map<String, Object> row, Object... userIds) {
        List<Object> l = (List<Object>) (List<?>) list(row, "unreadBy");
        for (Object u : userIds) {
            if (u != null && !"".equals(u) && !l.contains(s(u))) {
                l.add(s(u));
            }
        }
    }

    static boolean unread(Map<String, Object> row, String user) {
        return read(row, "unreadBy").contains(user);
    }

    static void readBy(Map<String, Object> row, String user) {
        list(row, "unreadBy").remove(user);
    }

    // ---- tasks ----

    static boolean handler(Map<String, Object> task, String user) {
        for (Map<String, Object> x : read(task, "xbrs")) {
            if (Db.eq(x.get("xzrid"), user)) {
                return true;
            }
        }
        return false;
    }

    static String sponsor(Map<String, Object> task) {
        for (Map<String, Object> x : read(task, "xbrs")) {
            if ("1".equals(s(x.get("rylx")))) {
                return s(x.get("xzrid"));
            }
        }
        return "";
    }

    /** Which list a task belongs to for this user: 1 待分派 (court), 2 待办理, 3 已完成, 4 本院办理中, 5 我发起. */
    static boolean inList(Map<String, Object> t, String type, String user, String court) {
        String st = s(t.get("rwzt"));
        boolean mine = handler(t, user);
        switch (type) {
            case "1":
                return ("1".equals(st) || "2".equals(st)) && Db.eq(t.get("courtId"), court);
            case "2":
                return "3".equals(st) && mine;
            case "3":
                return ("4".equals(st) || "5".equals(st)) && (mine || Db.eq(t.get("courtId"), court));
            case "4":
                return "3".equals(st) && Db.eq(t.get("courtId"), court);
            case "5":
                return Db.eq(t.get("fbrId"), user);
            default:
                return false;
        }
    }

    static JSONObject listItem(Map<String, Object> t, String user) {
        JSONObject o = new JSONObject(true);
        o.putAll(t);
        o.remove("unreadBy");
        o.put("read", unread(t, user) ? 1 : 0);
        int open = 0;
        for (Map<String, Object> u : Db.where(URGE, "cbly", "1", "sourceid", t.get("id"))) {
            if (!"1".equals(s(u.get("isRead")))) {
                open++;
            }
        }
        o.put("urge", open);
        o.put("xzrid", sponsor(t));
        // the list bean reads the result as its code (bljg "1" 办理成功) and a completion text
        Object bl = t.get("bljg");
        if (bl instanceof Map) {
            o.put("bljg", s(((Map<?, ?>) bl).get("bljg")));
            o.put("wczt", s(((Map<?, ?>) bl).get("cq")).startsWith("逾期") ? "逾期完成" : "按期完成");
        } else if ("5".equals(s(t.get("rwzt")))) {
            o.put("wczt", "未完成");
        }
        // a returned task carries its last return (who, when, why) as lc for the assignment screen
        List<Map<String, Object>> back = read(t, "thjl");
        if ("2".equals(s(t.get("rwzt"))) && !back.isEmpty()) {
            o.put("lc", back.get(back.size() - 1));
        }
        return o;
    }

    static Object taskList(Req q) {
        String user = myId(q);
        String court = myCourt(q);
        String type = q.param("type", "5");
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> t : Db.filter(TASK, x -> inList(x, type, user, court))) {
            l.add(listItem(t, user));
        }
        return ok(page(l, q));
    }

    static Object validated(Req q) {
        Map<String, Object> c = Db.find("cm_case", "ah", q.param("ah"));
        Map<String, Object> u = null;
        for (Map<String, Object> x : Db.where("pubUser", "pubUserType", "9")) {
            if (q.param("cbr", "").equals(myName(x))) {
                u = x;
            }
        }
        JSONObject d = Res.of("ajbs", c == null ? "" : c.get("ajbs"), "cbrId", u == null ? "" : u.get("id"),
                "courtId", myCourt(q));
        if (c == null) {
            d.put("message", "未找到案号为" + q.param("ah") + "的案件，是否继续？");
        } else if (u == null) {
            d.put("message", "未找到承办人" + q.param("cbr") + "，是否继续？");
        }
        return ok(d);
    }

    static Object addTask(Req q) {
        JSONObject b = q.jsonObject();
        Map<String, Object> u = me(q);
        if (s(b.get("ah")).isEmpty() || s(b.get("zxcs")).isEmpty()) {
            return fail("案号和执行措施不能为空");
        }
        JSONObject t = new JSONObject(true);
        for (String k : new String[]{"ah", "ajbs", "cbrid", "cbrxm", "zxcs", "zxcsInt", "rwms", "fbrxm"}) {
            t.put(k, b.get(k));
        }
        t.put("fbrId", u != null ? u.get("id") : b.get("fbrId"));
        t.put("courtId", myCourt(q));
        t.put("rwbh", "RW" + Db.nextId());
        t.put("wcqxToChar", b.get("wcqx"));
        t.put("fbsjToChar", now());
        JSONObject lc = b.getJSONObject("lc");
        t.put("fjsm", lc == null ? "" : lc.get("fjsm"));
        JSONArray fj = b.getJSONArray("fj");
        t.put("rwfj", fj == null ? new JSONArray() : fj);
        JSONArray xbrs = b.getJSONArray("xbrs");
        t.put("xbrs", xbrs == null ? new JSONArray() : xbrs);
        t.put("rwzt", sponsor(t).isEmpty() ? "1" : "3");
        t.put("rwlc", new JSONArray());
        t.put("thjl", new JSONArray());
        flow(t, "任务创建", u);
        if ("3".equals(t.get("rwzt"))) {
            flow(t, "任务分派", u);
        }
        Map<String, Object> row = Db.insert(TASK, t);
        for (Map<String, Object> x : list(row, "xbrs")) {
            unreadFor(row, x.get("xzrid"));
        }
        return msg("任务新增成功", row.get("id"));
    }

    static void flow(Map<String, Object> t, String name, Map<String, Object> who) {
        List<Map<String, Object>> lc = list(t, "rwlc");
        String ys = lc.isEmpty() ? null : "0";
        lc.add(Res.of("rwmc", name, "clrxm", myName(who), "clsjToChar", now(), "ys", ys));
    }

    static Object sponsors(Req q) {
        JSONArray a = people(q, u -> true);
        for (Object o : a) {
            JSONObject p = (JSONObject) o;
            int primary = 0;
            int assist = 0;
            for (Map<String, Object> t : Db.where(TASK, "rwzt", "3")) {
                for (Map<String, Object> x : read(t, "xbrs")) {
                    if (Db.eq(x.get("xzrid"), p.get("id"))) {
                        if ("1".equals(s(x.get("rylx")))) {
                            primary++;
                        } else {
                            assist++;
                        }
                    }
                }
            }
            p.put("primary", primary);
            p.put("assist", assist);
        }
        return ok(a);
    }

    static Object assignTask(Req q) {
        JSONObject b = q.jsonObject();
        Map<String, Object> t = Db.byId(TASK, b.get("id"));
        if (t == null) {
            return fail("任务不存在");
        }
        if (!"1".equals(s(t.get("rwzt"))) && !"2".equals(s(t.get("rwzt")))) {
            return fail("任务当前状态不能分派");
        }
        JSONArray xbrs = b.getJSONArray("xbrs");
        if (xbrs == null || xbrs.isEmpty()) {
            return fail("请指定主办人");
        }
        t.put("xbrs", xbrs);
        t.put("rwzt", "3");
        flow(t, "任务分派", me(q));
        for (Map<String, Object> x : list(t, "xbrs")) {
            unreadFor(t, x.get("xzrid"));
        }
        unreadFor(t, t.get("fbrId"));
        return msg("任务分派成功", null);
    }

    /** Moves a task on when its state is one of from (each char a state); to null keeps it. */
    static Object taskStep(Req q, String id, String from, String to, String step, Map<String, Object> extra, String ok) {
        Map<String, Object> t = Db.byId(TASK, id);
        if (t == null) {
            return fail("任务不存在");
        }
        if (!from.contains(s(t.get("rwzt")))) {
            return fail("任务当前状态不能" + step);
        }
        // the state goes last, so whoever waits for it sees the step's fields too
        if (extra != null) {
            t.putAll(extra);
        }
        if (to != null) {
            t.put("rwzt", to);
        }
        flow(t, step, me(q));
        unreadFor(t, t.get("fbrId"));
        return msg(ok, null);
    }

    static Object submitTask(Req q) {
        JSONObject b = q.jsonObject();
        Map<String, Object> t = Db.byId(TASK, b.get("id"));
        String user = myId(q);
        if (t != null && q.user() != null && !handler(t, user)) {
            return fail("只有承办人员可以办理该任务");
        }
        JSONObject bl = b.getJSONObject("exRwlzBl");
        if (bl == null || s(bl.get("bljg")).isEmpty()) {
            return fail("请选择办理结果");
        }
        JSONObject res = new JSONObject(true);
        res.putAll(bl);
        res.put("id", Db.nextId());
        res.put("blrxm", myName(me(q)));
        res.put("blsjToChar", s(bl.get("blsjToChar")).isEmpty() ? now() : bl.get("blsjToChar"));
        res.put("cq", overdue(t));
        JSONObject lc = b.getJSONObject("lc");
        res.put("fjsm", lc == null ? "" : lc.get("fjsm"));
        JSONObject extra = Res.of("bljg", res, "blsj", res.get("blsjToChar"));
        return taskStep(q, s(b.get("id")), "3", "4", "任务办理", extra, "任务办理成功");
    }

    static String overdue(Map<String, Object> t) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            long d = (f.parse(today()).getTime() - f.parse(s(t.get("wcqxToChar"))).getTime()) / 86400000L;
            return d > 0 ? "逾期" + d + "天" : "未逾期";
        } catch (Exception e) {
            return "";
        }
    }

    static Object backTask(Req q) {
        JSONObject b = q.jsonObject();
        Map<String, Object> t = Db.byId(TASK, b.get("id"));
        JSONObject lc = b.getJSONObject("lc");
        if (lc == null || s(lc.get("czsm")).trim().isEmpty()) {
            return fail("请填写退回说明");
        }
        if (t != null && "3".equals(s(t.get("rwzt")))) {
            JSONObject back = Res.of("rwmc", "任务退回", "clrxm", myName(me(q)), "clsjToChar", now(),
                    "czsm", lc.get("czsm"), "fjsm", lc.get("fjsm"), "fj", lc.get("fj"));
            list(t, "thjl").add(back);
            t.put("xbrs", new JSONArray());
        }
        return taskStep(q, s(b.get("id")), "3", "2", "任务退回", null, "任务已退回");
    }

    static Object taskDetail(Req q) {
        Map<String, Object> t = Db.byId(TASK, q.param("id"));
        if (t == null) {
            return fail("任务不存在");
        }
        readBy(t, myId(q));
        JSONObject o = new JSONObject(true);
        o.putAll(t);
        o.remove("unreadBy");
        o.put("cbjl", rows(Db.where(URGE, "cbly", "1", "sourceid", t.get("id"))));
        return ok(o);
    }

    static Object assessTask(Req q) {
        JSONObject b = q.jsonObject();
        Map<String, Object> t = Db.byId(TASK, b.get("id"));
        JSONObject e = b.getJSONObject("exRwlzBl");
        if (t == null || e == null) {
            return fail("任务不存在");
        }
        if (!"4".equals(s(t.get("rwzt")))) {
            return fail("任务未办结，不能评价");
        }
        if (t.get("star") != null) {
            return fail("任务已评价");
        }
        int star;
        try {
            star = Integer.parseInt(s(e.get("star")));
        } catch (NumberFormatException x) {
            star = 0;
        }
        if (star < 1 || star > 5) {
            return fail("请进行星级评价");
        }
        t.put("star", star);
        t.put("plsm", e.get("plsm"));
        Map<String, Object> bl = (Map<String, Object>) t.get("bljg");
        if (bl != null) {
            bl.put("star", star);
            bl.put("plsm", e.get("plsm"));
        }
        flow(t, "任务评价", me(q));
        unreadFor(t, sponsor(t));
        return msg("评价成功", null);
    }

    static Object assessDetail(Req q) {
        Map<String, Object> t = Db.byId(TASK, q.param("id"));
        if (t == null) {
            return fail("任务不存在");
        }
        return ok(Res.of("ah", t.get("ah"), "zxcs", t.get("zxcs"),
                "exRwlzBl", Res.of("star", t.get("star") == null ? "0" : s(t.get("star")), "plsm", t.get("plsm"))));
    }

    // ---- reminders (cbly 1 task, 2 commission) ----

    static int urgesToday(String source, String sourceId, String who) {
        int n = 0;
        for (Map<String, Object> u : Db.where(URGE, "cbly", source, "sourceid", sourceId, "bcbrid", who)) {
            if (s(u.get("cbsjToChar")).startsWith(today())) {
                n++;
            }
        }
        return n;
    }

    static Object remind(Req q) {
        JSONObject b = q.jsonObject();
        if (s(b.get("cbnr")).trim().isEmpty()) {
            return fail("请输入催办内容");
        }
        if (urgesToday(s(b.get("cbly")), s(b.get("sourceid")), s(b.get("bcbrid"))) > 0) {
            return fail("每天只能催办一次，请明天再进行催办");
        }
        Map<String, Object> u = me(q);
        JSONObject row = new JSONObject(true);
        row.putAll(b);
        row.put("fqrid", u == null ? "" : u.get("id"));
        row.put("fqrxm", myName(u));
        row.put("cbsjToChar", now());
        row.put("hfnr", "");
        row.put("isRead", "0");
        Db.insert(URGE, row);
        Map<String, Object> src = Db.byId("1".equals(s(b.get("cbly"))) ? TASK : ENTRUST, b.get("sourceid"));
        if (src != null) {
            unreadFor(src, b.get("bcbrid"));
            src.put("isremind", "1");
        }
        return msg("催办成功", null);
    }

    static Object setToRead(Req q) {
        for (Map<String, Object> u : Db.where(URGE, "cbly", q.param("cbly"), "sourceid", q.param("sourceId"))) {
            u.put("isRead", "1");
        }
        Map<String, Object> src = Db.byId("1".equals(q.param("cbly")) ? TASK : ENTRUST, q.param("sourceId"));
        if (src != null) {
            src.put("isremind", "0");
        }
        return msg("已读", null);
    }

    static Object reply(Req q) {
        Map<String, Object> u = Db.byId(URGE, q.param("id"));
        if (u == null) {
            return fail("催办记录不存在");
        }
        if (q.param("hfnr", "").trim().isEmpty()) {
            return fail("请输入回复内容");
        }
        u.put("hfnr", q.param("hfnr"));
        u.put("hfsj", now());
        return msg("回复成功", null);
    }

    // ---- commissions, new version ----

    static Object createEntrust(Req q) {
        JSONObject b = q.jsonObject();
        if (s(b.get("stfy")).isEmpty()) {
            return fail("请选择受托法院");
        }
        if (s(b.get("ah")).isEmpty()) {
            return fail("请填写案号");
        }
        Map<String, Object> u = me(q);
        JSONObject e = new JSONObject(true);
        e.putAll(b);
        e.remove("entrustUserList");
        e.put("wtfy", s(b.get("wtfy")).isEmpty() ? myCourt(q) : b.get("wtfy"));
        e.put("wtfyName", courtName(s(e.get("wtfy"))));
        e.put("stfyName", s(b.get("stfyName")).isEmpty() ? courtName(s(b.get("stfy"))) : b.get("stfyName"));
        e.put("wtStatus", "0");
        e.put("createUserId", u == null ? "" : u.get("id"));
        e.put("createUserName", myName(u));
        e.put("createtime", now());
        e.put("lsh", "WT" + Db.nextId());
        e.put("historyList", new JSONArray());
        e.put("returnList", new JSONArray());
        e.put("xieBanList", new JSONArray());
        Map<String, Object> row = Db.insert(ENTRUST, e);
        history(row, "委托创建", u);
        for (Map<String, Object> x : Db.where("pubUser", "pubUserType", "9", "unit_code", row.get("stfy"))) {
            unreadFor(row, x.get("id"));
        }
        return msg("委托创建成功", row.get("id"));
    }

    static void history(Map<String, Object> e, String name, Map<String, Object> who) {
        List<Map<String, Object>> h = list(e, "historyList");
        h.add(Res.of("id", Db.nextId(), "wtId", e.get("id"), "handName", name, "clrName", myName(who),
                "clrId", who == null ? "" : who.get("id"), "createTime", now(), "useTime", h.isEmpty() ? null : "0"));
    }

    static boolean assigned(Map<String, Object> e, String user) {
        if (Db.eq(e.get("stfyCbrId"), user)) {
            return true;
        }
        for (Map<String, Object> x : read(e, "xieBanList")) {
            if (Db.eq(x.get("userId"), user)) {
                return true;
            }
        }
        return false;
    }

    /** The receiving (st) or entrusting (wt) side of one user or of one court. */
    static boolean side(Map<String, Object> e, boolean st, String user, String court) {
        if (st) {
            return !user.isEmpty() ? assigned(e, user) : Db.eq(e.get("stfy"), court);
        }
        return !user.isEmpty() ? Db.eq(e.get("createUserId"), user) || Db.eq(e.get("wtfyCbrId"), user) : Db.eq(e.get("wtfy"), court);
    }

    static JSONObject entrustItem(Map<String, Object> e, String user) {
        JSONObject o = new JSONObject(true);
        o.putAll(e);
        o.remove("unreadBy");
        o.put("isRead", unread(e, user) ? "0" : "1");
        o.put("exrwlzCbList", rows(Db.where(URGE, "cbly", "2", "sourceid", e.get("id"))));
        o.put("differDay", differDay(e));
        return o;
    }

    /** Days past the deadline (entrustedTerm): at completion once handled, else today; negative = days left. */
    static String differDay(Map<String, Object> e) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            String end = s(e.get("finishDate")).isEmpty() ? today() : s(e.get("finishDate"));
            long ms = f.parse(end).getTime() - f.parse(s(e.get("entrustedTerm")).substring(0, 10)).getTime();
            return String.valueOf(Math.round(ms / 86400000.0));
        } catch (Exception x) {
            return "0";
        }
    }

    static Object entrustList(Req q, boolean st) {
        String user = q.param("userId", "");
        String court = q.param("courtId", "");
        if (user.isEmpty() && court.isEmpty()) {
            court = myCourt(q);
        }
        String me = myId(q);
        String status = q.param("wtStatus", "");
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> e : Db.table(ENTRUST)) {
            if (side(e, st, user, court) && (status.isEmpty() || Arrays.asList(status.split(",")).contains(s(e.get("wtStatus"))))) {
                l.add(entrustItem(e, me));
            }
        }
        return ok(page(l, q));
    }

    static Object entrustUnread(Req q, boolean st) {
        String user = q.param("userId", "");
        String court = q.param("courtId", "");
        if (user.isEmpty() && court.isEmpty()) {
            court = myCourt(q);
        }
        String me = myId(q);
        int[] n = new int[3];
        for (Map<String, Object> e : Db.table(ENTRUST)) {
            if (side(e, st, user, court) && unread(e, me)) {
                String w = s(e.get("wtStatus"));
                n["0".equals(w) ? 0 : "1".equals(w) ? 1 : 2]++;
            }
        }
        return ok(Res.of("dfpCount", n[0], "dblCount", n[1], "ywcCount", n[2]));
    }

    /** 办理 in the entrusted officer's 待办理 list: only an assigned officer, only while 待办理; the first receipt is its 受托日期 (stDate). */
    static Object receiveEntrust(Req q) {
        Map<String, Object> e = Db.byId(ENTRUST, q.param("id"));
        if (e != null && !assigned(e, myId(q))) {
            return fail("只有受托承办人可以办理该委托");
        }
        if (e != null && "1".equals(s(e.get("wtStatus"))) && s(e.get("stDate")).isEmpty()) {
            e.put("stDate", today());
        }
        return entrustStep(q, "1", null, "接收委托", "可以办理");
    }

    static Object entrustStep(Req q, String from, String to, String step, String ok) {
        Map<String, Object> e = Db.byId(ENTRUST, q.param("id"));
        if (e == null) {
            return fail("委托不存在");
        }
        if (!from.contains(s(e.get("wtStatus")))) {
            return fail("委托当前状态不能" + step);
        }
        if (to != null) {
            e.put("wtStatus", to);
        }
        history(e, step, me(q));
        unreadFor(e, e.get("createUserId"));
        return msg(ok, null);
    }

    static Object courtPeople(Req q) {
        Map<String, Object> c = Db.find("cm_court", "courtName", q.param("fymc"));
        String court = c == null ? myCourt(q) : s(c.get("courtId"));
        JSONArray a = new JSONArray();
        for (Map<String, Object> u : Db.where("pubUser", "pubUserType", "9", "unit_code", court)) {
            int zb = 0;
            int xb = 0;
            for (Map<String, Object> e : Db.where(ENTRUST, "wtStatus", "1")) {
                if (Db.eq(e.get("stfyCbrId"), u.get("id"))) {
                    zb++;
                } else if (assigned(e, s(u.get("id")))) {
                    xb++;
                }
            }
            a.add(Res.of("id", u.get("id"), "name", myName(u), "zhubancount", zb, "xiebancount", xb));
        }
        return ok(a);
    }

    static Object assignEntrust(Req q) {
        JSONObject b = q.jsonObject();
        Map<String, Object> e = Db.byId(ENTRUST, b.get("id"));
        if (e == null) {
            return fail("委托不存在");
        }
        if (!"03".contains(s(e.get("wtStatus")))) {
            return fail("委托当前状态不能分派");
        }
        JSONArray users = b.getJSONArray("entrustUserList");
        String main = null;
        JSONArray xb = new JSONArray();
        for (int i = 0; users != null && i < users.size(); i++) {
            JSONObject x = users.getJSONObject(i);
            Map<String, Object> u = Db.byId("pubUser", x.get("userId"));
            if ("3".equals(s(x.get("wtrType"))) || "1".equals(s(x.get("wtrType")))) {
                main = s(x.get("userId"));
                e.put("stfyCbrId", main);
                e.put("stfyCbrName", myName(u));
                e.put("stfyCbrMobile", u == null ? "" : u.get("tel"));
            } else {
                xb.add(Res.of("userId", x.get("userId"), "userName", myName(u)));
            }
        }
        if (main == null) {
            return fail("请先指定委托分派主办人");
        }
        e.put("xieBanList", xb);
        e.put("wtStatus", "1");
        history(e, "委托分派", me(q));
        unreadFor(e, main);
        return msg("委托分派成功", null);
    }

    static Object entrustDetail(String id) {
        Map<String, Object> e = Db.byId(ENTRUST, id);
        if (e == null) {
            return null;
        }
        JSONObject o = new JSONObject(true);
        o.putAll(e);
        o.remove("unreadBy");
        o.put("exrwlzCbList", rows(Db.where(URGE, "cbly", "2", "sourceid", id)));
        o.put("differDay", differDay(e));
        return o;
    }

    static Object handleEntrust(Req q) {
        JSONObject b = q.jsonObject();
        Map<String, Object> e = Db.byId(ENTRUST, b.get("id"));
        if (e != null && q.user() != null && !assigned(e, myId(q))) {
            return fail("只有受托承办人可以办理该委托");
        }
        if (s(b.get("blStatus")).isEmpty()) {
            return fail("请选择办理结果");
        }
        if (e == null || !"1".equals(s(e.get("wtStatus")))) {
            return fail("委托当前状态不能办理");
        }
        for (String k : new String[]{"blStatus", "blqk", "blFile", "blDate", "wzms", "vlat", "vlng"}) {
            e.put(k, b.get(k));
        }
        e.put("bljg", b.get("blStatus"));
        e.put("blrName", myName(me(q)));
        e.put("finishDate", today());
        e.put("wtStatus", "2");
        history(e, "委托办理", me(q));
        unreadFor(e, e.get("createUserId"));
        return msg("办理成功", null);
    }

    static Object returnEntrust(Req q) {
        JSONObject b = q.jsonObject();
        Map<String, Object> e = Db.byId(ENTRUST, b.get("wtId"));
        if (e == null) {
            return fail("委托不存在");
        }
        if (s(b.get("handDetail")).trim().isEmpty()) {
            return fail("请填写退回说明");
        }
        if (!"01".contains(s(e.get("wtStatus")))) {
            return fail("委托当前状态不能退回");
        }
        list(e, "returnList").add(Res.of("id", Db.nextId(), "wtId", e.get("id"), "clrName", myName(me(q)),
                "handName", "委托退回", "handDetail", b.get("handDetail"), "attachmentConent", b.get("attachmentConent"),
                "handAttachment", b.get("handAttachment"), "createTime", now()));
        e.put("wtStatus", "3");
        history(e, "委托退回", me(q));
        unreadFor(e, e.get("createUserId"));
        return msg("委托已退回", null);
    }

    static Object gradeEntrust(Req q) {
        JSONObject b = q.jsonObject();
        Map<String, Object> e = Db.byId(ENTRUST, b.get("id"));
        if (e == null) {
            return fail("委托不存在");
        }
        if (!"2".equals(s(e.get("wtStatus")))) {
            return fail("委托未办结，不能评价");
        }
        e.put("score", b.get("score"));
        e.put("scoreExplain", b.get("scoreExplain"));
        history(e, "委托评价", me(q));
        unreadFor(e, e.get("stfyCbrId"));
        return msg("评价成功", null);
    }

    /** Court tree: no id gives the top court, else the courts under it. */
    static Object courts(Req q) {
        String id = q.param("id", "");
        JSONArray a = new JSONArray();
        for (Map<String, Object> c : Db.table("cm_court")) {
            if (id.isEmpty() ? s(c.get("parent")).isEmpty() : Db.eq(c.get("parent"), id)) {
                a.add(Res.of("id", c.get("courtId"), "name", c.get("courtName"), "courtGrade", c.get("courtGrade")));
            }
        }
        return ok(a);
    }

    // ---- commissioned matters, old version ----

    /** queryType 1: matters entrusted to the user's court; 2: matters the user's court entrusted. */
    static Object entrustedList(Req q) {
        String court = myCourt(q);
        String ah = q.param("ah", "");
        boolean received = !"2".equals(q.param("queryType"));
        String me = myId(q);
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> m : Db.table("tc_entrusted")) {
            boolean mine = received ? Db.eq(m.get("beEntrustedFayuan"), court) : Db.eq(m.get("entrustedFayuan"), court);
            if (mine && (ah.isEmpty() || s(m.get("ah")).contains(ah) || s(m.get("undertrakerName")).contains(ah))) {
                JSONObject o = new JSONObject(true);
                o.putAll(m);
                o.put("isRead", Db.where("tc_entrusted_read", "fkId", m.get("id"), "userId", me).isEmpty() ? "0" : "1");
                l.add(o);
            }
        }
        return ok(page(l, q));
    }

    static Object entrustedDetail(Req q) {
        Map<String, Object> m = Db.byId("tc_entrusted", q.param("id"));
        if (m == null) {
            return fail("委托事项不存在");
        }
        if (Db.where("tc_entrusted_read", "fkId", m.get("id"), "userId", myId(q)).isEmpty()) {
            Db.insert("tc_entrusted_read", Res.of("fkId", m.get("id"), "userId", myId(q)));
        }
        JSONObject o = new JSONObject(true);
        o.putAll(m);
        o.put("affers", rows(Db.where("tc_entrusted_affer", "fkId", m.get("id"))));
        return ok(o);
    }

    static Object entrustedTransact(Req q) {
        Map<String, Object> m = Db.byId("tc_entrusted", q.param("fkId"));
        if (m == null) {
            return fail("委托事项不存在");
        }
        if (q.param("content", "").trim().isEmpty()) {
            return fail("请填写处理内容");
        }
        JSONObject a = new JSONObject(true);
        a.putAll(q.params());
        a.put("createDate", now());
        a.put("createTime", now());
        Db.insert("tc_entrusted_affer", a);
        m.put("type", "0");
        return msg("提交成功", null);
    }
}
