/*
 * Builds a two-page tabbed screen. onCreateView inflates the layout, binds its views and sets the
 * tab strip's normal, selected and divider colours. It then creates the query and
 * classification-guide child fragments and hands them with their titles to a FragmentAdapter.
 * Last, it attaches the strip to the pager.
 */
package com.sylavex.lawwisdom.fragments.main;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.FragmentAdapter;
import com.sylavex.lawwisdom.astuetz.PagerSlidingTabStrip2;
import com.sylavex.lawwisdom.fragments.ClassificationGuideFragment;
import com.sylavex.lawwisdom.fragments.ThinkTankQueryFragment;

import java.util.ArrayList;

/**
 * 智库
 */
public class ThinkTankFragment extends Fragment {
	@BindView(R.id.viewpager)
	ViewPager mViewpager;

	ArrayList<Fragment> mLists;
	@BindView(R.id.tab)
	PagerSlidingTabStrip2 tab;
	Resources mRes;
	PagerSlidingTabStrip2 mTab;
	FragmentAdapter mFragmentAdapter;

	public ThinkTankFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.viewpager_tabs_layout_activity, null);
		ButterKnife.bind(this, view);

		// Looks up the same R.id.tab view that ButterKnife already bound to the tab field; the
		// rest of the method uses this copy.
		mTab = view.findViewById(R.id.tab);
		mRes = getResources();
		mTab.setNormalColor(mRes.getColor(R.color.content_color));
		mTab.setSelectColor(mRes.getColor(R.color.dark_red));
		mTab.setDividerColor(mRes.getColor(R.color.divide_color));
		mLists = new ArrayList<>();
		// Titles are matched to pages by position, so their order must follow the order in which
		// fragments are added below.
		String[] titles = new String[]{"智库查询", "分类引导"};

		mLists.add(ThinkTankQueryFragment.newInstance());
		mLists.add(ClassificationGuideFragment.newInstance());

		// Uses the child fragment manager, so both pages are nested inside this fragment.
		mFragmentAdapter = new FragmentAdapter(getChildFragmentManager(), mLists, titles);
		mViewpager.setAdapter(mFragmentAdapter);
		// The strip is connected only after the pager has its adapter.
		mTab.setViewPager(mViewpager);

		return view;
	}

	public static ThinkTankFragment newInstance() {
		ThinkTankFragment jurisprudenceFragment = new ThinkTankFragment();
		return jurisprudenceFragment;
	}
}
