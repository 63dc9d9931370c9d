/*
 * Shows one immigration record: the case base info, a state icon, the case documents, and the
 * police feedback with its contact and attachments. On create it reads the record id from the
 * intent and asks the presenter to load the details. When a notice id is present, it also asks the
 * presenter to mark that notice read. The presenter calls back getImmigrationDetails, which stores
 * the two sub-beans, and setViews fills the views from them. The call icon dials the number that
 * setViews put into the police phone view, so it only works after the feedback has loaded.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.immigrationdetails;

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

/**
 * 出入境信息详情
 */
public class ImmigrationDetailsActivity extends MvpActivity<ImmigrationDetailsPresenter> implements ImmigrationDetailsContract.View {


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
     * Record id taken from the intent extra "id"; it is the key of the details request.
     */
    private String baseinfoid;
    /**
     * Both beans are replaced on each successful load and read only by setViews; null means that
     * section is skipped.
     */
    private BaseInfoBean mBaseInfoBean;
    private FanKuiBean mFanKuiBean;

    /**
     * One adapter for the case documents and one for the feedback attachments, each created only
     * when its list has entries.
     */
    private DocumentDtailsHorizontalListViewAdapter mAdapter;
    private DocumentDtailsHorizontalListViewAdapter mPoliceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_immigration_details);
        ButterKnife.bind(this);
        mTopView.setFinishActivity(this);

        baseinfoid = getIntent().getStringExtra("id");
        // The id is also wrapped in a BaseInfo and serialized with Gson, and the presenter
        // receives both the raw id and this JSON string.
        BaseInfo baseInfo = new BaseInfo();
        baseInfo.setId(baseinfoid);
        String invertToBugCarJsonStr = new Gson().toJson(baseInfo);
        mvpPresenter.getImmigrationDetails(baseinfoid, invertToBugCarJsonStr);

        // The notice id is optional; when it is absent or empty, no read update is sent.
        String noticeid = getIntent().getStringExtra("noticeid");
        if (!TextUtils.isEmpty(noticeid)) {
            mvpPresenter.updateisread(noticeid);
        }
    }

    @Override
    protected ImmigrationDetailsPresenter createPresenter() {
        return new ImmigrationDetailsPresenter(this);
    }

    @OnClick(R.id.iv_call_phone)
    void iv_call_phone() {
        // Without CALL_PHONE, a tap only shows the permission prompt with request code 1 and does
        // not dial, so the user must tap again after granting.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            callPhone();
        }
    }

    void callPhone() {
        // The number is read from the text view rather than the bean, so before the feedback loads
        // it is empty and only the toast shows.
        String phoneNumber = tv_police_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
            CustomToast.showToast(this, "未查询到电话号码");
            return;
        }
        IntentUtils.callPhone(phoneNumber, this);
    }

    @Override
    public void getImmigrationDetails(ImmigrationDetailsBean detailsBean) {
        // A null bean leaves every view as laid out.
        if (detailsBean != null) {
            mBaseInfoBean = detailsBean.baseInfoBean;
            mFanKuiBean = detailsBean.fanKuiBean;
            setViews();
        }
    }

    private void setViews() {
        if (mBaseInfoBean != null) {
            tv_be_excuted.setText(mBaseInfoBean.beizhixingren);
            tv_card_id.setText(mBaseInfoBean.shenfenzhenghaoma);
            tv_address.setText(mBaseInfoBean.dengjizhuzhi);
            tv_ah.setText(mBaseInfoBean.anhao);
            tv_case_court.setText(mBaseInfoBean.chengbanfayuan);
            tv_case_director.setText(mBaseInfoBean.chengbanren);

            // Appending an empty string turns the state into text, so a state of 2 becomes "2" and
            // picks icon_feedback_03; any value outside 0 to 5 leaves the icon unchanged.
            String mstate = mBaseInfoBean.state + "";
            if ("0".equals(mstate)) {
                tv_state.setImageResource(R.drawable.icon_feedback_01);
            } else if ("1".equals(mstate)) {
                tv_state.setImageResource(R.drawable.icon_feedback_02);
            } else if ("2".equals(mstate)) {
                tv_state.setImageResource(R.drawable.icon_feedback_03);
            } else if ("3".equals(mstate)) {
                tv_state.setImageResource(R.drawable.icon_feedback_04);
            } else if ("4".equals(mstate)) {
                tv_state.setImageResource(R.drawable.icon_feedback_05);
            } else if ("5".equals(mstate)) {
                tv_state.setImageResource(R.drawable.icon_feedback_06);
            }

            List<WenShuBean> mWenShuList = mBaseInfoBean.wenShuList;
            // The document list is only made visible here, and only when it has at least one
            // entry.
            if (mWenShuList != null && mWenShuList.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                mAdapter = new DocumentDtailsHorizontalListViewAdapter(this, this, mWenShuList);
                listView.setAdapter(mAdapter);
            }
        }

        if (mFanKuiBean != null) {
            tv_police_feedback_info.setText(mFanKuiBean.fankuixinxi);
            tv_police_name.setText(mFanKuiBean.lianxiren);
            tv_police_phone.setText(mFanKuiBean.lianxidianhua);
            // The contact row is shown only when both name and phone are non-empty; this method
            // never hides it again.
            if (mFanKuiBean != null && !TextUtils.isEmpty(mFanKuiBean.lianxiren) &&
                    !TextUtils.isEmpty(mFanKuiBean.lianxidianhua)) {
                ll_phone_layout.setVisibility(View.VISIBLE);
            }
            List<FanKuiAttrBean> mFanKuiAttrList = mFanKuiBean.fanKuiAttrBeans;
            if (mFanKuiAttrList != null && mFanKuiAttrList.size() > 0) {
                // Each attachment is copied into a WenShuBean so the document adapter can show it:
                // fujianmingcheng fills both wenjiangeshi and mingcheng, and neirong is copied as
                // is, so three attachments give three items in the same order.
                List<WenShuBean> list = new ArrayList<>();
                for (FanKuiAttrBean fanKuiAttrBean : mFanKuiAttrList) {
                    WenShuBean mWenshubean = new WenShuBean();
                    mWenshubean.wenjiangeshi = fanKuiAttrBean.fujianmingcheng;
                    mWenshubean.neirong = fanKuiAttrBean.neirong;
                    mWenshubean.mingcheng = fanKuiAttrBean.fujianmingcheng;
                    list.add(mWenshubean);
                }
                policeListView.setVisibility(View.VISIBLE);
                mPoliceAdapter = new DocumentDtailsHorizontalListViewAdapter(this, this, list);
                policeListView.setAdapter(mPoliceAdapter);
            }
        }


    }

}
