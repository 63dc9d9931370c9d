/*
 * Shows one case's messages as two pages, waiting for reply and already replied, and offers ways
 * to add a message. onCreate reads optional intent extras into fields and registers with the
 * default EventBus. It wires the top bar's right menu, then builds both fragments from one shared
 * Bundle. The right menu branches on zhongbenanjian: "1" stops with a toast, "2" opens the popup
 * in showMessageYiJieCase, and any other value runs getCaseMessage. getCaseMessage asks the server
 * for today's count before AddMessageActivity opens. Page swipes and tab clicks keep rlTab1 and
 * rlTab2 matched to the current page, and NumEvent posts refresh the two count labels until
 * onDestroy unregisters.
 */
package com.sylavex.topline.mvp.reception;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseNewFragment.CaseShanghaiPageAdapter;
import com.sylavex.topline.mvp.reception.bean.MessageNumBean;
import com.sylavex.topline.mvp.reception.bean.NumEvent;
import com.sylavex.topline.mvp.reception.fragment.MessageReplyAlreadyFragment;
import com.sylavex.topline.mvp.reception.fragment.MessageReplyWaitFragment;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.TopViewRightTextLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 留言板界面
 * */
public class LeaveMessageActivity extends BaseActivity {
    /**
     * Set to this in onCreate, so the network callback and the popup listeners can build intents
     * and inflate views from it.
     */
    Context mContext;
    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.tv_tab1_left)
    TextView tvTab1Left;
    @BindView(R.id.tv_tab1_right)
    TextView tvTab1Right;
    @BindView(R.id.tv_tab2_left)
    TextView tvTab2Left;
    @BindView(R.id.tv_tab2_right)
    TextView tvTab2Right;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.rl_tab1)
    RelativeLayout rlTab1;
    @BindView(R.id.rl_tab2)
    RelativeLayout rlTab2;
    @BindView(R.id.tv_tab1_left_num)
    TextView tvTab1LeftNum;
    @BindView(R.id.tv_tab1_right_num)
    TextView tvTab1RightNum;
    /**
     * These four stay null when the matching extra is absent, and the nulls are still passed on
     * into the Bundle and the intents.
     */
    private String cbrId;
    private String ah;
    private String cbrName;
    private String ajbs;
    /**
     * Last count seen per event type; teamInfo redraws both labels from these, so a label keeps
     * its old value, starting at 0, until an event of its own type arrives.
     */
    private int numberType0;
    private int numberType1;
    /**
     * Set true on the first registration and never reset; onDestroy unregisters without checking
     * it.
     */
    boolean isRegister = false;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Defaults to "0", so without the extra the right menu takes the getCaseMessage path.
     */
    private String zhongbenanjian = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_message);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        topview.setRightText("添加留言");
        Intent intent = getIntent();
        if (intent.hasExtra("cbrId")) {
            cbrId = intent.getStringExtra("cbrId");
        }
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        // The hasExtra check keeps the "0" default when the key is absent, because getStringExtra
        // would return null.
        if (intent.hasExtra("zhongbenanjian")) {
            zhongbenanjian = intent.getStringExtra("zhongbenanjian");
        }
        if (intent.hasExtra("cbrName")) {
            cbrName = intent.getStringExtra("cbrName");
        }
        // Registration lasts from here until onDestroy, so teamInfo receives events for the whole
        // life of the activity.
        if (!isRegister) {
            EventBus.getDefault().register(this);
            isRegister = true;
        }
        topview.setRightMenuListener(view -> {
            // "1" is tested first and returns, so the popup and the count request are never
            // reached for it; every other value, null included, falls to getCaseMessage.
            if ("1".equalsIgnoreCase(zhongbenanjian)) {
                CustomToast.showToastMultipleClicksShort("已结案件不允许进行留言");
                return;
            }
            if ("2".equalsIgnoreCase(zhongbenanjian)) {
                showMessageYiJieCase();
            } else {
                getCaseMessage();
            }
        });

        // Titles and fragments share index order: 0 is the waiting page tied to rlTab1, and 1 is
        // the replied page tied to rlTab2, which onPageSelected and onViewClicked rely on.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("待回复");
        titles.add("已回复");
        // Both fragments share this one Bundle; the caseworker id goes under the intent's key "cbrId".
        Bundle bundle = new Bundle();
        bundle.putString("cbrId", cbrId);
        bundle.putString("ah", ah);
        bundle.putString("ajbs", ajbs);
        bundle.putString("zhongbenanjian", zhongbenanjian);
        MessageReplyWaitFragment messageReplyWaitFragment = new MessageReplyWaitFragment();
        MessageReplyAlreadyFragment messageReplyAlreadyFragment = new MessageReplyAlreadyFragment();
        messageReplyWaitFragment.setArguments(bundle);
        messageReplyAlreadyFragment.setArguments(bundle);
        fragments.add(messageReplyWaitFragment);
        fragments.add(messageReplyAlreadyFragment);
        CaseShanghaiPageAdapter messageSmsAdapter = new CaseShanghaiPageAdapter(getSupportFragmentManager(), titles, fragments);
        vpContent.setAdapter(messageSmsAdapter);
        // setOnPageChangeListener holds a single listener, so setting it again would replace this
        // one.
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 shows rlTab1; any other position, which with two pages means 1, shows
                // rlTab2.
                if (position == 0) {
                    rlTab1.setVisibility(View.VISIBLE);
                    rlTab2.setVisibility(View.GONE);
                } else {
                    rlTab2.setVisibility(View.VISIBLE);
                    rlTab1.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //查询今日留言次数，未达上限时进入添加留言
    private void getCaseMessage() {
        // The progress dialog opens before the request, and both callbacks close it, so it never
        // stays up after a reply.
        showDialog();
        String url = ExecuteConstants.GET_MESSAGE_COMMENT_NUM + "?ajbs=" + ajbs;
        PLog.d(url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<MessageNumBean>() {
            @Override
            public void onSuccess(MessageNumBean data) {
                disDialog();
                // Only an exact match blocks: with max 3 and num 3 the limit popup shows the 3,
                // while with num 2 AddMessageActivity opens.
                if (data.getData().getMax() == data.getData().getNum()) {
                    show("您今天已经留言" + data.getData().getMax() + "次。达到上限，请您明天再进行留言。");
                } else {
                    // Passes cbrId, ah and ajbs only; zhongbenanjian and cbrName are not
                    // forwarded.
                    Intent intent = new Intent(mContext, AddMessageActivity.class);
                    intent.putExtra("cbrId", cbrId);
                    intent.putExtra("ah", ah);
                    intent.putExtra("ajbs", ajbs);
                    startActivity(intent);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error msg) {
                // On failure the dialog closes and nothing else is shown to the user.
                disDialog();
            }
        }, MessageNumBean.class);
    }

    /**
     * Sets visibility directly as well as switching page, so the tab changes even when
     * setCurrentItem targets the page already shown and onPageSelected does not fire.
     */
    @OnClick({R.id.ll_tab1_right, R.id.ll_tab_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tab1_right:
                rlTab2.setVisibility(View.VISIBLE);
                rlTab1.setVisibility(View.GONE);
                vpContent.setCurrentItem(1);
                break;
            case R.id.ll_tab_left:
                rlTab1.setVisibility(View.VISIBLE);
                rlTab2.setVisibility(View.GONE);
                vpContent.setCurrentItem(0);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void teamInfo(NumEvent event) {
        // Type "0" updates the left count; any other type, null included, updates the right. For
        // example, type "1" with number 5 gives "(0)" and "(5)".
        if ("0".equals(event.getType())) {
            numberType0 = event.getNumber();
        } else {
            numberType1 = event.getNumber();
        }
        tvTab1LeftNum.setText("(" + numberType0 + ")");
        tvTab1RightNum.setText("(" + numberType1 + ")");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Shows a centered tip popup 85% of the display width wide (1080 px gives 918). The screen is
     * dimmed to 0.5 while it is open.
     */
    void show(String msg) {
        final View dialog_view_pop = LayoutInflater.from(this).inflate(R.layout.popwindow_message_login_tips, null);
        double deviceWidth = getWindowManager().getDefaultDisplay().getWidth();
        PopupWindow popWnd = new PopupWindow(dialog_view_pop, (int) (deviceWidth * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
        // A background drawable lets outside taps and the back key dismiss the popup, together
        // with setOutsideTouchable and setFocusable.
        popWnd.setBackgroundDrawable(new BitmapDrawable());
        popWnd.setOutsideTouchable(true);  //设置外部可触摸
        popWnd.setFocusable(true);  //设置获取焦点
        popWnd.setTouchable(true);
        LawUtils.backgroundAlpha(this, 0.5f);

        TextView tv_content_tips = (TextView) dialog_view_pop.findViewById(R.id.tv_content_tips);
        TextView tv_ok = (TextView) dialog_view_pop.findViewById(R.id.tv_ok);
        tv_content_tips.setText(msg);
        // Restores full opacity on every way of dismissal: OK button, outside tap or back key.
        popWnd.setOnDismissListener(() -> LawUtils.backgroundAlpha(this, 1f));

        tv_ok.setOnClickListener(view -> popWnd.dismiss());
        popWnd.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * 结案后点击留言，弹出窗口，点击提交执行线索和提交意见建议
     */
    private void showMessageYiJieCase() {
        // Offers two choices for a case, each opening its own screen with the case fields. Because
        // outside touch is off, only the delete icon, either choice or the back key closes the
        // popup.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_message_yijie_case, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The listener is added after showAtLocation, but before any click can dismiss the popup,
        // so the 0.4 dim is always undone.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(LeaveMessageActivity.this, 1f);
            }
        });
        final ImageView ivSuggest = (ImageView) view.findViewById(R.id.iv_suggest);
        final ImageView ivClue = (ImageView) view.findViewById(R.id.iv_clue);
        final ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);

        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        ivSuggest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // The report screen gets ajbs and ah only.
                Intent intent = new Intent(mContext, ReportActivity.class);
                intent.putExtra("ajbs", ajbs);
                intent.putExtra("ah", ah);
                mContext.startActivity(intent);
                Utils.um(mContext, "意见建议");
            }
        });
        ivClue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // The clue screen is the only place cbrName is passed on.
                Intent intent = new Intent(mContext, NewPerformCluesActivity.class);
                intent.putExtra("ajbs", ajbs);
                intent.putExtra("ah", ah);
                intent.putExtra("cbrId", cbrId);
                intent.putExtra("cbrName", cbrName);
                startActivity(intent);
                Utils.um(mContext, "提交执行线索");
            }
        });
    }
}
