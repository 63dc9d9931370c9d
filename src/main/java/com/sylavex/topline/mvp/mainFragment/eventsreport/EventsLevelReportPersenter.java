/*
 * Mediates between the level report screen and the model. It shows a progress dialog and starts
 * the post, then on either outcome dismisses the dialog and forwards the reply or the error to the
 * view.
 */
package com.sylavex.topline.mvp.mainFragment.eventsreport;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;

import java.util.HashMap;

public class EventsLevelReportPersenter extends BasePresenter<EventsLevelReportContract.View> {
    private EventsLevelReportContract.Model mModel;

    public EventsLevelReportPersenter(EventsLevelReportContract.View view) {
        super();
        attachView(view);
        this.mModel = new EventsLevelReportModel();
    }

    public void eventsLevelReport(HashMap<String, String> input) {
        mvpView.showDialog();
        mModel.eventsLevelReport(input, new BeanCallBack<GetEventsLevelReportBean>() {
            @Override
            public void onSuccess(GetEventsLevelReportBean getEventsLevelReportBean) {
                // Both callbacks skip the view when mvpView is null, in which case neither the
                // dialog nor the result is handled.
                if (null != mvpView) {
                    mvpView.disDialog();
                    mvpView.eventsLevelReport(getEventsLevelReportBean);
                }

            }

            @Override
            public void onFail(Error error) {
                if (null != mvpView) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }


}
