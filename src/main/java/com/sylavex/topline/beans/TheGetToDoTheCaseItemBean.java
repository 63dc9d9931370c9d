package com.sylavex.topline.beans;

import java.util.ArrayList;

/**
 * Standalone envelope, not GetBaseBean; message and iserror are declared here.
 */
public class TheGetToDoTheCaseItemBean {


    public String message;
    public boolean iserror;
    public ArrayList<ToDoTheCaseItemBean> data;

}
