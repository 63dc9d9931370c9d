/*
 * Lists meetings in a RecyclerView, using MeetingNewAdapter over a local beanList, and lets each
 * row's expand controls toggle it. It takes the view side of the MeetingListView contract with a
 * MeetingListPresenter built on this fragment. onCreateView binds the views and then sets up the
 * adapter.
 */
package com.sylavex.topline.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.MvpBase.MvpFragment;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.viewInter.MeetingListView;
import com.sylavex.topline.adapters.MeetingNewAdapter;
import com.sylavex.topline.model.bean.ConsultationAppointmentBean;
import com.sylavex.topline.presenter.MeetingListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class NewMeetingFragment extends MvpFragment<MeetingListPresenter> implements MeetingListView {

    @BindView(R.id.rv_meeting)
    RecyclerView rvMeeting;
    @BindView(R.id.empty_view)
    TextView emptyView;

    private Unbinder bind;
    List<ConsultationAppointmentBean> beanList;
    MeetingNewAdapter mAdapter;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment NewMeetingFragment.
     */
    public static NewMeetingFragment newInstance() {
        NewMeetingFragment fragment = new NewMeetingFragment();
        return fragment;
    }

    @Override
    protected MeetingListPresenter createPresenter() {
        // The presenter receives this fragment as its MeetingListView.
        return new MeetingListPresenter(this, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_meeting_list, container, false);

        // Binding comes first because initAdapter uses rvMeeting; the Unbinder is kept in bind.
        bind = ButterKnife.bind(this, view);
        initAdapter();

        return view;
    }


    /**
     * Builds the adapter over a new beanList, gives the RecyclerView a vertical linear layout, and
     * handles row child clicks by view id.
     */
    private void initAdapter() {
        beanList = new ArrayList<>();
        mAdapter = new MeetingNewAdapter(R.layout.meeting_going_item_layout, beanList);
        rvMeeting.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMeeting.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_expand:
                    case R.id.iv_expand:
                        // Both expand controls flip the same isExpend flag on the clicked row;
                        // notifyDataSetChanged then redraws every row so the new state shows.
                        beanList.get(position).isExpend = !beanList.get(position).isExpend;
                        mAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    public void getMeetingList(boolean isSuccess, String message, List<ConsultationAppointmentBean> meetingList) {
    }

    @Override
    public void getMeetingFinishList(boolean isSuccess, String message, List<ConsultationAppointmentBean> meetingFinishList) {

    }

    @Override
    public void cancelAppointment(boolean isSuccess, String message) {

    }
}
