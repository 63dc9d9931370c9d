/*
 * Response whose data is a plain list of strings. It stays null until set, so callers must check
 * it before iterating.
 */
package com.sylavex.topline.mvp.news.bean;

import com.sylavex.topline.beans.ExecuteBaseBean;
import java.util.List;

public class NewAddtrressBean extends ExecuteBaseBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
    public void setData(List<String> data) {
        this.data = data;
    }
}
