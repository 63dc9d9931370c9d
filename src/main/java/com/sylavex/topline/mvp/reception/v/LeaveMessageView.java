/*
 * These are the callbacks LeaveMessagePresent drives. setLeaveMessage receives the data of a
 * successful response, and loadMessageFail signals that the request failed.
 */
package com.sylavex.topline.mvp.reception.v;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.reception.bean.ExecuteLeaveMessageBean;

public interface LeaveMessageView extends DialogView {
    void setLeaveMessage(ExecuteLeaveMessageBean.DataBean message);

    void loadMessageFail();
}
