/*
 * Shows a list of expert appointments. The list is filled with three blank item beans, so it
 * displays three rows built from default bean values.
 */
package com.sylavex.topline.activitys;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.ExpertAppointmentAdapter;
import com.sylavex.topline.beans.ExpertAppointmentItemBean;

public class ExpertAppointmentActivity extends BaseActivity {
    @BindView(R.id.list)
    ListView list;
    /**
     * Adapter attached to the bound ListView by initializedSetters.
     */
    ExpertAppointmentAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expert_appointment_activity_layout);
        ButterKnife.bind(this);
        mAdapter = new ExpertAppointmentAdapter(this, 0);
        mAdapter.initializedSetters(list);
        // Each call adds one new, empty ExpertAppointmentItemBean with type argument 0. No data is
        // loaded from elsewhere.
        mAdapter.addHolders(new ExpertAppointmentItemBean(), 0);
        mAdapter.addHolders(new ExpertAppointmentItemBean(), 0);
        mAdapter.addHolders(new ExpertAppointmentItemBean(), 0);
        mAdapter.notifyDataSetChanged();

    }
}
