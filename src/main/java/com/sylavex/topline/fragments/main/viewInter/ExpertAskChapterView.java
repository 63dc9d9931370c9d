/*
 * View callbacks for the two-level chapter screen: one result for the top-level groups and one for
 * the children of a group.
 */
package com.sylavex.topline.fragments.main.viewInter;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.beans.ExpertAskChapterItemBean;

import java.util.List;

/**
 * 专家问答章节页的 View：一级分类和某一分类下的二级分类。
 * success 为 false 时 dataList 为 null，message 是失败原因。
 */
public interface ExpertAskChapterView extends DialogView {

    void getExpertAskGroup(boolean success, String message, List<ExpertAskChapterItemBean.DataBean> dataList);

    /**
     * position identifies which group the child list belongs to, so the view can attach the list
     * to the right group.
     */
    void getExpertAskChild(int position, boolean success, String message, List<ExpertAskChapterItemBean.DataBean> dataList);
}
