/*
 * Registers HTTP routes on the Router that read and change Db tables named desk_* (plus pubUser
 * and tools_question tables) for a party's cases, trace, messages, clues, reports, document
 * templates, work orders, and deputies' focus cases, proposals and notices. At registration it
 * writes the text of each template with isEnd 1 to a file under StubServer's files directory and
 * bucket, and it writes a blank 64x48 JPEG for each seeded trace attachment not yet on disk.
 * Messages are grouped into threads by pid. Daily counts keep rows whose createTime starts with
 * today's date from Db.now() and skip rows of type "1". A work order counts as handled once its
 * status is 5 or more. The /h5/ and /statistics/ routes return a shell page that fetches the path
 * after "#/" in its hash and shows the returned text.
 */
package stub.server.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stub.server.Db;
import stub.server.Reply;
import stub.server.Req;
import stub.server.Res;
import stub.server.Router;
import stub.server.Routes;
import stub.server.StubServer;

/**
 * Stand-in backend, service desk area: a party's execution cases, trace, messages to
 * the judge, execution clues, reports, document making, Zhixing110 work orders, and the deputies'
 * supervised cases, proposals and liaison notices. Seed in data/desk.json (tables desk_*); the
 * party and deputy ids are those of data/account.json. Daily limits: 5 messages, clues and reports
 * per case and user.
 */
public class DeskRoutes implements Routes {

    static final int MAX_PER_DAY = 5;

    static String uid(Req r, String param) {
        String u = r.userId(param);
        return u == null ? "" : u;
    }

    static boolean has(Object field, String kw) {
        return kw == null || kw.isEmpty() || (field != null && String.valueOf(field).contains(kw));
    }

    static int todayCount(String table, String ajbsField, String ajbs, String user) {
        String today = Db.now().substring(0, 10);
        return Db.filter(table, m -> Db.eq(m.get(ajbsField), ajbs) && Db.eq(m.get("creatorId"), user)
                && String.valueOf(m.get("createTime")).startsWith(today) && !"1".equals(String.valueOf(m.get("type")))).size();
    }

    static JSONObject count(int num) {
        return Res.of("num", num, "max", MAX_PER_DAY);
    }

    static Map<String, Object> caseByAjbs(String ajbs) {
        return Db.find("desk_cases", "anjianbiaoshi", ajbs);
    }

    static List<Map<String, Object>> sortedBy(List<Map<String, Object>> l, String field, boolean desc) {
        Comparator<Map<String, Object>> c = Comparator.comparing(m -> String.valueOf(m.get(field)));
        l.sort(desc ? c.reversed() : c);
        return l;
    }

    /** The page the helper builds, with total/size/current/pages as strings (the beans parse them). */
    static JSONObject pageStr(List<?> rows, Req r) {
        JSONObject p = Db.page(rows, r);
        for (String k : new String[]{"total", "size", "current", "pages"}) {
            p.put(k, String.valueOf(p.get(k)));
        }
        return p;
    }

    /** A page at the top level of the answer (GetCluesBean, CluesReplyBean): pages and current numbers, total a string. */
    static JSONObject topPage(List<?> rows, Req r) {
        JSONObject p = Db.page(rows, r);
        JSONObject o = Res.ok();
        o.remove("data");
        o.putAll(p);
        o.put("total", String.valueOf(p.get("total")));
        return o;
    }

    static JSONObject body(Req r) {
        return r.json instanceof JSONObject ? (JSONObject) r.json : new JSONObject(new LinkedHashMap<String, Object>(r.params()));
    }

