/*
 * Base for execution-API responses; ForgetPasswordBean adds a data field to it. An unset code
 * reads as 0, the same value that means success.
 */
package com.sylavex.topline.beans;

/**
 * 执行接口的公共返回字段。code 为 0 表示成功，否则 msg 为服务端给出的提示。
 */
public class ExecuteBaseBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
