/*
 * Base attachment record holding a type code and a storage path. Both values are strings, so fjlx
 * is compared with "1", "2" or "3" as text, and nothing here checks either value.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.bean;

/**
 * 任务里的一个附件：附件类型 fjlx（1 图片、2 视频、3 音频）和存储路径 cclj。各处的 FjBean 都继承它。
 */
public class TaskFjBean {
    private String fjlx;
    private String cclj;

    public String getFjlx() {
        return fjlx;
    }

    public void setFjlx(String fjlx) {
        this.fjlx = fjlx;
    }

    public String getCclj() {
        return cclj;
    }

    public void setCclj(String cclj) {
        this.cclj = cclj;
    }
}
