/*
 * Holds a response body as a list of records, each record a flat set of text fields plus an
 * optional list of attachment entries. Every value is kept as given: fields start null (the one
 * boolean starts false), setters store the argument without checks, and getters return the stored
 * value or reference. Lists are not copied, so a caller that edits the list from getData or
 * getFjList edits the bean's own list. No method depends on another or on call order; the class
 * only carries data from whatever fills it to whatever reads it.
 */
package com.sylavex.topline.mvp.caseMain.interview;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

/**
 * Adds the data list to whatever GetBaseBean carries; the list stays null until setData is called.
 */
public class DirectinverDetailsBean extends GetBaseBean
{

    /**
     * May hold null, an empty list or records; nothing here tells these apart, so readers must
     * check for null before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData()
    {
        return data;
    }

    /**
     * Accepts null and keeps the caller's list instance, so later changes to that list show
     * through getData.
     */
    public void setData(List<DataBean> data)
    {
        this.data = data;
    }

    /**
     * One record; being a static nested class it can be created on its own, without an outer bean
     * instance.
     */
    public static class DataBean
    {
        private String id;
        /**
         * The only primitive field, so it reads false rather than null when never set.
         */
        private boolean isNewRecord;
        private String remarks;
        /**
         * Date and time values in this record, such as createDate, updateDate and createtime, are
         * kept as raw strings with no parsing or format check, so any ordering or arithmetic on
         * them is up to the reader.
         */
        private String createDate;
        private String updateDate;
        private String createtime;
        private String yuetanren;
        private String beiyuetanren;
        private String type;
        private String yuetanshiyou;
        private String yuetanneirong;
        private String position;
        /**
         * state is text, not a number or enum; any value, including empty or null, is stored as
         * is.
         */
        private String state;
        private String qixian;
        private String vpath;
        private String ajbs;
        /**
         * vlng and vlat are separate strings; converting them to numbers and handling an empty or
         * malformed value is left to the caller.
         */
        private String vlng;
        private String vlat;
        private String fydm;
        private String ssfy;
        private String dr;
        private String ah;
        private String whynot;
        private String typeText;
        private String yuetanshiyouText;
        private String yuetanrenName;
        private String yuetanshijian;
        private String jieshushijian;
        private String blocklock;
        /**
         * Null when never set; a reader should treat both null and empty as no attachments.
         */
        private List<FjListBean> fjList;

        public String getId()
        {
            return id;
        }

        public void setId(String id)
        {
            this.id = id;
        }

        /**
         * Named is plus the property name, so JavaBeans-style introspection sees a boolean
         * property called isNewRecord with this getter and setIsNewRecord as its setter.
         */
        public boolean isIsNewRecord()
        {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord)
        {
            this.isNewRecord = isNewRecord;
        }

        public String getRemarks()
        {
            return remarks;
        }

        public void setRemarks(String remarks)
        {
            this.remarks = remarks;
        }

        public String getCreateDate()
        {
            return createDate;
        }

        public void setCreateDate(String createDate)
        {
            this.createDate = createDate;
        }

        public String getUpdateDate()
        {
            return updateDate;
        }

        public void setUpdateDate(String updateDate)
        {
            this.updateDate = updateDate;
        }

        public String getCreatetime()
        {
            return createtime;
        }

        public void setCreatetime(String createtime)
        {
            this.createtime = createtime;
        }

        public String getYuetanren()
        {
            return yuetanren;
        }

        public void setYuetanren(String yuetanren)
        {
            this.yuetanren = yuetanren;
        }

        public String getBeiyuetanren()
        {
            return beiyuetanren;
        }

        public void setBeiyuetanren(String beiyuetanren)
        {
            this.beiyuetanren = beiyuetanren;
        }

        public String getType()
        {
            return type;
        }

        public void setType(String type)
        {
            this.type = type;
        }

        public String getYuetanshiyou()
        {
            return yuetanshiyou;
        }