    @Override
    public void register(Router r) {
        for (Map<String, Object> t : Db.where("desk_wenshu", "isEnd", 1)) {
            store(String.valueOf(t.get("url")), doc(t, false));
        }
        // the photos the seeded trace records name, where the trace screen fetches them (HTTPIMAGEURL + path)
        for (Map<String, Object> c : Db.table("desk_cases")) {
            JSONArray recs = c.get("trace") instanceof JSONObject ? ((JSONObject) c.get("trace")).getJSONArray("forensicRecordList") : null;
            for (int i = 0; recs != null && i < recs.size(); i++) {
                JSONArray att = recs.getJSONObject(i).getJSONArray("attachments");
                for (int j = 0; att != null && j < att.size(); j++) {
                    File f = EnforcementRoutes.stored(att.getJSONObject(j).getString("path"));
                    try {
                        if (!f.isFile() && (f.getParentFile().mkdirs() || f.getParentFile().isDirectory())) {
                            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", f);
                        }
                    } catch (Exception e) {
                        System.err.println("[stub-server] cannot seed " + f + ": " + e);
                    }
                }
            }
        }
        // ---- my cases ----
        r.get("/pub/myCase/getMyCase", req -> {
            String user = String.valueOf(req.requireUser().get("id"));
            String kw = req.param("keyword", "");
            List<Map<String, Object>> l = Db.filter("desk_cases", m -> ("," + m.get("partyIds") + ",").contains("," + user + ",")
                    && (has(m.get("anhao"), kw) || has(m.get("beizhixingrenString"), kw)));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : l) {
                JSONObject o = new JSONObject(true);
                o.putAll(m);
                o.remove("trace");
                o.remove("partyIds");
                out.add(o);
            }
            return Res.ok(pageStr(out, req));
        });
        r.get("/cm/casemanager/getCaseDetailByAjbs", req -> {
            Map<String, Object> c = caseByAjbs(req.param("ajbs"));
            if (c == null) {
                return Res.fail("案件不存在");
            }
            return Res.ok(Res.of("anjianbiaoshi", c.get("anjianbiaoshi"), "anhao", c.get("anhao"),
                    "chengbanren", c.get("chengbanrenmingcheng"), "chengbanrenId", c.get("chengbanren"),
                    "liananyou", c.get("liananyou"), "jieanbiaodijine", c.get("jieanbiaodijine"),
                    "applicant", c.get("applicant"), "executedPerson", c.get("executedPerson")));
        });
        r.get("/cm/ankuanjiaona/isAvailable", req -> {
            Map<String, Object> c = caseByAjbs(req.param("ajbs"));
            JSONObject o = Res.ok();
            o.put("msg", c != null && Boolean.TRUE.equals(c.get("payAvailable")) ? "通过" : "不可用");
            return o;
        });
        r.get("/pub/myCase/getExecutionTrace", req -> {
            Map<String, Object> c = caseByAjbs(req.param("anjianbiaoshi"));
            if (c == null) {
                return Res.fail("案件不存在");
            }
            JSONObject o = new JSONObject(true);
            o.put("anjianbiaoshi", c.get("anjianbiaoshi"));
            o.put("anhao", c.get("anhao"));
            o.put("chengbanrenId", c.get("chengbanren"));
            o.put("chengbanrenName", c.get("chengbanrenmingcheng"));
            Object t = c.get("trace");
            if (t instanceof Map) {
                o.putAll((Map<String, Object>) t);
            }
            return Res.ok(o);
        });

