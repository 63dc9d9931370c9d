/*
 * Shows a paged list of clue records for one case and lets the user open a record or reply to it.
 * The type argument picks the list: "0" is the in-check set, any other value the checked set.
 * onResume, and for the in-check list each EventBus-delivered GetCluesBean, reload page 1 through
 * getCluesList. The adapter's load-more callback asks for the next page until current reaches
 * lastPage. Each response updates list and the adapter together, posts a NumEvent with the total,
 * and shows or hides the empty view. Replies go through a bottom PopupWindow whose OK button calls
 * addClueReply, which reloads page 1 on success.
 */
package com.sylavex.topline.mvp.reception.fragment;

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
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.fragments.BaseFragment;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView2;
import com.sylavex.topline.mvp.reception.DataSavaHolder;
import com.sylavex.topline.mvp.reception.PerformCluesDetailsActivity;
import com.sylavex.topline.mvp.reception.adapter.CheckIngAdapter;
import com.sylavex.topline.mvp.reception.bean.GetCluesBean;
import com.sylavex.topline.mvp.reception.bean.NumEvent;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.SoftKeyboardUtils;
import com.sylavex.topline.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 核查中/已核查的执行线索列表
 */
public class CheckFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Filled by bind in onCreateView and set back to null by bind.unbind() in onDestroy.
     */
    @BindView(R.id.rcv_reply)
    RecyclerView rcvReply;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private Context mContext;

    /**
     * Holds the same records as the adapter: item clicks read list.get(position), so getCluesList
     * must change both together, in the same order.
     */
    List<GetCluesBean.RecordsBean> list = new ArrayList<>();

    private CheckIngAdapter checkIngAdapter;

    // 0核查中 1已核查
    private String type = "0";
    /**
     * 1-based number of the last page asked for. onFail lowers it after a later page fails, so the
     * next load-more asks for that page again.
     */
    int current = 1;
    /**
     * Sent as the size parameter of every list request.
     */
    int pageSize = 15;
    /**
     * Page count from the last response (getPages). It starts at 1, so onLoadMoreRequested ends
     * load-more until a response reports more pages.
     */
    int lastPage = 1;

    private Unbinder bind;
    /**
     * The popup last opened by show; addClueReply dismisses it after a successful reply.
     */
    private PopupWindow popupWindow;
    /**
     * Read from the fragment arguments in onCreateView. ajbs is sent as the case key with every
     * list request.
     */
    private String cbrId,ajbs,ah,cbrName;

    /**
     * Sets no arguments, so type stays "0" and ajbs stays null unless the caller adds arguments
     * that hold a type key.
     */
    public static CheckFragment newInstance() {
        CheckFragment fragment = new CheckFragment();
        return fragment;
    }

    /**
     * The null check on bind covers a fragment destroyed before onCreateView ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.perform_cluse_checking_fragment, container, false);
        bind = ButterKnife.bind(this, view);
        mContext = getActivity();

        // onCreateView can run again for the same instance when the view is rebuilt, while the
        // registration lasts until onDestroy, so a second register is skipped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        Bundle arguments = getArguments();
        if (arguments != null) {
            // The five values are read only when a type key is present; without one the defaults
            // stay.
            if (arguments.containsKey("type")) {
                type = arguments.getString("type");
                cbrId = arguments.getString("cbrId");
                ajbs =  arguments.getString("ajbs");
                ah = arguments.getString("ah");
                cbrName = arguments.getString("cbrName");
            }
        }

        PLog.d(" type=" + type);
        // Any type other than "0" gets the checked-list empty text.
        if ("0".equals(type)) {
            emptyView.setText("暂无核查中的执行线索");
        } else {
            emptyView.setText("暂无已核查的执行线索");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rcvReply.setLayoutManager(linearLayoutManager);

        rcvReply.setAdapter(checkIngAdapter);

        // The adapter starts on the list field. After that, getCluesList passes it new data with
        // setNewData and addData and updates list alongside.
        checkIngAdapter = new CheckIngAdapter(type, R.layout.item_checking_layout, list);
        rcvReply.setAdapter(checkIngAdapter);

        CustomLoadMoreView2 customLoadMoreView = new CustomLoadMoreView2();
        customLoadMoreView.setEndTips("我是有底线的");
        checkIngAdapter.setLoadMoreView(customLoadMoreView);
        checkIngAdapter.setEnableLoadMore(true);
        // Tied to rcvReply, so scrolling to the end calls onLoadMoreRequested.
        checkIngAdapter.setOnLoadMoreListener(this, rcvReply);

        checkIngAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, PerformCluesDetailsActivity.class);
                // The tapped record reaches the detail screen through DataSavaHolder under the key
                // "GetCluesBean", not through the Intent.
                DataSavaHolder.getInstance().save("GetCluesBean", list.get(position));
                startActivity(intent);
            }
        });

        // A tap on the child view rv_reply inside a row opens the reply popup for that row's
        // record id.
        checkIngAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (view1.getId() == R.id.rv_reply) {
                show(list.get(position).getId());
            }
        });

        return view;
    }


    /**
     * Builds a full-width reply popup at the bottom for the clue id and dims the activity to alpha
     * 0.5 while it is open. The dismiss listener restores alpha 1 however the popup closes,
     * including an outside tap. The message field gets focus, and the soft keyboard is asked for
     * 200 ms later, after the popup is shown.
     */
    void show(String id) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.popwindow_message_again, null);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that the outside-touchable setting lets taps outside the
        // popup close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true); // 设置允许在外点击消失
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        LawUtils.backgroundAlpha(getActivity(), 0.5f);  //设置屏幕透明度
        TextView tvNum = inflate.findViewById(R.id.tv_num);
        EditText etMessage = inflate.findViewById(R.id.et_message);
        TextView tvOk = inflate.findViewById(R.id.tv_ok);
        // 设置消失监听，在dismiss中恢复透明度
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(getActivity(), 1f);
            }
        });
        // The trimmed text must be non-empty and pass Utils.isContainChinese before addClueReply
        // is called. Otherwise a toast is shown and the popup stays open.
        tvOk.setOnClickListener(view -> {
            String trim = etMessage.getText().toString().trim();
            if (TextUtils.isEmpty(trim)) {
                CustomToast.showToastMultipleClicks("请输入留言内容");
                return;
            }

            if (!Utils.isContainChinese(etMessage.getText().toString().trim())){
                CustomToast.showToast(mContext.getString(R.string.text_no_pass));
                return;
            }

            addClueReply(trim, id);

        });

        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // Nothing to do
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                // Nothing to do
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // 最多200字
                if (arg0.length() > 200) {
                    // The delete fires afterTextChanged again. On that pass the length is 200, so
                    // nothing more is deleted. Example: pasting up to 230 characters removes
                    // characters 200 to 229, and the counter shows 200/200.
                    arg0.delete(200, arg0.length());
                }
                tvNum.setText(arg0.length() + "/200");
            }
        });

        // 弹窗显示在底部
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // showSoftInput acts on a focused view, so the field is made focusable and given focus
        // before the delayed call.
        etMessage.setFocusable(true);
        etMessage.setFocusableInTouchMode(true);
        etMessage.requestFocus();
        AppUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etMessage, 0);
            }
        }, 200);
    }

    /**
     * Asks for one page of clue records for ajbs, the logged-in user and type, and shows a
     * progress dialog until either callback runs. Page 1 replaces what is shown and later pages
     * are appended.
     */
    public void getCluesList(int currentpage, int pageSize) {

        showDialog();

        final HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);//案件标识
        map.put("current", "" + currentpage);
        map.put("size", "" + pageSize);
        // The creator id is the logged-in user's id, read again on each request.
        map.put("creatorId", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        map.put("clueStateCode", type);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_CLUESBYAJBS_ANDPARTYID, map, new BeanCallBack<GetCluesBean>() {
            @Override
            public void onSuccess(GetCluesBean data) {

                hideDialog();
                /*
                 * 请求成功调用，返回data
                 * */

                lastPage = data.getPages();

                // Each successful page posts the total again, tagged with type, so subscribers can
                // tell which list the count belongs to.
                NumEvent numEvent = new NumEvent();
                numEvent.setNumber((Integer.parseInt(data.getTotal())));
                numEvent.setType(type);
                EventBus.getDefault().post(numEvent);
                // An empty page shows the empty view. An empty first page also clears the list
                // and adapter.
                if (data.getRecords() != null && data.getRecords().size() > 0) {

                    // list.clear runs before the addAll below, so after page 1 list holds only the
                    // new records, as the adapter does after setNewData.
                    // disableLoadMoreIfNotFullPage turns load-more off when the first page does
                    // not fill the screen.
                    if (currentpage == 1) {
                        list.clear();
                        checkIngAdapter.setNewData(data.getRecords());
                        checkIngAdapter.disableLoadMoreIfNotFullPage();
                    } else {
                        // Example: with 15 per page, page 2 appends records 16 to 30 here and,
                        // through addAll below, to list.
                        checkIngAdapter.addData(data.getRecords());
                    }
                    emptyView.setVisibility(View.GONE);
                    list.addAll(data.getRecords());
                } else { // 无数据
                    if (currentpage == 1) {
                        list.clear();
                        checkIngAdapter.setNewData(new ArrayList<>());
                    }
                    emptyView.setVisibility(View.VISIBLE);
                }

                // loadMoreComplete stops the loading footer. If the page just read equals
                // getPages, loadMoreEnd(false) shows the end tip instead. Example: when the server
                // reports 3 pages, the tip appears after page 3.
                checkIngAdapter.loadMoreComplete();
                if (lastPage == currentpage) {//如果是最后一页，则执行
                    checkIngAdapter.loadMoreEnd(false);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                /*
                 * 请求失败调用，返回失败数据
                 * */
                hideDialog();
                // Only a later page is rolled back. A failed page 3 sets current to 2, so the next
                // load-more asks for page 3 again. A failed page 1 leaves the list as it was.
                if (currentpage > 1) {
                    current = currentpage - 1;
                    checkIngAdapter.loadMoreFail();
                }
                CustomToast.showToastMultipleClicks(e.errorMessage);
            }
        }, GetCluesBean.class);
    }

    // 上拉加载
    @Override
    public void onLoadMoreRequested() {
        // current is raised before the request and lowered again by onFail if the request fails.
        if (current >= lastPage) {
            checkIngAdapter.loadMoreEnd(false);
        } else {
            ++current;
            getCluesList(current, pageSize);
        }
    }

    /**
     * 收到线索更新事件后，核查中列表重新加载第一页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadInfo(GetCluesBean updateList) {

        // The event only acts as a signal. Only the in-check list (type "0") reloads, starting
        // from page 1.
        if ("0".equals(type)){
            current = 1;
            getCluesList(current, pageSize);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, which covers the first display and the return from the
        // detail screen.
        current = 1;
        getCluesList(current, pageSize);

    }

    /**
     * 添加线索回复
     *
     * @param replyContent 回复内容
     * @param clueHeadId   线索主键Id
     */
    public void addClueReply(String replyContent, String clueHeadId) {

        // Sends the reply with the logged-in user's id and name. A response code of 0 counts as
        // success: page 1 reloads, the keyboard is hidden 200 ms later if still showing, and the
        // popup is dismissed, which restores alpha through show's dismiss listener. Any other code
        // shows data.getMsg() and keeps the popup open.
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("replyContent", replyContent);//回复内容
        map.put("clueHeadId", clueHeadId);//线索主键Id
        map.put("creatorId", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());//创建人Id
        map.put("creatorName", ContextApplicationLike.getExecueUserInfo().getUser_info().getMingcheng());//创建人姓名

        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.ADD_CLUE_REPLY, map, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean data) {
                hideDialog();
                if (data.getCode() == 0) {
                    current = 1;
                    getCluesList(current, pageSize);

                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (SoftKeyboardUtils.isSoftShowing(getActivity())) {
                                SoftKeyboardUtils.hideSoftKeyboard(getActivity());
                            }
                        }
                    }, 200);
                    popupWindow.dismiss();
                    CustomToast.showToastMultipleClicks("回复成功");
                } else {
                    CustomToast.showToastMultipleClicks(data.getMsg());
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                hideDialog();
            }
        }, ExecuteBaseBean.class);
    }

}
