/*
 * Defines the MVP contract for this screen. The Model issues the details and read-mark requests.
 * The View receives the details payload, and through DialogView the presenter calls showDialog,
 * disDialog and handleError on it.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.judicialdetails;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;

public interface JudicialDetentionDetailsContract {
    public interface Model {
        void getJudicialDetentionDetails(String id, String param, BeanCallBack<GetJudicialDetentionDetailsBean> callBack);

        void updateisread(String noticeid);
    }

    public interface View extends DialogView {
        void getJudicialDetentionDetails(JudicialDetentionDetailsBean judicialDetentionDetailsBean);
    }
}
