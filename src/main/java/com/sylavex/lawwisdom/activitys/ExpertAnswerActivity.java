/*
 * Shows the detail screen for one expert-forum question. onCreate binds the views, fills the
 * header from the "bean" item in the launching Intent, and asks the presenter for the full detail
 * keyed by "pk_question". The presenter answers through getExpertAnswerSuccess or
 * getExpertAnswerFail. Each of these moves onto the UI thread and closes the progress dialog;
 * success then refreshes the header, the answer list and the image strip, and failure shows a
 * toast. Tapping the answer button opens HaveAAnswerActivity for a result, and a RESULT_OK return
 * sends a fresh detail request.
 */
package com.sylavex.lawwisdom.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.viewInter.ExpertAnswerView;
import com.sylavex.lawwisdom.adapters.AnswerItemAdapter;
import com.sylavex.lawwisdom.adapters.HorizontalClueContentListViewAdapter;
import com.sylavex.lawwisdom.beans.ExpertAnswerDetialBean;
import com.sylavex.lawwisdom.beans.ExpertAnswerItemBean;
import com.sylavex.lawwisdom.beans.QuestionAnswerBean;
import com.sylavex.lawwisdom.beans.QuestionSecsBean;
import com.sylavex.lawwisdom.presenter.ExperAnswerDetialPersenter;
import com.sylavex.lawwisdom.view.HorizontalListView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 专家论坛-专家解答-详情
 *
 */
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
    String pk_question;
    /**
     * Request code passed to startActivityForResult when opening HaveAAnswerActivity.
     */
    int requestCode = 2;
    private AnswerItemAdapter adapter;
    /**
     * Empty list given to the adapter in initData, so the answer list starts blank until the
     * detail response arrives.
     */
    private List<QuestionAnswerBean> questionAnswerBeanList;
    private ExpertAnswerItemBean bean;
    /**
     * Latest detail from the presenter; it stays null until the first successful response with a
     * non-null bean.
     */
    private ExpertAnswerDetialBean currenBean;
    private HorizontalClueContentListViewAdapter horizontalClueContentListViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expert_answer_layout);
        // Binding must come before any field use, because the click listener, initData and topview
        // all dereference views injected here.
        ButterKnife.bind(this);
        answerTV.setOnClickListener(this);
        initData();
        topview.setFinishActivity(this);
    }

    /**
     * Fills the header from the Intent's serialized item so the screen has content before the
     * detail reply. The "bean" extra must be present, since its fields are read without a null
     * check.
     */
    void initData() {
        Intent intent = getIntent();
        pk_question = intent.getStringExtra("pk_question");
        bean = (ExpertAnswerItemBean) intent.getSerializableExtra("bean");
        titleTV.setText(bean.title);
        lawerNameTV.setText(bean.pkUserName);
        layerCourtTV.setText(bean.cropName);
        contentTV.setText(bean.vdescription);
        // Keeps the first ten characters of createTime; a value shorter than ten characters makes
        // subSequence throw.
        timeTV.setText(bean.createTime.subSequence(0, 10));
        // Appends "次" to the browse count, so a count of 37 shows as "37次".
        browCounterTV.setText(bean.browse + "次");
        // The reply comes back through getExpertAnswerSuccess, which overwrites the header values
        // set just above.
        mvpPresenter.getAnswerDetial(pk_question);
        adapter = new AnswerItemAdapter(this, 0);
        adapter.initializedSetters(list);
        questionAnswerBeanList = new ArrayList<>();
        adapter.addHolders(questionAnswerBeanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected ExperAnswerDetialPersenter createPresenter() {
        return new ExperAnswerDetialPersenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_answer:
                Intent intent = new Intent(ExpertAnswerActivity.this, HaveAAnswerActivity.class);
                intent.putExtra("pk_question", pk_question);
                startActivityForResult(intent, requestCode);
                break;
        }
    }

    /**
     * Re-requests the detail when HaveAAnswerActivity finishes with RESULT_OK, so a newly posted
     * answer appears in the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCode && resultCode == RESULT_OK) {
            mvpPresenter.getAnswerDetial(pk_question);
        }
    }

    /**
     * All view work is posted with runOnUiThread, so the presenter can call this from any thread.
     * A null bean only closes the dialog and leaves the screen unchanged.
     */
    @Override
    public void getExpertAnswerSuccess(final ExpertAnswerDetialBean expertAnswerDetialBeen) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disDialog();
                if (expertAnswerDetialBeen != null) {
                    currenBean = expertAnswerDetialBeen;
                    titleTV.setText(currenBean.title);
                    lawerNameTV.setText(currenBean.pkUserName);
                    layerCourtTV.setText(currenBean.cropName);
                    contentTV.setText(currenBean.vdescription);
                    timeTV.setText(currenBean.createTime.subSequence(0, 10));
                    browCounterTV.setText(currenBean.browse + "次");
                    // Clearing before adding makes each refresh replace the answers instead of
                    // appending them, which matters when onActivityResult reloads.
                    adapter.clear();
                    adapter.addHolders(currenBean.questionAnswer);
                    adapter.notifyDataSetChanged();
                    // Collects only non-empty vpath values; sections with paths "a.jpg", "" and
                    // null give a one-item list.
                    List<QuestionSecsBean> questionSecsBeen = currenBean.questionSecs;
                    List<String> uriList = new ArrayList<>();
                    if (questionSecsBeen != null && questionSecsBeen.size() > 0) {
                        for (int i = 0; i < questionSecsBeen.size(); i++) {
                            if (!TextUtils.isEmpty(questionSecsBeen.get(i).vpath)) {
                                uriList.add(questionSecsBeen.get(i).vpath);
                            }
                        }
                    }
                    // The strip is made visible and gets a new adapter only when at least one path
                    // exists. With none, it keeps its earlier visibility and adapter.
                    if (uriList.size() > 0) {
                        listView.setVisibility(View.VISIBLE);
                        horizontalClueContentListViewAdapter = new HorizontalClueContentListViewAdapter(ExpertAnswerActivity.this, uriList);
                        horizontalClueContentListViewAdapter.isloact = false;
                        listView.setAdapter(horizontalClueContentListViewAdapter);
                    }
                }
            }
        });
    }

    /**
     * Uses the UI thread for the same reason as the success callback, then shows the presenter's
     * message as a short toast.
     */
    @Override
    public void getExpertAnswerFail(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disDialog();
                Toast.makeText(ExpertAnswerActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
