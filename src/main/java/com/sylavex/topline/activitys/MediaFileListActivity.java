/*
 * Shows media files on two swipeable tabs, not uploaded and uploaded, each backed by a fragment.
 * The fragments share one DatabaseHelper and get an is_uploaded flag and a title as arguments. The
 * upload, select-all and delete buttons act on the fragment of the current page, and upload works
 * only on the not-uploaded page. Any RESULT_OK coming back to this activity refreshes both lists.
 */
package com.sylavex.topline.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.FragmentAdapter;
import com.sylavex.topline.astuetz.PagerSlidingTabStrip2;
import com.sylavex.topline.db.DatabaseHelper;
import com.sylavex.topline.fragments.MediaFileListFragment;
import com.sylavex.topline.fragments.MediaFileListFragment1;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;

/**
 * 多媒体文件列表
 */
public class MediaFileListActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tab)
    PagerSlidingTabStrip2 tab;

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.ll_upload)
    LinearLayout ll_upload;
    @BindView(R.id.tv_select_all)
    TextView mTVSelectAll;

    /**
     * List order fixes the page index: 0 is fragment1 (not uploaded) and 1 is fragment2
     * (uploaded); the click handlers switch on these indexes.
     */
    ArrayList<Fragment> fragments;

    MediaFileListFragment fragment1;
    MediaFileListFragment1 fragment2;

    FragmentAdapter mAdapter;

    /**
     * A single flag for both pages, flipped on every press whichever page is shown. For example,
     * select all on page 0 sets it to true; after swiping to page 1, the next press calls clearAll
     * on fragment2 and sets the label back to 全选.
     */
    boolean isSelectAll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_file_list_layout);
        ButterKnife.bind(this);


        // One helper instance is handed to both fragments below.
        DatabaseHelper mDaoHelper = DatabaseHelper.getDaoHelp(this);
        fragment1 = new MediaFileListFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putBoolean("is_uploaded", false);
        bundle1.putString("title","未上传");
        fragment1.setArguments(bundle1);

        fragment2 = new MediaFileListFragment1();
        Bundle bundle2 = new Bundle();
        bundle2.putBoolean("is_uploaded", true);
        bundle2.putString("title","已上传");
        fragment2.setArguments(bundle2);
        fragments = new ArrayList<>();
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragment1.setDataHelper(mDaoHelper);
        fragment2.setDataHelper(mDaoHelper);

        // The titles are in the same order as the fragments list.
        String[] TITLES = {"未上传", "已上传"};
        topview.setFinishActivity(this);
        mAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments, TITLES);
        viewpager.setAdapter(mAdapter);
        tab.setNormalColor(ContextCompat.getColor(this, R.color.content_color));
        tab.setSelectColor(ContextCompat.getColor(this, R.color.dark_red));
        tab.setDividerColor(ContextCompat.getColor(this, R.color.divide_color));
        tab.setViewPager(viewpager);
        // The listener is registered on the tab strip, and onPageSelected below shows or hides the
        // upload bar.
        tab.setOnPageChangeListener(this);

    }

    @OnClick(R.id.ll_upload)
    void ll_upload() {
        // On page 1 the upload button does nothing.
        if (viewpager.getCurrentItem() == 0) {
            if (fragment1 != null) {
                fragment1.upload();
            }
        }
    }

    @OnClick(R.id.ll_allselect)
    void ll_allselect() {
        int currentItem = viewpager.getCurrentItem();
        // The label shows the next action: it becomes 全不选 after selecting all and 全选 after
        // clearing.
        if (!isSelectAll) {
            mTVSelectAll.setText("全不选");
            switch (currentItem) {
                case 0:
                    fragment1.selectAll();
                    break;
                case 1:
                    fragment2.selectAll();
                    break;
            }
        } else {
            mTVSelectAll.setText("全选");
            switch (currentItem) {
                case 0:
                    fragment1.clearAll();
                    break;
                case 1:
                    fragment2.clearAll();
                    break;
            }
        }
        // Flipped after acting, so the next press does the opposite.
        isSelectAll = !isSelectAll;

    }

    @OnClick(R.id.ll_delete)
    void ll_delete() {
        int currentItem = viewpager.getCurrentItem();
        switch (currentItem) {
            case 0:
                fragment1.delete();
                break;
            case 1:
                fragment2.delete();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, ll_upload skips the upload through its null check.
        fragment1 = null;
        fragment2 = null;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // The upload bar is visible only on the not-uploaded page.
        switch (i) {
            case 0:
                //未上传列表
                ll_upload.setVisibility(View.VISIBLE);
                break;
            case 1:
                ll_upload.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any OK result reloads both lists.
        if (resultCode == Activity.RESULT_OK) {
            fragment1.update();
            fragment2.update();
        }
    }
}
