/*
 * Extends GetBaseBean with a data list of CommandItemBean entries.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.ArrayList;

/**
 * 获取 执行中指令 下的 受令单位
 */
public class TheGetCommandItemBean extends GetBaseBean {
    public ArrayList<CommandItemBean> data;
}
