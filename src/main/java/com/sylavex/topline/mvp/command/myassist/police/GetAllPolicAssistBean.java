/*
 * Holds the parsed reply for one page of police assists. The nested object carries paging numbers
 * and the row list, and the presenter reads only list.
 */
package com.sylavex.topline.mvp.command.myassist.police;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.PolicAssistBean;

import java.util.List;

public class GetAllPolicAssistBean extends GetBaseBean {

    public AllPolicAssistBean data;

    public class AllPolicAssistBean{
        public int count;
        public int last;
        public int pageIndex;
        public int pageSize;
        public List<PolicAssistBean> list;

    }
}
