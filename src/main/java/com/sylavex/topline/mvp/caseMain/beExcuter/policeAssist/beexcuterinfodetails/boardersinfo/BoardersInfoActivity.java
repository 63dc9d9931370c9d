/*
 * Shows one person's name and ID number taken from the launching intent, then asks the presenter
 * to load that person's lodging records by the "fankuiid" extra and lists them. The presenter
 * calls getBoardersInfo back on success. The first record fills the four text views already in the
 * layout. Each later record inflates its own copy of the row layout and appends it to the
 * ll_feedback_tab container.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.boardersinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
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

public class BoardersInfoActivity extends MvpActivity<BoardersInfoPresenter> implements BoardersInfoContract.View {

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
        setContentView(R.layout.activity_boarders_info);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // content; every @BindView field is null before this call.
        ButterKnife.bind(this);
        mTopView.setFinishActivity(this);

        Intent intent = getIntent();
        // getStringExtra returns null for any extra the caller did not put in the intent.
        String baseInfoId = intent.getStringExtra("fankuiid");
        String executedName = intent.getStringExtra("name");
        String idCard = intent.getStringExtra("idcard");
        tv_name.setText(executedName);
        tv_idcard_number.setText(idCard);

        BaseInfo baseInfo = new BaseInfo();
        baseInfo.setId( baseInfoId );
        String data = new Gson().toJson(baseInfo);
        // The id is also sent as the first argument, which the model posts under the "fankuiid"
        // key.
        mvpPresenter.getBoardersInfo(baseInfoId,data );
    }

    @Override
    protected BoardersInfoPresenter createPresenter() {
        // The presenter's constructor attaches this activity as its view and creates its own
        // model.
        return new BoardersInfoPresenter(this);
    }

    @Override
    public void getBoardersInfo(BoardersInfoDetailsBean boardersInfoDetailsBean) {
        if( boardersInfoDetailsBean != null ) {


            List<FanKuiZhuSuBean> fanKuiZhuSuBeans = boardersInfoDetailsBean.fanKuiZhuSuBean;
            if( fanKuiZhuSuBeans != null && fanKuiZhuSuBeans.size() > 0 ) {
                LayoutInflater inflater = LayoutInflater.from(this);
                for( int i = 0 ; i <fanKuiZhuSuBeans.size();i++ ) {
                    // Record 0 reuses the static row; with three records, records 1 and 2 become
                    // two appended rows.
                    if( i ==0) {
                        tv_feedback_tab1.setText( fanKuiZhuSuBeans.get( i ).binguanmingcheng);
                        tv_feedback_tab2.setText( fanKuiZhuSuBeans.get( i ).ruzhushijian);
                        tv_feedback_tab3.setText( fanKuiZhuSuBeans.get( i ).likaishijian);
                        tv_feedback_tab4.setText( fanKuiZhuSuBeans.get( i ).fangjianhao);
                    }else {
                        // Inflating with a null parent drops the row root's layout_ attributes, so
                        // addView gives it the container's default params.
                        LinearLayout feedback = (LinearLayout) inflater.inflate( R.layout.layout_feedback_tab, null );
                        TextView tv_feed1 = (TextView) feedback.findViewById( R.id.tv_feedback_tab1 );
                        TextView tv_feed2 = (TextView) feedback.findViewById( R.id.tv_feedback_tab2 );
                        TextView tv_feed3 = (TextView) feedback.findViewById( R.id.tv_feedback_tab3 );
                        TextView tv_feed4 = (TextView) feedback.findViewById( R.id.tv_feedback_tab4 );

                        tv_feed1.setText( fanKuiZhuSuBeans.get( i ).binguanmingcheng );
                        tv_feed2.setText( fanKuiZhuSuBeans.get( i ).ruzhushijian );
                        tv_feed3.setText( fanKuiZhuSuBeans.get( i ).likaishijian );
                        tv_feed4.setText( fanKuiZhuSuBeans.get( i ).fangjianhao );
                        // Sets the container itself to wrap content in both directions, replacing
                        // its existing params; this runs again for every appended row.
                        rootLayout.setLayoutParams( new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) );
                        rootLayout.addView(feedback );
                    }
                }
            }
        }
    }
}
