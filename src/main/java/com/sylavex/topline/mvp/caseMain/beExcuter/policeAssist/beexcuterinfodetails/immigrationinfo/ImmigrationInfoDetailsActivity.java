/*
 * Detail screen for one immigration document. onCreate sets the layout, binds the name, id-card,
 * document, birth, issue and validity text fields plus an image list, and hands the activity to
 * the top bar. It extends BaseActivity rather than MvpActivity, so no presenter is created for it.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.immigrationinfo;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.R;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.view.HorizontalListView;
import com.sylavex.topline.view.TopViewLayout;

public class ImmigrationInfoDetailsActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout mTopView;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_idcard_number)
    TextView tv_idcard_number;
    @BindView(R.id.tv_immigration_type)
    TextView tv_immigration_type;
    @BindView(R.id.tv_immigration_number)
    TextView tv_immigration_number;
    @BindView(R.id.tv_immigration_name)
    TextView tv_immigration_name;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_birth_address)
    TextView tv_birth_address;
    @BindView(R.id.tv_birth_date)
    TextView tv_birth_date;
    @BindView(R.id.tv_isuse_address)
    TextView tv_isuse_address;
    @BindView(R.id.tv_isuse_date)
    TextView tv_isuse_date;
    @BindView(R.id.tv_isuse_office)
    TextView tv_isuse_office;
    @BindView(R.id.tv_validity)
    TextView tv_validity;
    @BindView(R.id.hv_image_list)
    HorizontalListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks every bound view up in
        // this layout and throws if one is absent.
        setContentView(R.layout.activity_immigration_info_details);
        ButterKnife.bind(this);
        mTopView.setFinishActivity(this);

    }
}
