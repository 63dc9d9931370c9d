/*
 * Extends GetBaseBean with data of the inner class AdtrssData, whose lat and lng doubles default
 * to 0.0.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

public class GetCenterDataBean extends GetBaseBean{



    public AdtrssData data;


    public class AdtrssData{

        public double lat;
        public double lng;
        public String address;
    }
}
