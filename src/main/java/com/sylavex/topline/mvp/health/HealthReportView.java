/*
 * Callbacks through which the presenter hands request results back to a screen. Implementers must
 * supply all seven; the screens here leave the ones they never trigger empty, e.g. the select
 * screen acts only on getStatiscsInfo.
 */
package com.sylavex.topline.mvp.health;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.health.bean.ExportDataBean;
import com.sylavex.topline.mvp.health.bean.GetPrefectureInfoBean;
import com.sylavex.topline.mvp.health.bean.GetStatiscsInfoBean;
import com.sylavex.topline.mvp.health.bean.GetStatisticDataBean;

public interface HealthReportView extends DialogView {
    void getStatiscsInfo(GetStatiscsInfoBean detailBean);
    void getPrefectureInfo(GetPrefectureInfoBean detailBean);
    void modHealthStatistics();
    void addHealth();
    void export(ExportDataBean dataBean);
    void getStatisticData(GetStatisticDataBean dataBean);
    void expedite();
}
