/*
 * Hosts an ExpertListFragment for picking experts, with the title bar configured in code. A
 * fragment is created only when the container does not already hold one. Its arguments are
 * isMeeting set to true, the "number" extra (empty when absent) and any preselected "experts"
 * list. The back arrow and the back key both ask the fragment's clickBack whether to close. The
 * right menu button returns the fragment's selection as the activity result.
 */
package com.sylavex.topline.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.ExpertBean;
import com.sylavex.topline.fragments.ExpertListFragment;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;

public class ExpertListActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;

    /**
     * Taken from the container or created in onCreate, so the click listeners and onKeyDown can
     * use it afterward.
     */
    ExpertListFragment mExpertFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        topview.setTitle("人员列表");
        topview.setBackImageRes(R.drawable.icon_back);
        topview.setRightMenuRes(R.drawable.aar_ic_check);
        topview.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mExpertFragment.clickBack()){
                    finish();
                }
            }
        });

        topview.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-empty selection returns RESULT_OK with the list under "experts"; a null or
                // empty one gives RESULT_CANCELED with no data. The activity finishes in both
                // cases.
                ArrayList<ExpertBean> beans= mExpertFragment.getSelectExperts();
                if(beans!=null && beans.size()>0){
                    Intent intent=new Intent();
                    intent.putExtra("experts",beans);
                    setResult(Activity.RESULT_OK,intent);
                }else setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
        ArrayList<ExpertBean> expertsDatas = getIntent().getParcelableArrayListExtra("experts");
        // Reusing a fragment already in the container, for example after the activity is
        // recreated, avoids adding a second copy on top of it.
        mExpertFragment=(ExpertListFragment)getSupportFragmentManager().findFragmentById(R.id.container);
        if(mExpertFragment==null){
        mExpertFragment=new ExpertListFragment();
        Bundle bundle=new Bundle();
        bundle.putBoolean("isMeeting",true);
        bundle.putString("number",getIntent().getStringExtra("number")==null?"":getIntent().getStringExtra("number"));
        if(expertsDatas!=null)
        bundle.putParcelableArrayList("experts",expertsDatas);
        mExpertFragment.setArguments(bundle);
        FragmentManager fragmentManager=getSupportFragmentManager();
        FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.container,mExpertFragment);
        fragmentTransaction.commit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to the fragment first, and super.onKeyDown is skipped for it. The
        // activity finishes only when clickBack returns true, and that same value is returned.
        if(keyCode== KeyEvent.KEYCODE_BACK){
            boolean ver=  mExpertFragment.clickBack();
            if(ver) {
                finish();
            }
            return ver;
        }else {
            return super.onKeyDown(keyCode, event);
        }
    }


}
