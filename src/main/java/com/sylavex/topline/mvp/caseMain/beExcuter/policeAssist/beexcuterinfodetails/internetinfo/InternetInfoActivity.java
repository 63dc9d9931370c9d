/*
 * Shows one person's internet-cafe records. onCreate reads the feedback id, name and ID number
 * from the launching Intent, fills the header, and asks the presenter to load the records. When
 * the presenter delivers the details, getInternetInfo writes the first record into the row already
 * in the layout and inflates one extra row for each further record, appending it to the feedback
 * container. The presenter comes from createPresenter and calls back into this activity through
 * the contract's View interface.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.internetinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.Base.policeassist.BaseInfo;
import com.sylavex.topline.R;
import com.sylavex.topline.view.HorizontalListView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.List;

public class InternetInfoActivity extends MvpActivity<InternetInfoPresenter> implements InternetInfoContract.View {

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

    //文件预览列表
    @BindView(R.id.hv_image_list)
    HorizontalListView listView;

    @BindView(R.id.ll_feedback_tab)
    LinearLayout rootLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_internet_info);
        // Binding must come after setContentView because the views are looked up in the inflated
        // layout; touching mTopView before this would hit a null field.
        ButterKnife.bind(this);
        mTopView.setFinishActivity(this);
        //获取必要的数据
        Intent intent = getIntent();
        // A missing extra comes back as null. setText then shows an empty label, and a null id is
        // still passed on to the presenter.
        String fankuiid = intent.getStringExtra("fankuiid");
        String name = intent.getStringExtra("name");
        String idCard = intent.getStringExtra("idcard");

        tv_name.setText(name);
        tv_idcard_number.setText(idCard);

        // Gson turns a BaseInfo that carries only the feedback id into the JSON string for the
        // presenter call.
        BaseInfo baseInfo = new BaseInfo();
        baseInfo.setId(fankuiid);

        //请求数据
        mvpPresenter.getInternetInfo(fankuiid, new Gson().toJson(baseInfo));

    }

    @Override
    protected InternetInfoPresenter createPresenter() {
        return new InternetInfoPresenter(this);
    }

    @Override
    public void getInternetInfo(InternetInfoDetailsBean data) {
        //请求数据成功
        if (data != null) {

            List<FanKuiShangWangBean> shangWangList = data.fanKuiShangWangBean;
            // A null or empty list leaves the layout's static row as it was, and nothing is added.
            if (shangWangList!=null&&shangWangList.size()>0){
                LayoutInflater layoutInflater = LayoutInflater.from(this);
                for (int i = 0 ; i<shangWangList.size();i++){
                    // Index 0 reuses the row bound from the activity layout. For example, three
                    // records fill the static row plus two inflated rows.
                    if (i==0){
                        tv_feedback_tab1.setText(shangWangList.get(i).wangbamingcheng);
                        tv_feedback_tab2.setText(shangWangList.get(i).kaishishijian);
                        tv_feedback_tab3.setText(shangWangList.get(i).jieshushijian);
                        tv_feedback_tab4.setText(shangWangList.get(i).beizhu);
                    }else {
                        // Inflating with a null parent drops the row root's own layout attributes,
                        // so the container's defaults apply once it is added.
                        LinearLayout itemLayout =(LinearLayout)layoutInflater.inflate(R.layout.layout_feedback_tab,null);
                        // Each inflated row uses the same ids as the static row, and the lookup is
                        // scoped to itemLayout so it finds that row's own views.
                        TextView tv_tab1 = itemLayout.findViewById(R.id.tv_feedback_tab1);
                        TextView tv_tab2 = itemLayout.findViewById(R.id.tv_feedback_tab2);
                        TextView tv_tab3 = itemLayout.findViewById(R.id.tv_feedback_tab3);
                        TextView tv_tab4 = itemLayout.findViewById(R.id.tv_feedback_tab4);
                        tv_tab1.setText(shangWangList.get(i).wangbamingcheng);
                        tv_tab2.setText(shangWangList.get(i).kaishishijian);
                        tv_tab3.setText(shangWangList.get(i).jieshushijian);
                        tv_tab4.setText(shangWangList.get(i).beizhu);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // This resizes the container itself to wrap content, not the new row, and
                        // it runs again on every extra record.
                        rootLayout.setLayoutParams(params);
                        // Rows are appended in list order after whatever the container already
                        // holds, so a second delivery would add another set of rows.
                        rootLayout.addView(itemLayout);
                    }
                }
            }
        }
    }
}
