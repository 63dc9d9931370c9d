/*
 * Registers HTTP handlers for the cases area on the Router and answers each one from in-memory
 * tables reached through Db. Results are wrapped with Res.legacy, or sent as plain HTML for the
 * GET case page. A case belongs to an officer when the signed-in user's id, or the renyuanbiaoshi
 * parameter, matches its cbrbs or shijichengbanrenbiaoshi, or appears in its comma-separated
 * assist list. Court-scoped queries take the given court and every court under it in cm_court,
 * walked breadth-first by subtree. List answers are sliced by page using pageIndex and pageSize,
 * default 15. Steps marked done in cm_standard_done are written once per case and step by done.
 */
package stub.server.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stub.server.Db;
import stub.server.Req;
import stub.server.Res;
import stub.server.Router;
import stub.server.Routes;

/**
 * Stand-in backend, cases area: the officer's cases (cm_case), the court tree
 * (cm_court), parties and property (cm_party, cm_property), related cases (cm_related, cm_develop),
 * remarks (cm_remark), warnings and overdue cases (cm_warning, cm_overdue), to-do stages
 * (cm_stage), standard steps (cm_rule, cm_spec, cm_standard, cm_standard_done, cm_take_marks).
 * Seed in data/cases.json; officers are pubUser rows with pubUserType "9" (their ids are the
 * mc_user codes of data/messages.json). Answers use the legacy GetBaseBean shape.
 */
public class CaseRoutes implements Routes {

    private static final String CASES = "cm_case";

    @Override
    public void register(Router r) {
        r.post("/cm/api/getCaseList", CaseRoutes::caseList);
        r.post("/cm/api/getCaseNotypeList", q -> ok(new JSONArray(new ArrayList<Object>(Db.table("cm_case_type")))));
        r.post("/cm/area/getAreaCaseCount", q -> ok(String.valueOf(inCourt(q.param("court", unit(q))).size())));
        r.post("/cm/area/getJurisdictionCase", CaseRoutes::courts);
        r.post("/work/jurisdictioncase/getJurisdictionCaseList", CaseRoutes::jurisdictionList);
        r.post("/cm/beExcuter/getCaseDetail", q -> ok(detail(q.param("ajbs"))));
        r.post("/app/api/getCasesListNum", CaseRoutes::relatedCount);
        r.post("/app/api/getIntelligentPush", q -> ok(rows(Db.where("cm_rule", "jdbs", q.param("zxjd")))));
        r.post("/work/addcase/existsAnhao", q -> ok(Db.find(CASES, "ah", q.param("anhao")) != null ? "yes" : "no"));
        r.post("/work/addcase/addCase", CaseRoutes::addCase);
        r.post("/work/addcase/getChengbanren", CaseRoutes::officers);
        r.post("/cm/correlativeCase/getCaseslistBytype", CaseRoutes::relatedByType);
        r.post("/cm/correlativeCase/getCaseslistBydsr", CaseRoutes::relatedByParty);
        r.post("/cm/correlativeCase/getCasesDetail", CaseRoutes::relatedDetail);
        r.post("/cm/correlativeCase/getCasesDevelop", q -> ok(rows(Db.where("cm_develop", "ajbs", q.param("ajbs")))));
        r.post("/cm/beExcuter/getBeExcute", q -> ok(rows(Db.where("cm_party", "anjianbiaoshi", q.param("ajbs")))));
        r.post("/cm/beExcuter/getPropertyInfo", q -> ok(rows(Db.where("cm_property", "ajbs", q.param("ajbs")))));
        r.post("/cm/beExcuter/updateNstate", CaseRoutes::propertyState);
        r.post("/cm/beExcuter/updatePhoneNumber", CaseRoutes::partyPhones);
        r.post("/work/remark/getCaseRewarkList", CaseRoutes::remarks);
        r.post("/work/remark/addCaseRewark", CaseRoutes::addRemark);
        r.post("/cm/assistUser/findExecutiveUsersByCompany", CaseRoutes::executors);
        r.post("/cm/processUser/addActualUndertaker", CaseRoutes::assist);
        r.post("/work/caseWaring/getStageWaring", q -> ok(rows(Db.where("cm_warning", "kind", "stage", "unit_code", q.param("unit_code")))));
        r.post("/app/api/getEarlyCaselist", q -> ok(rows(Db.where("cm_warning", "kind", "measure", "unit_code", q.param("unit_code")))));
        r.post("/work/overdueCase/getCourtList", CaseRoutes::overdueCourts);
        r.post("/app/api/getExtendedCaselist", CaseRoutes::extended);
        r.post("/app/api/getExtendedCaselistByunit", CaseRoutes::extended);
        r.post("/work/todotask/getTodoTaskNum", CaseRoutes::todoNum);
        r.post("/work/todotask/getTodoCaseList", CaseRoutes::caseList);
        r.post("/cm/executiveSpervision/getCasesList", CaseRoutes::relatedByType);
        r.post("/standard/api/getStandardTakeData", CaseRoutes::standard);
        r.post("/standard/api/updataNode", CaseRoutes::nodeDone);
        r.post("/standard/takeMarks/getTakeMarks", CaseRoutes::takeMarks);
        r.post("/file/api/takeMarksAdd", q -> {
            Map<String, Object> m = Db.insert("cm_take_marks", q.params());
            m.put("pk", q.param("pk", "0").equals("0") ? m.get("id") : q.param("pk"));
            done(q.param("ajbs"), q.param("specitemmid"));
            return ok(m.get("id"));
        });
        r.post("/app/api/getSpecificationById", q -> ok(rows(Db.where("cm_spec", "fid", q.param("id")))));
        r.post("/cm/intellPush_discard/getIntellPullSteps", q -> ok(rows(Db.where("cm_rule", "jdbs", q.param("zxjd")))));
        r.post("/cm/intellPush_discard/getIntellPullStepsItemContent", q -> ok(rows(Db.where("cm_spec", "fid", q.param("id")))));
        r.post("/cm/intellPush_discard/updataStepStates", CaseRoutes::nodeDone);
        r.get("/case/caseDetail", CaseRoutes::casePage);
    }

