package com.sylavex.topline.fragments.main.viewInter;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.beans.ExpertAnswerItemBean;

import java.util.List;

/**
 * 专家问答列表页的 View：ExperPersenter 查询问题列表后回调。
 * isSuccess 为 false 时 beanList 为 null，msg 是失败原因。
 */
public interface ExpertView extends DialogView {

    void getAnswers(boolean isSuccess, String msg, List<ExpertAnswerItemBean> beanList);

    void searchAnswers(boolean isSuccess, String msg, List<ExpertAnswerItemBean> beanList);
}
