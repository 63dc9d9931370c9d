/*
 * Holds the details of one clue as thirteen private String properties, each read and written
 * through a plain getter and setter pair. Nothing is checked or converted: every field is null
 * until its setter runs, and setters store null or empty values as given. Unlike the other beans
 * in this package, it implements neither Serializable nor Parcelable, so it cannot go into an
 * Intent extra without conversion.
 */
package com.sylavex.topline.mvp.caseMain.messageAndClue.beans;

public class ClueInstrumentBean {
    /**
     * Spellings such as pk_clue_head and clueAdress are kept as they stand, so anything that maps
     * properties by name must use these exact forms.
     */
    private String pk_clue_head;
    private String fyName;
    private String ah;
    private String cbrName;
    private String sqrName;
    private String bzxrName;
    private String clueText;
    private String clueAdress;
    private String vPath;
    private String provider;//提供人
    private String providerPhone;//提供人电话
    private String ajbs;
    private String userId;

    public String getPk_clue_head() {
        return pk_clue_head;
    }

    public void setPk_clue_head(String pk_clue_head) {
        this.pk_clue_head = pk_clue_head;
    }

    public String getFyName() {
        return fyName;
    }

    public void setFyName(String fyName) {
        this.fyName = fyName;
    }

    public String getAh() {
        return ah;
    }

    public void setAh(String ah) {
        this.ah = ah;
    }

    public String getCbrName() {
        return cbrName;
    }

    public void setCbrName(String cbrName) {
        this.cbrName = cbrName;
    }

    public String getSqrName() {
        return sqrName;
    }

    public void setSqrName(String sqrName) {
        this.sqrName = sqrName;
    }

    public String getBzxrName() {
        return bzxrName;
    }

    public void setBzxrName(String bzxrName) {
        this.bzxrName = bzxrName;
    }

    public String getClueText() {
        return clueText;
    }

    public void setClueText(String clueText) {
        this.clueText = clueText;
    }

    public String getClueAdress() {
        return clueAdress;
    }

    public void setClueAdress(String clueAdress) {
        this.clueAdress = clueAdress;
    }

    /**
     * The accessor names keep the field's lower-case v directly after get and set.
     */
    public String getvPath() {
        return vPath;
    }

    public void setvPath(String vPath) {
        this.vPath = vPath;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getProviderPhone() {
        return providerPhone;
    }

    public void setProviderPhone(String providerPhone) {
        this.providerPhone = providerPhone;
    }

    public String getAjbs() {
        return ajbs;
    }

    public void setAjbs(String ajbs) {
        this.ajbs = ajbs;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
