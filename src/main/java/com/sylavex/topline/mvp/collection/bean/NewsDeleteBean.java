/*
 * Response for a news delete call; data holds the reply string, and getData returns it unchanged.
 */
package com.sylavex.topline.mvp.collection.bean;

import com.sylavex.topline.Base.GetBaseBean;

public class NewsDeleteBean extends GetBaseBean {
    private String data;

    public String getData() {
        return data;
    }
    public void setData(String data) {
        this.data = data;
    }
}
