/*
 * Shows one approval request and lets the current user act on it. onCreate binds the views and
 * asks the presenter to load the request named by the intent's "id" extra. If a "noticeid" extra
 * is present, it also asks the presenter to mark that notice read. When the presenter delivers the
 * bean, init fills the text rows and picks which of the accept, deny and commit buttons to show. A
 * click sends the matching decision constant with the bean's id, and a successful decision shows a
 * toast and closes the screen.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove.needApproveInfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.needApprove.NeedApproveBean;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class NeedApproveInfoActivity extends MvpActivity<NeedApproveInfoPresenter> implements NeedApproveInfoContract.View {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_approve_info_ah)
    TextView tvApproveInfoAh;
    @BindView(R.id.tv_approve_info_be_excuted)
    TextView tvApproveInfoBeExcuted;
    @BindView(R.id.tv_approve_info_type)
    TextView tvApproveInfoType;
    @BindView(R.id.tv_approve_info_time)
    TextView tvApproveInfoTime;
    @BindView(R.id.tv_case_court)
    TextView tv_case_court;
    @BindView(R.id.tv_approve_info_cbr)
    TextView tvApproveInfoCbr;
    @BindView(R.id.tv_approve_info_state)
    TextView tvApproveInfoState;
    @BindView(R.id.tv_approve_accept)
    TextView tv_approve_accept;
    @BindView(R.id.tv_approve_deny)
    TextView tv_approve_deny;
    @BindView(R.id.tv_approve_commit)
    TextView tv_approve_commit;

    List<NeedApproveInfoBean> needApproveInfoBeanList = new ArrayList<>();
    /**
     * Set only by getApproveSucess with a non-null bean; init and the click handler both read it.
     */
    private NeedApproveBean mNeedApproveBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_need_approve_info);
        // Binding comes before the load request so the view fields are set by the time init uses
        // them.
        ButterKnife.bind(this);
        mvpPresenter.getApprove(this.getIntent().getStringExtra("id"));
        topview.setFinishActivity(this);
        String noticeid=this.getIntent().getStringExtra("noticeid");
        // The notice extra is optional; when it is absent or empty, no read-mark request is sent.
        if(!TextUtils.isEmpty(noticeid)){
            mvpPresenter.updateisread(noticeid);
        }
    }

    @Override
    public void getApproveSucess(NeedApproveBean mNeedApproveBean) {
        // A null payload is ignored, and the screen stays as the layout defines it.
        if (mNeedApproveBean != null) {
            this.mNeedApproveBean = mNeedApproveBean;
            init();
        }
    }

    @Override
    public void approveSucess(int query_type) {
        // query_type is not read, so every successful decision ends the same way.
        CustomToast.showToast("提交成功");
        finish();
    }

    void init() {
        if (mNeedApproveBean != null) {
            tvApproveInfoAh.setText(Utils.TextNull(mNeedApproveBean.getAnhao()));
            tvApproveInfoBeExcuted.setText(Utils.TextNull(mNeedApproveBean.getBeizhixingren()));
            tvApproveInfoTime.setText(Utils.TextNull(mNeedApproveBean.getRequesttime()));
            tv_case_court.setText(mNeedApproveBean.getChengbanfayuan());
            tvApproveInfoCbr.setText(Utils.TextNull(mNeedApproveBean.getChengbanren()));

            // A type outside "0" to "3" leaves typeStr empty, and that empty string is what goes
            // to Utils.TextNull.
            String typeStr = "";
            switch (mNeedApproveBean.getType()) {
                case "0":
                    typeStr = "被执行人查询";
                    break;
                case "1":
                    typeStr = "协助限制出境";
                    break;
                case "2":
                    typeStr = "协助车辆查找";
                    break;
                case "3":
                    typeStr = "协助司法拘留";
                    break;
            }
            tvApproveInfoType.setText(Utils.TextNull(typeStr));

            // A state outside 0 to 5 leaves stateStr empty in the same way.
            String stateStr = "";
            switch (mNeedApproveBean.getState()) {
                case 0:
                    stateStr = "待审核";
                    break;
                case 1:
                    stateStr = "审核不通过";
                    break;
                case 2:
                    stateStr = "已审批";
                    break;
                case 3:
                    stateStr = "待反馈";
                    break;
                case 4:
                    stateStr = "已反馈";
                    break;
                case 5:
                    stateStr = "反馈已结束";
                    break;

            }
            tvApproveInfoState.setText(Utils.TextNull(stateStr));

            // Any state other than 0 turns the deny button into a disabled status label. For
            // example, state 2 hides accept and commit and shows the deny button reading 已审批,
            // which cannot be clicked.
            if (mNeedApproveBean.getState() != 0) {
                tv_approve_accept.setVisibility(View.GONE);
                tv_approve_deny.setText(stateStr);
                tv_approve_deny.setEnabled(false);
                tv_approve_deny.setVisibility(View.VISIBLE);
                tv_approve_commit.setVisibility(View.GONE);
            } else {
                // A pending request offers accept and deny only to the first or second approver,
                // found by comparing their ids with the logged-in user's user_id. The first
                // approver never sees commit.
                if (mNeedApproveBean.getDiyishenpiren().equals(ContextApplicationLike.userInfoBean.user_id)) {
                    tv_approve_accept.setVisibility(View.VISIBLE);
                    tv_approve_deny.setVisibility(View.VISIBLE);
                    tv_approve_commit.setVisibility(View.GONE);
                } else if (mNeedApproveBean.getDiershenpiren().equals(ContextApplicationLike.userInfoBean.user_id)) {
                    tv_approve_accept.setVisibility(View.VISIBLE);
                    tv_approve_deny.setVisibility(View.VISIBLE);
                    // Commit appears only when the second approver's user id equals this fixed
                    // value.
                    if ("214106173".equals(ContextApplicationLike.userInfoBean.user_id)){
                        tv_approve_commit.setVisibility(View.VISIBLE);
                    }else{
                        tv_approve_commit.setVisibility(View.GONE);
                    }
                } else {
                    //隐藏按钮
                    tv_approve_accept.setVisibility(View.GONE);
                    tv_approve_deny.setVisibility(View.GONE);
                    tv_approve_commit.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected NeedApproveInfoPresenter createPresenter() {
        return new NeedApproveInfoPresenter(this);
    }

    /**
     * Each button maps to one NeedApproveInfoModel decision constant, and the model picks the
     * endpoint from that constant.
     */
    @OnClick({R.id.tv_approve_accept, R.id.tv_approve_deny, R.id.tv_approve_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_approve_accept:
                mvpPresenter.approve(NeedApproveInfoModel.APPROVE_ACCEPT, mNeedApproveBean.getId());
                break;
            case R.id.tv_approve_deny:
                mvpPresenter.approve(NeedApproveInfoModel.APPROVE_DENY, mNeedApproveBean.getId());
                break;
            case R.id.tv_approve_commit:
                mvpPresenter.approve(NeedApproveInfoModel.APPROVE_COMMIT, mNeedApproveBean.getId());
                break;
        }
    }
}
