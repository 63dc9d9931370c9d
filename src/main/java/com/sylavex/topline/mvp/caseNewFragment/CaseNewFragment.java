/*
 * Hosts the case pager, with tabs above it and a count label beside them. The personal-case page
 * is always present, and an area-case page is added for some users. The label depends on two
 * cached strings, personCaseNum and areaaseNum. EventBus events fill them, and page changes read
 * them back. Registration happens in onCreateView and is undone in onDestroyView, and the handlers
 * also check that the tab layout is bound.
 */
package com.sylavex.topline.mvp.caseNewFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.fragments.BaseFragment;
import com.sylavex.topline.mvp.caseNewFragment.area.AreaNumEvent;
import com.sylavex.topline.mvp.caseNewFragment.area.CaseAreaFragment;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CaseNewFragment extends BaseFragment {

    private ArrayList<Fragment> fragments = new ArrayList<>();


    @BindView(R.id.rel_title)
    RelativeLayout relTitle;
    @BindView(R.id.tablayout_case)
    TabLayout tablayoutCaseShanghai;
    @BindView(R.id.viewpager_case)
    ViewPager viewpagerCaseShanghai;
    @BindView(R.id.tv_case_num)
    TextView tvCaseShanghaiNum;

    /**
     * These hold the last count strings from the events and stay null until the first event
     * arrives.
     */
    private String personCaseNum;
    private String areaaseNum;


    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.case_fragment_new_layout, null);
        ButterKnife.bind(this, contentView);
        EventBus.getDefault().register(this);
        ArrayList<String> caseShanghaiTabName = new ArrayList<>();
        caseShanghaiTabName.add("本院案件");
        caseShanghaiTabName.add("辖区案件");

        // Reads grade and level from the shared user info on the application class, so that info
        // must be set before this view is created.
        int grade = ContextApplicationLike.userInfoBean.grade;
        int level = ContextApplicationLike.userInfoBean.level;
        fragments.add(new CasePersonalFragment());

        //按用户等级和级别决定是否显示辖区案件页
        if (3 == grade) {
            tablayoutCaseShanghai.setVisibility(View.GONE);
        } else if (1 == level || 2 == level || 5 == level || 6 == level) {
            tablayoutCaseShanghai.setVisibility(View.VISIBLE);
            fragments.add(new CaseAreaFragment());
        }

        CaseShanghaiPageAdapter pageAdapter = new CaseShanghaiPageAdapter(getChildFragmentManager(), caseShanghaiTabName, fragments);
        viewpagerCaseShanghai.setAdapter(pageAdapter);
        tablayoutCaseShanghai.setupWithViewPager(viewpagerCaseShanghai);
        tablayoutCaseShanghai.setTabsFromPagerAdapter(pageAdapter);

        //设置案件数量

        viewpagerCaseShanghai.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // On the personal page the label is shown only for a known, non-zero count; a null
                // or "0" count leaves it as it was.
                if (position == 0) {
                    if (personCaseNum != null && !personCaseNum.equals("0")) {
                        tvCaseShanghaiNum.setVisibility(View.VISIBLE);
                        tvCaseShanghaiNum.setText("共：" + personCaseNum + "件");
                    }
                } else {
                    // Both counts must be known. "0" or a missing count hides the label, and any
                    // other area count, such as "5", replaces the text.
                    if (personCaseNum != null && areaaseNum != null) {
                        if ("0".equals(areaaseNum)) {
                            tvCaseShanghaiNum.setVisibility(View.GONE);
                        } else {
                            tvCaseShanghaiNum.setText("共：" + areaaseNum + "件");
                        }
                    } else {
                        tvCaseShanghaiNum.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return contentView;
    }

    public static CaseNewFragment newInstance() {
        return new CaseNewFragment();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCase(CaseNumEvent event) {
        // A personal count that arrives while the area tab is selected is dropped, so
        // personCaseNum keeps its older value.
        if (tablayoutCaseShanghai != null && tablayoutCaseShanghai.getSelectedTabPosition() == 0) {
            personCaseNum = event.getNum();
            tvCaseShanghaiNum.setText("共：" + personCaseNum + "件");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setCase(AreaNumEvent event) {
        // Stored on every event, but shown only when non-empty and the area tab is selected;
        // onPageSelected reads it back later.
        areaaseNum = event.getNum();
        if (!TextUtils.isEmpty(areaaseNum) && tablayoutCaseShanghai != null
                && tablayoutCaseShanghai.getSelectedTabPosition() == 1) {
            tvCaseShanghaiNum.setVisibility(View.VISIBLE);
            tvCaseShanghaiNum.setText("共：" + areaaseNum + "件");
        }
    }
}
