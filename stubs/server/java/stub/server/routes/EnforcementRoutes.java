package stub.server.routes;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

import stub.server.Db;
import stub.server.Req;
import stub.server.Res;
import stub.server.Router;
import stub.server.Routes;
import stub.server.StubServer;

/**
 * Stand-in backend, enforcement on a case: forensic records and their attachments
 * (the upload queue ends here), measure types, property surveys, interviews, coercive measures,
 * evaluation and auction, party messages and execution clues on the officer side. Legacy answers
 * ({iserror, message, data}); pages as {count, pageIndex, pageSize, last, list}. Seed in
 * data/enforcement.json (tables enf_*). A row {path} in table enf_fail_next makes the next request
 * to that path fail once with iserror (for the retry rules of the upload queue). Files the rows
 * name (seeded attachments, generated documents) are kept in the OBS store, where the app's
 * downloads (HTTPIMAGEURL + key) fetch them. The block-chain proof service is done in small (CHAIN):
 * each stored file a record names is hashed and kept with that record when it is stored.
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

    /** Attachments (comma separated keys in "files"/"fujian"/"path") as fjList [{path, state}]; state "Y" once chained. */
    static JSONArray fjList(Object files) {
        JSONArray a = new JSONArray();
        if (files != null) {
            for (String f : String.valueOf(files).split(",")) {
                if (!f.trim().isEmpty()) {
                    a.add(Res.of("path", f.trim(), "state", CHAIN.containsKey(f.trim()) ? "Y" : "N"));
                }
            }
        }
        return a;
    }

    /**
     * The block-chain proof service, in small: for each stored file a record names, the file's SHA-256 kept
     * with that record (anhao, anjianbiaoshi, userName, localeName, sbhm, uploadTime) when it is stored.
     * Kept, like the stored files, for the server's life.
     */
    static final Map<String, JSONObject> CHAIN = new ConcurrentHashMap<>();

    /** Chains each stored file among the keys (once: the first proof stays). */
    static void chain(Object files, JSONObject record) {
        for (Object f : fjList(files)) {
            String key = ((JSONObject) f).getString("path");
            String hash = sha256(key);
            if (!hash.isEmpty()) {
                CHAIN.putIfAbsent(key, new JSONObject(true).fluentPutAll(record).fluentPut("blockchainUrl", key).fluentPut("blockchainHash", hash));
            }
        }
    }

    /** Chains a survey's, interview's or measure's stored files (field files) with its case, the officer, the place and the device. */
    static JSONObject chainedRecord(Req q, JSONObject b, String files, String ajbs, String place) {
        Map<String, Object> c = Db.find("cm_case", "ajbs", b.getString(ajbs));
        chain(b.get(files), Res.of("anhao", c == null ? "" : c.get("ah"), "anjianbiaoshi", b.get(ajbs), "userName", officerName(q),
                "localeName", b.get(place), "sbhm", b.get("sbhm"), "uploadTime", Db.now()));
        return b;
    }

    /** The SHA-256 (hex) of a stored file, or "" when the store has no such file. */
    static String sha256(String key) {
        try {
            return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(Files.readAllBytes(stored(key).toPath()))));
        } catch (Exception e) {
            return "";
        }
    }

    /** The signed-in officer's name (who the survey and interview lists show as 调查人 / 约谈人), or "". */
    static String officerName(Req r) {
        Map<String, Object> u = r.user();
        Object n = u == null ? null : u.get("user_Name") != null ? u.get("user_Name") : u.get("mingcheng");
        return n == null ? "" : String.valueOf(n);
    }

    /** Copies of the rows to serve, each code that is there (kzfs, pmfs, pmjg) named as the app reads it but never sends (kzfsTxt, ...) from sys_dict vtype pgpm_<code>. */
    static List<Map<String, Object>> withTxt(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            JSONObject m = new JSONObject(true);
            m.putAll(row);
            for (String f : new String[]{"kzfs", "pmfs", "pmjg"}) {
                List<Map<String, Object>> d = m.get(f) == null || "".equals(m.get(f)) ? new ArrayList<>() : Db.where("sys_dict", "vtype", "pgpm_" + f, "value", m.get(f));
                if (!d.isEmpty()) {
                    m.put(f + "Txt", d.get(0).get("label"));
                }
            }
            out.add(m);
        }
        return out;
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
        // the files of the seeded attachments, so that a record's "下载到手机" gets bytes; stored, they are chained
        for (Map<String, Object> a : Db.table("enf_attachment")) {
            for (Object f : fjList(a.get("files"))) {
                File t = stored(((JSONObject) f).getString("path"));
                try {
                    if (!t.isFile() && (t.getParentFile().mkdirs() || t.getParentFile().isDirectory())) {
                        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", t);
                    }
                } catch (Exception e) {
                    System.err.println("[stub-server] cannot seed " + t + ": " + e);
                }
            }
            chainAttachment(a, Db.find("enf_record", "pkforensicrecord", a.get("frPK")));
        }
        forensics(r);
        surveyAndInterview(r);
        measures(r);
        evaluation(r);
        messagesAndClues(r);
    }

    /** Chains an attachment's stored files with its record: the case, who stored it (ccreator, else the record's creator), where, on which device, when. */
    static void chainAttachment(Map<String, Object> a, Map<String, Object> rec) {
        Map<String, Object> rc = rec == null ? new JSONObject() : rec;
        Map<String, Object> u = Db.find("pubUser", "id", a.get("ccreator"));
        chain(a.get("files") == null ? a.get("file") : a.get("files"), Res.of("anhao", a.getOrDefault("ah", rc.get("ah")), "anjianbiaoshi", a.getOrDefault("ajbs", rc.get("ajbs")),
                "userName", u == null ? rc.get("ccreatorname") : u.get("user_Name"), "localeName", a.getOrDefault("vposition", rc.get("vposition")),
                "sbhm", a.getOrDefault("sbhm", ""), "uploadTime", a.getOrDefault("createtime", Db.now()), "sourceId", rc.get("pkforensicrecord")));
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
        r.any("/app/api/forensicrecordAddfr", q -> {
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
        });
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
            chainAttachment(b, rec);
            rec.put("isUpload", "1");
            return Res.legacy(false, "上传成功", null);
        });
        r.any("/app/api/saveMedia", q -> {
            chainAttachment(Db.insert("enf_attachment", body(q)), null);
            return Res.legacy(false, "保存成功", null);
        });
        r.any("/cm/takeRecord/appendAttachment", q -> {
            JSONObject b = body(q);
            Db.insert("enf_attachment", b);
            chainAttachment(b, Db.find("enf_record", "pkforensicrecord", b.get("pk")));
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
                            "ah", rec.get("ah"), "ajbs", rec.get("ajbs"), "fileSize", stored(key).isFile() ? String.valueOf(stored(key).length()) : "",
                            "blocklock", CHAIN.containsKey(key) ? "Y" : "N"));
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
        // a file's proof: the record and hash kept when it was stored, the hash checked against the file as it is now
        r.any("/app/api/getBlockChainDetail", q -> {
            String path = q.param("path", "");
            JSONObject p = CHAIN.get(path), o = Res.of("id", path, "anhao", "", "userName", "", "blockchainUrl", path, "blockchainState", "N",
                    "blockchainUniformity", "未上链", "blockchainHash", "", "sbhm", "", "localeName", "", "uploadTime", "");
            if (p != null) {
                o.putAll(p);
                o.put("blockchainState", "Y");
                o.put("blockchainUniformity", p.getString("blockchainHash").equals(sha256(path)) ? "一致" : "不一致");
            }
            return ok(o);
        });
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
            JSONObject b = chainedRecord(q, body(q), "vpath", "ahdm", "dcdd");
            b.putIfAbsent("blocklock", "N");
            for (Object f : fjList(b.get("vpath"))) {
                if ("Y".equals(((JSONObject) f).get("state"))) {
                    b.put("blocklock", "Y");
                }
            }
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
            return ok(Collections.singletonList(o));
        });
        r.any("/cm/interview/interviewGetinterview", q -> {
            List<Map<String, Object>> l = newestFirst(Db.where("enf_interview", "ajbs", q.param("ajbs")));
            for (Map<String, Object> m : l) {
                m.put("fjList", fjList(m.get("vpath")));
            }
            return ok(page(l, q));
        });
        r.any("/cm/interview/interviewAdd", q -> save("enf_interview", "id", chainedRecord(q, body(q), "vpath", "ajbs", "position").fluentPut("yuetanren", officerName(q))));
        r.any("/cm/interview/updateInterview", q -> save("enf_interview", "id", chainedRecord(q, body(q), "vpath", "ajbs", "position")));
        r.any("/cm/interview/interviewCreateWenshu", q -> ok(document("wenshu/interview_" + q.param("id", "x") + ".docx",
                "约谈笔录\n案号：" + q.param("ah", "") + "\n被约谈人：" + q.param("bytrName", "") + "\n" + q.param("ytText", ""))));
        r.any("/cm/interview/interviewFindWenshu", q -> ok(documentIfMade("wenshu/interview_" + q.param("id", "x") + ".docx")));
    }

    private void measures(Router r) {
        r.any("/cm/measure/muasuresFindlist", q -> ok(page(newestFirst(Db.where("enf_measure", "ajbs", q.param("ajbs"))), q)));
        r.any("/cm/measure/muasuresSave", q -> save("enf_measure", "id", chainedRecord(q, body(q), "fujian", "ajbs", "position")));
        r.any("/cm/measure/muasuresUpdate", q -> save("enf_measure", "id", chainedRecord(q, body(q), "fujian", "ajbs", "position")));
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

    /** The later stages of a target: table, the list's field for its latest id ("0" while none), the field naming its files. */
    static final String[][] STAGES = {{"enf_yspg", "yspgid", "pgwts"}, {"enf_pgjg", "pgjgid", "pgbg"}, {"enf_pmgg", "pmggid", "pmggzp"}, {"enf_pmjg", "zxjgid", "cjqrs"}};

    /** One stage's rows of a target (linked by pkpgpm) as served, oldest first, with their files; auction results by date, numbered (recursion). */
    static List<Map<String, Object>> stageRows(String table, Object pkpgpm) {
        List<Map<String, Object>> l = pkpgpm == null || "".equals(pkpgpm) ? new ArrayList<>() : withTxt(Db.where(table, "pkpgpm", pkpgpm));
        if (table.equals("enf_pmjg")) {
            l.sort(Comparator.comparing((Map<String, Object> m) -> String.valueOf(m.get("pmrq"))));
        }
        for (int i = 0; i < l.size(); i++) {
            Map<String, Object> m = l.get(i);
            for (String[] st : STAGES) {
                if (st[0].equals(table)) {
                    m.put("fjList", fjList(m.get(st[2])));
                }
            }
            if (table.equals("enf_pmgg")) {
                m.put("cdwsFjList", fjList(m.get("cdws")));
            } else if (table.equals("enf_pmjg")) {
                m.put("recursion", i + 1);
            }
        }
        return l;
    }

    static Object last(List<Map<String, Object>> l, String field) {
        return l.isEmpty() ? "" : l.get(l.size() - 1).get(field);
    }

    /**
     * A target (a served copy) with its files, each later stage's latest id and record nested as the detail
     * screen reads them (yspg, pgjg, pmgg; pmjg the list), its evaluation price and its auction's deal price (pmcjj).
     */
    static Map<String, Object> target(Map<String, Object> m) {
        m.put("fjList", fjList(m.get("path")));
        for (String[] st : STAGES) {
            List<Map<String, Object>> l = stageRows(st[0], m.get("id"));
            m.put(st[1], l.isEmpty() ? "0" : String.valueOf(last(l, "id")));
            m.put(st[0].substring(4), st[0].equals("enf_pmjg") ? l : l.isEmpty() ? null : l.get(l.size() - 1));
        }
        m.put("price", m.get("pgjg") == null ? "" : ((Map<?, ?>) m.get("pgjg")).get("price"));
        for (Object a : (List<?>) m.get("pmjg")) {
            if ("1".equals(((Map<?, ?>) a).get("pmjg"))) {
                m.put("pmcjj", ((Map<?, ?>) a).get("cjj"));
            }
        }
        return m;
    }

    /** Keeps a stage as sent, its stored files chained with its target's case, the officer, the place and the device. */
    static JSONObject chained(Req q, String table, JSONObject b) {
        Map<String, Object> t = table.equals("enf_pgpm") ? b : Db.find("enf_pgpm", "id", b.get("pkpgpm"));
        for (String f : new String[]{"path", "pgwts", "pgbg", "pmggzp", "cdws", "cjqrs"}) {
            chain(b.get(f), Res.of("anhao", t == null ? "" : t.get("ah"), "anjianbiaoshi", t == null ? "" : t.get("ajbs"), "userName", officerName(q),
                    "localeName", b.get("position"), "sbhm", b.get("sbhm"), "uploadTime", Db.now()));
        }
        return b;
    }

    private void evaluation(Router r) {
        r.any("/cm/evaluationauction/pgpmgetlist", q -> {
            List<Map<String, Object>> l = withTxt(newestFirst(Db.where("enf_pgpm", "ajbs", q.param("ajbs"))));
            for (Map<String, Object> m : l) {
                target(m);
            }
            return ok(page(l, q));
        });
        // registration (pgpm), transfer (yspg), result (pgjg), announcement (pmgg), auction (pmjg); the app
        // asks a target and an auction result by id, the other stages by their target (pkid)
        for (String stage : new String[]{"pgpm", "yspg", "pgjg", "pmgg", "pmjg"}) {
            String table = "enf_" + stage;
            String cap = Character.toUpperCase(stage.charAt(0)) + stage.substring(1);
            r.any("/cm/evaluationauction/pgpmInsert" + stage, q -> save(table, "id", chained(q, table, body(q))));
            r.any("/cm/evaluationauction/pgpmUpdate" + stage, q -> save(table, "id", chained(q, table, body(q))));
            r.any("/cm/evaluationauction/pgpmDelete" + stage, q -> Db.delete(table, q.param("id", body(q).getString("id"))) ? ok(null) : fail("记录不存在"));
            r.any("/cm/evaluationauction/pgpm" + cap + "detail", q -> {
                Map<String, Object> byId = q.param("pkid", "").isEmpty() ? Db.find(table, "id", q.param("id")) : null;
                if (stage.equals("pgpm")) {
                    return byId == null ? fail("记录不存在") : ok(target(withTxt(Collections.singletonList(byId)).get(0)));
                }
                List<Map<String, Object>> l = stageRows(table, byId == null ? q.param("pkid") : byId.get("pkpgpm"));
                l.removeIf(m -> byId != null && !Db.eq(m.get("id"), byId.get("id")));
                return l.isEmpty() ? fail("记录不存在") : ok(l.get(l.size() - 1));
            });
        }
        r.any("/cm/evaluationauction/pgpmPmjglist", q -> ok(stageRows("enf_pmjg", q.param("pkid"))));
        // the stage dates that bound each stage's date picker ("" while none); PmjgDate is the first auction's
        r.any("/cm/evaluationauction/getpgpmdatebyid", q -> {
            String id = q.param("pgpmId", "");
            List<Map<String, Object>> pmgg = stageRows("enf_pmgg", id), pmjg = stageRows("enf_pmjg", id);
            return ok(Res.of("YspgDate", last(stageRows("enf_yspg", id), "yspgdate"), "PgjgDate", last(stageRows("enf_pgjg", id), "sdpgjgdate"),
                    "PmcdrqDate", last(pmgg, "pmcdrq"), "GgrqDate", last(pmgg, "ggrq"), "PmjgDate", pmjg.isEmpty() ? "" : pmjg.get(0).get("pmrq")));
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
}
