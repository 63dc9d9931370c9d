/*
 * Response whose data is a list of label/value entries. Each entry carries a local select flag
 * that starts false and changes only through setSelect.
 */
package com.sylavex.topline.mvp.news.bean;

import com.sylavex.topline.beans.GetDataBean;
import com.sylavex.topline.beans.LabelValueBean;
import java.util.List;

public class GetCourtTypeBean extends GetDataBean<List<GetCourtTypeBean.DataBean>> {

    public static class DataBean extends LabelValueBean {
        private boolean select;
        public DataBean() {}

        public boolean isSelect() {
            return select;
        }
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
