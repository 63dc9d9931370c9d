/*
 * Second step: lists entries returned by the presenter's getPrefectureInfo for the user's unit.
 * From here the user can send an urge through expedite, open a row's detail screen, or go on to
 * the third step. The list is requested on every onResume and again when the detail screen,
 * started with request code 34, returns. Each reply replaces both the data field and the adapter's
 * contents. The row-click handler indexes data by position, so it must stay the list the adapter
 * shows.
 */
package com.sylavex.topline.mvp.health;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.mvp.health.bean.ExportDataBean;
import com.sylavex.topline.mvp.health.bean.GetPrefectureInfoBean;
import com.sylavex.topline.mvp.health.bean.GetStatiscsInfoBean;
import com.sylavex.topline.mvp.health.bean.GetStatisticDataBean;
import com.sylavex.topline.mvp.health.bean.HealthPrefectureInfo;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class HealthReportReportSecondNextStepActivity extends MvpActivity<HealthReportPresent> implements HealthReportView {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.rv_court)
    RecyclerView rvCourt;
    @BindView(R.id.tv_urge)
    TextView tvUrge;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.iv_step)
    ImageView ivStep;
    @BindView(R.id.ll_bottom_contacts)
    LinearLayout llBottomContacts;
    @BindView(R.id.tv_court_title)
    TextView tvCourtTitle;
    private HealthReportAdapter mHealthReportAdapter;
    private UserInfoBean user;
    private Unbinder mUnbinder;
    private Context mContext;
    /**
     * Replaced wholesale by each reply; the click handler reads this field at click time, so
     * positions map to the rows currently shown.
     */
    private List<GetPrefectureInfoBean.DataBean> data;
    private Gson gson;
    private HealthPrefectureInfo mHealthPrefectureInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_report_second_next_step_level);
        mUnbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        user = ContextApplicationLike.getUserInfo(this);
        // Same rule as the first step: grade 0 shows the "highest" variant of the second-step
        // image.
        if (user.grade == 0) {
            ivStep.setImageResource(R.drawable.icon_process_second_highest);
        } else {
            ivStep.setImageResource(R.drawable.icon_process_second);
        }
        tvCourtTitle.setText(user.courtName);
        gson = new Gson();
        init();
    }

    @Override
    protected HealthReportPresent createPresenter() {
        return new HealthReportPresent(this);
    }

    private void init() {
        data = new ArrayList<>();
        // The adapter starts empty; rows appear when the reply to the request sent from onResume
        // arrives.
        mHealthReportAdapter = new HealthReportAdapter(R.layout.item_report_list, data);
        rvCourt.setLayoutManager(new LinearLayoutManager(mContext));
        rvCourt.setAdapter(mHealthReportAdapter);
        // The listener sits on the RecyclerView and reports taps on child views inside rows; only
        // the detail view reacts.
        rvCourt.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_detail:
                        Intent intent = new Intent(mContext, HealthReportReportDetailAndAgentpActivity.class);
                        // The row's city name travels under the key "courtName", together with the
                        // row's id and cityId.
                        intent.putExtra("courtName", data.get(position).getCityName());
                        intent.putExtra("id", data.get(position).getId());
                        intent.putExtra("cityId",data.get(position).getCityId());
                        // A result is requested only so that onActivityResult can reload the list;
                        // 34 must match the check there.
                        startActivityForResult(intent,34);
                        break;
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @OnClick({R.id.tv_urge, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_urge:
                // The outcome is shown only through the expedite callback's toast.
                mvpPresenter.expedite();
                break;
            case R.id.tv_commit:
                // The third step is started without finishing this one, so onResume reloads the
                // list when the user comes back.
                startActivity(new Intent(this, HealthReportReportThreeStepActivity.class));
                break;
        }
    }

    @Override
    public void getPrefectureInfo(GetPrefectureInfoBean GetPrefectureInfoBean) {
        // A null reply leaves the current list untouched; otherwise setNewData gives the adapter
        // the same list that data now refers to.
        if (GetPrefectureInfoBean != null) {
            data = GetPrefectureInfoBean.getData();
            mHealthReportAdapter.setNewData(data);
            mHealthReportAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addHealth() {

    }

    @Override
    public void export(ExportDataBean ExportDataBean) {

    }

    @Override
    public void modHealthStatistics() {

    }

    @Override
    public void getStatiscsInfo(GetStatiscsInfoBean GetStatiscsInfoBean) {

    }

    @Override
    public void expedite() {
        // Runs only when the presenter reports that the urge succeeded.
        CustomToast.showToast("到期催办成功");
    }

    @Override
    public void getStatisticData(GetStatisticDataBean GetStatisticDataBean) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload the list when returning from the detail screen
        if (requestCode == 34) {
            // Only the request code is checked, not resultCode, so the list reloads even when the
            // detail screen was cancelled.
            mvpPresenter.getPrefectureInfo(user.unit_code);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the front, including its first show right after
        // onCreate.
        mvpPresenter.getPrefectureInfo(user.unit_code);
        mHealthReportAdapter.notifyDataSetChanged();
    }
}
