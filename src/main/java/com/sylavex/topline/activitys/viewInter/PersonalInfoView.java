/*
 * View callbacks for a personal info screen: results of photo, phone, session exit and version
 * check requests, plus setters for assist user data, incident types with a canCache flag, and the
 * post.
 */
package com.sylavex.topline.activitys.viewInter;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.beans.UpdateInfo;
import com.sylavex.topline.mvp.caseMain.assistUser.AssistUserBean;

import java.util.List;

public interface PersonalInfoView extends DialogView {

    void updatePhoto(boolean b, String errorMsg);

    void updatePhone(boolean b, String errorMsg);

    void exitSessionHttp(boolean b, String errorMsg);

    void appVersionCheck(boolean b, String errorCode,UpdateInfo info);

    void setAssist(AssistUserBean.GetAssistUser assistUserBean);

    void setVType(List<IncidentType> assistUserBeen,boolean canCache);

    void setPost(String post);
}
