package stub.server.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.Db;
import stub.server.Reply;
import stub.server.Req;
import stub.server.Res;
import stub.server.Router;
import stub.server.Routes;
import stub.server.StubServer;

/**
 * Stand-in backend: officer workbench, profile, feedback and log upload. Officers are
 * the "pubUser" rows with pubUserType "9" (cases.json), signed in through /user/login/login
 * (AccountRoutes), whose answer data is the UserInfoBean the app stores as its officer profile.
 * Seed data: workbench.json. Every answer has the legacy GetBaseBean shape (iserror/message/data).
 */
public class WorkbenchRoutes implements Routes {
    static final String USERS = "pubUser";
    static final String APK = "/apk/topline-update.apk";

    @Override
    public void register(Router r) {
        // ---- workbench
        r.post("/work/api/selectMainCaseNum", WorkbenchRoutes::mainNum);
        r.post("/work/api/functionControl", q -> ok(courtRow("wb_function_control", q.param("court"))));
        r.post("/work/api/countunread", q -> ok(userRow("wb_task_unread", q)));
        r.post("/work/api/findEntrustNoReadWtAll", q -> ok(Db.where("wb_entrust", "courtId", q.param("courtId"), "isRead", "0").size()));
        r.post("/work/api/getMessageCount", q -> {
            Map<String, Object> row = userRow("wb_message_count", q);
            return ok(row == null ? 0 : row.get("count"));
        });
        r.post("/work/api/userLoginStatus", WorkbenchRoutes::loginStatus);
        r.post("/work/api/getJudgeRecord", WorkbenchRoutes::judgeRecords);
        r.post("/work/api/addJudgeRecord", WorkbenchRoutes::addJudgeRecord);
        r.post("/work/api/modJudgeRecord", q -> {
            Map<String, Object> rec = Db.byId("wb_judge_record", q.param("id"));
            if (rec == null) {
                return Res.legacy(true, "记录不存在", null);
            }
            rec.put("type", 1);
            rec.put("endtime", Db.now());
            return Res.legacy(false, "记录已结束", null);
        });
        r.post("/work/api/updateJudgerecord", q -> {
            Map<String, Object> rec = Db.byId("wb_judge_record", q.param("id"));
            if (rec == null) {
                return Res.legacy(true, "记录不存在", null);
            }
            rec.put("measuretype", q.param("cslx"));
            rec.put("measurename", q.param("cslxName"));
            return Res.legacy(false, "修改成功", null);
        });
        r.post("/work/api/leaveTrace", WorkbenchRoutes::leaveTrace);
        r.post("/work/api/updateLeaveTrace", q -> {
            Map<String, Object> t = Db.byId("cmd_trace", q.param("leaveTraceId"));
            if (t == null) {
                return Res.legacy(true, "留痕不存在", null);
            }
            t.put("nstate", "1");
            t.put("tendtime", Db.now());
            return Res.legacy(false, "留痕已结束", null);
        });
        r.post("/work/api/leavetracescount", WorkbenchRoutes::traceCount);
        r.post("/work/api/getUserZhzx", q -> {
            Map<String, Object> c = courtRow("wb_center", unit(q));
            return ok(c == null ? null : c.get("cuserid"));
        });
        r.post("/position/api/posttionReport", q -> {
            Map<String, Object> row = new LinkedHashMap<>(q.params());
            row.put("time", Db.now());
            Db.insert("wb_position", row);
            return Res.legacy(false, "上报成功", null);
        });
        r.post("/position/api/getCourtgradeByUserid", q -> {
            Map<String, Object> u = Db.byId(USERS, q.param("id"));
            return ok(u == null || u.get("grade") == null ? 0 : u.get("grade"));
        });
        // ---- profile and settings
        r.post("/app/api/appCheckUpdate", WorkbenchRoutes::checkUpdate);
        r.get(APK, q -> Reply.status(200, apkBytes()).type("application/vnd.android.package-archive"));
        r.post("/cm/evaluationauction/getIncidentType", q -> ok(Db.where("sys_dict", "vtype", q.param("vtype"))));
        r.post("/app/api/updatePhoto", q -> {
            Map<String, Object> u = q.requireUser();
            u.put("photo_url", q.param("photo"));
            return Res.legacy(false, "头像修改成功", null);
        });
        r.post("/app/api/alterPhonewNumber", q -> {
            Map<String, Object> u = Db.byId(USERS, q.param("id"));
            String phone = q.param("vphone", "");
            if (u == null) {
                return Res.legacy(true, "用户不存在", null);
            }
            if (!phone.matches("1\\d{10}")) {
                return Res.legacy(true, "手机号格式不正确", null);
            }
            u.put("tel", phone);
            return Res.legacy(false, "手机号修改成功", null);
        });
        r.post("/app/api/updateUserPost", q -> {
            Map<String, Object> u = q.requireUser();
            u.put("job", q.param("post"));
            return Res.legacy(false, "职务修改成功", null);
        });
        r.post("/cm/assistUser/saveAssistUser", WorkbenchRoutes::saveAssist);
        r.post("/app/api/doUpdateUseridForapp", WorkbenchRoutes::bindCase);
        // ---- feedback and log upload
        r.post("/work/feedback/getAdivceFeedbacks", WorkbenchRoutes::feedbacks);
        r.post("/work/feedback/saveAdivceFeedback", q -> {
            Map<String, Object> u = q.requireUser();
            String content = q.param("feedbackcontent", "").trim();
            if (content.isEmpty()) {
                return Res.legacy(true, "请输入反馈内容", null);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("creator", u.get("id"));
            row.put("creatorname", u.get("mingcheng"));
            row.put("feedbackcontent", content);
            row.put("fankuifujian", q.param("fankuifujian", ""));
            row.put("type", q.param("type", ""));
            row.put("state", "0");
            row.put("creatordate", Db.now());
            Db.insert("wb_feedback", row);
            return Res.legacy(false, "提交成功", null);
        });
        r.post("/work/feedback/getAdivceFeedbackDetails", q -> {
            Map<String, Object> f = Db.byId("wb_feedback", q.param("id"));
            JSONArray a = new JSONArray();
            if (f != null) {
                a.add(f);
            }
            return ok(a);
        });
        r.post("/app/api/insertrizhi", q -> {
            Map<String, Object> row = new LinkedHashMap<>(q.params());
            row.put("time", Db.now());
            Db.insert("wb_log", row);
            return Res.legacy(false, "日志上传成功", null);
        });
    }

    // ---- helpers ----

    static JSONObject ok(Object data) {
        return Res.legacy(false, "", data);
    }

    static String s(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static String unit(Req q) {
        Map<String, Object> u = q.user();
        return u != null ? s(u.get("unit_code")) : q.param("unit_code", "");
    }

    /** The row of table for the signed-in officer (userId column), or for parameter userId. */
    static Map<String, Object> userRow(String table, Req q) {
        return Db.find(table, "userId", q.userId("userId"));
    }

    /** The counters as the lists compute them: overdue rows under the officer's court (extendType 0 whole case), the
     *  court's warnings, the officer's to-do cases, consultations not yet ended, party messages and clues. */
    static Object mainNum(Req q) {
        String me = q.userId("userId"), court = unit(q);
        List<String> courts = CaseRoutes.subtree(court.isEmpty() ? "100" : court);
        List<Map<String, Object>> od = Db.filter("cm_overdue", o -> courts.contains(s(o.get("companyId"))));
        long qacq = od.stream().filter(o -> "0".equals(s(o.get("extendType")))).count();
        int jdyj = Db.where("cm_warning", "kind", "stage", "unit_code", court).size();
        int qayj = Db.where("cm_warning", "kind", "measure", "unit_code", court).size();
        return ok(Res.of("cqaj", od.size(), "qacq", qacq, "jdcq", od.size() - qacq, "qxyj", jdyj + qayj, "jdyj", jdyj, "qayj", qayj,
                "dbaj", Db.filter("cm_case", c -> CaseRoutes.mine(c, me) && Db.find("cm_stage", "jdbh", c.get("jdbs")) != null).size(),
                "zjhs", Db.filter("cmd_meeting", m -> !"1".equals(s(m.get("state"))) && CommandRoutes.inMeeting(m, me)
                        && Db.now().compareTo(s(m.get("endtime"))) < 0).size(),
                "dsrly", Db.filter("leader_message", m -> Db.eq(m.get("pkjudge"), me) && !Db.eq(m.get("origin"), "2")).size(),
                "zxxs", Db.where("enf_clue", "pkjudge", me).size()));
    }

    static Map<String, Object> courtRow(String table, String court) {
        Map<String, Object> row = Db.find(table, "court", court);
        return row != null ? row : Db.find(table, "court", "default");
    }

    static Object loginStatus(Req q) {
        String ids = q.param("userids", "");
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty() && Db.byId(USERS, id.trim()) != null) {
                return Res.legacy(false, "", false);
            }
        }
        return Res.legacy(false, "对方不在线", true);
    }

