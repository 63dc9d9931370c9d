/*
 * Shows the case number and the person's name, ID number and address passed in the Intent, below a
 * list of the assistance requests already sent for that case. From there the user can open a
 * request's detail page or add a new request. onCreate binds the views, reads the case data in
 * init, builds a JSON query from it and asks the presenter to load the list. The presenter answers
 * through sendPoliceAssist, which refills the list that the adapter shares. Returning with
 * RESULT_OK from the add screen repeats the same query to refresh the list.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.Base.policeassist.BaseInfo;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuteBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.BeExcuterInfoDetailsActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.carinfodetails.SearchCarInfoDetailsActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.immigrationdetails.ImmigrationDetailsActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.judicialdetails.JudicialDetentionDetailsActivity;
import com.sylavex.topline.view.MyListView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 协助执行界面
 */
public class PoliceAssistActivity extends MvpActivity<BeExcuterInfoPresenter> implements PoliceAssistContract.View, View.OnClickListener {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.tv_be_excuter)
    TextView tvBeExcuter;
    @BindView(R.id.tv_id_number)
    TextView tvIdNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.lay_add_require)
    TextView layAddRequire;
    @BindView(R.id.applicant_contaner)
    MyListView applicantContaner;
    private BeExcuteBean bean;
    PoliceAssistAdapter policeAssistAdapter;
    List<PolicAssistBean> policAssistBeanList = new ArrayList<>();
    private String json;

    /**
     * Request code that onActivityResult checks to recognise a return from the add screen.
     */
    private static int CODE_ADD_POLICE_ASSIST = 100;
    /**
     * One Intent is reused for every launch, so extras put on it for an earlier launch stay on it.
     */
    private Intent mIntent;
    private CaseDetailBean mCaseDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_police_assist);
        ButterKnife.bind(this);
        mIntent = new Intent();
        init();
        // getJson must run after init, because it reads the bean that init takes from the Intent.
        json = getJson();
        //网络请求数据，回显界面
        mvpPresenter.sendPoliceAssist(json);
    }

    private void init() {
        topview.setFinishActivity(this);
        policeAssistAdapter = new PoliceAssistAdapter(this, policAssistBeanList);
        applicantContaner.setAdapter(policeAssistAdapter);
        bean = getIntent().getParcelableExtra("bean");
        mCaseDetailBean = getIntent().getParcelableExtra("mCaseDetailBean");
        tvAh.setText(getIntent().getStringExtra("ah"));
        // Without a bean the three person fields keep their layout text, and the query built later
        // carries no case identifier.
        if (bean != null){
            tvBeExcuter.setText(bean.getMingcheng());
            tvIdNumber.setText(bean.getZhengjianhaoma());
            tvAddress.setText(bean.getDizhi());
        }

        applicantContaner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //第一个item跳转到被执行人信息查询，第二个项跳转到限制出入境，第三跳转到车辆查询，第四跳转到司法查询，
                String type = policAssistBeanList.get(position).type;
                // Type "0" to "3" pick the detail screen; any other type leaves the target class
                // as the previous launch set it.
                if ("0".equals(type)) {
                    mIntent.setClass(PoliceAssistActivity.this, BeExcuterInfoDetailsActivity.class);
                } else if ("1".equals(type)) {
                    mIntent.setClass(PoliceAssistActivity.this, ImmigrationDetailsActivity.class);
                } else if( "2".equals(type)){
                    mIntent.setClass(PoliceAssistActivity.this, SearchCarInfoDetailsActivity.class);
                } else if ("3".equals(type)){
                    mIntent.setClass(PoliceAssistActivity.this, JudicialDetentionDetailsActivity.class);
                }
                // The detail screen receives only the request id and has to load the rest itself.
                mIntent.putExtra("id", policAssistBeanList.get(position).id);
                startActivity(mIntent);
            }
        });
    }

    private String getJson(){
        BaseInfo baseInfo = new BaseInfo();
        if (bean != null) {
            baseInfo.setAnjianbiaoshi(bean.anjianbiaoshi);
        }
        // The creator is the logged-in user's id, taken from the app-wide user info.
        baseInfo.setCreateBy(ContextApplicationLike.getUserInfo(this).user_id);
        return new Gson().toJson(baseInfo);
    }

    @Override
    public void sendPoliceAssist(List<PolicAssistBean> dataBean) {
        // A null or empty result leaves the current list on screen; otherwise the list is replaced
        // in place, because the adapter holds this same list object.
        if (dataBean != null && dataBean.size() > 0){
            policAssistBeanList.clear();
            policAssistBeanList.addAll(dataBean);
            policeAssistAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected BeExcuterInfoPresenter createPresenter() {
        return new BeExcuterInfoPresenter(this);
    }

    @OnClick(R.id.lay_add_require)
    public void onViewClicked() {
        mIntent.setClass(this, AddPoliceAssistTypeActivity.class);
        mIntent.putExtra("mBeExcuteBean", bean);
        mIntent.putExtra("mCaseDetailBean", mCaseDetailBean);
        // The add screen gets the person and case beans, and must finish with RESULT_OK for this
        // list to reload.
        startActivityForResult(mIntent, CODE_ADD_POLICE_ASSIST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            // The json built in onCreate is reused, so the refresh queries the same case and user
            // as the first load.
            if (requestCode == CODE_ADD_POLICE_ASSIST) {
                //网络请求数据，并界面回显
                mvpPresenter.sendPoliceAssist(json);
            }
        }
    }

    @Override
    public void onClick(View v) {

    }
}
