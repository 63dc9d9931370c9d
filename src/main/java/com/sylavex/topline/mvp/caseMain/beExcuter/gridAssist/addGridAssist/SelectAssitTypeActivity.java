/*
 * Lets the user pick one or more assistance request types from a fixed list of seven labels and
 * passes the joined choice to a grid-member search screen. Case extras arrive through the intent
 * in initIntent, earlier choices preselect rows in initAdapter, and both row taps and the
 * select-all row edit the shared data list that the adapter renders. On save the selected labels
 * become one comma-separated string that, with the case extras, is forwarded to one of two search
 * activities chosen by typefrom.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuteBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider.SeachGriderActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider.SeachSCGriderActivity;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class SelectAssitTypeActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.rv_select)
    RecyclerView rvSelect;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_select)
    ImageView ivSelect;


    private Context mContext;

    /**
     * Fixed order of the labels; the rows and the saved string both follow this order, not the
     * order in which rows were tapped.
     */
    private String[] type = {"协助司法送达", "协助行踪查找", "协助财产调查", "婚姻家庭情况", "人际关系反馈",
            "执行风险反馈", "协助信访维稳"};
    private Unbinder bind;
    /**
     * Set by the row handler to whether every row is selected; rv_all_select reuses it with the
     * opposite meaning, true when some row is still unselected.
     */
    private boolean isAll;
    private SelectAssitTypeAdapter adapter;
    /**
     * Single list shared with the adapter; every selection change edits these beans in place
     * before the adapter is refreshed.
     */
    private List<SelectBean> data = new ArrayList<>();
    StringBuilder remind;
    /**
     * Previously saved comma-separated labels from the intent, used only to preselect rows.
     */
    String  tv_type;

    //案号相关参数
    String fydm = "";
    private BeExcuteBean mBeExcuteBean;
    private CaseDetailBean mCaseDetailBean;
    /**
     * Stays empty unless the intent carries it; the value "sc" picks the alternative search screen
     * on save.
     */
    String  typefrom  = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selset_assit_type);
        bind = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        // Extras must be read before initAdapter, which depends on tv_type for preselection.
        initIntent();
        initAdapter();

    }

    private void initIntent() {
        fydm = getIntent().getStringExtra("fydm");
        mBeExcuteBean = getIntent().getParcelableExtra("mBeExcuteBean");
        mCaseDetailBean = getIntent().getParcelableExtra("mCaseDetailBean");
        if (getIntent().hasExtra("remind")){
            tv_type = getIntent().getStringExtra("remind");
        }
        if (getIntent().hasExtra("typefrom")){
            typefrom =  getIntent().getStringExtra("typefrom");
        }
    }

    private void initAdapter() {
        for (int i = 0; i < type.length; i++) {
            SelectBean  selectBean = new SelectBean();
            if (!TextUtils.isEmpty(tv_type)){
                // Substring match against the saved string: a remind holding the first and third
                // labels joined by a comma preselects rows 0 and 2.
                if (tv_type.contains(type[i])){
                    selectBean.isSelect = true;
                }
            }
            selectBean.type = type[i];
            data.add(selectBean);
        }
        //初始化适配器
        adapter = new SelectAssitTypeAdapter(R.layout.item_select_type, data);
        //初始化RV
        rvSelect.setLayoutManager(new LinearLayoutManager(mContext));
        rvSelect.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (data.get(position).isSelect) {
                data.get(position).isSelect = false;
                ivSelect.setImageResource(R.drawable.to_upload_normal);
            } else {
                data.get(position).isSelect = true;
            }

            // Rebinds the whole list so the row icons, which the adapter draws from isSelect, show
            // the toggle.
            adapter.setNewData(data);

            //判断是否全选
            isAll = true;
            // The header icon shows selected only when all seven rows are selected.
            for (SelectBean selectBean : data) {
                if (!selectBean.isSelect) {
                    isAll = false;
                }
            }
            if (isAll) {
                ivSelect.setImageResource(R.drawable.to_upload_selected);
            } else {
                ivSelect.setImageResource(R.drawable.to_upload_normal);
            }

        });


    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        remind = new StringBuilder();

        for (SelectBean selectBean : data){
            if (selectBean.isSelect){
                // Each selected label is followed by a comma, so picking rows 0 and 2 gives two
                // labels and two commas; the last comma is cut off below.
                remind.append(selectBean.type).append(",");
            }
        }


        // Empty only when no row is selected, in which case a toast asks for a type and nothing is
        // sent.
        if (!TextUtils.isEmpty(remind)) {
            String endRemind = remind.substring(0, remind.length()-1);

            Intent intent;
            // Any value other than "sc", including the empty default, routes to the regular search
            // screen.
            if (typefrom.equals("sc")){
                intent = new Intent(this, SeachSCGriderActivity.class);
            }else {
                intent = new Intent(this, SeachGriderActivity.class);
            }
            intent.putExtra("fydm", fydm);
            intent.putExtra("mBeExcuteBean", mBeExcuteBean);
            intent.putExtra("mCaseDetailBean", mCaseDetailBean);
            intent.putExtra("remind", endRemind);
            intent.putExtra("typefrom", typefrom);
            startActivity(intent);
            // Closing here keeps this screen off the back stack once the choice is forwarded.
            finish();
        } else {
            CustomToast.showToast("请选择陪执请求类型");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings made in onCreate.
        bind.unbind();
    }

    @OnClick(R.id.rv_all_select)
    public void rv_all_select() {
        // Here isAll means select everything: it becomes true as soon as one unselected row is
        // found.
        isAll = false;

        //判断是否全选
        for (SelectBean selectBean : data) {
            if (!selectBean.isSelect) {
                isAll = true;
                break;
            }
        }

        // With 6 of 7 rows selected, all become selected; with all 7 selected, every row is
        // cleared.
        if (isAll) {
            for (SelectBean selectBean : data) {
                selectBean.isSelect = true;
            }
            ivSelect.setImageResource(R.drawable.to_upload_selected);
            adapter.setNewData(data);
        } else {
            for (SelectBean selectBean : data) {
                selectBean.isSelect = false;
            }
            ivSelect.setImageResource(R.drawable.to_upload_normal);
            adapter.setNewData(data);
        }
    }
}
