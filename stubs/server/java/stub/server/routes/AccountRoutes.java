package stub.server.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import stub.server.Auth;
import stub.server.Db;
import stub.server.Reply;
import stub.server.Req;
import stub.server.Res;
import stub.server.Router;
import stub.server.Routes;

/**
 * Stand-in backend: start, login and account endpoints. Users are the rows of table
 * "pubUser" (account.json): pubUserType "1" public user / party (pubLoginType "1" party, "2"
 * agent), "2" NPC deputy (account login). Logins answer 200 with the token fields ExecuteLoginBean
 * reads, or 400 with {code 1, msg, data = the text the login screen shows}.
 */
public class AccountRoutes implements Routes {
    static final String USERS = "pubUser";

    @Override
    public void register(Router r) {
        r.get("/upgrade/upgradeRemind/getUpgradeRemind", this::upgradeRemind);
        r.getPrefix("/admin/mobile/", this::sendCode);
        r.post("/auth/pub/token/password", this::loginPassword);
        r.post("/auth/pub/token/cxm", this::loginCxm);
        r.post("/auth/pub/token/mobile", this::loginMobile);
        r.post("/pub/pubUser/register", this::register);
        r.get("/admin/user/validatecode", req -> codeOk(req.param("mobile"), req.param("code")) ? Res.ok(true) : Res.fail("验证码错误"));
        r.get("/pub/authentication/deviceBind", this::deviceBind);
        r.post("/pub/pubUser/yanzhengshoujihao", this::checkPhone);
        r.post("/pub/pubUser/xinrenshebei", this::trustDevice);
        r.post("/pub/pubUser/modifyPassword", this::modifyPassword);
        r.post("/pub/pubUser/modifyPasswordByYanzhengma", this::modifyByCode);
        r.post("/pub/pubUser/modifyPasswordByOld", this::modifyByOld);
        r.get("/pub/pubUser/getPubUserInfo", this::pubUserInfo);
        r.any("/pub/pubUser/updatePubUserInfo", this::updatePubUserInfo);
        r.any("/pub/pubUser/updatePhoneNumber", this::updatePhone);
        r.get("/pub/pubUser/getTelByAccount", this::telByAccount);
        r.post("/pub/authentication/getIdCardInfoNew", this::idCardInfo);
        r.post("/pub/authentication/getRealPersonStatus", this::realPersonStatus);
        r.post("/pub/authentication/gongAnAuthernticate", this::gongAn);
        r.any("/user/login/logout", this::logout);
        r.post("/user/login/login", this::legacyLogin);
    }

    // ---- helpers ----

    static Map<String, Object> byPhoneOrAccount(String s) {
        if (s == null || s.isEmpty()) {
            return null;
        }
        for (String f : new String[]{"shoujihaoma", "account", "yonghuming"}) {
            Map<String, Object> u = Db.find(USERS, f, s);
            if (u != null) {
                return u;
            }
        }
        return null;
    }

    static boolean codeOk(String phone, String code) {
        return code != null && !code.isEmpty() && Auth.checkCode(phone, code);
    }

    private static Reply refuse(String msg) {
        return Reply.status(400, Res.fail(msg));
    }

    private static boolean trusted(Map<String, Object> u, String sbhm) {
        Object d = u.get("devices");
        return sbhm != null && d instanceof List && ((List<?>) d).contains(sbhm);
    }

    @SuppressWarnings("unchecked")
    private static void trust(Map<String, Object> u, String sbhm) {
        if (sbhm == null || sbhm.isEmpty()) {
            return;
        }
        Object d = u.get("devices");
        if (!(d instanceof List)) {
            d = new JSONArray();
            u.put("devices", d);
        }
        if (!((List<Object>) d).contains(sbhm)) {
            ((List<Object>) d).add(sbhm);
        }
    }

    /** The user as the app sees it (PubUserInfoBean.data / ExecuteLoginBean.user_info): no password or query code. */
    static JSONObject view(Map<String, Object> u, String sbhm) {
        JSONObject o = new JSONObject(true);
        o.putAll(u);
        o.remove("password");
        o.remove("cxm");
        o.remove("devices");
        o.put("phone", u.get("shoujihaoma"));
        o.put("username", u.get("yonghuming"));
        o.put("name", u.get("mingcheng"));
        o.put("avatar", u.get("photo"));
        o.put("renzhengcishu", u.get("surplusNum"));
        o.put("xinrenshebei", trusted(u, sbhm));
        o.putIfAbsent("forceModUpw", "0");
        o.putIfAbsent("isFirstLoginTime", 0);
        o.putIfAbsent("isModpass", 1);
        return o;
    }

