/*
 * Serializable step item that can nest child items of the same type in xiangList, forming a tree
 * of steps.
 */
package com.sylavex.topline.mvp.standard;

import java.io.Serializable;
import java.util.List;

public class XiangBean implements Serializable{
    public String shifouliuhen;
    public String specitemid;//	节点项id
    public String xiangneirong;//	子步骤
    public String shifoubibeixiang;//	是否必备项
    public String shifouxujiedian;//	是否需要节点
    public String tishineirong;//	提示内容
    public List<XiangBean> xiangList;
    /**
     * Boxed flag that starts as false rather than null.
     */
    public Boolean isfinish = false;

}
