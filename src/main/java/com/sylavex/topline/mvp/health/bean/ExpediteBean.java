package com.sylavex.topline.mvp.health.bean;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * 催办（EXPEDITE）的回复：只看是否成功，没有数据。
 */
public class ExpediteBean extends GetBaseBean {
}
