package stub.server.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stub.server.Db;
import stub.server.Req;
import stub.server.Res;
import stub.server.Router;
import stub.server.Routes;

/**
 * Stand-in backend, messages area: officers' address book (courts mc_org, people
 * mc_user, common contacts mc_common), direct chat history (chat_message, written by
 * stub.server.ChatRelay), notices (mc_notice + mc_notice_read), system messages (mc_sysmsg,
 * meetings mc_meeting; a consultation booked in the app, cmd_meeting, writes one per invitee), the
 * leader mailbox (leader_case, leader_message) and push read marks. Seed in data/messages.json. Answers use the
 * legacy GetBaseBean shape (iserror/message/data); pages are {pageIndex, last, total, list}.
 */
public class MessageRoutes implements Routes {

    private static final String W = "/work/messagecentre/";

    @Override
    public void register(Router r) {
        r.post(W + "addresslist", MessageRoutes::addressList);
        r.post(W + "getCommonUserTree", MessageRoutes::commonTree);
        r.post(W + "searchUserbyName", q -> ok(page(users(q.param("name"), null), q)));
        r.post(W + "getCommonuServague", q -> ok(page(users(q.param("keyword"), commonIds(me(q))), q)));
        r.post(W + "addCommonUser", MessageRoutes::addCommon);
        r.post(W + "getMycommonUserlist", q -> ok(new JSONArray(new ArrayList<Object>(commonIds(me(q))))));
        r.post(W + "getUserContact", q -> ok(Db.find("mc_user", "code", q.param("userId", q.param("targetId")))));
        r.post(W + "getPrivacy", q -> ok(Db.find("mc_user", "code", me(q))));
        r.post(W + "updatePrivacy", q -> {
            Map<String, Object> u = Db.find("mc_user", "code", me(q));
            if (u != null) {
                u.put("closeMobile", q.param("closeMobile"));
                u.put("closeMail", q.param("closeMail"));
            }
            return ok(u);
        });
        r.post(W + "getCourtListPage", q -> {
            List<Map<String, Object>> l = Db.filter("mc_org", o -> eq(o.get("type"), "1") && has(o.get("name"), q.param("courtName")));
            return ok(page(l, q));
        });
        r.post(W + "noticeMessageGetlist", MessageRoutes::noticeList);
        r.post(W + "noticeMessageGetDetail", MessageRoutes::noticeDetail);
        r.post(W + "noticeMessageSave", MessageRoutes::noticeSave);
        r.post(W + "readStatusList", MessageRoutes::readStatus);
        r.post(W + "getMessageDetail", q -> {
            Map<String, Object> m = Db.find("mc_sysmsg", "emnId", q.param("emnId"));
            if (m != null) {
                m.put("emnReceiveStatus", "1");
            }
            Map<String, Object> mt = Db.find("4".equals(q.param("msgType")) ? "mc_supervise" : "mc_meeting", "id", q.param("fKey"));
            return ok(mt != null ? mt : booked(Db.find("cmd_meeting", "pkAppointment", q.param("fKey"))));
        });
        // address book (officer tree by court code; type "1" person; grade 1 high, 2 intermediate, 3 basic court)
        r.post("/work/addressbook/getUserTreeByIdForApp", q -> {
            JSONArray out = new JSONArray();
            for (Object o : level(q.param("courtcode", "").isEmpty() ? null : q.param("courtcode"))) {
                JSONObject c = (JSONObject) o;
                boolean person = c.getIntValue("type") == 3;
                out.add(Res.of("id", c.get("code"), "name", c.get("name"), "type", person ? "1" : "0",
                        "grade", person ? "3" : String.valueOf(Integer.parseInt(String.valueOf(c.get("grade"))) + 1), "fyry", person ? "2" : "1",
                        "courtcode", person ? c.get("court") : c.get("code"), "online", c.get("online"), "loginName", c.get("loginName")));
            }
            return ok(Res.of("pageIndex", 1, "last", 1, "list", out));
        });
        r.post("/work/addressbook/getExperts", q -> ok(q.param("type", "").isEmpty() ? page(users(q.param("name"), null), q)
                : byCourt(page(users(q.param("name"), null), q))));
        r.post("/app/api/getEmergencyMessages", MessageRoutes::chatHistory);
        r.post("/app/api/upMessage", q -> {
            Map<String, Object> m = Db.find("chat_message", "id", q.param("messageId"));
            if (m != null) {
                m.put("isRead", "1");
            }
            return ok(null);
        });
        // leader mailbox
        r.post("/work/leaderMailBox/leaderMailBoxGetCase", MessageRoutes::leaderCases);
        r.post("/work/leaderMailBox/getLeaderMessageList", q -> ok(new JSONArray(new ArrayList<Object>(Db.filter("leader_message",
                m -> eq(m.get("ajbs"), q.param("ajbs")) && !eq(m.get("origin"), "2") && inTab(m, q.param("isread", "0")))))));
        r.post("/cm/messageAndClue/replyPartiesMessages", MessageRoutes::leaderReply);
        r.post("/work/leaderMailBox/updateStatusPartiesMessages", q -> {
            for (String pk : q.param("pk_messages", "").split(",")) {
                Map<String, Object> m = Db.find("leader_message", "pkmessage", pk.trim());
                if (m != null) {
                    m.put("isread", Integer.parseInt(q.param("isread", "1")));
                }
            }
            return ok(null);
        });
        r.post("/work/leaderMailBox/getFghf", q -> ok(new JSONArray(new ArrayList<Object>(
                Db.where("leader_message", "sourceid", q.param("sourceid"), "origin", "2")))));
        // push read mark
        r.post("/message/api/updateIsread", q -> {
            Db.insert("push_read", Res.of("id", q.param("id"), "userId", q.param("userId"), "time", Db.now()));
            return ok(null);
        });
    }

