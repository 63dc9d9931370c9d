/*
 * Maps a JSON reply onto a data object and an exception value for Gson, which fills fields by
 * reflection under their own names unless @SerializedName gives another key. DataBean is a large
 * flat record, mostly Strings, with a few boolean, int or long fields, some typed Object and two
 * typed as empty nested classes. Keys absent from the JSON leave each field at its Java default:
 * null for references, false for boolean and 0 for int and long. The accessors only read or
 * overwrite fields, so values set by hand and values set by Gson share the same storage.
 */
package com.sylavex.topline.mvp.news.bean;

import com.google.gson.annotations.SerializedName;

public class LoginInfoBean {

    /**
     * Public as well as exposed by getData and setData, so code may write it directly; Gson fills
     * it from the key data whatever its visibility.
     */
    public DataBean data;
    /**
     * Binds the JSON key exception to exceptionX; without this annotation Gson would look for a
     * key named exceptionX and leave the field null. Because the field is typed Object, it
     * receives Gson's generic form: a JSON object becomes a map, an array becomes a list, a number
     * becomes a Double and a string stays a String.
     */
    @SerializedName("exception")
    private Object exceptionX;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the raw Object as parsed, so callers must test its runtime type before casting; null
     * means the key was absent or held JSON null.
     */
    public Object getExceptionX() {
        return exceptionX;
    }

    public void setExceptionX(Object exceptionX) {
        this.exceptionX = exceptionX;
    }

    /**
     * Flat record of the fields found under data. Each field is matched to the JSON key with
     * exactly its name, and case counts, so renaming a field silently stops it from being filled.
     */
    public static class DataBean {

        /**
         * Both flags are Strings, not booleans, so they are checked by text comparison and are
         * null when absent.
         */
        private String isIdcardAuthentication;
        private String isFaceAuthentication;
        /**
         * A primitive boolean, so a missing key and an explicit false both read as false.
         */
        private boolean admin;
        private String areaId;
        private String areaName;
        /**
         * Typed Object, unlike the String companyid and companyname beside it, so its runtime type
         * depends on the JSON shape it was parsed from.
         */
        private Object company;
        private String companyid;
        private String companyname;
        private String dbName;
        /**
         * delFlag and delflag are two distinct fields bound to keys that differ only by case; each
         * is filled only from its own key, so one can be set while the other stays null.
         */
        private String delFlag;
        private String delflag;
        private String device;
        private String disabled;
        private String dogId;
        private String dp;
        /**
         * Same default rule as admin: absent reads as false.
         */
        private boolean duty;
        private String email;
        /**
         * Plain int, so an absent key reads as 0, the same as an explicit 0.
         */
        private int expertType;
        private String fuzhuzhixingren;
        /**
         * GlobalBean declares no fields, so Gson drops every key inside the matching JSON object
         * and only null versus non-null survives.
         */
        private GlobalBean global;
        private String groupsid;
        private String hcwx;
        private String hcyx;
        private String healthAdmin;
        private String hyxuser;
        private String id;
        private String isAssignAuthor;
        private String isExpert;
        /**
         * Backed by two accessor pairs, isNewRecord/setNewRecord and isIsNewRecord/setIsNewRecord,
         * that read and write this one field, so a write through either pair is seen by both.
         */
        private boolean isNewRecord;
        private String jobResume;
        private String jrzc;
        /**
         * Held as long, as is oldLoginDate below, so values beyond the int range fit; it is 0 when
         * absent.
         */
        private long loginDate;
        private String loginFlag;
        private String loginIp;
        private String loginName;
        private String mobile;
        private String modpass;
        private String name;
        private String newPassword;
        private String no;
        private String node;
        /**
         * office and role are typed Object like company and get the same generic parsing.
         */
        private Object office;
        private long oldLoginDate;
        private String oldLoginIp;
        private String oldLoginName;
        /**
         * Primitive boolean, false when the key is absent.
         */
        private boolean online;
        private String origUserType;
        private String otherPostName;
        private String phone;
        private String photo;
        private String provinceCourtCode;
        private String remarks;
        private Object role;
        private String roleNames;
        private String ruleName;
        /**
         * score, like workingLife, xiebancount and zhubancount below, is an int that reads as 0
         * when never set.
         */
        private int score;
        private String selectName;
        private String shenfenzhenghaoma;
        private String speciality;
        /**
         * Like global, typed with an empty class, so its contents are discarded during parsing.
         */
        private SqlMapBean sqlMap;
        private String updateIp;
        private String userPost;
        private String userType;
        private String vehicleFlag;
        private int workingLife;
        private int xiebancount;
        private String xszs;
        private String zcsj;
        private String zczs;
        private String zhdlsj;
        private int zhubancount;
        private String zhzxapp;
        private String zzhc;

