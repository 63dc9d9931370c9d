/*
 * Composes an SMS progress notice for a case. It reads the case, the attachments and a record key
 * from the launching intent, fetches the case parties from the server, and lists only those whose
 * role is 申请人 as selectable recipients, with the attachments in a four-column grid. Users can
 * toggle recipients, correct a phone number (saved to the server at once) and remove attachments.
 * The send button builds a PushMessageBean from the template text, the attachment keys and the
 * checked recipients, validates it and posts it as JSON, and success closes the screen. onCreate
 * runs initAdapter before getApplicant because the request callback fills applicantList.
 */
package com.sylavex.topline.mvp.msgpush;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.beans.OnsiteForensicRecordBodyBean;
import com.sylavex.topline.mvp.caseMain.survey.GetRespondentBean;
import com.sylavex.topline.mvp.caseMain.survey.GetRespondentDetailBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.utils.photopicker.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MessagePushActivity extends BaseActivity {
    @BindView(R.id.rv_applicant)
    RecyclerView rvApplicant;
    @BindView(R.id.rv_attachment)
    RecyclerView rvAttachment;
    @BindView(R.id.tv_case_template)
    TextView tvCaseTemplate;
    private MessAgeApplicantAdapter applicantAdapter;
    private List<GetRespondentDetailBean> applicantList;
    /**
     * Starts empty and is replaced by the intent's list when one is passed. The grid adapter and
     * the send payload read this same list, so removals in the grid change what is sent.
     */
    private List<OnsiteForensicRecordBodyBean> attachLiast = new ArrayList<>();
    private AttachmentAdapter attachmentAdapter;
    private Context mContext;
    private CaseDetailBean bean;
    private Unbinder unbinder;
    /**
     * Time of the last send that went out; taps within 3000 ms of it are ignored.
     */
    private long lastClickTime;
    private Context mcontext;
    /**
     * Forwarded as pkRecord in the push payload, and stays empty when the intent has no pk extra.
     */
    private String pkrecord = "";
    private String picpath = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_push_layout);
        unbinder = ButterKnife.bind(this);
        Intent in = getIntent();
        mcontext = this;
        // bean is dereferenced without a check in initView, getApplicant and the send path, so
        // this screen needs the caseBean extra.
        if (in.hasExtra("caseBean")) {
            bean = in.getParcelableExtra("caseBean");
        }
        if (in.hasExtra("attatchment")){
            attachLiast = in.getParcelableArrayListExtra("attatchment");
        }
        if (in.hasExtra("pk")){
            pkrecord = in.getStringExtra("pk");
        }
        mContext = this;
        initView();
        initAdapter();
        getApplicant(bean.ajbs);

    }



    private void initView() {
        // The message content is later read back from this TextView, so the text shown here is
        // exactly the text sent.
        tvCaseTemplate.setText("取证通知：你的" + bean.ah + "执行案件有新的办理进展，请点击链接查看具体内容。");
    }
    private void initAdapter() {
        applicantList = new ArrayList<>();
        applicantAdapter = new MessAgeApplicantAdapter(R.layout.item_applicant, applicantList);
        rvApplicant.setLayoutManager(new LinearLayoutManager(mContext));
        rvApplicant.setAdapter(applicantAdapter);
        // Child clicks arrive from the two ids the row adapter registers: the checkbox toggles
        // selection, and the edit icon opens a phone-number dialog.
        applicantAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cb_applicant:
                        if (applicantList.get(position).isChecked) {
                            applicantList.get(position).isChecked = false;
                        } else {
                            applicantList.get(position).isChecked = true;
                        }
                        // setNewData with the same list re-renders the rows, so the checkbox
                        // drawable follows the flipped flag.
                        applicantAdapter.setNewData(applicantList);
                        break;
                    case R.id.iv_modify:
                        final EditText et = new EditText(mcontext);
                        et.setInputType(InputType.TYPE_CLASS_NUMBER);
                        // setMaxEms limits the field's width, not its character count; the length
                        // is checked when the dialog is confirmed.
                        et.setMaxEms(11);
                        if (!TextUtils.isEmpty(applicantList.get(position).shoujihaoma)){
                            et.setText(applicantList.get(position).shoujihaoma);
                        }
                        AlertDialog dialog = new AlertDialog.Builder(mContext).setTitle("修改短信接收人电话").setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("修改完成", null).setView(et).setCancelable(false).create();
                        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                            @Override
                            public void onShow(DialogInterface dialogInterfac) {
                                // The button can be fetched only once the dialog is shown, which
                                // is why the listener is installed in OnShowListener.
                                Button b = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                b.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        String onwPhoneNum = et.getText().toString();
                                        // Only the length is checked: exactly 11 characters are
                                        // accepted. A 10-digit entry shows a toast and leaves the
                                        // dialog open.
                                        if (onwPhoneNum.length()!=11){
                                            CustomToast.showToast(mcontext,"这不是一个正确的电话号码");
                                        }else {
                                            // The local bean is updated before the server call, so
                                            // the row shows the new number even if
                                            // updateSjhmForDsr later reports failure.
                                            applicantList.get(position).shoujihaoma = onwPhoneNum;
                                            dialog.dismiss();
                                            updateSjhmForDsr(applicantList.get(position));
                                            applicantAdapter.setNewData(applicantList);
                                        }
                                    }
                                });
                            }
                        });
                        dialog.show();
                        break;
                }
            }
        });

        attachmentAdapter = new AttachmentAdapter(R.layout.item_attachment_show, attachLiast);
        rvAttachment.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));//瀑布流
        rvAttachment.setAdapter(attachmentAdapter);
        rvAttachment.setHasFixedSize(true);
        // Item child clicks are caught through a touch listener, and only iv_delete has an action.
        rvAttachment.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // Removing the item here also drops it from the next send, because the
                        // payload's attachment keys are read from this list.
                        attachLiast.remove(position);
                        attachmentAdapter.setNewData(attachLiast);
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Saves a corrected number for a party, keyed by the party's id card number. The result only
     * produces a toast, since the caller has already updated the local list.
     */
    private void updateSjhmForDsr(GetRespondentDetailBean detailBean) {
        HashMap<String, String> params = new HashMap<>();
        params.put("sjhm",detailBean.shoujihaoma);
        params.put("idcard", detailBean.haoma);
        HttpWorkUtils.getInstance().post(Constants.UPDATESJHMFORDSR, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean getBaseBean) {
                CustomToast.showToast(getBaseBean.message);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                CustomToast.showToast("修改失败");
            }
        }, GetBaseBean.class);
    }


    /**
     * Opens the push history for this case, passing the case number used in its title and the case
     * id used in its query.
     */
    @OnClick({R.id.right})
    public void onViewClicked() {
        Intent intent = new Intent(this,PushRecordActivity.class);
        intent.putExtra("ah",bean.ah);
        intent.putExtra("ajbs",bean.ajbs);
        startActivity(intent);
    }

    /**
     * Payload for one send, rebuilt on every tap of the send button.
     */
    PushMessageBean.DataBean pushBean;
    @OnClick({R.id.back})
    public void back(){
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 获取案件当事人
     *
     * @param ajbs 必传
     */
    protected void getApplicant(String ajbs) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_INVEST_PERSON, params, new BeanCallBack<GetRespondentBean>() {
            @Override
            public void onSuccess(GetRespondentBean getRespondentBean) {
                if (getRespondentBean.data != null) {
                    // The list is cleared before refilling so a repeated response does not
                    // duplicate rows. When data is null, the list keeps its old contents.
                    applicantList.clear();
                    for (GetRespondentDetailBean detailBean : getRespondentBean.data) {
                        // 申请人 true
                        if (!TextUtils.isEmpty(detailBean.fldw)){
                            // Parties are kept only when fldw is exactly 申请人. For example, parties
                            // [申请人 with a phone, 申请人 without a phone, 被申请人] give two rows: the
                            // first checked and the second unchecked.
                            if (detailBean.fldw.equals("申请人")){
                                if (TextUtils.isEmpty(detailBean.shoujihaoma)){
                                    // Applicants without a number start unchecked, because send
                                    // rejects any checked recipient that lacks one.
                                    detailBean.isChecked = false;
                                }else {
                                    detailBean.isChecked = true;
                                }
                                applicantList.add(detailBean);
                            }
                        }
                    }
                    applicantAdapter.setNewData(applicantList);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                handleError(error);
            }
        }, GetRespondentBean.class);
    }
    ArrayList<PushMessageBean.DataBean.UserListBean> userListBean;
    PushMessageBean.DataBean.UserListBean userbean;
    /**
     * Counts checked recipients with no phone number; it is reset before each scan.
     */
    int nophoneuser = 0;

    @OnClick({R.id.iv_cancel,R.id.iv_message_send})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_cancel:
                finish();
                break;
                case R.id.iv_message_send:
                    pushBean = new PushMessageBean.DataBean();
                    userListBean = new ArrayList<>();
                    pushBean.setContent(tvCaseTemplate.getText().toString());
                    pushBean.setCreatetime(Utils.getThisTime());
                    pushBean.setAnjianbiaoshi(bean.ajbs);
                    pushBean.setAnhao(bean.ah);
                    pushBean.setPkRecord(pkrecord);
                    // Joins attachment keys with commas and no trailing separator: keys a, b, c
                    // give "a,b,c", and an empty list gives an empty string.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < attachLiast.size(); i++) {
                        sb.append(attachLiast.get(i).pkCaseAttachment);
                        if (i!=attachLiast.size()-1){
                            sb.append(",");
                        }
                    }
                    pushBean.setAttachment(sb.toString());
                    if (applicantList.size() != 0) {
                        nophoneuser = 0;
                        for (int i = 0; i < applicantList.size(); i++) {
                            if (applicantList.get(i).isChecked) {
                                userbean = new PushMessageBean.DataBean.UserListBean();
                                userbean.setMingcheng(applicantList.get(i).xingming);
                                userbean.setFalvdiwei(applicantList.get(i).fldw);
                                userbean.setZhengjianhaoma(applicantList.get(i).haoma);
                                if (TextUtils.isEmpty(applicantList.get(i).shoujihaoma)){
                                    nophoneuser ++;
                                }
                                userbean.setShoujihaoma(applicantList.get(i).shoujihaoma);
                                userListBean.add(userbean);
                            }
                        }
                    }
                    // Having no recipient checked is reported before missing numbers, and either
                    // case ends the tap without sending.
                    if (userListBean.size()==0){
                        CustomToast.showToast(mcontext,"请先选择短信接收人");
                        return;
                    }
                    if (nophoneuser>0){
                        CustomToast.showToast(mcontext,"您选择的申请人包含无电话号码申请人,请重新选择");
                        return;
                    }
                    // A tap within 3 seconds of the last send is dropped silently. The timestamp
                    // changes only when a send goes out, so taps rejected by validation do not
                    // start the window.
                    if (System.currentTimeMillis()-lastClickTime>3000){
                        lastClickTime = System.currentTimeMillis();
                        pushBean.setUserList(userListBean);
                        sendMessage(new Gson().toJson(pushBean));
                    }
                    break;
        }
    }

    private void sendMessage(String json) {
        // The progress dialog is shown before the request and dismissed in both callbacks.
        showDialog();
        LogUtils.i("json",json);
        HttpWorkUtils.getInstance().postJson(Constants.SENDMESSAGEBYFR, json, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean getBaseBean) {
                disDialog();
                // When iserror is true, nothing is shown and the screen stays open. Otherwise a
                // message equal to "success" is shown as 发送成功, any other message is shown as it
                // is, and the screen closes.
                if (!getBaseBean.iserror){
                  if (getBaseBean.message.equals("success")){
                      Util.postMessae(mcontext,"发送成功");
                  }else {
                      Util.postMessae(mcontext,getBaseBean.message);
                  }
                    finish();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                handleError(error);
            }
        },GetBaseBean.class);
    }
}
