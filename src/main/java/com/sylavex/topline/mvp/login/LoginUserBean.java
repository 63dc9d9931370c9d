/*
 * Holds the login reply's module list, user and user data, each with a plain getter and setter.
 */
package com.sylavex.topline.mvp.login;

import java.util.List;

public class LoginUserBean {
    /**
     * The field is moduleView but its accessors say ModuleBeanList, so a field-based mapper and an
     * accessor-based one read different keys.
     */
    private List<ModuleBean> moduleView;
    private UserBean user;
    private UserDataBean userData;

    public List<ModuleBean> getModuleBeanList() {
        return moduleView;
    }

    public void setModuleBeanList(List<ModuleBean> beanList) {
        this.moduleView = beanList;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean userBean) {
        this.user = userBean;
    }

    public UserDataBean getUserData() {
        return userData;
    }

    public void setUserData(UserDataBean userDataBean) {
        this.userData = userDataBean;
    }
}
