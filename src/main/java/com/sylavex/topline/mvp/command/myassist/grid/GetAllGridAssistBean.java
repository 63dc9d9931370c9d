/*
 * Response envelope for the assist list: the base bean fields plus data, which holds the paging
 * values and that page's rows.
 */
package com.sylavex.topline.mvp.command.myassist.grid;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

class GetAllGridAssistBean extends GetBaseBean{

    TheAllGridAssistBean data;
    class TheAllGridAssistBean {
        public int pageIndex;
        public String count;
        public int pageSize;
        public int last;
        public  List<AllGridAssistBean> list;


    }
}
