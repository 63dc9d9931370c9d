/*
 * Runs the personal-info screen: logout, phone change, avatar upload, assist-user lookup,
 * incident-type fetch and a post update. The first four create a PersonalInfoModel on first use
 * and then reuse it. The last two post straight through the HttpWorkUtils singleton, passing a
 * HashMap of form fields and the bean class used to parse the reply. Every request shows the
 * view's dialog before it is sent and hides it in both callbacks. Most outcomes reach
 * PersonalInfoView as a success flag plus a message.
 */
package com.sylavex.topline.presenter;

import android.content.Context;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.activitys.viewInter.PersonalInfoView;
import com.sylavex.topline.beans.TheGetIncidentType;
import com.sylavex.topline.model.DataCallback;
import com.sylavex.topline.model.PersonalInfoModel;
import com.sylavex.topline.mvp.caseMain.assistUser.AssistUserBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class PersonalInfoPersenter extends BasePresenter<PersonalInfoView> {

    /**
     * Kept only so that the model can be created later, on first use.
     */
    private Context mContext;
    /**
     * Stays null until one of the four model-backed methods runs, and is shared by all of them
     * after that.
     */
    private PersonalInfoModel mModel;

    public PersonalInfoPersenter(Context context, PersonalInfoView PersonView) {
        this.mContext = context;
        attachView(PersonView);
    }

    /**
     * 退出登录
     */
    public void exitSessionHttp() {

        // This call has no null check, so a view must be attached when logout is requested.
        mvpView.showDialog();
        if (mModel == null) {
            mModel = new PersonalInfoModel(mContext);
        }
        mModel.exitSessionHttp(new DataCallback<String>() {
            @Override
            public void onSuccess(String result) {

                if (mvpView != null) {

                    mvpView.disDialog();
                    // The model's result string is forwarded as the message on success, and the
                    // error text is forwarded on failure.
                    mvpView.exitSessionHttp(true, result);
                }
            }

            @Override
            public void onFail(String errorMsg) {

                if (mvpView != null) {

                    mvpView.disDialog();
                    mvpView.exitSessionHttp(false, errorMsg);
                }

            }
        });
    }

    /**
     * 更新手机号
     */
    public void updatePhone(String cellphone, String strkey) {

        if (mvpView != null) {

            mvpView.showDialog();
        }
        if (mModel == null) {
            mModel = new PersonalInfoModel(mContext);
        }
        mModel.updatePhone(cellphone, strkey, new DataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (mvpView != null) {

                    mvpView.disDialog();
                    mvpView.updatePhone(true, result);
                }

            }

            @Override
            public void onFail(String errorMsg) {
                if (mvpView != null) {

                    mvpView.disDialog();
                    mvpView.updatePhone(false, errorMsg);
                }
            }
        });
    }

    /**
     * 修改头像
     */
    public void updatePhoto(String files, String userId) {

        if (mvpView != null) {

            mvpView.showDialog();
        }
        if (mModel == null) {
            mModel = new PersonalInfoModel(mContext);
        }
        mModel.updatePhoto(files, userId, new DataCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (mvpView != null) {

                    mvpView.disDialog();
                    // Success passes an empty message and discards the model's result string.
                    mvpView.updatePhoto(true, "");
                }

            }

            @Override
            public void onFail(String errorMsg) {
                if (mvpView != null) {

                    mvpView.disDialog();
                    mvpView.updatePhoto(false, errorMsg);
                }

            }
        });
    }

    /**
     * 更换协助人
     */
    public void updateAssist() {

        if (mvpView != null) {

            mvpView.showDialog();
        }
        if (mModel == null) {
            mModel = new PersonalInfoModel(mContext);
        }
        // Only a success reaches the view, through setAssist.
        mModel.getAssistUser(new BeanCallBack<AssistUserBean.GetAssistUser>() {
            @Override
            public void onSuccess(AssistUserBean.GetAssistUser getAssistUser) {

                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setAssist(getAssistUser);
                }
            }

            @Override
            public void onFail(Error error) {

                if (mvpView != null) {
                    // On failure the dialog is hidden, but the view is given no error and no call
                    // back.
                    mvpView.disDialog();
                }
            }
        });
    }


    /**
     * Sends s under the form key "vtype". isShow is not sent to the server; it is handed back to
     * setVType with the data.
     */
    public void getVType(String s, final boolean isShow) {
        mvpView.showDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("vtype", s);
        // The reply is parsed into TheGetIncidentType before onSuccess receives it.
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, hashMap, new BeanCallBack<TheGetIncidentType>() {

            @Override
            public void onSuccess(TheGetIncidentType theGetStage) {
                mvpView.disDialog();
                // A null parsed body is skipped, so the view only sees the dialog close.
                if (theGetStage != null) {
                    mvpView.setVType(theGetStage.data, isShow);
                }

            }

            @Override
            public void onFail(Error error) {
                // Failure only closes the dialog; no error is shown.
                mvpView.disDialog();
            }
        }, TheGetIncidentType.class);
    }

    /**
     * Sends pos as text under "post", so pos 3 is sent as "3". The label s is not sent; it is
     * passed to setPost only after the server accepts the change.
     */
    public void setPost(final String s, int pos) {
        mvpView.showDialog();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("post", String.valueOf(pos));
        HttpWorkUtils.getInstance().post(Constants.UPDATE_USER_POST, hashMap, new BeanCallBack<GetBaseBean>() {

            @Override
            public void onSuccess(GetBaseBean theGetStage) {
                mvpView.disDialog();
                // Shows the server's message as a toast before the view updates its label.
                CustomToast.showToast(theGetStage.message);
                mvpView.setPost(s);
            }

            @Override
            public void onFail(Error error) {
                mvpView.disDialog();
            }
        }, GetBaseBean.class);
    }
}
