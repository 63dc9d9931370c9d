package stub.server.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stub.server.Db;
import stub.server.Req;
import stub.server.Res;
import stub.server.Router;
import stub.server.Routes;
import stub.server.StubServer;

/**
 * Stand-in backend, enforcement on a case (jobs 23-31): forensic records and their attachments
 * (the upload queue ends here), measure types, property surveys, interviews, coercive measures,
 * evaluation and auction, party messages and execution clues on the officer side. Legacy answers
 * ({iserror, message, data}); pages as {count, pageIndex, pageSize, last, list}. Seed in
 * data/enforcement.json (tables enf_*). A row {path} in table enf_fail_next makes the next request
 * to that path fail once with iserror (for the retry rules of the upload queue). Files the rows
 * name (seeded attachments, generated documents) are kept in the OBS store, where the app's
 * downloads (HTTPIMAGEURL + key) fetch them.
 */
public class EnforcementRoutes implements Routes {

    static JSONObject ok(Object data) {
        return Res.legacy(false, "操作成功", data);
    }

    static JSONObject fail(String msg) {
        return Res.legacy(true, msg, null);
    }

    /** JSON body when there is one, else query and form fields. */
    static JSONObject body(Req r) {
        if (r.json instanceof JSONObject) {
            return (JSONObject) r.json;
        }
        return new JSONObject(new LinkedHashMap<String, Object>(r.params()));
    }

