/*
 * Shows the details of one record whose id arrives in the launching intent under "id". onCreate
 * asks the presenter to load it, and the presenter calls back getJudicialDetentionDetails. That
 * method stores the bean's three parts in fields and fills the views through setViews. If the
 * intent also carries a "noticeid", the presenter is asked to mark that notice read right after
 * the load starts. The call button reads the number that setViews put into tv_police_phone, so it
 * can only place a call after a successful load.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.judicialdetails;

import android.Manifest;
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
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.BaseInfoBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.FanKuiBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.WenShuBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.boardersinfo.FanKuiAttrBean;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.IntentUtils;
import com.sylavex.topline.view.HorizontalListView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class JudicialDetentionDetailsActivity extends MvpActivity<JudicialDetentionDetailsPresenter> implements JudicialDetentionDetailsContract.View {

    @BindView(R.id.topview)
    TopViewLayout mTopView;
    @BindView(R.id.tv_ah)
    TextView tv_ah;
    @BindView(R.id.tv_be_excuted)
    TextView tv_be_excuted;
    @BindView(R.id.tv_card_id)
    TextView tv_card_id;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_case_court)
    TextView tv_case_court;
    @BindView(R.id.tv_case_director)
    TextView tv_case_director;
    @BindView(R.id.tv_detention_company)
    TextView tv_detention_company;
    @BindView(R.id.tv_detention_date)
    TextView tv_detention_date;
    @BindView(R.id.tv_detention_days)
    TextView tv_detention_days;
    @BindView(R.id.tv_detention_desc)
    TextView tv_detention_desc;
    @BindView(R.id.tv_police_feedback_info)
    TextView tv_police_feedback_info;
    @BindView(R.id.tv_state)
    ImageView tv_state;
    @BindView(R.id.tv_police_name)
    TextView tv_police_name;
    @BindView(R.id.tv_police_phone)
    TextView tv_police_phone;
    @BindView(R.id.hv_image_list)
    HorizontalListView listView;
    @BindView(R.id.hv_police_image_list)
    HorizontalListView policeListView;
    @BindView(R.id.ll_phone_layout)
    LinearLayout ll_phone_layout;

    /**
     * Adapter for the document strip under the base info; it is created only when wenShuList has
     * entries.
     */
    private DocumentDtailsHorizontalListViewAdapter mAdapter;
    /**
     * Adapter for the strip of police feedback attachments, built from FanKuiAttrBean items
     * converted to WenShuBean.
     */
    private DocumentDtailsHorizontalListViewAdapter mPoliceAdapter;
    /**
     * Id from the intent. It is sent both as the "id" form value and inside the JSON built from
     * BaseInfo.
     */
    private String baseinfoid;
    /**
     * These three fields stay null until the presenter delivers a non-null bean; setViews skips
     * any of them that is still null.
     */
    private BaseInfoBean mBaseInfoBean;
    private FanKuiBean mFanKuiBean;
    private FanKuiJuliuBean mFanKuiJuliuBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_judicial_detention_details);
        // Binding must come before the next line, because mTopView and every other @BindView field
        // is null until ButterKnife fills it.
        ButterKnife.bind(this);
        mTopView.setFinishActivity(this);
        baseinfoid = getIntent().getStringExtra("id");
        BaseInfo baseInfo = new BaseInfo();
        baseInfo.setId(baseinfoid);
        // Starts the load. The presenter shows a dialog and later calls
        // getJudicialDetentionDetails or handleError on this activity.
        mvpPresenter.getJudicialDetentionDetails(baseinfoid, new Gson().toJson(baseInfo));

        String noticeId = getIntent().getStringExtra("noticeid");
        // A notice id is optional; with no extra or an empty one, no read-mark request is sent.
        if (!TextUtils.isEmpty(noticeId)) {
            mvpPresenter.updateisread(noticeId);
        }
    }

    @Override
    protected JudicialDetentionDetailsPresenter createPresenter() {
        return new JudicialDetentionDetailsPresenter(this);
    }

    /**
     * If the permission is missing, this click only requests it with request code 1. callPhone
     * runs only on a click made while CALL_PHONE is already granted.
     */
    @OnClick(R.id.iv_call_phone)
    void iv_call_phone() {
        //判断权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            //申请权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            callPhone();
        }
    }

    /**
     * The number comes from the TextView, not from mFanKuiBean. Before the feedback data is shown,
     * the text is empty and the user sees a toast instead of a call.
     */
    void callPhone() {
        String phoneStr = tv_police_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneStr)) {
            CustomToast.showToast(this, "未查询到电话号码");
            return;
        }
        IntentUtils.callPhone(phoneStr, this);
    }

    @Override
    public void getJudicialDetentionDetails(JudicialDetentionDetailsBean bean) {
        if (bean != null) {
            mBaseInfoBean = bean.baseInfoBean;
            mFanKuiBean = bean.fanKuiBean;
            mFanKuiJuliuBean = bean.juLiuBean;
            setViews();
        }
    }

    /**
     * Each section is filled only when its source object is non-null. Views are only ever set or
     * made visible here, never cleared or hidden, so a second call overwrites values but does not
     * undo visibility.
     */
    private void setViews() {
        if (mBaseInfoBean != null) {
            tv_be_excuted.setText(mBaseInfoBean.beizhixingren);
            tv_card_id.setText(mBaseInfoBean.shenfenzhenghaoma);
            tv_address.setText(mBaseInfoBean.dengjizhuzhi);
            tv_ah.setText(mBaseInfoBean.anhao);
            tv_case_court.setText(mBaseInfoBean.chengbanfayuan);
            tv_case_director.setText(mBaseInfoBean.chengbanren);

            // Appending "" turns state into text before it is compared. If state is a null object
            // the text becomes "null", so no icon is set. Any value outside 0 to 5 also leaves the
            // icon as the layout defined it.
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

            //文书列表
            List<WenShuBean> wenShuList = mBaseInfoBean.wenShuList;
            // An empty or null list leaves listView with its layout visibility, so no adapter is
            // attached.
            if (wenShuList != null && wenShuList.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                mAdapter = new DocumentDtailsHorizontalListViewAdapter(this, this, wenShuList);
                listView.setAdapter(mAdapter);
            }
        }


        if (mFanKuiJuliuBean != null) {
            tv_detention_company.setText(mFanKuiJuliuBean.juliujuedingdanwei);
            tv_detention_date.setText(mFanKuiJuliuBean.juliuqiri);
            tv_detention_days.setText(mFanKuiJuliuBean.juliutianshu);
            tv_detention_desc.setText(mFanKuiJuliuBean.yuanyin);
        }

        if (mFanKuiBean != null) {
            tv_police_feedback_info.setText(mFanKuiBean.fankuixinxi);
            tv_police_name.setText(mFanKuiBean.lianxiren);
            tv_police_phone.setText(mFanKuiBean.lianxidianhua);
            //拨打电话图片是否显示
            if (mFanKuiBean != null && !TextUtils.isEmpty(mFanKuiBean.lianxiren) && !TextUtils.isEmpty(mFanKuiBean.lianxidianhua)) {
                ll_phone_layout.setVisibility(View.VISIBLE);
            }

            //公安机关反馈文书列表
            List<FanKuiAttrBean> fanKuiAttrBeans = mFanKuiBean.fanKuiAttrBeans;
            if (fanKuiAttrBeans != null && fanKuiAttrBeans.size() > 0) {
                // Each attachment is copied into a WenShuBean so the same document adapter can
                // show it. fujianmingcheng fills both wenjiangeshi and mingcheng, and neirong is
                // copied across unchanged.
                List<WenShuBean> wenShuBeanList = new ArrayList<>();
                for (FanKuiAttrBean fanKuiAttrBean : fanKuiAttrBeans) {
                    WenShuBean wenShuBean = new WenShuBean();
                    wenShuBean.wenjiangeshi = fanKuiAttrBean.fujianmingcheng;
                    wenShuBean.neirong = fanKuiAttrBean.neirong;
                    wenShuBean.mingcheng = fanKuiAttrBean.fujianmingcheng;

                    wenShuBeanList.add(wenShuBean);
                }

                policeListView.setVisibility(View.VISIBLE);
                mPoliceAdapter = new DocumentDtailsHorizontalListViewAdapter(this, this, wenShuBeanList);
                policeListView.setAdapter(mPoliceAdapter);
            }

        }
    }
}
