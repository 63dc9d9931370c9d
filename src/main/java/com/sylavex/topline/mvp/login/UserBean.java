/*
 * User entry with an optional nested Company. id, name and company have getters and setters;
 * Company's own fields have getters only.
 */
package com.sylavex.topline.mvp.login;

/**
 * 登录返回（LoginUserBean.user）中的用户。
 */
public class UserBean {

    private String id;
    private String name;
    /** 所在单位（在线用户列表显示单位名称），可能为空 */
    private Company company;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public Company getCompany() { return company; }

    public void setCompany(Company company) { this.company = company; }

    /**
     * Has getters only, so its id and name cannot be set through methods.
     */
    public static class Company {
        private String id;
        private String name;

        public String getId() { return id; }

        public String getName() { return name; }
    }
}
