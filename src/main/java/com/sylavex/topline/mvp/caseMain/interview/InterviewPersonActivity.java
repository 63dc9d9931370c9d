/*
 * Lets the user pick a listed person or type a name, then returns that choice with its role label
 * to the caller. onCreate reads the extras ajbs, fldw, xgr, type and interviewList, hides input
 * rows by type, and marks the list entry whose xingming equals xgr. recycleView then attaches the
 * adapter and three text watchers. The watchers, the three check-icon handlers and the EventBus
 * handler setNormal all change xgr, fldw and isAwr, which the save branch of onViewClicked reads
 * to build the RESULT_OK intent.
 */
package com.sylavex.topline.mvp.caseMain.interview;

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

public class InterviewPersonActivity extends BaseActivity {

    private Unbinder mUnbinder;
    private String ajbs;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rv_person_choose)
    RecyclerView rvPersonChoose;
    @BindView(R.id.tv_fldw)
    TextView tvFldw;
    @BindView(R.id.et_xingming)
    EditText etXingming;
    @BindView(R.id.et_xingming_enforcement)
    EditText et_xingming_enforcement;
    @BindView(R.id.is_checked_enforcement)
    ImageView is_checked_enforcement;
    @BindView(R.id.is_checked)
    ImageView isChecked;
    @BindView(R.id.is_checked_applicant)
    ImageView isCheckedApplicant;
    @BindView(R.id.lay_enforcement)
    RelativeLayout layEnforcement;
    @BindView(R.id.lay)
    RelativeLayout lay;
    @BindView(R.id.lay_applicant)
    RelativeLayout layApplicant;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.et_xingming_applicant)
    EditText etXingmingApplicant;

    /**
     * The incoming interviewList replaces this list, and the adapter is built over the same
     * object, so clearing isChecked here is what the adapter redraws after notifyDataSetChanged.
     */
    List<GetRespondentDetailBean> caseBeanList = new ArrayList<>();
    /**
     * Role label shown in tvFldw and returned with xgr; the applicant and enforcement inputs
     * overwrite it with their own labels.
     */
    private String fldw;
    /**
     * Current chosen name: seeded from the extra, then overwritten by every watcher and check
     * handler, and returned on save.
     */
    private String xgr;
    PersonRecycleAdapter mAdapter;
    /**
     * True once the main name box is edited or its check icon tapped; save then reads etXingming
     * instead of the adapter, and setNormal resets it.
     */
    private boolean isAwr = false;
    /**
     * Kept so the save path can add result extras to the launching intent and pass it to
     * setResult.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_recycle_layout);
        mUnbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        // Visible by default; hidden below only when a non-empty interviewList arrives.
        emptyView.setVisibility(View.VISIBLE);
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
        // type picks the remaining input rows: "1" keeps only the applicant row, "3" hides all
        // three, any other value keeps only the enforcement row.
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
        // Records whether xgr matched a list entry, which decides below whether xgr goes into the
        // free-text box instead.
        boolean b = false;
        if (intent.hasExtra("interviewList")) {
            caseBeanList = intent.getParcelableArrayListExtra("interviewList");
            for (int i = 0; i < caseBeanList.size(); i++) {
                GetRespondentDetailBean getRespondentDetailBean = new GetRespondentDetailBean();
                getRespondentDetailBean.fldw = fldw;
                // Matching is exact string equality on xingming, and every equal entry is marked,
                // so duplicate names all start checked.
                if (!TextUtils.isEmpty(xgr) && xgr.equals(caseBeanList.get(i).xingming)) {
                    caseBeanList.get(i).isChecked = true;
                    b = true;
                }
            }
            if (caseBeanList.size() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
        // The passed person is not in the list, so show it as a typed-in entry
        if (!TextUtils.isEmpty(xgr) && !b) {
            // This runs before recycleView adds the text watcher, so setting the text does not
            // fire onTextChanged and isAwr stays false.
            etXingming.setText(xgr);
            isChecked.setImageResource(R.drawable.checked_press);
        }

        // Must follow the list setup above, because the adapter is built over whatever
        // caseBeanList holds at this point.
        recycleView();
        EventBus.getDefault().register(this);
    }

    /**
     * Each watcher clears every list check on a change, so a typed name and a picked entry are
     * never both shown as selected.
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
                // Fires on every change, deletions included, so the main box becomes the active
                // choice as soon as its text changes.
                isChecked.setImageResource(R.drawable.checked_press);
                for (int i = 0; i < caseBeanList.size(); i++) {
                    caseBeanList.get(i).isChecked = false;
                }
                mAdapter.notifyDataSetChanged();
                isAwr = true;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only this watcher sets isAwr; the applicant and enforcement watchers leave it
                // alone, so their names reach save through xgr only when the adapter gives no
                // selection.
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
                xgr = s.toString();
                // Also switches fldw to the applicant label, replacing any value that came from
                // the fldw extra.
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


    /**
     * Save first refreshes xgr from the main box or the adapter, then validates it, then returns
     * it.
     */
    @OnClick({R.id.tv_cancle, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                if (isAwr) {
                    // Trimmed here, so spaces-only input counts as empty: "  " becomes "" and the
                    // toast naming fldw is shown.
                    xgr = etXingming.getText().toString().trim();
                } else {
                    // Without typed input, the adapter's selection supplies both xgr and fldw; if
                    // it returns null, the values left by the watchers or check handlers stay.
                    GetRespondentDetailBean fldwXgr = mAdapter.getFldwXgr();
                    if (fldwXgr != null) {
                        xgr = fldwXgr.xingming;
                        fldw = fldwXgr.fldw;
                    }
                }
                if (isAwr && TextUtils.isEmpty(xgr)) {
                    CustomToast.showToast("请填写" + fldw + "的姓名或名称");
                    return;
                } else if (TextUtils.isEmpty(xgr)) {
                    CustomToast.showToast("请选择或填写申请人");
                    return;
                }

                // The intent that started this activity carries the result, so its original extras
                // are returned along with these.
                intent.putExtra("xgr", xgr);
                intent.putExtra("fldw", fldw);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_cancle:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Makes the typed name the choice even when its text has not changed, and unchecks every list
     * entry.
     */
    @OnClick(R.id.is_checked)
    public void onViewClicked() {
        isChecked.setImageResource(R.drawable.checked_press);
        isAwr = true;
        xgr = etXingming.getText().toString().trim();
        for (int i = 0; i < caseBeanList.size(); i++) {
            caseBeanList.get(i).isChecked = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Selects the enforcement row by putting its label into fldw and its trimmed text into xgr;
     * isAwr is left unchanged.
     */
    @OnClick(R.id.is_checked_enforcement)
    public void onCheckEnforcement() {

        is_checked_enforcement.setImageResource(R.drawable.checked_press);
        fldw = "被执行人";
        xgr = et_xingming_enforcement.getText().toString().trim();
        for (int i = 0; i < caseBeanList.size(); i++) {
            caseBeanList.get(i).isChecked = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Same steps as onCheckEnforcement, but for the applicant row and label.
     */
    @OnClick(R.id.is_checked_applicant)
    public void onChechedApplicant() {

        isCheckedApplicant.setImageResource(R.drawable.checked_press);
        fldw = "申请人";
        xgr = etXingmingApplicant.getText().toString().trim();
        for (int i = 0; i < caseBeanList.size(); i++) {
            caseBeanList.get(i).isChecked = false;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Any MeasurMesage resets all three icons and isAwr without reading the message, so the next
     * save takes the adapter's selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNormal(MeasurMesage s) {
        isChecked.setImageResource(R.drawable.checked_normal);
        isCheckedApplicant.setImageResource(R.drawable.checked_normal);
        is_checked_enforcement.setImageResource(R.drawable.checked_normal);
        isAwr = false;
    }

    @Override
    protected void onDestroy() {
        // Unregistering here ends delivery of setNormal events to this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
