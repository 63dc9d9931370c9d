/*
 * Serializable record holding ids and names for an undertaker and a beInvite, plus two flags.
 * AssistUserActivity reads a list of these from the "assistName" extra and matches beInvite
 * against candidate ids. The nested GetAssistUser wraps such a list as a server reply.
 */
package com.sylavex.topline.mvp.caseMain.assistUser;

import com.sylavex.topline.Base.GetBaseBean;

import java.io.Serializable;
import java.util.List;

public class AssistUserBean implements Serializable{

    private String id;
    private boolean isNewRecord;
    private String undertaker;
    private String undertakerName;
    private String beInvite;
    private String beInviteName;
    /**
     * Both flags start false, so beans built without these setters read as unselected and not
     * optional.
     */
    private boolean isSelected = false;
    private boolean isOptional = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getUndertaker() {
        return undertaker;
    }

    public void setUndertaker(String undertaker) {
        this.undertaker = undertaker;
    }

    public String getUndertakerName() {
        return undertakerName;
    }

    public void setUndertakerName(String undertakerName) {
        this.undertakerName = undertakerName;
    }

    public String getBeInvite() {
        return beInvite;
    }

    public void setBeInvite(String beInvite) {
        this.beInvite = beInvite;
    }

    public String getBeInviteName() {
        return beInviteName;
    }

    public void setBeInviteName(String beInviteName) {
        this.beInviteName = beInviteName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isOptional() {
        return isOptional;
    }

    public void setOptional(boolean optional) {
        isOptional = optional;
    }


    /**
     * Inner rather than static, so an instance needs an enclosing AssistUserBean; it adds a data
     * list to GetBaseBean's fields.
     */
    public class GetAssistUser extends GetBaseBean{
        private List<AssistUserBean> data;

        public List<AssistUserBean> getData() {
            return data;
        }

        public void setData(List<AssistUserBean> data) {
            this.data = data;
        }
    }

}
