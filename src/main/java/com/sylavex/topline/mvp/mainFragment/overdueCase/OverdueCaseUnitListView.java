/*
 * Dialog-capable view that receives the unit-list response from OverdueCaseUnitListPersenter,
 * passed through as it arrives; the activity checks it for null.
 */
package com.sylavex.topline.mvp.mainFragment.overdueCase;

import com.sylavex.topline.Base.DialogView;

public interface OverdueCaseUnitListView extends DialogView {
    void getOverdueCaseUnitListView(GetOverdueCaseUnitListBean getOverdueCaseUnitListBean);
}
