/*
 * Shows a full-screen, swipeable gallery of web images. onCreate reads a "bundle" extra from the
 * launching intent, takes the "list_image" URL list and the starting "index", and hands them to a
 * pager. The inner adapter inflates one page per URL, loads the image into a PhotoView with Glide
 * and labels it with its position. The adapter reads the activity's images field, so that field
 * must be set before the adapter is attached. ButterKnife binds the views after setContentView and
 * unbinds them in onDestroy.
 */
package com.sylavex.topline.mvp.news.details;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.SylavexHackyViewPager;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class ShowWebImageActivity extends BaseActivity {

	@BindView(R.id.view_pager)
	SylavexHackyViewPager viewPager;

	private Unbinder bind;
	/**
	 * Filled once in onCreate; getCount and instantiateItem read it by position.
	 */
	private ArrayList<String> images;
	@BindView(R.id.top_view)
	TopViewLayout topView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_webimage);
		// Binding must follow setContentView because the views are looked up in the content just
		// set; topView, used at the end of onCreate, comes from this binding.
		bind = ButterKnife.bind(this);
		initSystemBar(false, R.color.theme_news_color);
		SylavexHackyViewPager viewPager = (SylavexHackyViewPager) findViewById(R.id.view_pager);
		Bundle bundle = getIntent().getBundleExtra("bundle");
		images = bundle.getStringArrayList("list_image");
		// getInt returns 0 when "index" is absent, so the pager then opens on the first image.
		int index = bundle.getInt("index");
		// The adapter is set before setCurrentItem so the index is checked against a real count;
		// for example, index 2 on a list of 5 opens the third image.
		viewPager.setAdapter(new ViewPagerAdapter());
		viewPager.setCurrentItem(index);
		topView.setFinishActivity(this);

	}

	class ViewPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return images.size();
		}


		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Inflated without a parent; the page is attached to the container below with
			// full-size layout params.
			View itemView = View.inflate(ShowWebImageActivity.this, R.layout.view_pager_item, null);
			PhotoView photoView = (PhotoView) itemView.findViewById(R.id.photoview);
			TextView indicator = (TextView) itemView.findViewById(R.id.indicator);
			PLog.d("ShowWebImageActivity url =" + images.get(position));
			Glide.with(ShowWebImageActivity.this).load(images.get(position)).into(photoView);
			// The indicator is 1-based: position 0 of 5 images passes 1 and 5 into the string's
			// format.
			indicator.setText(getString(R.string.viewpager_indicator, (position + 1), images.size()));

			container.addView(itemView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			return itemView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The object is the page view returned by instantiateItem, which serves as the page
			// key.
			container.removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page's key is its own view, so identity comparison matches a view to its page.
			return view == object;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the view references bound in onCreate.
		if (bind != null) {
			bind.unbind();
		}
	}
}
