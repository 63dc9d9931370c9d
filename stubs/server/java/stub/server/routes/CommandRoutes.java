/*
 * Registers HTTP handlers for the command area on the Router and keeps their state in Db tables.
 * Before it registers them, it writes a short placeholder file for each cmd_line row whose stored
 * videopath file is missing. Police-assist submissions move the baseInfo fields up to the top
 * level and take type 0 to 3 from the route. Each submission also creates a cmd_approve row, and
 * the approve routes then copy their state onto the linked request. Grid-assist feedback is
 * grouped by batchNumber: a review sets reviewTime on the feedback and state 3 on the assist, and
 * closing sets state 4. line inserts a cmd_line row whose meeting id and password are derived from
 * the table's current size. page and byIndex reverse rows before slicing, so rows inserted last
 * come first.
 */
package stub.server.routes;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.Db;
import stub.server.Req;
import stub.server.Res;
import stub.server.Router;
import stub.server.Routes;

/**
 * Stand-in backend, command area: consultations (cmd_meeting), video link-ups and
 * their meeting ids (cmd_line), incidents / on-site command (cmd_incident, judges' positions
 * cmd_position, accepted invitations cmd_accept, leaves cmd_leave), police-assist requests and
 * approvals (cmd_police_assist, cmd_approve; the police's answers cmd_police_feedback and, per kind,
 * cmd_police_identity/_zhusu/_car/_churujing/_shangwang/_xingzong/_juliu; documents app_wenshu), grid assists
 * (cmd_grid_assist, the grid workers' feedback cmd_feedback, reviewed and rated by the judge),
 * bounties (cmd_bounty), leave traces (cmd_trace) and the approver list (cmd_approver). Seed in
 * data/command.json. Answers use the legacy GetBaseBean shape (iserror/message/data); pages are
 * {pageIndex, pageSize, count, last, list}. The video meeting itself (会议享) is not served: a line
 * answers with a meeting id and password only.
 */
public class CommandRoutes implements Routes {

    private static final String BE = "/cm/beExcuter/";
    private static final String LINE = "/command/line/";
    private static final String MY = "/command/myassist/";