    /** One page in the legacy shape the list beans read. */
    static JSONObject page(List<Map<String, Object>> rows, Req r) {
        int size = Math.max(1, r.intParam("pageSize", 15));
        int index = Math.max(1, r.intParam("pageIndex", 1));
        int total = rows.size();
        int last = Math.max(1, (total + size - 1) / size);
        int from = Math.min(total, (index - 1) * size);
        JSONObject p = new JSONObject(true);
        p.put("count", total);
        p.put("emcount", total);
        p.put("pageIndex", index);
        p.put("pageSize", size);
        p.put("firstResult", from);
        p.put("maxResults", size);
        p.put("last", last);
        p.put("list", new JSONArray(new ArrayList<Object>(rows.subList(from, Math.min(total, from + size)))));
        return p;
    }

    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> l) {
        l.sort(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get("createTime"))).reversed());
        return l;
    }

    /** True (and consumed) when a test asked this path to fail once. */
    static boolean failNext(Req r) {
        Map<String, Object> f = Db.find("enf_fail_next", "path", r.path);
        if (f != null) {
            Db.delete("enf_fail_next", f.get("id"));
            return true;
        }
        return false;
    }

    /** Saves (insert, or update when idField names an existing row; dr "1" deletes). */
    static JSONObject save(String table, String idField, JSONObject b) {
        String id = b.getString(idField);
        Map<String, Object> row = id == null || id.isEmpty() ? null : Db.find(table, idField, id);
        if (row != null) {
            if ("1".equals(b.getString("dr"))) {
                Db.delete(table, row.get("id"));
                return ok(id);
            }
            row.putAll(b);
            row.put("updateTime", Db.now());
            return ok(id);
        }
        b.remove(idField);
        Map<String, Object> n = Db.insert(table, b);
        n.put(idField, n.get("id"));
        return ok(n.get("id"));
    }

    static JSONObject detail(String table, String idField, String id) {
        Map<String, Object> row = Db.find(table, idField, id);
        return row == null ? fail("记录不存在") : ok(withTxt(java.util.Collections.singletonList(row)).get(0));
    }

    /** Attachments (comma separated keys in "files"/"fujian"/"path") as fjList [{path, state}]. */
    static JSONArray fjList(Object files) {
        JSONArray a = new JSONArray();
        if (files != null) {
            for (String f : String.valueOf(files).split(",")) {
                if (!f.trim().isEmpty()) {
                    a.add(Res.of("path", f.trim(), "state", "N"));
                }
            }
        }
        return a;
    }

    /** The signed-in officer's name (who the survey and interview lists show as 调查人 / 约谈人), or "". */
    static String officerName(Req r) {
        Map<String, Object> u = r.user();
        Object n = u == null ? null : u.get("user_Name") != null ? u.get("user_Name") : u.get("mingcheng");
        return n == null ? "" : String.valueOf(n);
    }

    /** Sets each code's text that the app reads but never sends (kzfsTxt, pmfsTxt, pmjgTxt) from sys_dict vtype pgpm_<code>. */
    static List<Map<String, Object>> withTxt(List<Map<String, Object>> rows) {
        for (Map<String, Object> m : rows) {
            for (String f : new String[]{"kzfs", "pmfs", "pmjg"}) {
                List<Map<String, Object>> d = m.get(f) == null ? new ArrayList<>() : Db.where("sys_dict", "vtype", "pgpm_" + f, "value", m.get(f));
                if (!d.isEmpty()) {
                    m.put(f + "Txt", d.get(0).get("label"));
                }
            }
        }
        return rows;
    }

    static String user(Req r, String param) {
        String u = r.userId(param);
        return u == null ? "" : u;
    }

    /** The OBS store's file for a key (served at /bucket/key). */
    static File stored(String key) {
        return new File(StubServer.filesDir(), StubServer.bucket() + "/" + key);
    }

    /** Writes a generated document into the store (once per key) and answers its key. */
    static String document(String key, String text) throws Exception {
        File f = stored(key);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        Db.insert("enf_wenshu", Res.of("key", key));
        return key;
    }

    /** The stored document key if it was generated, else "". */
    static String documentIfMade(String key) {
        return Db.find("enf_wenshu", "key", key) == null ? "" : key;
    }

    @Override
    public void register(Router r) {
        // the files of the seeded attachments, so that a record's "下载到手机" gets bytes
        for (Map<String, Object> a : Db.table("enf_attachment")) {
            for (Object f : fjList(a.get("files"))) {
                File t = stored(((JSONObject) f).getString("path"));
                try {
                    if (!t.isFile() && (t.getParentFile().mkdirs() || t.getParentFile().isDirectory())) {
                        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", t);
                    }
                } catch (Exception e) {
                    System.err.println("[stub-server] cannot seed " + t + ": " + e);
                }
            }
        }
        forensics(r);
        surveyAndInterview(r);
        measures(r);
        evaluation(r);
        messagesAndClues(r);
    }

    private void forensics(Router r) {
        // the measures of a case's step list (ExecutiveMeasureActivity reads 19 rows, grouped by index into
        // 7 steps: 1, 1, 3, 4, 1, 6, 3): sys_dict vtype execution_measure, each with isrecord "1" when the
        // case holds a forensic record of that measure, else "0"
        r.any("/app/api/muasuresShowlist", q -> {
            String ajbs = q.param("ajbs", "");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> m : Db.where("sys_dict", "vtype", "execution_measure")) {
                JSONObject o = new JSONObject(true);
                o.putAll(m);
                o.put("isrecord", !ajbs.isEmpty() && !Db.where("enf_record", "ajbs", ajbs, "measuretype", m.get("value")).isEmpty() ? "1" : "0");
                out.add(o);
            }
            return ok(out);
        });
        // the generic measure types (sys_dict vtype execution_phase; GET_INCIDENT_TYPE itself is served by
        // WorkbenchRoutes from the same table)
        r.any("/cm/api/newMuasuresShowlist", q -> ok(Db.where("sys_dict", "vtype", "execution_phase")));
        // a forensic record for case + measure (+ day): the existing one, or ""
        r.any("/app/api/getforensicrecordpk", q -> {
            if (failNext(q)) {
                return fail("服务器异常");
            }
            String day = q.param("createtime", "");
            List<Map<String, Object>> l = Db.filter("enf_record", m -> Db.eq(m.get("ajbs"), q.param("ajbs"))
                    && Db.eq(m.get("measuretype"), q.param("measuretype"))
                    && (day.length() < 8 || String.valueOf(m.get("tcreatetime")).replace("-", "").startsWith(day.replace("-", "").substring(0, 8))));
            return ok(l.isEmpty() ? "" : l.get(0).get("pkforensicrecord"));
        });
        Handler addRecord = q -> {
            if (failNext(q)) {
                return fail("服务器异常");
            }
            JSONObject b = body(q);
            Map<String, Object> c = Db.find("cm_case", "ajbs", b.getString("ajbs"));
            b.putIfAbsent("ah", c == null ? "" : c.get("ah"));
            b.put("tcreatetime", b.getString("createtime") == null ? Db.now() : b.getString("createtime"));
            b.putIfAbsent("visible", 1);
            b.putIfAbsent("isUpload", "0");
            b.put("ccreator", b.getString("ccreator") == null ? user(q, "judgeID") : b.getString("ccreator"));
            Map<String, Object> officer = Db.find("pubUser", "id", b.get("ccreator"));
            b.putIfAbsent("ccreatorname", officer == null ? "" : officer.get("user_Name"));
            Map<String, Object> n = Db.insert("enf_record", b);
            n.put("pkforensicrecord", n.get("id"));
            return ok(n.get("id"));
        };
        r.any("/app/api/forensicrecordAddfr", addRecord::handle);
        // a visit to the case (opening the capture screen), answered with its key
        r.any("/app/api/onsiteForensicsAddRecording", q -> ok(Db.insert("enf_visit", body(q)).get("id")));
        // one attachment batch of a record (files = OBS keys)
        r.any("/app/api/forensicrecordAddfratt", q -> {
            if (failNext(q)) {
                return fail("附件保存失败");
            }
            JSONObject b = body(q);
            Map<String, Object> rec = Db.find("enf_record", "pkforensicrecord", b.getString("frPK"));
            if (rec == null) {
                return fail("取证记录不存在");
            }
            Db.insert("enf_attachment", b);
            rec.put("isUpload", "1");
            return Res.legacy(false, "上传成功", null);
        });
        r.any("/app/api/saveMedia", q -> {
            Db.insert("enf_attachment", body(q));
            return Res.legacy(false, "保存成功", null);
        });
        r.any("/cm/takeRecord/appendAttachment", q -> {
            JSONObject b = body(q);
            Db.insert("enf_attachment", b);
            return Res.legacy(false, "添加成功", null);
        });
        // records of a case, newest first, with their attachment count
        r.any("/app/api/onsiteForensics2", q -> {
            List<Map<String, Object>> l = newestFirst(Db.where("enf_record", "ajbs", q.param("ajbs")));
            for (Map<String, Object> m : l) {
                m.put("smcount", Db.where("enf_attachment", "frPK", m.get("pkforensicrecord")).size());
            }
            return ok(page(l, q));
        });
        r.any("/app/api/onsiteForensicsGetRecordByid", q -> {
            Map<String, Object> rec = Db.find("enf_record", "pkforensicrecord", q.param("pk_forensic_record"));
            if (rec == null) {
                return fail("取证记录不存在");
            }
            JSONObject o = new JSONObject(true);
            o.putAll(rec);
            JSONArray body = new JSONArray();
            for (Map<String, Object> a : Db.where("enf_attachment", "frPK", rec.get("pkforensicrecord"))) {
                JSONArray fs = fjList(a.get("files"));
                for (int i = 0; i < fs.size(); i++) {
                    String key = fs.getJSONObject(i).getString("path");
                    body.add(Res.of("pkCaseAttachment", a.get("id") + "-" + i, "visible", a.getOrDefault("visible" + i, 0), "vpath", key, "tcreatetime", a.get("createtime"), "vposition", a.get("vposition"),
                            "pkforensicrecord", rec.get("pkforensicrecord"), "measurename", rec.get("measurename"),
                            "ah", rec.get("ah"), "ajbs", rec.get("ajbs"), "fileSize", stored(key).isFile() ? String.valueOf(stored(key).length()) : ""));
                }
            }
            o.put("forensicRecordBody", body);
            return ok(o);
        });
        r.any("/app/record/updateRecordVisible", q -> {
            Map<String, Object> rec = Db.find("enf_record", "pkforensicrecord", q.param("pkforensicrecord"));
            if (rec == null) {
                return fail("取证记录不存在");
            }
            rec.put("visible", q.intParam("visible", 1));
            return Res.legacy(false, "修改成功", null);
        });
        // one attachment's visibility; its id (pkCaseAttachment) is the attachment row's id and the file's index
        r.any("/app/api/updateRecordVisible", q -> {
            String[] pk = q.param("pkCaseAttachment", "").split("-(?=\\d+$)");
            Map<String, Object> a = pk.length < 2 ? null : Db.byId("enf_attachment", pk[0]);
            if (a != null) {
                a.put("visible" + pk[1], q.intParam("visible", 1));
            }
            return a == null ? fail("附件不存在") : Res.legacy(false, "修改成功", null);
        });
        r.any("/app/api/findTypeBySourceId", q -> {
            Map<String, Object> rec = Db.find("enf_record", "sourceId", q.param("sourceId"));
            return ok(rec == null ? "" : String.valueOf(rec.get("measuretype")));
        });
        r.any("/app/api/getBlockChainDetail", q -> ok(Res.of("id", q.param("path", ""), "anhao", "", "userName", "",
                "blockchainUrl", q.param("path", ""), "blockchainState", "N", "blockchainUniformity", "未上链",
                "blockchainHash", "", "sbhm", "", "localeName", "", "uploadTime", Db.now())));
        // a case's text messages (PushMessageBean): kept with their time and sender, listed by the case (anjianbiaoshi)
        r.any("/message/api/sendmessagebyfr", q -> {
            Map<String, Object> u = q.user();
            Db.insert("enf_sms", body(q).fluentPut("createtime", Db.now()).fluentPut("createmanName", u == null ? "" : u.get("mingcheng")));
            return Res.legacy(false, "发送成功", null);
        });
        r.any("/message/api/updatesjhmfordsr", q -> {
            Db.insert("enf_sms_phone", body(q));
            return Res.legacy(false, "修改成功", null);
        });
        r.any("/message/api/getrecordbyajbs", q -> ok(newestFirst(Db.where("enf_sms", "anjianbiaoshi", q.param("ajbs")))));
        r.any("/cm/beExcuter/addExcuteRewark", q -> {
            Db.insert("enf_remark", body(q));
            return Res.legacy(false, "保存成功", null);
        });
        // a party's recordings (UploadAudioModel): kept, and added to the party's vpath that
        // GET_BE_EXCUTE lists (BeExcuterInfoActivity reads it again after the upload)
        r.any("/cm/beExcuter/commitAudioInfo", q -> {
            JSONObject b = body(q);
            List<Map<String, Object>> party = Db.where("cm_party", "anjianbiaoshi", b.getString("ajbs"), "zhengjianhaoma", b.getString("zhengjianhaoma"));
            if (party.isEmpty() || b.getString("files") == null || b.getString("files").isEmpty()) {
                return fail(party.isEmpty() ? "未找到当事人" : "没有录音文件");
            }
            Db.insert("enf_party_audio", b);
            Object old = party.get(0).get("vpath");
            party.get(0).put("vpath", old == null || String.valueOf(old).isEmpty() ? b.getString("files") : old + "," + b.getString("files"));
            return Res.legacy(false, "上传完成", null);
        });
        r.any("/cm/takeRecord/getExcuteLog", q -> ok(Db.where("enf_excute_log", "specitemid", q.param("specitemid"))));
    }

    private void surveyAndInterview(Router r) {
        r.any("/cm/survey/getCtckDclist", q -> ok(page(newestFirst(Db.where("enf_survey", "ahdm", q.param("ahdm"))), q)));
        r.any("/cm/survey/saveCtckDc", q -> {
            JSONObject b = body(q);
            b.putIfAbsent("blocklock", "N");
            if (Db.find("enf_survey", "lsh", b.getString("lsh")) == null) {
                b.put("jgdjr", user(q, "userId"));
                b.put("jgdjrxm", officerName(q));
            }
            return save("enf_survey", "lsh", b);
        });
        r.any("/cm/survey/getCtckdcDetail", q -> {
            Map<String, Object> row = Db.find("enf_survey", "lsh", q.param("lsh"));
            if (row == null) {
                return fail("调查记录不存在");
            }
            JSONObject o = new JSONObject(true);
            o.putAll(row);
            o.put("fjList", fjList(row.get("vpath")));
            return ok(o);
        });
        r.any("/cm/survey/deleteExccdc", q -> {
            Map<String, Object> row = Db.find("enf_survey", "lsh", q.param("lsh"));
            return row != null && Db.delete("enf_survey", row.get("id")) ? ok(null) : fail("调查记录不存在");
        });
        // parties of a case as GetRespondentDetailBean (fldw 申请人 / 被执行人 from the party's legal-status code)
        r.any("/app/api/getInvestPerson", q -> {
            JSONArray a = new JSONArray();
            for (Map<String, Object> p : Db.where("cm_party", "anjianbiaoshi", q.param("ajbs"))) {
                Object d = p.get("dangshirenfalvdiwei");
                a.add(Res.of("xuhao", p.get("xuhaoZhixingzhutixinxi"), "fldw", "09_05036-1".equals(d) ? "申请人" : "09_05036-2".equals(d) ? "被执行人" : p.get("dangshirenfalvdiweiTxt"),
                        "xingming", p.get("mingcheng"), "haoma", p.get("zhengjianhaoma"), "dizhi", p.get("dizhi"), "shoujihaoma", p.get("shoujihaoma")));
            }
            return ok(a);
        });
        r.any("/cm/interview/getDsrList", q -> ok(Db.where("cm_party", "anjianbiaoshi", q.param("ajbs"))));
        // one interview by its id, as the list of rows with their files that AddInterviewActivity reads
        r.any("/cm/interview/getAjDetails", q -> {
            Map<String, Object> row = Db.find("enf_interview", "id", q.param("id"));
            if (row == null) {
                return fail("记录不存在");
            }
            JSONObject o = new JSONObject(true);
            o.putAll(row);
            o.put("fjList", fjList(row.get("vpath")));
            return ok(java.util.Collections.singletonList(o));
        });
        r.any("/cm/interview/interviewGetinterview", q -> {
            List<Map<String, Object>> l = newestFirst(Db.where("enf_interview", "ajbs", q.param("ajbs")));
            for (Map<String, Object> m : l) {
                m.put("fjList", fjList(m.get("vpath")));
            }
            return ok(page(l, q));
        });
        r.any("/cm/interview/interviewAdd", q -> save("enf_interview", "id", body(q).fluentPut("yuetanren", officerName(q))));
        r.any("/cm/interview/updateInterview", q -> save("enf_interview", "id", body(q)));
        r.any("/cm/interview/interviewCreateWenshu", q -> ok(document("wenshu/interview_" + q.param("id", "x") + ".docx",
                "约谈笔录\n案号：" + q.param("ah", "") + "\n被约谈人：" + q.param("bytrName", "") + "\n" + q.param("ytText", ""))));
        r.any("/cm/interview/interviewFindWenshu", q -> ok(documentIfMade("wenshu/interview_" + q.param("id", "x") + ".docx")));
    }

    private void measures(Router r) {
        r.any("/cm/measure/muasuresFindlist", q -> ok(page(newestFirst(Db.where("enf_measure", "ajbs", q.param("ajbs"))), q)));
        r.any("/cm/measure/muasuresSave", q -> save("enf_measure", "id", body(q)));
        r.any("/cm/measure/muasuresUpdate", q -> save("enf_measure", "id", body(q)));
        // one measure as its screens read it: the start date as ksrq (the fine and the referral send riqi),
        // the person type's word (sys_dict qzcs_person_type) for its code, the files of "fujian" as fjList
        r.any("/cm/measure/muasuresGet", q -> {
            Map<String, Object> row = Db.find("enf_measure", "id", q.param("id"));
            if (row == null) {
                return fail("记录不存在");
            }
            JSONObject o = new JSONObject(true);
            o.putAll(row);
            o.putIfAbsent("ksrq", row.get("riqi"));
            List<Map<String, Object>> t = Db.filter("sys_dict", m -> Db.eq(m.get("vtype"), "qzcs_person_type") && Db.eq(m.get("value"), row.get("personType")));
            if (!t.isEmpty()) {
                o.put("personType", t.get(0).get("label"));
            }
            o.put("fjList", fjList(row.get("fujian")));
            return ok(o);
        });
        r.any("/cm/measure/muasuresDeleteEnforcement", q -> Db.delete("enf_measure", q.param("id")) ? ok(null) : fail("记录不存在"));
        // the jurisdiction centre (enf_center) of the court sent as id, or of the court of the officer whose code is sent
        r.any("/cm/evaluationauction/getCenter", q -> {
            List<Map<String, Object>> u = Db.filter("pubUser", p -> Db.eq(p.get("user_Code"), q.param("id")) || Db.eq(p.get("id"), q.param("id")));
            Map<String, Object> c = Db.find("enf_center", "courtId", u.isEmpty() ? q.param("id") : u.get(0).get("unit_code"));
            return c == null ? fail("未找到辖区中心") : ok(Res.of("lat", c.get("lat"), "lng", c.get("lng"), "address", c.get("address")));
        });
    }

    private void evaluation(Router r) {
        // each target with the id of its later stages ("0" while a stage has no record)
        r.any("/cm/evaluationauction/pgpmgetlist", q -> {
            List<Map<String, Object>> l = newestFirst(Db.where("enf_pgpm", "ajbs", q.param("ajbs")));
            String[][] stages = {{"yspgid", "enf_yspg"}, {"pgjgid", "enf_pgjg"}, {"pmggid", "enf_pmgg"}, {"zxjgid", "enf_pmjg"}};
            for (Map<String, Object> m : l) {
                for (String[] st : stages) {
                    List<Map<String, Object>> rows = Db.where(st[1], "pgpmId", m.get("id"));
                    m.put(st[0], rows.isEmpty() ? "0" : String.valueOf(rows.get(rows.size() - 1).get("id")));
                }
            }
            return ok(page(withTxt(l), q));
        });
        // the stages of one target: registration (pgpm), transfer (yspg), result (pgjg), announcement (pmgg), auction (pmjg)
        for (String stage : new String[]{"pgpm", "yspg", "pgjg", "pmgg", "pmjg"}) {
            String table = "enf_" + stage;
            String cap = Character.toUpperCase(stage.charAt(0)) + stage.substring(1);
            r.any("/cm/evaluationauction/pgpmInsert" + stage, q -> save(table, "id", body(q)));
            r.any("/cm/evaluationauction/pgpmUpdate" + stage, q -> save(table, "id", body(q)));
            r.any("/cm/evaluationauction/pgpmDelete" + stage, q -> Db.delete(table, q.param("id", body(q).getString("id"))) ? ok(null) : fail("记录不存在"));
            r.any("/cm/evaluationauction/pgpm" + cap + "detail", q -> detail(table, "id", q.param("id", body(q).getString("id"))));
        }
        r.any("/cm/evaluationauction/pgpmPmjglist", q -> ok(withTxt(Db.where("enf_pmjg", "pgpmId", q.param("pkid")))));
        r.any("/cm/evaluationauction/getpgpmdatebyid", q -> {
            String id = q.param("pgpmId", body(q).getString("pgpmId"));
            JSONObject o = new JSONObject(true);
            for (String stage : new String[]{"yspg", "pgjg", "pmgg", "pmjg"}) {
                o.put(stage, withTxt(Db.where("enf_" + stage, "pgpmId", id)));
            }
            withTxt(Db.where("enf_pgpm", "id", id));
            o.put("pgpm", Db.find("enf_pgpm", "id", id));
            return ok(o);
        });
    }

    private void messagesAndClues(Router r) {
        // party messages share MessageRoutes' table leader_message, whose handlers answer
        // REPLY_PARTIES_MESSAGES, UPDATE_STATUS_PARTIES_MESSAGES and GET_FGHF
        r.any("/cm/messageAndClue/getPartiesMessages", q -> ok(newestFirst(Db.filter("leader_message", m ->
                Db.eq(m.get("ajbs"), q.param("ajbs")) && !Db.eq(m.get("origin"), "2")
                        && (q.param("origin", "").isEmpty() || Db.eq(m.get("origin"), q.param("origin")))
                        // isread 99 (or 2) asks for read and unread alike
                        && (q.param("isread", "").isEmpty() || "99".equals(q.param("isread")) || "2".equals(q.param("isread"))
                        || Db.eq(m.get("isread"), q.param("isread")))))));
        r.any("/app/api/getMainpartiesMessages", q -> ok(newestFirst(Db.filter("leader_message", m ->
                Db.eq(m.get("pkjudge"), user(q, "pk_judge")) && !Db.eq(m.get("origin"), "2")))));
        r.any("/cm/messageAndClue/getPerformClues", q -> ok(newestFirst(Db.where("enf_clue", "ajbs", q.param("ajbs")))));
        r.any("/cm/messageAndClue/getMainperformClues", q -> ok(newestFirst(Db.where("enf_clue", "pkjudge", user(q, "pk_judge")))));
        r.any("/cm/messageAndClue/modifyPerformCluesStatus", q -> {
            Map<String, Object> c = Db.find("enf_clue", "pkcluehead", q.param("pk_clue_head"));
            if (c == null) {
                return fail("线索不存在");
            }
            c.put("cluestatecode", q.param("clue_state_code"));
            c.put("cluestatename", q.param("clue_state_name"));
            c.put("cluemessage", q.param("clue_message"));
            return Res.legacy(false, "处理成功", null);
        });
        r.any("/cm/messageAndClue/createWenshu", q -> ok(document("wenshu/clue_" + q.param("pk_clue_head", "x") + ".docx",
                "执行线索处理文书\n案号：" + q.param("ah", "") + "\n申请执行人：" + q.param("sqrName", "")
                        + "\n被执行人：" + q.param("bzxrName", "") + "\n线索：" + q.param("clueText", ""))));
        r.any("/cm/messageAndClue/findWenshu", q -> ok(documentIfMade("wenshu/clue_" + q.param("pk_clue_head", "x") + ".docx")));
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }
}
