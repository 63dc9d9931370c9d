/*
 * Year and month lists of two-string entries; MonotorListAdapter shows the first string as a row
 * title and the second as its content.
 */
package com.sylavex.topline.mvp.mainFragment.takeManage;

import java.util.List;

public class MonitorBean {

    public List<MonitorItemBean> yearData;
    public List<MonitorItemBean> monthData;

    public class MonitorItemBean {
        public String xianzhizhonglei;
        public String renshu;
    }
}
