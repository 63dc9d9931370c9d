/*
 * Builds the execution-service screen: it inflates the layout, binds the view fields with
 * ButterKnife, chooses the case-info tile image from the login flag and the stored dlType, and
 * wires each tile to open an activity. The onCreateView method sets up the views and mContext
 * before initListen runs, because every click subscription and handler dereferences them. The
 * isGetData flag is shared by onCreateAnimation and onPause, so the tile image is re-evaluated
 * once each time the fragment animates in. Most tiles pass their clicks through a two-second
 * throttle, and each subscription is handed to addDisposable.
 */
package com.sylavex.topline.mvp.reception.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.WebViewActivity;
import com.sylavex.topline.fragments.BaseFragment;
import com.sylavex.topline.fragments.main.viewInter.AccountUtilActivity;
import com.sylavex.topline.mvp.mainFragment.thinkTank.expertask.ExpertAskChapterActivity;
import com.sylavex.topline.mvp.news.activity.NewsLoginAccoutActivity;
import com.sylavex.topline.mvp.reception.DocumentsMakeActivity;
import com.sylavex.topline.mvp.reception.PerformanceObligationDetailsActivity;
import com.sylavex.topline.mvp.star.LawStarNewActivity;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.EventBuswdajxx;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.Utils;
import com.xj.marqueeview.MarqueeView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * The view fields are filled by ButterKnife.bind in onCreateView and cleared by the matching
 * binding's unbind, so they are null before the view exists and after it is released.
 */
public class ExecuteServiceFragment extends BaseFragment {

    @BindView(R.id.image_zxzn)
    ImageView imageZxzn;//执行指南
    @BindView(R.id.image_wyzx)
    ImageView imageWyzx;//我要咨询
    @BindView(R.id.image_wyxwz)
    ImageView imageWyxwz;//文书制作
    @BindView(R.id.rl_wxzx)
    RelativeLayout rlWxzx;
    @BindView(R.id.mv_multi)
    MarqueeView mvMulti;
    @BindView(R.id.ll_zhcx)//综合查询
            LinearLayout llZhcx;
    @BindView(R.id.tv_sxrcx)//失信人查询
            TextView tvSxrcx;
    @BindView(R.id.rl_sxrcx)
    RelativeLayout rlSxrcx;
    @BindView(R.id.tv_bzxrcx)//被执行人查询
            TextView tvBzxrcx;
    @BindView(R.id.rl_bzxrcx)
    RelativeLayout rlBzxrcx;
    @BindView(R.id.tv_xzgxfrycx)//限制高消费人员查询
            TextView tvXzgxfrycx;
    @BindView(R.id.rl_xzgxfrycx)
    RelativeLayout rlXzgxfrycx;
    @BindView(R.id.rl_zbajcx)
    RelativeLayout rlZbajcx;
    @BindView(R.id.tv_cjwtjd)//常见问题解答
            TextView tvCjwtjd;
    @BindView(R.id.image_wdajxx)
    ImageView image_wdajxx;
    @BindView(R.id.image_wsys)
    ImageView imageWsys;
    @BindView(R.id.image_flfg)
    ImageView imageFlfg;
    @BindView(R.id.image_jsq)
    ImageView imageJsq;

    /**
     * The host activity, captured in onCreateView; every click handler builds its Intent with it.
     */
    private Context mContext;

    /**
     * Sets no arguments Bundle; the fragment takes all its state from SpUtils and Constants when
     * its view is created.
     */
    public static ExecuteServiceFragment newInstance() {
        return new ExecuteServiceFragment();
    }
    /**
     * Becomes true once an entering animation has refreshed the tile image, and is cleared by any
     * non-entering animation and by onPause, so each new entry refreshes exactly once.
     */
    private boolean isGetData = false; // 进入动画时是否已刷新过图标
    /**
     * The stored login-type string under the key "dlType", defaulting to empty; only "0", "1" and
     * "2" count for showing the case-info image.
     */
    private String dlType;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The false argument inflates without attaching, because the returned view is added to
        // container by the fragment manager.
        View view = inflater.inflate(R.layout.fragment_service_execute, container,false);
        // Must run before the tile-image code and initListen, since both use the bound view
        // fields.
        ButterKnife.bind(this, view);
        mContext = getActivity();
        dlType = SpUtils.getString("dlType", "");

        dlType = SpUtils.getString("dlType", "");
        // For example, loginSucess true with dlType "3" or "" still shows dsrdl; only a logged-in
        // state with dlType 0, 1 or 2 shows wdajxx.
        if (Constants.loginSucess&&("1".equals(dlType)||"2".equals(dlType)||"0".equals(dlType))) {//当已登录且dlType为1或者2或者0
            image_wdajxx.setImageResource(R.drawable.wdajxx);
        } else {
            image_wdajxx.setImageResource(R.drawable.dsrdl);
        }


