/*
 * Holds one feedback entry as it comes from the server, all fields as strings. isFeedback and
 * getTypeName turn the state code into a replied flag and a display label. Two inner classes wrap
 * responses: GetAdviceFeedbackBean carries a paged list, used by the model's list and detail
 * calls, and GetAdviceFeedbackContent carries a plain list. Both are non-static inner classes, so
 * plain Java construction needs an enclosing AdviceFeedbackBean instance.
 */
package com.sylavex.topline.mvp.mainFragment.feedback;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.beans.PageBean;

import java.util.List;

public class AdviceFeedbackBean {

    private String id;
    private String creator;
    private String creatorname;
    private String replier;
    private String repliername;
    private String fankuifujian;
    /**
     * Same key the model uses when it sends the comma-joined uploaded attachment names.
     */
    private String feedbackcontent;
    private String replycontent;
    private String state;
    private String huifufujian;
    /**
     * The adapter shows only its first 10 characters.
     */
    private String creatordate;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreatorname() {
        return creatorname;
    }

    public void setCreatorname(String creatorname) {
        this.creatorname = creatorname;
    }

    public String getReplier() {
        return replier;
    }

    public void setReplier(String replier) {
        this.replier = replier;
    }

    public String getRepliername() {
        return repliername;
    }

    public void setRepliername(String repliername) {
        this.repliername = repliername;
    }

    public String getFankuifujian() {
        return fankuifujian;
    }

    public void setFankuifujian(String fankuifujian) {
        this.fankuifujian = fankuifujian;
    }

    public String getFeedbackcontent() {
        return feedbackcontent;
    }

    public void setFeedbackcontent(String feedbackcontent) {
        this.feedbackcontent = feedbackcontent;
    }

    public String getReplycontent() {
        return replycontent;
    }

    public void setReplycontent(String replycontent) {
        this.replycontent = replycontent;
    }

    public String getState() {
        return state;
    }
    /**
     * Only exactly "0" gives false; "1", any other code and null all give true, so an entry with
     * no state shows the replied icon.
     */
    public boolean isFeedback(){
        if ("0".equals(state)){
            return false;
        }else {
            return true;
        }
    }
    public void setState(String state) {
        this.state = state;
    }

    public String getHuifufujian() {
        return huifufujian;
    }

    public void setHuifufujian(String huifufujian) {
        this.huifufujian = huifufujian;
    }

    public String getCreatordate() {
        return creatordate;
    }

    public void setCreatordate(String creatordate) {
        this.creatordate = creatordate;
    }
    public class GetAdviceFeedbackBean extends GetBaseBean {

        private PageBean<AdviceFeedbackBean> data;

        public PageBean<AdviceFeedbackBean> getData() {
            return data;
        }

        public void setData(PageBean<AdviceFeedbackBean> data) {
            this.data = data;
        }
    }
    /**
     * Maps "0" to the not-replied label and "1" to the replied label; null or any other code gives
     * an empty string. For null this differs from isFeedback, which returns true.
     */
    public static  String getTypeName(String type){
        if ("0".equals(type)){
            return "未回复";
        }else if ("1".equals(type)){
            return "已回复";
        }else {
            return "";
        }
    }
    public class GetAdviceFeedbackContent extends GetBaseBean {

        private List<AdviceFeedbackBean> data;

        public List<AdviceFeedbackBean> getData() {
            return data;
        }

        public void setData(List<AdviceFeedbackBean> data) {
            this.data = data;
        }
    }
}
