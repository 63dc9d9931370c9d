/*
 * Lets the user pick one person for a case, either from a server-fetched list or by typing a name
 * into one of three inputs tied to the fixed labels "申请人", "被执行人" and "案外人", and returns that
 * name, label and ID number to the caller. onCreate reads the extras, calls recycleView to build
 * the list and the input watchers, then calls getInvespPerson, whose success callback replaces
 * caseBeanList, re-marks or re-fills the earlier choice and calls recycleView again. Only one
 * choice is shown as selected: any input activity clears every row's isChecked flag, and tapping a
 * row posts MeasurMesage, which setNormal handles by resetting the three input icons. xgr and fldw
 * hold the typed or preselected choice, while on save the adapter's checked row takes precedence.
 */
package com.sylavex.topline.mvp.caseMain.measure;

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
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.events.MeasurMesage;
import com.sylavex.topline.mvp.caseMain.survey.GetRespondentBean;
import com.sylavex.topline.mvp.caseMain.survey.GetRespondentDetailBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonChooseActivity extends BaseActivity {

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
    @BindView(R.id.is_checked)
    ImageView isChecked;
    @BindView(R.id.et_xingming_applicant)
    EditText etXingmingApplicant;
    @BindView(R.id.is_checked_applicant)
    ImageView isCheckedApplicant;
    @BindView(R.id.et_xingming_enforcement)
    EditText etXingmingEnforcement;
    @BindView(R.id.is_checked_enforcement)
    ImageView isCheckedEnforcement;
    /**
     * Replaced wholesale by the server list in onSuccess. The adapter receives this same
     * reference, so isChecked flags set by the adapter are the ones the loops here clear.
     */
    List<GetRespondentDetailBean> caseBeanList =
            new ArrayList<GetRespondentDetailBean>();
    /**
     * The launching intent, reused as the result, so every extra it arrived with (such as ajbs)
     * goes back along with xgr, fldw and idnum.
     */
    private Intent intent;
    /**
     * Name and label of the current choice. They are seeded from the extras, updated by the input
     * watchers and icon taps, and overwritten on save by the checked list row when one exists.
     */
    private String xgr;
    private String ajbs;
    private String fldw;
    PersonRecycleAdapter mAdapter;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private Unbinder mUnbinder;

    /**
     * Returned as "idnum". It is set to the checked row's haoma, and to "" when the choice comes
     * from an input.
     */
    private String IDNum = "";

    @BindView(R.id.lay_applicant)
    RelativeLayout layApplicant;

    /**
     * When "3", the applicant input is hidden and every row labelled "申请人" is dropped from the
     * server list.
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_recycle_layout);

        mUnbinder = ButterKnife.bind(this);

        topview.setFinishActivity(this);

        intent = getIntent();

//        回显内容所用的ajbs和姓名和 分类单位
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        // fldw is read only when xgr is present; both are needed later to re-mark or re-fill the
        // earlier choice.
        if (intent.hasExtra("xgr")) {
            xgr = intent.getStringExtra("xgr");
            fldw = intent.getStringExtra("fldw");
        }
        if (intent.hasExtra("type")) {
            type = intent.getStringExtra("type");
            if (type.equals("3")) { //直接隐藏掉申请人
                layApplicant.setVisibility(View.GONE);
            }
        }

        // Builds the adapter and attaches the watchers before the request, so the views the
        // callback touches are ready; the callback runs recycleView a second time over the fetched
        // list.
        recycleView();

        getInvespPerson(ajbs);

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Empty-view visibility is decided from the list at call time, so it stays visible on the
     * first call, before any data has arrived. Each call creates a new adapter over the current
     * caseBeanList and assigns it to mAdapter.
     */
    void recycleView() {
        if (caseBeanList.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        mAdapter = new PersonRecycleAdapter(this, caseBeanList);
        // 设置布局管理器 线性布局 纵向
        rvPersonChoose.setLayoutManager(new LinearLayoutManager(this));
        // 设置适配器
        rvPersonChoose.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

//        申请人名字选择的输入框
        etXingmingApplicant.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Any edit makes this input the selection: its icon is pressed, the other two are
            // reset and every list row is unchecked.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isCheckedApplicant.setImageResource(R.drawable.checked_press);
                isChecked.setImageResource(R.drawable.checked_normal);
                isCheckedEnforcement.setImageResource(R.drawable.checked_normal);

                for (int a = 0; a < caseBeanList.size(); a++) {
                    caseBeanList.get(a).isChecked = false;
                }

                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the raw text, not trimmed, unlike the icon-tap path, which trims.
                fldw = "申请人";
                xgr = s.toString();
            }
        });
