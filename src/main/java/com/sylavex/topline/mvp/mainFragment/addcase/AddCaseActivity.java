/*
 * Screen for creating a case: it builds a case number from a year, the daizi prefix, a type and a
 * typed number, asks the server whether that number exists, then posts the new case as JSON and
 * returns it to the caller. onCreate fills the pick lists and starts the cbr request. tv_save
 * checks the fields and calls existsAnHao. The existsAnHao callback either reports a duplicate or
 * calls addCase, and the addCase callback sets the result and closes the screen. The yearStr,
 * daiziStr, typeStr, cbrStr and anhao fields are written by the dialogs and by save, and are read
 * when the request is sent.
 */
package com.sylavex.topline.mvp.mainFragment.addcase;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.CaseBean;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AddCaseActivity extends MvpActivity<AddCasePersenter> implements AddCaseContract.View {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_daizi)
    TextView tv_daizi;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_court)
    TextView tv_court;
    @BindView(R.id.tv_cbr)
    TextView tv_cbr;
    @BindView(R.id.tv_sjcbr)
    TextView tv_sjcbr;
    @BindView(R.id.et_number)
    EditText et_number;
    private List<String> listYear = new ArrayList<>();
    private List<String> listType = new ArrayList<>();
    private List<String> listCbr = new ArrayList<>();
    private List<CbrBean> cbrBeans = new ArrayList<>();
    private String typeStr, daiziStr, yearStr, anhao;
    /**
     * Defaults to the logged-in user's user_id, or null when there is no user info. It is replaced
     * only when a name is picked in the cbr dialog.
     */
    private String cbrStr = ContextApplicationLike.userInfoBean != null ? ContextApplicationLike.userInfoBean.user_id : null;
    private boolean isToMeasure = true;

    /**
     * Each dialog is built on its first click and reused afterwards.
     */
    private MaterialDialog mYearDialog, mTypeDialog, mCBRDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_case);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        // Must run after ButterKnife.bind, because it writes into the bound TextViews.
        initList();

        //获取承办人
        mvpPresenter.getCbr();

    }

    /*
    初始化
     */
    private void initList() {

        //年份
        Calendar calendar = Calendar.getInstance();
        int nowYear = calendar.get(Calendar.YEAR);
        // Gives nowYear - 2010 entries, newest first, ending at 2011. get(0) below needs a
        // non-empty list, which holds only when the current year is after 2010.
        for (int i = 0; i < nowYear - 2010; i++) {
            listYear.add((nowYear - i) + "");
        }
        // Preselects the newest year so that save passes the year check without the dialog being
        // opened.
        tv_year.setText(listYear.get(0));
        yearStr = listYear.get(0);


        //代字
        if (ContextApplicationLike.userInfoBean != null) {
            // daiziStr comes from the user's remarks. Without user info it stays null, and save
            // stops at the daizi check.
            tv_daizi.setText(ContextApplicationLike.userInfoBean.remarks);
            daiziStr = ContextApplicationLike.userInfoBean.remarks;
        }

        //类型
        listType.add("执");
        listType.add("执恢");
        listType.add("执保");
        listType.add("执异");
        listType.add("执复");
        listType.add("执监");
        listType.add("执协");
        listType.add("执他");
        // Preselects the first type so that typeStr is never empty on save.
        tv_type.setText(listType.get(0));
        typeStr = listType.get(0);

        //法院&承办人
        if (ContextApplicationLike.userInfoBean != null) {
            tv_court.setText(ContextApplicationLike.userInfoBean.unit);
            tv_cbr.setText(ContextApplicationLike.userInfoBean.user_Name);
            tv_sjcbr.setText(ContextApplicationLike.userInfoBean.user_Name);
        }
    }

    @Override
    protected AddCasePersenter createPresenter() {
        return new AddCasePersenter(this);
    }

    @Override
    public void existsAnHao(GetBaseExistsBean bean) {
        // The server answers "yes" for a taken number. Any other value, including null data, goes
        // on to create the case, since the constant is the receiver of equals.
        if ("yes".equals(bean.data)) {
            CustomToast.showToast("案号已经存在,请换一个案号");
        } else {
            AddCaseJsonBean requestBean = new AddCaseJsonBean();
            // anhao is the string built in tv_save just before the existence check.
            requestBean.ah = anhao;
            if (ContextApplicationLike.userInfoBean != null) {

                // sjcbr is always the logged-in user, while cbr may be someone picked in the
                // dialog.
                requestBean.sjcbr = ContextApplicationLike.userInfoBean.user_id;
            }
            requestBean.cbr = cbrStr;

            Gson gson = new Gson();
            mvpPresenter.addCase(gson.toJson(requestBean));
        }
    }

    @Override
    public void addCase(GetAddCaseBean bean) {

        // On success it returns a CaseBean holding the number and id under the "caseBean" extra
        // and finishes. The server message is shown whether or not there was an error.
        if (!bean.iserror) {
            AddCaseBean data = bean.data;
            CaseBean caseBean = new CaseBean(data.ah, data.id);
            Intent intent = new Intent();
            intent.putExtra("caseBean", caseBean);
            setResult(RESULT_OK, intent);
            finish();
        }
        CustomToast.showToast(bean.message);
    }

    @Override
    public void getCbr(GetCbrBean bean) {
        // Null or empty data leaves listCbr empty, so the cbr dialog has no items and cbrStr keeps
        // its default.
        if (bean.data != null && bean.data.size() > 0) {
            // cbrBeans and listCbr keep the same index order, which showCBRDialog relies on to map
            // a picked row to an id.
            cbrBeans = bean.data;
            for (CbrBean cbrBean : cbrBeans) {
                listCbr.add(cbrBean.name);
            }
        }
    }


    /*
    取消
     */
    @OnClick(R.id.tv_cancle)
    void tv_cancle() {
        finish();
    }


    /*
    保存
     */
    @OnClick(R.id.tv_save)
    void tv_save() {
        // The checks stop at the first empty value. Year and type are preset, so in practice the
        // daizi and the typed number are what fail.
        if (TextUtils.isEmpty(yearStr)) {
            CustomToast.showToast("请选择年份");
            return;
        }
        if (TextUtils.isEmpty(daiziStr)) {
            CustomToast.showToast("代字为空");
            return;
        }
        if (TextUtils.isEmpty(typeStr)) {
            CustomToast.showToast("请选择类型");
            return;
        }
        String numberStr = et_number.getText().toString().trim();
        if (TextUtils.isEmpty(numberStr)) {
            CustomToast.showToast("请输入案号");
            return;
        }
        // For example, year Y, daizi P, type 执 and number 12 give "(Y)P执12号".
        anhao = "(" + yearStr + ")" + daiziStr + typeStr + numberStr + "号";

        // Saving continues asynchronously in the existsAnHao callback.
        mvpPresenter.existsAnHao(anhao);

    }


    /*
      选择承办年份
     */
    @OnClick(R.id.tv_year)
    void tv_year() {
        showYearDialog();
    }

    /*
      选择类型
     */
    @OnClick(R.id.tv_type)
    void tv_type() {
        showTypeDialog();
    }

    /*
      选择承办人
     */
    @OnClick(R.id.tv_cbr)
    void tv_cbr() {
        showCBRDialog();
    }


    private void showYearDialog() {
        // The item list is passed in when the dialog is first built.
        if (mYearDialog == null) {
            mYearDialog = new MaterialDialog.Builder(this)
                    .title("年份选择")
                    .items(listYear)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            dialog.dismiss();
                            tv_year.setText(text);
                            yearStr = text.toString();
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .build();
        }

        // A second click while the dialog is open closes it instead of showing it again.
        if (mYearDialog.isShowing()) {
            mYearDialog.dismiss();
        } else {
            mYearDialog.show();
        }
    }

    private void showTypeDialog() {

        if (mTypeDialog == null) {
            mTypeDialog = new MaterialDialog.Builder(this)
                    .title("类型选择")
                    .items(listType)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            dialog.dismiss();
                            tv_type.setText(text);
                            typeStr = text.toString();
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .build();
        }

        if (mTypeDialog.isShowing()) {
            mTypeDialog.dismiss();
        } else {
            mTypeDialog.show();
        }
    }

    private void showCBRDialog() {

        if (mCBRDialog == null) {
            mCBRDialog = new MaterialDialog.Builder(this)
                    .title("承办人")
                    .items(listCbr)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            dialog.dismiss();
                            tv_cbr.setText(text);
                            // position indexes cbrBeans because listCbr was filled from it in the
                            // same order.
                            cbrStr = cbrBeans.get(position).id;
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .build();
        }

        if (mCBRDialog.isShowing()) {
            mCBRDialog.dismiss();
        } else {
            mCBRDialog.show();
        }

    }


    /**
     * Gson writes these field names as the JSON keys of the add request.
     */
    private class AddCaseJsonBean {
        public String ah;
        public String cbr;
        public String sjcbr;
    }
}
