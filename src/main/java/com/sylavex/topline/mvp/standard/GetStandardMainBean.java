/*
 * Server response whose data entries supply the XML and the completed check records.
 */
package com.sylavex.topline.mvp.standard;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

public class GetStandardMainBean extends GetBaseBean {

    public List<StandardDataBean> data;
}
