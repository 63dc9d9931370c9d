/*
 * Shows a list of four police-assistance request types, each with a label and an icon, and opens
 * the matching form screen when a row is tapped. onCreate builds parallel label and icon lists and
 * binds them to the list view. It also prepares one reusable Intent that carries the BeExcuteBean
 * and CaseDetailBean extras this screen received. setitemClilck uses the tapped position to pick a
 * target class from mActivity and starts it for a result. onActivityResult passes a successful
 * result back to the caller and closes this screen.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuteBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.detention.JudicialDetentionAssistActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.immigration.ImmigrationAssistActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.searchBeExcuter.SearchBeExcuterInfoActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.searchcar.SearchCarAssistActivity;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class AddPoliceAssistTypeActivity extends MvpActivity<AddPoliceAssistTypePresenter> implements AddPoliceAssistTypeContract.View{
    /**
     * Required by AddPoliceAssistTypeContract.View; this screen does nothing with the value.
     */
    @Override
    public void getPoliceAssistType(String s) {
        
    }

    @BindView(R.id.topview)
    TopViewLayout mTopView;
    @BindView(R.id.lv_police_assist_type)
    ListView mListView;

    private PoliceAssistTypeAdapter mAdapter;
    private List<String> items;
    private List<Integer> icons;
    /**
     * Target screens in the same order as items and icons, so list position N opens mActivity[N];
     * adding a type means adding to all three lists at the same index.
     */
    private Object[] mActivity = {SearchBeExcuterInfoActivity.class,ImmigrationAssistActivity.class,SearchCarAssistActivity.class,JudicialDetentionAssistActivity.class};
    private Intent mIntent;
    /**
     * Request code passed to every form screen and checked in onActivityResult to recognise their
     * replies.
     */
    private static int CODE_ADD_POLICE_ASSIST = 100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_police_assist_type);
        ButterKnife.bind(this);

        items = new ArrayList<>();
        items.add("被执行人信息查询");
        items.add("协助限制出境");
        items.add("协助车辆查询");
        items.add("协助司法拘留");

        icons = new ArrayList<>();
        icons.add(R.drawable.icon_type_be_eccuter);
        icons.add(R.drawable.icon_type_immigration);
        icons.add(R.drawable.icon_type_car);
        icons.add(R.drawable.icon_type_judicial);

        mAdapter = new PoliceAssistTypeAdapter(AddPoliceAssistTypeActivity.this,items,icons);
        mListView.setAdapter(mAdapter);
        mTopView.setFinishActivity(this);
        // One Intent is built once and reused for every tap; only its target class changes, so
        // both beans are forwarded unchanged to whichever form opens.
        mIntent = new Intent();
        mIntent.putExtra("mBeExcuteBean",(BeExcuteBean) getIntent().getParcelableExtra("mBeExcuteBean"));
        mIntent.putExtra("mCaseDetailBean",(CaseDetailBean) getIntent().getParcelableExtra("mCaseDetailBean"));


        setitemClilck();

    }

    private void setitemClilck(){
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes mActivity directly; e.g. tapping the third row (position 2)
                // opens SearchCarAssistActivity.
                mIntent.setClass(AddPoliceAssistTypeActivity.this,(Class)mActivity[position]);
                startActivityForResult(mIntent,CODE_ADD_POLICE_ASSIST);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //新增成功后，带着结果返回

        if (-1 == resultCode && requestCode == CODE_ADD_POLICE_ASSIST) {
            // A result of -1 equals RESULT_OK; passing it on tells the screen that opened this one
            // that a record was added, and finish removes this chooser from the back stack.
            setResult(-1);
            finish();
        }

    }

    @Override
    protected AddPoliceAssistTypePresenter createPresenter() {
        return null;
    }
}
