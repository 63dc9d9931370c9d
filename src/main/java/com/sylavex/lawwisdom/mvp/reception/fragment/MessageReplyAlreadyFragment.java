/*
 * Shows a paged list of message threads for the case whose id comes from the fragment arguments,
 * and lets the user add one follow-up message to a thread. The presenter is asked for pages, and
 * each page comes back through setLeaveMessage. That method turns every thread into a
 * LeaveMessageNewBean in messageNewBeans, the list the adapter was built with, and then notifies
 * the adapter. pageIndex and lastPage are shared between setLeaveMessage and onLoadMoreRequested,
 * and together they decide whether a page replaces the list, is appended, or ends loading. A
 * follow-up runs getCaseMessage, then the input popup, then appendMessage, which posts
 * AddMessageEvent; this fragment listens for that event and reloads from page 1.
 */
package com.sylavex.lawwisdom.mvp.reception.fragment;

import android.content.Context;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.ExecuteBaseBean;
import com.sylavex.lawwisdom.events.AddMessageEvent;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.reception.TableLinearLayoutManager;
import com.sylavex.lawwisdom.mvp.reception.adapter.NewLeaveMessageAlreadyAdapter;
import com.sylavex.lawwisdom.mvp.reception.bean.AppendMessageBean;
import com.sylavex.lawwisdom.mvp.reception.bean.ExecuteLeaveMessageBean;
import com.sylavex.lawwisdom.mvp.reception.bean.LeaveMessageNewBean;
import com.sylavex.lawwisdom.mvp.reception.bean.MessageNumBean;
import com.sylavex.lawwisdom.mvp.reception.bean.NumEvent;
import com.sylavex.lawwisdom.mvp.reception.p.LeaveMessagePresent;
import com.sylavex.lawwisdom.mvp.reception.v.LeaveMessageView;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.ToastUtils;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.ExecuteConstants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageReplyAlreadyFragment extends MvpFragment<LeaveMessagePresent> implements LeaveMessageView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rcv_reply)
    RecyclerView rcvReply;

    @BindView(R.id.empty_view)
    TextView emptyView;

    /**
     * One-based page counter: initData resets it to 1 and onLoadMoreRequested increments it.
     * setLeaveMessage replaces the list when it is 1 and appends otherwise.
     */
    int pageIndex = 1;

    /**
     * Page count parsed from the most recent response; compared with pageIndex to stop load-more.
     */
    int lastPage;
    private Context mContent;

    List<List<ExecuteLeaveMessageBean.DataBean.RecordsBean>> data = new ArrayList<>();
    List<List<ExecuteLeaveMessageBean.DataBean.RecordsBean>> dataClose = new ArrayList<>();

    private String ajbs = "";
    private String ah = "";
    /**
     * Guards EventBus registration, since EventBus throws if the same subscriber registers twice.
     */
    boolean isRegister = false;
    private NewLeaveMessageAlreadyAdapter newLeaveMessageAdapter;
    /**
     * One entry per thread; the adapter was given this list, so in-place changes followed by
     * notifyDataSetChanged update the screen.
     */
    List<LeaveMessageNewBean> messageNewBeans = new ArrayList<>();
    /**
     * Recipient id read from the arguments and sent as toUid in every follow-up.
     */
    String cbrId = "";

    /**
     * Sets no arguments, so ah, ajbs and cbrId stay empty unless the caller sets arguments before
     * onCreateView runs.
     */
    public static MessageReplyAlreadyFragment newInstance() {
        MessageReplyAlreadyFragment fragment = new MessageReplyAlreadyFragment();
        return fragment;
    }

    public MessageReplyAlreadyFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_reply_already, container, false);
        // Binding must come first, because rcvReply and emptyView are used below.
        ButterKnife.bind(this, view);
        mContent = getActivity();
        Bundle bundle = getArguments();
        if (!isRegister) {
            EventBus.getDefault().register(this);
            isRegister = true;
        }
        if (bundle != null) {
            ah = bundle.getString("ah", "");
            ajbs = bundle.getString("ajbs", "");
            cbrId = bundle.getString("cbrId", "");
        }
        TableLinearLayoutManager manager = new TableLinearLayoutManager(mContent, LinearLayoutManager.VERTICAL, false);
        rcvReply.setLayoutManager(manager);
        newLeaveMessageAdapter = new NewLeaveMessageAlreadyAdapter(mContent, R.layout.item_reply_message_wait_already, messageNewBeans);
        rcvReply.setAdapter(newLeaveMessageAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        newLeaveMessageAdapter.setLoadMoreView(customLoadMoreView);
        newLeaveMessageAdapter.setEnableLoadMore(true);
        newLeaveMessageAdapter.setOnLoadMoreListener(this, rcvReply);
        // Position indexes messageNewBeans. The close button flips the entry's show flag. The
        // again button passes the first record of the thread's displayed list, whose pid
        // identifies the thread.
        newLeaveMessageAdapter.setOnItemChildClickListener((adapter, view12, position) -> {
            switch (view12.getId()) {
                case R.id.tv_history_list_close:
                    messageNewBeans.get(position).setShow(!messageNewBeans.get(position).isShow());
                    newLeaveMessageAdapter.notifyDataSetChanged();
                    break;
                case R.id.tv_message_again:
                    getCaseMessage(messageNewBeans.get(position).getRecords().get(0));
                    break;

            }
        });
        // Runs after the adapter is attached, so the first response has an adapter to fill.
        initData();
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView and resets the flag so a later registration
        // is allowed.
        if (isRegister) {
            EventBus.getDefault().unregister(this);
            isRegister = false;
        }
    }

    /**
     * Resetting to page 1 makes the next setLeaveMessage clear and rebuild the list rather than
     * append to it; ajbs and the fixed "2" are passed unchanged to the presenter.
     */
    private void initData() {
        pageIndex = 1;
        mvpPresenter.getMessage(ajbs, pageIndex, "2");
    }


    /**
     * Bottom popup for typing a follow-up on the given record; it dims the activity to 0.5 alpha,
     * and dismissing it restores 1.
     */
    private void show(ExecuteLeaveMessageBean.DataBean.RecordsBean bean) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_message_again, null);
        final PopupWindow mPopupWindows = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindows.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindows.setOutsideTouchable(true);
        mPopupWindows.setFocusable(true);
        mPopupWindows.setTouchable(true);
        LawUtils.backgroundAlpha(getActivity(), 0.5f);
        TextView tv_num = contentView.findViewById(R.id.tv_num);
        EditText et_message = contentView.findViewById(R.id.et_message);
        TextView tv_ok = contentView.findViewById(R.id.tv_ok);
        mPopupWindows.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(getActivity(), 1f);
            }
        });
        // The popup is dismissed at once, and 200 ms later the keyboard is hidden and the trimmed
        // text is checked. Blank text only shows a toast; otherwise it goes to appendMessage with
        // cbrId.
        tv_ok.setOnClickListener(v -> {
            AppUtils.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (SoftKeyboardUtils.isSoftShowing(getActivity())) {
                        SoftKeyboardUtils.hideSoftKeyboard(getActivity());
                    }
                    if (!TextUtils.isEmpty(et_message.getText().toString().trim())) {
                        appendMessage(et_message.getText().toString().trim(), cbrId, bean);
                    } else {
                        ToastUtils.showToast("请输入留言内容");
                    }
                }
            }, 200);
            mPopupWindows.dismiss();
        });
        TextWatcher  textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps input at 200 characters: pasting 230 gives delete(200, 230), leaving 200
                // and a counter of "200/200". The delete fires this watcher again, but at length
                // 200 nothing more is removed.
                if(s.length()>200){
                    s.delete(200,s.length());
                }
                tv_num.setText(s.length()+"/200");
            }
        };
        et_message.addTextChangedListener(textWatcher);
        mPopupWindows.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        et_message.addTextChangedListener(textWatcher);
        mPopupWindows.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        et_message.setFocusable(true);
        et_message.setFocusableInTouchMode(true);
        et_message.requestFocus();
        // Shows the keyboard 200 ms after the popup is shown and et_message has requested focus.
        AppUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_message, 0);
            }
        }, 200);
    }

    @Override
    protected LeaveMessagePresent createPresenter() {
        return new LeaveMessagePresent(this);

    }

    /**
     * Integer.valueOf throws NumberFormatException if pages or total is not numeric. Each record
     * is itself a list, one thread: the full list is kept as history, and threads over two records
     * display only the first and last. For example, a 5-record thread shows [r0, r4], while a
     * 2-record thread shows both records.
     */
    @Override
    public void setLeaveMessage(ExecuteLeaveMessageBean.DataBean bean) {
        lastPage = Integer.valueOf(bean.getPages());
        int total = Integer.valueOf(bean.getTotal());
        if (bean.getRecords() != null && bean.getRecords().size() > 0) {
            if (pageIndex == 1) {
                messageNewBeans.clear();
                for (int i = 0; i < bean.getRecords().size(); i++) {
                    List<ExecuteLeaveMessageBean.DataBean.RecordsBean> subMessage = new ArrayList<>();
                    LeaveMessageNewBean messageNewBean = new LeaveMessageNewBean();
                    messageNewBean.setRecordsHistory(bean.getRecords().get(i));
                    if(bean.getRecords().get(i).size()>2){
                        subMessage.add(bean.getRecords().get(i).get(0));
                        subMessage.add(bean.getRecords().get(i).get(bean.getRecords().get(i).size()-1));
                        messageNewBean.setRecords(subMessage);
                    }else {
                        messageNewBean.setRecords(bean.getRecords().get(i));
                    }
                    messageNewBeans.add(messageNewBean);
                }
                // On the first page, turns load-more off when the results do not fill the screen.
                newLeaveMessageAdapter.disableLoadMoreIfNotFullPage(rcvReply);
                newLeaveMessageAdapter.notifyDataSetChanged();
            } else {
                for (int i = 0; i < bean.getRecords().size(); i++) {
                    List<ExecuteLeaveMessageBean.DataBean.RecordsBean> subMessage = new ArrayList<>();
                    LeaveMessageNewBean messageNewBean = new LeaveMessageNewBean();
                    messageNewBean.setRecordsHistory(bean.getRecords().get(i));
                    if(bean.getRecords().get(i).size()>2){
                        // Each loop pass already starts with a new empty list, so this clear
                        // leaves it empty.
                        subMessage.clear();
                        subMessage.add(bean.getRecords().get(i).get(0));
                        subMessage.add(bean.getRecords().get(i).get(bean.getRecords().get(i).size()-1));
                        messageNewBean.setRecords(subMessage);
                    }else {
                        messageNewBean.setRecords(bean.getRecords().get(i));
                    }
                    messageNewBeans.add(messageNewBean);
                }
                newLeaveMessageAdapter.notifyDataSetChanged();
                newLeaveMessageAdapter.loadMoreComplete();
            }
            // Reaching the last page shows the end view, which carries the tip set in
            // onCreateView.
            if (lastPage == pageIndex) {
                newLeaveMessageAdapter.loadMoreEnd(false);
            }
            emptyView.setVisibility(View.GONE);
        } else {
            // An empty first page clears old threads and shows the empty view; an empty later page
            // just ends loading with the end view hidden.
            if (pageIndex == 1) {
                emptyView.setVisibility(View.VISIBLE);
                messageNewBeans.clear();
            }
            newLeaveMessageAdapter.notifyDataSetChanged();
            newLeaveMessageAdapter.loadMoreEnd(true);
        }
        // Sent after every response, empty or not, carrying the server total with type "1".
        NumEvent numEvent = new NumEvent();
        numEvent.setNumber(total);
        numEvent.setType("1");
        EventBus.getDefault().post(numEvent);
    }


    /**
     * With lastPage 3 and pageIndex 2, this requests page 3. The next call sees 3 >= 3 and only
     * ends load-more.
     */
    @Override
    public void onLoadMoreRequested() {
        if (pageIndex >= lastPage) {
            newLeaveMessageAdapter.loadMoreEnd(false);
        } else {
            pageIndex = pageIndex + 1;
            mvpPresenter.getMessage(ajbs, pageIndex, "2");
        }

    }

    /**
     * Builds the follow-up body: isAppend "1", isBack "0", pid from the record, toUid from cbrId,
     * and the current user's name. It posts the body as JSON. A loading dialog covers the request
     * and is closed in both callbacks.
     */
    public void appendMessage(String message, String uid, ExecuteLeaveMessageBean.DataBean.RecordsBean recordsBean) {
        showDialog();
        AppendMessageBean bean = new AppendMessageBean();
        bean.setIsAppend("1");
        bean.setContent(message);
        bean.setIsBack("0");
        bean.setPid(recordsBean.getPid());
        bean.setToUid(cbrId);
        bean.setCreatorName(ContextApplicationLike.getExecueUserInfo().getUser_info().getMingcheng());
        PLog.d("留言追加" + bean.toString());
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.EXMESSAGECOMMENT_SAVE, new Gson().toJson(bean), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();
                // Utils.isWeekTime picks between a short toast and a popup saying the message will
                // be received during working hours.
                if (Utils.isWeekTime()) {
                    CustomToast.showToastMultipleClicks("追加留言成功");
                } else {
                    showMessage("当前时间为非工作日时间，法官将会在工作日时间接收您的留言。谢谢");
                }
                // This fragment is itself subscribed, so the posted event reloads the list from
                // page 1.
                EventBus.getDefault().post(new AddMessageEvent());
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                disDialog();
                // Failures go to handleError.
                handleError(e);
            }
        }, ExecuteBaseBean.class);

    }

    /**
     * Runs on the main thread for every AddMessageEvent, including ones posted by other screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUnReadNum(AddMessageEvent event) {
        PLog.d("刷新留言已回复");
        // This reloads from page 1, so setLeaveMessage replaces the list.
        initData();
    }

    /**
     * Asks the server about follow-ups for the thread's pid before opening the input popup. Data
     * equal to 1 opens the popup; any other value shows a tip instead.
     */
    private void getCaseMessage(ExecuteLeaveMessageBean.DataBean.RecordsBean recordsBean) {
        showDialog();
        String url = ExecuteConstants.GET_MESSAGE_COMMENT_NUM + "?id=" + recordsBean.getPid();
        PLog.d(url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<MessageNumBean>() {
            @Override
            public void onSuccess(MessageNumBean bean) {
                disDialog();
                if (bean.getData() == 1) {
                    show(recordsBean);
                }else {
                    showMessage("已追加过留言,请等待回复");
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                // A failed check only closes the dialog; nothing else is shown.
                disDialog();
            }
        }, MessageNumBean.class);
    }

    /**
     * Centered popup at 85% of the display width, so a 1080 px screen gives 918 px; it dims the
     * background, and OK dismisses it and restores full alpha.
     */
    void showMessage(String message) {
        View contentView = LayoutInflater.from(mContent).inflate(R.layout.popwindow_message_login_tips, null);
        final PopupWindow mPopupWindows = new PopupWindow(contentView, (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindows.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindows.setOutsideTouchable(true);
        mPopupWindows.setFocusable(true);
        mPopupWindows.setTouchable(true);
        LawUtils.backgroundAlpha(getActivity(), 0.5f);
        TextView tv_content = contentView.findViewById(R.id.tv_content_tips);
        TextView tv_ok = contentView.findViewById(R.id.tv_ok);
        tv_content.setText(message);
        mPopupWindows.setOnDismissListener(() -> LawUtils.backgroundAlpha(getActivity(), 1f));
        tv_ok.setOnClickListener(v -> mPopupWindows.dismiss());
        mPopupWindows.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
