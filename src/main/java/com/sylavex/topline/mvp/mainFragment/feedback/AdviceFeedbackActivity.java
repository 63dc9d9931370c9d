/*
 * Shows the user's submitted feedback as a list and a form to send new feedback text with optional
 * images. onCreate binds the views, builds the adapter over adviceFeedbackBeans and asks the
 * presenter for the list, which comes back through feedbacks(). The submit button calls
 * bt_commot(), which checks the text and hands it and the picked image paths to the presenter.
 * After a successful submit the presenter calls saveFeedback(), which reloads the list and clears
 * the form. Image picker results reach AddImageView through onActivityResult.
 */
package com.sylavex.topline.mvp.mainFragment.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.PageBean;
import com.sylavex.topline.mvp.mainFragment.feedback.AdviceContentActivity.AdviceContentActivity;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.view.AddImageView;
import com.sylavex.topline.view.TopViewLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AdviceFeedbackActivity extends MvpActivity<AdviceFeedbackPresenter> implements AdviceFeedbackView {
    @BindView(R.id.topview)
    TopViewLayout mTopView;
    private Unbinder bind;
    AdviceNewFeedbackAdapter newFeedbackAdapter;
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.ad)
    AddImageView ad;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Same list object the adapter holds, so the item click at position i reads the row the user
     * tapped.
     */
    private List<AdviceFeedbackBean> adviceFeedbackBeans = new ArrayList<>();
    @BindView(R.id.bt_commot)
    Button bt_commot;
    private Context mContext;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice_feedback);
        // Must follow setContentView because the binding looks views up in the inflated layout.
        // The Unbinder is kept so onDestroy can release the fields.
        bind = ButterKnife.bind(this);
        mTopView.setFinishActivity(this);
        mContext=this;
        initAdapter();
        ad.addImageListener(this);
        ad.isLoac(true);
        // First load; the result arrives asynchronously in feedbacks().
        mvpPresenter.getFeedbacks();
        // throttleFirst passes the first click and drops further clicks for 2 seconds, so a double
        // tap sends one submission.
        addDisposable(RxView.clicks(bt_commot)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o->bt_commot()));
    }

    private void initAdapter() {
        newFeedbackAdapter = new AdviceNewFeedbackAdapter(R.layout.advice_item_layout, adviceFeedbackBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(newFeedbackAdapter);
        newFeedbackAdapter.setOnItemClickListener((adapter, view, i) -> {
            Intent intent = new Intent(mContext, AdviceContentActivity.class);
            intent.putExtra("id", adviceFeedbackBeans.get(i).getId());
            startActivity(intent);
        });
    }


    @Override
    public void feedbacks(PageBean<AdviceFeedbackBean> feedbackBeanList) {
        // A null page, a missing list or an empty list leaves the shown rows as they were, so an
        // empty response never clears old entries.
        if(feedbackBeanList!=null&&feedbackBeanList.list!=null&&feedbackBeanList.list.size()>0){
            adviceFeedbackBeans.clear();
            adviceFeedbackBeans.addAll(feedbackBeanList.list);
            // Passes the list the adapter already holds, after it was refilled in place.
            newFeedbackAdapter.setNewData(adviceFeedbackBeans);
        }
    }

    @Override
    public void saveFeedback() {
        // Reloads so the new entry shows up.
        mvpPresenter.getFeedbacks();
        // Unbinding nulls every bound field, so this skips clearing the form when the callback
        // comes after onDestroy.
        if (recyclerView != null) {
            etFeedback.setText("");
            ad.setPaths(new ArrayList<>());
        }
    }

    @Override
    protected AdviceFeedbackPresenter createPresenter() {
        // The activity serves as both the view and the Context used for strings and toasts.
        return new AdviceFeedbackPresenter(this,this);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded unfiltered; AddImageView gets the request code to decide for
        // itself.
        ad.onGetImage(requestCode, resultCode, data);

    }

    public void bt_commot() {
        String s = etFeedback.getText().toString();
        // Empty text stops here with a toast; whitespace-only text is not empty and goes through.
        if (TextUtils.isEmpty(s)) {
            CustomToast.showToast(this, "反馈内容不能为空");
            return;
        }
        ArrayList<String> paths = ad.getPaths();
        // The presenter shows the progress dialog and picks the upload-then-save or direct-save
        // path by whether paths is empty.
        mvpPresenter.saveFeedback(paths, s);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if onCreate never reached binding; unbinding twice throws, so it runs once
        // here.
        if (bind != null) {
            bind.unbind();
        }
    }
}