    /** A consultation booked in the app (cmd_meeting) as its message's detail: booker and invitees by name, its meeting-list tab. */
    static JSONObject booked(Map<String, Object> m) {
        if (m == null) {
            return null;
        }
        JSONObject o = new JSONObject(new LinkedHashMap<>(m));
        List<String> names = new ArrayList<>();
        names.add(String.valueOf(m.get("creatorname")));
        for (Object n : (List<?>) m.get("inviteduserList")) {
            names.add(String.valueOf(n));
        }
        o.put("invitedusers", String.join("、", names));
        o.put("state", Db.now().compareTo(String.valueOf(m.get("endtime"))) < 0 ? "waiting" : "finish");
        return o;
    }

    static JSONObject ok(Object data) {
        return Res.legacy(false, "操作成功", data);
    }

    static boolean eq(Object a, Object b) {
        return Db.eq(a, b);
    }

    static boolean has(Object field, String kw) {
        return kw == null || kw.isEmpty() || (field != null && String.valueOf(field).contains(kw));
    }

    /** The officer: the session user, else a userId / emnReceiveUserId parameter, else the first seeded officer. */
    static String me(Req q) {
        String u = q.userId("userId");
        if (u == null || u.isEmpty()) {
            u = q.param("emnReceiveUserId", q.param("emnUserId"));
        }
        return u == null || u.isEmpty() ? String.valueOf(Db.table("mc_user").get(0).get("code")) : u;
    }

    /** {pageIndex, last, total, list} from pageIndex/index and pageSize. */
    static JSONObject page(List<? extends Map<String, Object>> rows, Req q) {
        int size = Math.max(1, q.intParam("pageSize", 15));
        int idx = Math.max(1, q.intParam("pageIndex", q.intParam("index", 1)));
        JSONObject p = Db.page(rows, idx, size);
        return Res.of("pageIndex", idx, "last", Math.max(1, p.getIntValue("pages")), "total", rows.size(),
                "list", p.get("records"), "records", p.get("records"), "pages", String.valueOf(Math.max(1, p.getIntValue("pages"))));
    }

