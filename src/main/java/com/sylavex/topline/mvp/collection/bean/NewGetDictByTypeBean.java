/*
 * Dictionary list on the ExecuteDataBean base; its entries carry only the LabelValueBean fields
 * and no colours.
 */
package com.sylavex.topline.mvp.collection.bean;

import com.sylavex.topline.beans.ExecuteDataBean;
import com.sylavex.topline.beans.LabelValueBean;
import java.util.List;

public class NewGetDictByTypeBean extends ExecuteDataBean<List<NewGetDictByTypeBean.DataBean>> {

    public static class DataBean extends LabelValueBean {
    }
}
