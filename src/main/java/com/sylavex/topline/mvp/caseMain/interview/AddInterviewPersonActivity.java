/*
 * Lets the user pick people from a list the caller passes in, and returns their names as one
 * string. onCreate reads the list from the launching intent, and recycleView shows it and flips an
 * entry's selected flag on each tap. The save button joins the names of the selected entries and
 * sends them back through that same intent with RESULT_OK. The adapter, the tap handler and the
 * save handler all share the list in data, so a toggle is seen by all three.
 */
package com.sylavex.topline.mvp.caseMain.interview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.GetSqrListData;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class AddInterviewPersonActivity extends BaseActivity {


    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.rv_person_choose)
    RecyclerView rvPersonChoose;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private Unbinder mUnbinder;
    InterViewPersonRecycleAdapter mAdapter;
    /**
     * Launching intent, kept so save can return it as the result. The result therefore still
     * carries the original list extra next to the added names.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_recycle_layout);
        mUnbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        intent = getIntent();
        // The empty view starts visible and is hidden only when the extra holds at least one
        // entry. Without the extra, data stays the empty list it was given at construction.
        emptyView.setVisibility(View.VISIBLE);
        if(intent.hasExtra("GetSqrListData")){
            data=   intent.getParcelableArrayListExtra("GetSqrListData");
            if(data!=null&&data.size()>0){
                emptyView.setVisibility(View.GONE);
            }else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        recycleView();

    }

    List<GetSqrListData.DataBean> data = new ArrayList<>();



    private void recycleView() {
        mAdapter = new InterViewPersonRecycleAdapter(R.layout.item_person_choose, data);

        rvPersonChoose.setLayoutManager(new LinearLayoutManager(this));
        rvPersonChoose.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips the tapped entry's flag in place, then hands the same list back to the
                // adapter so the row redraws with its new state.
                if (data.get(position).isSelected()) {
                    data.get(position).setSelected(false);
                } else {
                    data.get(position).setSelected(true);
                }
                mAdapter.setNewData(data);
            }
        });
    }

    @OnClick({R.id.tv_cancle, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Cancel closes the screen without setting any result.
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_save:
                try {
                    StringBuilder mstring = new StringBuilder();
                    // Selected names are joined in list order, each followed by a full-width
                    // comma. For selected A and C this builds "A，C，", and the last comma is then
                    // cut off to give "A，C".
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).isSelected()) {
                            mstring.append(data.get(i).getMingcheng()).append("，");
                        }
                    }
                    // Throws when nothing is selected, which shows the toast below
                    intent.putExtra("xgr", mstring.substring(0, mstring.length() - 1));
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (Exception e) {
                    AvToast.makeText(AddInterviewPersonActivity.this, "暂无被约谈人");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the bound views and their click listeners once the activity is destroyed.
        if (null != mUnbinder) mUnbinder.unbind();
    }
}
