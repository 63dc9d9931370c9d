/*
 * Lists the current user's incident events and offers a button to report a new one. onCreateView
 * binds the list and the empty-state text and attaches a CommandAdapter to the list. Every
 * onResume calls refresh, which posts the user's key to the incident-events endpoint and, on
 * success, replaces the adapter's contents with the returned items. A progress dialog is shown
 * before each request and hidden on both success and failure.
 */
package com.sylavex.topline.fragments.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.IncidentReportingActivity;
import com.sylavex.topline.adapters.CommandAdapter;
import com.sylavex.topline.beans.TheGetCommandItemBean;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.fragments.BaseFragment;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class CommandFragment extends BaseFragment {
    @BindView(R.id.list)ListView mList;
    @BindView(R.id.empty_view) TextView empty_view;
    FragmentActivity mActivity;
    /**
     * Created in onCreateView. http can rely on it because the first onResume comes after view
     * creation.
     */
    CommandAdapter mAdapter;

    /**
     * After the reporting screen closes, onResume runs refresh, so a newly reported event shows up
     * in the list.
     */
    @OnClick(R.id.incident_reporting)
    void incidentReporting(){
        Intent intent = new Intent(mActivity, IncidentReportingActivity.class);
        mActivity.startActivity(intent);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is fetched again each time the fragment becomes
        // visible.
        refresh();
    }

    public void refresh(){
        http();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.command_fragment_layout, null);
        ButterKnife.bind(this, view);
        mActivity = getActivity();
        mAdapter = new CommandAdapter(mActivity, 0);
        mAdapter.initializedSetters(mList);
        return view;
    }

    public static CommandFragment newInstance() {
        return new CommandFragment();
    }

    void http(){
        mProgressDialog.show();
        // The request is keyed by the logged-in user's user_PK.
        UserInfoBean infoBean = ContextApplicationLike.getUserInfo(mActivity);
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pk_judge",infoBean.user_PK);
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_EVENTS, paramsMap, new BeanCallBack<TheGetCommandItemBean>() {
            @Override
            public void onSuccess(TheGetCommandItemBean response) {
                // The empty message is attached only when the server returns an empty list. A null
                // response or null data leaves the empty view as it was.
                if (response !=null && response.data != null && response.data.size() == 0){
                    empty_view.setText("没有突发事件");
                    mList.setEmptyView(empty_view);
                }

                hideDialog();
                // Old rows are cleared even when the response is null, so a null body empties the
                // list rather than keeping stale items.
                mAdapter.clear();
                if (response != null) {
                    mAdapter.addHolders(response.data);
                }
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                // On failure only the dialog closes, and the adapter keeps its previous rows.
                hideDialog();
            }
        },TheGetCommandItemBean.class);
    }
}
