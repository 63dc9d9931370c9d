/*
 * Shows the details of one LostCreditQueryBean that the launching Intent carries under the key
 * "bean". onCreate inflates the layout, binds the views with ButterKnife and lets the top bar
 * finish the screen, then initData fills the text views. initData picks one of two layouts by
 * comparing the record's getLx with LostCreditQueryActivity.TYPE_NATURE. A match shows the sex and
 * age rows and the ID labels; anything else hides those rows and relabels the two ID rows for an
 * organization. Every value goes through Util.getString before setText.
 */
package com.sylavex.topline.mvp.utilFragment.lostCreditQuery;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.view.TopViewLayout;

public class LostCreditContentActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_lcc_time)
    TextView tvLccTime;
    @BindView(R.id.tv_lcc_type)
    TextView tvLccType;
    @BindView(R.id.tv_lcc_ah)
    TextView tvLccAh;
    @BindView(R.id.tv_lcc_be_take)
    TextView tvLccBeTake;
    @BindView(R.id.tv_lcc_sex_title)
    TextView tvLccSexTitle;
    @BindView(R.id.tv_lcc_sex)
    TextView tvLccSex;
    @BindView(R.id.tv_lcc_old_title)
    TextView tvLccOldTitle;
    @BindView(R.id.tv_lcc_old)
    TextView tvLccOld;
    @BindView(R.id.tv_lcc_id_type_title)
    TextView tvLccIdTypeTitle;
    @BindView(R.id.tv_lcc_id_type)
    TextView tvLccIdType;
    @BindView(R.id.tv_lcc_id_num_title)
    TextView tvLccIdNumTitle;
    @BindView(R.id.tv_lcc_id_num)
    TextView tvLccIdNum;
    @BindView(R.id.tv_lcc_luncase_time_num)
    TextView tvLccLuncaseTimeNum;
    @BindView(R.id.tv_lcc_take_unit_title)
    TextView tvLccTakeUnitTitle;
    @BindView(R.id.tv_lcc_take_unit)
    TextView tvLccTakeUnit;
    @BindView(R.id.tv_lcc_take_fileunm)
    TextView tvLccTakeFileunm;
    @BindView(R.id.tv_lcc_perform_degree)
    TextView tvLccPerformDegree;
    @BindView(R.id.tv_lcc_lost_credit_station)
    TextView tvLccLostCreditStation;
    @BindView(R.id.tv_lcc_duty)
    TextView tvLccDuty;
    @BindView(R.id.activity_be_excute)
    LinearLayout activityBeExcute;
    @BindView(R.id.lay_lcc_sex)
    RelativeLayout layLccSex;
    @BindView(R.id.lay_lcc_old)
    RelativeLayout layLccOld;

    /**
     * Record on display, set once in initData from the intent extra; it stays null when the extra
     * is missing, and then every view keeps the text it has in the layout.
     */
    LostCreditQueryBean lostCreditQueryBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lost_credit_content);
        // Bind must come after setContentView because the binding looks up each @BindView id in
        // the inflated view tree; without it topview would still be null on the next line.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);

        initData();
    }

    void initData(){

        // The key "bean" matches the one LostCreditPeopleAdapter.open puts in the Bundle, and the
        // cast expects that extra to be a LostCreditQueryBean.
        lostCreditQueryBean = (LostCreditQueryBean) getIntent().getSerializableExtra("bean");

        // With no extra, return before any getter is called on a null record.
        if(lostCreditQueryBean==null){
            return;
        }

        // The constant is on the left, so a null getLx takes the else branch instead of throwing;
        // any value but TYPE_NATURE, including either code in TYPE_LAW, gets the organization
        // layout.
        if(LostCreditQueryActivity.TYPE_NATURE.equals(lostCreditQueryBean.getLx())){
            layLccSex.setVisibility(View.VISIBLE);
            layLccOld.setVisibility(View.VISIBLE);
            tvLccSex.setText(Util.getString(lostCreditQueryBean.getXb()));
            tvLccOld.setText(Util.getString(lostCreditQueryBean.getNl()));
            tvLccIdTypeTitle.setText("证件类型");
            tvLccIdNumTitle.setText("证件号码");
            tvLccIdType.setText(Util.getString(lostCreditQueryBean.getZjlx()));
            tvLccIdNum.setText(Util.getString(lostCreditQueryBean.getZjhm()));
        }else{
            // GONE, unlike INVISIBLE, also removes the space these rows would take.
            layLccSex.setVisibility(View.GONE);
            layLccOld.setVisibility(View.GONE);
            tvLccIdTypeTitle.setText("组织机构代码");
            tvLccIdNumTitle.setText("法定代表人");
            // The rows are reused: the ID-type row shows getZjhm under the organization-code
            // title, and the ID-number row shows getFddbr under the legal-representative title.
            tvLccIdType.setText(Util.getString(lostCreditQueryBean.getZjhm()));
            tvLccIdNum.setText(Util.getString(lostCreditQueryBean.getFddbr()));
        }

        // The fields from here on are filled the same way for both kinds of record.
        tvLccTime.setText(Util.getString(lostCreditQueryBean.getFbrq()));
        tvLccType.setText(Util.getString(lostCreditQueryBean.getSxzt()));

        tvLccAh.setText(Util.getString(lostCreditQueryBean.getAh()));
        tvLccBeTake.setText(Util.getString(lostCreditQueryBean.getBzxr()));

        tvLccLuncaseTimeNum.setText(Util.getString(lostCreditQueryBean.getLarq()));
        tvLccTakeUnit.setText(Util.getString(lostCreditQueryBean.getZxfy()));
        tvLccTakeFileunm.setText(Util.getString(lostCreditQueryBean.getZxyjwh()));
        tvLccPerformDegree.setText(Util.getString(lostCreditQueryBean.getLxqk()));
        tvLccLostCreditStation.setText(Util.getString(lostCreditQueryBean.getSxjtqx()));
        tvLccDuty.setText(Util.getString(lostCreditQueryBean.getFlwsqrdyw()));
    }
}
