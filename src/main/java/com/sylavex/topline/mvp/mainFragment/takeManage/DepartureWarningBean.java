/*
 * Three integer counts kept under the server's own field names.
 */
package com.sylavex.topline.mvp.mainFragment.takeManage;

public class DepartureWarningBean {

    public int jieguopianli;
    public int shijianpianli;
    public int xingweipianli;
}
