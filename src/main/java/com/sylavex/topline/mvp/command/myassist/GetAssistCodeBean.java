/*
 * Response wrapper extending GetBaseBean whose data field holds one AssistCodeBean record of six
 * public string fields.
 */
package com.sylavex.topline.mvp.command.myassist;

import com.sylavex.topline.Base.GetBaseBean;

class GetAssistCodeBean extends GetBaseBean {

    public AssistCodeBean data;


    class AssistCodeBean {

        public String isNewRecord;
        public String id;
        public String name;
        public String value;
        public String code;
        public String memo;

    }
}
