/*
 * Response wrapper that adds one data field, a PgpmDateBean, to the fields inherited from
 * GetBaseBean.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction.bean;

import com.sylavex.topline.Base.GetBaseBean;

public class GetPgpmDataBean extends GetBaseBean {


    /**
     * data : {"YspgDate":"","PgjgDate":"","PmcdrqDate":"","PmjgDate":"","GgrqDate":""}
     */

    public PgpmDateBean data;

}
