/*
 * Screen where the user picks a year and a case type from dialogs, types a case number and saves
 * it. The save handler joins the year, a prefix taken from the logged-in user's remarks, the type
 * and the number into one string, then posts it with the user id. initList must run after binding,
 * because it writes default selections into the bound text views and into the matching selection
 * fields. Each picker writes either the first or the second set of fields, depending on the lx
 * value it is opened with. After a successful save the screen waits two seconds, clears
 * login-related state and the messaging session, sends an exit broadcast, then finishes.
 */
package com.sylavex.topline.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class CaseManchActivity extends BaseActivity {
    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_daizi)
    TextView tvDaizi;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_year2)
    TextView tvYear2;
    @BindView(R.id.tv_daizi2)
    TextView tvDaizi2;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.et_number2)
    EditText etNumber2;

    /**
     * Set in onCreate and used by the delayed logout runnable for the alias reset and the
     * broadcast, which run after the click handler has returned.
     */
    private Context mContext;
    private Unbinder bind;
    /**
     * listYear holds year strings with the newest first, and listType holds the fixed type labels.
     * initList fills both once, and the picker dialogs show them as their items.
     */
    private List<String> listYear=new ArrayList<>();
    private List<String> listType=new ArrayList<>();

    /**
     * Current selections for the first set of fields; the save handler reads these rather than the
     * text views.
     */
    private String yearStr;
    private String daiziStr;
    private String typeStr;

    /**
     * Selections for the second set of fields, updated by pickers opened with lx 2 but not read by
     * the save handler.
     */
    private String yearStr2;
    private String daiziStr2;
    private String typeStr2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_manch_layout);
        // Binding must come before topView and initList touch the views, since the bound fields
        // are null until then.
        bind = ButterKnife.bind(this);
        topView.setFinishActivity(this);
        initList();

        mContext=this;

    }

    /**
     * 初始化集合
     */
    private void initList() {
        // The loop adds year minus 2010 entries, counting down, so with current year Y the list is
        // Y, Y-1, down to 2011. Index 0 is therefore the current year, and get(0) below needs the
        // current year to be later than 2010.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        for (int i = 0; i < year-2010; i++) {
            listYear.add(""+(year-i));
        }
        tvYear.setText(listYear.get(0));
        tvYear2.setText(listYear.get(0));
        yearStr=listYear.get(0);
        yearStr2=listYear.get(0);

        // Without loaded user info, the prefix text views keep their layout text and both daizi
        // fields stay null.
        if(ContextApplicationLike.userInfoBean !=null){
            tvDaizi.setText(ContextApplicationLike.userInfoBean.remarks);
            tvDaizi2.setText(ContextApplicationLike.userInfoBean.remarks);
            daiziStr=ContextApplicationLike.userInfoBean.remarks;
            daiziStr2=ContextApplicationLike.userInfoBean.remarks;
        }

        // The first label added becomes the default selection of both type fields.
        listType.add("执");
        listType.add("执恢");
        listType.add("执保");
        listType.add("执异");
        listType.add("执复");
        listType.add("执监");
        listType.add("执协");
        listType.add("执他");
        tvType.setText(listType.get(0));
        tvType2.setText(listType.get(0));
        typeStr=listType.get(0);
        typeStr2=listType.get(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind is null only if onCreate never reached ButterKnife.bind; unbind itself may run only
        // once, because it throws when the bindings are already cleared.
        if (bind != null) {
            bind.unbind();
        }
    }


    @OnClick({R.id.tv_year, R.id.tv_type,R.id.tv_year2, R.id.tv_type2})
    public void onViewClicked(View view) {
        // The same two pickers serve both rows; the argument 1 or 2 tells the dialog callback
        // which text view and selection field to update.
        switch (view.getId()) {
            case R.id.tv_year:
                showYearDialog(1);
                break;
            case R.id.tv_type:
                showTypeDialog(1);
                break;
            case R.id.tv_year2:
                showYearDialog(2);
                break;
            case R.id.tv_type2:
                showTypeDialog(2);
                break;
        }
    }

    private MaterialDialog mYearDialog;
    private void showYearDialog(int lx) {
        // A new dialog is built whenever none is showing, so its callback captures the lx of the
        // current click; a dialog already showing is reused, and the branch below closes it.
        if (mYearDialog == null || !mYearDialog.isShowing()) {
            mYearDialog = new MaterialDialog.Builder(this)
                    .title("年份选择")
                    .items(listYear)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            dialog.dismiss();
                            if(lx==1){
                                tvYear.setText(text);
                                yearStr=text.toString();
                            }else {
                                tvYear2.setText(text);
                                yearStr2=text.toString();
                            }
                            // Dropping the reference forces the next click to build a fresh dialog
                            // bound to that click's lx.
                            mYearDialog = null;
                        }
                    }).onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                            mYearDialog = null;
                        }
                    }).build();
        }
        // A newly built dialog is not yet showing, so this path shows it; only a dialog already on
        // screen gets dismissed.
        if (mYearDialog.isShowing()) {
            mYearDialog.dismiss();
        } else {
            mYearDialog.show();
        }
    }
    private MaterialDialog mTypeDialog;
    /**
     * Works like showYearDialog but over listType, writing typeStr or typeStr2.
     */
    private void showTypeDialog(int lx) {
        if (mTypeDialog == null || !mTypeDialog.isShowing()) {
            mTypeDialog = new MaterialDialog.Builder(this)
                    .title("类型选择")
                    .items(listType)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            dialog.dismiss();
                            if(lx==1){
                                tvType.setText(text);
                                typeStr=text.toString();
                            }else {
                                tvType2.setText(text);
                                typeStr2=text.toString();
                            }
                            mTypeDialog = null;
                        }
                    }).onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                            mTypeDialog = null;
                        }
                    }).build();
        }
        if (mTypeDialog.isShowing()) {
            mTypeDialog.dismiss();
        } else {
            mTypeDialog.show();
        }
    }


    @OnClick({R.id.tv_cancle, R.id.tv_save})
    public void oncleiv(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.tv_save:
                // Only the first number field decides whether to save: an empty or whitespace-only
                // entry stops here with a toast, and no request is sent.
                String etNum=etNumber.getText().toString().trim();
                etNumber2.getText().toString().trim();
                if(TextUtils.isEmpty(etNum)){
                    CustomToast.showToastMultipleClicks("请输入案号");
                    return;
                }

                // Example: year Y, prefix P, type T and number 123 give (Y)PT123号.
                String anhao="("+yearStr+")"+daiziStr+typeStr+etNum+"号";
                HashMap<String, String> params = new HashMap<>();
                //用户
                params.put("anhao", anhao);
                params.put("userId", ContextApplicationLike.getUserInfo(this).user_id);
                //弹框
                showDialog();
                HttpWorkUtils.getInstance().post(Constants.DO_UPDATE_USERID_FORAPP, params, new BeanCallBack<GetBaseBean>() {
                    @Override
                    public void onSuccess(GetBaseBean result) {
                        disDialog();
                        CustomToast.showToastLong(result.message);
                        //2秒后再登出
                        AppUtils.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //登出
                                Constants.ISMAINACTICITY=false;
                                JPushInterface.setAlias(mContext, 9, "");
                                //发广播关闭其他相关activity
                                Intent intent = new Intent("jason.broadcast.action");
                                intent.putExtra("EXIT", "4");
                                mContext.sendBroadcast(intent);
                                PLog.outPutLog(" Back to Login ");
                                //对讲设置 为非初始化完成
                                MainActivity.isHSVideoSDKInitOver = false;
                                // logout is called only when the messaging client reports a
                                // current user.
                                if (JMessageClient.getMyInfo() != null) {
                                    JMessageClient.logout();
                                }
                                Constants.INTENTEMS = false;
                                // finish comes last, after the flags are reset, the broadcast is
                                // sent and the messaging session is ended.
                                finish();
                            }
                        }, 2000);
                    }

                    @Override
                    public void onFail(com.sylavex.topline.Base.Error error) {
                        // The progress dialog is closed before the error goes to handleError, so
                        // it does not stay on screen after a failed request.
                        disDialog();
                        handleError(error);
                    }
                }, GetBaseBean.class);

                break;
        }
    }
}
