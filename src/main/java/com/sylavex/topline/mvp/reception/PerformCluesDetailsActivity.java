/*
 * Shows one clue record, its media attachments and a paged list of replies, and lets the user post
 * a reply while the clue's state code is "0". onCreate binds the views and reads the record stored
 * in DataSavaHolder under "GetCluesBean"; initAdapter then fills the header, wires the clicks and
 * requests page 1. getClueReplyByClueId loads reply pages, and onLoadMoreRequested moves it
 * forward using the shared current and lastPage fields. The popup built by show() sends text
 * through addClueReply, which on success resets to page 1, reloads the list and dismisses the
 * popup.
 */
package com.sylavex.topline.mvp.reception;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.PlayActivity;
import com.sylavex.topline.activitys.ViewPagerActivity;
import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.mvp.reception.adapter.MediaNetAdapter;
import com.sylavex.topline.mvp.reception.adapter.PerformCluesDetailsAdapter;
import com.sylavex.topline.mvp.reception.bean.CluesReplyBean;
import com.sylavex.topline.mvp.reception.bean.GetCluesBean;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.SoftKeyboardUtils;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.TopViewRightTextLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PerformCluesDetailsActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Holds the ButterKnife binding made in onCreate; onDestroy releases it.
     */
    private Unbinder bind;

    @BindView(R.id.recycle_m)
    RecyclerView recycleM;
    @BindView(R.id.topview)
    TopViewRightTextLayout topview;

    private Context mContext;

    /**
     * Begins as the adapter's initial list; getClueReplyByClueId clears it on page 1 and appends
     * every page with records.
     */
    private List<CluesReplyBean.RecordsBean> list;
    private PerformCluesDetailsAdapter checkIngAdapter;

    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    private PopupWindow popupWindow;
    @BindView(R.id.ll_bottom_reply)
    LinearLayout llBottomReply;
    /**
     * The clue on display. Read once in onCreate and used for the header, the attachment paths and
     * the ids sent by both requests.
     */
    GetCluesBean.RecordsBean recordsBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.perform_clues_details_layout);
        bind = ButterKnife.bind(this);
        mContext = this;
        topview.setFinishActivity(this);
        // Must run before initAdapter, which closes the activity when this is null and otherwise
        // reads it directly.
        recordsBean = (GetCluesBean.RecordsBean) DataSavaHolder.getInstance().retrieve("GetCluesBean");
        getIntent();

        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        recycleM.setLayoutManager(layoutManager1);
        list = new ArrayList<>();
        // Starts empty; rows arrive only through getClueReplyByClueId.
        checkIngAdapter = new PerformCluesDetailsAdapter(R.layout.item_perform_clues, list);
        recycleM.setAdapter(checkIngAdapter);

        // These header views are looked up by id here; only recycleM, topview, emptyView,
        // tvMessage and llBottomReply are bound fields.
        RecyclerView recycleView = findViewById(R.id.recycle);
        RelativeLayout rvReply = findViewById(R.id.rv_reply);
        TextView tvRight = findViewById(R.id.tv_right);
        TextView tvName = findViewById(R.id.tv_name);
        TextView tvTime = findViewById(R.id.tv_time);
        TextView tvContent = findViewById(R.id.tv_content);
        if (recordsBean != null) {
            tvRight.setText(recordsBean.getClueStateName());
            tvTime.setText(recordsBean.getCreateTime());
            tvContent.setText(recordsBean.getClueDetails());
            tvName.setText(recordsBean.getCreatorName());
        } else {
            // Without a record nothing can be shown or requested, so the method returns before any
            // click handler or request is set up.
            finish();
            return;
        }


        // Only state code "0" shows the reply entry points; any other code, including null, hides
        // both.
        if ("0".equals(recordsBean.getClueStateCode())) {
            rvReply.setVisibility(View.VISIBLE);
            llBottomReply.setVisibility(View.VISIBLE);
        } else {
            rvReply.setVisibility(View.GONE);
            llBottomReply.setVisibility(View.GONE);
        }
        // throttleFirst passes the first click and drops further clicks for 2 seconds, so a double
        // tap opens one popup, not two.
        addDisposable(RxView.clicks(rvReply).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    show();

                }));


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The attachment strip runs horizontally, and the override above turns off vertical
        // scrolling.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        //设置布局管理器
        recycleView.setLayoutManager(linearLayoutManager);


        // The vpaths string is turned into a list of relative paths by LawUtils.getListFormStr.
        MediaNetAdapter bubbleAdapter = new MediaNetAdapter(R.layout.node_media_file, LawUtils.getListFormStr(recordsBean.getVpaths()));
        recycleView.setAdapter(bubbleAdapter);
        bubbleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The list is rebuilt from the same vpaths on every click, so position matches the
                // adapter's order. The relative path is prefixed with Constants.HTTPIMAGEURL to
                // form a full URL.
                List<String> path = LawUtils.getListFormStr(recordsBean.getVpaths());
                lookOver(Constants.HTTPIMAGEURL + path.get(position));

            }
        });
        checkIngAdapter.setEnableLoadMore(true);
        // Ties load-more to recycleM; reaching the end of the list calls onLoadMoreRequested on
        // this activity.
        checkIngAdapter.setOnLoadMoreListener(this, recycleM);


        // The bottom bar's tvMessage opens the same reply popup as rvReply, with the same 2-second
        // throttle.
        addDisposable(RxView.clicks(tvMessage).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    show();
                }));

        // The first request uses current = 1 and pageSize = 10 from the fields declared below.
        getClueReplyByClueId(current, pageSize);

    }

    /**
     * Checks the URL in order: video opens PlayActivity; when FTPUtils.isWordOrOthers returns
     * true, this method does nothing more; a picture opens ViewPagerActivity with a one-item list;
     * anything else shows a not-supported toast.
     */
    public void lookOver(String urll) {
        if (FTPUtils.isVideo(urll)) {//视频
            PlayActivity.intentTo(mContext, urll, "");
        } else if (FTPUtils.isWordOrOthers(urll, mContext)) {
        } else if (FTPUtils.isPicture(urll)) {//图片
            Intent picIntent = new Intent(mContext, ViewPagerActivity.class);

            List<String> urlList = new ArrayList<>();
            urlList.add(urll);

            picIntent.putExtra("pics", (Serializable) urlList);
            picIntent.putExtra("isAddUrl", false);
            // isloact is false when the URL contains the HTTP image base and true otherwise.
            // Attachment URLs built in the click listener always start with HTTPIMAGEURL, so they
            // pass false.
            if (urll.contains(Constants.HTTPIMAGEURL)) {
                picIntent.putExtra("isloact", false);
            } else {
                picIntent.putExtra("isloact", true);
            }
            mContext.startActivity(picIntent);
        } else {
            CustomToast.showToast("暂不支持查看此附件");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    //回复
    void show() {
        // Each call inflates a new popup and overwrites popupWindow, the reference addClueReply
        // later dismisses. The screen behind is dimmed to 0.5 alpha, and the dismiss listener sets
        // it back to 1.
        final View rootView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_message_again, null);
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside touch and focus lets a tap outside the
        // popup, or the back key, close it, which runs the dismiss listener.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        LawUtils.backgroundAlpha(PerformCluesDetailsActivity.this, 0.5f);
        TextView tvNum = rootView.findViewById(R.id.tv_num);
        EditText etMessage = rootView.findViewById(R.id.et_message);
        TextView tvOk = rootView.findViewById(R.id.tv_ok);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(PerformCluesDetailsActivity.this, 1f);
            }
        });
        // The trimmed text must be non-empty and must pass Utils.isContainChinese. Otherwise a
        // toast is shown and the popup stays open for editing.
        tvOk.setOnClickListener(v -> {
            String textContents = etMessage.getText().toString().trim();
            if (TextUtils.isEmpty(textContents)) {
                CustomToast.showToastMultipleClicks("请输入留言内容");
                return;
            }
            if (!Utils.isContainChinese(etMessage.getText().toString().trim())) {
                CustomToast.showToast(mContext.getString(R.string.text_no_pass));
                return;
            }
            addClueReply(textContents);

        });
        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 限制最多200字
                if (s.length() > 200) {
                    // Cuts the text to at most 200 characters. Pasting 250 leaves 200 and the
                    // counter shows "200/200". The delete fires this watcher again, which then
                    // finds 200 and only updates the counter.
                    s.delete(200, s.length());
                }
                tvNum.setText(s.length() + "/200");
            }
        });
        final int offset = 0;
        // Anchored at the bottom of the decor view with zero x and y offsets.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, offset, 0);
        etMessage.setFocusable(true);
        etMessage.setFocusableInTouchMode(true);
        etMessage.requestFocus();
        // The keyboard is requested 200 ms after the popup is shown, once etMessage has been given
        // focus; showSoftInput acts on that focused view.
        AppUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) PerformCluesDetailsActivity.this.
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etMessage, 0);
            }
        }, 200);

    }

    /***************************
     * 分页获取线索回复
     ****************************************************************/
    int current = 1;
    /**
     * current is the last page requested (1-based), pageSize is the number of rows per page, and
     * lastPage is the page count from the latest response, which bounds onLoadMoreRequested.
     */
    int pageSize = 10;
    int lastPage = 1;

    /**
     * The parameter current shadows the field. The callbacks use the parameter, so each response
     * is judged against the page it asked for.
     */
    public void getClueReplyByClueId(int current, int pageSize) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("clueHeadId", recordsBean.getId());
        map.put("current", current + "");
        map.put("size", pageSize + "");
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_CLUEREPLY_BYCLUEID, map, new BeanCallBack<CluesReplyBean>() {
            @Override
            public void onSuccess(CluesReplyBean bean) {
                disDialog();

                // pages from the response becomes the limit onLoadMoreRequested checks before
                // asking for the next page.
                lastPage = bean.getPages();
                if ((bean.getRecords() != null && bean.getRecords().size() > 0)) {
                    // Page 1 replaces the adapter data; later pages append. With pages = 3, two
                    // load-more calls fetch pages 2 and 3, and then lastPage == current ends the
                    // footer.
                    if (current == 1) {
                        list.clear();
                        checkIngAdapter.setNewData(bean.getRecords());
                    } else {
                        checkIngAdapter.addData(bean.getRecords());
                    }
                    emptyView.setVisibility(View.GONE);
                    list.addAll(bean.getRecords());
                } else {
                    // An empty page shows emptyView and leaves any rows already displayed in
                    // place.
                    emptyView.setVisibility(View.VISIBLE);
                }
                checkIngAdapter.loadMoreComplete();
                // With a single page (pages = 1, current = 1), load-more is ended right after the
                // first load.
                if (lastPage == current) {
                    checkIngAdapter.loadMoreEnd(false);
                }
            }

            @Override
            public void onFail(Error ex) {
                disDialog();
                // A failed later page rolls the field back by one, so the next load-more asks for
                // the same page again. A failed page 1 only reports the error.
                if (current > 1) {
                    PerformCluesDetailsActivity.this.current = current - 1;
                    checkIngAdapter.loadMoreFail();
                }
                handleError(ex);
            }
        }, CluesReplyBean.class);
    }

    @Override
    public void onLoadMoreRequested() {
        // At or past the last known page, no request is made and the footer is ended.
        if (current >= lastPage) {
            checkIngAdapter.loadMoreEnd(false);
        } else {
            current = current + 1;
            getClueReplyByClueId(current, pageSize);
        }
    }

    /**
     * Sends the reply text with the clue's id, creatorId and creatorName. Code 0 counts as
     * success; any other code shows the server's msg and leaves the popup open.
     */
    public void addClueReply(String textContents) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("replyContent", textContents);
        map.put("clueHeadId", recordsBean.getId());
        map.put("creatorId", recordsBean.getCreatorId());
        map.put("creatorName", recordsBean.getCreatorName());
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.ADD_CLUE_REPLY, map, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();

                if (bean.getCode() == 0) {
                    // Restarting at page 1 makes the response replace the whole list, so the new
                    // reply appears along with any other changes.
                    current = 1;
                    getClueReplyByClueId(current, pageSize);
                    // The keyboard is hidden 200 ms later, and only if it is still showing.
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (SoftKeyboardUtils.isSoftShowing(PerformCluesDetailsActivity.this)) {
                                SoftKeyboardUtils.hideSoftKeyboard(PerformCluesDetailsActivity.this);
                            }
                        }
                    }, 200);
                    popupWindow.dismiss();
                    CustomToast.showToastMultipleClicks("回复成功");
                } else {
                    CustomToast.showToastMultipleClicks(bean.getMsg());
                }

            }

            @Override
            public void onFail(Error ex) {
                disDialog();
                handleError(ex);
            }
        }, ExecuteBaseBean.class);
    }
}
