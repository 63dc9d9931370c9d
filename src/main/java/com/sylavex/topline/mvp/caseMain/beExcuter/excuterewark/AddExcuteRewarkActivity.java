/*
 * Screen for writing a remark on the record passed in the "pk" extra, prefilled from the "content"
 * extra. Save trims the text, rejects it if empty, and sends it through the presenter. Only a
 * reply whose iserror flag is false closes the screen, and it returns the saved text as "content"
 * with RESULT_OK. Cancel closes it without setting a result.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.excuterewark;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.view.TopViewLayout;

public class AddExcuteRewarkActivity extends MvpActivity<AddExcuteRemarkPresenter> implements AddExcuteRemarkContract.View {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.et_content)
    EditText et_content;

    private String pk;
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_excute_rewark);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        pk = getIntent().getStringExtra("pk");
        content = getIntent().getStringExtra("content");
        if (!TextUtils.isEmpty(content)) {
            et_content.setText(content);
        }
    }

    @Override
    protected AddExcuteRemarkPresenter createPresenter() {
        return new AddExcuteRemarkPresenter(this, this);
    }

    @OnClick(R.id.tv_cancle)
    void tv_cancle() {
        finish();
    }

    @OnClick(R.id.tv_save)
    void tv_save() {
        // Overwriting the field means the result returned later carries the trimmed text that was
        // actually sent.
        content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            CustomToast.showToast("请输入备忘录内容");
            return;
        }
        mvpPresenter.updateRecordMsg(pk, content);
    }

    @Override
    public void updateRecordMsg(GetBaseBean getBaseBean) {
        // On an error reply the screen stays open with the text intact; the presenter has already
        // passed the error to handleError.
        if (!getBaseBean.iserror) {
            Intent intent = new Intent();
            intent.putExtra("content", content);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
