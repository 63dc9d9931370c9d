/*
 * Shows a list whose adapter gets three blank ExpertAppointmentItemBean entries at creation, with
 * no presenter and no data request.
 */
package com.sylavex.lawwisdom.activitys;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.ExpertAppointmentAdapter;
import com.sylavex.lawwisdom.beans.ExpertAppointmentItemBean;

public class ExpertAppointmentActivity extends BaseActivity {
    ExpertAppointmentAdapter mAdapter;
    @BindView(R.id.list)
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expert_appointment_activity_layout);
        ButterKnife.bind(this);
        mAdapter = new ExpertAppointmentAdapter(this, 0);
        mAdapter.initializedSetters(list);
        // Each call adds one default-constructed bean; the notifyDataSetChanged call that follows
        // makes the list draw all three rows.
        mAdapter.addHolders(new ExpertAppointmentItemBean(), 0);
        mAdapter.addHolders(new ExpertAppointmentItemBean(), 0);
        mAdapter.addHolders(new ExpertAppointmentItemBean(), 0);
        mAdapter.notifyDataSetChanged();
    }
}
