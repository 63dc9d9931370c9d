/*
 * Screen for writing and sending a message with a phone number and a chosen message type, which
 * posts it as JSON and then shows the daily count the server returns. onCreate fills the phone
 * field, starts three background tasks (type list, stored phone number, location listener) and
 * wires the throttled submit and picker taps. Those tasks fill fields that the picker and
 * addMessage read later: the parallel type lists, and the address, latitude and longitude.
 * Submitting goes onViewClicked, then either the thanks dialog or addMessageOriginal, then
 * addMessage, then show, whose button closes the screen.
 */
package com.sylavex.topline.mvp.reception;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.events.AddMessageEvent;
import com.sylavex.topline.mvp.reception.bean.AddMessageBean;
import com.sylavex.topline.mvp.reception.bean.MessageNumAndRepeatBean;
import com.sylavex.topline.mvp.reception.bean.MessageTypeBean;
import com.sylavex.topline.mvp.reception.bean.PhoneBean;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.ExecuteLocationUtils;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.ShowRollView;
import com.sylavex.topline.utils.SoftKeyboardUtils;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.TopViewLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class AddMessageActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.et_message)
    EditText etMessage;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_clue_state)
    TextView tvClueState;
    @BindView(R.id.rv_state_select)
    RelativeLayout rvStateSelect;
    @BindView(R.id.tv_document)
    TextView tvDocument;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    /**
     * Written only by the location listener; each stays null until a usable fix arrives, and
     * addMessage sends whatever is here when it is called.
     */
    String longitude, latitude, address;
    private String ah, anjianbiaoshi;
    /**
     * setletlist and setletValuelist are parallel: index i of the first is the label shown in the
     * picker and index i of the second is the value sent as messageType.
     */
    private ArrayList<String> setletlist = new ArrayList<>();
    private ArrayList<String> setletValuelist = new ArrayList<>();

    BDAbstractLocationListener listen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_message);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        etMessage.addTextChangedListener(watcher);

        // Start as empty strings so that addMessage sends "" rather than null when the intent
        // carries no "ah" or "ajbs" extra.
        ah = "";
        anjianbiaoshi = "";

        initLocation();
        initData();
        // Posted after 200 ms rather than run inline, so the popup anchors to a decor view that is
        // already attached; it is skipped once the LIU_YAN flag has been saved as true.
        AppUtils.getHandler().postDelayed(() -> {
            boolean lyBoolean = AESSPUtils.getBoolean(Constants.LIU_YAN, false);
            if (!lyBoolean) {
                addMessagePop();
            }
        }, 200);
        if (getIntent().hasExtra("cbrId")) {//查询法官的信息
            toUid = getIntent().getStringExtra("cbrId");
        }
        if (getIntent().hasExtra("ajbs")) {
            anjianbiaoshi = getIntent().getStringExtra("ajbs");
        }
        if (getIntent().hasExtra("ah")) {
            ah = getIntent().getStringExtra("ah");
        }
        // The login name goes in first; getPhone below may replace it later, when its async reply
        // carries a non-empty number.
        String loginName = ContextApplicationLike.getNewsLoginBean(this).getData().getLoginName();

        if (!TextUtils.isEmpty(loginName)) {
            etPhone.setText(loginName);
            etPhone.setSelection(loginName.length());
        }
        getPhone();


        // throttleFirst lets the first tap through and drops further taps for 5 seconds, so a
        // double tap cannot start two submissions.
        addDisposable(
                RxView.clicks(tvOk)
                        .throttleFirst(5, TimeUnit.SECONDS)//5秒内不接受新的事件
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> {
                            onViewClicked();
                        })
        );
        addDisposable(
                RxView.clicks(rvStateSelect)
                        .throttleFirst(2, TimeUnit.SECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .subscribe(o -> {
                            selectType();
                        })
        );
    }

    /**
     * Adds one label and one value per returned item, in the same order, so an index chosen in the
     * picker selects the matching value; on failure both lists stay empty and selectType keeps
     * showing the loading toast.
     */
    private void initData() {
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.MESSAGE_TYPE, new BeanCallBack<MessageTypeBean>() {
            @Override
            public void onSuccess(MessageTypeBean getBack) {
                for (int i = 0; i < getBack.getData().size(); i++) {
                    setletlist.add(getBack.getData().get(i).getDescription());
                    setletValuelist.add(getBack.getData().get(i).getValue());
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {

            }
        }, MessageTypeBean.class);
    }

    /**
     * Index of the last chosen type, passed back to the picker so that it reopens on that entry.
     */
    int historyPosition = 0;

    /**
     * The picker's callback index vposition is used in both lists; for example, choosing the third
     * label sets messageType to setletValuelist.get(2).
     */
    public void selectType() {
        if (setletlist.size()>0){
            SoftKeyboardUtils.hideSoftKeyboard(this);
            ShowRollView.getViewHistory(this, historyPosition, "留言类型", setletlist, (s, vposition) -> {
                PLog.d("vposition =" + vposition + " selectText=" + s);
                messageType = setletValuelist.get(vposition);
                tvClueState.setText(setletlist.get(vposition));
                historyPosition = vposition;
            });
        }else {
            CustomToast.showToastMultipleClicks("正在加载中");
        }

    }

    public void initLocation() {
        listen = new BDAbstractLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {
                // A fix only replaces a stored value when it is usable: an address that is empty
                // or contains "null" is ignored, as is a zero latitude or longitude, so the last
                // good value is kept.
                if (location != null && location.getAddress() != null) {
                    if (!TextUtils.isEmpty(location.getAddress().address) && !location.getAddress().address.contains("null"))
                        address = location.getAddress().address;
                    if (location.getLatitude() != 0)
                        latitude = location.getLatitude() + "";
                    if (location.getLongitude() != 0)
                        longitude = location.getLongitude() + "";
                }
            }
        };
        ExecuteLocationUtils.getInstace().registerListener(listen);

    }

    /**
     * Asks the server for the number stored for the current user and, when one comes back, puts it
     * in the phone field with the cursor at its end.
     */
    private void getPhone() {
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_PHONE_NUMBER + "?userId=" + ContextApplicationLike.getExecueUserInfo().getUser_info().getId(), new BeanCallBack<PhoneBean>() {
            @Override
            public void onSuccess(PhoneBean getBack) {
                if (!TextUtils.isEmpty(getBack.getData())) {
                    etPhone.setText(getBack.getData());
                    etPhone.setSelection(getBack.getData().length());
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                handleError(error);
            }
        }, PhoneBean.class);
    }

    /**
     * Filled from the "cbrId" intent extra in onCreate and sent as toUid; stays "" when the extra
     * is absent.
     */
    private String toUid = "";//法官id
    /**
     * Empty until a type is picked; onViewClicked refuses to submit while it is empty.
     */
    private String messageType = "";

    /**
     * Checks run in order and the first failure shows a toast and stops: phone format, a chosen
     * type, non-blank text, then Utils.isContainChinese. A messageType of "4" goes straight to the
     * thanks dialog and skips the keyword check in addMessageOriginal.
     */
    public void onViewClicked() {
        String phone = etPhone.getText().toString().trim();
        if (!Utils.isPhone(this, phone)) {
            CustomToast.showToastLong("请填写正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(messageType)) {
            CustomToast.showToast("请选择留言类型");
            return;
        }
        if (TextUtils.isEmpty(etMessage.getText().toString().trim())) {
            CustomToast.showToast("请输入留言内容");
            return;
        }
        // 检测非法字符
        if (!Utils.isContainChinese(etMessage.getText().toString().trim())) {
            CustomToast.showToast(mContext.getString(R.string.text_no_pass));
            return;
        }
        if ("4".equalsIgnoreCase(messageType)) {
            showMessageThanks(phone);
        } else {
            addMessageOriginal(phone);
        }

    }

    /**
     * 敬告
     */
    private void addMessagePop() {
        // Shown once on entry; only the cancel button saves LIU_YAN, so closing it with the delete
        // icon or the save button lets it show again next time.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_message_spite, null);
        PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        // Dims the window behind the popup; the dismiss listener restores full opacity, whichever
        // button closes it.
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(AddMessageActivity.this, 1f);
            }
        });

        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvSave = view.findViewById(R.id.tv_save);
        ImageView ivDeleteTips = view.findViewById(R.id.iv_delete);
        ivDeleteTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        //取消
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    AESSPUtils.saveBoolean(Constants.LIU_YAN, true);
                }
            }
        });
        //保存
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

    }

    /**
     * 新增法官留言   原始版
     *
     * @param phone
     */
    private void addMessageOriginal(String phone) {
        //判断是否包含表彰感谢字段
        String content = etMessage.getText().toString();
        // A short message holding any listed thanks phrase is treated as thanks: for example, a
        // four-character thank-you opens the dialog, while a 20-character message with the same
        // phrase fails the length < 11 test and is sent with isThank "0".
        if ((content.contains("谢谢") || content.contains("谢了") || content.contains("谢啦") || content.contains("感谢") || content.contains("多谢") || content.contains("谢忱") || content.contains("谢意") || content.contains("大恩不言谢") || content.contains("有劳") || content.contains("感激") || content.contains("麻烦") || content.contains("辛苦") || content.contains("受累") || content.contains("感恩戴德") || content.contains("有心")) && content.length() < 11) {
            showMessageThanks(phone);
        } else {
            AddMessageBean params = new AddMessageBean();
            params.setIsThank(0 + "");
            addMessage(phone, params);
            Utils.um(mContext, "新增法官留言");
        }
    }

    /**
     * 是否是表彰感谢信提示
     *
     * @param phone
     */
    private void showMessageThanks(String phone) {
        // Only the sure button sends; it sends with isThank "1". The cancel and delete icons just
        // close the dialog and leave the text in place.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_message_thanks, null);
        PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(AddMessageActivity.this, 1f);
            }
        });

        ImageView cancel = view.findViewById(R.id.cancel);
        ImageView ivSure = view.findViewById(R.id.sure);
        ImageView ivDeleteTips = view.findViewById(R.id.iv_delete);
        ivDeleteTips.setOnClickListener(new View.OnClickListener() {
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

        ivSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                AddMessageBean addMessageBean = new AddMessageBean();
                addMessageBean.setIsThank(1 + "");
                addMessage(phone, addMessageBean);

            }
        });
    }

    /**
     * 新增法官留言
     *
     * @param phone
     * @param params
     */
    public void addMessage(String phone, AddMessageBean params) {
        // The progress dialog opened here is closed by disDialog in both the success and failure
        // callbacks.
        showDialog();

        params.setAnhao(ah);
        params.setAnjianbiaoshi(anjianbiaoshi);
        params.setContent(etMessage.getText().toString().trim());
        params.setToUid(toUid);
        params.setPhone(phone);
        // Gson's default settings leave out null fields, so a location that never arrived is
        // absent from the JSON, not sent as null.
        params.setVposition(address);
        params.setVlat(latitude);
        params.setVlng(longitude);
        params.setMessageType(messageType);
        params.setCreatorName(ContextApplicationLike.getExecueUserInfo().getUser_info().getMingcheng());
        PLog.d("添加留言" + params.toString());
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.EXMESSAGETHEME_SAVE, new Gson().toJson(params), new BeanCallBack<MessageNumAndRepeatBean>() {
            @Override
            public void onSuccess(MessageNumAndRepeatBean getBack) {
                disDialog();
                // Posted on every success, before the reply is checked, so listeners refresh even
                // when the body is null.
                EventBus.getDefault().post(new AddMessageEvent());
                if (null != getBack) {
                    if (Utils.isWeekTime()) {//上班时间
                        if (null != getBack.getData()) {
                            // With max 3 and num 3 the limit message is shown; with num 1 the
                            // success message reports 2 left; if num exceeds max neither message
                            // appears, but the text is still cleared.
                            if (getBack.getData().getMax() == getBack.getData().getNum()) {
                                show("您今天已经留言" + getBack.getData().getMax() + "次。达到上限，请您明天再进行留言。");
                            } else if (getBack.getData().getNum() < getBack.getData().getMax()) {
                                int remain = getBack.getData().getMax() - getBack.getData().getNum();
                                show("留言成功!您今天已经留言" + getBack.getData().getNum() + "次,还可以留言" + remain + "次,谢谢。");
                            }
                        }
                        etMessage.setText("");
                    } else {//非上班时间
                        show("当前时间为非工作日时间，法官将会在工作日时间接收您的留言，谢谢。");
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, MessageNumAndRepeatBean.class);
    }

    /**
     * The tips popup is 85% of the display width; tapping outside only dismisses it, while its
     * button dismisses it and also finishes the activity.
     */
    void show(String content) {
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_message_tips, null);
        PopupWindow popWindow = new PopupWindow(view,
                (int)(getWindowManager().getDefaultDisplay().getWidth() * 0.85),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);
        popWindow.setFocusable(true);
        popWindow.setTouchable(true);
        LawUtils.backgroundAlpha(this, 0.5f);
        TextView unReadCount = view.findViewById(R.id.tv_content_tips);
        TextView tvSure = view.findViewById(R.id.tv_ok);

        unReadCount.setText(content);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(AddMessageActivity.this, 1f);
            }
        });
        tvSure.setOnClickListener(v -> {
            if (popWindow != null) {
                popWindow.dismiss();
            }
            finish();
        });
        popWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // listen is set in initLocation during onCreate, so this unregisters whenever onCreate has
        // run.
        if (listen != null) {
            ExecuteLocationUtils.getInstace().unregisterListener();
        }
    }

    /**
     * 字数文本监听
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Pasting 60 characters deletes the last 10; the delete calls afterTextChanged again,
            // which now sees length 50, deletes nothing and shows "50/50".
            if (editable.length() > 50) {
                editable.delete(50, editable.length());
            }
            tvNum.setText(editable.length() + "/50");
        }
    };

    /**
     * 判断是否常见语句留言   现在不判断了
     *
     * @param message
     */
    private void showMessageRepeat(String message) {
        // Puts the given text in a centered popup over a dimmed window; nothing is sent from here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_message_repeat, null);
        PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        LawUtils.backgroundAlpha(this, 0.4f);
        TextView tvTips = view.findViewById(R.id.tv_tip);

        tvTips.setText(message);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(AddMessageActivity.this, 1f);
            }
        });
    }

}
