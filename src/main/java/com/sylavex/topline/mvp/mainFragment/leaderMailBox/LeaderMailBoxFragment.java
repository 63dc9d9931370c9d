/*
 * Fragment listing leader mailbox cases of one type: it owns the list backing its adapter, asks
 * the presenter for data on every resume, and replaces the list contents when results arrive.
 * Tapping a row opens LeaderMessageActivity with that case's ajbs, case number and the fragment's
 * type.
 */
package com.sylavex.topline.mvp.mainFragment.leaderMailBox;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.Base.MvpBase.MvpFragment;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.leaderMailBox.LeaderMessage.LeaderMessageActivity;

import java.util.ArrayList;

public class LeaderMailBoxFragment extends MvpFragment<LeaderMailFragmentPersenter> implements LeaderMailBoxView {

    FragmentActivity mActivity;
    ListView listView;
    ArrayList<LeaderMailBoxCaseItemBean> leaderMailBoxCaseItemBeanArrayList;
    LeaderMailBoxAdapter mAdapter;
    private int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leader_mail_box,null);
        // Arguments are read again here because a field set by newInstance does not survive the
        // system recreating the fragment; the current field value is the default when the key is
        // absent.
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }
        mActivity = getActivity();
        listView = (ListView) view.findViewById(R.id.lv_leader_mail);
        leaderMailBoxCaseItemBeanArrayList = new ArrayList<>();
        mAdapter = new LeaderMailBoxAdapter(mActivity, leaderMailBoxCaseItemBeanArrayList);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), LeaderMessageActivity.class);
                // The position indexes the same list the adapter shows, so it stays valid as long
                // as the list changes only through getLeaderMailBoxDataSuccess followed by
                // notifyDataSetChanged.
                intent.putExtra("ajbs", leaderMailBoxCaseItemBeanArrayList.get(position).getAjbs());
                intent.putExtra("ah", leaderMailBoxCaseItemBeanArrayList.get(position).getVcaseno());
                intent.putExtra("type", type);
                startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Factory that keeps type in the arguments and a field. It is sent as the request type on every resume and
     * passed to the message screen.
     */
    public static LeaderMailBoxFragment newInstance(int type) {
        LeaderMailBoxFragment leaderMailBoxFragment = new LeaderMailBoxFragment();
        leaderMailBoxFragment.setType(type);
        Bundle args = new Bundle();
        args.putInt("type", type);
        leaderMailBoxFragment.setArguments(args);
        return leaderMailBoxFragment;
    }

    private void setType(int type){
        this.type = type;
    }

    @Override
    protected LeaderMailFragmentPersenter createPresenter() {
        return new LeaderMailFragmentPersenter(this);
    }

    @Override
    public void getLeaderMailBoxDataSuccess(GetLeaderMailBoxCaseBean getLeaderMailBoxCaseBean) {
        // A null response, null data or empty data all clear the list, so rows from an earlier
        // load never linger; otherwise the rows are replaced wholesale.
        if (getLeaderMailBoxCaseBean!=null&&getLeaderMailBoxCaseBean.data!=null&&
                getLeaderMailBoxCaseBean.data.size()>0){
            leaderMailBoxCaseItemBeanArrayList.clear();
            leaderMailBoxCaseItemBeanArrayList.addAll(getLeaderMailBoxCaseBean.data);
            mAdapter.notifyDataSetChanged();
        }else {
            leaderMailBoxCaseItemBeanArrayList.clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from the message screen;
        // the presenter shows its dialog on each of these calls.
        mvpPresenter.getLeaderMailBoxList(type);
    }
}
