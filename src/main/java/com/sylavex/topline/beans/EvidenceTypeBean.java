/*
 * Adds a single read-only data string to the common fields inherited from GetBaseBean.
 */
package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * 取证记录所属的证据类型（data 为类型值）。
 */
public class EvidenceTypeBean extends GetBaseBean {

    private String data;

    public String getData() {
        return data;
    }
}
