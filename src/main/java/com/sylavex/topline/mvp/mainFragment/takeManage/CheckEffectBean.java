/*
 * Two string-to-float maps, one for year data and one for month data.
 */
package com.sylavex.topline.mvp.mainFragment.takeManage;

import java.util.HashMap;

public class CheckEffectBean {

    HashMap<String , Float> yearData;
    HashMap<String , Float> monthData;
}
