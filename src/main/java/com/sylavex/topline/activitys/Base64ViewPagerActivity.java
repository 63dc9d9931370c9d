/*
 * Pages through local image files in zoomable views. The path list "pics", a parallel "ids" list
 * and a start "position" come from the intent, and each page loads its file through Picasso. When
 * the presenter delivers a record through getWenShu, its Base64 content is written as a file under
 * PathHolder.CATCH. The page currently on screen then switches to that file.
 */
package com.sylavex.topline.activitys;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.viewInter.Base64Contract;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.WenShuBean;
import com.sylavex.topline.presenter.Base64Presenter;
import com.sylavex.topline.utils.Base64Utils;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.view.imagebrowsing.ZoomImageView;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Base64ViewPagerActivity extends MvpActivity<Base64Presenter> implements Base64Contract.View {
    private ViewPager mViewPager;
    /**
     * Indexed by page position but sized from ids, so ids needs at least as many entries as pics
     * for every page to be stored.
     */
    private ImageView[] mImageViews;
    /**
     * Holds whichever view was built last, which may be a neighbor page rather than the visible
     * one.
     */
    private ZoomImageView imageView;
    private List<String> pics = new ArrayList<>();
    private List<String> ids = new ArrayList<>();
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vp);
        // Both extras must be present; a missing list makes addAll throw here.
        pics.addAll((List<String>) getIntent().getSerializableExtra("pics"));
        ids.addAll((List<String>) getIntent().getSerializableExtra("ids"));
        mImageViews = new ImageView[ids.size()];
        mViewPager = (ViewPager) findViewById(R.id.id_viewpager);
        mViewPager.setAdapter(new PagerAdapter() {

            //查看当前界面是否是由当前item加载的，item指的是isViewFromObject(view, item)，如果当前指的就是imageview则返回true
            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Holds because instantiateItem returns the page view itself as the key object.
                return view == object;
            }

            @Override
            public int getCount() {
                return pics.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                imageView = new ZoomImageView(getApplicationContext());
                // An empty path still yields a blank zoom view, so the page count stays equal to
                // pics.size().
                if (pics.size() > position && !TextUtils.isEmpty(pics.get(position))) {
                    File file = new File(pics.get(position));
                    // RGB_565 uses 2 bytes per pixel instead of 4, so a 1000 by 1000 image takes
                    // about 2 MB rather than 4 MB, at the cost of transparency.
                    Picasso.with(Base64ViewPagerActivity.this).load(file).config(Bitmap.Config.RGB_565)
                            .tag(this).into(imageView);
                }
                container.addView(imageView);
                // 把imageView放入集合中
                mImageViews[position] = imageView;
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The view at this position is the same object instantiateItem returned for it.
                container.removeView(mImageViews[position]);
            }
        });
        //ViewPager 默认滑动到第一页 正确做法是通过 mViewPager.setCurrentItem（num）获取当前用户所有滑动到第几页
        mViewPager.setCurrentItem(getIntent().getIntExtra("position", 0));

    }

    @Override
    protected Base64Presenter createPresenter() {
        return new Base64Presenter(this);
    }

    @Override
    public void getWenShu(WenShuBean bean) {
        // Nothing happens unless both the content and the name are non-empty.
        if (!TextUtils.isEmpty(bean.neirong) && !TextUtils.isEmpty(bean.mingcheng)) {
            try {
                // The name is appended directly; no separator is added here.
                String path = PathHolder.CATCH + bean.mingcheng;
                // A name that resolves outside the cache directory stops here before any file is
                // written.
                if (!isInsideCatchDir(path)) {
                    return;
                }
                Base64Utils.decoderBase64File(bean.neirong, path);
                // Replaces the path of the page on screen and loads it into that page's view.
                mPosition = mViewPager.getCurrentItem();
                pics.set(mPosition, path);
                // Taken from mImageViews rather than the imageView field, because the field may
                // hold a neighbor page built later.
                imageView = (ZoomImageView) mImageViews[mPosition];
                Picasso.with(this).load(new File(path)).config(Bitmap.Config.RGB_565)
                        .tag(this).into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Canonical paths resolve parent references: with base /c and a name of ../x the target is /x,
     * which lacks the prefix /c/ and gives false. The added trailing separator keeps a sibling
     * such as /c2/x from matching base /c.
     */
    private boolean isInsideCatchDir(String path) throws java.io.IOException {
        String base = new File(PathHolder.CATCH).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }
}