    /** The OAuth-style token answer ExecuteLoginBean reads. */
    static JSONObject token(Map<String, Object> u, String sbhm) {
        JSONObject o = new JSONObject(true);
        o.put("access_token", Auth.issue(u));
        o.put("token_type", "bearer");
        o.put("refresh_token", UUID.randomUUID().toString());
        o.put("expires_in", 43200);
        o.put("scope", "server");
        o.put("code", 0);
        o.put("msg", "登录成功");
        o.put("user_info", view(u, sbhm));
        return o;
    }

    private Map<String, Object> userOf(Req req, String idParam) {
        Map<String, Object> u = req.user();
        if (u == null && req.param(idParam) != null) {
            u = Db.byId(USERS, req.param(idParam));
        }
        if (u == null) {
            throw Reply.status(401, Res.fail("登录已失效，请重新登录"));
        }
        return u;
    }

    // ---- start ----

    private Object upgradeRemind(Req req) {
        List<Map<String, Object>> l = Db.where("upgradeRemind", "type", req.param("type"));
        return Res.ok(l.isEmpty() ? null : l.get(l.size() - 1));
    }

    /** GET /admin/mobile/{phone}/{sign}: sends (keeps) a 6-digit code. */
    private Object sendCode(Req req) {
        String phone = req.rest.split("/")[0];
        if (!phone.matches("1\\d{10}")) {
            return Res.fail("手机号码格式不正确");
        }
        String code = Auth.sendCode(phone);
        // The code is only printed to standard output here, and no text message goes to the phone,
        // so tests read it back through StubServer.lastCode.
        System.out.println("[stub-server] SMS code for " + phone + ": " + code);
        return Res.ok(true).fluentPut("msg", "验证码发送成功");
    }

    // ---- logins ----

    private Object loginPassword(Req req) {
        String type = req.param("pubUserType", "1");
        Map<String, Object> u = byPhoneOrAccount(req.param("account"));
        if (u == null || !type.equals(String.valueOf(u.get("pubUserType")))) {
            return refuse("2".equals(type) ? "用户名或密码错误" : "该账号未注册");
        }
        if (!Auth.passwordOk(u.get("password"), req.param("password"))) {
            return refuse("用户名或密码错误");
        }
        return token(u, req.param("sbhm"));
    }

    private Object loginCxm(Req req) {
        Map<String, Object> u = Db.find(USERS, "zhengjianhaoma", req.param("zhengjianhaoma"));
        if (u == null || u.get("cxm") == null || !String.valueOf(u.get("cxm")).equals(req.param("cxm"))) {
            return refuse("证件号码或查询码错误");
        }
        return token(u, req.param("sbhm"));
    }

    private Object loginMobile(Req req) {
        String phone = req.param("mobile");
        Map<String, Object> u = Db.find(USERS, "shoujihaoma", phone);
        if (u == null) {
            return refuse("该手机号未注册");
        }
        if (!codeOk(phone, req.param("yanzhengma"))) {
            return refuse("验证码错误");
        }
        return token(u, req.param("sbhm"));
    }

    private Object legacyLogin(Req req) {
        Map<String, Object> u = byPhoneOrAccount(req.param("userCode"));
        if (u == null) {
            u = Db.find(USERS, "zhengjianhaoma", req.param("userCode"));
        }
        String upw = req.param("upw", "");
        boolean ok = u != null && (upw.isEmpty() || Auth.passwordOk(u.get("password"), upw)
                || codeOk(String.valueOf(u.get("shoujihaoma")), upw));
        String t = ok ? Auth.issue(u) : "none";
        JSONObject data = null;
        if (ok) {
            data = view(u, null);
            data.put("loginName", u.get("shoujihaoma"));
        }
        return Reply.status(200, Res.legacy(!ok, ok ? "登录成功" : "用户名或密码错误", data))
                .header("Set-Cookie", "jeesite.session.id=" + t + "; Path=/; HttpOnly");
    }

