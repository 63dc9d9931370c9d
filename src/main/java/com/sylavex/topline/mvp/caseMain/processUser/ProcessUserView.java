/*
 * Callbacks through which the presenter delivers the user list and the save result.
 */
package com.sylavex.topline.mvp.caseMain.processUser;

import com.sylavex.topline.Base.DialogView;

import java.util.List;

public interface ProcessUserView extends DialogView {
    void getPrpcessUsers(List<ProcessUserBean> gpuBeans,int pages);

    void takeCase();

}
