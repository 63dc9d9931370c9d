/*
 * Shows a case's clues in two CheckFragment pages, type "0" for under check and "1" for checked,
 * and gives each page the same case id, case number, handler id and handler name from the Intent.
 * Two header layouts stand for the two tabs. Only one is visible at a time, chosen by a tab tap or
 * a swipe, and both show per-tab counts that arrive as NumEvent over EventBus. The activity is
 * registered with EventBus from onCreate until onDestroy, and its top-right action opens
 * AddPerformCluseActivity with the same four values.
 */
package com.sylavex.lawwisdom.mvp.reception;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.caseNewFragment.CaseShanghaiPageAdapter;
import com.sylavex.lawwisdom.mvp.reception.bean.NumEvent;
import com.sylavex.lawwisdom.mvp.reception.fragment.CheckFragment;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewRightTextLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 执行托交线索
 */

public class NewPerformCluesActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.tv_tab1_left)
    TextView tvTab1Left;
    @BindView(R.id.tv_tab1_left_num)
    TextView tvTab1LeftNum;
    @BindView(R.id.ll_tab_left)
    LinearLayout llTabLeft;
    @BindView(R.id.tv_tab1_right)
    TextView tvTab1Right;
    @BindView(R.id.tv_tab1_right_num)
    TextView tvTab1RightNum;
    @BindView(R.id.ll_tab1_right)
    LinearLayout llTab1Right;
    @BindView(R.id.rl_tab1)
    RelativeLayout rlTab1;
    @BindView(R.id.tv_tab2_left)
    TextView tvTab2Left;
    @BindView(R.id.tv_tab2_right)
    TextView tvTab2Right;
    @BindView(R.id.rl_tab2)
    RelativeLayout rlTab2;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    // 0代表切换到左 1 代表切换到右
    int vposition = 0;
    private static final int REQUESTCODE = 28;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Latest count per tab; each event carries only one tab's count, but both labels are rewritten
     * on every event, so the other tab's last value must be kept.
     */
    private int numberType0 = 0;
    private int numberType1 = 0;


    private String ajbs;
    private String ah;
    private String cbrId;
    private String cbrName;

    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perform_clues);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        // Registration lasts until onDestroy; teamInfo receives count events only in between.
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


        topview.setRightText("提交线索");
        // Opens the clue form with the same case values, started for result with request code 28.
        topview.setRightMenuListener(v -> {
            Intent intent1 = new Intent(mContext, AddPerformCluseActivity.class);
            intent1.putExtra("ajbs", ajbs);
            intent1.putExtra("ah", ah);
            intent1.putExtra("cbrId", cbrId);
            intent1.putExtra("cbrName", cbrName);
            startActivityForResult(intent1, REQUESTCODE);
        });

        ArrayList<String> listTitle = new ArrayList<>();
        listTitle.add("核查中");
        listTitle.add("已核查");


        //核查中
        CheckFragment checkFragment1 = CheckFragment.newInstance();
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "0");
        bundle1.putString("ajbs", ajbs);
        bundle1.putString("ah", ah);
        bundle1.putString("cbrId", cbrId);
        bundle1.putString("cbrName", cbrName);
        checkFragment1.setArguments(bundle1);

        //已核查
        CheckFragment checkFragment2 = CheckFragment.newInstance();
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "1");
        bundle2.putString("ajbs", ajbs);
        bundle2.putString("ah", ah);
        bundle2.putString("cbrId", cbrId);
        bundle2.putString("cbrName", cbrName);
        checkFragment2.setArguments(bundle2);


        fragments.add(checkFragment1);
        fragments.add(checkFragment2);


        // Titles and fragments are paired by index, so the first title goes with the type "0"
        // page.
        CaseShanghaiPageAdapter pageAdapter = new CaseShanghaiPageAdapter(getSupportFragmentManager(), listTitle, fragments);
        vpContent.setAdapter(pageAdapter);

        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            // Keeps the header in step with swipes: page 0 shows the first header layout, and any
            // other page shows the second.
            @Override
            public void onPageSelected(int i) {
                vposition = i;
                if (i == 0) {
                    rlTab1.setVisibility(View.VISIBLE);
                    rlTab2.setVisibility(View.GONE);
                } else {
                    rlTab2.setVisibility(View.VISIBLE);
                    rlTab1.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

    }


    @OnClick({R.id.ll_tab_left, R.id.ll_tab1_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tab_left:
                rlTab1.setVisibility(View.VISIBLE);
                rlTab2.setVisibility(View.GONE);
                vpContent.setCurrentItem(0);
                break;
            case R.id.ll_tab1_right:
                rlTab2.setVisibility(View.VISIBLE);
                rlTab1.setVisibility(View.GONE);
                vpContent.setCurrentItem(1);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 更新左右
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void teamInfo(NumEvent event) {
        // Runs on the main thread, so the labels can be set directly. Type "0" updates the left
        // count and any other type updates the right one; e.g. an event with type "1" and number 3
        // sets the right label to "(3)", while the left keeps its last value.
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
        // Unregister so that EventBus no longer holds a reference to the finished activity.
        EventBus.getDefault().unregister(this);
    }
}