    /** The meeting-people search (experlist, which sends type): the page's people grouped by court. */
    static JSONObject byCourt(JSONObject page) {
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        for (Object o : (List<?>) page.get("list")) {
            JSONObject u = (JSONObject) o;
            String court = String.valueOf(u.get("courtName"));
            Map<String, Object> org = Db.find("mc_org", "name", court);
            groups.computeIfAbsent(court, k -> Res.of("courtId", org != null ? org.get("code") : u.get("court"),
                    "courtName", court, "list", new JSONArray())).getJSONArray("list").add(u);
        }
        JSONObject out = new JSONObject(page);
        out.put("list", new JSONArray(new ArrayList<Object>(groups.values())));
        out.remove("records");
        return out;
    }

    // ---- address book ----

    static JSONObject person(Map<String, Object> u) {
        JSONObject o = new JSONObject(u);
        o.put("type", 3);
        o.put("grade", "3");
        o.put("userId", u.get("code"));
        o.put("id", u.get("code"));
        o.put("courtCode", u.get("code"));
        o.put("loginName", loginName(u));
        o.put("onduty", "1".equals(String.valueOf(u.get("duty"))));
        return o;
    }

    /** The officer's login name: yonghuming of the account (pubUser) whose id is the person's code; null without one. */
    static String loginName(Map<String, Object> u) {
        Map<String, Object> a = Db.byId("pubUser", u.get("code"));
        return a == null ? null : String.valueOf(a.get("yonghuming"));
    }

    static JSONArray level(String court) {
        JSONArray out = new JSONArray();
        for (Map<String, Object> o : Db.filter("mc_org", o -> eq(o.get("parent"), court == null ? "" : court))) {
            JSONObject c = new JSONObject(o);
            List<String> all = new ArrayList<>();
            collect(String.valueOf(o.get("code")), all);
            List<Map<String, Object>> people = Db.filter("mc_user", u -> all.contains(String.valueOf(u.get("court"))));
            c.put("total", people.size());
            c.put("onlineCount", people.stream().filter(u -> Boolean.TRUE.equals(u.get("online"))).count());
            out.add(c);
        }
        if (court != null) {
            for (Map<String, Object> u : Db.where("mc_user", "court", court)) {
                JSONObject p = person(u);
                p.put("duty", p.get("onduty"));
                out.add(p);
            }
        }
        return out;
    }

    static void collect(String code, List<String> into) {
        into.add(code);
        for (Map<String, Object> o : Db.where("mc_org", "parent", code)) {
            collect(String.valueOf(o.get("code")), into);
        }
    }

    static Object addressList(Req q) {
        String court = q.param("court");
        return ok(level(court == null || court.isEmpty() || "index".equals(court) ? null : court));
    }

    /** Common contacts: the officer's common users, whatever court was asked. */
    static Object commonTree(Req q) {
        if ("1".equals(q.param("duty"))) {
            JSONArray out = new JSONArray();
            Db.filter("mc_user", u -> eq(u.get("duty"), "1")).forEach(u -> out.add(person(u)));
            return ok(out);
        }
        Set<String> ids = commonIds(me(q));
        JSONArray out = new JSONArray();
        for (Map<String, Object> u : Db.filter("mc_user", u -> ids.contains(String.valueOf(u.get("code"))))) {
            out.add(person(u));
        }
        return ok(out);
    }

    static Set<String> commonIds(String owner) {
        Set<String> s = new LinkedHashSet<>();
        for (Map<String, Object> c : Db.where("mc_common", "owner", owner)) {
            s.add(String.valueOf(c.get("userId")));
        }
        return s;
    }

