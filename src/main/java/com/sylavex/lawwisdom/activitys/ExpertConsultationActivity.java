/*
 * Lists the meeting appointments for one case, identified by the "ah" extra, and lets the user
 * book or cancel them. onCreate reads the extras, builds the adapter, asks the presenter for the
 * list and registers with EventBus; the presenter replies through getMyConsultation and
 * cancelAppointment. Booking opens ConsultationAppointmentActivity for a result and reloads on
 * RESULT_OK. A cancel starts with a CancelConsultationEventBusBean from the bus: the event is
 * stored and a confirm dialog shown, and on success the stored position is removed from the
 * adapter.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.viewInter.ConsultationAppointmentView;
import com.sylavex.lawwisdom.adapters.ConsultationApointmentAdapter;
import com.sylavex.lawwisdom.beans.CancelConsultationEventBusBean;
import com.sylavex.lawwisdom.model.bean.ConsultationAppointmentBean;
import com.sylavex.lawwisdom.mvp.mainFragment.LoginStateBean;
import com.sylavex.lawwisdom.presenter.ConsultationAppointmentPresenter;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.CommandLine.CommandLineBean;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpertConsultationActivity extends MvpActivity<ConsultationAppointmentPresenter> implements ConsultationAppointmentView {
    /**
     * Request code for ConsultationAppointmentActivity; onActivityResult reloads only when both
     * this code and RESULT_OK match.
     */
    public static final int CONSULTATION_APPOINT = 1;
    String ah;
    String ajbs;
    String userpk;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.tv_caseno)
    TextView tv_caseno;
    @BindView(R.id.makeAnAppointment)
    TextView makeAnAppointment;
    ConsultationApointmentAdapter mAdapter;
    @BindView(R.id.empty_view)
    TextView empty_view;
    boolean is_gone;//为true时不能进行预约
    /**
     * Event for the item waiting to be cancelled. It is kept in a field because both the dialog
     * callback and cancelAppointment read it after the event handler has returned.
     */
    CancelConsultationEventBusBean mCancelBean;
    /**
     * Built on the first cancel event and reused for every later one.
     */
    MaterialDialog materialDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == CONSULTATION_APPOINT) {
            mvpPresenter.getMyConsultation(ah);
        }
    }

    @BindView(R.id.topview)
    TopViewLayout topViewLayout;

    /**
     * Blocks booking with a toast when the launcher passed is_gone=true; otherwise it forwards the
     * case's ah and ajbs.
     */
    @OnClick(R.id.makeAnAppointment)
    void makeAnAppointment() {
        if (is_gone) {
            AvToast.makeText(getApplicationContext(), "您不能对该案件进行预约会议");
        } else {
            Intent intent = new Intent(this, ConsultationAppointmentActivity.class);
            intent.putExtra("ah", ah);
            intent.putExtra("ajbs", ajbs);
            startActivityForResult(intent, ExpertConsultationActivity.CONSULTATION_APPOINT);
        }
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN. The dialog is built only once, so its
     * positive callback reads the field rather than the captured parameter. This way a reused
     * dialog cancels the item from the latest event, not the first one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final CancelConsultationEventBusBean mCancelBean) {
        this.mCancelBean = mCancelBean;
        if (materialDialog == null) {
            materialDialog = new MaterialDialog.Builder(this).
                    content("确定取消会议预约吗?").positiveText("确定").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {
                    // The progress dialog shown here is closed in cancelAppointment.
                    showDialog();
                    //引入MVP P层接口设计   请求服务器接口
                    mvpPresenter.cancelConsultation(ExpertConsultationActivity.this.mCancelBean.pk);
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expert_consultation);
        ButterKnife.bind(this);
        // userpk must be read before initView, which passes it to the adapter.
        userpk = ContextApplicationLike.getUserInfo(this).user_PK;
        // initView must run before the request because it sets ah; calling the presenter first
        // would send null.
        initView();
        //引入MVP P层接口设计   请求服务器接口
        mvpPresenter.getMyConsultation(ah);
        // Registering here lets onEventMainThread receive cancel events; onDestroy undoes it.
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

    //获取该案件的专家预约列表   根据 ah 到接口就行请求
    @Override
    public void getMyConsultation(boolean isSucess, String msg, ArrayList<ConsultationAppointmentBean> consultation) {
        disDialog();
        // Non-empty results are added to the adapter, and a null or empty list adds nothing. The
        // empty view is attached only when the adapter has no rows, so a first load returning zero
        // items shows "暂无会议预约".
        if (isSucess) {
            if (consultation != null && consultation.size() > 0) {
                mAdapter.addHolders(consultation, true);
            }
            // The adapter notification is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mAdapter.getCount() == 0) {
                        list.setEmptyView(empty_view);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            });
        } else {
            // On failure, the presenter's message is shown.
            AvToast.makeText(ExpertConsultationActivity.this, msg);
        }
    }

    @Override
    public void consultation(boolean isSucess, String msg, GetBaseBean getBaseBean) {

    }

    @Override
    public void createImmediatelyMeeting(List<CommandLineBean> meetings) {

    }

    /**
     * 取消会议预约
     *
     * @param isSucess
     * @param msg
     */
    @Override
    public void cancelAppointment(final boolean isSucess, final String msg) {
        // On success, removes the row at the stored event's position, shows the empty view if that
        // was the last row, and clears mCancelBean. With no stored event, success shows nothing.
        // On failure, the server message is appended to "取消失败".
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disDialog();
                if (isSucess) {
                    if (mCancelBean != null) {
                        mAdapter.removeHolder(mCancelBean.position);
                        if (mAdapter.getCount() == 0) {
                            list.setEmptyView(empty_view);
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
    public void setUserDisplay(LoginStateBean loginStateBean) {

    }

    /**
     * Unregisters first so no event reaches the activity while it is being torn down, then drops
     * the adapter and dialog references.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        mAdapter = null;
        if (materialDialog != null) {
            materialDialog = null;
        }
        super.onDestroy();
    }
}