    static Object judgeRecords(Req q) {
        Map<String, Object> me = q.requireUser();
        List<Map<String, Object>> rows = Db.where("wb_judge_record", "judge", me.get("id"));
        Collections.reverse(rows);
        return ok(rows);
    }

    static Object addJudgeRecord(Req q) {
        Map<String, Object> me = q.requireUser();
        if (q.param("ajbs", "").isEmpty()) {
            return Res.legacy(true, "请选择案件", null);
        }
        for (Map<String, Object> open : Db.where("wb_judge_record", "judge", me.get("id"), "type", 0)) {
            open.put("type", 1);
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("ajbs", q.param("ajbs"));
        row.put("ah", q.param("ah"));
        row.put("measuretype", q.param("measuretype"));
        row.put("measurename", q.param("measurename"));
        row.put("judge", me.get("id"));
        row.put("type", 0);
        row.put("starttime", Db.now());
        return Res.legacy(false, "添加成功", Db.insert("wb_judge_record", row));
    }

    /** A live leave-trace, kept in the command area's table cmd_trace (its leave-trace list reads it). */
    static Object leaveTrace(Req q) {
        Map<String, Object> me = q.requireUser();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("vcaseno", q.param("vcaseno"));
        row.put("ajbs", q.param("ajbs"));
        row.put("veventdesc", q.param("measurename"));
        row.put("measuretype", q.param("measuretype"));
        row.put("vposition", q.param("vposition"));
        row.put("vlng", q.param("vlng"));
        row.put("vlat", q.param("vlat"));
        row.put("vjudgename", me.get("mingcheng"));
        row.put("tcreatetime", Db.now());
        row.put("nstate", "0");
        row.put("unitcode", me.get("unit_code"));
        Map<String, Object> t = Db.insert("cmd_trace", row);
        t.put("pkCommand", t.get("id"));
        JSONArray a = new JSONArray();
        a.add(Res.of("meetingid", "m" + t.get("id"), "meetingpassword", "", "relateentityid", t.get("id")));
        return Res.legacy(false, "", a);
    }

    static Object traceCount(Req q) {
        String court = q.param("court", "");
        Map<String, Object> c = courtRow("wb_trace_count", court);
        int open = Db.where("cmd_trace", "unitcode", court, "nstate", "0").size();
        return ok(Res.of("Command", s(c == null ? 0 : c.get("Command")), "Conference", s(c == null ? 0 : c.get("Conference")),
                "LeaveTrace", String.valueOf(open)));
    }

    /** TheGetUpdateInfo: value = newest versionCode, memo = "url##enforcementUpdate=no##notes". */
    static Object checkUpdate(Req q) {
        Map<String, Object> v = Db.find("wb_app_version", "code", q.param("code", ""));
        if (v == null) {
            return Res.legacy(true, "未找到版本信息", null);
        }
        String memo = StubServer.baseUrl() + APK + "##" + (Boolean.TRUE.equals(v.get("force")) ? "enforcementUpdate=yes" : "enforcementUpdate=no")
                + "##" + s(v.get("notes"));
        return ok(Res.of("value", s(v.get("versionCode")), "memo", memo));
    }

    /** Bytes served as the new package (a stand-in file, not an installable APK). */
    static byte[] apkBytes() {
        byte[] b = new byte[4096];
        b[0] = 'P';
        b[1] = 'K';
        for (int i = 2; i < b.length; i++) {
            b[i] = (byte) (i % 251);
        }
        return b;
    }

    /** Replaces the officer's assisting users (table tools_assist_users, read by /app/api/findList). */
    static Object saveAssist(Req q) {
        Map<String, Object> me = q.requireUser();
        List<Map<String, Object>> table = Db.table("tools_assist_users");
        synchronized (table) {
            table.removeIf(row -> Db.eq(row.get("undertaker"), me.get("id")));
        }
        for (String id : q.param("invites", "").split(",")) {
            Map<String, Object> p = Db.byId(USERS, id.trim());
            if (p == null) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("isNewRecord", false);
            row.put("undertaker", me.get("id"));
            row.put("undertakerName", me.get("mingcheng"));
            row.put("beInvite", p.get("id"));
            row.put("beInviteName", p.get("mingcheng"));
            Db.insert("tools_assist_users", row);
        }
        return Res.legacy(false, "保存成功", null);
    }

    /** Case matching: the case with that case number is assigned to the officer. */
    static Object bindCase(Req q) {
        Map<String, Object> c = Db.find("cm_case", "ah", q.param("anhao"));
        Map<String, Object> u = Db.byId(USERS, q.param("userId"));
        if (c == null) {
            return Res.legacy(true, "未找到该案号", null);
        }
        if (u == null) {
            return Res.legacy(true, "用户不存在", null);
        }
        c.put("cbrbs", u.get("id"));
        c.put("cbr", u.get("mingcheng"));
        return Res.legacy(false, "匹配成功，请重新登录", null);
    }

    /** One page (PageBean) of the officer's feedback, newest first; with id, just that entry. */
    static Object feedbacks(Req q) {
        List<Map<String, Object>> rows;
        if (!q.param("id", "").isEmpty()) {
            rows = new ArrayList<>();
            Map<String, Object> f = Db.byId("wb_feedback", q.param("id"));
            if (f != null) {
                rows.add(f);
            }
        } else {
            rows = Db.where("wb_feedback", "creator", q.requireUser().get("id"));
            Collections.reverse(rows);
        }
        int size = 20;
        int index = Math.max(1, q.intParam("index", 1));
        int from = Math.min(rows.size(), (index - 1) * size);
        JSONObject page = Res.of("pageIndex", index, "pageNo", index, "pageSize", size, "count", rows.size(),
                "last", (float) Math.max(1, (rows.size() + size - 1) / size),
                "list", new JSONArray(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)))));
        return ok(page);
    }
}
