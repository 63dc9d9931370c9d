/*
 * Shows one question with its answers and lets the user add an answer. The header is first filled
 * from the serialized "bean" extra. getAnswerDetial then fetches the question by the "pk_question"
 * extra, overwrites the header and replaces the adapter's rows with the returned answers. Tapping
 * the answer text opens HaveAAnswerActivity for a result, and a RESULT_OK return runs the same
 * fetch again. The presenter callbacks only dismiss the progress dialog, and the failure path also
 * shows a toast.
 */
package com.sylavex.topline.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.viewInter.ExpertAnswerView;
import com.sylavex.topline.adapters.AnswerItemNewAdapter;
import com.sylavex.topline.adapters.HorizontalClueContentListViewAdapter;
import com.sylavex.topline.beans.ExpertAnswerDetialBean;
import com.sylavex.topline.beans.QuestionSearchBean;
import com.sylavex.topline.db.beans.ExecutiveSpecificationDetailBeanNew;
import com.sylavex.topline.presenter.ExperAnswerDetialPersenter;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExecuteNotTokenNetUtils;
import com.sylavex.topline.view.HorizontalListView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class ExpertAnswerActivity extends MvpActivity<ExperAnswerDetialPersenter> implements ExpertAnswerView, View.OnClickListener {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_title)
    TextView titleTV;
    @BindView(R.id.tv_lawer_name)
    TextView lawerNameTV;
    @BindView(R.id.tv_layer_court)
    TextView layerCourtTV;
    @BindView(R.id.tv_time)
    TextView timeTV;
    @BindView(R.id.tv_brow_counter)
    TextView browCounterTV;
    @BindView(R.id.tv_answer)
    TextView answerTV;
    @BindView(R.id.tv_content)
    TextView contentTV;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.hv_image_list)
    HorizontalListView listView;
    /**
     * Request code for the answer screen opened in onClick and checked in onActivityResult.
     */
    int requestCode = 2;
    /**
     * Question key read from the intent. It is used in the detail query and forwarded to the
     * answer screen.
     */
    String pk_question;
    private HorizontalClueContentListViewAdapter horizontalClueContentListViewAdapter;
    private AnswerItemNewAdapter adapter;
    /**
     * Record passed in by the caller. It only fills the header until the server response arrives.
     */
    private ExecutiveSpecificationDetailBeanNew.DataBean.RecordsBean bean;
    /**
     * Empty list that gives the adapter a starting data set before any answers are loaded.
     */
    private List<QuestionSearchBean.DataBean.QuestionAnswerBean> questionAnswerBeanList;
    /**
     * Latest question data from the server. Each successful fetch replaces it.
     */
    private QuestionSearchBean.DataBean currenBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expert_answer_layout);
        // Binding must come before the listener and initData, because the annotated view fields
        // stay null until ButterKnife.bind runs.
        ButterKnife.bind(this);
        answerTV.setOnClickListener(this);
        initData();
        topview.setFinishActivity(this);
    }

    void initData() {
       Intent intent=getIntent();
       pk_question=intent.getStringExtra("pk_question");
       bean= (ExecutiveSpecificationDetailBeanNew.DataBean.RecordsBean) intent.getSerializableExtra("bean");
       titleTV.setText(bean.getTitle());
       lawerNameTV.setText(bean.getPkUserName());
       layerCourtTV.setText(bean.getCropName());
       contentTV.setText(bean.getVdescription());
       // Keeps the first ten characters of the creation time, so a "yyyy-MM-dd HH:mm:ss" value
       // displays as "yyyy-MM-dd".
       timeTV.setText(bean.getCreateTime().subSequence(0,10));
       // Browse count followed by the counter suffix 次; for example, 12 displays as "12次".
       browCounterTV.setText(bean.getBrowse()+"次");
       getAnswerDetial(pk_question);
       adapter = new AnswerItemNewAdapter(this, 0);
        adapter.initializedSetters(list);
        questionAnswerBeanList=new ArrayList<>();
        // Raw cast, because addHolders takes an ArrayList here.
        adapter.addHolders((ArrayList) questionAnswerBeanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected ExperAnswerDetialPersenter createPresenter() {
        return new ExperAnswerDetialPersenter(this);
    }

    @Override
    public void onClick(View v) {
        // tv_answer is the only view registered with this listener.
        if (v.getId() == R.id.tv_answer) {
            Intent intent = new Intent(this, HaveAAnswerActivity.class);
            intent.putExtra("pk_question", pk_question);
            startActivityForResult(intent, requestCode);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the answer screen reports RESULT_OK, the detail is fetched again so the newly
        // posted answer shows up.
        if (requestCode == requestCode && resultCode == RESULT_OK) {
           getAnswerDetial(pk_question);
        }
    }

    @Override
    public void getExpertAnswerSuccess(final ExpertAnswerDetialBean bean) {
        // The success callback only dismisses the dialog on the UI thread. The
        // ExpertAnswerDetialBean it receives is not displayed.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                disDialog();
            }
        });
    }

    @Override
    public void getExpertAnswerFail(final String msg) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                disDialog();
                CustomToast.showToast(msg);
            }
        });
    }
    /**
     * Builds a GET URL from the answer-detail endpoint plus a pkQuestion query parameter, and
     * sends it through the no-token HTTP helper, which parses the response into a
     * QuestionSearchBean.
     */
    public void getAnswerDetial(String pk_question) {
        String url =  ExecuteConstants.GET_AnswerDetial + "?pkQuestion=" + pk_question;
        HttpExecuteNotTokenNetUtils.getInstance().get(url, new BeanCallBack<QuestionSearchBean>() {
            @Override
            public void onSuccess(QuestionSearchBean bean) {
                if (bean != null) {
                    try {
                        // Server values replace the header that was filled from the intent bean.
                        currenBean = bean.getData();
                        titleTV.setText(currenBean.getTitle());
                        lawerNameTV.setText(currenBean.getPkUserName());
                        layerCourtTV.setText(currenBean.getCropName());
                        contentTV.setText(currenBean.getVdescription());
                        timeTV.setText(currenBean.getCreateTime().subSequence(0, 10));
                         browCounterTV.setText(currenBean.getBrowse() + "次");
                        // Clearing before adding keeps repeated fetches, such as after each new
                        // answer, from duplicating rows.
                        adapter.clear();
                        adapter.addHolders(currenBean.getQuestionAnswer());
                       adapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        // Any exception, for example from a null field or a creation time shorter
                        // than ten characters, is printed and the remaining updates are skipped.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                // Failures go to the base class's handleError.
                handleError(e);
            }
        },QuestionSearchBean.class);
    }


}
