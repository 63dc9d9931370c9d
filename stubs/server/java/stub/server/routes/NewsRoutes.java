package stub.server.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stub.server.Db;
import stub.server.Req;
import stub.server.Res;
import stub.server.Router;
import stub.server.Routes;

/**
 * Stand-in backend, news area: channels, news lists, article page, comments, likes,
 * collections, search, followed courts and laws. Tables (seed in data/news.json): news_tabs, news,
 * courts, news_comments, laws, cities; written here: user_tabs, news_likes, news_collects,
 * news_focus, news_forwards, laws_views. A guest is told apart by equipNO, a signed-in user by the token.
 */
public class NewsRoutes implements Routes {

    private static final String P = "/pubnews/newsPublic/";
    private static final String A = "/pubnews/newsPubForApp/";

    /** Signed-in user id, else "equip:" + equipNO (guests). */
    static String owner(Req r) {
        Map<String, Object> u = r.user();
        return u != null ? String.valueOf(u.get("id")) : "equip:" + r.param("equipNO", "");
    }

    static List<Map<String, Object>> news(Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> l = Db.filter("news", p);
        l.sort(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get("publishDate"))).reversed());
        return l;
    }

    /** The app's list sort: sortType 1 publish time, 2 read count; sortOrder 1 ascending, else descending. */
    static List<Map<String, Object>> sorted(List<Map<String, Object>> l, Req q) {
        Comparator<Map<String, Object>> c = "2".equals(q.param("sortType"))
                ? Comparator.comparingInt((Map<String, Object> m) -> Integer.parseInt(String.valueOf(m.get("readCount"))))
                : Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get("publishDate")));
        l.sort("1".equals(q.param("sortOrder")) ? c : c.reversed());
        return l;
    }

    static boolean has(Object field, String kw) {
        return kw == null || kw.isEmpty() || (field != null && String.valueOf(field).contains(kw));
    }

    /** A news row as a list item, with the counts the app shows and the caller's read flag. */
    static JSONObject item(Map<String, Object> n) {
        JSONObject o = new JSONObject(true);
        o.putAll(n);
        o.put("readCount", String.valueOf(n.get("readCount") == null ? 0 : n.get("readCount")));
        o.put("isRead", "0");
        return o;
    }

    static List<Object> items(List<Map<String, Object>> rows) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> n : rows) {
            out.add(item(n));
        }
        return out;
    }

    static JSONObject page(List<Map<String, Object>> rows, Req r) {
        return Db.page(items(rows), r);
    }

    /** Legacy {list, last, pageIndex} page for the GetBaseBean news lists. */
    static JSONObject legacyPage(List<Map<String, Object>> rows, Req r) {
        JSONObject pg = Db.page(items(rows), r.intParam("pageIndex", 1), r.intParam("pageSize", 10));
        return Res.of("list", pg.get("records"), "last", pg.get("pages"), "pageIndex", pg.get("current"));
    }

    static int count(String table, String newsId) {
        return Db.where(table, "newsId", newsId).size();
    }

    static JSONArray tabs(List<Map<String, Object>> rows) {
        JSONArray a = new JSONArray();
        for (Map<String, Object> t : rows) {
            a.add(Res.of("id", t.get("id"), "tabId", t.get("tabId"), "tabName", t.get("tabName")));
        }
        return a;
    }

    /** Toggles a row (newsId, owner) in table; true when it now exists. */
    static boolean toggle(String table, String newsId, String owner) {
        for (Map<String, Object> m : Db.where(table, "newsId", newsId, "owner", owner)) {
            Db.delete(table, m.get("id"));
            return false;
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("newsId", newsId);
        row.put("owner", owner);
        row.put("time", Db.now());
        Db.insert(table, row);
        return true;
    }

    static List<Map<String, Object>> focused(String owner) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : Db.where("news_focus", "owner", owner)) {
            Map<String, Object> c = Db.find("courts", "courtId", f.get("courtId"));
            JSONObject o = new JSONObject(true);
            o.put("courtId", f.get("courtId"));
            o.put("courtName", c == null ? f.get("courtId") : c.get("courtName"));
            o.put("time", f.get("time"));
            o.put("hasNew", Db.where("news", "courtId", f.get("courtId")).isEmpty() ? "0" : "1");
            o.put("isDel", "1");
            out.add(o);
        }
        return out;
    }

    @Override
    public void register(Router r) {
        // ---- channels
        r.get(P + "getAllTabs", q -> Res.ok(tabs(Db.table("news_tabs"))));
        r.get(P + "getUserTabs", q -> {
            List<Map<String, Object>> mine = Db.where("user_tabs", "owner", owner(q));
            if (mine.isEmpty()) {
                return Res.ok(tabs(Db.filter("news_tabs", t -> "1".equals(String.valueOf(t.get("isDefault"))))));
            }
            mine.sort(Comparator.comparingInt(m -> Integer.parseInt(String.valueOf(m.get("orderNum")))));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> m : mine) {
                Map<String, Object> t = Db.find("news_tabs", "tabId", m.get("tabId"));
                if (t != null) {
                    rows.add(t);
                }
            }
            return Res.ok(tabs(rows));
        });
        r.post(P + "saveUserTabs", q -> {
            String owner = owner(q);
            for (Map<String, Object> m : Db.where("user_tabs", "owner", owner)) {
                Db.delete("user_tabs", m.get("id"));
            }
            JSONArray a = q.jsonObject().getJSONArray("userTabs");
            for (int i = 0; a != null && i < a.size(); i++) {
                JSONObject t = a.getJSONObject(i);
                Db.insert("user_tabs", Res.of("owner", owner, "tabId", t.getString("tabId"), "orderNum", t.getInteger("orderNum"), "tabType", t.getString("tabType")));
            }
            return Res.ok();
        });
        // ---- lists
        r.post(P + "getTabNewsList", q -> Res.ok(page(news(n -> Db.eq(n.get("tabId"), q.param("tabId"))), q)));
        r.post(P + "getCourtNewsListByTab", q -> Res.ok(page(news(n -> n.get("courtId") != null && !"".equals(n.get("courtId"))), q)));
        r.post(P + "getlocalNews", q -> {
            String city = q.param("cityName", "");
            return Res.ok(page(news(n -> city.isEmpty() || String.valueOf(n.get("city")).contains(city)), q));
        });
        r.post(P + "recommendNews", q -> Res.ok(page(news(n -> "1".equals(String.valueOf(n.get("recommend")))), q)));
        r.getPrefix(P + "trendingPage/", q -> {
            // the window (1, 7 or 30 days) ends at the newest article the store holds
            DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            String from = LocalDateTime.parse(String.valueOf(news(n -> true).get(0).get("publishDate")), f).minusDays(Integer.parseInt(q.rest)).format(f);
            List<Map<String, Object>> l = news(n -> String.valueOf(n.get("publishDate")).compareTo(from) > 0);
            l.sort(Comparator.comparingInt((Map<String, Object> m) -> Integer.parseInt(String.valueOf(m.get("readCount")))).reversed());
            return Res.ok(items(l.subList(0, Math.min(10, l.size()))));
        });
        r.get("/pubnews/newsForApp/page", q -> {
            String court = q.param("publishCourt", "");
            List<Map<String, Object>> l = news(n -> "4".equals(String.valueOf(n.get("type"))) && (court.isEmpty() || Db.eq(n.get("courtId"), court)));
            if ("readCount".equals(q.param("sortColumn"))) {
                l.sort(Comparator.comparingInt((Map<String, Object> m) -> Integer.parseInt(String.valueOf(m.get("readCount")))).reversed());
            }
            return Res.ok(page(l, q));
        });
        r.get("/pubnews/newsForApp/selectPageVo", q -> Res.ok(Db.table("news_video_types")));
        r.get("/pubnews/newsForApp/getAreaList", q -> {
            JSONArray a = new JSONArray();
            for (Map<String, Object> c : Db.table("courts")) {
                a.add(Res.of("courtId", c.get("courtId"), "name", c.get("courtName")));
            }
            return Res.ok(a);
        });
        r.get("/admin/sysCity/searchProvince", q -> {
            JSONArray a = new JSONArray();
            for (Map<String, Object> c : Db.filter("cities", c -> has(c.get("name"), q.param("name")))) {
                a.add(c.get("name"));
            }
            return Res.ok(a);
        });
        r.post(P + "globalSearch", q -> Res.ok(page(news(n -> has(n.get("title"), q.param("keyWord"))), q)));
        // ---- article
        // the article page (/iexe-h5/#/news-details) is the shared H5 page that ToolsRoutes serves
        r.get(P + "newsContent", q -> {
            Map<String, Object> n = Db.byId("news", q.param("newsId"));
            return stub.server.Reply.status(200, n == null ? "" : "<h3>" + n.get("title") + "</h3><p>" + n.get("content") + "</p>").type("text/html; charset=utf-8");
        });
        r.get("/pubnews/news/getNewsForwarderForApp", q -> {
            Map<String, Object> n = Db.byId("news", q.param("newsId"));
            return n == null ? Res.fail("新闻不存在") : Res.ok(n);
        });
        r.get(A + "getNewsStatices", q -> {
            String id = q.param("newsId");
            String owner = owner(q);
            Map<String, Object> n = Db.byId("news", id);
            if (n != null) {
                Db.update("news", id, Res.of("readCount", Integer.parseInt(String.valueOf(n.get("readCount"))) + 1));
            }
            return Res.ok(Res.of("readerCount", n == null ? 0 : n.get("readCount"), "forwardCount", count("news_forwards", id),
                    "likerCount", count("news_likes", id), "collectorCount", count("news_collects", id),
                    "isLike", Db.where("news_likes", "newsId", id, "owner", owner).isEmpty() ? 0 : 1,
                    "isCollector", Db.where("news_collects", "newsId", id, "owner", owner).isEmpty() ? 0 : 1));
        });
        r.get(A + "getNewsMessageList", q -> {
            String owner = owner(q);
            List<Map<String, Object>> l = Db.where("news_comments", "newsId", q.param("newsId"));
            l.sort(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get("time"))).reversed());
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : l) {
                JSONObject o = new JSONObject(true);
                o.putAll(c);
                o.put("likes", count("news_comment_likes", String.valueOf(c.get("id"))));
                o.put("flag", Db.where("news_comment_likes", "newsId", c.get("id"), "owner", owner).isEmpty() ? 0 : 1);
                out.add(o);
            }
            return Res.ok(Db.page(out, q));
        });
        r.post(A + "newsMessage", q -> {
            String content = q.param("content", "").trim();
            if (content.isEmpty()) {
                return Res.fail("评论内容不能为空");
            }
            Map<String, Object> u = q.user();
            Db.insert("news_comments", Res.of("newsId", q.param("newsId"), "content", content, "owner", owner(q),
                    "userName", u == null ? "游客" : String.valueOf(u.get("mingcheng") == null ? u.get("yonghuming") : u.get("mingcheng")),
                    "photo", "", "time", Db.now()));
            return Res.ok();
        });
        // like: type "1" = the article; NEWS_MESSAGE_LIKE / type other = a comment (newsId holds the comment id)
        r.post(A + "doNewsLikerForApp", q -> {
            boolean comment = !"1".equals(q.param("type", "1"));
            String id = comment ? q.param("messageId", q.param("newsId")) : q.param("newsId");
            return Res.ok(toggle(comment ? "news_comment_likes" : "news_likes", id, owner(q)) ? 1 : 0);
        });
        r.post(A + "doNewsCollectorForApp", q -> Res.ok(toggle("news_collects", q.param("newsId"), owner(q)) ? 1 : 0));
        r.get(A + "getNewsCollectDataForApp", q -> {
            String owner = owner(q);
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> c : Db.where("news_collects", "owner", owner)) {
                Map<String, Object> n = Db.byId("news", c.get("newsId"));
                if (n != null && has(n.get("title"), q.param("keyWord"))) {
                    JSONObject o = item(n);
                    o.put("newsId", n.get("id"));
                    o.put("collectId", c.get("id"));
                    l.add(o);
                }
            }
            return Res.ok(Db.page(l, q));
        });
        r.post("/pubnews/newsForApp/doSaveNewsForwarderForApp", q -> {
            Db.insert("news_forwards", Res.of("newsId", q.param("newsId"), "owner", owner(q), "time", Db.now()));
            return Res.ok();
        });
        // ---- followed courts
        r.post(P + "focusCourtList", q -> Res.ok(Db.page(focused(owner(q)), q)));
        r.get(P + "getUserFocusLimit", q -> {
            List<Map<String, Object>> l = focused(owner(q));
            return Res.ok(l.subList(0, Math.min(5, l.size())));
        });
        r.getPrefix(P + "cancelFocus/", q -> {
            for (Map<String, Object> f : Db.where("news_focus", "owner", owner(q), "courtId", q.rest)) {
                Db.delete("news_focus", f.get("id"));
            }
            return Res.ok();
        });
        r.post(P + "focusNews", q -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> f : focused(owner(q))) {
                JSONObject o = new JSONObject(true);
                o.putAll(f);
                List<Map<String, Object>> l = news(n -> Db.eq(n.get("courtId"), f.get("courtId")));
                List<Object> ns = items(l.subList(0, Math.min(3, l.size())));
                for (Object x : ns) {
                    ((JSONObject) x).put("nameCourt", f.get("courtName"));
                    ((JSONObject) x).put("focusId", f.get("courtId"));
                }
                o.put("newsList", ns);
                rows.add(o);
            }
            return Res.ok(Db.page(rows, q));
        });
        // the follow screen's court tree: "0" = the top level (every court here), else the courts under that id;
        // a court's grade is its level: "0" for a court under none, "1" under one of those, "2" below that
        r.getPrefix(P + "focusTree/", q -> {
            String owner = owner(q);
            String parent = q.rest;
            JSONArray a = new JSONArray();
            for (Map<String, Object> c : Db.filter("courts", c -> "0".equals(parent) || Db.eq(c.get("parentId"), parent))) {
                int grade = 0;
                for (Map<String, Object> p = Db.find("courts", "courtId", c.get("parentId")); p != null; p = Db.find("courts", "courtId", p.get("parentId"))) {
                    grade++;
                }
                a.add(Res.of("courtId", c.get("courtId"), "courtName", c.get("courtName"), "type", 1, "grade", String.valueOf(grade),
                        "isFocus", Db.where("news_focus", "owner", owner, "courtId", c.get("courtId")).isEmpty() ? "0" : "1"));
            }
            return Res.ok(a);
        });
        r.post(P + "focusCourtNews", q -> Res.ok(page(sorted(news(n -> Db.eq(n.get("courtId"), q.param("courtId")) && has(n.get("title"), q.param("keyWord"))), q), q)));
        r.post(P + "searchCourtTreeByName", q -> {
            String owner = owner(q);
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> c : Db.filter("courts", c -> has(c.get("courtName"), q.param("courtName")))) {
                JSONObject o = new JSONObject(true);
                o.putAll(c);
                o.put("isFocus", Db.where("news_focus", "owner", owner, "courtId", c.get("courtId")).isEmpty() ? "0" : "1");
                l.add(o);
            }
            return Res.ok(Db.page(l, q));
        });
        r.post(P + "saveFocusList", q -> {
            String owner = owner(q);
            // the app's AttrentionJson: {courtList: [{courtId, courtName, type}], equipNO}; only entries that are courts are kept
            Object body = q.json instanceof JSONObject ? q.jsonObject().get(q.jsonObject().containsKey("courtList") ? "courtList" : "list") : q.json;
            JSONArray a = body instanceof JSONArray ? (JSONArray) body : new JSONArray();
            if (q.json instanceof JSONObject && a.isEmpty() && q.param("courtId") != null) {
                a.add(Res.of("courtId", q.param("courtId")));
            }
            for (int i = 0; i < a.size(); i++) {
                Object x = a.get(i);
                String courtId = x instanceof JSONObject ? ((JSONObject) x).getString("courtId") : String.valueOf(x);
                if (Db.find("courts", "courtId", courtId) != null && Db.where("news_focus", "owner", owner, "courtId", courtId).isEmpty()) {
                    Db.insert("news_focus", Res.of("owner", owner, "courtId", courtId, "time", Db.now()));
                }
            }
            return Res.ok();
        });
        // ---- laws
        // the laws viewed (by the caller when the request names one), last viewed first
        r.get("/admin/anonNoToken/getLawsViewHistory", q -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> v : Db.where("laws_views", "owner", q.user() == null ? null : q.user().get("id"))) {
                Map<String, Object> law = Db.find("laws", "rid", v.get("rid"));
                l.remove(law);
                l.add(0, law);
            }
            return Res.ok(Db.page(l, q));
        });
        // the law's page (HOST/statistics/#/legaldetail?rid=...&token=..., DeskRoutes' shell): its text; the view is kept
        r.get("/statistics/legaldetail", q -> {
            Map<String, Object> l = Db.find("laws", "rid", q.param("rid"));
            if (l == null) {
                return stub.server.Reply.status(404, "");
            }
            Db.insert("laws_views", Res.of("rid", l.get("rid"), "owner", q.user() == null ? "" : q.user().get("id")));
            return stub.server.Reply.status(200, "<h3>" + l.get("wholetitle") + "</h3><p>" + l.get("dept") + " " + l.get("filenum")
                    + " 施行日期：" + l.get("exedate") + "</p><p>" + l.get("content") + "</p>").type("text/html; charset=utf-8");
        });
        r.get("/admin/anonNoToken/getLawsList", q -> {
            String kw = q.param("keyWords", "");
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> m : Db.filter("laws", m -> has(m.get("wholetitle"), kw))) {
                JSONObject o = new JSONObject(true);
                o.putAll(m);
                o.put("wholeTitle", m.get("wholetitle"));
                o.put("exetime", m.get("exedate"));
                l.add(o);
            }
            int size = q.intParam("size", 10);
            JSONObject pg = Db.page(l, q.intParam("current", 1), size);
            return Res.ok(Res.of("resList", pg.get("records"), "total", pg.get("total"), "totalPage", pg.get("pages"), "current", pg.get("current")));
        });
        // ---- legacy (GetBaseBean) news endpoints
        r.post("/news/api/getAllParentcourt", q -> {
            JSONArray a = new JSONArray();
            for (Map<String, Object> c : Db.table("courts")) {
                a.add(Res.of("id", c.get("courtId"), "fyjc", c.get("courtName")));
            }
            return Res.legacy(false, "", a);
        });
        r.post("/news/api/findTabNewsListForApp", q -> {
            String court = q.param("publishCourt", "");
            return Res.legacy(false, "", legacyPage(news(n -> (court.isEmpty() || Db.eq(n.get("courtId"), court)) && has(n.get("title"), q.param("keyword"))), q));
        });
        r.post("/news/api/getPageCourtTabNews", q -> Res.legacy(false, "", legacyPage(sorted(news(n -> Db.eq(n.get("courtId"), q.param("courtId", q.param("publishCourt")))), q), q)));
        r.post("/news/api/findTuijianToplistforAppnozg", q -> Res.legacy(false, "", items(news(n -> "1".equals(String.valueOf(n.get("top")))))));
        r.post("/news/api/getDictByType", q -> Res.legacy(false, "", Db.table("news_video_types")));
        r.post("/news/api/donewsCollectorForapp", q -> Res.legacy(false, "操作成功", toggle("news_collects", q.param("newsId"), owner(q)) ? 1 : 0));
        r.post("/news/api/deletenews", q -> {
            String owner = owner(q);
            for (Map<String, Object> c : Db.where("news_collects", "owner", owner, "newsId", q.param("newsId"))) {
                Db.delete("news_collects", c.get("id"));
            }
            return Res.legacy(false, "删除成功", "");
        });
        r.post("/news/api/getNewsforwarderForapp", q -> Res.legacy(false, "", Db.byId("news", q.param("newsId"))));
        r.post("/news/details/doSavenewsForwarderForapp", q -> {
            Db.insert("news_forwards", Res.of("newsId", q.param("newsId"), "owner", owner(q), "time", Db.now()));
            return Res.legacy(false, "", "");
        });
        r.post("/work/api/getIndexNewsDataForApp", q -> {     // the top news under the names BannerDataBean reads
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> n : news(n -> "1".equals(String.valueOf(n.get("top"))))) {
                l.add(Res.of("TITLE", n.get("title"), "ID", n.get("id"), "FRONT_COVER_IMAGE", n.get("frontCoverImage")));
            }
            return Res.legacy(false, "", l);
        });
    }
}
