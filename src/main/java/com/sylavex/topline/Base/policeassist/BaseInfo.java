/*
 * Holds the header fields that the other classes in this package embed as baseInfo, plus a list of
 * WenShu items. They are private fields behind getter and setter pairs with no checks or
 * conversion. Every field, including the two Integer ones, starts as null, and each setter stores
 * exactly what it is given.
 */
package com.sylavex.topline.Base.policeassist;

import java.util.List;

public class BaseInfo {

    /**
     * No String field gets a default, so any of them may be null or empty when read.
     */
    private String id;
    private String anjianbiaoshi;
    private String anhao;
    private String beizhixingren;
    private String shenfenzhenghaoma;
    private String dengjizhuzhi;
    private String chengbanfayuan;
    private String fayuandaima;
    private String chengbanren;
    private String chengbanrenbianma;
    /**
     * Kept as text; no format is checked or parsed here.
     */
    private String requesttime;
    /**
     * Boxed Integer rather than int, so an unset value stays null instead of becoming 0; unboxing
     * it into an int while it is null throws NullPointerException.
     */
    private Integer type;
    /**
     * Same boxing as type: comparing it with == against an int literal unboxes it, so callers must
     * check for null first.
     */
    private Integer state;
    private String diyishenpiren;
    private String diershenpiren;
    private String createBy;
    /**
     * Null until set; the getter and setter pass the list reference through, so changes made on
     * either side are shared.
     */
    private List<WenShu> wenShuList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAnjianbiaoshi() {
        return anjianbiaoshi;
    }

    public void setAnjianbiaoshi(String anjianbiaoshi) {
        this.anjianbiaoshi = anjianbiaoshi;
    }

    public String getAnhao() {
        return anhao;
    }

    public void setAnhao(String anhao) {
        this.anhao = anhao;
    }

    public String getBeizhixingren() {
        return beizhixingren;
    }

    public void setBeizhixingren(String beizhixingren) {
        this.beizhixingren = beizhixingren;
    }

    public String getShenfenzhenghaoma() {
        return shenfenzhenghaoma;
    }

    public void setShenfenzhenghaoma(String shenfenzhenghaoma) {
        this.shenfenzhenghaoma = shenfenzhenghaoma;
    }

    public String getDengjizhuzhi() {
        return dengjizhuzhi;
    }

    public void setDengjizhuzhi(String dengjizhuzhi) {
        this.dengjizhuzhi = dengjizhuzhi;
    }

    public String getChengbanfayuan() {
        return chengbanfayuan;
    }

    public void setChengbanfayuan(String chengbanfayuan) {
        this.chengbanfayuan = chengbanfayuan;
    }

    public String getFayuandaima() {
        return fayuandaima;
    }

    public void setFayuandaima(String fayuandaima) {
        this.fayuandaima = fayuandaima;
    }

    public String getChengbanren() {
        return chengbanren;
    }

    public void setChengbanren(String chengbanren) {
        this.chengbanren = chengbanren;
    }

    public String getRequesttime() {
        return requesttime;
    }

    public void setRequesttime(String requesttime) {
        this.requesttime = requesttime;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public String getDiyishenpiren() {
        return diyishenpiren;
    }

    public void setDiyishenpiren(String diyishenpiren) {
        this.diyishenpiren = diyishenpiren;
    }

    public String getDiershenpiren() {
        return diershenpiren;
    }

    public void setDiershenpiren(String diershenpiren) {
        this.diershenpiren = diershenpiren;
    }

    public String getChengbanrenbianma() {
        return chengbanrenbianma;
    }

    public void setChengbanrenbianma(String chengbanrenbianma) {
        this.chengbanrenbianma = chengbanrenbianma;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<WenShu> getWenShuList() {
        return wenShuList;
    }

    public void setWenShuList(List<WenShu> wenShuList) {
        this.wenShuList = wenShuList;
    }
}
