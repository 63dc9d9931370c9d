/*
 * Callbacks the attention presenter uses to deliver the full list, the limited list, and the
 * position of a cancelled attention, plus dialog control.
 */
package com.sylavex.topline.mvp.news.attention;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.news.bean.ExecuteAttentionListBean;
import com.sylavex.topline.mvp.news.bean.ExecuteAttentionRownumListBean;

public interface AttentionView extends DialogView {
     void     setAttention(ExecuteAttentionListBean newsMine);
     void     setRownumAttention(ExecuteAttentionRownumListBean newsMine);
     void     doDelNewsFocusForApp(int position);

}
