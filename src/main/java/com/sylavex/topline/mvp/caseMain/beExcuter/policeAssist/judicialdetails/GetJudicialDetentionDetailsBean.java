/*
 * Response type for the details request; its data field holds the JudicialDetentionDetailsBean
 * that the presenter passes on.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.judicialdetails;

import com.sylavex.topline.Base.GetBaseBean;

public class GetJudicialDetentionDetailsBean extends GetBaseBean {
    public JudicialDetentionDetailsBean data;


}
