/*
 * Callbacks AssistUserPresenter uses: the candidate list with its page, and confirmation of a
 * saved selection.
 */
package com.sylavex.topline.mvp.caseMain.assistUser;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.caseMain.processUser.ProcessUserBean;

import java.util.List;

public interface AssistUserView extends DialogView {

    void getPrpcessUsers(List<ProcessUserBean> caseUser, int pageIndex);
    void takeCase();

}
