/*
 * Wraps the assist-type query reply, adding a list of type entries to the base fields.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.type;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

/**
 * 类名:GetGridAssistTypeean
 * 功能：查询网格协助类型
 */
public class GetGridAssistTypeean extends GetBaseBean {
    public List<GridAssistTypeBean> data;
}
