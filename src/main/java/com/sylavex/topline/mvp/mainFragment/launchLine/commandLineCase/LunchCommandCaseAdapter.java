/*
 * Binds each case into a row of three text fields, taken as they are from the bean's ah, cbr and
 * jdmc fields. It sets no click handler itself, so row taps are handled wherever the list is
 * wired.
 */
package com.sylavex.topline.mvp.mainFragment.launchLine.commandLineCase;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.adapters.LayoutListAdapter;
import com.sylavex.topline.beans.CaseBean;

import java.util.List;

/**
 * 可关联的案件：案号、承办人、案件阶段。Tapping a row returns it to the launch screen.
 */
public class LunchCommandCaseAdapter extends LayoutListAdapter<CaseBean> {

    public LunchCommandCaseAdapter(Context context, List<CaseBean> list) {
        super(context, list, R.layout.lunch_case_item_command);
    }

    @Override
    protected void bindView(View view, CaseBean bean, int position) {
        ((TextView) view.findViewById(R.id.tv_case_item_ah)).setText(bean.ah);
        ((TextView) view.findViewById(R.id.tv_case_item_cbr)).setText(bean.cbr);
        ((TextView) view.findViewById(R.id.tv_case_item_jdmc)).setText(bean.jdmc);
    }
}
