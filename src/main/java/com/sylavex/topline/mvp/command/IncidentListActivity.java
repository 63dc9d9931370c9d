/*
 * Hosts a CommandFragment below a TopViewLayout header that is given this activity through
 * setFinishActivity; the activity has no presenter of its own.
 */
package com.sylavex.topline.mvp.command;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.fragments.main.CommandFragment;
import com.sylavex.topline.view.TopViewLayout;

public class IncidentListActivity extends MvpActivity {

    TopViewLayout tvIncidentList;
    FragmentTransaction ft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incident_list);
        tvIncidentList = (TopViewLayout) findViewById(R.id.top_incident_list);
        tvIncidentList.setFinishActivity(this);

        // A transaction is begun on every creation but committed only when savedInstanceState is
        // null. On recreation the fragment manager restores the earlier fragment itself, so adding
        // it again would stack a second copy.
        ft = getSupportFragmentManager().beginTransaction();

        // On first creation, adds the fragment into lay_incident_list_fragment and commits at once.
        // The transaction ft is not used after this.
        if (savedInstanceState == null) {
            ft.add(R.id.lay_incident_list_fragment,CommandFragment.newInstance()).commit();
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
