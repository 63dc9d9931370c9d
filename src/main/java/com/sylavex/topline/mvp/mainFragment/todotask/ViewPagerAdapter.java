/*
 * Pages through a list of image URLs, one zoomable PhotoView per page. instantiateItem inflates
 * the page, loads the URL at that position with Glide, and adds the page to the container.
 * destroyItem removes the page again. The page view itself serves as the key object, so
 * isViewFromObject compares by identity.
 */
package com.sylavex.topline.mvp.mainFragment.todotask;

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


    private List<String> imgList;

    private Context context;


    public ViewPagerAdapter(Context context, List<String> imgList) {

        this.context = context;
        this.imgList = imgList;
    }

    @Override
    public int getCount() {
        return imgList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * POSITION_NONE makes notifyDataSetChanged rebuild every page, so changes in imgList also
     * reach pages that were already created.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View itemView = getItemView(R.layout.view_pager_img);
        PhotoView imageview = itemView.findViewById(R.id.img_iv);
        Glide.with(context).load(imgList.get(position)).into(imageview);
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private View getItemView(int layoutResId) {
        // The view is inflated without a parent because instantiateItem attaches it to the
        // container itself.
        View itemView = LayoutInflater.from(context).inflate(layoutResId, null, false);
        return itemView;
    }
}
