/*
 * Shows the immigration records for one feedback record. onCreate binds the views, shows the name
 * and id-card number passed in the intent, and asks the presenter to load records for the fankuiid
 * extra. The presenter answers through getImmigrationInfo, which writes the first record into the
 * row already present in the layout. For each further record it inflates one more row and appends
 * it to rootLayout.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.immigrationinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.Base.policeassist.BaseInfo;
import com.sylavex.topline.R;
import com.sylavex.topline.view.HorizontalListView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.List;

public class ImmigrationInfoActivity extends MvpActivity<ImmigrationInfoPresenter> implements ImmigrationInfoContract.View {

    @BindView(R.id.topview)
    TopViewLayout mTopView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_idcard_number)
    TextView tv_idcard_number;
    @BindView(R.id.tv_feedback_tab1)
    TextView tv_feedback_tab1;
    @BindView(R.id.tv_feedback_tab2)
    TextView tv_feedback_tab2;
    @BindView(R.id.tv_feedback_tab3)
    TextView tv_feedback_tab3;
    @BindView(R.id.tv_feedback_tab4)
    TextView tv_feedback_tab4;
    @BindView(R.id.hv_image_list)
    HorizontalListView listView;
    @BindView(R.id.ll_feedback_tab)
    LinearLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks each required view
        // up in it and throws if one is missing.
        setContentView(R.layout.activity_imigration_info);
        ButterKnife.bind(this);
        mTopView.setFinishActivity(this);
        Intent intent = getIntent();
        // A missing extra gives null, and setText(null) leaves the TextView empty.
        String fankuiid = intent.getStringExtra("fankuiid");
        String name = intent.getStringExtra("name");
        String idcard = intent.getStringExtra("idcard");
        tv_name.setText(name);
        tv_idcard_number.setText(idcard);
        // The request JSON is a Gson serialization of a BaseInfo whose id is the feedback id; it
        // goes to the presenter along with the raw id.
        BaseInfo baseInfo = new BaseInfo();
        baseInfo.setId(fankuiid);
        Gson gson = new Gson();
        String json = gson.toJson(baseInfo);
        mvpPresenter.getImmigrationInfo(fankuiid, json);
    }

    @OnClick(R.id.tv_look)
    void tv_look() {

    }

    @Override
    protected ImmigrationInfoPresenter createPresenter() {
        return new ImmigrationInfoPresenter(this);
    }

    @Override
    public void getImmigrationInfo(ImmigrationInfoDetailsBean immigrationInfoDetailsBean) {
        if (immigrationInfoDetailsBean != null) {
            List<FankunChuRuJingBean> fankunChuRuJingBean = immigrationInfoDetailsBean.fankunChuRuJingBean;
            if (fankunChuRuJingBean != null && fankunChuRuJingBean.size() > 0) {
                LayoutInflater layoutInflater = LayoutInflater.from(ImmigrationInfoActivity.this);
                for (int i = 0; i < fankunChuRuJingBean.size(); i++) {
                    LinearLayout linearLayout = null;
                    TextView tv1 = null;
                    TextView tv2 = null;
                    TextView tv3 = null;
                    TextView tv4 = null;
                    LinearLayout.LayoutParams layoutParams;
                    if (i == 0) {
                        // the first entry fills the row already in the layout
                        tv1 = tv_feedback_tab1;
                        tv2 = tv_feedback_tab2;
                        tv3 = tv_feedback_tab3;
                        tv4 = tv_feedback_tab4;
                        tv1.setText(fankunChuRuJingBean.get(i).zhengjianleixing);
                        tv2.setText(fankunChuRuJingBean.get(i).qianzhengqixian);
                        tv3.setText(fankunChuRuJingBean.get(i).xingming);
                        tv4.setText(fankunChuRuJingBean.get(i).zhengjianhaoma);
                    } else {
                        // Inflating with a null parent drops the root's XML layout parameters,
                        // which is why WRAP_CONTENT parameters are set on the row before it is
                        // added.
                        linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.layout_feedback_tab, null);
                        // The ids repeat in every inflated row, so looking them up on linearLayout
                        // rather than on the activity finds this row's own views.
                        tv1 = linearLayout.findViewById(R.id.tv_feedback_tab1);
                        tv2 = linearLayout.findViewById(R.id.tv_feedback_tab2);
                        tv3 = linearLayout.findViewById(R.id.tv_feedback_tab3);
                        tv4 = linearLayout.findViewById(R.id.tv_feedback_tab4);
                        tv1.setText(fankunChuRuJingBean.get(i).zhengjianleixing);
                        tv2.setText(fankunChuRuJingBean.get(i).qianzhengqixian);
                        tv3.setText(fankunChuRuJingBean.get(i).xingming);
                        tv4.setText(fankunChuRuJingBean.get(i).zhengjianhaoma);
                        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        linearLayout.setLayoutParams(layoutParams);
                        rootLayout.addView(linearLayout);
                    }

                }
            }
        }
    }
}
