/*
 * Lists the meeting appointments for the case number passed as the "ah" extra, loaded through the
 * presenter's getMyConsultation. The booking button opens ConsultationAppointmentActivity for a
 * result unless "is_gone" is set, and a RESULT_OK return loads the list again. Cancellation starts
 * from a CancelConsultationEventBusBean delivered on the main thread: a confirmation dialog calls
 * the presenter with the item's pk, and cancelAppointment removes the stored row on success. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy.
 */
package com.sylavex.topline.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.viewInter.ConsultationAppointmentView;
import com.sylavex.topline.adapters.ConsultationApointmentAdapter;
import com.sylavex.topline.beans.CancelConsultationEventBusBean;
import com.sylavex.topline.model.bean.ConsultationAppointmentBean;
import com.sylavex.topline.mvp.mainFragment.LoginStateBean;
import com.sylavex.topline.presenter.ConsultationAppointmentPresenter;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.CommandLine.CommandLineBean;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpertConsultationActivity extends MvpActivity<ConsultationAppointmentPresenter> implements ConsultationAppointmentView {
    /**
     * Request code for the booking screen, matched in onActivityResult.
     */
    public static final int CONSULTATION_APPOINT = 1;
    @BindView(R.id.topview)
    TopViewLayout topViewLayout;
    @BindView(R.id.tv_caseno)
    TextView tv_caseno;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.empty_view)
    TextView empty_view;
    @BindView(R.id.makeAnAppointment)
    TextView makeAnAppointment;
    /**
     * Case number from the intent. It is shown in tv_caseno, used for loading, and forwarded with
     * ajbs to the booking screen.
     */
    String ah, ajbs;//案号
    boolean is_gone;//为true时不允许预约会议
    ConsultationApointmentAdapter mAdapter;
    /**
     * Current user's key, handed to the adapter.
     */
    String userpk;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new appointment was created, so the appointment list is requested again for the same
        // case number.
        if (resultCode == RESULT_OK && requestCode == CONSULTATION_APPOINT) {
            //获取我的会议
            mvpPresenter.getMyConsultation(ah);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expert_consultation);
        ButterKnife.bind(this);
        // Must be read before initView, because the adapter constructor takes userpk.
        userpk = ContextApplicationLike.getUserInfo(this).user_PK;
        initView();
        // Runs after initView, because ah is only read from the intent there.
        mvpPresenter.getMyConsultation(ah);
        EventBus.getDefault().register(this);
    }

    private void initView() {
        topViewLayout.setFinishActivity(this);
        ah = getIntent().getStringExtra("ah");
        ajbs = getIntent().getStringExtra("ajbs");
        is_gone = getIntent().getBooleanExtra("is_gone", false);
        tv_caseno.setText(ah);
        empty_view.setText("暂无会议预约");
        mAdapter = new ConsultationApointmentAdapter(this, 0, userpk);
        mAdapter.initializedSetters(list);
    }

    @Override
    protected ConsultationAppointmentPresenter createPresenter() {
        return new ConsultationAppointmentPresenter(this);
    }

    @Override
    public void setUserDisplay(LoginStateBean bean) {

    }

    @Override
    public void consultation(boolean isSuccess, String msg, GetBaseBean baseBean) {

    }

    @Override
    public void getMyConsultation(boolean isSuccess, String msg, final ArrayList<ConsultationAppointmentBean> list) {
        disDialog();
        if (isSuccess) {
            // Only a non-empty result is passed to the adapter. An empty or null list leaves the
            // current rows as they are.
            if (null != list && list.size() > 0) {
                mAdapter.addHolders(list, true);
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // With zero rows, the ListView shows empty_view, whose text was set in
                    // initView.
                    if (mAdapter.getCount() == 0) {
                        ExpertConsultationActivity.this.list.setEmptyView(empty_view);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
        } else {
            AvToast.makeText(this, msg);
        }
    }

    @Override
    public void cancelAppointment(final boolean isSucess, final String msg) {
        // Result of cancelConsultation. The dialog dismissal and row removal run on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disDialog();
                if (isSucess) {
                    // mCancelBean holds the item confirmed in the dialog, and its position tells
                    // which adapter row to remove. It is nulled afterwards, so a later success
                    // with no new event removes nothing.
                    if (null != mCancelBean) {
                        mAdapter.removeHolder(mCancelBean.position);
                        if (mAdapter.getCount() == 0) {
                            ExpertConsultationActivity.this.list.setEmptyView(empty_view);
                        }
                        mCancelBean = null;
                        mAdapter.notifyDataSetChanged();
                        AvToast.makeText(ExpertConsultationActivity.this, "取消成功");
                    }
                } else {
                    AvToast.makeText(ExpertConsultationActivity.this, "取消失败" + msg);
                }
            }
        });
    }

    @Override
    public void createImmediatelyMeeting(List<CommandLineBean> bean) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CancelConsultationEventBusBean bean) {
        // Stored in a field so the dialog's positive button reads the most recent event. The
        // dialog is built once and reused, so its callback cannot capture a single bean.
        mCancelBean = bean;
        if (null == materialDialog) {
            materialDialog = new MaterialDialog.Builder(this)
                    .content("确定取消会议预约吗?")
                    .positiveText("确定")
                    .negativeText("取消")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            // Shows the progress dialog; cancelAppointment dismisses it when the
                            // result arrives.
                            showDialog();
                            mvpPresenter.cancelConsultation(mCancelBean.pk);
                        }
                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    }).build();
        }
        materialDialog.show();
    }

    @OnClick(R.id.makeAnAppointment)
    void makeAnAppointment() {
        // is_gone comes from the intent and blocks booking with a toast instead of opening the
        // booking screen.
        if (is_gone) {

            AvToast.makeText(getApplicationContext(), "您不能对该案件进行预约会议");
        } else {
            Intent intent = new Intent(this, ConsultationAppointmentActivity.class);
            intent.putExtra("ah", ah);
            intent.putExtra("ajbs", ajbs);
            startActivityForResult(intent, CONSULTATION_APPOINT);
        }
    }

    /**
     * Shared by the event handler, the dialog callback and cancelAppointment.
     */
    CancelConsultationEventBusBean mCancelBean;
    MaterialDialog materialDialog;

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops further cancel events from reaching this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        mAdapter = null;
        if (null != materialDialog) {
            materialDialog = null;
        }
        super.onDestroy();
    }
}
