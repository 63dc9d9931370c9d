package com.sylavex.topline.beans;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * GetBaseBean 形状的返回（errorCode、message 等）加上 data；T 为 data 的形状。
 */
public class GetDataBean<T> extends GetBaseBean {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
