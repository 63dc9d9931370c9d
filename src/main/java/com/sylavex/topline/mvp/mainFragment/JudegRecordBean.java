/*
 * Holds one record of string fields and an int type through plain accessors, and nests two reply
 * types: GetAddJudegeRecordBean carries one record, as addjudgeRecord returns, and
 * GetJudegeRecordBean carries a list, as getJudgeRecord returns.
 */
package com.sylavex.topline.mvp.mainFragment;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

public class JudegRecordBean {

    private String id;
    private String ajbs;
    private String ah;
    /**
     * Primitive int, so a record whose type was never set reads 0.
     */
    private int type;
    private String measuretype;
    private String measurename;
    private String judge;
    /**
     * Kept as text with no parsing, so its format is whatever was stored.
     */
    private String starttime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAjbs() {
        return ajbs;
    }

    public void setAjbs(String ajbs) {
        this.ajbs = ajbs;
    }

    public String getAh() {
        return ah;
    }

    public void setAh(String ah) {
        this.ah = ah;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMeasuretype() {
        return measuretype;
    }

    public void setMeasuretype(String measuretype) {
        this.measuretype = measuretype;
    }

    public String getMeasurename() {
        return measurename;
    }

    public void setMeasurename(String measurename) {
        this.measurename = measurename;
    }

    public String getJudge() {
        return judge;
    }

    public void setJudge(String judge) {
        this.judge = judge;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    /**
     * An inner, not static, class: building one in code needs an enclosing record, as in
     * record.new GetAddJudegeRecordBean().
     */
    public class GetAddJudegeRecordBean extends GetBaseBean {

        private JudegRecordBean data;

        public JudegRecordBean getData() {
            return data;
        }

        public void setData(JudegRecordBean data) {
            this.data = data;
        }
    }

    /**
     * Inner like the one above; its list stays null until set.
     */
    public class GetJudegeRecordBean extends GetBaseBean {

        private List<JudegRecordBean> data;

        public List<JudegRecordBean> getData() {
            return data;
        }

        public void setData(List<JudegRecordBean> data) {
            this.data = data;
        }
    }
}
