/*
 * The response wrapper; the presenter passes its data field to the view on success.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.boardersinfo;

import com.sylavex.topline.Base.GetBaseBean;

public class GetBoardersInfoDetailsBean extends GetBaseBean {
    public BoardersInfoDetailsBean data;
}
