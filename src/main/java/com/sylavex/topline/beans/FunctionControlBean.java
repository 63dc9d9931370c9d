/*
 * Extends GetBaseBean with a data field of the non-static inner class FuncSettings, whose six
 * public String settings are null until assigned.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

public class FunctionControlBean extends GetBaseBean{


    public FuncSettings data;

    public class FuncSettings{


        public String huayupeixun;
        public String gongAn;
        public String qkl;
        public String wanggeSc;
        public String wanggeTb;
        public String xinhuayuqing;
    }
}