    @Override
    public void register(Router r) {
        // the seeded history's recordings, in the OBS store the player reads (HTTPIMAGEURL + videopath)
        for (Map<String, Object> l : Db.table("cmd_line")) {
            File f = EnforcementRoutes.stored(String.valueOf(l.get("videopath")));
            try {
                if (l.get("videopath") != null && !f.isFile() && (f.getParentFile().mkdirs() || f.getParentFile().isDirectory())) {
                    Files.write(f.toPath(), "\0\0\0\u0018ftypmp42 recorded line".getBytes());
                }
            } catch (IOException e) {
                System.err.println("[stub-server] cannot seed " + f + ": " + e);
            }
        }
        // consultations
        r.post("/app/api/consultationAppointment", q -> {
            JSONObject m = body(q);
            m.put("pkAppointment", Db.nextId());
            m.put("creator", me(q));
            m.put("creatorname", myName(q));
            String start = q.param("starttime", "");
            m.put("starttime", start.length() == 16 ? start + ":00" : start);     // the app sends minutes only
            m.put("endtime", plusHours(m.getString("starttime"), q.intParam("shichang", 1)));
            List<String> names = new ArrayList<>();          // invitees are sent as user ids, listed by name
            for (String id : split(q.param("invitedusers"))) {
                Map<String, Object> u = Db.find("mc_user", "code", id);
                names.add(u == null ? id : String.valueOf(u.get("name")));
                // each invitee's system message names the meeting; its detail is read from cmd_meeting
                Db.insert("mc_sysmsg", Res.of("emnId", Db.nextId(), "fKey", m.get("pkAppointment"), "msgType", 1,
                        "emnContent", m.get("conferencename"), "emnTime", Db.now(), "receiveUserId", id, "emnReceiveStatus", "0"));
            }
            m.put("inviteduserList", names);
            m.put("state", "0");
            Db.insert("cmd_meeting", m);
            return ok("预约成功", null);
        });
        r.post("/app/api/getMyconsultationAppointment", q -> {
            String st = q.param("state", ""), now = Db.now(), me = me(q);      // waiting: not yet ended; finish: ended
            List<Map<String, Object>> l = Db.filter("cmd_meeting", m -> !"1".equals(m.get("state")) && inMeeting(m, me)
                    && ("waiting".equals(st) ? now.compareTo(String.valueOf(m.get("endtime"))) < 0
                    : !"finish".equals(st) || now.compareTo(String.valueOf(m.get("endtime"))) >= 0));
            return ok(null, page(l, q));
        });
        r.post("/app/api/cancelConsultationAppointment", q -> {
            Map<String, Object> m = Db.find("cmd_meeting", "pkAppointment", q.param("pk_appointment"));
            if (m == null) {
                return Res.legacy(true, "会议不存在", null);
            }
            m.put("state", "1");
            return ok("取消成功", null);
        });
        // busy (true) when one of the invitees (userName: login names, after a court code for other courts) is on a
        // line not yet ended or in a consultation running now
        r.post("/app/api/getUserDisplay", q -> {
            String now = Db.now();
            for (String n : split(q.param("userName"))) {
                for (Map<String, Object> u : Db.filter("mc_user", u -> MessageRoutes.loginName(u) != null && n.endsWith(MessageRoutes.loginName(u)))) {
                    String c = String.valueOf(u.get("code"));
                    if (!Db.filter("cmd_line", l -> Db.eq(l.get("nstate"), "0") && (Db.eq(l.get("creator"), c) || split(String.valueOf(l.get("cuserid"))).contains(c))).isEmpty()
                            || !Db.filter("cmd_meeting", m -> !"1".equals(m.get("state")) && inMeeting(m, c) && now.compareTo(String.valueOf(m.get("starttime"))) >= 0
                            && now.compareTo(String.valueOf(m.get("endtime"))) < 0).isEmpty()) {
                        return Res.legacy(false, u.get("name") + "正在会议中", true);
                    }
                }
            }
            return ok(null, false);
        });
        r.post("/app/api/jishihuishang", q -> line(q, "jishihuishang", q.param("title")));
        r.post(LINE + "consultationListIdPsw", q -> line(q, "consultation", q.param("pk_appointment")));
        // approver check
        r.post("/command/api/isShenpiren", q -> ok(null, Db.find("cmd_approver", "userId", me(q)) != null));
        // police assistance. A request is stored flat (its baseInfo fields at the top, type 0-3 as
        // PoliceAssistActivity reads it) and gets an approval record; the police's answer is cmd_police_feedback.
        r.post(BE + "getPoliceAssist", q -> {
            JSONObject b = body(q);
            String ajbs = b.getString("anjianbiaoshi") != null ? b.getString("anjianbiaoshi") : b.getString("ajbs");
            return ok(null, rows(Db.where("cmd_police_assist", "anjianbiaoshi", ajbs)));
        });
        for (String[] t : new String[][]{{"searchBeexcuterInfo", "1"}, {"saveChujing", "2"}, {"saveSearchCar", "3"}, {"judicialDetention", "4"}}) {
            r.post(BE + t[0], q -> {
                JSONObject b = body(q);
                JSONObject row = new JSONObject(true);
                row.putAll(b);
                if (b.get("baseInfo") instanceof Map) {
                    row.remove("baseInfo");
                    row.putAll(b.getJSONObject("baseInfo"));
                }
                if (row.getString("anjianbiaoshi") == null || row.getString("shenfenzhenghaoma") == null) {
                    return Res.legacy(true, "案件或被执行人信息不全", null);
                }
                Map<String, Object> u = q.user();
                row.put("type", String.valueOf(Integer.parseInt(t[1]) - 1));
                row.put("state", "0");
                row.put("chengbanren", myName(q));
                row.put("chengbanrenbianma", me(q));
                row.put("chengbanfayuan", u == null ? null : u.get("courtName"));
                row.put("createDate", Db.now());
                row.put("diyishenpiren", approver(0));
                row.put("diershenpiren", approver(1));
                Map<String, Object> saved = Db.insert("cmd_police_assist", row);
                // its documents are kept as app_wenshu (fetched by id through /app/api/getWenshu); the request lists them without content
                for (Object w : saved.get("wenShuList") instanceof List ? (List<?>) saved.get("wenShuList") : Collections.emptyList()) {
                    if (w instanceof JSONObject) {
                        JSONObject doc = (JSONObject) w;
                        doc.put("id", Db.insert("app_wenshu", doc.fluentPut("baseInfoId", saved.get("id"))).get("id"));
                        doc.remove("neirong");
                    }
                }
                Db.insert("cmd_approve", Res.of("pkAssist", saved.get("id"), "type", row.get("type"), "state", 0,
                        "anjianbiaoshi", row.get("anjianbiaoshi"), "anhao", row.get("anhao"), "beizhixingren", row.get("beizhixingren"),
                        "shenfenzhenghaoma", row.get("shenfenzhenghaoma"), "chengbanfayuan", row.get("chengbanfayuan"),
                        "chengbanren", myName(q), "chengbanrenbianma", me(q), "requesttime", row.get("requesttime"),
                        "diyishenpiren", approver(0), "diershenpiren", approver(1)));
                return ok("提交成功", null);
            });
        }
        for (String d : new String[]{"getBeexcuterInfoDetail", "getImmigrationInfoDetail"}) {
            r.post(BE + d, q -> {
                Map<String, Object> a = Db.byId("cmd_police_assist", q.param("baseinfoid", q.param("id")));
                if (a == null) {
                    return Res.legacy(true, "协助记录不存在", null);
                }
                JSONObject x = new JSONObject();
                for (String k : new String[]{"shenfenxinxi", "zhusuxinxi", "churujingxinxi", "cheliangdengjixinxi", "shoujidingweixinxi", "shangwangxinxi"}) {
                    x.put(k, a.get(k) == null ? null : Integer.valueOf(String.valueOf(a.get(k))));
                }
                x.put("baseinfoid", a.get("id"));
                return ok(null, Res.of("baseInfoBean", a, "xinXiChaXunBean", x,
                        "fanKuiBean", Db.find("cmd_police_feedback", "baseInfoId", a.get("id"))));
            });
        }
        // the police's answer to a vehicle search (cmd_police_car) or a detention (cmd_police_juliu), by baseInfoId
        for (String[] d : new String[][]{{"getSearchCarInfoDetail", "cheLiangBean", "cmd_police_car"},
                {"getJudicialDetentionInfoDetail", "juLiuBean", "cmd_police_juliu"}}) {
            r.post(BE + d[0], q -> {
                Map<String, Object> a = Db.byId("cmd_police_assist", q.param("id"));
                return a == null ? Res.legacy(true, "协助记录不存在", null) : ok(null, Res.of("baseInfoBean", a,
                        "fanKuiBean", Db.find("cmd_police_feedback", "baseInfoId", a.get("id")), d[1], Db.find(d[2], "baseInfoId", a.get("id"))));
            });
        }
        // the police's answer to an identity search, one screen per kind, by the feedback's id (fankuiid): rows of
        // the kind's table that belong to its request (baseInfoId) or to the feedback itself (fankuiid)
        for (String[] d : new String[][]{{"getShenfenXinxi", "fankuiShenFenXinXiBean", "cmd_police_identity"},
                {"getZhusuXinxi", "fanKuiZhuSuBean", "cmd_police_zhusu"}, {"getCarXinxi", "fanKuiCheLiangBean", "cmd_police_car"},
                {"getChuruJingXinxi", "fankunChuRuJingBean", "cmd_police_churujing"},
                {"getShangwangXinxi", "fanKuiShangWangBean", "cmd_police_shangwang"}, {"getXingZongXinxi", "fanKuiXingZongBean", "cmd_police_xingzong"}}) {
            r.post(BE + d[0], q -> {
                Map<String, Object> f = Db.byId("cmd_police_feedback", q.param("fankuiid"));
                if (f == null) {
                    return Res.legacy(true, "反馈不存在", null);
                }
                List<Map<String, Object>> l = Db.filter(d[2], x -> Db.eq(x.get("baseInfoId"), f.get("baseInfoId")) || Db.eq(x.get("fankuiid"), f.get("id")));
                JSONObject data = new JSONObject(true);
                if ("getXingZongXinxi".equals(d[0])) {      // read as the request's details (GetBeExcuterInfoDetailsBean)
                    data.put("baseInfoBean", Db.byId("cmd_police_assist", f.get("baseInfoId")));
                    data.put("fanKuiBean", f);
                }
                data.put(d[1], "getShenfenXinxi".equals(d[0]) ? (l.isEmpty() ? null : l.get(0)) : rows(l));
                return ok(null, data);
            });
        }
        r.post(BE + "policeAssistIsRead", q -> {
            Db.update("cmd_police_assist", q.param("noticeid"), Res.of("isRead", "1"));
            return ok(null, null);
        });
        // approvals, those in the state asked (NeedApproveBean.state; all when none is sent)
        r.post(BE + "chaXunFanKuiAnJianShu", q -> ok(null, rows(Db.where("cmd_approve", "state", body(q).get("state")))));
        r.post(BE + "getApprove", q -> ok(null, Db.byId("cmd_approve", q.param("id"))));
        for (String[] t : new String[][]{{"approveAccept", "2"}, {"approveCommit", "3"}, {"approveDeny", "1"}}) {
            r.post(BE + t[0], q -> {
                Map<String, Object> a = Db.update("cmd_approve", q.param("id"), Res.of("state", Integer.parseInt(t[1]), "opinion", q.param("opinion")));
                if (a != null && a.get("pkAssist") != null) {
                    Db.update("cmd_police_assist", a.get("pkAssist"), Res.of("state", t[1]));
                }
                return a == null ? Res.legacy(true, "审批记录不存在", null) : ok("操作成功", null);
            });
        }
        // grid assistance
        r.post(BE + "getAssistType", q -> ok(null, rows(Db.table("cmd_assist_type"))));
        r.post(BE + "addAssistInfo", q -> addGridAssist(q, "0"));
        r.post(BE + "addgridassistinfo", q -> addGridAssist(q, "1"));
        // the grid areas (cmd_grid_org) SeachSCGriderActivity offers: a court's own area (fydm) with the areas above it,
        // province first; then the areas under one (id)
        r.post(BE + "getgridarealist", q -> {
            List<Map<String, Object>> chain = new ArrayList<>();
            for (Map<String, Object> o = Db.find("cmd_grid_org", "fydm", q.param("fydm")); o != null && chain.size() < 8;
                    o = Db.byId("cmd_grid_org", o.get("parentid"))) {
                chain.add(0, o);
            }
            return ok(null, Res.of("organizations", rows(chain)));
        });
        r.post(BE + "getorganizationlist", q -> ok(null, rows(Db.filter("cmd_grid_org", o -> Db.eq(o.get("parentid"), q.param("id"))))));
        // SeachGriderActivity's spinners (GridAreaBean: areaid, name, code = fydm, grade = level from 1):
        // the user's area chain by fydm, province first; an area's children, its level (currentArea) and its parent
        r.post(BE + "currentUserArea", q -> {
            Map<String, Object> o = Db.find("cmd_grid_org", "fydm", q.param("fydm"));
            JSONArray out = new JSONArray();
            for (Map<String, Object> a : o == null ? new ArrayList<Map<String, Object>>() : chain(o)) {
                out.add(area(a));
            }
            return ok(null, out);
        });
        r.post(BE + "currentAreaList", q -> {
            Map<String, Object> o = Db.byId("cmd_grid_org", q.param("areaId"));
            if (o == null) {
                return Res.legacy(true, "区域不存在", null);
            }
            JSONArray kids = new JSONArray(), level = new JSONArray();
            Db.filter("cmd_grid_org", a -> Db.eq(a.get("parentid"), o.get("id"))).forEach(a -> kids.add(area(a)));
            Db.filter("cmd_grid_org", a -> Db.eq(a.get("parentid"), o.get("parentid"))).forEach(a -> level.add(area(a)));
            Map<String, Object> parent = Db.byId("cmd_grid_org", o.get("parentid"));
            return ok(null, Res.of("chrildList", kids, "currentArea", level, "parentArea", parent == null ? null : area(parent)));
        });
        // grid workers (rest_grider) by name, address or grid (keyWord) and by area: a worker belongs to the street
        // (suoshujiedao) of that name in cmd_grid_org and to the areas above it; PageSearchGrider, paged by index
        r.post(BE + "getGridUsers", q -> {
            String kw = q.param("keyWord", "");
            String in = q.param("town", q.param("county", q.param("city", "")));
            List<Map<String, Object>> l = Db.filter("rest_grider", g -> (kw.isEmpty() || (g.get("name") + "|" + g.get("address")
                    + "|" + g.get("gridName")).contains(kw)) && (in.isEmpty() || chain(Db.find("cmd_grid_org", "orgname",
                    g.get("suoshujiedao"))).stream().anyMatch(a -> Db.eq(a.get("id"), in))));
            int index = Math.max(1, q.intParam("index", 1)), size = Math.max(1, q.intParam("pageSize", 30));
            int from = Math.min(l.size(), (index - 1) * size);
            return ok(null, Res.of("pageIndex", index, "pageNo", index, "pageSize", size, "count", l.size(),
                    "last", Math.max(1, (l.size() + size - 1) / size), "list", rows(l.subList(from, Math.min(l.size(), from + size)))));
        });
        r.post(BE + "getassistInfoByajbs", q -> ok(null, rows(Db.filter("cmd_grid_assist",
                g -> Db.eq(g.get("anjianbiaoshi"), q.param("ajbs")) || Db.eq(g.get("ajbs"), q.param("ajbs"))))));
        // my assists: the signed-in officer's own (grid: chengbanren, police: chengbanrenbianma); grid rows with
        // their types' names (cmd_assist_type), which AllGridAssistAdapter shows
        r.post(MY + "getAllGridAssist", q -> {
            JSONObject p = page(Db.filter("cmd_grid_assist", g -> Db.eq(g.get("chengbanren"), me(q))
                    && (q.param("state", "").isEmpty() || Db.eq(g.get("state"), q.param("state")))), q);
            for (Object o : p.getJSONArray("list")) {
                List<String> names = new ArrayList<>();
                for (String code : split(((JSONObject) o).getString("type"))) {
                    Map<String, Object> t = Db.find("cmd_assist_type", "value", code);
                    names.add(t == null ? code : String.valueOf(t.get("label")));
                }
                ((JSONObject) o).put("type", String.join(",", names));
            }
            return ok(null, p);
        });
        r.post(MY + "getListDataNumbyuserid", q -> {
            JSONArray out = new JSONArray();
            for (int s : new int[]{0, 1, 3, 4}) {
                int n = Db.filter("cmd_grid_assist", g -> Db.eq(g.get("state"), s) && Db.eq(g.get("chengbanren"), me(q))).size();
                out.add(Res.of("STATE", s, "COOLGRIDNUM", n));
            }
            return ok(null, out);
        });
        r.get(MY + "getAllPoliceAssist", q -> ok(null, page(Db.filter("cmd_police_assist", a -> Db.eq(a.get("chengbanrenbianma"), me(q))), q)));
        r.post(MY + "getAllGridAssistDetails", q -> {
            Map<String, Object> g = Db.byId("cmd_grid_assist", q.param("id"));
            return g == null ? Res.legacy(true, "协助不存在", null) : ok(null, rows(Collections.singletonList(g)));
        });
        // a grid worker's feedback (cmd_feedback, written by the grid workers' app): one row per entry, in batches
        // (batchNumber) of one report; state 1 unreviewed, 3/5 true, 4 untrue; the assist's list shows the batches
        // the steps of one grid assist, oldest first: its request, each batch of feedback, each review, its closing
        r.post(MY + "getGridHandleState", q -> {
            Map<String, Object> g = Db.byId("cmd_grid_assist", q.param("id"));
            if (g == null) {
                return Res.legacy(true, "协助不存在", null);
            }
            Map<String, Object> judge = Db.byId("pubUser", g.get("chengbanren"));
            Map<String, Object> grider = Db.byId("rest_grider", g.get("gridUserId"));
            List<Map<String, Object>> steps = new ArrayList<>();
            steps.add(step(g.get("requesttime"), g.get("wgTxt") == null ? "发起网格协助" : "发起网格协助：" + g.get("wgTxt"), g.get("chengbanrenname"),
                    g.get("lianxidianhua") != null ? g.get("lianxidianhua") : judge == null ? null : judge.get("shoujihaoma")));
            Map<Object, Map<String, Object>> batches = new LinkedHashMap<>();
            for (Map<String, Object> f : Db.where("cmd_feedback", "requestId", g.get("id"))) {
                batches.putIfAbsent(f.get("batchNumber"), f);
            }
            for (Map<String, Object> f : batches.values()) {
                steps.add(step(f.get("fksj"), "网格员反馈", grider == null ? null : grider.get("name"), grider == null ? null : grider.get("mobile")));
                if (f.get("reviewTime") != null) {
                    steps.add(step(f.get("reviewTime"), "承办人审查：" + ("4".equals(String.valueOf(f.get("state"))) ? "不属实" : "属实"),
                            g.get("chengbanrenname"), judge == null ? null : judge.get("shoujihaoma")));
                }
            }
            if ("4".equals(String.valueOf(g.get("state")))) {
                steps.add(step(g.get("closeTime"), "协助已结束", g.get("chengbanrenname"), judge == null ? null : judge.get("shoujihaoma")));
            }
            steps.sort((a, b) -> String.valueOf(a.get("opeartionDate")).compareTo(String.valueOf(b.get("opeartionDate"))));
            return ok(null, rows(steps));
        });
        r.post(MY + "getGridAssistFeedback", q -> {
            Map<Object, List<Map<String, Object>>> batches = new LinkedHashMap<>();
            for (Map<String, Object> f : Db.where("cmd_feedback", "requestId", q.param("id"))) {
                batches.computeIfAbsent(f.get("batchNumber"), k -> new ArrayList<>()).add(f);
            }
            JSONArray out = new JSONArray();
            for (List<Map<String, Object>> b : batches.values()) {
                out.add(rows(b));
            }
            return ok(null, out);
        });
        r.post(MY + "getFeedbacksBt", q -> ok(null, rows(Db.where("cmd_feedback", "requestId", q.param("cooid"), "batchNumber", q.param("batchNumber")))));
        r.post(MY + "getFeedback", q -> ok(null, Db.byId("cmd_feedback", q.param("feedbackid"))));
        r.post(MY + "commitFeck", CommandRoutes::review);
        r.post(MY + "modgirdfeedback", CommandRoutes::review);
        r.post(MY + "pingfen", q -> {
            List<Map<String, Object>> fb = Db.where("cmd_feedback", "requestId", q.param("requestid"), "batchNumber", q.param("batchNumber"));
            for (Map<String, Object> f : fb) {
                f.put("pingFen", q.param("fenshu"));
            }
            Db.update("cmd_grid_assist", q.param("requestid"), Res.of("pingfen", q.param("fenshu")));
            return fb.isEmpty() ? Res.legacy(true, "反馈不存在", null) : ok("评价成功", null);
        });
        r.post(MY + "closeGridAssist", q -> {
            Map<String, Object> g = Db.update("cmd_grid_assist", q.param("cooid", q.param("id")), Res.of("state", "4", "sffk", "2", "zt", "已结束", "closeTime", Db.now()));
            return g == null ? Res.legacy(true, "协助不存在", null) : ok("已关闭", null);
        });
        // bounties (fabuzhuangtai 1 published, 2 closed, 3 revoked); clues reported on a bounty are
        // cmd_bounty_feedback (xiansuozhuangtai: empty unreviewed, 1 valid, 2 invalid)
        r.post(BE + "addBountyInfo", q -> {
            JSONObject b = body(q);
            if (b.getString("ajbs") == null || b.getJSONArray("contents") == null || b.getJSONArray("contents").isEmpty()) {
                return Res.legacy(true, "悬赏内容不全", null);
            }
            b.put("zhuangtai", "0");
            b.put("fabuzhuangtai", "1");
            Db.insert("cmd_bounty", b);
            return ok("发布成功", null);
        });
        r.post(BE + "republishreward", q -> {
            JSONObject b = body(q);
            b.put("fabuzhuangtai", "1");
            Map<String, Object> m = Db.update("cmd_bounty", b.get("id"), b);
            return m == null ? Res.legacy(true, "悬赏不存在", null) : ok("发布成功", null);
        });
        r.post(BE + "getBountyList", q -> ok(null, rows(Db.where("cmd_bounty", "ajbs", q.param("ajbs")))));
        r.post(BE + "getBountyInfo", q -> bountyDetail(q.param("id", q.param("rewardId")), null));
        r.post(BE + "rewarddetailbyzhuangtai", q -> bountyDetail(q.param("rewardId"), q.param("xiansuozhuangtai")));
        r.post(BE + "bountyRevoke", q -> {
            Map<String, Object> b = Db.update("cmd_bounty", q.param("id"), Res.of("fabuzhuangtai", q.param("fabuzhuangtai", "3")));
            return b == null ? Res.legacy(true, "悬赏不存在", null) : ok("操作成功", null);
        });
        r.post(MY + "bountyShenhe", q -> {
            JSONObject f = body(q);
            Map<String, Object> m = Db.update("cmd_bounty_feedback", f.get("id"),
                    Res.of("xiansuozhuangtai", f.get("xiansuozhuangtai"), "shenpimiaoshu", f.get("shenpimiaoshu")));
            return m == null ? Res.legacy(true, "线索不存在", null) : ok("审核成功", null);
        });
        // AllRewardModel's list: xszt "" the published bounties, "feedback" those with clues, "end" the closed ones
        r.post("/work/reward/getAllReward", q -> {
            String x = q.param("xszt", "");
            return ok(null, byIndex(Db.filter("cmd_bounty", b -> "feedback".equals(x)
                    ? !Db.where("cmd_bounty_feedback", "rewardid", b.get("id")).isEmpty()
                    : Db.eq(b.get("fabuzhuangtai"), "end".equals(x) ? "2" : "1")), q));
        });
        // MyRewardFragment's tabs: the bounties of a court (cbfydm) or an officer (cbrid) in one publish state, and
        // those with clues in one review state ("0" = not yet reviewed), each with those clues as coorfbk
        r.post("/work/reward/getrewardbyrole", q -> ok(null, byIndex(Db.filter("cmd_bounty",
                b -> ownBounty(b, q) && Db.eq(b.get("fabuzhuangtai"), q.param("fabuzhuangtai"))), q)));
        r.post("/work/reward/getrewardbyxiansuo", q -> {
            String st = q.param("xiansuozhuangtai", "0");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> b : Db.filter("cmd_bounty", b -> ownBounty(b, q))) {
                List<Map<String, Object>> fb = Db.filter("cmd_bounty_feedback", f -> Db.eq(f.get("rewardid"), b.get("id"))
                        && ("0".equals(st) ? String.valueOf(f.getOrDefault("xiansuozhuangtai", "")).matches("0?|null")
                        : Db.eq(f.get("xiansuozhuangtai"), st)));
                if (!fb.isEmpty()) {
                    JSONObject o = new JSONObject(new LinkedHashMap<String, Object>(b));
                    o.put("coorfbk", rows(fb));
                    out.add(o);
                }
            }
            return ok(null, byIndex(out, q));
        });
        // incidents and on-site command
        r.post("/app/api/insideentReporting", q -> {
            JSONObject m = body(q);
            m.put("pkEmergency", Db.nextId());
            m.put("lat", q.param("vlat"));
            m.put("lng", q.param("vlng"));
            m.put("vjudgename", myName(q));
            m.put("pkjudge", me(q));
            m.put("sendTime", q.param("tcreatetime", Db.now()));
            m.put("nstate", 0);
            Db.insert("cmd_incident", m);
            return ok("上报成功", null);
        });
        r.post("/app/main/getIncidentEvents", q -> {       // newest report first
            List<Map<String, Object>> l = new ArrayList<>(Db.table("cmd_incident"));
            Collections.reverse(l);
            return ok(null, rows(l));
        });
        r.post("/app/api/onsiteForensicsGetAllJudgePosition", q -> ok(null, rows(Db.table("cmd_position"))));
        r.post("/app/api/siteAcceptInvited", q -> {
            Db.insert("cmd_accept", Res.of("pkInvitenote", q.param("pk_invitenote"), "userId", me(q), "time", Db.now()));
            return ok("已加入", null);
        });
        r.post("/app/api/siteJoinCommand", q -> {
            Map<String, Object> j = Db.insert("cmd_accept", Res.of("pkEmergency", q.param("pk_emergency"), "pkJudge", q.param("pk_judge"), "userId", me(q), "time", Db.now()));
            return ok(null, j.get("id"));
        });
        r.post("/app/api/siteLeaveCommand", q -> {
            Db.insert("cmd_leave", Res.of("pkOnlineJudge", q.param("pk_emergency_online_judge"), "time", Db.now()));
            return ok(null, null);
        });
        // link-ups
        r.post(LINE + "getCommandLineIdPsw", q -> line(q, "case", q.param("vcaseno")));
        r.post(LINE + "startcommand", q -> line(q, "message", q.param("vcaseno")));
        r.post(LINE + "lunchLineNoCase", q -> line(q, "nocase", q.param("cuserid")));
        r.post(LINE + "getEmergencyIdPsw", q -> line(q, "emergency", q.param("pk_emergency_selected")));
        r.post(LINE + "leaveTraceConference", q -> line(q, "trace", q.param("leaveTraceId")));
        r.post(LINE + "getLineListIdPsw", q -> {
            Map<String, Object> l = Db.find("cmd_line", "pkCommand", q.param("pk_command"));
            return ok(null, l == null ? new JSONArray() : rows(Collections.singletonList(l)));
        });
        r.post("/work/commanding/getCommanding", q -> ok(null, page(Db.where("cmd_line", "nstate", "0"), q)));
        r.post("/work/commanding/lianxianformyself", q -> ok(null, rows(Db.filter("cmd_line",
                l -> String.valueOf(l.get("cuserid")).contains(me(q)) || Db.eq(l.get("creator"), me(q))))));
        r.post("/work/launchLine/getOrdTree", q -> ok(null, rows(Db.where("cmd_tree", "type", "0"))));
        r.post("/work/launchLine/getUsertreeByid", q -> ok(null, rows(Db.where("cmd_tree", "pid", q.param("id", "")))));
        // traces and history
        r.post("/command/leaveTrace/leaveTraceList", q -> ok(null, page(Db.where("cmd_trace", "nstate", q.param("state")), q)));
        r.post("/app/api/getHistoryCommand", q -> ok(null, page(Db.where("cmd_line", "nstate", "1"), q)));
        r.post("/work/videoBack/getMyAppointMent", q -> ok(null, page(Db.filter("cmd_meeting", m -> true), q)));
    }

    static Object line(Req q, String kind, String subject) {
        JSONObject l = new JSONObject();
        l.put("pkCommand", Db.nextId());
        l.put("meetingid", String.valueOf(100000 + Db.table("cmd_line").size()));
        l.put("meetingpassword", "6" + (1000 + Db.table("cmd_line").size()));
        l.put("meetingId", l.get("meetingid"));
        l.put("meetingPassword", l.get("meetingpassword"));
        l.put("relateentityid", subject);
        l.put("kind", kind);
        l.put("cuserid", q.param("cuserid", ""));
        l.put("creator", me(q));
        l.put("vjudgename", myName(q));
        l.put("vcaseno", q.param("vcaseno"));
        l.put("ajbs", q.param("ajbs"));
        List<String> names = new ArrayList<>();           // the invitees (user ids), by name
        for (String id : split(l.getString("cuserid"))) {
            Map<String, Object> u = Db.find("mc_user", "code", id);
            names.add(u == null ? id : String.valueOf(u.get("name")));
        }
        l.put("invitedusersNames", String.join(",", names));
        l.put("veventdesc", "nocase".equals(kind) ? l.get("invitedusersNames") : subject);     // a line without a case: its invitees
        l.put("tcreatetime", Db.now());
        l.put("nstate", "0");
        Db.insert("cmd_line", l);
        JSONArray a = new JSONArray();
        a.add(l);
        return ok(null, a);
    }

    /** True when the user booked the consultation or is invited to it. */
    static boolean inMeeting(Map<String, Object> m, String user) {
        return Db.eq(m.get("creator"), user) || split(String.valueOf(m.get("invitedusers"))).contains(user);
    }

    /** One step of a grid assist's handling, as AssistEsrowProcessActivity reads it. */
    static Map<String, Object> step(Object date, String info, Object user, Object phone) {
        return Res.of("opeartionDate", date, "opeartionInfo", info, "opeartionUser", user, "opeartionPhone", phone);
    }

    /** The n-th approver of cmd_approver (first and second approval step), "" when there is none. */
    static String approver(int n) {
        List<Map<String, Object>> a = Db.table("cmd_approver");
        return a.size() > n ? String.valueOf(a.get(n).get("userId")) : "";
    }

    /** A new grid assist waits for feedback (state 0 / sffk 0), under the names both assist lists read. */
    static Object addGridAssist(Req q, String newFlag) {
        JSONObject b = body(q);
        b.putAll(Res.of("state", "0", "sffk", "0", "zt", "待反馈", "newFlag", newFlag, "newflag", newFlag, "createTime", Db.now(),
                "requesttime", b.get("time") != null ? b.get("time") : Db.now(), "qqsj", b.get("time"), "ah", b.get("anhao"),
                "bzxr", b.get("beizhixingren"), "gridUserId", b.get("grid_user_id"), "chengbanrenname", myName(q), "cbr", myName(q)));
        Db.insert("cmd_grid_assist", b);
        return ok("提交成功", null);
    }

    /** The judge's review of feedback entries ([{id, requestId, state, descrip, batchNumber}]): the assist is then 已审查. */
    static Object review(Req q) {
        JSONArray a = q.jsonArray();
        for (Object o : a) {
            JSONObject f = (JSONObject) o;
            Db.update("cmd_feedback", f.get("id"), Res.of("state", f.get("state"), "descrip", f.get("descrip"), "reviewTime", Db.now()));
            Db.update("cmd_grid_assist", f.get("requestId"), Res.of("state", "3", "sffk", "3", "zt", "已审查"));
        }
        return a.isEmpty() ? Res.legacy(true, "没有审查内容", null) : ok("审查成功", null);
    }

    /** A bounty with its clues (feedbacks), all or those of one review state. */
    static Object bountyDetail(String id, String state) {
        Map<String, Object> b = Db.byId("cmd_bounty", id);
        if (b == null) {
            return Res.legacy(true, "悬赏不存在", null);
        }
        JSONObject o = new JSONObject(new LinkedHashMap<String, Object>(b));
        o.put("feedbacks", rows(Db.filter("cmd_bounty_feedback", f -> Db.eq(f.get("rewardid"), id)
                && (state == null || Db.eq(f.get("xiansuozhuangtai"), state)))));
        return ok(null, o);
    }

    /** A grid area (cmd_grid_org) and the areas above it, province first; empty for null. */
    static List<Map<String, Object>> chain(Map<String, Object> o) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (; o != null && out.size() < 8; o = Db.byId("cmd_grid_org", o.get("parentid"))) {
            out.add(0, o);
        }
        return out;
    }

    /** A grid area as GridAreaBean reads it. */
    static JSONObject area(Map<String, Object> o) {
        return Res.of("areaid", o.get("id"), "name", o.get("orgname"), "code", o.get("fydm"), "grade", String.valueOf(chain(o).size()));
    }

    /** The JSON body, or the form/query fields when none was sent. */
    static JSONObject body(Req q) {
        return q.json instanceof JSONObject ? (JSONObject) q.json : new JSONObject(new HashMap<String, Object>(q.params()));
    }

    static JSONObject ok(String msg, Object data) {
        return Res.legacy(false, msg == null ? "操作成功" : msg, data);
    }

    static JSONArray rows(List<Map<String, Object>> l) {
        return JSON.parseArray(JSON.toJSONString(new ArrayList<>(l)));
    }

    static JSONObject page(List<Map<String, Object>> l, Req q) {
        int index = Math.max(1, q.intParam("pageIndex", q.intParam("pageNo", 1)));
        int size = Math.max(1, q.intParam("pageSize", 10));
        List<Map<String, Object>> all = new ArrayList<>(l);
        Collections.reverse(all);
        int from = Math.min(all.size(), (index - 1) * size);
        int to = Math.min(all.size(), from + size);
        int last = Math.max(1, (all.size() + size - 1) / size);
        return Res.of("pageIndex", index, "pageNo", index, "pageSize", size, "count", all.size(), "last", last,
                "list", rows(all.subList(from, to)));
    }

    static boolean ownBounty(Map<String, Object> b, Req q) {
        return q.param("cbfydm") != null ? Db.eq(b.get("cbfydm"), q.param("cbfydm")) : Db.eq(b.get("cbrid"), q.param("cbrid"));
    }

    /** page() for the reward lists, which page with index / indexSize. */
    static JSONObject byIndex(List<Map<String, Object>> l, Req q) {
        int index = Math.max(1, q.intParam("index", 1));
        int size = Math.max(1, q.intParam("indexSize", 10));
        List<Map<String, Object>> all = new ArrayList<>(l);
        Collections.reverse(all);
        int from = Math.min(all.size(), (index - 1) * size);
        JSONArray list = rows(all.subList(from, Math.min(all.size(), from + size)));
        for (Object o : list) {         // isfeedback: "1" while a clue on it waits for review (the list's 未读), else "0"
            JSONObject b = (JSONObject) o;
            b.put("isfeedback", Db.filter("cmd_bounty_feedback", f -> Db.eq(f.get("rewardid"), b.get("id"))
                    && String.valueOf(f.getOrDefault("xiansuozhuangtai", "")).matches("0?|null")).isEmpty() ? "0" : "1");
        }
        return Res.of("pageIndex", index, "count", all.size(), "list", list);
    }

    static String me(Req q) {
        Map<String, Object> u = q.user();
        if (u != null) {
            return String.valueOf(u.get("code") != null ? u.get("code") : u.get("id"));
        }
        return q.param("userId", "");
    }

    static String myName(Req q) {
        Map<String, Object> u = q.user();
        return u == null ? "" : String.valueOf(u.get("name") != null ? u.get("name") : u.get("mingcheng"));
    }

    static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) {
            for (String p : s.split(",")) {
                if (!p.trim().isEmpty()) {
                    out.add(p.trim());
                }
            }
        }
        return out;
    }

    static String plusHours(String start, int hours) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(start));
            c.add(Calendar.HOUR_OF_DAY, hours);
            return f.format(c.getTime());
        } catch (Exception e) {
            return start;
        }
    }
}
