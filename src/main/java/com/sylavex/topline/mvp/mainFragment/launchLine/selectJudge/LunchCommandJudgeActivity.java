/*
 * Lets the user pick judges by walking an organisation tree one level per screen. Each instance
 * loads the children of the id in its "id" extra, shows them in a list and keeps its own picks in
 * a grid. Tapping a type "0" row opens another instance for that row with request code 1; tapping
 * any other row picks or unpicks it. "Sure" puts this instance's picks into the shared
 * ContextApplicationLike.selecedJudgeList and finishes with RESULT_OK. Each parent then merges
 * that list into its own and finishes the same way, so the whole stack closes back to the original
 * caller.
 */
package com.sylavex.topline.mvp.mainFragment.launchLine.selectJudge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.launchLine.SelectedJudgeGridViewAdapter;
import com.sylavex.topline.mvp.showcourt.bean.CourtBean;
import com.sylavex.topline.mvp.showcourt.bean.Node;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class LunchCommandJudgeActivity extends MvpActivity<LunchCommandJudgePersenter> implements LunchCommandJudgeView,View.OnClickListener,AdapterView.OnItemClickListener {

    private ListView judgeListView;

    private GridView gridView;

    private SelectedJudgeGridViewAdapter selectedJudgeGridViewAdapter;

    private ArrayList<Node> selecedJudgeList;

    private Button returnBT;
    private Button sureBT;

    private TopViewLayout topViewLayout;

    private List<CourtBean> unitIdList = new ArrayList<>();

    private String unitId;
    private String mId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lunch_command);
        init();
    }

    void init() {
        returnBT = (Button) findViewById(R.id.bt_lunch_command_return);
        sureBT = (Button) findViewById(R.id.bt_lunch_command_sure);
        returnBT.setOnClickListener(this);
        sureBT.setOnClickListener(this);
        topViewLayout = (TopViewLayout) findViewById(R.id.tl_current_line);
        topViewLayout.setFinishActivity(this);
        judgeListView = (ListView) findViewById(R.id.lv_lunch_line);
        gridView = (GridView) findViewById(R.id.gv_lunch_command);
        selecedJudgeList = new ArrayList<>();
        selectedJudgeGridViewAdapter = new SelectedJudgeGridViewAdapter(this, selecedJudgeList);
        gridView.setAdapter(selectedJudgeGridViewAdapter);

        unitId = ContextApplicationLike.getUserInfo(this).pk_crop;
        mAdapter = new OnlineUserAdapter(this, mNodes);
        judgeListView.setAdapter(mAdapter);
        judgeListView.setOnItemClickListener(this);

        // Without the extra, mId stays null and the presenter is asked for the null id.
        if (getIntent().hasExtra("id")){
            mId = getIntent().getStringExtra("id");
        }
        mvpPresenter.getJudgeData(mId);
    }

    @Override
    protected LunchCommandJudgePersenter createPresenter() {
        return new LunchCommandJudgePersenter(this);
    }


    /**
     * Matches by id with a linear scan; this keeps a judge in the list at most once when it is
     * added through onItemClick or onActivityResult.
     */
    private boolean isContains(String id) {

        for (int i = 0; i < selecedJudgeList.size(); i++) {
            if (selecedJudgeList.get(i).getId().equals(id)) {
                return true;
            }
        }

        return false;
    }


    ArrayList<LunchCommandJudgeBean> mNodes = new ArrayList<>();
    OnlineUserAdapter mAdapter;

    /**
     * Marks rows of type "corp" as branches and all others as leaves, then appends them to mNodes;
     * a null list changes nothing.
     */
    void getNode(List<LunchCommandJudgeBean> judgeBeanList) {
        if (judgeBeanList == null)
            return;

        for (LunchCommandJudgeBean bean : judgeBeanList) {
            if ("corp".equals(bean.getType()))
                bean.setIsleaf(false);
            else
                bean.setIsleaf(true);
            mNodes.add(bean);
        }


    }

    @Override
    public void getJudgeData(final boolean success, final String msg, final List<LunchCommandJudgeBean> telDicBeanList) {
        // The rows and the adapter are changed on the UI thread, wherever the reply arrives.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    // A null or empty reply keeps the rows already shown.
                    if (telDicBeanList != null && telDicBeanList.size() > 0) {
                        mNodes.clear();
                        mNodes.addAll(telDicBeanList);
                        mAdapter.notifyDataSetChanged();
                    }
                    disDialog();
                } else {
                    CustomToast.showToast(LunchCommandJudgeActivity.this, msg);
                }
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_lunch_command_return:
                finish();
                break;
            // The shared static field is how the picks reach the previous screen; the result
            // Intent carries no extras.
            case R.id.bt_lunch_command_sure:
                Intent intent = new Intent();
                ContextApplicationLike.selecedJudgeList = selecedJudgeList;
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only type "0" rows drill down, except the one named "法院人员". This activity stays on the
        // back stack and passes the lower level's "sure" on. A judge row is picked, or taken out again.
        if ("0".equals(mNodes.get(position).getType())){
            if (!"法院人员".equals(mNodes.get(position).getName())){
                Intent intent = new Intent(this,LunchCommandJudgeActivity.class);
                intent.putExtra("id",mNodes.get(position).getId());
                startActivityForResult(intent, 1);
            }
        } else {
            LunchCommandJudgeBean b = mNodes.get(position);
            if (!isContains(b.getId())) {
                selecedJudgeList.add(new Node(b.getId(), b.getPid(), b.getName()));
            } else {
                // Walks backwards so that remove(i) does not skip the next element, and removes
                // every entry with this id.
                for (int i = selecedJudgeList.size() - 1; i >= 0; i--) {
                    if (selecedJudgeList.get(i).getId().equals(b.getId())) {
                        selecedJudgeList.remove(i);
                    }
                }
            }
            selectedJudgeGridViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked. A cancelled child, such as one closed with the return
        // button, leaves this screen open with its picks unchanged.
        if (resultCode == RESULT_OK) {
            // Example: this screen picked A, and the child picked B and A. After the merge this
            // list is A, B, and it is then published for the screen below.
            for (Node node : ContextApplicationLike.selecedJudgeList) {
                if (!isContains(node.getId())) {
                    selecedJudgeList.add(node);
                }
            }
            ContextApplicationLike.selecedJudgeList = selecedJudgeList;
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
