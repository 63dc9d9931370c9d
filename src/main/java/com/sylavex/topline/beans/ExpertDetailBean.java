/*
 * Plain public fields for an expert's account details, with two non-static inner classes.
 * ExpertDetailCompanyBean is used for both company and office, and it in turn holds an
 * ExpertDetailAreaBean. Because the inner classes are not static, creating one directly needs an
 * enclosing instance, as in detail.new ExpertDetailCompanyBean().
 */
package com.sylavex.topline.beans;


public class ExpertDetailBean {

    public String no;
    public String updateDate;
    public String jobResume;
    public class ExpertDetailAreaBean{
        public String id;
        public String name;
        public String isNewRecord;
        public String parentId;
        public String parentIds;
        public String sort;
    }
    public class ExpertDetailCompanyBean{

        public String id;
        public String name;
        public String isNewRecord;
        public String sort;
        public String parentId;
        public String parentIds;
        public ExpertDetailAreaBean area;
        public String code;
        public String type;
        public String grade;
    }

    public String id;
    public String isNewRecord;
    public String score;
    public String speciality;
    /**
     * company and office share one type but are separate references, each null until assigned;
     * filling one does not fill the other.
     */
    public ExpertDetailCompanyBean company;
    public ExpertDetailCompanyBean office;
    public String createDate;
    public String isExpert;
    public String admin;
    public String phone;
    public String workingLife;
    public String loginName;
    public String oldLoginIp;
    public String userType;
    public String oldLoginDate;
    public String loginIp;
    public String expertType;
    public String roleNames;
    public String loginDate;
    public String photo;
    public String name;
    public String loginFlag;
}