        // ---- messages to the judge ----
        r.get("/clue/exmessagetheme/getMessageCommentNum", req ->
                Res.ok(count(todayCount("desk_messages", "anjianbiaoshi", req.param("ajbs"), uid(req, "userId")))));
        r.get("/clue/exmessagetheme/getMessage", req -> {
            String user = uid(req, "userId");
            String ajbs = req.param("anjianbiaoshi");
            boolean replied = "2".equals(req.param("type"));
            Map<String, List<Map<String, Object>>> threads = new LinkedHashMap<>();
            for (Map<String, Object> m : sortedBy(Db.where("desk_messages", "anjianbiaoshi", ajbs), "ts", false)) {
                threads.computeIfAbsent(String.valueOf(m.get("pid")), k -> new ArrayList<>()).add(m);
            }
            List<Object> out = new ArrayList<>();
            for (List<Map<String, Object>> t : threads.values()) {
                boolean mine = Db.eq(t.get(0).get("creatorId"), user);
                boolean answered = t.stream().anyMatch(m -> "1".equals(String.valueOf(m.get("type"))));
                if (mine && answered == replied) {
                    out.add(0, new JSONArray(new ArrayList<Object>(t)));
                }
            }
            return Res.ok(pageStr(out, req));
        });
        r.post("/clue/exmessagetheme/save", req -> {
            Map<String, Object> u = req.requireUser();
            JSONObject b = body(req);
            b.put("creatorId", u.get("id"));
            b.put("creator", b.getString("creatorName"));
            b.put("type", "0");
            b.put("partymessagetype", b.getString("messageType"));
            b.put("ts", Db.now());
            Map<String, Object> row = Db.insert("desk_messages", b);
            row.put("pid", row.get("id"));
            return Res.ok(count(todayCount("desk_messages", "anjianbiaoshi", b.getString("anjianbiaoshi"), String.valueOf(u.get("id")))));
        });
        r.post("/clue/exmessagecomment/save", req -> {
            Map<String, Object> u = req.requireUser();
            JSONObject b = body(req);
            Map<String, Object> theme = Db.byId("desk_messages", b.getString("pid"));
            if (theme == null) {
                return Res.fail("留言不存在");
            }
            b.put("creatorId", u.get("id"));
            b.put("creator", b.getString("creatorName"));
            b.put("type", "0");
            b.put("anjianbiaoshi", theme.get("anjianbiaoshi"));
            b.put("anhao", theme.get("anhao"));
            b.put("partymessagetype", b.getString("messageType") != null ? b.getString("messageType") : theme.get("partymessagetype"));
            b.put("ts", Db.now());
            Db.insert("desk_messages", b);
            return Res.ok(count(todayCount("desk_messages", "anjianbiaoshi", String.valueOf(theme.get("anjianbiaoshi")), String.valueOf(u.get("id")))));
        });
        r.get("/clue/exmessagecomment/isAppend", req -> {
            String user = uid(req, "userId");
            List<Map<String, Object>> t = sortedBy(Db.where("desk_messages", "pid", req.param("id")), "ts", false);
            boolean lastIsReply = !t.isEmpty() && "1".equals(String.valueOf(t.get(t.size() - 1).get("type")));
            JSONObject c = count(todayCount("desk_messages", "anjianbiaoshi", req.param("anjianbiaoshi"), user));
            c.put("isAppend", lastIsReply ? 1 : 0);
            return Res.ok(c);
        });
        r.get("/clue/exmessagetheme/getPhoneNumber", req -> {
            String user = uid(req, "userId");
            Map<String, Object> u = Db.byId("pubUser", user);
            return Res.ok(u == null ? "" : u.get("shoujihaoma"));
        });
        r.getPrefix("/admin/dict/type/", req -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : Db.where("desk_dict", "type", req.rest)) {
                out.add(Res.of("value", m.get("value"), "label", m.get("label"), "description", m.get("description")));
            }
            return Res.ok(out);
        });

        // ---- execution clues ----
        r.get("/clue/excluehead/getTodayCount", req ->
                Res.ok(count(todayCount("desk_clues", "anjianbiaoshi", req.param("anjianbiaoshi"), uid(req, "userId")))));
        r.post("/clue/excluehead/getCluesByAjbsAndPartyId", req -> {
            String state = req.param("clueStateCode", "0");
            List<Map<String, Object>> l = sortedBy(Db.filter("desk_clues", m -> Db.eq(m.get("anjianbiaoshi"), req.param("ajbs"))
                    && Db.eq(m.get("creatorId"), uid(req, "creatorId"))
                    && ("0".equals(state) == "0".equals(String.valueOf(m.get("clueStateCode"))))), "createTime", true);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : l) {
                JSONObject o = new JSONObject(true);
                o.putAll(m);
                int n = Db.where("desk_clue_replies", "clueHeadId", m.get("id")).size();
                o.put("clueReplyNum", n == 0 ? "暂无回复" : String.valueOf(n));
                out.add(o);
            }
            return topPage(out, req);
        });
        r.post("/clue/excluehead/addCludHeadForParty", req -> {
            Map<String, Object> u = req.requireUser();
            JSONObject b = body(req);
            b.put("creatorId", u.get("id"));
            b.put("clueStateCode", "0");
            b.put("clueStateName", "核查中");
            Db.insert("desk_clues", b);
            return Res.ok(count(todayCount("desk_clues", "anjianbiaoshi", b.getString("anjianbiaoshi"), String.valueOf(u.get("id")))));
        });
        r.post("/clue/excluehead/getRecentClueByUserId", req -> {
            List<Map<String, Object>> l = sortedBy(Db.where("desk_clues", "creatorId", uid(req, "userId")), "createTime", true);
            return Res.ok(l.isEmpty() ? null : l.get(0));
        });
        r.post("/clue/exclueheadreply/getClueReplyByClueId", req ->
                topPage(sortedBy(Db.where("desk_clue_replies", "clueHeadId", req.param("clueHeadId")), "createTime", false), req));
        r.post("/clue/exclueheadreply/addClueReply", req -> {
            req.requireUser();
            JSONObject b = body(req);
            if (Db.byId("desk_clues", b.getString("clueHeadId")) == null) {
                return Res.fail("线索不存在");
            }
            Db.insert("desk_clue_replies", b);
            return Res.ok();
        });

        // ---- reports and suggestions ----
        r.get("/clue/exreport/getCount", req ->
                Res.ok(count(todayCount("desk_reports", "anjianbiaoshi", req.param("anjianbiaoshi"), uid(req, "userId")))));
        r.get("/clue/exreport/getlist", req -> {
            String user = uid(req, "userId");
            List<Map<String, Object>> l = sortedBy(Db.where("desk_reports", "anjianbiaoshi", req.param("anjianbiaoshi"),
                    "creatorId", user, "type", req.param("type")), "createTime", true);
            return Res.ok(pageStr(l, req));
        });
        r.post("/clue/exreport/save", req -> {
            Map<String, Object> u = req.requireUser();
            JSONObject b = body(req);
            if (b.getString("reportDetails") == null || b.getString("reportDetails").trim().isEmpty()) {
                return Res.fail("请输入意见建议内容");
            }
            b.put("creatorId", u.get("id"));
            b.put("type", "0");
            b.put("reportReplyList", new JSONArray());
            Db.insert("desk_reports", b);
            return Res.ok(count(todayCount("desk_reports", "anjianbiaoshi", b.getString("anjianbiaoshi"), String.valueOf(u.get("id")))));
        });

        // ---- document making ----
        r.get("/pub/wenshu/getWenshuList", req -> {
            String pid = req.param("pid", "0");
            String p = "null".equals(pid) ? "0" : pid;
            String kw = req.param("keyword", "");
            List<Map<String, Object>> l = Db.filter("desk_wenshu", m -> kw.isEmpty() ? Db.eq(m.get("pid"), p)
                    : (has(m.get("title"), kw) && "1".equals(String.valueOf(m.get("isEnd")))));
            return Res.ok(pageStr(l, req));
        });
        r.get("/pub/wenshu/getWenshuModel", req -> Res.ok(Db.where("desk_wenshu_fields", "templateId", req.param("templateId"))));
        r.post("/pub/wenshu/makeWenshu", req -> {
            JSONObject b = body(req);
            Map<String, Object> t = Db.byId("desk_wenshu", b.getString("templateId"));
            if (t == null) {
                return Res.fail("模板不存在");
            }
            Map<String, Object> user = req.user();
            b.put("creatorId", user == null ? null : user.get("id"));
            b.put("title", t.get("title"));
            Map<String, Object> made = Db.insert("desk_wenshu_made", b);
            made.put("docxUrl", "wenshu/made/" + made.get("id") + ".docx");
            store(String.valueOf(made.get("docxUrl")), doc(made, true));
            return Res.ok(Res.of("id", made.get("id"), "docxUrl", made.get("docxUrl")));
        });

        // ---- Zhixing110 work orders ----
        r.get("/eh/workOrder/getPartyUnhandleNum", req -> {
            String user = uid(req, "userId");
            List<Map<String, Object>> mine = Db.where("desk_orders", "partyId", user);
            int agenda = 0, done = 0, unread = 0;
            for (Map<String, Object> m : mine) {
                if (handled(m)) {
                    done++;
                    if (!Db.eq(m.get("isRead"), 1)) {
                        unread++;
                    }
                } else {
                    agenda++;
                }
            }
            return Res.ok(Res.of("entranceNum", agenda + unread, "agendaNum", agenda, "completedNum", done));
        });
        r.get("/eh/workOrder/getWorkOrderPartyPage", req -> {
            String user = uid(req, "userId");
            boolean done = "1".equals(req.param("type"));
            String kw = req.param("keyWord", "");
            List<Map<String, Object>> l = sortedBy(Db.filter("desk_orders", m -> Db.eq(m.get("partyId"), user)
                    && handled(m) == done && has(m.get("caseNo"), kw)), "callTime", true);
            return Res.ok(pageStr(l, req));
        });
        r.getPrefix("/eh/workOrder/getPartyById/", req -> {
            Map<String, Object> o = Db.byId("desk_orders", req.rest);
            if (o == null) {
                return Res.fail("工单不存在");
            }
            if (handled(o)) {
                o.put("isRead", 1);
            }
            return Res.ok(o);
        });
        r.get("/eh/workOrderHistory/getByOrderId", req -> {
            Map<String, Object> o = Db.byId("desk_orders", req.param("orderId"));
            return Res.ok(o == null ? new JSONArray() : o.get("history"));
        });
        r.post("/eh/fileInfo/saveFile", req -> {
            req.requireUser();
            JSONObject b = body(req);
            Map<String, Object> o = Db.byId("desk_orders", b.getString("orderId"));
            if (o == null) {
                return Res.fail("工单不存在");
            }
            JSONArray files = o.get("xfFiles") instanceof JSONArray ? (JSONArray) o.get("xfFiles") : new JSONArray();
            if (b.get("fileList") instanceof JSONArray) {
                files.addAll(b.getJSONArray("fileList"));
            }
            o.put("xfFiles", files);
            JSONArray h = o.get("history") instanceof JSONArray ? (JSONArray) o.get("history") : new JSONArray();
            h.add(Res.of("createTime", Db.now(), "content", "当事人提交材料" + files.size() + "份"));
            o.put("history", h);
            return Res.ok();
        });
        r.post("/eh/workOrder/updateAppraise", req -> {
            req.requireUser();
            JSONObject b = body(req);
            Map<String, Object> o = Db.byId("desk_orders", b.getString("id"));
            if (o == null) {
                return Res.fail("工单不存在");
            }
            o.put("appraiseType", b.getIntValue("appraiseType"));
            o.put("appraiseContent", b.getString("appraiseContent"));
            o.put("status", "6");
            return Res.ok();
        });

        // ---- deputies ----
        r.post("/pub/npc/case/attention/getFoucsCaseNum", req -> {
            List<Map<String, Object>> l = Db.where("desk_focus_cases", "npcId", uid(req, "userId"));
            long done = l.stream().filter(m -> "1".equals(String.valueOf(m.get("status")))).count();
            return Res.ok(Res.of("banlizhong", String.valueOf(l.size() - done), "yibanjie", String.valueOf(done)));
        });
        r.post("/pub/npc/case/attention/getFoucsCaseList", req -> {
            String kw = req.param("keyWords", "");
            List<Map<String, Object>> l = Db.filter("desk_focus_cases", m -> Db.eq(m.get("npcId"), uid(req, "userId"))
                    && (req.param("status", "").isEmpty() || Db.eq(m.get("status"), req.param("status")))
                    && (has(m.get("anhao"), kw) || has(m.get("undertakerName"), kw)));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : l) {
                JSONObject o = new JSONObject(true);
                o.putAll(m);
                o.remove("caseInfo");
                out.add(o);
            }
            return Res.ok(pageStr(out, req));
        });
        r.get("/pub/npc/case/attention/getCaseInfo", req -> {
            Map<String, Object> c = Db.find("desk_focus_cases", "ajbs", req.param("ajbs"));
            if (c == null) {
                return Res.fail("案件不存在");
            }
            return Res.ok(Res.of("caseInfo", c.get("caseInfo")));
        });
        r.get("/pub/exnpcjianyitian/getNumForApp", req -> {
            List<Map<String, Object>> l = Db.where("desk_proposals", "npcId", uid(req, "userId"));
            long done = l.stream().filter(m -> "1".equals(String.valueOf(m.get("status")))).count();
            return Res.ok(Res.of("banlizhong", String.valueOf(l.size() - done), "yibanjie", String.valueOf(done)));
        });
        r.get("/pub/exnpcjianyitian/getMyJianyiTian", req -> {
            String kw = req.param("keywords", "");
            List<Map<String, Object>> l = Db.filter("desk_proposals", m -> Db.eq(m.get("npcId"), uid(req, "userId"))
                    && (req.param("status", "").isEmpty() || Db.eq(m.get("status"), req.param("status")))
                    && (has(m.get("laiwentimu"), kw) || has(m.get("tianhao"), kw)));
            return Res.ok(pageStr(sortedBy(l, "laiwenriqi", true), req));
        });
        r.get("/pub/exnpcjianyitian/getDetail", req -> {
            Map<String, Object> p = Db.byId("desk_proposals", req.param("id"));
            return p == null ? Res.fail("提案不存在") : Res.ok(p);
        });
        r.get("/pub/npc/can/findCANList", req -> {
            String npc = uid(req, "npcId");
            String kw = req.param("key", "");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : sortedBy(Db.filter("desk_notices", n -> has(n.get("title"), kw)), "createTime", true)) {
                out.add(notice(m, npc));
            }
            JSONObject p = Db.page(out, req.intParam("current", 1), req.intParam("pageSize", 10));
            for (String k : new String[]{"total", "size", "current", "pages"}) {
                p.put(k, String.valueOf(p.get(k)));
            }
            return Res.ok(p);
        });
        r.get("/pub/npc/can/getCANInfo", req -> {
            Map<String, Object> n = Db.byId("desk_notices", req.param("id"));
            return n == null ? Res.fail("通知不存在") : Res.ok(notice(n, uid(req, "npcId")));
        });
        // H5 pages (HOST/h5/#/..., HOST/statistics/#/...): the shell fetches its "#/" route from beside it
        r.getPrefix("/h5/", req -> html(SHELL));
        r.getPrefix("/statistics/", req -> html(SHELL));
        // document styles (HOST_RDDB/../h5/#/docstyle/docstyle): the styles the server holds
        r.get("/h5/docstyle/docstyle", req -> {
            StringBuilder b = new StringBuilder("<h3>文书样式</h3><ul>");
            for (Map<String, Object> m : Db.table("desk_docstyles")) {
                b.append("<li>").append(m.get("category")).append("：").append(m.get("title")).append("</li>");
            }
            return html(b.append("</ul>").toString());
        });
        // a template (flag 0) or a made document (flag 1)
        r.get("/h5/docview/docview", req -> {
            boolean made = "1".equals(req.param("flag"));
            Map<String, Object> d = Db.byId(made ? "desk_wenshu_made" : "desk_wenshu", req.param("id"));
            return d == null ? Reply.status(404, "") : html(doc(d, made).replace("\n", "<br>"));
        });
        r.get("/statistics/sunshine/progress", req -> {
            Map<String, Object> c = caseByAjbs(req.param("anjianbiaoshi"));
            if (c == null) {
                return html("案件不存在");
            }
            StringBuilder b = new StringBuilder("<h3>" + c.get("anhao") + " 执行进度</h3><p>" + c.get("jingbanfayuanmingcheng") + " " + c.get("chengbanrenmingcheng") + "</p><ul>");
            for (Map<String, Object> m : sortedBy(Db.where("desk_progress", "anjianbiaoshi", c.get("anjianbiaoshi")), "time", false)) {
                b.append("<li>").append(m.get("time")).append(" ").append(m.get("content")).append("</li>");
            }
            return html(b.append("</ul>").toString());
        });
        // the pay page (/iexe-h5/#/pay) fetches this with the ajbs the app hands its callJsFunction
        r.get("/iexe-h5/pay", req -> {
            Map<String, Object> c = caseByAjbs(req.param("ajbs"));
            if (c == null) {
                return html("案件不存在");
            }
            // only what the case holds (the executed party from its list name when no executedPerson is kept)
            StringBuilder b = new StringBuilder("<h3>" + c.get("anhao") + " 案款缴纳</h3>");
            Object executed = c.get("executedPerson") != null ? c.get("executedPerson") : c.get("beizhixingrenString");
            Object[] rows = {"执行法院", c.get("jingbanfayuanmingcheng"), "申请执行人", c.get("applicant"), "被执行人", executed, "执行标的(元)", c.get("jieanbiaodijine")};
            for (int i = 0; i < rows.length; i += 2) {
                if (rows[i + 1] != null && !String.valueOf(rows[i + 1]).isEmpty()) {
                    b.append("<p>").append(rows[i]).append("：").append(rows[i + 1]).append("</p>");
                }
            }
            b.append("<ul>");
            BigDecimal paid = BigDecimal.ZERO;
            for (Map<String, Object> m : sortedBy(Db.where("desk_payments", "anjianbiaoshi", c.get("anjianbiaoshi")), "payTime", false)) {
                paid = paid.add(new BigDecimal(String.valueOf(m.get("amount"))));
                b.append("<li>").append(m.get("payTime")).append(" ").append(m.get("payer")).append(" 缴纳 ").append(m.get("amount")).append(" 元</li>");
            }
            BigDecimal due = new BigDecimal(String.valueOf(c.get("jieanbiaodijine") == null ? "0" : c.get("jieanbiaodijine"))).subtract(paid);
            b.append("</ul><p>已缴纳(元)：").append(paid).append("</p>");
            if (!Boolean.TRUE.equals(c.get("payAvailable")) || due.signum() <= 0) {
                return html(b.append("<p>本案暂无需缴纳的案款</p>").toString());
            }
            return html(b.append("<p>待缴纳(元)：").append(due).append("</p>").toString());
        });
        // the bot (/iexe-h5/#/bot): the answered questions that hold the words asked
        r.get("/iexe-h5/bot", req -> {
            String kw = req.param("q", "");
            StringBuilder b = new StringBuilder();
            for (Map<String, Object> m : Db.filter("tools_questions", m -> has(m.get("title"), kw) || has(m.get("vdescription"), kw))) {
                for (Map<String, Object> a : Db.where("tools_question_answers", "pkQuestion", m.get("pkQuestion"))) {
                    b.append("<p>问：").append(m.get("title")).append("</p><p>答：").append(a.get("vdescription")).append("</p>");
                }
            }
            return html(b.length() == 0 ? "暂无相关解答" : b.toString());
        });
        r.post("/pub/npc/can/doSaveCANSignInfoForAPP", req -> {
            req.requireUser();
            if (Db.byId("desk_notices", req.param("noticeId")) == null) {
                return Res.fail("通知不存在");
            }
            if (!Db.where("desk_notice_signs", "noticeId", req.param("noticeId"), "npcId", req.param("npcId")).isEmpty()) {
                return Res.fail("已报名");
            }
            Db.insert("desk_notice_signs", req.params());
            return Res.ok();
        });
    }

    static final String SHELL = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><div id=\"v\"></div><script>"
            + "fetch(location.hash.substring(2)).then(function(r){return r.text()}).then(function(t){v.innerHTML=t})</script></body></html>";

    static Reply html(String s) {
        return Reply.status(200, s).type("text/html; charset=utf-8");
    }

    /** A document's text: the template's fields as blanks, or a made one's with the values entered. */
    static String doc(Map<String, Object> d, boolean made) {
        String tid = String.valueOf(made ? d.get("templateId") : d.get("id"));
        StringBuilder b = new StringBuilder(String.valueOf(d.get("title"))).append("\n");
        JSONArray values = made && d.get("wenshuParams") instanceof JSONArray ? (JSONArray) d.get("wenshuParams") : new JSONArray();
        for (Map<String, Object> f : Db.where("desk_wenshu_fields", "templateId", tid)) {
            String v = "________";
            for (int i = 0; i < values.size(); i++) {
                if (Db.eq(values.getJSONObject(i).get("paramName"), f.get("fieldParam")) && values.getJSONObject(i).get("paramValue") != null) {
                    v = values.getJSONObject(i).getString("paramValue");
                }
            }
            b.append(f.get("fieldName")).append("：").append(v).append("\n");
        }
        return b.toString();
    }

    /** Writes a document's text where the app fetches it (HTTPIMAGEURL + key: the stand-in's bucket). */
    static void store(String key, String text) {
        try {
            File f = new File(StubServer.filesDir(), StubServer.bucket() + "/" + key);
            f.getParentFile().mkdirs();
            Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            System.err.println("[stub-server] cannot write " + key + ": " + e);
        }
    }

    static boolean handled(Map<String, Object> order) {
        try {
            return Integer.parseInt(String.valueOf(order.get("status"))) >= 5;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static JSONObject notice(Map<String, Object> n, String npc) {
        JSONObject o = new JSONObject(true);
        o.putAll(n);
        o.put("registered", Db.where("desk_notice_signs", "noticeId", n.get("id"), "npcId", npc).isEmpty() ? "0" : "1");
        return o;
    }
}