    // ---- helpers ----

    static JSONObject ok(Object data) {
        return Res.legacy(false, "操作成功", data);
    }

    static JSONObject fail(String msg) {
        return Res.legacy(true, msg, null);
    }

    static JSONArray rows(List<Map<String, Object>> l) {
        return new JSONArray(new ArrayList<Object>(l));
    }

    static String s(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    /** The signed-in officer's id, else the given parameter. */
    static String officer(Req q, String param) {
        Map<String, Object> u = q.user();
        return u != null ? s(u.get("id")) : q.param(param);
    }

    static String unit(Req q) {
        Map<String, Object> u = q.user();
        return u != null && u.get("unit_code") != null ? s(u.get("unit_code")) : q.param("unit_code", "");
    }

    /** Page answer {pageIndex, pageNo, pageSize, count, last, list} as the list beans read it. */
    static JSONObject page(List<?> all, Req q) {
        int size = Math.max(1, q.intParam("pageSize", 15));
        int index = Math.max(1, q.intParam("pageIndex", 1));
        int from = Math.min(all.size(), (index - 1) * size);
        JSONObject o = new JSONObject(true);
        o.put("pageIndex", index);
        o.put("pageNo", index);
        o.put("pageSize", size);
        o.put("count", all.size());
        o.put("last", Math.max(1, (all.size() + size - 1) / size));
        o.put("list", new JSONArray(new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + size)))));
        return o;
    }

    /** A case row as the list beans read it: party names as lists too. */
    static JSONObject listItem(Map<String, Object> c) {
        JSONObject o = new JSONObject(true);
        o.putAll(c);
        o.put("bzxrs", names(c.get("bzxr")));
        o.put("sqrs", names(c.get("sqr")));
        o.put("bcbr", c.get("cbr"));
        return o;
    }

    static JSONArray names(Object s) {
        JSONArray a = new JSONArray();
        for (String n : s(s).split("[,，]")) {
            if (!n.trim().isEmpty()) {
                a.add(n.trim());
            }
        }
        return a;
    }

    static String esc(Object o) {
        return s(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static boolean has(Object field, String kw) {
        return kw == null || kw.isEmpty() || s(field).contains(kw);
    }

    static boolean matches(Map<String, Object> c, Req q) {
        String kw = q.param("keyWorld");
        boolean text = kw == null || kw.isEmpty() || has(c.get("ah"), kw) || has(c.get("bzxr"), kw) || has(c.get("sqr"), kw);
        return text && (q.param("caseNoCode", "").isEmpty() || Db.eq(c.get("caseNoCode"), q.param("caseNoCode")))
                && (q.param("jdbh", "").isEmpty() || Db.eq(c.get("jdbs"), q.param("jdbh")));
    }

    static boolean mine(Map<String, Object> c, String who) {
        return who != null && (Db.eq(c.get("cbrbs"), who) || Db.eq(c.get("shijichengbanrenbiaoshi"), who)
                || s(c.get("assist")).matches("(^|.*,)" + java.util.regex.Pattern.quote(who) + "(,.*|$)"));
    }

    /** The courts at or under code. */
    static List<String> subtree(String code) {
        List<String> out = new ArrayList<>();
        out.add(code);
        for (int i = 0; i < out.size(); i++) {
            for (Map<String, Object> c : Db.where("cm_court", "parent", out.get(i))) {
                out.add(s(c.get("courtId")));
            }
        }
        return out;
    }

    static List<Map<String, Object>> inCourt(String code) {
        List<String> courts = subtree(code);
        return Db.filter(CASES, c -> courts.contains(s(c.get("court"))));
    }

    static JSONObject detail(String ajbs) {
        Map<String, Object> c = Db.find(CASES, "ajbs", ajbs);
        if (c == null) {
            return null;
        }
        JSONObject o = new JSONObject(true);
        o.putAll(c);
        return o;
    }

    // ---- cases and the court tree ----

    static Object caseList(Req q) {
        String who = officer(q, "renyuanbiaoshi");
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> c : Db.filter(CASES, c -> mine(c, who) && matches(c, q))) {
            l.add(listItem(c));
        }
        return ok(page(l, q));
    }

    static Object courts(Req q) {
        JSONArray a = new JSONArray();
        for (Map<String, Object> c : Db.where("cm_court", "parent", q.param("court", unit(q)))) {
            JSONObject o = new JSONObject(true);
            o.putAll(c);
            o.put("count", String.valueOf(inCourt(s(c.get("courtId"))).size()));
            a.add(o);
        }
        return ok(a);
    }

    static Object jurisdictionList(Req q) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> c : inCourt(q.param("court", unit(q)))) {
            if (matches(c, q)) {
                l.add(listItem(c));
            }
        }
        return ok(page(l, q));
    }

    static Object addCase(Req q) {
        JSONObject b = q.jsonObject();
        String ah = b.getString("ah");
        if (ah == null || ah.isEmpty()) {
            return fail("案号不能为空");
        }
        if (Db.find(CASES, "ah", ah) != null) {
            return fail("案号已经存在,请换一个案号");
        }
        Map<String, Object> cbr = Db.byId("pubUser", b.getString("cbr"));
        Map<String, Object> sj = Db.byId("pubUser", b.getString("sjcbr"));
        Map<String, Object> me = q.user() != null ? q.user() : sj;
        String ajbs = "M" + Db.nextId();
        JSONObject c = Res.of("ajbs", ajbs, "id", ajbs, "ah", ah, "caseNoCode", ah.contains("执恢") ? "zhihui" : ah.contains("执保") ? "zhibao" : "zhi",
                "cbrbs", b.getString("cbr"), "cbr", cbr == null ? "" : cbr.get("mingcheng"),
                "shijichengbanrenbiaoshi", b.getString("sjcbr"), "shijichengbanren", sj == null ? "" : sj.get("mingcheng"),
                "court", me == null ? "" : me.get("unit_code"), "fymc", me == null ? "" : me.get("unit"), "sqr", "", "bzxr", "",
                "jdbs", "J01", "jdmc", "立案", "zxjd", "立案", "ajlx", "首次执行", "larq", Db.now().substring(0, 10), "sfja", "1",
                "isMessage", 0, "isClue", 0, "isCcck", 0, "isSingle", 0, "isReward", 0, "assist", "", "manual", "1");
        Db.insert(CASES, c);
        JSONObject d = Res.of("id", ajbs, "ah", ah, "cbr", c.get("cbrbs"), "cbrmc", c.get("cbr"), "cbfy", c.get("court"),
                "cbfymc", c.get("fymc"), "larq", c.get("larq"), "createDate", Db.now());
        return Res.legacy(false, "添加成功", d);
    }

    static Object officers(Req q) {
        String u = unit(q);
        JSONArray a = new JSONArray();
        for (Map<String, Object> p : Db.where("pubUser", "pubUserType", "9", "unit_code", u)) {
            a.add(Res.of("id", p.get("id"), "name", p.get("mingcheng"), "loginName", p.get("yonghuming"), "loginFlag", "1",
                    "roleNames", "执行法官", "online", true, "admin", false));
        }
        return ok(a);
    }

    // ---- related cases ----

    static final String[] TYPES = {"zhongben", "zaizhi", "pochan", "zaishu", "swsz"};

    static JSONObject ajxx(Map<String, Object> rc) {
        JSONObject o = new JSONObject(true);
        o.putAll(rc);
        Map<String, Object> p = Db.byId("cm_party", rc.get("partyId"));
        if (p != null) {
            o.put("dangshiren", p);
            o.put("dsrList", new JSONArray(new ArrayList<Object>(Db.where("cm_party", "anjianbiaoshi", rc.get("rootAjbs")))));
        }
        return o;
    }

    static Object relatedCount(Req q) {
        List<Map<String, Object>> l = Db.where("cm_related", "rootAjbs", q.param("ajbs"));
        JSONObject o = Res.of("total", l.size());
        String[] keys = {"zhongben", "zaizhi", "pochan", "zaisu", "shizongsiwang"};
        for (int i = 0; i < TYPES.length; i++) {
            final String t = TYPES[i];
            o.put(keys[i], l.stream().filter(r -> Db.eq(r.get("type"), t)).count());
        }
        return ok(o);
    }

    /** Parties of the case that have related cases of this type, each with its first such case. */
    static Object relatedByType(Req q) {
        JSONArray a = new JSONArray();
        for (Map<String, Object> p : Db.where("cm_party", "anjianbiaoshi", q.param("ajbs"))) {
            List<Map<String, Object>> l = Db.where("cm_related", "rootAjbs", q.param("ajbs"), "partyId", p.get("id"), "type", q.param("type"));
            if (l.isEmpty()) {
                continue;
            }
            JSONObject o = new JSONObject(true);
            o.putAll(p);
            o.put("ajxxNum", l.size());
            o.put("ajxx", ajxx(l.get(0)));
            a.add(o);
        }
        return ok(a);
    }

    static Object relatedByParty(Req q) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> rc : Db.where("cm_related", "partyId", q.param("id"), "type", q.param("type"), "rootAjbs", q.param("ajxx.ajbs"))) {
            JSONObject o = ajxx(rc);
            o.put("count", 1);
            l.add(o);
        }
        return ok(page(l, q));
    }

    static Object relatedDetail(Req q) {
        Map<String, Object> rc = Db.find("cm_related", "ajbs", q.param("ajbs"));
        return rc == null ? fail("未查询到案件") : ok(ajxx(rc));
    }

    // ---- parties and property ----

    static Object propertyState(Req q) {
        List<Map<String, Object>> l = Db.where("cm_property", "ajbs", q.param("ajbs"), "xuhao", q.param("xuhao"));
        if (l.isEmpty()) {
            return fail("未找到该财产线索");
        }
        l.get(0).put("nstate", "1");
        return ok(null);
    }

    static Object partyPhones(Req q) {
        List<Map<String, Object>> l = Db.where("cm_party", "anjianbiaoshi", q.param("ajbs"), "xuhaoZhixingzhutixinxi", q.param("xuhaoZhixingzhutixinxi"));
        if (l.isEmpty()) {
            return fail("未找到当事人");
        }
        String phones = q.param("shoujihaoma", "");
        for (String p : phones.split(",")) {
            if (!p.trim().isEmpty() && !p.trim().matches("[0-9+\\-]{5,20}")) {
                return fail("电话号码格式不正确");
            }
        }
        l.get(0).put("shoujihaoma", phones);
        return ok(null);
    }

    // ---- remarks ----

    static Object remarks(Req q) {
        List<Map<String, Object>> l = Db.where("cm_remark", "ajbs", q.param("ajbs"));
        List<Map<String, Object>> newest = new ArrayList<>(l);
        java.util.Collections.reverse(newest);
        return ok(page(newest, q));
    }

    static Object addRemark(Req q) {
        if (q.param("ajbs", "").isEmpty() || q.param("caseComment", "").trim().isEmpty() && q.param("vpath", "").isEmpty()) {   // text or pictures, as the screen asks
            return fail("备注内容不能为空");
        }
        Map<String, Object> u = q.user();
        Map<String, Object> row = Db.insert("cm_remark", Res.of("ajbs", q.param("ajbs"), "caseComment", q.param("caseComment"),
                "vpath", q.param("vpath", ""), "judge", u == null ? "" : u.get("mingcheng"), "ts", Db.now()));
        return ok(row.get("id"));
    }

    // ---- assisting executors ----

    static Object executors(Req q) {
        String u = unit(q);
        JSONArray a = new JSONArray();
        Map<String, Object> me = q.user();
        for (Map<String, Object> p : Db.where("pubUser", "pubUserType", "9", "unit_code", u)) {
            if (me != null && Db.eq(me.get("id"), p.get("id"))) {
                continue;
            }
            a.add(Res.of("id", p.get("id"), "name", p.get("mingcheng")));
        }
        return ok(a);
    }

    static Object assist(Req q) {
        Map<String, Object> c = Db.find(CASES, "ajbs", q.param("ajbs"));
        if (c == null) {
            return fail("案件不存在");
        }
        c.put("assist", q.param("actualUserId", ""));
        return ok(null);
    }

    // ---- overdue and to-do ----

    static Object overdueCourts(Req q) {
        List<String> courts = subtree(unit(q).isEmpty() ? "100" : unit(q));
        java.util.LinkedHashMap<String, JSONObject> by = new java.util.LinkedHashMap<>();
        for (Map<String, Object> o : Db.filter("cm_overdue", r -> courts.contains(s(r.get("companyId"))))) {
            JSONObject b = by.computeIfAbsent(s(o.get("companyId")), k -> Res.of("companyId", k, "companyName", o.get("companyName"),
                    "warningCount", 0, "qacq", 0, "jdcq", 0));
            b.put("warningCount", b.getIntValue("warningCount") + 1);
            String k = "0".equals(s(o.get("extendType"))) ? "qacq" : "jdcq";   // extendType 0 whole case, 1 a stage
            b.put(k, b.getIntValue(k) + 1);
        }
        return ok(new JSONArray(new ArrayList<Object>(by.values())));
    }

    static Object extended(Req q) {
        String company = q.param("companyCode", "");
        String type = q.param("extendType", "");
        List<String> courts = subtree(unit(q).isEmpty() ? "100" : unit(q));
        Predicate<Map<String, Object>> p = r -> courts.contains(s(r.get("companyId")))
                && (company.isEmpty() || Db.eq(r.get("companyId"), company))
                && (type.isEmpty() || Db.eq(r.get("extendType"), type));
        return ok(page(Db.filter("cm_overdue", p), q));
    }

    static Object todoNum(Req q) {
        String who = officer(q, "renyuanbiaoshi");
        JSONArray a = new JSONArray();
        for (Map<String, Object> st : Db.table("cm_stage")) {
            long n = Db.filter(CASES, c -> mine(c, who) && Db.eq(c.get("jdbs"), st.get("jdbh"))).size();
            JSONObject o = new JSONObject(true);
            o.putAll(st);
            o.put("count", String.valueOf(n));
            a.add(o);
        }
        return ok(a);
    }

    // ---- standard steps ----

    static void done(String ajbs, String id) {
        if (ajbs != null && id != null && Db.where("cm_standard_done", "ajbs", ajbs, "specitemid", id).isEmpty()) {
            Db.insert("cm_standard_done", Res.of("ajbs", ajbs, "specitemid", id));
        }
    }

    static Object standard(Req q) {
        Map<String, Object> st = Db.table("cm_standard").get(0);
        List<Map<String, Object>> d = Db.where("cm_standard_done", "ajbs", q.param("ajbs"));
        JSONArray a = new JSONArray();
        if (d.isEmpty()) {
            a.add(Res.of("xml", st.get("xml"), "completed", "", "suoyouren", st.get("suoyouren"), "chafengwu", st.get("chafengwu")));
        }
        for (int i = 0; i < d.size(); i++) {
            JSONObject o = Res.of("completed", "1", "specitemid", d.get(i).get("specitemid"));
            if (i == 0) {
                o.put("xml", st.get("xml"));
                o.put("suoyouren", st.get("suoyouren"));
                o.put("chafengwu", st.get("chafengwu"));
            }
            a.add(o);
        }
        return ok(a);
    }

    /** The step's marks as one record (StandardMarkBean): its key and each stored file. */
    static Object takeMarks(Req q) {
        List<Map<String, Object>> l = Db.where("cm_take_marks", "ajbs", q.param("ajbs"), "specitemmid", q.param("specitemmid"));
        JSONArray body = new JSONArray();
        for (Map<String, Object> m : l) {
            for (String f : s(m.get("files")).split(",")) {
                if (!f.isEmpty()) {
                    body.add(Res.of("vpath", f, "ah", m.get("ah"), "ajbs", m.get("ajbs"), "vposition", m.get("vposition"), "tcreatetime", m.get("createTime")));
                }
            }
        }
        return ok(Res.of("pkforensicrecord", l.isEmpty() ? "0" : l.get(0).get("pk"), "forensicRecordBody", body));
    }

    static Object nodeDone(Req q) {
        if (Db.find(CASES, "ajbs", q.param("ajbs")) == null) {
            return fail("案件不存在");
        }
        done(q.param("ajbs"), q.param("specitemid", q.param("id")));
        return ok(null);
    }

    /** The case page CaseWebActivity opens (web_host /case/caseDetail?ajbs=). */
    static Object casePage(Req q) {
        JSONObject c = detail(q.param("ajbs"));
        String body = c == null ? "<p>未查询到案件</p>" : "<h3>" + esc(c.get("ah")) + "</h3><p>申请执行人：" + esc(c.get("sqr"))
                + "</p><p>被执行人：" + esc(c.get("bzxr")) + "</p><p>承办人：" + esc(c.get("cbr")) + "</p><p>执行阶段："
                + esc(c.get("jdmc")) + "</p>";
        return stub.server.Reply.status(200, "<html><meta charset=\"utf-8\"><body>" + body + "</body></html>")
                .type("text/html; charset=utf-8");
    }
}
