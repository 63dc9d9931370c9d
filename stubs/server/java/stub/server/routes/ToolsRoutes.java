package stub.server.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stub.server.Db;
import stub.server.Reply;
import stub.server.Req;
import stub.server.Res;
import stub.server.Router;
import stub.server.Routes;

/**
 * Stand-in backend, knowledge base and tools: expert Q&A (categories, questions,
 * answers, asking and answering), faxin classified guide, enforcement specifications, document
 * styles, court telephone directory, enforcement statistics dashboard and its table file,
 * dishonest-debtor lookup and the H5 calculator page. Tables (seed in data/tools.json) are named
 * tools_*; asked questions and answers are stored in tools_questions / tools_question_answers.
 */
public class ToolsRoutes implements Routes {

    private static final String QN = "/admin/questionNoToken/";
    private static final String API = "/app/api/";

    static String s(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static boolean has(Object field, String kw) {
        return kw == null || kw.isEmpty() || s(field).contains(kw);
    }

    static JSONObject copy(Map<String, Object> row, String... drop) {
        JSONObject o = new JSONObject(true);
        o.putAll(row);
        for (String d : drop) {
            o.remove(d);
        }
        return o;
    }

    /** A question with its answers, in the shape QuestionSearchBean reads. */
    static JSONObject questionDetail(Map<String, Object> q) {
        JSONObject o = copy(q);
        JSONArray answers = new JSONArray();
        for (Map<String, Object> a : Db.where("tools_question_answers", "pkQuestion", q.get("pkQuestion"))) {
            answers.add(copy(a));
        }
        o.put("questionAnswer", answers);
        o.put("answerTimes", answers.size());
        return o;
    }

    static List<Map<String, Object>> questions(Req r) {
        String classId = r.param("classId", "");
        String title = r.param("title", r.param("keyWord", ""));
        List<Map<String, Object>> l = Db.filter("tools_questions",
                q -> (classId.isEmpty() || Db.eq(q.get("classId"), classId)) && has(q.get("title"), title));
        l.sort(Comparator.comparing((Map<String, Object> q) -> s(q.get("createTime"))).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> q : l) {
            JSONObject o = copy(q);
            o.put("answerTimes", Db.where("tools_question_answers", "pkQuestion", q.get("pkQuestion")).size());
            out.add(o);
        }
        return out;
    }

    static List<Object> rows(String table, Object... kv) {
        return new ArrayList<>(Db.where(table, kv));
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    @Override
    public void register(Router r) {
        // ---- expert Q&A (ExecuteConstants, code/msg/data; GET without token)
        r.any(QN + "getQuestionClass", q -> Res.ok(Db.filter("tools_question_class",
                c -> Db.eq(s(c.get("parentId")), q.param("pkClassId", "")))));
        r.any(QN + "getQuestionList", q -> {
            JSONObject pg = Db.page(questions(q), q);
            pg.put("total", String.valueOf(pg.get("total")));
            return Res.ok(pg);
        });
        r.any(QN + "getQuestionById", q -> {
            Map<String, Object> row = Db.find("tools_questions", "pkQuestion", q.param("pkQuestion", q.param("pk_question")));
            if (row == null) {
                return Res.fail("问题不存在");
            }
            row.put("browse", Integer.parseInt(s(row.get("browse")).isEmpty() ? "0" : s(row.get("browse"))) + 1);
            return Res.ok(questionDetail(row));
        });
        // ---- expert Q&A (Constants, legacy iserror/message/data)
        r.any(API + "getQuestionLabs", q -> Res.legacy(false, "", Db.filter("tools_question_class",
                c -> Db.eq(s(c.get("parentId")), q.param("parentId", "")))));
        r.any(API + "getQuestion", q -> Res.legacy(false, "", questions(q)));
        r.any(API + "getAnswerdetial", q -> {
            Map<String, Object> row = Db.find("tools_questions", "pkQuestion", q.param("pk_question"));
            return row == null ? Res.legacy(true, "问题不存在", null) : Res.legacy(false, "", questionDetail(row));
        });
        r.any(API + "getQuestionType", q -> {
            List<Map<String, Object>> types = Db.table("tools_question_types");
            return Res.of("total", String.valueOf(types.size()), "pageCount", "1", "pageIndex", "1",
                    "pageSize", String.valueOf(types.size()), "rows", new JSONArray(new ArrayList<Object>(types)));
        });
        r.any(API + "commitQuestion", q -> {
            if (q.param("title", "").trim().isEmpty() || q.param("detials", "").trim().isEmpty()) {
                return Res.legacy(true, "标题和问题内容不能为空", null);
            }
            Map<String, Object> u = q.user();
            String id = Db.nextId();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", id);
            row.put("pkQuestion", id);
            row.put("classId", q.param("classId", ""));
            row.put("title", q.param("title"));
            row.put("vdescription", q.param("detials"));
            row.put("questionType", q.param("questionType", ""));
            row.put("questionTypeName", q.param("questionTypeName", ""));
            row.put("vpaths", q.param("vpaths", ""));
            row.put("pkUserName", u == null ? "匿名用户" : s(u.containsKey("name") ? u.get("name") : u.get("mingcheng")));
            row.put("cropName", u == null ? "" : s(u.get("courtName")));
            row.put("createTime", Db.now());
            row.put("browse", 0);
            Db.insert("tools_questions", row);
            return Res.legacy(false, "提交成功", id);
        });
        r.any(API + "commitAnswer", q -> {
            String pk = q.param("pk_question", "");
            if (Db.find("tools_questions", "pkQuestion", pk) == null || q.param("vdescription", "").trim().isEmpty()) {
                return Res.legacy(true, "回答内容不能为空", null);
            }
            Map<String, Object> u = q.user();
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("pkQuestion", pk);
            row.put("vdescription", q.param("vdescription"));
            row.put("answerTime", Db.now());
            row.put("answerName", u == null ? "" : s(u.get("name")));
            row.put("cropName", u == null ? "" : s(u.get("courtName")));
            Db.insert("tools_question_answers", row);
            return Res.legacy(false, "提交成功", pk);
        });
        r.any(API + "findList", q -> Res.legacy(false, "", Db.where("tools_assist_users", "undertaker", q.requireUser().get("id"))));
        // ---- faxin classified guide
        r.any(API + "getFaxinMenu", q -> Res.legacy(false, "", rows("tools_faxin_menu", "parentId", "0")));
        r.any(API + "getFaxinMenuById", q -> Res.legacy(false, "", rows("tools_faxin_menu", "parentId", q.param("id", "-"))));
        // ---- enforcement specifications
        r.any(API + "getExecutiveSpecificationMenu", q -> Res.legacy(false, "", rows("tools_spec_menu", "fid", "0")));
        r.any(API + "getExecutiveSpecificationMenuById", q -> Res.legacy(false, "",
                rows("tools_spec_menu", "fid", q.param("id", "-"), "ntype", q.param("ntype"))));
        r.any(API + "seachExecutiveSpecification", q -> {
            String kw = q.param("keyword", "");
            return Res.legacy(false, "", Db.filter("tools_spec_menu", m -> !kw.isEmpty() && has(m.get("tname"), kw)));
        });
        r.any(API + "getSpecificationItem", q -> Res.legacy(false, "", q.param("itemid", "").isEmpty()
                ? rows("tools_spec_items", "tid", q.param("id", "-"))
                : rows("tools_spec_items", "itemid", q.param("itemid"))));
        // ---- document styles
        r.any("/work/thinkTank/getDocumentStyle", q -> Res.legacy(false, "",
                Db.filter("tools_doc_styles", d -> s(d.get("parent")).isEmpty())));
        r.any("/work/thinkTank/getDocumentStyleChild", q -> Res.legacy(false, "",
                rows("tools_doc_styles", "parent", q.param("pkDocument", "-"))));
        r.any("/work/thinkTank/seachDocumentStyle", q -> {
            String kw = q.param("keyword", "");
            return Res.legacy(false, "", Db.filter("tools_doc_styles",
                    d -> !kw.isEmpty() && !s(d.get("parent")).isEmpty() && has(d.get("name"), kw)));
        });
        // the style's page (HOST without its last segment + vpath): the style the server holds
        r.getPrefix("/template/", q -> {
            Map<String, Object> d = Db.find("tools_doc_styles", "vpath", q.path.substring(1));
            return d == null ? Reply.status(404, "") : new Reply(200, page(s(d.get("name")),
                    "<h3>" + d.get("name") + "</h3>")).type("text/html; charset=utf-8");
        });
        // ---- court telephone directory
        r.any("/work/telephoneDirectory/getCorps", q -> Res.legacy(false, "", Db.table("tools_corps")));
        r.any("/work/telephoneDirectory/getJudgeTel", q -> Res.legacy(false, "",
                rows("tools_judge_tel", "pk_corp", q.param("pk_corp", "-"))));
        // ---- enforcement statistics dashboard and its table file
        r.any("/work/takeManage/getTakeManage", q -> {
            JSONObject d = dashboard(q);
            return d == null ? Res.legacy(true, "未查询到案件", null) : Res.legacy(false, "", d);
        });
        r.any("/work/takeManage/getTakeTable", q -> {
            List<Map<String, Object>> l = Db.table("tools_take_manage");
            return l.isEmpty() ? Res.legacy(true, "查询工作情况统计表失败", null) : Res.legacy(false, "", l.get(0).get("tableFile"));
        });
        r.getPrefix("/static/statistics/", q -> {
            List<Map<String, Object>> l = Db.table("tools_take_manage");
            if (l.isEmpty() || !Db.eq(l.get(0).get("tableFile"), q.rest)) {
                return Reply.status(404, Res.fail("not found"));
            }
            String text = "执行工作情况统计表\r\n" + dashboard(q).toJSONString() + "\r\n";
            return new Reply(200, text.getBytes(StandardCharsets.UTF_8)).type("application/msword");
        });
        // ---- dishonest-debtor lookup (LostCreditQueryPersenter)
        r.any("/work/lostCredit/getLostCreditPeople", q -> {
            String type = q.param("lx", "");
            String name = q.param("bzxr", "");
            String id = q.param("zjhm", "");
            String ah = q.param("ah", "");
            if ((name + id + ah).isEmpty()) {
                return Res.legacy(true, "至少需要填写一项信息", null);
            }
            return Res.legacy(false, "", Db.filter("tools_lost_credit", p -> (type.isEmpty() || type.contains(s(p.get("lx"))))
                    && has(p.get("bzxr"), name) && has(p.get("zjhm"), id) && has(p.get("ah"), ah)));
        });
        // ---- H5 calculators (ExecuteConstants.*CALCULATOR = /iexe-h5/#/<name>): one page, the hash picks the form.
        // The same page serves the news articles (#/news-details?newsId=...): it loads the article; and #/pay, #/bot (DeskRoutes).
        r.getPrefix("/iexe-h5/", q -> new Reply(200, page("执行计算器", CALC_BODY)).type("text/html; charset=utf-8"));
    }

    /**
     * The dashboard for the asking officer's court and those under it (all without one), null with nothing stored:
     * 收结存 from those courts' cases, by filing date (larq); 案款, 信用惩戒 and 偏离预警 from those courts' payments,
     * dishonest debtors and warnings; the rest as stored.
     */
    static JSONObject dashboard(Req q) {
        List<Map<String, Object>> l = Db.table("tools_take_manage");
        if (l.isEmpty()) {
            return null;
        }
        List<String> courts = CaseRoutes.subtree(CaseRoutes.unit(q));
        List<Map<String, Object>> cases = CaseRoutes.inCourt(CaseRoutes.unit(q));
        String y = Db.now().substring(0, 4), m = Db.now().substring(4, 7), py = String.valueOf(Integer.parseInt(y) - 1);
        JSONObject d = new JSONObject(true);
        d.putAll((JSONObject) l.get(0).get("data"));
        d.put("shoujiecun", Res.of("yearData", filed(cases, y), "prevYearData", filed(cases, py), "monthData", filed(cases, y + m),
                "prevYearMonthData", filed(cases, py + m)));
        d.put("ankuan", Res.of("yearData", paid(cases, y), "monthData", paid(cases, y + m)));
        d.put("xinyongchengjie", Res.of("yearData", listed(courts, y), "monthData", listed(courts, y + m)));
        d.put("pianliyujing", Res.of("shijianpianli", warnings(courts, "measure"), "xingweipianli", warnings(courts, "stage"),
                "jieguopianli", warnings(courts, "result")));
        return d;
    }

    /** Cases filed in a period (larq starting with it): received, closed (sfja 0), pending and the closing rate. */
    static JSONObject filed(List<Map<String, Object>> cases, String period) {
        long sas = cases.stream().filter(c -> s(c.get("larq")).startsWith(period)).count();
        long jas = cases.stream().filter(c -> s(c.get("larq")).startsWith(period) && "0".equals(s(c.get("sfja")))).count();
        return Res.of("sasCount", sas, "jasCount", jas, "casCount", sas - jas, "jal", sas == 0 ? 0 : (double) jas / sas);
    }

    /** Payments (desk_payments) on these cases in a period (payTime): paid in; nothing stored is paid out, so all is balance. */
    static JSONObject paid(List<Map<String, Object>> cases, String period) {
        List<String> ajbs = cases.stream().map(c -> s(c.get("ajbs"))).collect(Collectors.toList());
        double in = Db.filter("desk_payments", p -> ajbs.contains(s(p.get("anjianbiaoshi"))) && s(p.get("payTime")).startsWith(period))
                .stream().mapToDouble(p -> Double.parseDouble(s(p.get("amount")))).sum();
        return Res.of("jiaona", in, "fafang", 0, "yue", in);
    }

    /** Dishonest debtors (tools_lost_credit) these courts (zxfy, by name) published (fbrq) in a period; 惩戒人 those not yet performed (sxzt). */
    static JSONObject listed(List<String> courts, String period) {
        List<String> names = Db.filter("cm_court", c -> courts.contains(s(c.get("courtId")))).stream()
                .map(c -> s(c.get("courtName"))).collect(Collectors.toList());
        List<Map<String, Object>> l = Db.filter("tools_lost_credit", p -> names.contains(s(p.get("zxfy"))) && s(p.get("fbrq")).startsWith(period));
        return Res.of("shixinren", String.valueOf(l.size()),
                "chengjieren", String.valueOf(l.stream().filter(p -> s(p.get("sxzt")).contains("未履行")).count()));
    }

    /** These courts' warnings of a kind (cm_warning): measure 阶段超期, stage 执行措施届满, result (none seeded). */
    static int warnings(List<String> courts, String kind) {
        return Db.filter("cm_warning", w -> kind.equals(s(w.get("kind"))) && courts.contains(s(w.get("unit_code")))).size();
    }

    /** Plain forms for the three H5 calculators, the pay and bot views; the fragment after '#/' shows one of them. */
    private static final String CALC_BODY = "<div id=\"delay-interest-calculator\" class=\"c\"><h3>迟延履行利息计算</h3>"
            + "未履行金额(元)<input id=\"d_m\"> 迟延天数<input id=\"d_d\"> 一般债务利率(%/年)<input id=\"d_r\">"
            + "<button onclick=\"var m=+d_m.value,d=+d_d.value,r=+d_r.value;d_o.textContent=(m*r/100/360*d+m*0.000175*d).toFixed(2)\">计算</button>"
            + "<p>迟延履行利息(元)：<span id=\"d_o\"></span></p></div>"
            + "<div id=\"execute-rate-calculator\" class=\"c\"><h3>执行费计算</h3>执行金额(元)<input id=\"e_m\">"
            + "<button onclick=\"var m=+e_m.value,f;if(m<=10000)f=50;else if(m<=500000)f=50+(m-10000)*0.015;"
            + "else if(m<=5000000)f=7400+(m-500000)*0.01;else if(m<=10000000)f=52400+(m-5000000)*0.005;"
            + "else f=77400+(m-10000000)*0.001;e_o.textContent=f.toFixed(2)\">计算</button><p>执行申请费(元)：<span id=\"e_o\"></span></p></div>"
            + "<div id=\"loan-interest-calculator\" class=\"c\"><h3>借贷利息计算</h3>本金(元)<input id=\"l_m\"> 年利率(%)<input id=\"l_r\"> 天数<input id=\"l_d\">"
            + "<button onclick=\"l_o.textContent=(+l_m.value*+l_r.value/100/360*+l_d.value).toFixed(2)\">计算</button>"
            + "<p>借贷利息(元)：<span id=\"l_o\"></span></p></div>"
            + "<div id=\"news\"></div><div id=\"pay\" class=\"c\"></div>"
            + "<div id=\"bot\" class=\"c\"><h3>云管家</h3><input id=\"b_q\"><button onclick=\"fetch('bot?q='+encodeURIComponent(b_q.value))"
            + ".then(function(r){return r.text()}).then(function(t){b_o.innerHTML=t})\">提问</button><div id=\"b_o\"></div></div>"
            + "<script>function callJsFunction(j){fetch('pay?ajbs='+JSON.parse(j).ajbs).then(function(r){return r.text()}).then(function(t){pay.innerHTML=t})}"
            + "function s(){var h=(location.hash||'').replace('#/','').split('?')[0];var l=document.querySelectorAll('.c');"
            + "for(var i=0;i<l.length;i++)l[i].style.display=(l[i].id==h||!h)?'block':'none';"
            + "var m=/news-details.*newsId=([^&]+)/.exec(location.href);if(m)fetch('/pubnews/newsPublic/newsContent?newsId='+m[1])"
            + ".then(function(r){return r.text()}).then(function(t){document.getElementById('news').innerHTML=t});}"
            + "window.onhashchange=s;s();</script>";
}
