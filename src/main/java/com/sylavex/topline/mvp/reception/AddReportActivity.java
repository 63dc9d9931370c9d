/*
 * Collects a feedback report from the user and posts it as JSON. The report holds a first-level
 * type, a second-level type for most first-level types (both chosen from lists loaded from the
 * server), a phone number, up to 200 characters of description, the last received location, and
 * identity fields taken from the intent, the cached user info and SpUtils. onCreate registers the
 * location listener, prefills the phone field, loads the first-level list and wires throttled
 * click streams. Choosing a first-level entry clears the second-level choice and fetches the
 * matching second-level list. On a successful save, the server's daily count drives a tip popup
 * whose button finishes the activity.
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
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.R;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.events.AddReportEvent;
import com.sylavex.topline.mvp.news.bean.ExecuteLoginBean;
import com.sylavex.topline.mvp.reception.bean.AddReportBean;
import com.sylavex.topline.mvp.reception.bean.AddReportNumBean;
import com.sylavex.topline.mvp.reception.bean.ClueTypeBean;
import com.sylavex.topline.mvp.reception.bean.PhoneBean;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.update.SpUtils;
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

public class AddReportActivity extends BaseActivity {

    @BindView(R.id.topView)
    TopViewLayout topView;
    @BindView(R.id.tv_num)
    TextView tvTextNum;
    @BindView(R.id.et_note_content)
    EditText etNoteContent;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rl_num)
    RelativeLayout rlNum;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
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
    @BindView(R.id.view_second)
    View viewSecond;
    @BindView(R.id.tv_clue_state_second)
    TextView tvClueStateSecond;
    @BindView(R.id.rv_state_select_second)
    RelativeLayout rvStateSelectSecond;
    @BindView(R.id.ll_select_second)
    LinearLayout llSelectSecond;

    /**
     * Set to this in onCreate; the popups, toasts and save call read it.
     */
    private Context mContext;
    /**
     * Copied unchanged into the report; anhao and anjianbiaoshi stay empty unless the launching
     * intent carries the "ah" or "ajbs" extra, and the other three are filled in onCreate.
     */
    String anhao = "";
    String anjianbiaoshi = "";
    String dangshirenmingcheng ="";
    String dangshirenzhengjian ="";
    String dangshirenfalvdiwei = "";
    /**
     * Read from the phone field each time save is tapped, after trimming.
     */
    private String phoneNumber;
    /**
     * Value of the chosen first-level entry; it stays null until the picker returns, and the save
     * handler rejects that.
     */
    private String messageType;
    /**
     * Value of the chosen second-level entry; reset to null whenever the first-level choice
     * changes, so a stale second level is never sent.
     */
    private String messageTypeSecond;
    /**
     * Label of the chosen first-level entry, appended to the dictionary URL to fetch its
     * second-level list.
     */
    private String messageLable;
    String reportDetails;
    /**
     * Last values from the location listener, kept as strings; they stay null if no fix arrived
     * before saving.
     */
    String latitude;
    String longitude;
    String address;
    String vlat, vlng, vpath, vposition;
    /**
     * Kept so onDestroy can tell that a listener was registered.
     */
    BDAbstractLocationListener listen;

    /**
     * Last picked indices, handed back to the pickers so they open on the previous choice; the
     * second-level index is not reset when the first level changes.
     */
    int historyPosition = 0;
    int historyPositionSecond = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e_activity_add_report);
        ButterKnife.bind(this);
        topView.setFinishActivity(this);

        mContext= this;

        // Registered before anything else so that fixes arriving while the user types update
        // address, latitude and longitude; onDestroy removes it.
        initLocation();
        // Posted with a delay because showAtLocation needs the window token, which is not yet
        // available during onCreate. The guide shows unless its cancel button was pressed on an
        // earlier visit.
        AppUtils.getHandler().postDelayed(() -> {
            boolean jianyi = AESSPUtils.getBoolean(Constants.TI_JIAO_YIJIAN_JIANYI, false);
            if (!jianyi) {
                showPopMessageSuggest();
            }
        }, 200);

        // Login name is only a first guess; getPhone replaces it asynchronously when the server
        // returns a stored number.
        String loginName = ContextApplicationLike.getNewsLoginBean(this).getData().getLoginName();
        if (!TextUtils.isEmpty(loginName)) {
            etPhone.setText(loginName);
            etPhone.setSelection(loginName.length());
        }

        getPhone();
        etNoteContent.addTextChangedListener(watcher);

        // Hidden until a first-level type that needs a second level is picked.
        llSelectSecond.setVisibility(View.GONE);

        Intent intent = getIntent();
        if (intent.hasExtra("ah")) {
            anhao = intent.getStringExtra("ah");
            PLog.i("ze.zhang", "ah..");
        }
         if (intent.hasExtra("ajbs")){
            anjianbiaoshi=intent.getStringExtra("ajbs");
        }

        // Identity comes from the cached user info; the legal-status value falls back to "0" when
        // nothing is stored.
        ExecuteLoginBean.UserInfoBean user_info = ContextApplicationLike.getExecueUserInfo().getUser_info();
        dangshirenmingcheng = user_info.getMingcheng();
        dangshirenzhengjian = user_info.getZhengjianhaoma().toString();
        dangshirenfalvdiwei = SpUtils.getString("dangshirenfalvdiwei", "0");

        // Starts loading the first-level list; a tap on the selector before it arrives only shows
        // a loading toast.
        initData();
        // throttleFirst keeps only the first click in each 2-second window, so a double tap opens
        // one picker or sends one save.
        addDisposable(RxView.clicks(rvStateSelect).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe((Object o) -> {
                    selectType();
                }));

        addDisposable(RxView.clicks(tvSave).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe((Object o) -> {
                    // Checks run in order and stop at the first failure: phone format, phone
                    // present, first-level type, second-level type unless exempt, non-empty
                    // details, then the Utils.isContainChinese test on the details.
                    reportDetails = etNoteContent.getText().toString().trim();
                    phoneNumber = etPhone.getText().toString().trim();
                    if (!Utils.isPhone(this, phoneNumber)) {
                        CustomToast.showToastLong("请填写正确的手机号");
                        return;
                    }

                    if (TextUtils.isEmpty(phoneNumber)) {
                        CustomToast.showToast("请输入手机号码");
                        return;
                    }
                    if (TextUtils.isEmpty(messageType)) {
                        CustomToast.showToast("请选择意见建议类型");
                        return;
                    }

                    // messageType is non-empty here because of the check above. Type "5" and the
                    // "改进意见" description pass without a second-level choice.
                    if (TextUtils.isEmpty(messageTypeSecond) && !messageType.equalsIgnoreCase("5")
                            && !"改进意见".equalsIgnoreCase(tvClueState.getText().toString())) {
                        CustomToast.showToast("请选择意见建议类型");
                        return;
                    }
                    if (TextUtils.isEmpty(reportDetails)) {
                        CustomToast.showToast("请输入描述信息");
                        return;
                    }

                    if (!Utils.isContainChinese(reportDetails)){
                        CustomToast.showToast(mContext.getString(R.string.text_no_pass));
                        return;
                    }
                    // Only reached when every check passed; editSave reads the fields captured
                    // just above.
                    editSave();
                }));


        addDisposable(RxView.clicks(rvStateSelectSecond).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe((Object o) -> {
                    selectTypeSecond();
                }));


    }
    /**
     * Opens the first-level picker once initData has filled the lists, else shows a loading toast.
     * A pick reads value, label and description at the same index, clears the second-level choice,
     * shows or hides the second-level row, and fetches the second-level list for the picked label
     * even when the row stays hidden.
     */
    public void selectType() {
        if (setletValueDescription.size() > 0) {
            SoftKeyboardUtils.hideSoftKeyboard(this);
            ShowRollView.getViewHistory(this, historyPosition, "意见建议类型", setletValueDescription,
                    new ShowRollView.AddressCallBack() {
                        @Override
                        public void onResultPopupWindow(String selectText, int vposition) {
                            PLog.d("vposition =" + vposition + " selectText=" + selectText);
                            messageType = setletValuelist.get(vposition);
                            messageLable = setletlistLable.get(vposition);
                            tvClueState.setText(setletValueDescription.get(vposition));
                            tvClueStateSecond.setText("");
                            // the second-level choice belongs to the previous first-level type
                            messageTypeSecond = null;
                            historyPosition = vposition;
                            PLog.d("messageType =" + messageType + " messageLable=" + messageLable);

                            if ("改进意见".equalsIgnoreCase(setletValueDescription.get(vposition))
                            ||messageType.equalsIgnoreCase("5")) {
                                llSelectSecond.setVisibility(View.GONE);
                            } else {
                                llSelectSecond.setVisibility(View.VISIBLE);
                            }

                            // For a label "abc" the request goes to HOST + "/admin/dict/type/abc".
                            String selectClue_url = ExecuteConstants.HOST + "/admin/dict/type/" + messageLable;

                            initDataSecond(selectClue_url);
                        }
                    });
        } else {
            CustomToast.showToastMultipleClicks("正在加载中");
        }
    }

    /**
     * Same picker pattern for the second level; it reads whichever entries the latest completed
     * initDataSecond response put into the second-level lists.
     */
    public void selectTypeSecond() {
        if (setletValueDescriptionSecond.size() > 0) {
            SoftKeyboardUtils.hideSoftKeyboard(this);
            ShowRollView.getViewHistory(this, historyPositionSecond, "意见建议类型", setletValueDescriptionSecond,
                    new ShowRollView.AddressCallBack() {
                        @Override
                        public void onResultPopupWindow(String selectText, int vposition) {
                            PLog.d("vposition =" + vposition + " selectText=" + selectText);
                            messageTypeSecond = setletValuelistSecond.get(vposition);
                            historyPositionSecond = vposition;
                            tvClueStateSecond.setText(setletValueDescriptionSecond.get(vposition));

                        }
                    });
        } else {
            CustomToast.showToastMultipleClicks("正在加载中");
        }
    }

    /**
     * Parallel lists: index i of each holds the value, label and description of the same server
     * entry, so the picker shows descriptions and maps its position back through the other two.
     */
    private  ArrayList<String> setletlistLable = new ArrayList<>();
    private  ArrayList<String> setletValuelist = new ArrayList<>();
    private  ArrayList<String> setletValueDescription = new ArrayList<>();
    /**
     * Appends without clearing, so the lists are correct only if this runs once per activity, as
     * onCreate does. A failed request leaves them empty and the selector keeps showing the loading
     * toast.
     */
    private void initData() {
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.REPORT_TYPE, new BeanCallBack<ClueTypeBean>() {
            @Override
            public void onSuccess(ClueTypeBean base) {
                for (int i = 0; i < base.getData().size(); i++) {
                    setletValuelist.add(base.getData().get(i).getValue());
                    setletlistLable.add(base.getData().get(i).getLabel());
                    setletValueDescription.add(base.getData().get(i).getDescription());
                }
            }

            @Override
            public void onFail(Error error) {

            }
        }, ClueTypeBean.class);
    }


    /**
     * Second-level counterparts, parallel in the same way and replaced on each successful
     * initDataSecond response.
     */
    private  ArrayList<String> setletlistSecond = new ArrayList<>();
    private  ArrayList<String> setletValuelistSecond = new ArrayList<>();
    private  ArrayList<String> setletValueDescriptionSecond = new ArrayList<>();

    private void initDataSecond(String selectClue_url) {
        HttpExcueWorkUtils.getInstance().get(selectClue_url, new BeanCallBack<ClueTypeBean>() {
            @Override
            public void onSuccess(ClueTypeBean base) {
                // Cleared before refilling so they hold only the latest type's entries; if the
                // response has no data or a null entry, the exception is caught and printed,
                // leaving the lists empty or partly filled.
                try {
                    setletlistSecond.clear();
                    setletValuelistSecond.clear();
                    setletValueDescriptionSecond.clear();

                    for (int i = 0; i < base.getData().size(); i++) {
                        setletlistSecond.add(base.getData().get(i).getLabel());
                        setletValuelistSecond.add(base.getData().get(i).getValue());
                        setletValueDescriptionSecond.add(base.getData().get(i).getDescription());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On failure the lists keep whatever the previous response put there.
            @Override
            public void onFail(Error error) {

            }
        }, ClueTypeBean.class);
    }

    public void initLocation() {
        listen = new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Each fix overwrites only the fields it has a usable value for. An empty address,
                // or one containing the text "null", is skipped, and a coordinate of exactly 0
                // counts as missing; for example, latitude 31.2 with longitude 0 updates only
                // latitude.
                if (bdLocation != null && bdLocation.getAddress() != null) {
                    if (!TextUtils.isEmpty(bdLocation.getAddress().address) && !bdLocation.getAddress().address.contains("null")) {
                        address = bdLocation.getAddress().address;
                    }
                    if (bdLocation.getLatitude() != 0) {
                        latitude = bdLocation.getLatitude() + "";
                    }
                    if (bdLocation.getLongitude() != 0) {
                        longitude = bdLocation.getLongitude() + "";
                    }

                }


            }
        };
        ExecuteLocationUtils.getInstace().registerListener(listen);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // listen is assigned in initLocation during onCreate, so this normally unregisters.
        if (listen != null) {ExecuteLocationUtils.getInstace().unregisterListener();}
    }

    TextWatcher watcher = new TextWatcher() {
        //输入之前
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        //正在输入
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        //输入之后
        @Override
        public void afterTextChanged(Editable editable) {
            // Text past 200 characters is cut after each change; pasting 250 characters leaves
            // 200. The delete re-enters this watcher, which then finds 200 and only refreshes the
            // counter to "200/200".
            int max = 200;
            if (editable.length() > max) {
                editable.delete(max, editable.length());
            }
            tvTextNum.setText(editable.length() + "/" + max);
        }
    };

    /**
     * Builds the request from the fields captured by onCreate and the save handler; the dialog
     * opened here is closed in both callbacks.
     */
    private void editSave() {

        showDialog();

        AddReportBean reportBean = new AddReportBean();
        reportBean.setAnhao(anhao);
        reportBean.setAnjianbiaoshi(anjianbiaoshi);
        reportBean.setDangshirenfalvdiwei(dangshirenfalvdiwei);
        reportBean.setDangshirenzhengjian(dangshirenzhengjian);
        reportBean.setDangshirenmingcheng(dangshirenmingcheng);

        reportBean.setReportDetails(reportDetails);

        // Location fields are null when no fix arrived; Gson leaves null fields out of the JSON by
        // default.
        reportBean.setVposition(address);
        reportBean.setVlng(longitude);
        reportBean.setVlat(latitude);

        reportBean.setPhoneNumber(phoneNumber);
        reportBean.setReport_type1(messageType);
        // The second-level value is sent only for types that need one, mirroring the exemption in
        // the save handler.
        if ("改进意见".equalsIgnoreCase(tvClueState.getText().toString())||messageType.equalsIgnoreCase("5")) {

        }else {
            reportBean.setReport_type2(messageTypeSecond);
        }
        reportBean.setType("0");
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.ADD_EXREPORT_SAVE, new Gson().toJson(reportBean),
                   new BeanCallBack<AddReportNumBean>() {

                           @Override
                           public void onSuccess(AddReportNumBean base) {
                               disDialog();
                               // num is today's count and max the daily limit. At 5 of 5 the limit
                               // message shows; at 3 of 5 the success message shows with 5 - 3 = 2
                               // remaining. Both post AddReportEvent first. No data, or num above
                               // max, shows nothing and leaves the activity open.
                               if (base.getData()!=null){

                                   if (base.getData().getMax()==base.getData().getNum()){
                                       //达上限
                                       EventBus.getDefault().post(new AddReportEvent());
                                       show("您今天已经提交"+base.getData().getMax()+"次。达到上限，请您明天再进行反馈。");

                                   }else if (base.getData().getNum()<base.getData().getMax()){
                                       //未达上线
                                       EventBus.getDefault().post(new AddReportEvent());
                                       int i=base.getData().getMax()-base.getData().getNum();
                                       show("意见反馈成功！您今天已经提交"+base.getData().getNum()+"次。还可提交"+i+"次，谢谢。");

                                   }
                               }

                           }

                           @Override
                           public void onFail(Error error) {
                               // The dialog is closed on failure too, so the user can try again.
                               handleError(error);
                               disDialog();
                           }
                       }, AddReportNumBean.class);
        Utils.um(mContext,"新增建议");
    }

    /**
     * Looks up the number stored for the current user id; a non-empty result replaces the prefill,
     * with the cursor moved to its end.
     */
    private void getPhone() {

        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_PHONE_NUMBER + "?userId=" +
                       ContextApplicationLike.getExecueUserInfo().getUser_info().getId(),
                   new BeanCallBack<PhoneBean>() {
                       @Override
                       public void onSuccess(PhoneBean base) {
                           if (!TextUtils.isEmpty(base.getData())) {
                               etPhone.setText(base.getData());
                               etPhone.setSelection(base.getData().length());

                           }

                       }

                       @Override
                       public void onFail(Error error) {
                           handleError(error);
                       }
                   }, PhoneBean.class);


    }

    /**
     * Guide popup over a background dimmed to 40%, restored on dismissal. Only the cancel button
     * stores the flag that stops it appearing on later visits; the close icon and the confirm
     * button just dismiss it.
     */
    private void showPopMessageSuggest() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_message_guide, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(this, 1f));
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = contentView.findViewById(R.id.tv_save);
        ImageView ivDelete = contentView.findViewById(R.id.iv_delete);


        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                    AESSPUtils.saveBoolean(Constants.TI_JIAO_YIJIAN_JIANYI, true);
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }



    /**
     * The popup width is 85% of the display width: a 1080-pixel display gives 918 pixels. OK
     * dismisses and finishes the activity, but an outside touch only dismisses and restores the
     * background, keeping the activity open.
     */
    void show(String content) {

        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_message_tips, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        LawUtils.backgroundAlpha(this, 0.5f);
        TextView tv_content_tips = (TextView) contentView.findViewById(R.id.tv_content_tips);
        TextView tv_ok = (TextView) contentView.findViewById(R.id.tv_ok);
        tv_content_tips.setText(content);

        popupWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(AddReportActivity.this, 1f));

        tv_ok.setOnClickListener(v -> {
            popupWindow.dismiss();
            finish();
        });


        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Shows the given tip centred over a background dimmed to 40%; with no buttons wired, it
     * closes only through the popup's own dismissal, which restores full opacity.
     */
    private void showMessageRepeat(String repeatTip) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_message_repeat, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        LawUtils.backgroundAlpha(this, 0.4f);
        TextView tvRepeat = contentView.findViewById(R.id.tv_tip);
        tvRepeat.setText(repeatTip);
        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(this, 1f));
    }
}
