/*
 * Supplies ViewPager pages that each show one image from a list of strings, loaded by Glide into a
 * zoomable PhotoView. Each page is inflated on demand, added to the container and returned as its
 * own key, then removed when the pager discards it.
 */
package com.sylavex.topline.mvp.caseMain.interview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.sylavex.topline.R;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class ViewPagerAdapter extends PagerAdapter {
    private Context context;
    private List<String> imgList;
    public ViewPagerAdapter(Context context, List<String> imgList) {
        this.context = context;
        this.imgList = imgList;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    /**
     * This works because instantiateItem returns the page view itself as the key.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View inflate = getItemView(R.layout.view_pager_img);
        PhotoView imgView = (PhotoView) inflate.findViewById(R.id.img_iv);
        Glide.with(context).load(imgList.get(position)).into(imgView);
        container.addView(inflate);
        return inflate;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private View getItemView(int resourse) {
        return LayoutInflater.from(context).inflate(resourse, null, false);
    }

    /**
     * POSITION_NONE makes the pager treat every page as stale, so notifyDataSetChanged rebuilds
     * all pages and reloads their images.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
