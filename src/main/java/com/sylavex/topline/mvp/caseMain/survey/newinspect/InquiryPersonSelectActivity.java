/*
 * Lets the user pick one person for the party role passed in as fldw, either from the names in the
 * interviewList extra or by typing a name, and returns that choice to the caller. onCreate reads
 * the extras, hides rows according to type, builds one GetRespondentDetailBean per listed name and
 * pre-checks the bean whose name equals xgr. The text fields, check icons and list all share the
 * fields xgr, fldw and isAwr. A manual choice unchecks every list bean, and a MeasurMesage event
 * resets all three icons. Save reads this shared state and sends xgr, fldw and xuhao back through
 * setResult.
 */
package com.sylavex.topline.mvp.caseMain.survey.newinspect;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.events.MeasurMesage;
import com.sylavex.topline.mvp.caseMain.measure.PersonRecycleAdapter;
import com.sylavex.topline.mvp.caseMain.survey.GetRespondentDetailBean;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InquiryPersonSelectActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_save)
    TextView tvSave;
    PersonRecycleAdapter mAdapter;
    @BindView(R.id.rv_person_choose)
    RecyclerView rvPersonChoose;
    @BindView(R.id.tv_fldw)
    TextView tvFldw;
    @BindView(R.id.et_xingming)
    EditText etXingming;
    @BindView(R.id.is_checked)
    ImageView isChecked;
    @BindView(R.id.lay_enforcement)
    RelativeLayout layEnforcement;
    @BindView(R.id.lay)
    RelativeLayout lay;
    // 申请人
    @BindView(R.id.lay_applicant)
    RelativeLayout layApplicant;
    @BindView(R.id.et_xingming_applicant)
    EditText etXingmingApplicant;
    @BindView(R.id.is_checked_applicant)
    ImageView isCheckedApplicant;
    @BindView(R.id.et_xingming_enforcement)
    EditText et_xingming_enforcement;
    @BindView(R.id.is_checked_enforcement)
    ImageView is_checked_enforcement;


    /**
     * True when the typed name in etXingming, not the list, decides what save returns; set by
     * edits to etXingming or a tap on its icon, and cleared by setNormal.
     */
    private boolean isAwr = false;
    /**
     * Backs the adapter directly, so the watchers and click handlers flip isChecked on these beans
     * in place and then call notifyDataSetChanged.
     */
    List<GetRespondentDetailBean> caseBeanList = new ArrayList<>();
    /**
     * The launching intent is kept and returned as the result, so the caller's own extras come
     * back alongside the updated xgr, fldw and xuhao.
     */
    private Intent intent;

    private String ajbs, fldw, xgr, xuhao;

    private Unbinder mUnbinder;

    private List<String> interviewList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_recycle_layout);
        mUnbinder = ButterKnife.bind(this);

        topview.setFinishActivity(this);

        intent = getIntent();
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("fldw")) {
            fldw = intent.getStringExtra("fldw");
            tvFldw.setText(fldw);
            etXingming.setHint("请填写" + fldw + "的姓名或名称");
        }
        if (intent.hasExtra("xgr")) {
            xgr = intent.getStringExtra("xgr");
        }
        // Of the three optional rows, type "1" leaves only the applicant row visible, "3" hides
        // all three, and any other value leaves only the enforcement row.
        if (intent.hasExtra("type")) {
            String type = intent.getStringExtra("type");
            if (type.equals("1")) {
                layEnforcement.setVisibility(View.GONE);
                lay.setVisibility(View.GONE);
            } else if (type.equals("3")) {
                layEnforcement.setVisibility(View.GONE);
                lay.setVisibility(View.GONE);
                layApplicant.setVisibility(View.GONE);
            } else {
                lay.setVisibility(View.GONE);
                layApplicant.setVisibility(View.GONE);
            }
        }
        boolean b = false; //判断传来的相关人，在不在传来的列表中

        // Example: names [A, B] with xgr B give two beans with the second checked and b true; with
        // xgr C no bean is checked and C goes into etXingming instead.
        if (intent.hasExtra("interviewList")) {
            interviewList = intent.getStringArrayListExtra("interviewList");
            for (int i = 0; i < interviewList.size(); i++) {
                GetRespondentDetailBean bean = new GetRespondentDetailBean();
                bean.fldw = fldw;
                if (!TextUtils.isEmpty(xgr)) {
                    if (xgr.equals(interviewList.get(i))) {
                        bean.isChecked = true;
                        b = true;
                    }
                }
                bean.xingming = interviewList.get(i);
                caseBeanList.add(bean);
            }
        }
        // This setText runs before recycleView attaches the TextWatcher, so prefilling does not
        // set isAwr; on save the adapter is asked first, and the prefilled xgr is kept only if it
        // returns null.
        if (!TextUtils.isEmpty(xgr)) {
            if (!b) {
                etXingming.setText(xgr);
                isChecked.setImageResource(R.drawable.checked_press);

            }

        }
        // The adapter is created over caseBeanList, so the list must be filled before this call;
        // registering with EventBus is what lets setNormal receive MeasurMesage posts.
        recycleView();
        EventBus.getDefault().register(this);
    }

    /**
     * Attaches the adapter to the already-filled list and installs three watchers; each watcher
     * marks its own icon, unchecks every list bean and writes its field's text into xgr.
     */
    void recycleView() {
        mAdapter = new PersonRecycleAdapter(this, caseBeanList);
        rvPersonChoose.setLayoutManager(new LinearLayoutManager(this));
        rvPersonChoose.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        etXingming.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged fires on every edit, so any change, even clearing the field,
                // switches the selection to the typed name.
                isChecked.setImageResource(R.drawable.checked_press);
                for (int i = 0; i < caseBeanList.size(); i++) {
                    caseBeanList.get(i).isChecked = false;
                }
                mAdapter.notifyDataSetChanged();
                isAwr = true; //用来判断 是手动添加的
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the untrimmed text; when isAwr is set, save re-reads and trims
                // etXingming.
                xgr = s.toString();
                isAwr = true;
            }
        });

        etXingmingApplicant.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isCheckedApplicant.setImageResource(R.drawable.checked_press);
                for (int i = 0; i < caseBeanList.size(); i++) {
                    caseBeanList.get(i).isChecked = false;
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This watcher does not set isAwr, so on save the applicant name survives only
                // when getFldwXgr returns null; the same holds for the enforcement field below.
                xgr = s.toString();
                fldw = "申请人";
            }
        });
        et_xingming_enforcement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                is_checked_enforcement.setImageResource(R.drawable.checked_press);
                for (int i = 0; i < caseBeanList.size(); i++) {
                    caseBeanList.get(i).isChecked = false;
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                xgr = s.toString();
                fldw = "被执行人";
            }
        });

    }

    @OnClick({R.id.tv_cancle, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_save:
                // xgr comes from the trimmed etXingming text when isAwr is set, and otherwise from
                // the adapter's selected bean, which also supplies fldw and xuhao; xuhao stays
                // null until a bean supplies it.
                if (isAwr) {
                    xgr = etXingming.getText().toString().trim();
                } else {
                    GetRespondentDetailBean bean = mAdapter.getFldwXgr();
                    if (bean != null) {
                        xgr = bean.xingming;
                        fldw = bean.fldw;
                        xuhao = bean.xuhao;
                    }
                }

                // An empty name blocks saving with a toast, and in the manual case the message
                // names the current fldw.
                if (isAwr) {
                    if (TextUtils.isEmpty(xgr)) {
                        CustomToast.showToast("请填写" + fldw + "的姓名或名称");
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(xgr)) {
                        CustomToast.showToast("请选择或填写申请人");
                        return;
                    }
                }
                // putExtra overwrites any values the caller sent under these keys.
                intent.putExtra("xgr", xgr);
                intent.putExtra("fldw", fldw);
                intent.putExtra("xuhao", xuhao);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }

    }

    /**
     * Tapping the manual icon selects the typed name even if the field was never edited, and
     * unchecks every list bean.
     */
    @OnClick(R.id.is_checked)
    public void onViewClicked() {
        isChecked.setImageResource(R.drawable.checked_press);
        isAwr = true; //用来判断 是手动添加的
        xgr = etXingming.getText().toString().trim();
        for (int i = 0; i < caseBeanList.size(); i++) {
            caseBeanList.get(i).isChecked = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    //被执行人
    @OnClick(R.id.is_checked_enforcement)
    public void onCheckEnforcement() {
        // Unlike the manual icon, this does not set isAwr, so save still asks the adapter first.
        is_checked_enforcement.setImageResource(R.drawable.checked_press);
        fldw = "被执行人";
        xgr = et_xingming_enforcement.getText().toString().trim();
        for (int i = 0; i < caseBeanList.size(); i++) {
            caseBeanList.get(i).isChecked = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    //申请人
    @OnClick(R.id.is_checked_applicant)
    public void onChechedApplicant() {
        // fldw takes the applicant label even when the field is empty; save rejects the empty xgr
        // only if the adapter also gives no bean.
        isCheckedApplicant.setImageResource(R.drawable.checked_press);
        fldw = "申请人";
        xgr = etXingmingApplicant.getText().toString().trim();
        for (int i = 0; i < caseBeanList.size(); i++) {
            caseBeanList.get(i).isChecked = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    // 列表中选中人员时，重置手动填写的选中状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNormal(MeasurMesage message) {
        // After all three icons are back to normal and isAwr is cleared, the next save takes the
        // adapter's selection.
        isChecked.setImageResource(R.drawable.checked_normal);
        isCheckedApplicant.setImageResource(R.drawable.checked_normal);
        is_checked_enforcement.setImageResource(R.drawable.checked_normal);
        isAwr = false;
    }
}
