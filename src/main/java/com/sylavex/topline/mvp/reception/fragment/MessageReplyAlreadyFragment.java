/*
 * Shows a case's replied message threads in a paged list and lets the user append a follow-up
 * message to a thread. The presenter loads pages with status "2" and calls back setLeaveMessage,
 * which condenses each thread, refreshes the adapter and posts the total as a NumEvent. Load-more
 * requests raise pageIndex, and loadMessageFail lowers it again when a page fails. Tapping a
 * thread's follow-up button first asks the server whether a follow-up is allowed, then opens a
 * type picker or goes straight to the text popup. The text popup may send short thank-you texts
 * through a confirmation before appendMessage posts the JSON, and a successful post broadcasts
 * AddMessageEvent, which this fragment also receives to reload from page one.
 */
package com.sylavex.topline.mvp.reception.fragment;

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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.MvpBase.MvpFragment;
import com.sylavex.topline.R;
import com.sylavex.topline.events.AddMessageEvent;
import com.sylavex.topline.mvp.reception.TableLinearLayoutManager;
import com.sylavex.topline.mvp.reception.adapter.NewLeaveAppedAdapter;
import com.sylavex.topline.mvp.reception.adapter.NewLeaveMessageAlreadyAdapter;
import com.sylavex.topline.mvp.reception.bean.AppendMessageBean;
import com.sylavex.topline.mvp.reception.bean.ExecuteLeaveMessageBean;
import com.sylavex.topline.mvp.reception.bean.LeaveMessageNewBean;
import com.sylavex.topline.mvp.reception.bean.MessageIsAppendBean;
import com.sylavex.topline.mvp.reception.bean.MessageNumAndRepeatBean;
import com.sylavex.topline.mvp.reception.bean.MessageTypeBean;
import com.sylavex.topline.mvp.reception.bean.NumEvent;
import com.sylavex.topline.mvp.reception.p.LeaveMessagePresent;
import com.sylavex.topline.mvp.reception.v.LeaveMessageView;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.update.ToastUtils;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.SoftKeyboardUtils;
import com.sylavex.topline.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view and as the adapter's load-more listener, so paging state lives in
 * fields shared by the request and callback methods below.
 */
