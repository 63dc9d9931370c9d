/*
 * Holds one assistance request as the server returns it, and also serves as the query the list
 * screen sends. It is Serializable so it can travel between activities inside a Bundle. It is also
 * turned into JSON whole, by Gson in the model, as the request body. The activity sets the public
 * currApproveType on it before opening the detail screen. GetListNeedApproveBean is the response
 * wrapper whose data list fills the screen.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove;

import com.sylavex.topline.Base.GetBaseBean;

import java.io.Serializable;
import java.util.List;

public class NeedApproveBean implements Serializable{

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
    private String requesttime;
    /**
     * The adapter turns these codes into row titles; codes other than "0" to "3" show no title.
     */
    private String type;// 0:被执行人查询；1：协助限制出境；2：协助车辆查找；3：协助司法拘留
    /**
     * A primitive int, so a response without this field leaves it 0, which the adapter shows as
     * pending review.
     */
    private int state;//0：待审核；1：审核不通过；2：待发送；3：待反馈；4：已反馈；5：反馈已结束

    private String diyishenpiren;
    /**
     * The activity copies this from the query bean onto each tapped item before passing it on.
     */
    private String diershenpiren;

    /*协助办案审批专用参数*/
    public ApproveType currApproveType;//当前是哪个审批人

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The getter and setter box and unbox the primitive field, so getState never returns null.
     */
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

    /*获取审批列表*/
    public class GetListNeedApproveBean extends GetBaseBean{
        /**
         * The activity treats a null or empty list the same way: it shows the empty view.
         */
        public List<NeedApproveBean> data;
    }
}
