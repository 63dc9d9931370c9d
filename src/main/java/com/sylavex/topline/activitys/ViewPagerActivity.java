/*
 * Pages through a list of images in full screen. onCreate copies the paths from the intent and
 * builds a PagerAdapter that creates a zoomable image view per page. Each page is loaded with
 * Picasso from a file or a URL. It then jumps to the requested page and keeps the page counter in
 * step with swipes.
 */
package com.sylavex.topline.activitys;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.view.imagebrowsing.ZoomImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 左右滑动看大图。
 * extras："pics" 图片路径列表（Serializable 的 List&lt;String&gt;），"position" 初始页（默认 0），
 * "isloact" 为 true 时是本地文件路径，"isAddUrl" 为 true 时路径前加 Constants.HTTPIMAGEURL，
 * 两者都为 false 时路径本身就是完整地址。页码显示为 "当前/总数"。
 */
public class ViewPagerActivity extends BaseActivity {

    /**
     * Final and filled once in onCreate; the adapter reads it by index, so it must not change
     * while the pager is shown.
     */
    private final List<String> pics = new ArrayList<>();
    private TextView tvIndex;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager_images);
        Object extra = getIntent().getSerializableExtra("pics");
        // A missing or non-list extra leaves the list empty, giving zero pages and a 0/0 counter.
        // The elements are taken to be strings, since the cast is unchecked.
        if (extra instanceof List) {
            pics.addAll((List<String>) extra);
        }
        final boolean isLocal = getIntent().getBooleanExtra("isloact", false);
        final boolean isAddUrl = getIntent().getBooleanExtra("isAddUrl", false);
        tvIndex = findViewById(R.id.tv_pager_index);
        ViewPager viewPager = findViewById(R.id.id_viewpager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is the view itself, because instantiateItem returns the image
                // view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ZoomImageView imageView = new ZoomImageView(ViewPagerActivity.this);
                String path = pics.get(position);
                // An empty path still creates a page, just without an image, so the page count
                // matches the list.
                if (!TextUtils.isEmpty(path)) {
                    if (isLocal) {
                        // RGB_565 uses two bytes per pixel instead of four, halving memory for
                        // large photos but dropping transparency.
                        Picasso.with(ViewPagerActivity.this).load(new File(path)).config(Bitmap.Config.RGB_565).into(imageView);
                    } else {
                        // Example: with isAddUrl true and the path a/b.jpg, the URL is
                        // Constants.HTTPIMAGEURL followed by a/b.jpg.
                        String url = isAddUrl ? Constants.HTTPIMAGEURL + path : path;
                        Picasso.with(ViewPagerActivity.this).load(url).config(Bitmap.Config.RGB_565).into(imageView);
                    }
                }
                // 单击关闭
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removing the view lets the pager drop pages that are far from the current one.
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        // A position outside the list, for example 5 for three images, falls back to page 0.
        if (position < 0 || position >= pics.size()) {
            position = 0;
        }
        viewPager.setCurrentItem(position);
        // Needed at least for position 0: setCurrentItem does not change the page there, so the
        // listener reports no selection.
        showIndex(position);
    }

    private void showIndex(int position) {
        // Shows 1-based numbering, so position 0 of 3 images gives 1/3.
        tvIndex.setText(pics.isEmpty() ? "0/0" : (position + 1) + "/" + pics.size());
    }
}
