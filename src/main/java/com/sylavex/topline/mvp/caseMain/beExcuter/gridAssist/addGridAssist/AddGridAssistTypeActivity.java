/*
 * Shows the assist types handed in by the caller as a list and, when one is tapped, opens
 * AddGridAssistActivity with the caller's data plus the chosen type. onCreate copies the incoming
 * beans into one reusable Intent and builds the row labels from the "typeBeans" extra. It then
 * attaches the click listener. Each click adds the label, the position and the type list to that
 * same Intent before launching it for a result. A RESULT_OK reply to request code 100 makes this
 * screen report RESULT_OK to its own caller and close.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuteBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.GridAssistTypeAdapter;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.type.GridAssistTypeBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.type.GridAssistTypeContract;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.type.GridAssistTypePresenter;
import com.sylavex.topline.view.TopViewLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddGridAssistTypeActivity extends MvpActivity<GridAssistTypePresenter> implements GridAssistTypeContract.View{

    @BindView(R.id.topview)
    TopViewLayout mTopView;
    @BindView(R.id.lv_grid_assist_type)
    ListView mListView;
    /**
     * One Intent is reused for every launch, so extras from earlier clicks stay on it, and each
     * new putExtra with the same key overwrites the old value.
     */
    private Intent mIntent;

    private GridAssistTypeAdapter mAdapter;

    private List<String> items = new ArrayList<>();
    private List<Integer> icons = new ArrayList<>();

    private static int CODE_ADD_POLICE_ASSIST = 100;
    private List<GridAssistTypeBean> typeBeans = new ArrayList<>();
    /**
     * Stays empty unless the launching Intent carries "fydm"; it is forwarded only when non-empty.
     */
    String fydm = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_grid_assist_type);
        ButterKnife.bind(this);
        mTopView.setFinishActivity(this);
        mIntent = new Intent();
        if (getIntent().hasExtra("fydm")) {
            fydm = getIntent().getStringExtra("fydm");
        }

        BeExcuteBean mBeExcuteBean = getIntent().getParcelableExtra("mBeExcuteBean");
        CaseDetailBean mCaseDetailBean = getIntent().getParcelableExtra("mCaseDetailBean");
        // The user bean is passed straight through without being read here.
        mIntent.putExtra("mGridUserBean",getIntent().getSerializableExtra("mGridUserBean"));
        mIntent.putExtra("mBeExcuteBean",mBeExcuteBean);
        mIntent.putExtra("mCaseDetailBean",mCaseDetailBean);

        // The caller must supply "typeBeans"; the loop below iterates it directly, so a missing
        // extra would end onCreate with a NullPointerException.
        List<GridAssistTypeBean> beanList = (List<GridAssistTypeBean>) getIntent().getSerializableExtra("typeBeans");
        typeBeans = beanList;
        items = new ArrayList<>();

        // Labels are added in list order, so row i shows typeBeans.get(i), and the click position
        // identifies both the label and the bean.
        for(GridAssistTypeBean data:beanList){
            items.add(data.label);
        }
        mAdapter = new GridAssistTypeAdapter(AddGridAssistTypeActivity.this,items,icons);
        mListView.setAdapter(mAdapter);

        setitemClilck();

    }

    private void setitemClilck() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mIntent.putExtra("title",items.get(i));
                // The position is sent as a one-element int array, so tapping the third row sends
                // {2}; the receiver must read it as an int[].
                int[] type = {i};
                mIntent.putExtra("position",type);
                mIntent.putExtra("typeBeans",(Serializable) typeBeans);
                if(!TextUtils.isEmpty(fydm)){
                    mIntent.putExtra("fydm",fydm);
                }
                mIntent.setClass(AddGridAssistTypeActivity.this,AddGridAssistActivity.class);
                startActivityForResult(mIntent,CODE_ADD_POLICE_ASSIST);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful reply closes this screen; a cancelled reply leaves the list showing so
        // another type can be picked.
        if(RESULT_OK == resultCode){
            if(requestCode == CODE_ADD_POLICE_ASSIST){
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected GridAssistTypePresenter createPresenter() {
        return new GridAssistTypePresenter(this);
    }

    @Override
    public void getGridAssistType(List<GridAssistTypeBean> beans) {

    }


}
