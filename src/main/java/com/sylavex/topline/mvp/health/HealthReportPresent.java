/*
 * Presenter that turns each health-report action into one HTTP request through the HttpWorkUtils
 * singleton and reports the outcome to the attached HealthReportView. Every request method runs in
 * the same order: show the view's dialog, send the request, then in the callback close the dialog
 * and either call the matching view method or pass the Error on. Add and modify post a raw JSON
 * body, and the other requests post a string map. Each callback checks mvpView for null again, so
 * a reply that arrives while no view is attached changes nothing.
 */
package com.sylavex.topline.mvp.health;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.mvp.health.bean.AddHealthBean;
import com.sylavex.topline.mvp.health.bean.ExpediteBean;
import com.sylavex.topline.mvp.health.bean.ExportDataBean;
import com.sylavex.topline.mvp.health.bean.GetPrefectureInfoBean;
import com.sylavex.topline.mvp.health.bean.GetStatiscsInfoBean;
import com.sylavex.topline.mvp.health.bean.GetStatisticDataBean;
import com.sylavex.topline.mvp.health.bean.ModHealthStatisticsBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class HealthReportPresent extends BasePresenter<HealthReportView> {
    private MaterialDialog mProgressDialog;
    private int number;
    private ArrayList<String> fileList = new ArrayList<>();
    private boolean isDeleteUpdata = false;
    private ArrayList<String> thumbnailList = new ArrayList<>();

    /**
     * The view is attached at construction, so mvpView is already set for any request made after
     * the presenter is created.
     */
    public HealthReportPresent(HealthReportView abstractLivesActivity) {
        attachView(abstractLivesActivity);
    }


    /**
     * 添加健康
     */
    public void addHealth(String gsonStr) {

        // gsonStr is posted as the body unchanged, so the caller must pass a fully serialized
        // record. On success the view gets only the no-argument addHealth() signal, and the
        // returned AddHealthBean is dropped.
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HttpWorkUtils.getInstance().postJson(Constants.ADD_HEALTH_STATISTICS, gsonStr, new BeanCallBack<AddHealthBean>() {
            @Override
            public void onSuccess(AddHealthBean modHealthStatisticsBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.addHealth();
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, AddHealthBean.class);

    }

    /**
     * 修改健康信息统计
     */
    public void modHealthStatistics(String gsonStr) {

        if (mvpView != null) {
            mvpView.showDialog();
        }
        // Same flow as addHealth, but against MOD_HEALTH_STATISTICS. The JSON carries whatever id
        // the caller put into the record, and the response bean is discarded, so the view only
        // receives modHealthStatistics().
        HttpWorkUtils.getInstance().postJson(Constants.MOD_HEALTH_STATISTICS, gsonStr, new BeanCallBack<ModHealthStatisticsBean>() {
            @Override
            public void onSuccess(ModHealthStatisticsBean modHealthStatisticsBean) {
                if (mvpView != null) {

                    mvpView.disDialog();

                    mvpView.modHealthStatistics();
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, ModHealthStatisticsBean.class);

    }

    /**
     * 获取省份
     *
     * @param number 省份编码
     */
    public void getPrefectureInfo(String number) {

        if (mvpView != null) {
            mvpView.showDialog();
        }

        // The only form field is "code", filled with the argument exactly as given.
        HashMap<String, String> map = new HashMap<>();
        map.put("code", number);
        HttpWorkUtils.getInstance().post(Constants.GET_PREFECTURE_INFO, map, new BeanCallBack<GetPrefectureInfoBean>() {
            @Override
            public void onSuccess(GetPrefectureInfoBean getPrefectureInfoBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getPrefectureInfo(getPrefectureInfoBean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }


        }, GetPrefectureInfoBean.class);

    }


    /**
     * 获取健康的信息,在编辑健康的时候会返回一个用户的数据
     */
    public void getStatiscsInfo(String id, String cityId) {

        if (mvpView != null) {
            mvpView.showDialog();
        }
        // Both id and cityId are sent as form fields. The detail activity calls this with an empty
        // id and only a cityId, then fills its form from the bean handed to getStatiscsInfo.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("cityId", cityId);
        HttpWorkUtils.getInstance().post(Constants.GET_STATISCS_INFO, map, new BeanCallBack<GetStatiscsInfoBean>() {
            @Override
            public void onSuccess(GetStatiscsInfoBean getStatiscsInfoBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getStatiscsInfo(getStatiscsInfoBean);
                }
            }

            // Like most requests here, a failure closes the dialog and passes the error to
            // handleError.
            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }

        }, GetStatiscsInfoBean.class);

    }

    /**
     * 获取健康的数据的信息
     */
    public void getStatisticData() {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        // An empty map is posted, so the request has no parameters of its own, and the whole
        // response bean goes to getStatisticData.
        HashMap<String, String> map = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.GET_STATIS_TICDATA, map, new BeanCallBack<GetStatisticDataBean>() {
            @Override
            public void onSuccess(GetStatisticDataBean getStatisticDataBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.getStatisticData(getStatisticDataBean);
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }

        }, GetStatisticDataBean.class);

    }

    /**
     * 加急
     */
    public void expedite() {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        // The map stays empty, so nothing identifies what to expedite in the request itself. The
        // ExpediteBean is dropped, and the view only gets the expedite() signal.
        HashMap<String, String> map = new HashMap<>();


        HttpWorkUtils.getInstance().post(Constants.EXPEDITE, map, new BeanCallBack<ExpediteBean>() {
            @Override
            public void onSuccess(ExpediteBean expediteBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.expedite();
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }

        }, ExpediteBean.class);

    }

    /**
     * 导出
     */
    public void healthInfoExport() {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        // On success the parsed ExportDataBean is passed whole to the view's export method.
        HttpWorkUtils.getInstance().post(Constants.FG_HEALTH_INFO_EXPORT, map, new BeanCallBack<ExportDataBean>() {
            @Override
            public void onSuccess(ExportDataBean exportDataBean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.export(exportDataBean);
                }
            }

            @Override
            public void onFail(Error error) {
                // Unlike the other requests here, a failed export only closes the dialog.
                // handleError is not called, so the view is never told about the error.
                if (mvpView != null) {
                    mvpView.disDialog();
                }
            }

        }, ExportDataBean.class);

    }


}