        public void setYuetanshiyou(String yuetanshiyou)
        {
            this.yuetanshiyou = yuetanshiyou;
        }

        public String getYuetanneirong()
        {
            return yuetanneirong;
        }

        public void setYuetanneirong(String yuetanneirong)
        {
            this.yuetanneirong = yuetanneirong;
        }

        public String getPosition()
        {
            return position;
        }

        public void setPosition(String position)
        {
            this.position = position;
        }

        public String getState()
        {
            return state;
        }

        public void setState(String state)
        {
            this.state = state;
        }

        public String getQixian()
        {
            return qixian;
        }

        public void setQixian(String qixian)
        {
            this.qixian = qixian;
        }

        public String getVpath()
        {
            return vpath;
        }

        public void setVpath(String vpath)
        {
            this.vpath = vpath;
        }

        public String getAjbs()
        {
            return ajbs;
        }

        public void setAjbs(String ajbs)
        {
            this.ajbs = ajbs;
        }

        public String getVlng()
        {
            return vlng;
        }

        public void setVlng(String vlng)
        {
            this.vlng = vlng;
        }

        public String getVlat()
        {
            return vlat;
        }

        public void setVlat(String vlat)
        {
            this.vlat = vlat;
        }

        public String getFydm()
        {
            return fydm;
        }

        public void setFydm(String fydm)
        {
            this.fydm = fydm;
        }

        public String getSsfy()
        {
            return ssfy;
        }

        public void setSsfy(String ssfy)
        {
            this.ssfy = ssfy;
        }

        public String getDr()
        {
            return dr;
        }

        public void setDr(String dr)
        {
            this.dr = dr;
        }

        public String getAh()
        {
            return ah;
        }

        public void setAh(String ah)
        {
            this.ah = ah;
        }

        public String getTypeText()
        {
            return typeText;
        }

        public void setTypeText(String typeText)
        {
            this.typeText = typeText;
        }

        public String getYuetanshiyouText()
        {
            return yuetanshiyouText;
        }

        public void setYuetanshiyouText(String yuetanshiyouText)
        {
            this.yuetanshiyouText = yuetanshiyouText;
        }

        public String getYuetanrenName()
        {
            return yuetanrenName;
        }

        public void setYuetanrenName(String yuetanrenName)
        {
            this.yuetanrenName = yuetanrenName;
        }

        public String getYuetanshijian()
        {
            return yuetanshijian;
        }

        public void setYuetanshijian(String yuetanshijian)
        {
            this.yuetanshijian = yuetanshijian;
        }

        public String getWhynot()
        {
            return whynot;
        }

        public void setWhynot(String whynot)
        {
            this.whynot = whynot;
        }

        public String getJieshushijian()
        {
            return jieshushijian;
        }

        public void setJieshushijian(String jieshushijian)
        {
            this.jieshushijian = jieshushijian;
        }

        public String getBlocklock()
        {
            return blocklock;
        }

        public void setBlocklock(String blocklock)
        {
            this.blocklock = blocklock;
        }

        /**
         * Returns the stored list itself, so adding or removing entries through it changes this
         * record.
         */
        public List<FjListBean> getFjList()
        {
            return fjList;
        }

        public void setFjList(List<FjListBean> fjList)
        {
            this.fjList = fjList;
        }

        /**
         * One attachment entry with a path string and a state string, both null until set.
         */
        public static class FjListBean
        {
            private String path;
            private String state;

            /**
             * The accessor names use PATH while the field is path; JavaBeans-style introspection
             * keeps an all-capitals name unchanged, so it reports a property PATH, whereas
             * field-based mapping sees path.
             */
            public String getPATH()
            {
                return path;
            }

            public void setPATH(String path)
            {
                this.path = path;
            }

            /**
             * Same naming split as getPATH: the accessors expose STATE while the field is state.
             */
            public String getSTATE()
            {
                return state;
            }

            public void setSTATE(String state)
            {
                this.state = state;
            }
        }
    }
}
