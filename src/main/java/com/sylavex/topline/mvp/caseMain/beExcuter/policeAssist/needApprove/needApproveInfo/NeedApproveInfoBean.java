/*
 * Serializable record of one approval request, held as private fields with matching getters and
 * setters. It also has a public currApproveType slot and an inner response type that carries a
 * list of these records. type and state are stored as primitive ints but exposed through Integer
 * accessors, so reads box the value and writes unbox it. Apart from currApproveType, all state
 * goes through the accessors.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove.needApproveInfo;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove.ApproveType;

import java.io.Serializable;
import java.util.List;

public class NeedApproveInfoBean implements Serializable {
    private int id;
    private String anjianbiaoshi;
    private String anhao;
    private String beizhixingren;
    private String shenfenzhenghaoma;
    private String dengjizhuzhi;
    private String chengbanfayuan;
    private String fayuandaima;
    private String chengbanren;
    private String requesttime;
    private int type;
    private int state;
    private String diyishenpiren;
    private String diershenpiren;
    private String chengbanrenbianma;
    /**
     * Public and assigned from outside; it has no getter or setter.
     */
    public ApproveType currApproveType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    /**
     * Returns the int field boxed, so the result is never null.
     */
    public Integer getType() {
        return type;
    }

    /**
     * The argument must be non-null because it is unboxed into the int field; the same holds for
     * setState.
     */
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

    /**
     * A non-static inner class, so each instance is tied to an enclosing NeedApproveInfoBean. Its
     * data field holds the list payload of a response that extends GetBaseBean.
     */
    public class GetListNeedApproveBean extends GetBaseBean {

       public List<NeedApproveInfoBean> data;
    }
}
