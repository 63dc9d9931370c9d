/*
 * Drives remote consultation work for one view: booking, cancelling, listing a case's
 * consultations, looking up a user's name and avatar, and starting an immediate meeting. Each
 * method shows the view's dialog, calls ConsultationAppointmentModel and routes the callback back
 * to the view, skipping it when mvpView is null. sure() creates the model once with the
 * application context, and every later call reuses it.
 */
package com.sylavex.topline.presenter;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.activitys.viewInter.ConsultationAppointmentView;
import com.sylavex.topline.model.ConsultationAppointmentModel;
import com.sylavex.topline.model.DataCallback;
import com.sylavex.topline.model.bean.ConsultationAppointmentPostBean;
import com.sylavex.topline.model.bean.TheGetConsultationAppointmentBean;
import com.sylavex.topline.mvp.mainFragment.LoginStateBean;
import com.sylavex.topline.utils.CommandLine.GetCommandLineBean;
import com.sylavex.topline.utils.CustomToast;

public class ConsultationAppointmentPresenter extends BasePresenter<ConsultationAppointmentView> {
    private ConsultationAppointmentModel consultationAppointmentModel;

    public ConsultationAppointmentPresenter(ConsultationAppointmentView view) {
        attachView(view);
        sure();
    }

    /**
     * Lazily creates the model with the application-wide context; once the field is set, further
     * calls do nothing.
     */
    private void sure() {
        if (consultationAppointmentModel == null) {
            consultationAppointmentModel = new ConsultationAppointmentModel(ContextApplicationLike.mContext);
        }
    }

    public void consultation(ConsultationAppointmentPostBean consultationAppointmentBean) {
        // With no attached view the booking is not sent at all, while the other methods still send
        // their requests.
        if(mvpView ==null){
            return;
        }
        mvpView.showDialog();
        sure();
        consultationAppointmentModel.consultation(consultationAppointmentBean, new DataCallback<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean getBaseBean) {
                if (mvpView == null) {
                } else {
                    // The server's iserror flag becomes the success argument, so iserror true
                    // reports false; the message and the whole bean are passed either way.
                    if(getBaseBean.iserror){
                        mvpView.consultation(false, getBaseBean.message, getBaseBean);
                    }else {
                        mvpView.consultation(true, getBaseBean.message, getBaseBean);
                    }
                }
            }

            @Override
            public void onFail(String e) {
                if (mvpView == null) {
                    return;
                } else {
                    // A failure passes the error text with a null bean, so the view must accept a
                    // null bean whenever success is false.
                    mvpView.consultation(false, e, null);
                }
            }
        });
    }

    public void cancelConsultation(String id) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        sure();
        consultationAppointmentModel.cancelConsultation(id, new DataCallback<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean getBaseBean) {
                if (mvpView != null) {
                    // Success is the negation of iserror, and only the message is forwarded.
                    mvpView.cancelAppointment(!getBaseBean.iserror, getBaseBean.message);
                }
            }

            @Override
            public void onFail(String e) {
                // Failure is reported through the view's consultation callback rather than
                // cancelAppointment, and a null error text is not reported.
                if (e != null && mvpView != null) {
                    mvpView.consultation(false, e, null);
                }
            }
        });
    }

    /**
     * @Description 获取当前案件的远程会商
     */
    public void getMyConsultation(String id) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        sure();
        consultationAppointmentModel.getMyConsultation(id, new BeanCallBack<TheGetConsultationAppointmentBean>() {
            @Override
            public void onSuccess(TheGetConsultationAppointmentBean bean) {
                if (mvpView != null) {
                    // Success is always reported as true, and bean.data.list goes straight to the
                    // view, so the response must carry a data object.
                    mvpView.getMyConsultation(true, bean.message, bean.data.list);
                }
            }

            @Override
            public void onFail(Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        });

    }

    /**
     * 根据id获取昵称和头像
     *
     * @param userId
     */
    public void getUserDisplay(String userId) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        // Uses the model without calling sure(), relying on the constructor having already created
        // it.
        consultationAppointmentModel.getUserDisplay(userId, new BeanCallBack<LoginStateBean>() {
            @Override
            public void onSuccess(LoginStateBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setUserDisplay(bean);
                }
            }

            @Override
            public void onFail(Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        });
    }

    //即时会商
    public void createImmediatelyMeeting(String caseId, String userName, String code) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        consultationAppointmentModel.createImmediatelyMeeting(caseId, userName, code, new BeanCallBack<GetCommandLineBean>() {
            @Override
            public void onSuccess(GetCommandLineBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // A missing or empty data list shows a toast saying the meeting could not be
                    // created instead of calling the view.
                    if (bean.data != null && bean.data.size() > 0) {
                        mvpView.createImmediatelyMeeting(bean.data);
                    } else {
                        CustomToast.showToastMultipleClicks("会议未能创建");
                    }
                }
            }

            @Override
            public void onFail(Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        });
    }
}