//        被执行人名字选择的输入框
        etXingmingEnforcement.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isCheckedEnforcement.setImageResource(R.drawable.checked_press);
                isChecked.setImageResource(R.drawable.checked_normal);
                isCheckedApplicant.setImageResource(R.drawable.checked_normal);

                for (int a = 0; a < caseBeanList.size(); a++) {
                    caseBeanList.get(a).isChecked = false;
                }

                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                fldw = "被执行人";
                xgr = s.toString();
            }
        });
//        案外人名字选择的输入框
        etXingming.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isChecked.setImageResource(R.drawable.checked_press);
                isCheckedApplicant.setImageResource(R.drawable.checked_normal);
                isCheckedEnforcement.setImageResource(R.drawable.checked_normal);

                for (int a = 0; a < caseBeanList.size(); a++) {
                    caseBeanList.get(a).isChecked = false;
                }

                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                fldw = "案外人";
                xgr = s.toString();
            }
        });
    }

    protected void getInvespPerson(String ajbs) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_INVEST_PERSON, params,
                new BeanCallBack<GetRespondentBean>() {
                    @Override
                    public void onSuccess(final GetRespondentBean getRespondentBean) {
                        disDialog();
                        // From here caseBeanList is the response's own list; rows are flagged and
                        // removed in place on it.
                        caseBeanList = getRespondentBean.data;
                        boolean able_display = true;
                        // With an earlier choice, every row matching both label and name is
                        // checked and able_display is cleared. For example, fldw "案外人" and xgr "X"
                        // against a row with those same values checks that row and leaves the
                        // inputs untouched.
                        if (!TextUtils.isEmpty(xgr) && !TextUtils.isEmpty(fldw)) {
                            for (int i = 0; i < caseBeanList.size(); i++) {
                                if (fldw.equals(getRespondentBean.data.get(i).fldw)
                                        && xgr.equals(getRespondentBean.data.get(i).xingming)) {
                                    able_display = false;
                                    caseBeanList.get(i).isChecked = true;
                                }
                            }

                            // Applicant rows are removed after matching, so a matched applicant
                            // row disappears and nothing is re-filled for it.
                            if (type.equals("3")) { //直接隐藏掉申请人
                                for (Iterator mIterator = caseBeanList.iterator(); mIterator.hasNext(); ) {
                                    GetRespondentDetailBean captureObj = (GetRespondentDetailBean) mIterator.next();
                                    if (captureObj.fldw != null
                                            && captureObj.fldw.equals("申请人")) {
                                        mIterator.remove();
                                    }
                                }
                                ;
                            }
                        } else {
                            if (type.equals("3")) { //直接隐藏掉申请人
                                for (Iterator mIterator = caseBeanList.iterator(); mIterator.hasNext(); ) {
                                    GetRespondentDetailBean captureObj = (GetRespondentDetailBean) mIterator.next();
                                    if (captureObj.fldw != null
                                            && captureObj.fldw.equals("申请人")) {
                                        mIterator.remove();
                                    }
                                }
                                ;
                            }

                            // Rows with a null or empty label are dropped only when no earlier
                            // choice was passed in.
                            for (Iterator mIterator = caseBeanList.iterator(); mIterator.hasNext(); ) {
                                GetRespondentDetailBean captureObj = (GetRespondentDetailBean) mIterator.next();
                                if ("".equals(captureObj.fldw) || captureObj.fldw == null) {
                                    mIterator.remove();
                                }
                            }
                        }

//                        列表中没有对应的人时，回显到对应的输入框
                        if (!TextUtils.isEmpty(xgr) && !TextUtils.isEmpty(fldw) && able_display) {
                            isChecked.setImageResource(R.drawable.checked_normal);
                            isCheckedEnforcement.setImageResource(R.drawable.checked_normal);
                            isCheckedApplicant.setImageResource(R.drawable.checked_normal);
                            switch (fldw) {
                                case "申请人":
                                    isCheckedApplicant.setImageResource(R.drawable.checked_press);
                                    // setText fires this input's watcher, which unchecks all rows
                                    // and sets fldw and xgr again to the same label and text.
                                    etXingmingApplicant.setText(xgr);
                                    break;
                                case "被执行人":
                                    isCheckedEnforcement.setImageResource(R.drawable.checked_press);
                                    etXingmingEnforcement.setText(xgr);
                                    break;
                                case "案外人":
                                    isChecked.setImageResource(R.drawable.checked_press);
                                    etXingming.setText(xgr);
                                    break;
                            }
                        }
                        // Rebuilds the adapter over the filtered list and refreshes the empty
                        // view.
                        recycleView();
                    }

                    @Override
                    public void onFail(com.sylavex.topline.Base.Error mError) {
                        disDialog();
                        handleError(mError);
                    }
                }, GetRespondentBean.class);
    }

    @OnClick({R.id.tv_cancle, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_save:
                // A checked list row overrides the typed values. With no checked row, xgr and fldw
                // keep whatever the inputs, icon taps or extras last set.
                GetRespondentDetailBean fldwXgr = mAdapter.getFldwXgr();
                if (fldwXgr != null) {
                    xgr = fldwXgr.xingming;
                    fldw = fldwXgr.fldw;
                    IDNum = fldwXgr.haoma;
                } else {
                    IDNum = "";
                }

                // Returns without feedback when no label has been chosen by any path.
                if (TextUtils.isEmpty(fldw) || fldw == null) {
                    return;
                }

                if (TextUtils.isEmpty(xgr)) {
                    // Asks for the name, quoting the chosen label in the message.
                    CustomToast.showToast("请填写" + fldw + "的姓名或名称");
                    return;
                }
                if (TextUtils.isEmpty(xgr)) {
                    CustomToast.showToast("请先选择或填写案外人");
                    return;
                }

                intent.putExtra("xgr", xgr);
                intent.putExtra("fldw", fldw);
                if (IDNum != null) {
                    intent.putExtra("idnum", IDNum.toString());
                }
                // The caller receives RESULT_OK with the launching intent plus the chosen values.
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

//    列表项被选中时清除输入框的单选状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNormal(MeasurMesage mesage) {
        // Only the icons are reset here; fldw and xgr keep their old values, but on save the
        // checked row replaces them.
        isChecked.setImageResource(R.drawable.checked_normal);
        isCheckedEnforcement.setImageResource(R.drawable.checked_normal);
        isCheckedApplicant.setImageResource(R.drawable.checked_normal);
    }



    @OnClick({R.id.is_checked_applicant, R.id.is_checked_enforcement, R.id.is_checked})
    public void onViewIsCheckedClicked(View view) {
        // All four kinds of selection are cleared first, so exactly the tapped icon ends up
        // pressed.
        isChecked.setImageResource(R.drawable.checked_normal);
        isCheckedEnforcement.setImageResource(R.drawable.checked_normal);
        isCheckedApplicant.setImageResource(R.drawable.checked_normal);

        for (int a = 0; a < caseBeanList.size(); a++) {
            caseBeanList.get(a).isChecked = false;
        }

        mAdapter.notifyDataSetChanged();

        switch (view.getId()) {
            case R.id.is_checked_applicant://申请人
                isCheckedApplicant.setImageResource(R.drawable.checked_press);
                // Unlike typing, tapping takes the input's current text trimmed. The watcher does
                // not fire, because the text itself is unchanged.
                xgr = etXingmingApplicant.getText().toString().trim();
                etXingmingApplicant.requestFocus();
                fldw = "申请人";
                break;
            case R.id.is_checked_enforcement://被执行人
                isCheckedEnforcement.setImageResource(R.drawable.checked_press);
                xgr = etXingmingEnforcement.getText().toString().trim();
                etXingmingEnforcement.requestFocus();
                fldw = "被执行人";
                break;
            case R.id.is_checked://案外人
                isChecked.setImageResource(R.drawable.checked_press);
                xgr = etXingming.getText().toString().trim();
                etXingming.requestFocus();
                fldw = "案外人";
                break;
        }
    }


}