    static List<Map<String, Object>> users(String name, Set<String> only) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> u : Db.filter("mc_user", u -> has(u.get("name"), name)
                && (only == null || only.contains(String.valueOf(u.get("code")))))) {
            out.add(person(u));
        }
        return out;
    }

    static Object addCommon(Req q) {
        String owner = me(q);
        Set<String> have = commonIds(owner);
        for (String id : q.param("userId", "").split(",")) {
            if (!id.trim().isEmpty() && !have.contains(id.trim())) {
                Db.insert("mc_common", Res.of("owner", owner, "userId", id.trim()));
            }
        }
        return ok(null);
    }

    // ---- notices ----

    static Object noticeList(Req q) {
        String user = me(q);
        String kw = q.param("emnTheme");
        if (q.param("msgType") != null && !q.param("msgType").isEmpty()) {
            return ok(page(Db.filter("mc_sysmsg", m -> eq(m.get("receiveUserId"), user) && has(m.get("emnContent"), kw)), q));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        boolean sent = "1".equals(q.param("emnType"));
        for (Map<String, Object> n : reversed(Db.table("mc_notice"))) {
            if (!has(n.get("emnTheme"), kw)) {
                continue;
            }
            Map<String, Object> read = Db.find("mc_notice_read_" + n.get("id"), "userId", user);
            if (sent ? eq(n.get("emnUserId"), user) : read != null) {
                JSONObject o = new JSONObject(n);
                o.put("emnId", n.get("id"));
                o.put("emnReceiveStatus", read == null ? "1" : read.get("status"));
                rows.add(o);
            }
        }
        return ok(page(rows, q));
    }

    static Object noticeDetail(Req q) {
        Map<String, Object> n = Db.find("mc_notice", "id", q.param("emnId"));
        if (n == null) {
            return Res.legacy(true, "通知不存在", null);
        }
        List<Map<String, Object>> reads = Db.table("mc_notice_read_" + n.get("id"));
        Map<String, Object> mine = Db.find("mc_notice_read_" + n.get("id"), "userId", q.param("emnReceiveUserId"));
        if (mine != null && "0".equals(mine.get("status"))) {
            mine.put("status", "1");
            mine.put("readTime", Db.now());
        }
        JSONObject o = new JSONObject(n);
        int read = (int) reads.stream().filter(r -> "1".equals(r.get("status"))).count();
        List<String> names = new ArrayList<>();
        reads.forEach(r -> names.add(String.valueOf(r.get("userName"))));
        o.put("read", read);
        o.put("unread", reads.size() - read);
        o.put("total", reads.size());
        o.put("receiveNames", String.join("、", names));
        o.put("isEmnUser", eq(n.get("emnUserId"), q.param("emnReceiveUserId")) ? "1" : "0");
        return ok(o);
    }

    static Object noticeSave(Req q) {
        if (q.param("emnTheme", "").isEmpty() || q.param("emnContent", "").isEmpty()) {
            return Res.legacy(true, "主题和内容不能为空", null);
        }
        Set<String> to = new LinkedHashSet<>();
        for (String id : q.param("receives", "").split(",")) {
            if (!id.trim().isEmpty()) {
                to.add(id.trim());
            }
        }
        for (String court : q.param("receiveOffices", "").split(",")) {
            if (!court.trim().isEmpty()) {
                List<String> all = new ArrayList<>();
                collect(court.trim(), all);
                Db.filter("mc_user", u -> all.contains(String.valueOf(u.get("court")))).forEach(u -> to.add(String.valueOf(u.get("code"))));
            }
        }
        if (to.isEmpty()) {
            return Res.legacy(true, "请选择公告通知人员", null);
        }
        Map<String, Object> sender = Db.find("mc_user", "code", q.param("emnUserId"));
        Map<String, Object> n = Db.insert("mc_notice", Res.of("emnTheme", q.param("emnTheme"), "emnContent", q.param("emnContent"),
                "emnFile", q.param("emnFile", ""), "emnUserId", q.param("emnUserId"),
                "emnUser", sender == null ? q.param("emnUserId") : sender.get("courtName") + " " + sender.get("name"),
                "emnTime", Db.now(), "receives", String.join(",", to)));
        for (String id : to) {
            Map<String, Object> u = Db.find("mc_user", "code", id);
            Db.insert("mc_notice_read_" + n.get("id"), Res.of("userId", id, "userName", u == null ? id : u.get("name"),
                    "courtName", u == null ? "" : u.get("courtName"), "status", "0"));
        }
        return ok(Res.of("emnId", n.get("id")));
    }

    static Object readStatus(Req q) {
        String want = q.param("readStatus", "1");
        String status = "read".equals(want) || "1".equals(want) ? "1" : "0";
        return ok(new JSONArray(new ArrayList<Object>(Db.where("mc_notice_read_" + q.param("emnId"), "status", status))));
    }

    // ---- chat ----

    static Object chatHistory(Req q) {
        String peer = q.param("toid");
        String user = q.userId("fromid");
        List<Map<String, Object>> all = Db.filter("chat_message", m -> (eq(m.get("toId"), peer) || eq(m.get("fromId"), peer))
                && (user == null || eq(m.get("toId"), user) || eq(m.get("fromId"), user))
                && (q.param("ajbs") == null || eq(m.get("ajbs"), q.param("ajbs"))));
        // newest first in pages; each page is shown oldest first
        List<Map<String, Object>> newest = reversed(all);
        JSONObject p = page(newest, q);
        List<Object> list = new ArrayList<>(p.getJSONArray("list"));
        Collections.reverse(list);
        return ok(Res.of("pageIndex", p.get("pageIndex"), "last", p.get("last"), "pageSize", q.intParam("pageSize", 15),
                "count", all.size(), "list", new JSONArray(list)));
    }

    // ---- leader mailbox ----

    static Object leaderCases(Req q) {
        String isread = q.param("isread", "0");
        JSONArray out = new JSONArray();
        for (Map<String, Object> c : Db.table("leader_case")) {
            List<Map<String, Object>> msgs = Db.filter("leader_message", m -> eq(m.get("ajbs"), c.get("ajbs")) && !eq(m.get("origin"), "2"));
            long unread = msgs.stream().filter(m -> eq(m.get("isread"), "0")).count();
            if (msgs.stream().anyMatch(m -> inTab(m, isread))) {
                JSONObject o = new JSONObject(c);
                o.put("count", unread);
                out.add(o);
            }
        }
        return ok(out);
    }

    /** The mailbox's filter as the app sends it ("isread"): 1 the pending tab (not replied yet),
     *  2 the handled tab (replied: isread 2, set by a reply), any other value that read state. */
    static boolean inTab(Map<String, Object> m, String isread) {
        boolean replied = eq(m.get("isread"), "2");
        if ("1".equals(isread)) {
            return !replied;
        }
        return "2".equals(isread) ? replied : eq(m.get("isread"), isread);
    }

    static Object leaderReply(Req q) {
        // a text reply carries message_details, a voice reply (PartiesMessageActivity) messagesound
        if (q.param("message_details", "").trim().isEmpty() && q.param("messagesound", "").trim().isEmpty()) {
            return Res.legacy(true, "回复内容不能为空", null);
        }
        Map<String, Object> src = Db.find("leader_message", "pkmessage", q.param("sourceid"));
        // isread: 0 unread, 1 read, 2 replied (the mailbox's and the case's message lists offer
        // the reply detail only for 2); the reply itself starts unread until a reply list shows it
        if (src != null) {
            src.put("isread", 2);
            src.put("reply", q.param("message_details"));
        }
        String now = Db.now();
        return ok(Db.insert("leader_message", Res.of("pkmessage", Db.nextId(), "ajbs", q.param("ajbs"), "vcaseNo", q.param("vcaseNo"),
                "party", q.param("party"), "partycode", q.param("party_code"), "partylawstatus", q.param("party_law_status"),
                "judgename", q.param("judge_name"), "pkjudge", q.param("pk_judge"), "messagedetails", q.param("message_details"),
                "messagesound", q.param("messagesound"), "messagetype", 2, "isread", 0, "origin", 2, "sourceid", q.param("sourceid"),
                "createtime", now, "ts", now)));
    }

    static List<Map<String, Object>> reversed(List<Map<String, Object>> l) {
        List<Map<String, Object>> out;
        synchronized (l) {
            out = new ArrayList<>(l);
        }
        Collections.reverse(out);
        return out;
    }
}
