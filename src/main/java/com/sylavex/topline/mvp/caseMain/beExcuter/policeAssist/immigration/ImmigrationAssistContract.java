/*
 * Declares this screen's MVP pair: the Model posts a JSON request string and reports the parsed
 * GetBaseBean to a callback, and the View receives the server's message on success.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.immigration;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.Base.GetBaseBean;

/**
 * Description:出境协助契约
 */

public interface ImmigrationAssistContract {
  interface Model {
    void addImmigrationAssist(String request, BeanCallBack<GetBaseBean> call);
  }

  interface View extends DialogView {

    void addImmigrationAssist(String message);
  }
}
