/*
 * Shows one enforcement-assistance request. onCreate takes the request id from the launching
 * intent and asks the presenter for details. The presenter's callback stores three beans (base
 * info, query flags, feedback) and fills the views. A category row opens its detail screen only
 * after that response, when its query flag is 1 and feedback exists; otherwise a toast is shown.
 * One Intent is shared by all navigation handlers, so extras from earlier taps stay on it. Calling
 * the contact needs CALL_PHONE, which is requested here if missing.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.Base.policeassist.BaseInfo;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.DocumentDtailsHorizontalListViewAdapter;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.boardersinfo.BoardersInfoActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.carinfo.CarInfoActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.identityinfo.IdentityInfoActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.immigrationinfo.ImmigrationInfoActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.internetinfo.InternetInfoActivity;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.IntentUtils;
import com.sylavex.topline.view.HorizontalListView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.List;

public class BeExcuterInfoDetailsActivity extends MvpActivity<BeExcuterInfoDetailsPresenter> implements BeExcuterInfoDetailsContract.View {

    @BindView(R.id.topview)
    TopViewLayout mTopView;
    @BindView(R.id.tv_state)//协助结果
            ImageView tv_state;
    @BindView(R.id.iv_identity_info)
    ImageView iv_identity_info;
    @BindView(R.id.iv_boarders_info)
    ImageView iv_boarders_info;
    @BindView(R.id.iv_internet_info)
    ImageView iv_internet_info;
    @BindView(R.id.iv_immigration_nifo)
    ImageView iv_immigration_nifo;
    @BindView(R.id.iv_car_info)
    ImageView iv_car_info;
    @BindView(R.id.tv_sended_time)//发送时间
            TextView tv_sended_time;
    @BindView(R.id.tv_be_excuted)//被执行人
            TextView tv_be_excuted;
    @BindView(R.id.tv_card_id)//身份证号
            TextView tv_card_id;
    @BindView(R.id.tv_address)//地址
            TextView tv_address;
    @BindView(R.id.tv_ah)//案号
            TextView tv_ah;
    @BindView(R.id.tv_case_court)//承办法院
            TextView tv_case_court;
    @BindView(R.id.tv_case_director)//承办人
            TextView tv_case_director;


    @BindView(R.id.hv_image_list)
    HorizontalListView listView;
    @BindView(R.id.tv_police_name)//警员姓名
            TextView tv_police_name;
    @BindView(R.id.tv_police_phone)//警员电话
            TextView tv_police_phone;
    @BindView(R.id.ll_phone_layout)
    LinearLayout ll_phone_layout;

    private String baseinfoid;
    private BaseInfoBean mBaseInfoBean;//基本信息
    /**
     * Each integer field marks whether one kind of information was queried. 1 enables the matching
     * row, and 0 shows it as not selected.
     */
    private XinXiChaXunBean mXinXiChaXunBean;//信息查询
    private FanKuiBean mFanKuiBean;//反馈
    /**
     * A single Intent reused for every navigation. setClass changes the target, but extras put by
     * earlier taps are never cleared.
     */
    private Intent mIntent;
    private DocumentDtailsHorizontalListViewAdapter mAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_be_excuter_details);
        ButterKnife.bind(this);
        mTopView.setFinishActivity(this);

        mIntent = new Intent();
        baseinfoid = getIntent().getStringExtra("id");
        // The id is sent both raw and inside a BaseInfo turned into JSON with Gson. The answer
        // arrives later through getBeExcuterInfoDetails, so all three beans are null until then.
        BaseInfo baseInfo = new BaseInfo();
        baseInfo.setId(baseinfoid);
        mvpPresenter.getBeExcuterInfoDetails(baseinfoid, new Gson().toJson(baseInfo));
        // The notice id is optional; the presenter marks the notice read only when the intent
        // supplies a non-empty one.
        String noticeid = getIntent().getStringExtra("noticeid");
        if (!TextUtils.isEmpty(noticeid)) {
            mvpPresenter.updateisread(noticeid);
        }


    }

    @Override
    protected BeExcuterInfoDetailsPresenter createPresenter() {
        return new BeExcuterInfoDetailsPresenter(this);
    }

    /**
     * Opens the identity page only when identity info was queried (flag 1) and feedback exists.
     * Otherwise it shows the not-yet-fed-back toast, which is also shown while mXinXiChaXunBean is
     * not yet set by the details response.
     */
    @OnClick(R.id.ll_identity_info)
    void ll_identity_info() {
        if (mXinXiChaXunBean != null && 1 == mXinXiChaXunBean.shenfenxinxi) {
            if (mFanKuiBean != null) {
                mIntent.setClass(this, IdentityInfoActivity.class);
                startTypeActivity();
            } else {
                CustomToast.showToast(this, "暂未反馈");
            }
        } else {
            CustomToast.showToast(this, "暂未反馈");
        }
    }

    /**
     * Callers check mFanKuiBean first. mBaseInfoBean is also dereferenced here, so the details
     * response must have set it. All detail screens receive the same three extras: feedback id,
     * name and ID card number.
     */
    private void startTypeActivity() {
        mIntent.putExtra("fankuiid", mFanKuiBean.id);//反馈id
        mIntent.putExtra("name", mBaseInfoBean.beizhixingren);
        mIntent.putExtra("idcard", mBaseInfoBean.shenfenzhenghaoma);
        startActivity(mIntent);
    }

    @OnClick(R.id.ll_boarders_info)
    void ll_boarders_info() {
        if (mXinXiChaXunBean != null && 1 == mXinXiChaXunBean.zhusuxinxi) {
            if (mFanKuiBean != null) {
                mIntent.setClass(this, BoardersInfoActivity.class);
                startTypeActivity();
            } else {
                CustomToast.showToast(this, "暂未反馈");
            }
        } else {
            CustomToast.showToast(this, "暂未反馈");
        }
    }

    @OnClick(R.id.ll_internet_info)
    void ll_internet_info() {
        if (mXinXiChaXunBean != null && 1 == mXinXiChaXunBean.shangwangxinxi) {
            if (mFanKuiBean != null) {
                mIntent.setClass(this, InternetInfoActivity.class);
                startTypeActivity();
            } else {
                CustomToast.showToast(this, "暂未反馈");
            }
        } else {
            CustomToast.showToast(this, "暂未反馈");
        }
    }

    @OnClick(R.id.ll_immigration_nifo)
    void ll_immigration_nifo() {
        if (mXinXiChaXunBean != null && 1 == mXinXiChaXunBean.churujingxinxi) {
            if (mFanKuiBean != null) {
                mIntent.setClass(this, ImmigrationInfoActivity.class);
                startTypeActivity();
            } else {
                CustomToast.showToast(this, "暂未反馈");
            }
        } else {
            CustomToast.showToast(this, "暂未反馈");
        }
    }

    @OnClick(R.id.ll_gps_address_info)
    void ll_gps_address_info() {
        if (mXinXiChaXunBean == null || 1 != mXinXiChaXunBean.shoujidingweixinxi || mFanKuiBean == null) {
            CustomToast.showToast(this, "暂未反馈");
        }
    }

    @OnClick(R.id.ll_car_info)
    void ll_car_info() {
        if (mXinXiChaXunBean != null && 1 == mXinXiChaXunBean.cheliangdengjixinxi) {
            if (mFanKuiBean != null) {
                mIntent.setClass(this, CarInfoActivity.class);
                startTypeActivity();
            } else {
                CustomToast.showToast(this, "暂未反馈");
            }
        } else {
            CustomToast.showToast(this, "暂未反馈");
        }
    }

    @OnClick(R.id.iv_call_phone)
    void iv_call_phone() {
        // Without the permission it sends a request with code 1 and places no call on this tap.
        // The call is placed directly only when permission is already granted.
        if (ContextCompat.checkSelfPermission(BeExcuterInfoDetailsActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(BeExcuterInfoDetailsActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, 1);
        } else {
            callPhone();
        }
    }

    void callPhone() {
        // The number is read from the displayed text, which setViews fills from the feedback's
        // contact phone. Before the response arrives, or when no phone was returned, this is empty
        // and the toast is shown.
        String phone = tv_police_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            CustomToast.showToast(this, "未查询到电话号码");
            return;
        }
        IntentUtils.callPhone(phone, this);
    }

    @OnClick(R.id.ll_phone_layout)
    void ll_phone_layout() {
        // Requires both contact name and phone to be non-empty, the same condition setViews uses
        // to make this row visible.
        if (mFanKuiBean != null && !TextUtils.isEmpty(mFanKuiBean.lianxiren) && !TextUtils.isEmpty(mFanKuiBean.lianxidianhua)) {
            mIntent.setClass(this, PoliceInfoActivity.class);
            mIntent.putExtra("bean", mFanKuiBean);
            startActivity(mIntent);
        }

    }

    @Override
    public void getBeExcuterInfoDetails(GetBeExcuterInfoBean data) {
        // A null response is ignored, and any beans from an earlier response are kept.
        if (data != null) {
            mBaseInfoBean = data.baseInfoBean;
            mXinXiChaXunBean = data.xinXiChaXunBean;
            mFanKuiBean = data.fanKuiBean;
            setViews();
        }
    }

    private void setViews() {
        if (mBaseInfoBean != null) {
            tv_sended_time.setText(mBaseInfoBean.requesttime);
            tv_be_excuted.setText(mBaseInfoBean.beizhixingren);
            tv_card_id.setText(mBaseInfoBean.shenfenzhenghaoma);
            tv_address.setText(mBaseInfoBean.dengjizhuzhi);
            tv_ah.setText(mBaseInfoBean.anhao);
            tv_case_court.setText(mBaseInfoBean.chengbanfayuan);
            tv_case_director.setText(mBaseInfoBean.chengbanren);
            // The Integer is turned into text before matching. For example, state 3 gives "3" and
            // selects icon_feedback_04. A null state gives "null", which matches no branch, so the
            // layout's icon stays.
            String state = mBaseInfoBean.state + "";
            if ("0".equals(state)) {
                tv_state.setImageResource(R.drawable.icon_feedback_01);
            } else if ("1".equals(state)) {
                tv_state.setImageResource(R.drawable.icon_feedback_02);
            } else if ("2".equals(state)) {
                tv_state.setImageResource(R.drawable.icon_feedback_03);
            } else if ("3".equals(state)) {
                tv_state.setImageResource(R.drawable.icon_feedback_04);
            } else if ("4".equals(state)) {
                tv_state.setImageResource(R.drawable.icon_feedback_05);
            } else if ("5".equals(state)) {
                tv_state.setImageResource(R.drawable.icon_feedback_06);
            }
            List<WenShuBean> wenShuBeans = mBaseInfoBean.wenShuList;

            // The document strip is made visible only for a non-empty list; otherwise its
            // visibility stays as the layout sets it.
            if (wenShuBeans != null && wenShuBeans.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                mAdapter = new DocumentDtailsHorizontalListViewAdapter(this, this, wenShuBeans);
                listView.setAdapter(mAdapter);
            }
        }

        // For each flag, 1 sets the selected icon and 0 the normal one. Any other value leaves the
        // icon from the layout unchanged.
        if (mXinXiChaXunBean != null) {
            if (1 == mXinXiChaXunBean.shenfenxinxi) {
                iv_identity_info.setImageResource(R.drawable.icon_feedback_select);
            }
            if (mXinXiChaXunBean.shenfenxinxi == 0) {
                iv_identity_info.setImageResource(R.drawable.icon_feedback_momal);
            }

            if (1 == mXinXiChaXunBean.zhusuxinxi) {
                iv_boarders_info.setImageResource(R.drawable.icon_feedback_select);
            }
            if (mXinXiChaXunBean.zhusuxinxi == 0) {
                iv_boarders_info.setImageResource(R.drawable.icon_feedback_momal);
            }

            if (1 == mXinXiChaXunBean.shangwangxinxi) {
                iv_internet_info.setImageResource(R.drawable.icon_feedback_select);
            }
            if (mXinXiChaXunBean.shangwangxinxi == 0) {
                iv_internet_info.setImageResource(R.drawable.icon_feedback_momal);
            }

            if (1 == mXinXiChaXunBean.churujingxinxi) {
                iv_immigration_nifo.setImageResource(R.drawable.icon_feedback_select);
            }
            if (mXinXiChaXunBean.churujingxinxi == 0) {
                iv_immigration_nifo.setImageResource(R.drawable.icon_feedback_momal);
            }

            if (1 == mXinXiChaXunBean.cheliangdengjixinxi) {
                iv_car_info.setImageResource(R.drawable.icon_feedback_select);
            }
            if (mXinXiChaXunBean.cheliangdengjixinxi == 0) {
                iv_car_info.setImageResource(R.drawable.icon_feedback_momal);
            }
        }

        if (mFanKuiBean != null) {
            // Name and phone are set even when empty. The phone row becomes visible only when both
            // are non-empty, which is what ll_phone_layout also checks.
            tv_police_name.setText(mFanKuiBean.lianxiren);
            tv_police_phone.setText(mFanKuiBean.lianxidianhua);
            if (mFanKuiBean != null && !TextUtils.isEmpty(mFanKuiBean.lianxiren) && !TextUtils.isEmpty(mFanKuiBean.lianxidianhua)) {
                ll_phone_layout.setVisibility(View.VISIBLE);
            }
        }

    }


}
