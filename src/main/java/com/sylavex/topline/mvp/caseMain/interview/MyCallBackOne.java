/*
 * Passes one list as both images and originImages, so MyCallBack's reference checks make each swap
 * and removal happen once.
 */
package com.sylavex.topline.mvp.caseMain.interview;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 只有一份附件列表（显示与上传共用）时的拖拽排序/删除，规则同 MyCallBack。
 */
public class MyCallBackOne extends MyCallBack {
    public MyCallBackOne(RecyclerView.Adapter adapter, List<String> images) {
        super(adapter, images, images);
    }
}
