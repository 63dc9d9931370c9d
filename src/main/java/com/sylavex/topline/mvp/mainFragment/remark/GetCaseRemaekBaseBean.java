/*
 * The remark list response: a data block with the current page, total pages, page size, total
 * count and that page's rows.
 */
package com.sylavex.topline.mvp.mainFragment.remark;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

public class GetCaseRemaekBaseBean extends GetBaseBean {

    public CaseRemaekBaseBean data;

    public class CaseRemaekBaseBean {
        public int pageIndex;//当前 页
        public int last;//总页数
        public int pageSize;//当前分页 数
        public int count;//总个数
        public List<CaseRemaekBean> list;
    }

}
