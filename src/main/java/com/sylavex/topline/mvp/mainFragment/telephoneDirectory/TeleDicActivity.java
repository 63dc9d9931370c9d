/*
 * Shows a two-level phone directory with courts as expandable groups and each court's contacts as
 * child rows that dial the number when tapped. On start the presenter fetches the court list.
 * getCourtData fills courtTeleBeanList, adds one empty contact list per court, builds the adapter
 * over both lists and requests contacts for the first court. Each tap that opens a court asks the
 * presenter again, and getJudgeData replaces that court's list and expands the group. The two
 * lists stay index-aligned because the adapter reads contacts by group position.
 */
package com.sylavex.topline.mvp.mainFragment.telephoneDirectory;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.IntentUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class TeleDicActivity extends MvpActivity<TeleDicPersenter> implements TeleDicView {



    private List<CourtTeleBean> courtTeleBeanList;
    /**
     * One contact list per court, at the same index as its court. The adapter holds these same
     * list objects, so filling them here and notifying the adapter updates the rows.
     */
    private List<List<TeleDicBean>> teleDicBeabLists;
    private TeleDicItemAdapter adapter;
    private ExpandableListView listView;
    private TopViewLayout topViewLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_line);
        init();
    }

    void init() {
        topViewLayout = findViewById(R.id.tl_current_line);
        topViewLayout.setFinishActivity(this);
        listView = findViewById(R.id.lv_current_line);
        // Both lists are created before the court request so the reply has lists to fill.
        courtTeleBeanList = new ArrayList<>();
        teleDicBeabLists = new ArrayList<>();
        mvpPresenter.getCourtData();
        // Returning true consumes the tap, so the view never expands a group by itself. A group
        // opens only after getJudgeData succeeds, and its contacts are fetched again on every
        // opening.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (parent.isGroupExpanded(groupPosition)){
                    parent.collapseGroup(groupPosition);
                }else {
                    mvpPresenter.getJudgeData(groupPosition,courtTeleBeanList.get(groupPosition).getPk_corp());
                }
                return true;
            }
        });

        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // A missing entry or a blank number gives a toast instead of a call.
                if (TeleDicActivity.this.teleDicBeabLists == null ||
                    TeleDicActivity.this.teleDicBeabLists.get(groupPosition) == null ||
                    TeleDicActivity.this.teleDicBeabLists.get(groupPosition).get(childPosition) == null ||
                    TextUtils.isEmpty(TeleDicActivity.this.teleDicBeabLists.get(groupPosition).get(childPosition).getVphone())){
                    CustomToast.showToast(TeleDicActivity.this,"没有查询到电话号码");
                }else {
                    // Without CALL_PHONE granted, the tap only triggers the permission request
                    // with request code 1 and does not dial.
                    if (ContextCompat.checkSelfPermission(TeleDicActivity.this,
                        android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(TeleDicActivity.this,
                            new String[]{android.Manifest.permission.CALL_PHONE}, 1);
                    } else {
                        callPhone(TeleDicActivity.this.teleDicBeabLists.get(groupPosition).get(childPosition).getVphone());
                    }
                }
                return false;
            }
        });


    }

     /**
      * A blank number is replaced by the fixed default before IntentUtils places the call.
      */
     void callPhone(String num) {
        if (TextUtils.isEmpty(num)) {
            AvToast.makeText(this, "尚未设置一键呼叫号码，使用默认110，如需设置到个人中心");
            num = "110";
        }
        IntentUtils.callPhone(num,this);
    }

    @Override
    protected TeleDicPersenter createPresenter() {
        return new TeleDicPersenter(this);
    }


    @Override
    public void getCourtData(GetCourTeleBean bean) {
        if (bean == null || bean.data == null || bean.data.size() == 0) {
            return;
        }
        courtTeleBeanList.addAll(bean.data);
        // For example, three courts give three empty child lists, so getChildrenCount returns 0
        // for each court until its contacts arrive.
        for (int i = 0; i < courtTeleBeanList.size(); i++) {
            List<TeleDicBean> childList = new ArrayList<>();
            teleDicBeabLists.add(childList);
        }
         adapter = new TeleDicItemAdapter(this, courtTeleBeanList, teleDicBeabLists);
        listView.setAdapter(adapter);

        if (bean.data.size() > 0) {
            // Preloads the first court so the screen opens with group 0 expanded.
            mvpPresenter.getJudgeData(0,courtTeleBeanList.get(0).getPk_corp());
        }
    }

    @Override
    public void getJudgeData(int groupPosition, GetTeleDicBean bean) {
        // An empty reply returns before expandGroup, so the group stays closed and keeps its
        // previous list.
        if (bean == null || bean.data == null || bean.data.size() == 0) {
            return;
        }
        teleDicBeabLists.get(groupPosition).clear();//防止数据叠加
        teleDicBeabLists.get(groupPosition).addAll(bean.data);
        adapter.notifyDataSetChanged();
        listView.expandGroup(groupPosition,false);
    }
}
