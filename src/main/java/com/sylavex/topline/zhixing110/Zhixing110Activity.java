/*
 * Shows two fragment pages in a ViewPager, titled pending and handled, with two header bars rlTab1
 * and rlTab2. Only one bar is visible at a time, matching the current page. Swiping and tapping a
 * header tab both keep the bar and the page in step. The search field broadcasts its keyword as an
 * AddMessageEvent on EventBus. Each time the screen resumes, it fetches both counts over HTTP and
 * writes them into the two bars.
 */
package com.sylavex.topline.zhixing110;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.sylavex.topline.events.AddMessageEvent;
import com.sylavex.topline.mvp.caseNewFragment.CaseShanghaiPageAdapter;
import com.sylavex.topline.mvp.reception.bean.Zhixing110numbean;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.view.TopViewRightTextLayout;
import com.sylavex.topline.view.Zhixing110SearchView;
import com.sylavex.topline.zhixing110.fragment.Zhixing110leftFragment;
import com.sylavex.topline.zhixing110.fragment.Zhixing110rightFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment callback interfaces are implemented with empty bodies, so the header counts come
 * only from getzhixing110num.
 */
public class Zhixing110Activity extends BaseActivity implements Zhixing110leftFragment.OnCliner, Zhixing110rightFragment.YouOnCliner {
    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.searchView)
    Zhixing110SearchView searchView;
    @BindView(R.id.search_delete)
    ImageView searchDelete;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv_tab1_left)
    TextView tvTab1Left;
    @BindView(R.id.tv_tab1_left_num)
    TextView tvTab1LeftNum;
    @BindView(R.id.tv_tab1_right)
    TextView tvTab1Right;
    @BindView(R.id.ll_tab1_right)
    LinearLayout llTab1Right;
    @BindView(R.id.rl_tab1)
    RelativeLayout rlTab1;
    @BindView(R.id.tv_tab2_left)
    TextView tvTab2Left;
    @BindView(R.id.ll_tab_left)
    LinearLayout llTabLeft;
    @BindView(R.id.tv_tab2_right)
    TextView tvTab2Right;
    @BindView(R.id.tv_tab1_right_num)
    TextView tvTab1RightNum;
    @BindView(R.id.rl_tab2)
    RelativeLayout rlTab2;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    @BindView(R.id.tv_tab1_right_num1)
    TextView tvTab1RightNum1;
    @BindView(R.id.tv_tab2_left_num2)
    TextView tvTab2LeftNum2;
    /**
     * Holds the last text read from the search field; it is reset to "" when the field is emptied.
     */
    private String keyWord = "";
    /**
     * Index 0 is the left (pending) fragment and index 1 the right one; onPageSelected and
     * onViewClicked rely on this order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhixing110);
        // Must run after setContentView and before any bound field is touched, since the fields
        // stay null until binding.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        initSearch();
        searchView.setEditHintText("请输入案号");
        //tab列表
        final ArrayList<String> titlelist = new ArrayList<>();
        titlelist.add("待办理");
        titlelist.add("已办理");

        Zhixing110leftFragment zhixing110leftFragment =  new Zhixing110leftFragment();
        Zhixing110rightFragment zhixing110rightFragment =  new Zhixing110rightFragment();

        fragments.add(zhixing110leftFragment);
        fragments.add(zhixing110rightFragment);


        // The titles and fragments are passed as parallel lists, so titlelist index i labels
        // fragments index i.
        CaseShanghaiPageAdapter adapter = new CaseShanghaiPageAdapter(getSupportFragmentManager(), titlelist, fragments);
        vpContent.setAdapter(adapter);

        // Keeps the header bar in step when the user swipes between pages rather than tapping a
        // tab.
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // Page 0 shows bar 1; any other position, which can only be 1 with two pages,
                // shows bar 2.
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

    private void initSearch() {
        // A tap posts the current text; an empty field only shows a toast and posts no event.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyWord = searchView.getEditText();
                if (TextUtils.isEmpty(keyWord)) {
                    CustomToast.showToastMultipleClicks("搜索内容不能为空");
                } else {
                    //发送通知
                    AddMessageEvent event = new AddMessageEvent();
                    event.setKeyWord(keyWord);
                    EventBus.getDefault().post(event);
                }

            }
        });

        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied field posts here, with keyword "", so listeners can drop the
                // filter without a tap; non-empty edits post nothing until search is tapped.
                if (TextUtils.isEmpty(s.toString())) {
                    keyWord = "";
                    //发送通知
                    AddMessageEvent event = new AddMessageEvent();
                    event.setKeyWord(keyWord);
                    EventBus.getDefault().post(event);
                }

            }
        });
    }
    /**
     * Each header bar carries one clickable tab that leads to the other page.
     */
    @OnClick({R.id.ll_tab1_right, R.id.ll_tab_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The tab in bar 1 switches to page 1 and its bar.
            case R.id.ll_tab1_right:
                rlTab2.setVisibility(View.VISIBLE);
                rlTab1.setVisibility(View.GONE);
                // When the page actually changes, onPageSelected sets the same visibility again,
                // so both paths agree.
                vpContent.setCurrentItem(1);
                break;
            // The tab in bar 2 switches back to page 0 and bar 1.
            case R.id.ll_tab_left:
                rlTab1.setVisibility(View.VISIBLE);
                rlTab2.setVisibility(View.GONE);
                vpContent.setCurrentItem(0);
                break;
        }
    }

    @Override
    public void setnum(String a) {
    }

    @Override
    public void setyounum(String a) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume, so the counts reflect work done on other screens.
        getzhixing110num();
    }

    private void  getzhixing110num() {
        // The response is parsed into Zhixing110numbean before onSuccess is called.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETPARTYUNHANDLENUM, new BeanCallBack<Zhixing110numbean>(){
            @Override
            public void onSuccess(Zhixing110numbean bean) {
                // Each count string is capped for display: "120" becomes "(99+)" and "5" becomes
                // "(5)". A non-numeric value makes Integer.valueOf throw. The pending count goes
                // into both bars, and so does the handled count below.
                tvTab1LeftNum.setText("(" + (Integer.valueOf(bean.getData().getAgendaNum()) > 99 ? "99+" : Integer.valueOf(bean.getData().getAgendaNum()) )+ ")");
                tvTab2LeftNum2.setText("(" + (Integer.valueOf(bean.getData().getAgendaNum()) > 99 ? "99+" : Integer.valueOf(bean.getData().getAgendaNum()))+ ")");
                tvTab1RightNum.setText("(" + (Integer.valueOf(bean.getData().getCompletedNum()) > 99 ? "99+" : Integer.valueOf(bean.getData().getCompletedNum()) )+ ")");
                tvTab1RightNum1.setText("(" + (Integer.valueOf(bean.getData().getCompletedNum()) > 99 ? "99+" : Integer.valueOf(bean.getData().getCompletedNum()) )+ ")");
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                // On failure the labels keep their previous text.
                handleError(error);
            }
        },Zhixing110numbean.class);
    }
}
