/*
 * Shows a swipeable gallery of zoomable images whose URLs come in the intent, with an optional
 * block-chain info panel on each page. onCreate fills the pics list from the "pics" extra and
 * reads an optional OnsiteForensicRecordBodyBean, then builds an anonymous PagerAdapter whose page
 * count is the list size. Each page inflates its own layout and loads its URL with Glide. When the
 * bean marks block-chain data, every page shows the same submitter, device, check, time and hash
 * text.
 */
package com.sylavex.topline.picimage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.OnsiteForensicRecordBodyBean;
import com.sylavex.topline.view.imagebrowsing.ZoomImageView;

import java.util.ArrayList;
import java.util.List;

public class ChainViewPagerActivity extends AppCompatActivity {
    /**
     * Intent extra key; the value must have been put as a Serializable List of String image URLs.
     */
    public static final String PICS = "pics";
    private List<String> pics = new ArrayList<>();
    private ViewPager mViewPager;
    private ImageView[] mImageViews;
    private Context mContext;
    /**
     * Stays null when the intent lacks this extra, and then the chain panel is hidden on every
     * page.
     */
    OnsiteForensicRecordBodyBean bodyBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vp);
        mContext = this;
        Intent intent = getIntent();
        pics.clear();
        if (intent.hasExtra(PICS)) {
            // The cast is unchecked, so the extra must really hold String URLs or pics.get will
            // fail later.
            pics.addAll((List<String>) getIntent().getSerializableExtra(PICS));
        }
        if (intent.hasExtra("OnsiteForensicRecordBodyBean")) {
            bodyBean = intent.getParcelableExtra("OnsiteForensicRecordBodyBean");
        }
        // 每页展示图片的控件
        mImageViews = new ImageView[pics.size()];
        // 实例化ViewPager
        mViewPager = (ViewPager) findViewById(R.id.id_viewpager);
        // 数据适配器
        PagerAdapter mAdapter = new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // A page's key object is its root view itself, the same object instantiateItem
                // returns.
                return arg0 == arg1;
            }


            @Override
            public int getCount() {
                // An empty URL list gives zero pages, so the pager shows nothing.
                return pics.size();
            }


            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page view that instantiateItem added to the container.
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                //加载视图
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_image_viewpage_chain, null);
                //初始化控件
                ZoomImageView mChainImg = (ZoomImageView) view.findViewById(R.id.zoomView);//展示图片的imageview
                RelativeLayout mChainInfoLayout = view.findViewById(R.id.rv_chain_msg);//区块链信息布局

                //上链信息
                TextView mCommitUser = view.findViewById(R.id.tv_commit_uesr);//提交人名字
                TextView mChainDevice = view.findViewById(R.id.tv_chain_device);//上链设备号码
                TextView mChainCheck = view.findViewById(R.id.tv_chain_check);//一致性校验状态
                TextView mChainTime = view.findViewById(R.id.tv_chain_date);//上链时间
                TextView mChainHashcode = view.findViewById(R.id.tv_chain_hashcode);//区块链hashcode

                //如果没有区块链信息，就隐藏控件
                if (bodyBean != null && !TextUtils.isEmpty(bodyBean.blockChain) && bodyBean.blockChain.equals("1")) {
                    //设置数据
                    mChainInfoLayout.setVisibility(View.VISIBLE);
                    // Each value follows its label; a null bean field appears as the text "null"
                    // because of string concatenation.
                    mCommitUser.setText("提交人：" + bodyBean.ccreatorname);
                    mChainDevice.setText("设备号码：" + bodyBean.sbhm);
                    mChainCheck.setText("一致性校验：" + bodyBean.sftg);
                    mChainTime.setText("上链时间：" + bodyBean.tcreatetime);
                    // The hash is shown alone, without a label.
                    mChainHashcode.setText(bodyBean.datachain);

                } else {
                    // GONE also frees the panel's layout space, so the image gets the whole page.
                    mChainInfoLayout.setVisibility(View.GONE);
                }

                // position stays within 0 to pics.size()-1 because getCount returns the list size.
                String imageUrl = pics.get(position);
                Glide.with(mContext).load(imageUrl).into(mChainImg);
                // When the container already holds as many children as there are URLs, the last
                // child is removed first. For example, with 3 URLs and 3 children one is removed,
                // and adding the new page brings the count back to 3.
                if (container.getChildCount() >= pics.size()) {
                    container.removeViewAt(container.getChildCount() - 1);
                }
                container.addView(view);
                // Stores the page's image view at its index in the array sized to the URL count.
                mImageViews[position] = mChainImg;
                return view;
            }
        };
        mViewPager.setAdapter(mAdapter);
        // Opens the gallery on the first image.
        mViewPager.setCurrentItem(0);
    }
}
