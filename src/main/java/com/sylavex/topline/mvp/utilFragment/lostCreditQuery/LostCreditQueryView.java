/*
 * View contract that adds a single result callback to what DialogView already offers.
 */
package com.sylavex.topline.mvp.utilFragment.lostCreditQuery;

import com.sylavex.topline.Base.DialogView;

/**
 * 失信被执行人查询页：查询结果（可能为 null 或空列表，界面显示“未查询到”）。
 */
public interface LostCreditQueryView extends DialogView {

    void getLostCreditPeolpe(GetLostCreditBean bean);
}
