/*
 * Fills the shared deletable row list with cases, showing each case's ah field; the layout and
 * deletion come from LineItemAdapter.
 */
package com.sylavex.topline.mvp.mainFragment.launchLine;

import android.content.Context;

import com.sylavex.topline.beans.CaseBean;

import java.util.List;

/**
 * 关联的案件（拉线、媒体上传），每行一个案号；点"删除"取消关联。
 */
public class LunceLineMainCaseAdapter extends LineItemAdapter<CaseBean> {

    public LunceLineMainCaseAdapter(Context context, List<CaseBean> list) {
        super(context, list);
    }

    @Override
    String nameOf(CaseBean item) {
        return item.ah;
    }
}