        // Unlike the other tiles, this one uses a plain listener with no throttle. It checks only
        // loginSucess, so a logged-in user with any dlType posts an EventBuswdajxx to whatever
        // subscriber handles it, and a logged-out user gets the login screen.
        image_wdajxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constants.loginSucess) {//已登录
                    EventBus.getDefault().post(new EventBuswdajxx());
                } else {//未登录
                    Intent intent2 = new Intent(mContext, NewsLoginAccoutActivity.class);
                    startActivity(intent2);
                }
            }
        });

        // Called after binding, because RxView.clicks needs the non-null views.
        initListen();
        return view;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // 进入且尚未刷新过时，按登录状态刷新图标
        if (enter && !isGetData) {
            isGetData = true;
            dlType = SpUtils.getString("dlType", "");

            if (Constants.loginSucess&&("1".equals(dlType)||"2".equals(dlType)||"0".equals(dlType))) {//当已登录且dlType为1或者2或者0
                image_wdajxx.setImageResource(R.drawable.wdajxx);
            } else {
                image_wdajxx.setImageResource(R.drawable.dsrdl);
            }

        }else {
            // Any exit animation re-arms the refresh for the next entry.
            isGetData = false;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Also re-arms the refresh, covering a pause with no exit animation.
        isGetData = false;
    }

    /**
     * Each tile uses throttleFirst(2, SECONDS): the first click passes and any further click
     * within the next two seconds is dropped, so a quick double tap opens one activity.
     */
    private void initListen() {
        this.addDisposable(RxView.clicks(imageWyzx)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("title", "我要咨询");
                    // The page address is ExecuteConstants.BOT with the query domainType=1
                    // appended.
                    intent.putExtra("url", ExecuteConstants.BOT + "?domainType=1");
                    startActivity(intent);
                    Utils.um(mContext, "我要咨询");
                }));



        this.addDisposable(RxView.clicks(imageWyxwz)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Resets the application-wide caseBean to null before opening document making;
                    // the document-style tile below does not reset it.
                    ContextApplicationLike.caseBean = null;
                    Intent intent = new Intent(mContext, DocumentsMakeActivity.class);
                    // The same DocumentsMakeActivity also serves the document-style tile, with
                    // flag 1 and type 0, so these two extras tell the two entries apart.
                    intent.putExtra("flag", 0);
                    intent.putExtra("title", "文书制作");
                    intent.putExtra("type", 1);
                    startActivity(intent);
                    Utils.um(mContext, "文书制作");
                }));


        this.addDisposable(RxView.clicks(llZhcx)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The five query tiles share this pattern, a WebViewActivity with "title" and
                    // "url" extras, and differ only in the title and the path on the same site.
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("title", "综合查询");
                    intent.putExtra("url", "http://zxgk.court.gov.cn/zhzxgk/");
                    startActivity(intent);
                    Utils.um(mContext, "综合查询");
                }));

        this.addDisposable(RxView.clicks(rlSxrcx)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("title", "失信人查询");
                    intent.putExtra("url", "http://zxgk.court.gov.cn/shixin/");
                    startActivity(intent);
                    Utils.um(mContext, "失信人查询");
                }));

        this.addDisposable(RxView.clicks(rlBzxrcx)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("title", "被执行人查询");
                    intent.putExtra("url", "http://zxgk.court.gov.cn/zhixing/");
                    startActivity(intent);
                    Utils.um(mContext, "被执行人查询");
                }));

        this.addDisposable(RxView.clicks(rlXzgxfrycx)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("title", "限制高消费人员查询");
                    intent.putExtra("url", "http://zxgk.court.gov.cn/xgl/");
                    startActivity(intent);
                    Utils.um(mContext, "限制高消费人员查询");
                }));

        this.addDisposable(RxView.clicks(rlZbajcx)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("title", "终本案件查询");
                    intent.putExtra("url", "http://zxgk.court.gov.cn/zhongben/");
                    startActivity(intent);
                    Utils.um(mContext, "终本案件查询");
                }));

        this.addDisposable(RxView.clicks(imageFlfg)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Opens with no extras, as do the calculator, guide and FAQ tiles.
                    Intent intent = new Intent(mContext, LawStarNewActivity.class);
                    startActivity(intent);
                    Utils.um(mContext, "法规检索");
                }));

        this.addDisposable(RxView.clicks(imageJsq)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, AccountUtilActivity.class);
                    startActivity(intent);
                    Utils.um(mContext, "执行计算器工具");
                }));


        this.addDisposable(RxView.clicks(imageWsys)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, DocumentsMakeActivity.class);
                    intent.putExtra("flag", 1);
                    intent.putExtra("title", "文书样式");
                    intent.putExtra("type", 0);
                    startActivity(intent);
                    Utils.um(mContext, "文书样式");
                }));

        this.addDisposable(RxView.clicks(imageZxzn)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // The guide tile opens PerformanceObligationDetailsActivity with no extras.
                    Intent intent = new Intent(mContext, PerformanceObligationDetailsActivity.class);
                    startActivity(intent);
                    Utils.um(mContext, "执行权利义务告知");
                }));


        this.addDisposable(RxView.clicks(tvCjwtjd)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // This FAQ entry is a text view, yet it is throttled just like the image
                    // tiles.
                    startActivity(new Intent(mContext, ExpertAskChapterActivity.class));
                    Utils.um(mContext, "常见问题解答");
                }));

    }



}
