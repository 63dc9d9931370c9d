package com.sylavex.topline.beans;

/**
 * 执行接口的返回：code、msg 加上 data；T 为 data 的形状（一个对象、一页或一个列表）。
 */
public class ExecuteDataBean<T> extends ExecuteBaseBean {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
