/*
 * Lets the user type an answer to a question and submit it. onCreate reads the "pk_question" extra
 * and wires the commit and cancel buttons to onClick. commit rejects empty text with a toast;
 * otherwise it passes the question key and text to the presenter. The presenter answers through
 * commitAnswerSuccess, which sets RESULT_OK and finishes, or commitAnswerFail, which shows the
 * error and keeps the typed text.
 */
package com.sylavex.topline.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.viewInter.HaveAAnswerView;
import com.sylavex.topline.adapters.AnswerItemAdapter;
import com.sylavex.topline.beans.ExpertAnswerDetialBean;
import com.sylavex.topline.beans.QuestionAnswerBean;
import com.sylavex.topline.presenter.HaveAnswerPersenter;
import com.sylavex.topline.view.TopViewLayout;

import java.util.List;

public class HaveAAnswerActivity extends MvpActivity<HaveAnswerPersenter> implements HaveAAnswerView, View.OnClickListener {

    @BindView(R.id.topview)
    TopViewLayout topview;

    @BindView(R.id.tv_commit)
    TextView commitTV;


    @BindView(R.id.tv_cancel)
    TextView cancelTV;

    @BindView(R.id.et_content)
    EditText contentET;


    private List<QuestionAnswerBean> questionAnswerBeanList;
    private AnswerItemAdapter adapter;

    String pk_question;

    private ExpertAnswerDetialBean currenBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.have_a_answer_layout);
        ButterKnife.bind(this);
        // initData sets listeners on bound views, so it has to run after the bind call.
        initData();
        topview.setFinishActivity(this);

    }

    void initData(){
        pk_question=getIntent().getStringExtra("pk_question");
        commitTV.setOnClickListener(this);
        cancelTV.setOnClickListener(this);
    }

    @Override
    protected HaveAnswerPersenter createPresenter() {
        return new HaveAnswerPersenter(this,this);
    }


    @Override
    public void onClick(View v) {
        // Only the two buttons registered in initData send clicks here; any other id matches no
        // case and does nothing.
        switch (v.getId()){
            case R.id.tv_commit:
                commit();
                break;
            case R.id.tv_cancel:
                cancel();
                break;
        }
    }

    void cancel(){
        // Cancel only clears the input; it neither sets a result nor finishes.
        contentET.setText("");
    }

    void commit(){
        String content=contentET.getText().toString();
        // isEmpty catches only zero-length text, so an answer made only of spaces is still
        // submitted.
        if(TextUtils.isEmpty(content)){
            Toast.makeText(this,"回答不能为空",Toast.LENGTH_SHORT).show();
        }else {
            mvpPresenter.commitAnswer(pk_question,content);
        }
    }

    @Override
    public void commitAnswerSuccess(String str) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disDialog();
                Intent intent=new Intent();
                // The intent carries no extras, so the caller learns only that the result was
                // RESULT_OK.
                setResult(RESULT_OK,intent);
                Toast.makeText(HaveAAnswerActivity.this,"答案已提交",Toast.LENGTH_SHORT).show();
                finish();

            }
        });
    }

    @Override
    public void commitAnswerFail(String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disDialog();
                Toast.makeText(HaveAAnswerActivity.this,error,Toast.LENGTH_SHORT).show();
            }
        });
    }
}