public class MessageReplyAlreadyFragment extends MvpFragment<LeaveMessagePresent> implements LeaveMessageView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.rcv_reply)
    RecyclerView rcvReply;
    Context mContent;
    /**
     * Page last requested, starting at 1; initData resets it, onLoadMoreRequested raises it before
     * a request, and loadMessageFail lowers it when a later page fails.
     */
    int pageIndex = 1;
    /**
     * Page count from the latest response; compared with pageIndex to decide when load-more should
     * stop.
     */
    int lastPage;
    List<List<ExecuteLeaveMessageBean.DataBean.RecordsBean>> data = new ArrayList<>();
    List<List<ExecuteLeaveMessageBean.DataBean.RecordsBean>> dataClose = new ArrayList<>();
    @BindView(R.id.empty_view)
    TextView emptyView;
    /**
     * Displays messageNewBeans, which is changed in place and followed by notifyDataSetChanged, so
     * that list object must never be swapped for another.
     */
    private NewLeaveMessageAlreadyAdapter newLeaveMessageAdapter;
    /**
     * Case identifier from the arguments, sent with every list request and in the follow-up check
     * URL; stays "" when no arguments are given.
     */
    private String ajbs = "";
    private String ah = "";
    /**
     * Handed to the adapter unchanged; it stays null when there are no arguments, because unlike
     * the other string fields it has no initial value.
     */
    private String zhongbenanjian;

    public static MessageReplyAlreadyFragment newInstance() {
        return new MessageReplyAlreadyFragment();
    }

    /**
     * Guards EventBus registration so a view recreated on the same fragment instance does not
     * register twice; onDestroy resets it.
     */
    boolean isRegister = false;
    /**
     * One entry per thread, shared with the list adapter, so adapter positions in the click
     * handler index straight into it.
     */
    List<LeaveMessageNewBean> messageNewBeans = new ArrayList<>();

    /**
     * Arguments are read before the adapter receives zhongbenanjian and before initData sends
     * ajbs, and the adapter is attached before initData so the first response finds it.
     * initDataSelect starts the message-type request early so the picker usually has data by the
     * time a follow-up is tapped.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reply_already, container, false);
        ButterKnife.bind(this, rootView);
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
            zhongbenanjian = bundle.getString("zhongbenanjian", "");
        }
        initDataSelect();
        TableLinearLayoutManager linearLayoutManager = new TableLinearLayoutManager(mContent, RecyclerView.VERTICAL, false);
        rcvReply.setLayoutManager(linearLayoutManager);
        newLeaveMessageAdapter = new NewLeaveMessageAlreadyAdapter(mContent, R.layout.item_reply_message_wait_already, messageNewBeans);
        rcvReply.setAdapter(newLeaveMessageAdapter);
        newLeaveMessageAdapter.setEnableLoadMore(true);
        newLeaveMessageAdapter.setZhongbenanjian(zhongbenanjian);
        newLeaveMessageAdapter.setOnLoadMoreListener(this, rcvReply);
        // The follow-up button passes the first record of the condensed list, whose pid names the
        // thread; the history toggle flips the entry's show flag and redraws the whole list.
        newLeaveMessageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_message_again:
                    getCaseMessage(messageNewBeans.get(position).getRecords().get(0));
                    break;
                case R.id.tv_history_list_close:
                    messageNewBeans.get(position).setShow(!messageNewBeans.get(position).isShow());
                    newLeaveMessageAdapter.notifyDataSetChanged();
                    break;
            }

        });
        initData();
        return rootView;

    }

    /**
     * Unregisters at fragment destruction, pairing with the guarded registration in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegister) {
            EventBus.getDefault().unregister(this);
            isRegister = false;
        }
    }

    /**
     * Always restarts at page 1, so setLeaveMessage takes its replace branch; onLoadMoreRequested
     * sends the same "2" so every page comes from the same list.
     */
    private void initData() {
        pageIndex = 1;
        mvpPresenter.getMessage(ajbs, pageIndex, "2");
    }

    /**
     * Text-entry popup for a follow-up; recordsBean supplies the pid, and the caller has already
     * set messageType when the thread has a known type.
     */
    private void show(ExecuteLeaveMessageBean.DataBean.RecordsBean recordsBean) {
        View customView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_message_again, null);
        PopupWindow popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        // Dims the activity window to half opacity while the popup is open; the dismiss listener
        // below restores full opacity on every close path.
        LawUtils.backgroundAlpha(getActivity(), 0.5f);
        TextView tv_num = customView.findViewById(R.id.tv_num);
        EditText et_message = customView.findViewById(R.id.et_message);
        TextView tv_ok = customView.findViewById(R.id.tv_ok);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(getActivity(), 1f);
            }
        });
        // Submit work runs on the app handler 200 ms after the tap, with the keyboard hidden
        // first; text that is empty after trimming only shows a toast and leaves the popup open.
        tv_ok.setOnClickListener(v -> {
            AppUtils.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (SoftKeyboardUtils.isSoftShowing(getActivity())) {
                        SoftKeyboardUtils.hideSoftKeyboard(getActivity());
                    }
                    if (!TextUtils.isEmpty(et_message.getText().toString().trim())) {
                        String paramContent = et_message.getText().toString();
                        // 短于11个字且含致谢用语时，先弹出答谢确认
                        if ((paramContent.contains("谢谢") ||
                                paramContent.contains("谢了") ||
                                paramContent.contains("谢啦") ||
                                paramContent.contains("感谢") || paramContent.contains("多谢") ||
                                paramContent.contains("谢忱") || paramContent.contains("谢意") || paramContent.contains("大恩不言谢") ||
                                paramContent.contains("有劳") || paramContent.contains("感激") || paramContent.contains("麻烦") ||
                                paramContent.contains("辛苦") || paramContent.contains("受累") || paramContent.contains("感恩戴德") || paramContent.contains("有心"))
                                && paramContent.length() < 11
                        ) {
                            // Example: "谢谢法官" has 4 characters and contains 谢谢, so it comes here
                            // and the input popup closes before the confirmation opens. The length
                            // test uses the untrimmed text, while the trimmed text is what gets
                            // sent.
                            showMessageThanks(et_message.getText().toString().trim(), cbrId, recordsBean);
                            popupWindow.dismiss();
                        } else {
                            // Text with no Chinese characters, such as "ok thanks", is refused
                            // with a toast and the popup stays open for editing.
                            if (!Utils.isContainChinese(et_message.getText().toString().trim())) {
                                CustomToast.showToast(mContent.getString(R.string.text_no_pass));
                            } else {
                                // Ordinary follow-ups are marked isThank "0"; only the
                                // confirmation's sure button sends "1".
                                AppendMessageBean messageBean = new AppendMessageBean();
                                messageBean.setIsThank("0");
                                appendMessage(et_message.getText().toString().trim(), cbrId, recordsBean, messageBean);
                                popupWindow.dismiss();
                            }
                        }


                    } else {
                        CustomToast.showToast("请输入留言内容");
                    }
                }
            }, 200);

        });
        // Caps the input at 200 characters: pasting 250 deletes characters 200 to 250 and the
        // counter reads "200/200". The delete re-enters this watcher once, with a length that no
        // longer exceeds the cap.
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 200) {
                    s.delete(200, s.length());
                }
                tv_num.setText(s.length() + "/200");
            }
        };
        et_message.addTextChangedListener(textWatcher);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        et_message.addTextChangedListener(textWatcher);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // The field takes focus now, and the soft keyboard is requested 200 ms later, after the
        // popup has been shown.
        et_message.setFocusable(true);
        et_message.setFocusableInTouchMode(true);
        et_message.requestFocus();
        AppUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager m = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                m.showSoftInput(et_message, 0);
            }
        }, 200);


    }

    /**
     * The presenter receives this fragment as its view, so its results arrive in setLeaveMessage
     * and loadMessageFail.
     */
    @Override
    protected LeaveMessagePresent createPresenter() {
        return new LeaveMessagePresent(this);
    }

    /**
     * Each element of getRecords is one thread's list of records. lastPage and the total are read
     * first because they are used whether or not the page has rows.
     */
    @Override
    public void setLeaveMessage(ExecuteLeaveMessageBean.DataBean dataBean) {
        lastPage = Integer.valueOf(dataBean.getPages());
        int numbers = Integer.valueOf(dataBean.getTotal());
        if (dataBean.getRecords() != null && dataBean.getRecords().size() > 0) {
            if (pageIndex == 1) {
                messageNewBeans.clear();
                for (int i = 0; i < dataBean.getRecords().size(); i++) {
                    List<ExecuteLeaveMessageBean.DataBean.RecordsBean> records = new ArrayList<>();
                    LeaveMessageNewBean leaveMessageNewBean = new LeaveMessageNewBean();
                    leaveMessageNewBean.setRecordsHistory(dataBean.getRecords().get(i));
                    // Condensing example: a thread of 5 records shows only records 0 and 4, while
                    // setRecordsHistory keeps all 5. A thread of 1 or 2 records uses its own list
                    // as is.
                    if (dataBean.getRecords().get(i).size() > 2) {
                        records.add(dataBean.getRecords().get(i).get(0));
                        records.add(dataBean.getRecords().get(i).get(dataBean.getRecords().get(i).size() - 1));
                        leaveMessageNewBean.setRecords(records);
                    } else {
                        leaveMessageNewBean.setRecords(dataBean.getRecords().get(i));
                    }
                    messageNewBeans.add(leaveMessageNewBean);
                }
                // On the first page, the adapter turns load-more off when the rows do not fill the
                // list, so a short first page does not trigger an extra request.
                newLeaveMessageAdapter.disableLoadMoreIfNotFullPage(rcvReply);
                newLeaveMessageAdapter.notifyDataSetChanged();
            } else {
                for (int i = 0; i < dataBean.getRecords().size(); i++) {
                    List<ExecuteLeaveMessageBean.DataBean.RecordsBean> records = new ArrayList<>();
                    LeaveMessageNewBean leaveMessageNewBean = new LeaveMessageNewBean();
                    leaveMessageNewBean.setRecordsHistory(dataBean.getRecords().get(i));
                    if (dataBean.getRecords().get(i).size() > 2) {
                        records.clear();
                        records.add(dataBean.getRecords().get(i).get(0));
                        records.add(dataBean.getRecords().get(i).get(dataBean.getRecords().get(i).size() - 1));
                        leaveMessageNewBean.setRecords(records);
                    } else {
                        leaveMessageNewBean.setRecords(dataBean.getRecords().get(i));
                    }
                    messageNewBeans.add(leaveMessageNewBean);
                }
                newLeaveMessageAdapter.notifyDataSetChanged();
                // Resets the load-more footer so the next scroll to the bottom can request another
                // page.
                newLeaveMessageAdapter.loadMoreComplete();
            }
            // Example: with 3 pages, once page 3 arrives the end footer is shown; a single-page
            // result ends here right after page 1.
            if (lastPage == pageIndex) {
                newLeaveMessageAdapter.loadMoreEnd(false);
            }
            emptyView.setVisibility(View.GONE);
        } else {
            //空数据
            if (pageIndex == 1) {
                // An empty later page keeps the rows already shown. Either way, loadMoreEnd(true)
                // hides the load-more footer.
                emptyView.setVisibility(View.VISIBLE);
                messageNewBeans.clear();
            }
            newLeaveMessageAdapter.notifyDataSetChanged();
            newLeaveMessageAdapter.loadMoreEnd(true);
        }
        // Posted after every response, including empty ones, and carries the server's total count
        // rather than the number of rows on this page.
        NumEvent numEvent = new NumEvent();
        numEvent.setNumber(numbers);
        numEvent.setType("1");
        EventBus.getDefault().post(numEvent);
    }

    /**
     * A first-page failure changes nothing. Example: if page 3 fails, pageIndex drops back to 2,
     * so the next load-more asks for page 3 again.
     */
    @Override
    public void loadMessageFail() {
        if (pageIndex > 1) {
            pageIndex -= 1;
            newLeaveMessageAdapter.loadMoreFail();
        }
    }

    /**
     * Example: with lastPage 3 and pageIndex 3 the end footer is shown; with pageIndex 2, page 3
     * is requested.
     */
    @Override
    public void onLoadMoreRequested() {
        if (pageIndex >= lastPage) {
            newLeaveMessageAdapter.loadMoreEnd(false);
        } else {
            pageIndex += 1;
            mvpPresenter.getMessage(ajbs, pageIndex, "2");
        }
    }

    /**
     * Receiver id taken from the arguments; appendMessage sends this field as toUid.
     */
    String cbrId = "";
    /**
     * Type sent with a follow-up. It is set from the thread in getCaseMessage or by a picker tap,
     * and it keeps its last value between follow-ups.
     */
    String messageType = "";

    /**
     * Marks the bean as an append (isAppend "1", isBack "0") for the thread's pid and adds
     * messageType only when it is non-empty. The loading dialog shown first is closed in both
     * callbacks.
     */
    public void appendMessage(String content, String cbrid, ExecuteLeaveMessageBean.DataBean.RecordsBean recordsBean,
                              AppendMessageBean messageBean) {
        showDialog();
        messageBean.setIsAppend("1");
        messageBean.setContent(content);
        messageBean.setIsBack("0");
        messageBean.setPid(recordsBean.getPid());
        messageBean.setToUid(cbrId);
        if (!TextUtils.isEmpty(messageType)) {
            messageBean.setMessageType(messageType);
        }
        // The sender's name comes from the logged-in user info held by the application object.
        messageBean.setCreatorName(ContextApplicationLike.getExecueUserInfo().getUser_info().getMingcheng());
        PLog.d("留言追加" + messageBean.toString());
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.EXMESSAGECOMMENT_SAVE, new Gson().toJson(messageBean), new BeanCallBack<MessageNumAndRepeatBean>() {
            @Override
            public void onSuccess(MessageNumAndRepeatBean o) {
                disDialog();
                // During working time the counts drive the popup. Example: max 3 and num 1 give
                // "还可以留言2次", and max 3 with num 3 gives the limit text. If num exceeds max, or
                // data is null, no popup appears.
                if (Utils.isWeekTime()){
                    if (null != o.getData()) {
                        if (o.getData().getMax() == o.getData().getNum()) {
                            showPop("您今天已经留言" + o.getData().getMax() + "次。达到上限，请您明天再进行留言。");
                        } else if (o.getData().getNum() < o.getData().getMax()) {
                            int last = o.getData().getMax() - o.getData().getNum();
                            showPop("留言成功!您今天已经留言" + o.getData().getNum() + "次,还可以留言" + last + "次,谢谢。");
                        }
                    }
                }else {
                    showMessage("当前时间为非工作日时间，法官将会在工作日时间接收您的留言。谢谢");
                }
                // Posted on every success, whichever popup was shown, so this fragment's
                // subscriber reloads the list from page 1.
                EventBus.getDefault().post(new AddMessageEvent());
            }

            // Closes the dialog before passing the error to the base class handler.
            @Override
            public void onFail(Error error) {
                disDialog();
                handleError(error);
            }
        }, MessageNumAndRepeatBean.class);
    }

    /**
     * Runs on the main thread for every AddMessageEvent, including the ones this fragment posts
     * after a follow-up.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUnReadNum(AddMessageEvent numEvent) {
        PLog.d("刷新留言已回复");
        // This reloads from page 1, so setLeaveMessage replaces the list.
        initData();


    }

    /**
     * Asks the server about this thread and case, then checks in order: daily limit reached,
     * already appended (isAppend other than 1), and otherwise whether the thread has a type yet.
     */
    private void getCaseMessage(ExecuteLeaveMessageBean.DataBean.RecordsBean recordsBean) {
        showDialog();
        String url = ExecuteConstants.IS_APPEND + "?id=" + recordsBean.getPid() + "&anjianbiaoshi=" + ajbs;
        PLog.d(url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<MessageIsAppendBean>() {
            @Override
            public void onSuccess(MessageIsAppendBean bean) {
                disDialog();
                if (bean.getData().getNum() == bean.getData().getMax()) {
                    showMessage("您今天已经留言" + bean.getData().getMax() + "次。达到上限，请您明天再进行留言");
                } else if (1 != bean.getData().getIsAppend()) {
                    showMessage("已追加过留言,请等待回复");
                } else {
                    // A thread without a type goes through the picker first; a typed thread reuses
                    // its type and opens the text popup directly.
                    if (TextUtils.isEmpty(recordsBean.getPartymessagetype())) {
                        showPopMessageApped(recordsBean);
                    } else {
                        messageType = recordsBean.getPartymessagetype();
                        show(recordsBean);
                    }

                }
            }

            @Override
            public void onFail(Error error) {
                // A failure shows the error text twice, as a toast and as a popup.
                disDialog();
                ToastUtils.showToast(error.errorMessage);
                showMessage(error.errorMessage);
            }
        }, MessageIsAppendBean.class);
    }

    /**
     * Centered notice popup 85% of the display wide; example: a 1080-pixel-wide display gives 918
     * pixels. Tapping outside or the OK button closes it.
     */
    void showMessage(String text) {
        View customView = LayoutInflater.from(mContent).inflate(R.layout.popwindow_message_login_tips, null);
        PopupWindow popupWindow = new PopupWindow(customView, ((int) ((getActivity().getWindowManager().getDefaultDisplay().getWidth()) * 0.85)), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        LawUtils.backgroundAlpha(getActivity(), 0.5f);
        TextView tv_content_tips = customView.findViewById(R.id.tv_content_tips);
        TextView tv_ok = customView.findViewById(R.id.tv_ok);
        tv_content_tips.setText(text);
        popupWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(getActivity(), 1f));

        tv_ok.setOnClickListener(v -> {
            popupWindow.dismiss();
        });
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 答谢
     */
    final void showMessageThanks(String content, String cbrId, ExecuteLeaveMessageBean.DataBean.RecordsBean recordsBean) {
        // Confirmation for short thank-you texts. Outside touches do not close it, so one of the
        // three image buttons must be used. Sure sends the text with isThank "1", while cancel and
        // delete drop it, because the input popup is already closed.
        View customView = LayoutInflater.from(mContent).inflate(R.layout.pop_message_thanks, null);
        PopupWindow popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        LawUtils.backgroundAlpha(getActivity(), 0.4f);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(getActivity(), 1f);
            }
        });
        ImageView cancel = customView.findViewById(R.id.cancel);
        ImageView sure = customView.findViewById(R.id.sure);
        ImageView iv_delete = customView.findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                AppendMessageBean messageBean = new AppendMessageBean();
                messageBean.setIsThank("1");
                appendMessage(content, cbrId, recordsBean, messageBean);
            }
        });
    }

    /**
     * Returns without any UI when no types are loaded, for example when initDataSelect failed. The
     * picker reuses the adapter and list built by initDataSelect, and save closes it and opens the
     * text popup.
     */
    private void showPopMessageApped(ExecuteLeaveMessageBean.DataBean.RecordsBean recordsBean) {
        if (setletlist.size() == 0) {
            return;
        }
        TableLinearLayoutManager horizontalLayoutManager = new TableLinearLayoutManager(mContent, RecyclerView.VERTICAL, false);
        newLeaveAppedAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_apped:
                        // A tap stores the chosen value in messageType, clears every other
                        // selection flag and rebinds the list so only the tapped row is
                        // highlighted.
                        messageType = setletlist.get(position).getValue();
                        for (int i = 0; i < setletlist.size(); i++) {
                            setletlist.get(i).setSelect(false);
                        }
                        setletlist.get(position).setSelect(true);
                        PLog.d(setletlist.toString());
                        newLeaveAppedAdapter.setNewData(setletlist);
                        break;
                }
            }
        });
        View customView = LayoutInflater.from(mContent).inflate(R.layout.pop_message_apped, null);
        RecyclerView rcv = customView.findViewById(R.id.recycle);
        rcv.setLayoutManager(horizontalLayoutManager);
        rcv.setAdapter(newLeaveAppedAdapter);
        PopupWindow popupWindow = new PopupWindow(customView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        LawUtils.backgroundAlpha(getActivity(), 0.4f);
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(getActivity(), 1f);
            }
        });
        TextView cancel = customView.findViewById(R.id.tv_cancel);
        TextView save = customView.findViewById(R.id.tv_save);
        ImageView iv_delete = customView.findViewById(R.id.iv_delete);
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                show(recordsBean);
            }
        });
    }

    /**
     * Built once per view in initDataSelect and reused by every picker popup.
     */
    private NewLeaveAppedAdapter newLeaveAppedAdapter;
    /**
     * Message types shown in the picker; filled asynchronously, so it is empty until the type
     * request succeeds.
     */
    private ArrayList<MessageTypeBean.DataBean> setletlist = new ArrayList<>();
    private ArrayList<String> setletValuelist = new ArrayList<>();

    /**
     * Loads the message types once per view creation, skipping entries whose value is "4" and
     * marking the response's first entry as selected. Any exception while reading the response is
     * printed and ignored, and a failed request leaves the list empty, so the picker then does not
     * open.
     */
    private void initDataSelect() {
        newLeaveAppedAdapter = new NewLeaveAppedAdapter(R.layout.item_message_apped, setletlist);
        HttpExcueWorkUtils.getInstance().
                get(ExecuteConstants.MESSAGE_TYPE, new BeanCallBack<MessageTypeBean>() {

                    @Override
                    public void onSuccess(MessageTypeBean messageTypeBean) {
                        try {
                            for (int i = 0; i < messageTypeBean.getData().size(); i++) {
                                if (!"4".equalsIgnoreCase(messageTypeBean.getData().get(i).getValue())) {
                                    messageTypeBean.getData().get(0).setSelect(true);
                                    setletlist.add(messageTypeBean.getData().get(i));
                                    setletValuelist.add(messageTypeBean.getData().get(i).getValue());
                                }
                            }
                            newLeaveAppedAdapter.setNewData(setletlist);
                            newLeaveAppedAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(Error error) {
                    }

                }, MessageTypeBean.class);
    }

    /**
     * Same 85%-wide centered layout as showMessage but with its own view; used for the daily count
     * messages after a successful follow-up.
     */
    void showPop(String text) {
        View customView = LayoutInflater.from(mContent).inflate(R.layout.popwindow_message_tips, null);
        PopupWindow popupWindow = new PopupWindow(customView, (int) ((getActivity().getWindowManager().getDefaultDisplay().getWidth()) * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        LawUtils.backgroundAlpha(getActivity(), 0.5f);
        TextView tv_content_tips = customView.findViewById(R.id.tv_content_tips);
        TextView tv_ok = customView.findViewById(R.id.tv_ok);
        tv_content_tips.setText(text);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(getActivity(), 1f);
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }
}
