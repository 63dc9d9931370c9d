package com.sylavex.topline.mvp.reception.bean;

/**
 * 新增法官留言的提交内容（EXMESSAGETHEME_SAVE）。
 */
public class AddMessageBean {
    private String anhao;
    private String anjianbiaoshi;
    private String content;
    private String toUid;
    private String phone;
    private String vposition;
    private String vlat;
    private String vlng;
    private String messageType;
    private String creatorName;
    private String isThank;

    public String getAnhao() {
        return anhao;
    }

    public void setAnhao(String anhao) {
        this.anhao = anhao;
    }

    public String getAnjianbiaoshi() {
        return anjianbiaoshi;
    }

    public void setAnjianbiaoshi(String anjianbiaoshi) {
        this.anjianbiaoshi = anjianbiaoshi;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getToUid() {
        return toUid;
    }

    public void setToUid(String toUid) {
        this.toUid = toUid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVposition() {
        return vposition;
    }

    public void setVposition(String vposition) {
        this.vposition = vposition;
    }

    public String getVlat() {
        return vlat;
    }

    public void setVlat(String vlat) {
        this.vlat = vlat;
    }

    public String getVlng() {
        return vlng;
    }

    public void setVlng(String vlng) {
        this.vlng = vlng;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getIsThank() {
        return isThank;
    }

    public void setIsThank(String isThank) {
        this.isThank = isThank;
    }
}
