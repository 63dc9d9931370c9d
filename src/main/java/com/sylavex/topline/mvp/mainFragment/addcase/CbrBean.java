package com.sylavex.topline.mvp.mainFragment.addcase;

/**
 * One entry of the cbr list: the activity shows name in the picker and stores id when it is
 * picked.
 */
public class CbrBean {

    public String loginFlag;
    public String roleNames;
    public String name;
    public String loginName;
    public String id;
    public boolean online;
    public boolean admin;
}
