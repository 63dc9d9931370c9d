/*
 * Builds the command home screen by inflating one of two layouts depending on
 * Constants.FAYUAN_TYPE, binding its entry rows, and opening a different activity for each tapped
 * row. For users whose unit code or parent id is "3267", it also asks the server through
 * isShenPiRen whether the user is an approver. If so, it reveals the approval row and fills
 * needApproveBean, which that row's click later passes on. The binding made in onCreateView is
 * released in onDestroyView.
 */
package com.sylavex.topline.mvp.command;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpFragment;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.MeetingListActivity;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove.NeedApproveActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove.NeedApproveBean;
import com.sylavex.topline.mvp.command.leaveTrace.LeaveTraceListActivity;
import com.sylavex.topline.mvp.command.myassist.MyAssistActivity;
import com.sylavex.topline.mvp.health.HistoryMainLineListActivity;
import com.sylavex.topline.mvp.mainFragment.commanding.CommandingActivity;
import com.sylavex.topline.mvp.mainFragment.eventsreport.EventsLevelReportActivity;
import com.sylavex.topline.mvp.mainFragment.launchLine.LunchCommandMainActivity;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class CommandMainFragment extends MvpFragment {
    @BindView(R.id.tv_command_main_line)
    LinearLayout tvCommandMainLine;
    @BindView(R.id.tv_commanding)
    LinearLayout tvCommanding;
    @BindView(R.id.tv_incident_report)
    LinearLayout tvIncidentReport;
    @BindView(R.id.tv_incident_list)
    LinearLayout tvIncidentList;
    /**
     * Cached in onCreateView and used to start most activities; it stays null until that method
     * runs.
     */
    Activity mActivity;
    Unbinder unbinder;
    @BindView(R.id.ll_need_approve)
    LinearLayout llNeedApprove;
    @BindView(R.id.ll_my_assist)
    LinearLayout llMyAssist;
    /**
     * Created only when the unit check in onCreateView passes, so for other users the approval
     * screen receives null.
     */
    NeedApproveBean needApproveBean;

    UserInfoBean bean;


    @BindView(R.id.ll_leave_trace)
    LinearLayout llLeaveTrace;

    public static CommandMainFragment newInstance() {
        return new CommandMainFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        // "1" selects the _qg layout, and every other value, including null, takes the default
        // one. Both layouts must contain every view id bound here.
        if ("1".equals(Constants.FAYUAN_TYPE)) {
            view = inflater.inflate(R.layout.command_main_fragment_qg, null);
        } else {
            view = inflater.inflate(R.layout.command_main_fragment, null);
        }
        unbinder = ButterKnife.bind(this, view);
        mActivity = getActivity();
        // bean later supplies unit_code to needApproveBean, while the check below reads the static
        // userInfoBean instead.
        bean = ContextApplicationLike.getUserInfo(mActivity);

        // The constant is placed first in equals, so a null unit_code or parentId simply fails the
        // check.
        if ("3267".equals(ContextApplicationLike.userInfoBean.unit_code) || "3267".equals(ContextApplicationLike.userInfoBean.parentId)) {
            needApproveBean = new NeedApproveBean();
          isShenPiRen();
        }


        return view;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, which is why the asynchronous callback in isShenPiRen
        // null-checks llNeedApprove.
        unbinder.unbind();
    }

    /**
     * The two history rows have no fields and are handled only here; ll_need_approve and
     * ll_my_assist have their own methods.
     */
    @OnClick({R.id.ll_history_main_line, R.id.ll_history_meeting, R.id.tv_command_main_line, R.id.tv_commanding, R.id.tv_incident_report, R.id.tv_incident_list,R.id.ll_leave_trace})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_history_meeting:
                Intent intent0 = new Intent(mActivity, MeetingListActivity.class);
                mActivity.startActivity(intent0);
                break;
            case R.id.ll_history_main_line:
                {
                    Intent intent1 = new Intent(mActivity, HistoryMainLineListActivity.class);
                    mActivity.startActivity(intent1);
                }
                break;
            case R.id.tv_command_main_line:
                Intent intent3 = new Intent(mActivity, LunchCommandMainActivity.class);
                // Reads the user info again at click time and passes the name under the "name"
                // key.
                intent3.putExtra("name", ContextApplicationLike.getUserInfo(mActivity).user_Name);
                startActivity(intent3);
                break;
            case R.id.tv_commanding:
                startActivity(new Intent(mActivity, CommandingActivity.class));
                break;
            case R.id.tv_incident_report:
                Intent intent5 = new Intent(mActivity, EventsLevelReportActivity.class);
                mActivity.startActivity(intent5);
                break;
            case R.id.tv_incident_list:
                Intent intent6 = new Intent(mActivity, IncidentListActivity.class);
                mActivity.startActivity(intent6);
                break;
            case R.id.ll_leave_trace:
                Intent intent7 = new Intent(mActivity, LeaveTraceListActivity.class);
                mActivity.startActivity(intent7);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.ll_need_approve)
    public void onViewClicked() {
        Intent intent = new Intent(getContext(), NeedApproveActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("needApproveBean", needApproveBean);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
    }

    @OnClick(R.id.ll_my_assist)
    public void ll_my_assist(){
        Intent intent = new Intent(getContext(), MyAssistActivity.class);
        startActivity(intent);
    }



    /**
     * Posts an empty parameter map. On success with data true it updates the view on the UI
     * thread; on failure nothing changes, and the approval row keeps its layout state.
     */
    private void isShenPiRen() {
        HashMap<String, String> map = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.IS_SHENPIREN, map, new BeanCallBack<GetBaseDataBean>() {
            @Override
            public void onSuccess(GetBaseDataBean bean) {

                if (bean.data) {
                    Activity activity = getActivity();
                    // The response may arrive after the fragment has left its activity;
                    // getActivity then returns null and the update is skipped.
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            needApproveBean.setFayuandaima(CommandMainFragment.this.bean.unit_code);
                            if (llNeedApprove != null) {
                                llNeedApprove.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {

            }
        }, GetBaseDataBean.class);

    }
}
