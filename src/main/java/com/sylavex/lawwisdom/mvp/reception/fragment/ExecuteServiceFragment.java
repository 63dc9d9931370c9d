/*
 * Builds a service panel of tappable entries, each of which opens another screen and logs a
 * "touch" analytics event through Umeng. onCreateView inflates the layout and binds the views. It
 * then picks the case-info icon from the login flag and the stored "dlType", and calls initListen
 * to attach throttled click streams. Most query entries open WebViewActivity with a fixed title
 * and URL. The others start local activities, some with extras. onCreateAnimation picks the icon
 * again when an enter animation runs, using the isGetData flag, which onPause and non-enter calls
 * clear.
 */
package com.sylavex.lawwisdom.mvp.reception.fragment;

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
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.WebViewActivity;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.fragments.main.viewInter.AccountUtilActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.thinkTank.expertask.ExpertAskChapterActivity;
import com.sylavex.lawwisdom.mvp.news.activity.NewsLoginAccoutActivity;
import com.sylavex.lawwisdom.mvp.reception.DocumentsMakeActivity;
import com.sylavex.lawwisdom.mvp.reception.PerformanceObligationDetailsActivity;
import com.sylavex.lawwisdom.mvp.star.LawStarNewActivity;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.EventBuswdajxx;
import com.sylavex.lawwisdom.utils.Utils;
import com.umeng.analytics.MobclickAgent;
import com.xj.marqueeview.MarqueeView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class ExecuteServiceFragment extends BaseFragment {

    @BindView(R.id.image_zxzn)
    ImageView imageZxzn;
    @BindView(R.id.image_wyzx)
    ImageView imageWyzx;
    @BindView(R.id.image_wyxwz)
    ImageView imageWyxwz;
    @BindView(R.id.rl_wxzx)
    RelativeLayout rlWxzx;
    @BindView(R.id.mv_multi)
    MarqueeView mvMulti;
    @BindView(R.id.ll_zhcx)
    LinearLayout llZhcx;
    @BindView(R.id.tv_sxrcx)
    TextView tvSxrcx;
    @BindView(R.id.rl_sxrcx)
    RelativeLayout rlSxrcx;
    @BindView(R.id.tv_bzxrcx)
    TextView tvBzxrcx;
    @BindView(R.id.rl_bzxrcx)
    RelativeLayout rlBzxrcx;
    @BindView(R.id.tv_xzgxfrycx)
    TextView tvXzgxfrycx;
    @BindView(R.id.rl_xzgxfrycx)
    RelativeLayout rlXzgxfrycx;
    @BindView(R.id.image_wdajxx)
    ImageView image_wdajxx;
    @BindView(R.id.tv_cjwtjd)
    TextView tvCjwtjd;
    @BindView(R.id.rl_zbajcx)
    RelativeLayout rlZbajcx;
    @BindView(R.id.image_wsys)
    ImageView imageWsys;
    @BindView(R.id.image_flfg)
    ImageView imageFlfg;
    @BindView(R.id.image_jsq)
    ImageView imageJsq;
    /**
     * The host activity, captured in onCreateView; every Intent and every MobclickAgent call in
     * the click handlers uses it as its Context.
     */
    private Context mContext;
    /**
     * Last value read from SpUtils under key "dlType", or "" when nothing is stored. Only "0", "1"
     * or "2", together with Constants.loginSucess, select the wdajxx icon.
     */
    private String dlType;

    /**
     * Takes no parameters and sets no arguments Bundle, so nothing here depends on getArguments().
     */
    public static ExecuteServiceFragment newInstance() {
        return new ExecuteServiceFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_service_execute, container, false);
        // Binding must happen before any view field is touched, since image_wdajxx is used just
        // below and initListen reads every bound view.
        ButterKnife.bind(this, view);
        mContext = getActivity();

        dlType = SpUtils.getString("dlType", "");

        dlType = SpUtils.getString("dlType", "");
        // Example: loginSucess true with dlType "2" shows wdajxx. loginSucess true with dlType
        // "5", or loginSucess false with any dlType, shows dsrdl.
        if (Constants.loginSucess && ("1".equals(dlType) || "2".equals(dlType) || "0".equals(dlType))) {
            image_wdajxx.setImageResource(R.drawable.wdajxx);
        } else {
            image_wdajxx.setImageResource(R.drawable.dsrdl);
        }

        // The click checks only Constants.loginSucess, not dlType. A logged-in user whose dlType
        // is "5" sees the dsrdl icon, but the tap still posts EventBuswdajxx instead of opening
        // the login screen.
        image_wdajxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constants.loginSucess) {
                    // Posts an empty EventBuswdajxx on the default EventBus; whatever subscriber
                    // handles it decides what opens, since this fragment starts no screen on this
                    // path.
                    EventBus.getDefault().post(new EventBuswdajxx());
                } else {
                    Intent intent = new Intent(mContext, NewsLoginAccoutActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Must run after ButterKnife.bind, because each RxView.clicks call needs a non-null bound
        // view.
        initListen();
        return view;
    }


    // Refresh the case-info entry icon each time the fragment is shown again
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Refreshes only on an entering animation when isGetData is still false, then sets it to
        // true. A second enter with no exit or onPause in between therefore skips the SpUtils read
        // and the icon update.
        if (enter && !isGetData) {
            isGetData = true;
            dlType = SpUtils.getString("dlType", "");
            if (Constants.loginSucess && ("1".equals(dlType) || "2".equals(dlType) || "0".equals(dlType))) {
                image_wdajxx.setImageResource(R.drawable.wdajxx);
            } else {
                image_wdajxx.setImageResource(R.drawable.dsrdl);
            }
        } else {
            // Any exit animation, or a repeated enter, clears the flag so the next enter call
            // refreshes the icon again.
            isGetData = false;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    /**
     * Gates the refresh in onCreateAnimation; it starts false, so the first enter animation after
     * creation reloads the icon.
     */
    private boolean isGetData = false;

    /**
     * Clearing the flag here means that returning to the fragment after it pauses, for example
     * after the login screen started from the icon, runs the refresh on the next enter animation.
     */
    @Override
    public void onPause() {
        super.onPause();
        isGetData = false;
    }
    /**
     * Each block follows the same pattern: throttle clicks, start a screen, then send the Umeng
     * "touch" event with userId, device and a label. Every subscription is passed to addDisposable
     * from BaseFragment.
     */
    private void initListen() {
        // throttleFirst lets the first click through and drops further clicks for 2 seconds. Taps
        // at 0 s, 1 s and 2.5 s produce handler runs at 0 s and 2.5 s only, which keeps a double
        // tap from starting two activities.
        addDisposable(RxView.clicks(imageWyzx).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("title","我要咨询");
                    intent.putExtra("url", "https://cschat-ccs.aliyun.com/index.htm?tntInstId=YOUR_TNT_INST_ID&scene=YOUR_SCENE_ID");
                    startActivity(intent);

                    Map<String, Object> map = new HashMap<>();
                    // The user id is read through
                    // ContextApplicationLike.getNewsLoginBean(mContext).getData().getId() on every
                    // tap, in the same way in each handler.
                    map.put("userId", ContextApplicationLike.getNewsLoginBean(mContext).getData().getId());
                    map.put("device", Utils.getDivicesNumbr(mContext));
                    map.put("touch", "我要咨询");
                    // The event id is "touch" in every handler. Handlers that set a screen title
                    // use the same string as the "touch" label, so analytics and the title match.
                    MobclickAgent.onEventObject(mContext, "touch", map);
                }));
        addDisposable(RxView.clicks(imageWyxwz).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Sets the static caseBean on ContextApplicationLike to null before opening
                    // DocumentsMakeActivity. The imageWsys handler opens the same activity without
                    // clearing it.
                    ContextApplicationLike.caseBean = null;
                    Intent intent = new Intent(mContext, DocumentsMakeActivity.class);
                    // This entry passes flag 0 and type 1; the imageWsys entry passes flag 1 and
                    // type 0. DocumentsMakeActivity receives these two pairs from this fragment.
                    intent.putExtra("flag", 0);
                    intent.putExtra("title", "文书制作");
                    intent.putExtra("type", 1);
                    startActivity(intent);

                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", ContextApplicationLike.getNewsLoginBean(mContext).getData().getId());
                    map.put("device", Utils.getDivicesNumbr(mContext));
                    map.put("touch", "文书制作");
                    MobclickAgent.onEventObject(mContext, "touch", map);
                }));
        addDisposable(RxView.clicks(llZhcx).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("title", "综合查询");
                    // This URL and the query URLs below share the host zxgk.court.gov.cn and
                    // differ only in path. Each path opens in WebViewActivity under its own title.
                    intent.putExtra("url", "http://zxgk.court.gov.cn/zhzxgk/");
                    startActivity(intent);

                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", ContextApplicationLike.getNewsLoginBean(mContext).getData().getId());
                    map.put("device", Utils.getDivicesNumbr(mContext));
                    map.put("touch", "综合查询");
                    MobclickAgent.onEventObject(mContext, "touch", map);
                }));
        addDisposable(RxView.clicks(rlSxrcx).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("title", "失信人查询");
                    intent.putExtra("url", "http://zxgk.court.gov.cn/shixin/");
                    startActivity(intent);

                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", ContextApplicationLike.getNewsLoginBean(mContext).getData().getId());
                    map.put("device", Utils.getDivicesNumbr(mContext));
                    map.put("touch", "失信人查询");
                    MobclickAgent.onEventObject(mContext, "touch", map);
                }));
        addDisposable(RxView.clicks(rlBzxrcx).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("title", "被执行人查询");
                    intent.putExtra("url", "http://zxgk.court.gov.cn/zhixing/");
                    startActivity(intent);

                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", ContextApplicationLike.getNewsLoginBean(mContext).getData().getId());
                    map.put("device", Utils.getDivicesNumbr(mContext));
                    map.put("touch", "被执行人查询");
                    MobclickAgent.onEventObject(mContext, "touch", map);
                }));
        addDisposable(RxView.clicks(rlXzgxfrycx).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("title", "限制高消费人员查询");
                    intent.putExtra("url", "http://zxgk.court.gov.cn/xgl/");
                    startActivity(intent);

                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", ContextApplicationLike.getNewsLoginBean(mContext).getData().getId());
                    map.put("device", Utils.getDivicesNumbr(mContext));
                    map.put("touch", "限制高消费人员查询");
                    MobclickAgent.onEventObject(mContext, "touch", map);
                }));
        addDisposable(RxView.clicks(rlZbajcx).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("title", "终本案件查询");
                    intent.putExtra("url", "http://zxgk.court.gov.cn/zhongben/");
                    startActivity(intent);

                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", ContextApplicationLike.getNewsLoginBean(mContext).getData().getId());
                    map.put("device", Utils.getDivicesNumbr(mContext));
                    map.put("touch", "终本案件查询");
                    MobclickAgent.onEventObject(mContext, "touch", map);
                }));
        addDisposable(RxView.clicks(imageFlfg).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Starts LawStarNewActivity with no extras; only the analytics label
                    // identifies this entry.
                    startActivity(new Intent(mContext, LawStarNewActivity.class));

                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", ContextApplicationLike.getNewsLoginBean(mContext).getData().getId());
                    map.put("device", Utils.getDivicesNumbr(mContext));
                    map.put("touch", "法规检索");
                    MobclickAgent.onEventObject(mContext, "touch", map);
                }));
        addDisposable(RxView.clicks(imageJsq).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // AccountUtilActivity is started with no extras, and its analytics label
                    // differs from any title because none is passed.
                    startActivity(new Intent(mContext, AccountUtilActivity.class));

                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", ContextApplicationLike.getNewsLoginBean(mContext).getData().getId());
                    map.put("device", Utils.getDivicesNumbr(mContext));
                    map.put("touch", "执行计算器工具");
                    MobclickAgent.onEventObject(mContext, "touch", map);
                }));
        addDisposable(RxView.clicks(imageWsys).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    Intent intent = new Intent(mContext, DocumentsMakeActivity.class);
                    intent.putExtra("flag", 1);
                    intent.putExtra("title", "文书样式");
                    intent.putExtra("type", 0);
                    startActivity(intent);

                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", ContextApplicationLike.getNewsLoginBean(mContext).getData().getId());
                    map.put("device", Utils.getDivicesNumbr(mContext));
                    map.put("touch", "文书样式");
                    MobclickAgent.onEventObject(mContext, "touch", map);
                }));
        addDisposable(RxView.clicks(imageZxzn).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Starts PerformanceObligationDetailsActivity without extras; the Umeng label
                    // is the only text this handler supplies.
                    startActivity(new Intent(mContext, PerformanceObligationDetailsActivity.class));

                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", ContextApplicationLike.getNewsLoginBean(mContext).getData().getId());
                    map.put("device", Utils.getDivicesNumbr(mContext));
                    map.put("touch", "执行权利义务告知");
                    MobclickAgent.onEventObject(mContext, "touch", map);
                }));

        // The click target here is a TextView rather than an image, but it is throttled and logged
        // in the same way as the other entries.
        addDisposable(RxView.clicks(tvCjwtjd).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    startActivity(new Intent(mContext, ExpertAskChapterActivity.class));

                    Map<String, Object> map = new HashMap<>();
                    map.put("userId", ContextApplicationLike.getNewsLoginBean(mContext).getData().getId());
                    map.put("device", Utils.getDivicesNumbr(mContext));
                    map.put("touch", "常见问题解答");
                    MobclickAgent.onEventObject(mContext, "touch", map);
                }));
    }
}
