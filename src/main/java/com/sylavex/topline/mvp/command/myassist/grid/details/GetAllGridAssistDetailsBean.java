/*
 * Response wrapper for assist details; the presenter reads only its first element.
 */
package com.sylavex.topline.mvp.command.myassist.grid.details;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

class GetAllGridAssistDetailsBean extends GetBaseBean {
    public List<AllGridAssistDetailsBean> data;
}
