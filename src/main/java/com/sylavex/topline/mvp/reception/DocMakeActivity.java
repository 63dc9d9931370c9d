/*
 * Form screen that loads a document template's fields for the current case, lets the user fill
 * them in a list, and submits them to generate a document. It then opens the generated file's
 * preview. onCreate fetches the fields into two lists: docDataAll keeps every field as loaded, and
 * docData holds what the adapter shows. The adapter calls back setText and setJsonText; an option
 * whose switch is "off" hides one field by rebuilding docData from docDataAll. Tapping ok posts
 * docData as JSON and, on success, starts DocumentTemplateActivity with FLAG 1.
 */
package com.sylavex.topline.mvp.reception;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.reception.adapter.WsMakeAdapter;
import com.sylavex.topline.mvp.reception.bean.DocMakeBean;
import com.sylavex.topline.mvp.reception.bean.DocMakeSubmitBean;
import com.sylavex.topline.mvp.reception.bean.ExeDocMakeBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class DocMakeActivity extends BaseActivity implements WsMakeAdapter.OnMakeClickListener {

    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.rcv_ws)
    RecyclerView rcvWs;
    private String url;
    private WsMakeAdapter wsMakeAdapter;
    /**
     * The same list object is handed to the adapter, so it is changed in place and each change
     * must be followed by notifyDataSetChanged.
     */
    List<DocMakeBean.DataBean> docData = new ArrayList<>();
    /**
     * Full field list; setJsonText rebuilds docData from it. Both lists hold the same DataBean
     * objects, so text already entered survives a rebuild.
     */
    List<DocMakeBean.DataBean> docDataAll = new ArrayList<>();
    private String id;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_make);
        ButterKnife.bind(this);
        topView.setFinishActivity(this);
        if(getIntent().hasExtra("title")){
            title = getIntent().getStringExtra("title");
            topView.setTitle(getIntent().getStringExtra("title"));
        }
        wsMakeAdapter = new WsMakeAdapter(this, docData);
        wsMakeAdapter.setOnMakeClickListener(this);
        rcvWs.setLayoutManager(new LinearLayoutManager(this));
        rcvWs.setAdapter(wsMakeAdapter);

        // Template id; saveDocMake parses it with Integer.valueOf, so a missing or non-numeric id
        // throws there.
        id = getIntent().getStringExtra("id");
        // ajbs is sent empty when there is no current case or the case has no identifier.
        if (ContextApplicationLike.caseBean!=null&&!TextUtils.isEmpty(ContextApplicationLike.caseBean.getAnjianbiaoshi())) {
            url = ExecuteConstants.GET_WEN_SHU_MODEL+"?templateId="+id+"&ajbs="+ContextApplicationLike.caseBean.getAnjianbiaoshi();
        } else {
            url = ExecuteConstants.GET_WEN_SHU_MODEL+"?templateId="+id+"&ajbs=";
        }
        showDialog();
        docData.clear();
        docDataAll.clear();
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<DocMakeBean>(){

            @Override
            public void onSuccess(DocMakeBean bean) {
                disDialog();
                // An empty field list leaves the screen empty and gives no message.
                if(bean!=null&&bean.getData().size()>0){
                    docData.addAll(bean.getData());
                    docDataAll.addAll(bean.getData());
                    for(int i = 0; i<docData.size();i++){
                        // Copies each field's type into its item type, so the adapter picks a row
                        // layout per field type.
                        docData.get(i).setItemType(docData.get(i).getFieldType());
                    }
                    wsMakeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                disDialog();
            }
        },DocMakeBean.class);
    }

    @Override
    public void setText(int position, String text) {
        // position indexes docData, the possibly filtered list, not docDataAll.
        docData.get(position).setShowText(text);
        PLog.d(docData.toString());
    }

    @Override
    public void setJsonText(int position, int selectIndex) {
        DocMakeBean.DataBean dataBean = docData.get(position);
        // selectIndex indexes the option list of the field at position.
        String combinationSwitch = dataBean.getSelectDataJSON().get(selectIndex).getCombinationSwitch();
        String switchField = dataBean.getSelectDataJSON().get(selectIndex).getSwitchField();
        // Only an option carrying both a switch field and a switch value reshapes the list; any
        // other option just refreshes. Example: with switch "off" and field "x", docData becomes
        // every field whose fieldParam is not "x", and "x" is recorded on the chosen field for
        // hideParams. Any other value restores all fields and clears that record.
        if(!TextUtils.isEmpty(switchField)&&!TextUtils.isEmpty(combinationSwitch)){
            docData.clear();
            if ("off".equals(combinationSwitch)) {
                dataBean.setCombinationSwitchText(switchField);
                for(int j = 0 ; j <docDataAll.size();j++){
                    if(!switchField.equals(docDataAll.get(j).getFieldParam()))
                        docData.add(docDataAll.get(j));
                }
            } else {
                dataBean.setCombinationSwitchText("");
                docData.addAll(docDataAll);
            }
        }
        wsMakeAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On touch-down outside the focused EditText's on-screen bounds, focus is cleared so
        // editing ends. The event is still passed on to super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v != null && v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    v.clearFocus();
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }
    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_ok:
                saveDocMake();
                break;
        }
    }
    private void saveDocMake(){
        showDialog();
        DocMakeSubmitBean bean = new DocMakeSubmitBean();
        List<DocMakeSubmitBean.WenshuParamsBean> list = new ArrayList<>();
        List<String> hideParams = new ArrayList<>();
        bean.setTemplateId(Integer.valueOf(id));
        // Only the fields currently in docData are submitted. The names of hidden fields go
        // separately in hideParams.
        for(int i =0 ; i < docData.size(); i++){
            DocMakeSubmitBean.WenshuParamsBean mbean = new DocMakeSubmitBean.WenshuParamsBean();
            mbean.setParamType(docData.get(i).getFieldType());
            mbean.setParamName(docData.get(i).getFieldParam());
            mbean.setParamValue(docData.get(i).getShowText());
            if(!TextUtils.isEmpty(docData.get(i).getCombinationSwitchText())){
                hideParams.add(docData.get(i).getCombinationSwitchText());
            }
            list.add(mbean);
        }
        bean.setWenshuParams(list);
        bean.setHideParams(hideParams);
        PLog.d("预览文书提交数据"+new Gson().toJson(bean));
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.MAKE_WEN_SHU, new Gson().toJson(bean), new BeanCallBack<ExeDocMakeBean>() {
            @Override
            public void onSuccess(ExeDocMakeBean bean) {
                disDialog();
                if(bean!=null){
                    // Opens the preview with the generated id as pid and the image base URL plus
                    // the docx path as download URL. FLAG 1 makes that screen hide its make button
                    // and label cancel for download.
                    Intent intent = new Intent(mContext, DocumentTemplateActivity.class);
                    intent.putExtra("pid",bean.getData().getId());
                    intent.putExtra("title",title);
                    intent.putExtra("download_url", Constants.HTTPIMAGEURL+bean.getData().getDocxUrl());
                    PLog.d("文书路径"+Constants.HTTPIMAGEURL+bean.getData().getDocxUrl());
                    intent.putExtra(DocumentTemplateActivity.FLAG,1);
                    startActivity(intent);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                disDialog();
                handleError(e);
            }
        },ExeDocMakeBean.class);
        // The analytics event is recorded when the request is sent, whatever its outcome.
        Utils.um(mContext,"文书预览");
    }
}