        /**
         * Returns the same field as isIsNewRecord, so the two getters cannot disagree.
         */
        public boolean isNewRecord() {
            return isNewRecord;
        }

        /**
         * Writes the same field as setIsNewRecord, so the last call of either wins.
         */
        public void setNewRecord(boolean newRecord) {
            isNewRecord = newRecord;
        }

        public String getIsIdcardAuthentication() {
            return isIdcardAuthentication;
        }

        public void setIsIdcardAuthentication(String isIdcardAuthentication) {
            this.isIdcardAuthentication = isIdcardAuthentication;
        }

        public String getIsFaceAuthentication() {
            return isFaceAuthentication;
        }

        public void setIsFaceAuthentication(String isFaceAuthentication) {
            this.isFaceAuthentication = isFaceAuthentication;
        }

        /**
         * Boolean getters use the is prefix, while String flags such as isExpert are read through
         * get-prefixed getters.
         */
        public boolean isAdmin() {
            return admin;
        }

        public void setAdmin(boolean admin) {
            this.admin = admin;
        }

        public String getAreaId() {
            return areaId;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        /**
         * Returns the generic parsed form of company, so cast it only after checking its type.
         */
        public Object getCompany() {
            return company;
        }

        public void setCompany(Object company) {
            this.company = company;
        }

        public String getCompanyid() {
            return companyid;
        }

        public void setCompanyid(String companyid) {
            this.companyid = companyid;
        }

        public String getCompanyname() {
            return companyname;
        }

        public void setCompanyname(String companyname) {
            this.companyname = companyname;
        }

        public String getDbName() {
            return dbName;
        }

        public void setDbName(String dbName) {
            this.dbName = dbName;
        }

        /**
         * Reads delFlag only; the lowercase-named delflag has its own getDelflag below.
         */
        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        /**
         * Reads delflag, the separate field whose key differs from delFlag only by case.
         */
        public String getDelflag() {
            return delflag;
        }

        public void setDelflag(String delflag) {
            this.delflag = delflag;
        }

        public String getDevice() {
            return device;
        }

        public void setDevice(String device) {
            this.device = device;
        }

        public String getDisabled() {
            return disabled;
        }

        public void setDisabled(String disabled) {
            this.disabled = disabled;
        }

        public String getDogId() {
            return dogId;
        }

        public void setDogId(String dogId) {
            this.dogId = dogId;
        }

        public String getDp() {
            return dp;
        }

        public void setDp(String dp) {
            this.dp = dp;
        }

        public boolean isDuty() {
            return duty;
        }

        public void setDuty(boolean duty) {
            this.duty = duty;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getExpertType() {
            return expertType;
        }

        public void setExpertType(int expertType) {
            this.expertType = expertType;
        }

        public String getFuzhuzhixingren() {
            return fuzhuzhixingren;
        }

        public void setFuzhuzhixingren(String fuzhuzhixingren) {
            this.fuzhuzhixingren = fuzhuzhixingren;
        }

        /**
         * Returns a GlobalBean that carries no data, or null when the JSON had no object here.
         */
        public GlobalBean getGlobal() {
            return global;
        }

        public void setGlobal(GlobalBean global) {
            this.global = global;
        }

        public String getGroupsid() {
            return groupsid;
        }

        public void setGroupsid(String groupsid) {
            this.groupsid = groupsid;
        }

        public String getHcwx() {
            return hcwx;
        }

        public void setHcwx(String hcwx) {
            this.hcwx = hcwx;
        }

        public String getHcyx() {
            return hcyx;
        }

        public void setHcyx(String hcyx) {
            this.hcyx = hcyx;
        }

        public String getHealthAdmin() {
            return healthAdmin;
        }

        public void setHealthAdmin(String healthAdmin) {
            this.healthAdmin = healthAdmin;
        }

        public String getHyxuser() {
            return hyxuser;
        }

        public void setHyxuser(String hyxuser) {
            this.hyxuser = hyxuser;
        }

        /**
         * Returns the id string as parsed; nothing here checks it for null or empty.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsAssignAuthor() {
            return isAssignAuthor;
        }

        public void setIsAssignAuthor(String isAssignAuthor) {
            this.isAssignAuthor = isAssignAuthor;
        }

        public String getIsExpert() {
            return isExpert;
        }

        public void setIsExpert(String isExpert) {
            this.isExpert = isExpert;
        }

        /**
         * A second getter for the same field that isNewRecord() reads.
         */
        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        /**
         * Writes the same field as setNewRecord.
         */
        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getJobResume() {
            return jobResume;
        }

        public void setJobResume(String jobResume) {
            this.jobResume = jobResume;
        }

        public String getJrzc() {
            return jrzc;
        }

        public void setJrzc(String jrzc) {
            this.jrzc = jrzc;
        }

        /**
         * Returns 0 when the key was absent, which callers cannot tell apart from a real 0.
         */
        public long getLoginDate() {
            return loginDate;
        }

        public void setLoginDate(long loginDate) {
            this.loginDate = loginDate;
        }

        public String getLoginFlag() {
            return loginFlag;
        }

        public void setLoginFlag(String loginFlag) {
            this.loginFlag = loginFlag;
        }

        public String getLoginIp() {
            return loginIp;
        }

        public void setLoginIp(String loginIp) {
            this.loginIp = loginIp;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getModpass() {
            return modpass;
        }

        public void setModpass(String modpass) {
            this.modpass = modpass;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNewPassword() {
            return newPassword;
        }

        public void setNewPassword(String newPassword) {
            this.newPassword = newPassword;
        }

        public String getNo() {
            return no;
        }

        public void setNo(String no) {
            this.no = no;
        }

        public String getNode() {
            return node;
        }

        public void setNode(String node) {
            this.node = node;
        }

        /**
         * Returns the generic Gson form of the office value, or null.
         */
        public Object getOffice() {
            return office;
        }

        public void setOffice(Object office) {
            this.office = office;
        }

        /**
         * Same long rule as loginDate: 0 when absent.
         */
        public long getOldLoginDate() {
            return oldLoginDate;
        }

        public void setOldLoginDate(long oldLoginDate) {
            this.oldLoginDate = oldLoginDate;
        }

        public String getOldLoginIp() {
            return oldLoginIp;
        }

        public void setOldLoginIp(String oldLoginIp) {
            this.oldLoginIp = oldLoginIp;
        }

        public String getOldLoginName() {
            return oldLoginName;
        }

        public void setOldLoginName(String oldLoginName) {
            this.oldLoginName = oldLoginName;
        }

        public boolean isOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        public String getOrigUserType() {
            return origUserType;
        }

        public void setOrigUserType(String origUserType) {
            this.origUserType = origUserType;
        }

        public String getOtherPostName() {
            return otherPostName;
        }

        public void setOtherPostName(String otherPostName) {
            this.otherPostName = otherPostName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        public String getProvinceCourtCode() {
            return provinceCourtCode;
        }

        public void setProvinceCourtCode(String provinceCourtCode) {
            this.provinceCourtCode = provinceCourtCode;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * Generic Object like office, so check its type before casting.
         */
        public Object getRole() {
            return role;
        }

        public void setRole(Object role) {
            this.role = role;
        }

        public String getRoleNames() {
            return roleNames;
        }

        public void setRoleNames(String roleNames) {
            this.roleNames = roleNames;
        }

        public String getRuleName() {
            return ruleName;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getSelectName() {
            return selectName;
        }

        public void setSelectName(String selectName) {
            this.selectName = selectName;
        }

        public String getShenfenzhenghaoma() {
            return shenfenzhenghaoma;
        }

        public void setShenfenzhenghaoma(String shenfenzhenghaoma) {
            this.shenfenzhenghaoma = shenfenzhenghaoma;
        }

        public String getSpeciality() {
            return speciality;
        }

        public void setSpeciality(String speciality) {
            this.speciality = speciality;
        }

        /**
         * Returns an empty SqlMapBean or null; no keys from the JSON survive in it.
         */
        public SqlMapBean getSqlMap() {
            return sqlMap;
        }

        public void setSqlMap(SqlMapBean sqlMap) {
            this.sqlMap = sqlMap;
        }

        public String getUpdateIp() {
            return updateIp;
        }

        public void setUpdateIp(String updateIp) {
            this.updateIp = updateIp;
        }

        public String getUserPost() {
            return userPost;
        }

        public void setUserPost(String userPost) {
            this.userPost = userPost;
        }

        /**
         * userType and origUserType are separate String fields, and setting one never updates the
         * other.
         */
        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getVehicleFlag() {
            return vehicleFlag;
        }

        public void setVehicleFlag(String vehicleFlag) {
            this.vehicleFlag = vehicleFlag;
        }

        /**
         * Returns 0 when workingLife was never set.
         */
        public int getWorkingLife() {
            return workingLife;
        }

        public void setWorkingLife(int workingLife) {
            this.workingLife = workingLife;
        }

        /**
         * xiebancount and zhubancount are separate int fields with no link kept between them.
         */
        public int getXiebancount() {
            return xiebancount;
        }

        public void setXiebancount(int xiebancount) {
            this.xiebancount = xiebancount;
        }

        public String getXszs() {
            return xszs;
        }

        public void setXszs(String xszs) {
            this.xszs = xszs;
        }

        public String getZcsj() {
            return zcsj;
        }

        public void setZcsj(String zcsj) {
            this.zcsj = zcsj;
        }

        public String getZczs() {
            return zczs;
        }

        public void setZczs(String zczs) {
            this.zczs = zczs;
        }

        public String getZhdlsj() {
            return zhdlsj;
        }

        public void setZhdlsj(String zhdlsj) {
            this.zhdlsj = zhdlsj;
        }

        public int getZhubancount() {
            return zhubancount;
        }

        public void setZhubancount(int zhubancount) {
            this.zhubancount = zhubancount;
        }

        public String getZhzxapp() {
            return zhzxapp;
        }

        public void setZhzxapp(String zhzxapp) {
            this.zhzxapp = zhzxapp;
        }

        /**
         * Like the rest, this accessor pair only reads and overwrites its field.
         */
        public String getZzhc() {
            return zzhc;
        }

        public void setZzhc(String zzhc) {
            this.zzhc = zzhc;
        }

        /**
         * Has no fields, so parsing into it keeps nothing: a JSON object becomes an empty
         * instance, and JSON null leaves the owning field null.
         */
        public static class GlobalBean {
        }

        /**
         * Same as GlobalBean: an empty shape that discards all nested keys.
         */
        public static class SqlMapBean {
        }
    }
}
