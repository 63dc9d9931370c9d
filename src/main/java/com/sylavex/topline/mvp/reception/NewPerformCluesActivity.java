/*
 * Shows two CheckFragment pages in a ViewPager under a tab header, and lets the user submit a new
 * clue from the top bar. onCreate reads case values from the launching Intent and gives the same
 * values to both fragments, which differ only in their type argument, "0" or "1". It then wires
 * the pager so the matching tab row is visible. Counts arrive later as NumEvent posts on EventBus
 * and update both tab labels. Submitting first checks the two case flags, then asks the server for
 * today's count, and opens AddPerformCluseActivity only while that count is not at its maximum.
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
import android.widget.LinearLayout;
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
import com.sylavex.topline.mvp.reception.bean.AddCluesBean;
import com.sylavex.topline.mvp.reception.bean.NumEvent;
import com.sylavex.topline.mvp.reception.fragment.CheckFragment;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.TopViewRightTextLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewPerformCluesActivity extends BaseActivity {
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
    @BindView(R.id.ll_tab1_right)
    LinearLayout llTab1Right;
    @BindView(R.id.ll_tab_left)
    LinearLayout llTabLeft;
    /**
     * Index of the page last reported by onPageSelected; starts at 0 and is only read by the log
     * line in teamInfo.
     */
    int vposition = 0;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Latest counts for type "0" and for every other type; both are kept so each event can redraw
     * both tab labels.
     */
    private int numberType0 = 0;
    private int numberType1 = 0;
    /**
     * Case values copied from the Intent; an absent extra leaves its field null (or false for the
     * two flags), and that null is passed on to both fragments and to the add screen.
     */
    private String cbrId;
    private String ajbs;
    private String ah;
    private String cbrName;
    private boolean jieanzhuangtai;
    private boolean zhongbenanjian;

    private static final int REQUESTCODE = 28;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perform_clues);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout, and topview is used right after this.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        // Registered here and unregistered in onDestroy, so NumEvent posts reach teamInfo only
        // between those two calls.
        EventBus.getDefault().register(this);
        mContext = this;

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
        if (intent.hasExtra("cbrName")) {
            cbrName = intent.getStringExtra("cbrName");
        }
        if (intent.hasExtra("zhongbenanjian")) {
            // zhongbenanjian is read as a String and compared with "true" ignoring case, so "TRUE"
            // gives true, while a boolean extra under this key reads as null and gives false;
            // jieanzhuangtai is read as a boolean instead.
            zhongbenanjian = "true".equalsIgnoreCase(intent.getStringExtra("zhongbenanjian"));
        }
        if (intent.hasExtra("jieanzhuangtai")) {
            jieanzhuangtai = intent.getBooleanExtra("jieanzhuangtai", false);
        }
        PLog.e("zhongbenanjian::"+zhongbenanjian+"-----jieanzhuangtai::"+jieanzhuangtai);
        topview.setRightText("提交线索");
        topview.setRightMenuListener((v) -> {
            // Submission is refused only for a closed case not flagged zhongbenanjian:
            // jieanzhuangtai true with zhongbenanjian false shows the tip, while true/true or a
            // false jieanzhuangtai goes on to the daily-count request.
            if (jieanzhuangtai && !zhongbenanjian) {
                showAddCluesTips("已结案件不允许提交线索");
            } else {
                getCaseMessage();
            }
        });
        ArrayList<String> stringList = new ArrayList<>();
        stringList.add("核查中");
        stringList.add("已核查");
        // Both pages get identical case arguments and differ only in type; teamInfo routes count
        // events by a type of "0" versus anything else.
        CheckFragment checkFragment = CheckFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("type", "0");
        bundle.putString("ajbs", ajbs);
        bundle.putString("ah", ah);
        bundle.putString("cbrId", cbrId);
        bundle.putString("cbrName", cbrName);
        checkFragment.setArguments(bundle);

        CheckFragment checkFragment1 = CheckFragment.newInstance();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "1");
        bundle1.putString("ajbs", ajbs);
        bundle1.putString("ah", ah);
        bundle1.putString("cbrId", cbrId);
        bundle1.putString("cbrName", cbrName);
        checkFragment1.setArguments(bundle1);
        fragments.add(checkFragment);
        fragments.add(checkFragment1);
        // Titles and fragments are added in matching order, so index 0 pairs the first title with
        // the type "0" fragment.
        CaseShanghaiPageAdapter adapter = new CaseShanghaiPageAdapter(getSupportFragmentManager(), stringList, fragments);
        vpContent.setAdapter(adapter);
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                vposition = position;
                // Exactly one tab row is shown: rlTab1 for page 0, rlTab2 for any other page.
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

    /**
     * A tab tap sets the row visibility and the pager page together; if the page actually changes,
     * setCurrentItem also fires onPageSelected, which sets the same visibility again.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Delivered on the main thread, so the TextViews are set directly. Type "0" updates
     * numberType0 and any other type, null included, updates numberType1; e.g. type "1" with
     * number 5 while numberType0 is 2 gives labels "(2)" and "(5)".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void teamInfo(NumEvent event) {
        if ("0".equals(event.getType())) {
            numberType0 = event.getNumber();
        } else {
            numberType1 = event.getNumber();
        }
        tvTab1LeftNum.setText("(" + numberType0 + ")");
        tvTab1RightNum.setText("(" + numberType1 + ")");
        PLog.d(" numberType0 =" + numberType0 + "  numberType1=" + numberType1 + ",vpositio=" + vposition + ",type=" + event.getType());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering drops EventBus's reference to this activity, so no further events are
        // delivered to it.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Shows str in a centred popup and dims the window to 0.4 alpha while it is open; the dismiss
     * listener restores 1.0. Outside touches are not set to close it, and it takes focus.
     */
    private void showAddCluesTips(String str){
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_clues_tips, null);
        PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        TextView viewById = contentView.findViewById(R.id.tv_tip);
        viewById.setText(str);
        LawUtils.backgroundAlpha(this, 0.4f);
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(NewPerformCluesActivity.this, 1.0f);
            }
        });
    }
    /**
     * 查询今日已提交次数，未达上限时进入添加线索页面
     */
    private void getCaseMessage() {
        // The progress dialog opened here is closed in both onSuccess and onFail, so either
        // outcome clears it.
        showDialog();
        // ajbs is appended as the anjianbiaoshi query value by plain string concatenation, without
        // URL encoding.
        String url = ExecuteConstants.GET_TODAY_COUNT + "?anjianbiaoshi=" + ajbs;
        PLog.d(url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<AddCluesBean>() {
            @Override
            public void onSuccess(AddCluesBean caseNewBean) {
                disDialog();
                // Only an exact match blocks: num 3 with max 3 shows the limit message, while num
                // 2 with max 3 opens the add screen with the four case values.
                if (caseNewBean.getData().getNum() == caseNewBean.getData().getMax()) {
                    show("您今天已经提交" + caseNewBean.getData().getMax() + "次。达到上限，请您明天再进行反馈。");
                } else {
                    Intent intent = new Intent(mContext, AddPerformCluseActivity.class);
                    intent.putExtra("ajbs", ajbs);
                    intent.putExtra("ah", ah);
                    intent.putExtra("cbrId", cbrId);
                    intent.putExtra("cbrName", cbrName);
                    startActivityForResult(intent,REQUESTCODE);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                // A failed request only closes the dialog; no message is shown and nothing is
                // opened.
                disDialog();
            }
        }, AddCluesBean.class);

    }
    /**
     * Centred popup 85% of the display width (e.g. 918 px on a 1080 px display) that dims the
     * window to 0.5. It closes on an outside touch or the OK text, and either way the dismiss
     * listener restores alpha 1.0.
     */
    void show(String tip) {
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popwindow_message_login_tips, null);
        PopupWindow mPopupWindow = new PopupWindow(contentView,
                (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        LawUtils.backgroundAlpha(NewPerformCluesActivity.this, 0.5f);
        TextView tv_content_tips = (TextView) contentView.findViewById(R.id.tv_content_tips);
        TextView tv_ok = (TextView) contentView.findViewById(R.id.tv_ok);
        tv_content_tips.setText(tip);
        mPopupWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(NewPerformCluesActivity.this, 1.0f));
        tv_ok.setOnClickListener(v -> mPopupWindow.dismiss());
        mPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
