/*
 * Shows a swipeable full-screen gallery of image URLs passed in the launching intent. onCreate
 * reads a Bundle stored under "bundle", takes the list under "list_image" and the start index
 * under "index", installs ViewPagerAdapter and jumps to that index. The adapter builds one page
 * per URL on demand and loads each image with Glide into a PhotoView. The ButterKnife binding made
 * in onCreate is released in onDestroy.
 */
package com.sylavex.lawwisdom.mvp.news.details;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.SylavexHackyViewPager;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class ShowWebImageActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    SylavexHackyViewPager viewPager;
    @BindView(R.id.top_view)
    TopViewLayout topView;
    private ArrayList<String> images;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_webimage);
        bind = ButterKnife.bind(this);
        initSystemBar(false, R.color.theme_news_color);

        SylavexHackyViewPager viewPager = (SylavexHackyViewPager) findViewById(R.id.view_pager);
        // The intent must carry this bundle, and the bundle must hold a non-null list. Otherwise
        // this line or getCount throws NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        images = bundle.getStringArrayList("list_image");
        int position = bundle.getInt("index");
        viewPager.setAdapter(new ViewPagerAdapter());
        // ViewPager clamps an index beyond the list to the last page.
        viewPager.setCurrentItem(position);
        topView.setFinishActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is the inflated view itself. That is why instantiateItem returns the view
            // and destroyItem casts the object back to a View.
            return view == object;
        }

        @Override
        public Object instantiateItem(
                ViewGroup container, int position) {
            View view = View.inflate(ShowWebImageActivity.this, R.layout.view_pager_item, null);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.photoview);
            TextView tvIndicator = (TextView) view
                    .findViewById(R.id.indicator);
            PLog.d("ShowWebImageActivity url ="+images.get(position));
            Glide.with(ShowWebImageActivity.this).load(images.get(position)).into(photoView);
            // The indicator is one-based: position 0 of 5 images renders the viewpager_indicator
            // format with arguments 1 and 5.
            tvIndicator.setText(getString(R.string.viewpager_indicator,
                    position + 1, images.size()));
            container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            container.removeView((View) object);
        }
    }
}