    private Object logout(Req req) {
        Auth.revoke(req.token());
        return Res.legacy(false, "退出成功", null);
    }

    // ---- register, devices, passwords ----

    private Object register(Req req) {
        String phone = req.param("shoujihaoma");
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Res.fail("手机号码格式不正确");
        }
        if (!codeOk(phone, req.param("yanzhengma"))) {
            return Res.fail("验证码错误");
        }
        if (Db.find(USERS, "shoujihaoma", phone) != null) {
            return Res.fail("该手机号已注册");
        }
        JSONObject u = Res.of("pubUserType", "1", "pubLoginType", "1", "shoujihaoma", phone, "password",
                req.param("password"), "yonghuming", phone, "mingcheng", "", "photo", "", "isIdcardAuthentication", "0",
                "isFaceAuthentication", "0", "surplusNum", "3", "devices", new JSONArray());
        Map<String, Object> row = Db.insert(USERS, u);
        trust(row, req.param("sbhm"));
        return Res.ok(row.get("id")).fluentPut("msg", "注册成功");
    }

    private Object deviceBind(Req req) {
        Map<String, Object> u = Db.byId(USERS, req.param("userId"));
        if (u == null) {
            u = Db.find(USERS, "shoujihaoma", req.param("phoneNumber"));
        }
        if (u == null) {
            return Res.fail("用户不存在");
        }
        if (!codeOk(req.param("phoneNumber"), req.param("code"))) {
            return Res.fail("验证码错误");
        }
        trust(u, req.param("shebeihaoma"));
        return Res.ok(true);
    }

    /** Checks the code sent to shoujihaoma; remembers which user the device (sbhm) proved to be. */
    private Object checkPhone(Req req) {
        String phone = req.param("shoujihaoma");
        if (!codeOk(phone, req.param("yanzhengma"))) {
            return Res.fail("验证码错误");
        }
        Map<String, Object> u = byPhoneOrAccount(phone);
        if (u == null) {
            return Res.fail("该手机号未注册");
        }
        Map<String, Object> pending = Db.find("devicePending", "sbhm", req.param("sbhm"));
        if (pending == null) {
            Db.insert("devicePending", Res.of("sbhm", req.param("sbhm"), "userId", u.get("id")));
        } else {
            pending.put("userId", u.get("id"));
        }
        return Res.ok(true);
    }

    /** Trusts the device (sbhm) for the signed-in user, or the user whose phone it last proved. */
    private Object trustDevice(Req req) {
        Map<String, Object> u = req.user();
        if (u == null) {
            Map<String, Object> p = Db.find("devicePending", "sbhm", req.param("sbhm"));
            u = p == null ? null : Db.byId(USERS, p.get("userId"));
        }
        if (u == null) {
            return Res.fail("请先验证手机号");
        }
        trust(u, req.param("sbhm"));
        return Res.ok(true);
    }

    /** Deputy first-login / reset: new password for the account with this phone; no more forced change. */
    private Object modifyPassword(Req req) {
        Map<String, Object> u = byPhoneOrAccount(req.param("shoujihaoma"));
        if (u == null) {
            u = req.user();
        }
        if (u == null) {
            return Res.fail("用户不存在");
        }
        if (req.param("newpassword", "").isEmpty()) {
            return Res.fail("新密码不能为空");
        }
        u.put("password", req.param("newpassword"));
        u.put("isModpass", 1);
        u.put("isFirstLoginTime", 0);
        trust(u, req.param("sbhm"));
        return Res.ok(true).fluentPut("msg", "修改成功");
    }

    private Object modifyByCode(Req req) {
        String phone = req.param("shoujihaoma");
        Map<String, Object> u = Db.find(USERS, "shoujihaoma", phone);
        if (u == null) {
            return Res.fail("该手机号未注册");
        }
        if (!codeOk(phone, req.param("yanzhengma"))) {
            return Res.fail("验证码错误");
        }
        u.put("password", req.param("newpassword"));
        u.put("forceModUpw", "0");
        return Res.ok(true).fluentPut("msg", "修改成功");
    }

    private Object modifyByOld(Req req) {
        Map<String, Object> u = req.requireUser();
        if (!Auth.passwordOk(u.get("password"), req.param("oldpassword"))) {
            return Res.fail("原密码错误");
        }
        u.put("password", req.param("newpassword"));
        u.put("isModpass", 1);
        return Res.ok(true).fluentPut("msg", "修改成功");
    }

    // ---- profile ----

    private Object pubUserInfo(Req req) {
        Map<String, Object> u = Db.byId(USERS, req.param("id"));
        if (u == null) {
            u = userOf(req, "id");
        }
        return Res.ok(view(u, null));
    }

    private Object updatePubUserInfo(Req req) {
        Map<String, Object> u = Db.byId(USERS, req.param("id"));
        if (u == null) {
            u = userOf(req, "id");
        }
        for (String f : new String[]{"photo", "yonghuming", "mingcheng", "xingbie", "shengri", "jiguan"}) {
            if (req.param(f) != null) {
                u.put(f, req.param(f));
            }
        }
        return Res.ok(true).fluentPut("msg", "修改成功");
    }

    private Object updatePhone(Req req) {
        Map<String, Object> u = Db.byId(USERS, req.param("userId"));
        if (u == null) {
            u = userOf(req, "userId");
        }
        String nw = req.param("newMobile");
        if (nw == null || !nw.matches("1\\d{10}")) {
            return Res.fail("手机号码格式不正确");
        }
        if (!codeOk(nw, req.param("code")) && !codeOk(req.param("oldMobile"), req.param("code"))) {
            return Res.fail("验证码错误");
        }
        Map<String, Object> other = Db.find(USERS, "shoujihaoma", nw);
        if (other != null && other != u) {
            return Res.fail("该手机号已被其他账号使用");
        }
        u.put("shoujihaoma", nw);
        return Res.ok(true).fluentPut("msg", "修改成功");
    }

    private Object telByAccount(Req req) {
        Map<String, Object> u = byPhoneOrAccount(req.param("account"));
        if (u == null) {
            return Res.fail("账号不存在");
        }
        return Res.ok(u.get("shoujihaoma"));
    }

    // ---- identity certification ----

    /** ID card photos in: answers the user's identity (no OCR here) with a bizId for the face check. */
    private Object idCardInfo(Req req) {
        Map<String, Object> u = userOf(req, "userId");
        if (req.param("zhengmian", "").isEmpty() || req.param("fanmian", "").isEmpty()) {
            return Res.fail("请上传身份证正反面");
        }
        String biz = UUID.randomUUID().toString().replace("-", "");
        u.put("bizId", biz);
        JSONObject d = Res.of("status", "0", "bizId", biz, "mingcheng", u.get("mingcheng"), "zhengjianhaoma",
                u.get("zhengjianhaoma"), "shoujihaoma", u.get("shoujihaoma"), "token", UUID.randomUUID().toString());
        return Res.ok(d);
    }

    private Object realPersonStatus(Req req) {
        Map<String, Object> u = userOf(req, "userId");
        // The face check passes here on a matching bizId alone, and no face is compared.
        boolean pass = req.param("bizId") != null && req.param("bizId").equals(u.get("bizId"));
        if (pass) {
            if (!req.param("xingming", "").isEmpty()) {
                u.put("mingcheng", req.param("xingming"));
            }
            if (!req.param("shenfenzhenghaoma", "").isEmpty()) {
                u.put("zhengjianhaoma", req.param("shenfenzhenghaoma"));
            }
        }
        return certified(u, pass, req.param("shebeihaoma"));
    }

    private Object gongAn(Req req) {
        Map<String, Object> u = userOf(req, "userId");
        // Any non-empty photo passes here, and no face or identity comparison is made, as a real
        // public-security check would make.
        return certified(u, !req.param("photo", "").isEmpty(), req.param("shebeihaoma"));
    }

    private static JSONObject certified(Map<String, Object> u, boolean pass, String device) {
        if (pass) {
            u.put("isIdcardAuthentication", "1");
            u.put("isFaceAuthentication", "1");
            trust(u, device);
            return Res.ok("认证通过").fluentPut("msg", "认证通过");
        }
        int left = 0;
        try {
            left = Math.max(0, Integer.parseInt(String.valueOf(u.get("surplusNum"))) - 1);
        } catch (NumberFormatException ignored) {
            left = 0;
        }
        u.put("surplusNum", String.valueOf(left));
        return Res.ok(String.valueOf(left)).fluentPut("msg", "认证失败");
    }
}
