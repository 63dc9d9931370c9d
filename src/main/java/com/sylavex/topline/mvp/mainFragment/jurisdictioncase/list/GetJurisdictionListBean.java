/*
 * Paged response: DataBean carries the current page's rows plus the paging numbers that the list
 * screen compares, pageIndex against last.
 */
package com.sylavex.topline.mvp.mainFragment.jurisdictioncase.list;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

public class GetJurisdictionListBean extends GetBaseBean {

    public DataBean data;

    public class DataBean{

        public int last;
        public int count;
        public int pageIndex;
        public int pageSize;

        public List<JurisdictionListBean> list;
    }

}
