/*
 * Screen for starting a command line call with selected judges, either alone or tied to one case.
 * Judges are picked in LunchCommandJudgeActivity and read back from the shared
 * ContextApplicationLike.selecedJudgeList when that screen returns RESULT_OK. The case is picked
 * in CommandLineCaseActivity, which receives the current judges and returns one CaseBean. Each
 * launch button joins the judge ids with commas and calls CommandLine.lunchLineNoCase or
 * lunchLineCase, showing a dialog until the callback runs. No presenter is used.
 */
package com.sylavex.topline.mvp.mainFragment.launchLine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.CaseBean;
import com.sylavex.topline.mvp.mainFragment.launchLine.commandLineCase.CommandLineCaseActivity;
import com.sylavex.topline.mvp.mainFragment.launchLine.selectJudge.LunchCommandJudgeActivity;
import com.sylavex.topline.mvp.showcourt.bean.Node;
import com.sylavex.topline.utils.CommandLine.CommandLine;
import com.sylavex.topline.utils.CommandLine.GetCommandLineBean;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class LunchCommandMainActivity extends MvpActivity implements View.OnClickListener {
    private Button lunchLineBT;
    private Button lunchLineCaseBT;
    private TextView takePeople;
    private TextView imageButton;
    private RelativeLayout addPeople,addCase;
    private ListView peoplelv,caselv;
    private LunceLineMainAdapter peopleAdapter;
    private LunceLineMainCaseAdapter caseAdapter;
    private ArrayList<Node> selectedList;
    private List<CaseBean> selectedCaseList;
    private TopViewLayout topViewLayout;
    /**
     * Request codes that let onActivityResult tell the judge picker's result from the case
     * picker's.
     */
    private static int PEOPLE=1;
    private static int CASE=2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lunch_command_main);
        init();
    }
    void init(){
        lunchLineBT=(Button)findViewById(R.id.bt_lunch_command_line);
        lunchLineBT.setOnClickListener(this);
        lunchLineCaseBT=(Button)findViewById(R.id.bt_lunch_command_case);
        lunchLineCaseBT.setOnClickListener(this);
        imageButton=(TextView)findViewById(R.id.ib_lunch_people_add);
        imageButton.setOnClickListener(this);
        takePeople=(TextView)findViewById(R.id.tv_lunch_people_name);
        takePeople.setText((getIntent().getStringExtra("name")));
        addPeople=(RelativeLayout) findViewById(R.id.lay_line_judge);
        addCase=(RelativeLayout) findViewById(R.id.lay_line_case);
        addPeople.setOnClickListener(this);
        addCase.setOnClickListener(this);
        topViewLayout=(TopViewLayout)findViewById(R.id.tl_current_line);
        topViewLayout.setFinishActivity(this);
        peoplelv=(ListView)findViewById(R.id.lv_lunch_line_people);
        // An empty header view is added before setAdapter, so this ListView's positions are one
        // ahead of adapter positions.
        peoplelv.addHeaderView(new View(this));
        selectedList=new ArrayList<>();
        peopleAdapter=new LunceLineMainAdapter(this, selectedList);
        peoplelv.setAdapter(peopleAdapter);
        caselv=(ListView) findViewById(R.id.lv_lunch_line_case);
        selectedCaseList=new ArrayList<>();
        // A caseBean extra from the launcher preselects that case, so lunchLineCase can run
        // without opening the case picker.
        if (getIntent().hasExtra("caseBean")){
            CaseBean bean=(CaseBean) getIntent().getParcelableExtra("caseBean");
            selectedCaseList.add(bean);
        }
        caseAdapter=new LunceLineMainCaseAdapter(this,selectedCaseList);
        caselv.setAdapter(caseAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Judges come from the static ContextApplicationLike.selecedJudgeList, not from the result
        // Intent, and are appended to those already chosen. A null or empty shared list changes
        // nothing.
        if (requestCode==PEOPLE&&resultCode==RESULT_OK
                &&ContextApplicationLike.selecedJudgeList!=null&&ContextApplicationLike.selecedJudgeList.size()>0){
            selectedList.addAll(ContextApplicationLike.selecedJudgeList);
            peopleAdapter.notifyDataSetChanged();
        }
        // The returned case replaces any earlier one, so at most one case is held. This branch
        // reads data directly, so the picker must return an Intent carrying a case extra.
        if (requestCode==CASE&&resultCode==RESULT_OK){
            CaseBean bean=(CaseBean)data.getParcelableExtra("case");
            selectedCaseList.clear();
            selectedCaseList.add(bean);
            caseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_lunch_command_case:
                // Both launch buttons stop when no judge is chosen, which also keeps the joined id
                // string from being empty.
                if (selectedList==null||selectedList.size()==0){
                    CustomToast.showToast(this, "请添加法官");
                    return;
                }
                lunchLineCase();
                break;
            case R.id.bt_lunch_command_line:
                if (selectedList==null||selectedList.size()==0){
                    CustomToast.showToast(this, "请添加法官");
                    return;
                }
                // The no-case path shows the dialog here. lunchLineCase shows its own only after
                // its case check passes, so a missing case never leaves a dialog open.
                showDialog();
                lunchLineNoCase();
                break;
            case  R.id.ib_lunch_people_add:
            case R.id.lay_line_judge:
                Intent intent=new Intent(this, LunchCommandJudgeActivity.class);
                startActivityForResult(intent,PEOPLE);
                break;
            case R.id.lay_line_case:
                Intent intentCase=new Intent(this,CommandLineCaseActivity.class);
                Bundle bundle=new Bundle();
                // The current judges go to the case picker as a Serializable under the key judge.
                bundle.putSerializable("judge",selectedList);
                intentCase.putExtras(bundle);
                startActivityForResult(intentCase,CASE);
                break;
        }
    }
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
    /*联系指令（无案件）*/
    void lunchLineNoCase(){
        // Joins judge ids with commas and no trailing comma. For example, ids 3, 7 and 9 give
        // "3,7,9", and a single judge gives just its id.
        String ids="";
        for (int i = 0;i<selectedList.size();i++) {
            if (i<selectedList.size()-1){
                ids=ids+selectedList.get(i).getId()+",";
            } else {
                ids=ids+selectedList.get(i).getId();
            }
        }
        CommandLine.lunchLineNoCase(ids, new BeanCallBack<GetCommandLineBean>() {
            @Override
            public void onSuccess(GetCommandLineBean bean) {
                disDialog();
                // A null bean means the meeting was not created and is reported with a toast; a
                // non-null bean gets no further handling.
                if (bean == null) {
                    CustomToast.showToast(LunchCommandMainActivity.this,"会议未能创建");
                }
            }
            @Override
            public void onFail(Error eMsg) {
                disDialog();
                handleError(eMsg);
            }
        });
    }
    /*联系指令（有案件）*/
    void lunchLineCase(){
        // Without a selected case, a toast asks for one and no request is sent.
        if (selectedCaseList.size()<1){
            CustomToast.showToast(this,"请关联案件");
            return;
            }
        showDialog();
        String ids="";
        for (int i = 0;i<selectedList.size();i++) {
            if (i<selectedList.size()-1){
                ids=ids+selectedList.get(i).getId()+",";
            } else {
                ids=ids+selectedList.get(i).getId();
            }
        }
       // Only the first selected case is sent, as its ah and ajbs values.
       CaseBean bean= selectedCaseList.get(0);
        CommandLine.lunchLineCase(ids,bean.ah,bean.ajbs, new BeanCallBack<GetCommandLineBean>() {
            @Override
            public void onSuccess(GetCommandLineBean bean) {
                disDialog();
                if (bean == null) {
                    CustomToast.showToast(LunchCommandMainActivity.this,"会议未能创建");
                }
            }
            @Override
            public void onFail(Error eMsg) {
                disDialog();
                handleError(eMsg);
            }
        });
    }

}
