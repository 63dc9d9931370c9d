/*
 * Types the data as a list of DataBean, each only the id and name from IdNameBean.
 */
package com.sylavex.topline.mvp.court.casetree.bean;

import com.sylavex.topline.beans.GetDataBean;
import com.sylavex.topline.beans.IdNameBean;
import java.util.List;

/**
 * 法院列表（GET_COURTLIST）：id 为空时是最高一级法院，否则是该法院的下级法院。
 */
public class NewCourtBean extends GetDataBean<List<NewCourtBean.DataBean>> {

    public static class DataBean extends IdNameBean {
    }
}
