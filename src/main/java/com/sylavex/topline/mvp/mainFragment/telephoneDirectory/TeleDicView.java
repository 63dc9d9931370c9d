/*
 * Result callbacks the presenter calls on the screen; the group index ties each contact reply to
 * its court row.
 */
package com.sylavex.topline.mvp.mainFragment.telephoneDirectory;

import com.sylavex.topline.Base.DialogView;

public interface TeleDicView extends DialogView {

    void getCourtData(GetCourTeleBean bean);
    void getJudgeData(int groupPosition,GetTeleDicBean bean);

}
