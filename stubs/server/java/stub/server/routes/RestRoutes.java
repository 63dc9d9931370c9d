package stub.server.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.server.Auth;
import stub.server.Db;
import stub.server.Req;
import stub.server.Res;
import stub.server.Router;
import stub.server.Routes;

/**
 * Stand-in backend for the screens no area serves (part "rest"): the grid-worker directory
 * (GriderListActivity / GriderInfoActivity, table rest_grider), the on-site command messages and
 * pictures (sitecommand fragments, rest_site_message / rest_site_attachment by pkEmergency),
 * the expert list and detail (model/ExpertListModel, ExpertDetialModel, rest_expert) and the
 * officer's password change (C.MODIFYPWD, pubUser). Legacy iserror/message/data answers.
 */
public class RestRoutes implements Routes {

    static String s(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    static JSONObject ok(Object data) {
        return Res.legacy(false, "", data);
    }

    static boolean has(Object field, String kw) {
        return kw == null || kw.isEmpty() || "null".equals(kw) || s(field).contains(kw);
    }

    @Override
    public void register(Router r) {
        // GetGriderListBean: data = PageBean {list, last (page count), pageIndex, pageSize, count}
        r.post("/work/griderInfoMain/getGriderInfoList", q -> {
            String kw = q.param("name");
            String area = q.param("areaId");
            List<Map<String, Object>> rows = Db.filter("rest_grider", g ->
                    (area == null || area.isEmpty() || "null".equals(area) || area.equals(s(g.get("areaId"))))
                            && (has(g.get("name"), kw) || g.get("grid") instanceof Map
                            && has(((Map<?, ?>) g.get("grid")).get("name"), kw)));
            int index = Math.max(1, q.intParam("pageIndex", 1));
            int size = Math.max(1, q.intParam("pageSize", 30));
            int from = Math.min(rows.size(), (index - 1) * size);
            JSONObject page = new JSONObject(true);
            page.put("list", new JSONArray(new ArrayList<Object>(rows.subList(from, Math.min(rows.size(), from + size)))));
            page.put("pageIndex", index);
            page.put("pageNo", index);
            page.put("pageSize", size);
            page.put("count", rows.size());
            page.put("last", (rows.size() + size - 1) / size);
            return ok(page);
        });
        r.post("/work/griderInfoMain/getGriderInfo", q -> {
            Map<String, Object> g = Db.byId("rest_grider", q.param("id"));
            return g == null ? Res.legacy(true, "没有该网格员", null) : ok(g);
        });

        // on-site command: messages of one incident (GetCharRecordBean) and its pictures (TheGetOnSiteAttachement)
        r.post("/position/api/getIncidentMessages", q ->
                ok(new JSONArray(new ArrayList<Object>(Db.where("rest_site_message", "pkEmergency", q.param("pk_emergency"))))));
        r.post("/command/api/siteGetAttachments", q ->
                ok(new JSONArray(new ArrayList<Object>(Db.where("rest_site_attachment", "pkEmergency", q.param("pk_emergency_selected"))))));

        // experts: ResultBean<List<ExpertBean>> (optional id filter, comma separated) and ResultBean<ExpertDetailBean>
        r.post("/app/api/getExpertlist", q -> {
            String ids = q.param("id");
            List<Map<String, Object>> rows = Db.filter("rest_expert", e -> ids == null || ids.isEmpty()
                    || ("," + ids + ",").contains("," + s(e.get("pkExpert")) + ","));
            return Res.legacy(false, "", new JSONArray(new ArrayList<Object>(rows))).fluentPut("iserror", "false");
        });
        r.post("/app/api/getExpertDetial", q -> {
            Map<String, Object> e = Db.find("rest_expert", "pkExpert", q.param("pk_expert"));
            return e == null ? Res.legacy(true, "没有该专家", null).fluentPut("iserror", "true")
                    : Res.legacy(false, "", e.get("detail")).fluentPut("iserror", "false");
        });

        // officer password change: oldPwd / newPwd of the signed-in user
        // (also the public user's, UpdatePasswordActivity). Without a legacy session the answer is
        // errorCode "timeout": HttpWorkUtils then logs in again, stores that login's answer as the
        // news login (USER_NEWS_STR) and resends.
        r.post("/app/api/modifypwd", q -> {
            Map<String, Object> u = q.user();
            if (u == null) {
                return Res.legacy(true, "登录超时", null).fluentPut("errorCode", "timeout");
            }
            if (!Auth.passwordOk(u.get("password"), q.param("oldPwd"))) {
                return Res.legacy(true, "原密码错误", null);
            }
            u.put("password", q.param("newPwd"));
            return Res.legacy(false, "修改成功", AccountRoutes.view(u, null).fluentPut("loginName", u.get("shoujihaoma")));
        });
    }
}
