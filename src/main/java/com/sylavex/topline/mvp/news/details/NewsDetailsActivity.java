/*
 * Shows one news article in an X5 WebView, along with its read, like, forward and collect
 * counters, a paged list of leave-messages, and a share popup. onCreate resolves userId, builds
 * the page URL and newsID in initWebView, and then asks the presenter for counts at once, for
 * forwarder data after 1000 ms and for message page 1 after 2000 ms. Results come back through the
 * NewsDetailsView set* callbacks, which update the fields and views. Which message entry points
 * show depends on flags from two callbacks, setDetailsBean and setNewsMessageList, so whichever
 * arrives second reads the flags the first one stored. After each page load, injected script
 * reports image URLs into images and routes image clicks to ShowWebImageActivity; fullscreen video
 * is added to the window's decor view.
 */
package com.sylavex.topline.mvp.news.details;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.forward.ForwardMsgActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.mvp.news.bean.NewLeaveMessageBean;
import com.sylavex.topline.mvp.news.bean.NewNewsCountsStateBean;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.SoftKeyboardUtils;
import com.sylavex.topline.utils.TextMessageUtils;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.utils.WatermarkDecoration;
import com.sylavex.topline.utils.WxShareUtils;
import com.sylavex.topline.view.TopViewLayout;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the view callbacks the presenter calls and the adapter's load-more listener, so
 * adapter-driven paging and the scroll listener in onCreate both end up in onLoadMoreRequested.
 */
public class NewsDetailsActivity extends MvpActivity<NewsDetailsPresent> implements NewsDetailsView, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Intent extra key for the article id; initWebView reads it, and without it newsID stays null
     * and loadUrl stays empty.
     */
    public static final String NEWS_ID = "newsId";
    public static final String TITLE = "title";
    /**
     * Static, so the 1000 ms load-more debounce in onLoadMoreRequested carries over between
     * instances of this activity.
     */
    private static long lastClickTime;

    @BindView(R.id.wv_news_content)
    WebView wvNewsContent;
    @BindView(R.id.tv_news_likes)
    TextView tvNewsLikes;
    @BindView(R.id.tv_news_reads_number)
    TextView tvNewsReadsNumber;
    @BindView(R.id.tv_news_transpond_number)
    TextView tvNewsTranspondNumber;
    @BindView(R.id.tv_news_collect)
    TextView tvNewsCollect;
    @BindView(R.id.top_view)
    TopViewLayout topview;
    @BindView(R.id.rv_leave_message)
    RecyclerView rvLeaveMessage;
    @BindView(R.id.rl_leave_message)
    RelativeLayout rlLeaveMessage;
    @BindView(R.id.et_write_leave_mesage)
    EditText etWriteLeaveMesage;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.iv_write_leava_message)
    TextView ivWriteLeavaMessage;
    @BindView(R.id.ll_centet)
    LinearLayout llCentet;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.nsv_news)
    NestedScrollView nsvNews;
    @BindView(R.id.tv_write)
    TextView tvWrite;
    /**
     * One-based page currently loaded; it is reset to 1 whenever the list is reloaded after a post
     * or a message like.
     */
    int pageIndex = 1;
    int pageSize = 15;
    /**
     * Total page count from the last list response; while it is still 1, a load-more request ends
     * paging right away.
     */
    int lastPage = 1;
    private Context mContext;
    private String newsID;
    private String userId;
    private Unbinder bind;
    private LeaveMessageAdapter adapter;
    private List<NewLeaveMessageBean.DataBean.RecordsBean> data;
    private String userName;
    private String token;
    /**
     * Stays empty when the NEWS_ID extra is missing, and initWebView then loads the empty string.
     */
    private String loadUrl = "";
    /**
     * -1 until setNewsPublicityCount runs; the server fills in 0 or 1, and the toggle callbacks
     * flip it.
     */
    private int islike = -1;
    private int iscollector = -1;
    private int forwardCount;
    private int likeCount;
    private int collectCount;
    /**
     * Null until setDetailsBean; the forward button and the share actions check it before reading
     * the article fields.
     */
    private NewDetalisBean detalisBean = null;
    private long systim = 0;
    private String dlType;
    /**
     * Filled by the page script on every page finish, so it can hold duplicates; addImages removes
     * them.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Set only by setNewsMessageList: "0" means the list came back empty and "1" means it had
     * records; while empty, setDetailsBean leaves the write button alone.
     */
    private String isLeaveMessageBottom = "";
    /**
     * Mirror of isLeaveMessageBottom: "0" when records exist and "1" when none do; setDetailsBean
     * shows tvWrite only for "0".
     */
    private String isLeaveMessageList = "";
    private String IS_WE_CHAT = "";
    /**
     * Copied from the details response in setDetailsBean: "1" closes messages, and "0" opens them
     * there.
     */
    private String IS_LEAVE_MSG = "";
    private String IS_DELETE_FLAG = "";
    private String STATUS = "";
    /**
     * True only when the details say isWeChat is not "1"; the forward click opens the share popup
     * only while this holds.
     */
    private boolean isShowShare = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details_layout);
        bind = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        initSystemBar(false, R.color.theme_news_color);
        mContext = this;
        EventBus.getDefault().register(this);

        // userId must be resolved before initWebView, because the logged-in page URL embeds it;
        // dlType "0", "1" or "2" with a successful login picks the execute-user info, and every
        // other case uses the news login bean.
        dlType = SpUtils.getString("dlType", "");
        if (Constants.loginSucess && ("1".equals(dlType) || "2".equals(dlType) || "0".equals(dlType)))
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        else
            userId = ContextApplicationLike.getNewsLoginBean(AppUtils.getContext()).getData().getId();

        if (getIntent().hasExtra(TITLE)) {
            String title = getIntent().getStringExtra(TITLE);
            topview.setTitle(title);
        }
        // Returning true consumes every touch on the message-input overlay, so taps on it don't
        // reach the article views beneath.
        rlLeaveMessage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Must run before the presenter calls below, because it is where newsID is read from the
        // intent.
        initWebView();


        initAdapter();
        // throttleFirst lets the first tap through and drops any further taps for 2 seconds, so
        // quick double taps send one like or collect request.
        addDisposable(RxView.clicks(tvNewsLikes).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> mvpPresenter.doNewsLikerForApp(newsID, userId)));
        addDisposable(RxView.clicks(tvNewsCollect).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> mvpPresenter.doNewsCollectorForApp(newsID, userId)));
        addDisposable(RxView.clicks(tvSend).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            // The check is repeated here even though the text watcher makes the button unclickable
            // when the box is empty.
            if (!TextUtils.isEmpty(etWriteLeaveMesage.getText().toString()))
                mvpPresenter.newsMessage(newsID, userId, etWriteLeaveMesage.getText().toString());
            else
                CustomToast.showToast("请输入留言内容");
        }));

        // Requests are spread out on the app handler: counts at once, forwarder data at 1000 ms,
        // message page 1 at 2000 ms; none are sent without a news id.
        if (!TextUtils.isEmpty(newsID)) {
            mvpPresenter.getNewsPublicityCount(newsID, userId);
            AppUtils.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mvpPresenter.getNewsForwarderForApp(newsID, userId);

                }
            }, 1000);
            AppUtils.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mvpPresenter.getNewsMessageList(newsID, pageIndex, pageSize, userId);
                }
            }, 2000);
        }

        // With nested scrolling off, the list scrolls as part of the outer NestedScrollView, so
        // reaching the end is detected on that scroll view below.
        rvLeaveMessage.setNestedScrollingEnabled(false);
        nsvNews.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View view = nsvNews.getChildAt(0);

                if (view != null) {
                    // Zero exactly at the bottom: a child 3000 px tall, scrolled to 1800 in a 1200
                    // px viewport, gives 3000 - (1800 + 1200) = 0; repeated events at the bottom
                    // are dropped by the debounce in onLoadMoreRequested.
                    if (view.getMeasuredHeight() - (nsvNews.getScrollY() + nsvNews.getHeight()) == 0) {
                        PLog.d("manny", "More pageIndex =" + pageIndex + ",lastPage=" + lastPage);
                        onLoadMoreRequested();
                    }
                }
            }
        });

        boolean isCanStartDown = Constants.isCanStartDown;
    }

    private void setWatermark() {

        WatermarkDecoration mWatermarkDecoration = new WatermarkDecoration.Builder(userName)
                .setColumnNum(2)
                .setTextColor(Color.GRAY)
                .setTextSize(40)
                .builder();
        rvLeaveMessage.addItemDecoration(mWatermarkDecoration);
        // Passes each scroll event's dy delta to the decoration, which uses it to move the
        // watermark along with the list.
        rvLeaveMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mWatermarkDecoration.setScrollY(dy);
            }
        });
    }

    private void initAdapter() {
        // An empty input makes the send button unclickable and shows its disabled background; any
        // text switches both back.
        etWriteLeaveMesage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    tvSend.setClickable(false);
                    tvSend.setBackgroundResource(R.drawable.icon_leave_message_no_commit);

                } else {
                    tvSend.setClickable(true);
                    tvSend.setBackgroundResource(R.drawable.leave_message_commit);
                }
            }
        });

        data = new ArrayList<>();
        // The adapter is handed this same list, so clear and addAll on data followed by
        // notifyDataSetChanged are how the rows change; the cast holds because data was just
        // created as an ArrayList.
        adapter = new LeaveMessageAdapter(R.layout.item_leave_message_layout, (ArrayList<NewLeaveMessageBean.DataBean.RecordsBean>) data);
        rvLeaveMessage.setLayoutManager(new LinearLayoutManager(mContext));
        rvLeaveMessage.setAdapter(adapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        adapter.setLoadMoreView(customLoadMoreView);
        adapter.setEnableLoadMore(true);
        // Adapter-driven load-more calls onLoadMoreRequested, the same path the outer scroll
        // listener uses.
        adapter.setOnLoadMoreListener(this, rvLeaveMessage);
        adapter.setOnClick(new LeaveMessageAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // Guards a tap that arrives while the list has just been cleared for a reload,
                // when position would not exist.
                if (data.size() == 0)
                    return;
                // The position comes back in setNewsMessageLike, which ignores it and reloads from
                // page 1 to show the new like state.
                mvpPresenter.newsMessageLike(newsID, data.get(position).getId(), position, userId);
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        if (getIntent().hasExtra(NEWS_ID)) {
            newsID = getIntent().getStringExtra(NEWS_ID);
            // Logged-out URLs identify the device by this number; logged-in URLs carry userId and
            // token instead.
            String divicesNumbr = Utils.getDivicesNumbr(ContextApplicationLike.getContext());
            String token = SpUtils.getString("token", "");
            // A stored token with a space keeps only its second word: "a b" becomes "b"; this
            // local hides the token field.
            if (token.contains(" ")) {
                token = token.split(" ")[1];
            }
            if (!Constants.loginSucess)
                loadUrl = ExecuteConstants.VIEWNEWS + "?newsId=" + newsID + "&isPublic=1" + "&equipNO=" + divicesNumbr;
            else
                loadUrl = ExecuteConstants.VIEWNEWS + "?newsId=" + newsID + "&isPublic=1" + "&userId=" + userId + "&token=" + token;
        }
        // the token is masked before logging
        PLog.d("loadUrl:::" + loadUrl.replaceAll("&token=[^&]*", "&token=***"));

        // Returning true from shouldOverrideUrlLoading keeps link taps inside the page from
        // navigating; onPageFinished injects the image script after every load.
        wvNewsContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                addImageClickListner();
            }
        });

        // Fullscreen video requests go to showCustomView and hideCustomView; the loading view is
        // an empty full-size frame.
        wvNewsContent.setWebChromeClient(new WebChromeClient() {

            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(NewsDetailsActivity.this.mContext);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                NewsDetailsActivity.this.showCustomView(view, customViewCallback);
            }

            @Override
            public void onHideCustomView() {
                NewsDetailsActivity.this.hideCustomView();
            }
        });


        // The name "imagelistner" must match window.imagelistner in the script from
        // addImageClickListner.
        wvNewsContent.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");

        // Cache, database and geolocation storage use app-private directories from getDir with
        // mode 0, and the app cache size limit is set to Long.MAX_VALUE.
        WebSettings webSettings = wvNewsContent.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true); //support zoom
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        String appCachePath = getDir("appcache", 0).getPath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setDatabasePath(getDir("databases", 0).getPath());
        webSettings.setGeolocationDatabasePath(getDir("geolocation", 0).getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // The URL is loaded first, and the cookie manager is then created and synced.
        wvNewsContent.loadUrl(loadUrl);
        CookieSyncManager.createInstance(this);  //Create a singleton CookieSyncManager within a context
        CookieSyncManager.getInstance().sync(); // sync the cookie manager 同步cookie
    }

    @Override
    protected NewsDetailsPresent createPresenter() {
        return new NewsDetailsPresent(this);
    }

    /**
     * Undoes onCreate's work: the ButterKnife unbind, the EventBus registration and the adapter's
     * own clearDis.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null)
            bind.unbind();
        EventBus.getDefault().unregister(this);
        if (adapter != null)
            adapter.clearDis();
    }

    /**
     * 转发成功
     *
     * @param transpondEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void transpond(TranspondEvent transpondEvent) {
        // A successful forward reported over EventBus is recorded with type "0"; shares from the
        // popup record type "1".
        if (transpondEvent.isTranspondSucess()) {
            mvpPresenter.doSaveNewsForwarderForApp(newsID, userId, "0");
        }
    }

    @OnClick({R.id.iv_write_leava_message, R.id.tv_write, R.id.iv_cancel, R.id.tv_news_transpond_number})
    public void onViewClicked(View view) {
        // Both write buttons open the same input overlay and raise the keyboard; the forward
        // counter needs details first, and without them it toasts and asks for the forwarder data
        // again.
        switch (view.getId()) {
            case R.id.iv_write_leava_message:
            case R.id.tv_write:
                rlLeaveMessage.setVisibility(View.VISIBLE);
                showSoftInputFromWindow(NewsDetailsActivity.this, etWriteLeaveMesage);
                break;
            case R.id.tv_news_transpond_number:
                if (detalisBean == null) {
                    CustomToast.showToastMultipleClicks("网络异常，请稍后重试");
                    mvpPresenter.getNewsForwarderForApp(newsID, userId);
                    return;
                }
                // With isShowShare false, the forward click does nothing more.
                if (isShowShare)
                    showClickDialog();
                break;
            case R.id.iv_cancel:
                rlLeaveMessage.setVisibility(View.GONE);
                SoftKeyboardUtils.closeKeybord(this);
                dismissSoftInput();
                break;
        }
    }

    /**
     * Hides the keyboard only when the window's soft-input mode is not SOFT_INPUT_STATE_HIDDEN,
     * and only when a focused view can supply the window token; showSoftInputFromWindow sets
     * ALWAYS_VISIBLE, so after the overlay opens this check passes.
     */
    private void dismissSoftInput() {
        InputMethodManager imm = (InputMethodManager)
                mContext.getSystemService(INPUT_METHOD_SERVICE);
        if (getWindow().getAttributes().softInputMode !=
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                imm.hideSoftInputFromWindow(getCurrentFocus().
                        getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        }
    }

    /**
     * Kept as a field so onResume can dismiss a popup left open when the user returns from
     * sharing.
     */
    PopupWindow avatorPopupWindow;

    /**
     * Builds a new full-screen popup on each call; the background drawable is needed for
     * PopupWindow outside-touch dismissal on older platform versions.
     */
    private void showClickDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_news_share, null);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;

        avatorPopupWindow = new PopupWindow(view, width, height);
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        LinearLayout view_pop_view = view.findViewById(R.id.ll_share_weixin);

        if ("1".equals(detalisBean.getData().getIsWeChat()))
            view_pop_view.setVisibility(View.GONE);

        // Tapping the backdrop view or the cancel text dismisses the popup.
        view.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });
        TextView pop_cancel = view.findViewById(R.id.pop_cancel);
        ImageView iv_share_icon = view.findViewById(R.id.iv_share_icon);
        pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });
        iv_share_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a cover image, the bundled wx_share bitmap is shared right away;
                // otherwise the cover is loaded asynchronously and shared in the callback. Both
                // paths share the token-free URL and then record a type "1" forward.
                if (detalisBean.getData().getFrontCoverImage() == null) {
                    WxShareUtils.shareWeb(mContext, "YOUR_WECHAT_APP_ID", urlWithoutToken(), detalisBean.getData().getTitle(), detalisBean.getData().getIntroduction(), BitmapFactory.decodeResource(getResources(), R.drawable.wx_share));
                    mvpPresenter.doSaveNewsForwarderForApp(newsID, userId, "1");
                } else {
                    LawUtils.getBitmap(mContext, detalisBean.getData().getFrontCoverImage(), new LawUtils.GlideLoadBitmapCallback() {
                        @Override
                        public void getBitmapCallback(Bitmap bitmap) {
                            PLog.d(" getBitmapCallback  url=" + detalisBean.getData().getFrontCoverImage());
                            WxShareUtils.shareWeb(mContext, "YOUR_WECHAT_APP_ID", urlWithoutToken(), detalisBean.getData().getTitle(), detalisBean.getData().getIntroduction(), bitmap);
                            mvpPresenter.doSaveNewsForwarderForApp(newsID, userId, "1");
                        }
                    });

                }

            }
        });
        // The in-app forward entry is hidden, though its handler stays attached.
        ImageView iv_share_ydzx = view.findViewById(R.id.iv_share_ydzx);
        iv_share_ydzx.setVisibility(View.GONE);
        iv_share_ydzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detalisBean != null) {
                    Intent intent = new Intent(NewsDetailsActivity.this, ForwardMsgActivity.class);
                    intent.putExtra("news", "news");
                    intent.putExtra("headPic", detalisBean.getData().getFrontCoverImage());
                    intent.putExtra("title", TextMessageUtils.textIsNotNull(detalisBean.getData().getTitle()));
                    intent.putExtra("contents", TextMessageUtils.textIsNotNull(detalisBean.getData().getIntroduction()));
                    // The "newsUrl" extra carries the article id, or "" when the id is empty.
                    intent.putExtra("newsUrl", TextUtils.isEmpty(detalisBean.getData().getId()) ? "" : detalisBean.getData().getId());

                    StringBuilder stringBuilder = new StringBuilder();
                    String creatorName = "";
                    String format = "";
                    try {
                        // creatorName is read before the date is parsed, so a date that fails the
                        // yyyy-MM-dd parse leaves format empty but keeps the name; publisher then
                        // becomes "[name]" plus the date, or just whichever part exists.
                        creatorName = detalisBean.getData().getCreatorName();
                        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
                        Date date = simpleDateFormat1.parse(detalisBean.getData().getPublishDate());
                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy年MM月dd日");
                        format = simpleDateFormat2.format(date);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (!TextUtils.isEmpty(creatorName))
                        stringBuilder.append("[" + creatorName + "]");
                    if (!TextUtils.isEmpty(format))
                        stringBuilder.append(format);
                    intent.putExtra("publisher", TextMessageUtils.textIsNotNull(stringBuilder.toString()));
                    startActivity(intent);
                    avatorPopupWindow.dismiss();
                } else {
                    CustomToast.showToastMultipleClicks("网络异常，请稍后重试");
                    mvpPresenter.getNewsForwarderForApp(newsID, userId);
                }

            }
        });
        //showAtLocation(View parent, int gravity, int x, int y)
        avatorPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Focus has to be taken before showSoftInput, and the window's input mode is set to always
     * visible so the keyboard stays up while the overlay is open.
     */
    public void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    @Override
    public void setNewsPublicityCount(NewNewsCountsStateBean newsCountsStateBean) {
        // A response without data leaves every counter and icon as it was.
        if (newsCountsStateBean.getData() != null) {
            islike = newsCountsStateBean.getData().getIsLike();
            iscollector = newsCountsStateBean.getData().getIsCollector();
            tvNewsReadsNumber.setText("阅读  " + LawUtils.formatWan(newsCountsStateBean.getData().getReaderCount()));
            likeCount = newsCountsStateBean.getData().getLikerCount();
            tvNewsLikes.setText(LawUtils.formatWan(likeCount));
            forwardCount = newsCountsStateBean.getData().getForwardCount();
            tvNewsTranspondNumber.setText("转发  " + LawUtils.formatWan(forwardCount));
            collectCount = newsCountsStateBean.getData().getCollectorCount();
            tvNewsCollect.setText(LawUtils.formatWan(collectCount));
            Drawable drawable = null;
            // A flag other than 0 or 1 leaves the drawable null, which clears the icon next to the
            // count.
            if (islike == 0) {
                drawable = getResources().getDrawable(R.drawable.icon_no_heart_likes);
            } else if (islike == 1) {
                drawable = getResources().getDrawable(R.drawable.icon_heart_likes);
            }
            tvNewsLikes.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);


            Drawable drawable1 = null;
            if (iscollector == 0) {
                drawable1 = getResources().getDrawable(R.drawable.icon_no_collect);
            } else if (iscollector == 1) {
                drawable1 = getResources().getDrawable(R.drawable.icon_collect);
            }
            tvNewsCollect.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
        }


    }

    @Override
    public void setdoNewsLikerForApp() {
        // Runs after the server accepts the toggle. Any value other than 0, including the unloaded
        // -1, becomes 0. The stored count is then moved by one and formatted into the label.
        if (islike == 0)
            islike = 1;
        else islike = 0;

        Drawable drawable = null;
        if (islike == 0) {
            drawable = getResources().getDrawable(R.drawable.icon_no_heart_likes);
            likeCount--;
            tvNewsLikes.setText(LawUtils.formatWan(likeCount));

        } else if (islike == 1) {
            drawable = getResources().getDrawable(R.drawable.icon_heart_likes);
            likeCount++;
            tvNewsLikes.setText(LawUtils.formatWan(likeCount));

        }
        tvNewsLikes.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    @Override
    public void setNewsCollectorForApp() {
        // Same toggle rule as likes: anything other than 0 becomes 0. The stored count changes by
        // one.
        if (iscollector == 0)
            iscollector = 1;
        else iscollector = 0;
        // After the toggle, iscollector is always 0 or 1, so one of the two branches always runs
        // and moves collectCount by one.
        Drawable drawable1 = null;
        if (iscollector == 0) {
            drawable1 = getResources().getDrawable(R.drawable.icon_no_collect);
            collectCount--;
            tvNewsCollect.setText(LawUtils.formatWan(collectCount));

        } else if (iscollector == 1) {
            drawable1 = getResources().getDrawable(R.drawable.icon_collect);
            collectCount++;
            tvNewsCollect.setText(LawUtils.formatWan(collectCount));

        }
        tvNewsCollect.setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
    }

    /**
     * Runs after a message is posted: it closes the overlay, empties the input and reloads from
     * page 1; clearing data first keeps the new first page from being appended to the old rows.
     */
    @Override
    public void setNewsMessage() {
        rlLeaveMessage.setVisibility(View.GONE);
        etWriteLeaveMesage.setText("");
        SoftKeyboardUtils.closeKeybord(this);
        if (!TextUtils.isEmpty(newsID)) {
            pageIndex = 1;
            data.clear();
            adapter.notifyDataSetChanged();
            mvpPresenter.getNewsMessageList(newsID, pageIndex, pageSize, userId);
        }
    }

    @Override
    public void setDetailsBean(NewDetalisBean detalisBean) {
        // Stored for later reads by the forward button and the share popup.
        this.detalisBean = detalisBean;
        //设置是否可以转发（微信显示）
        if ("1".equals(detalisBean.getData().getIsWeChat())) {
            isShowShare = false;
            tvNewsTranspondNumber.setVisibility(View.GONE);

        } else {
            isShowShare = true;
            tvNewsTranspondNumber.setVisibility(View.GONE);


        }
        // Sends an "um_news" analytics event with userId, the token-free URL and the title, using
        // "" when the title is empty.
        Map mapTypeclass = new HashMap();
        mapTypeclass.put("userId", userId);
        mapTypeclass.put("url", urlWithoutToken());//网页地址
        mapTypeclass.put("pageTitle", TextUtils.isEmpty(detalisBean.getData().getTitle()) ? "" : detalisBean.getData().getTitle());//网页标题
        MobclickAgent.onEventObject(this, "um_news", mapTypeclass);
        PLog.d("统计" + mapTypeclass.toString());
        //是不是显示留言
        IS_LEAVE_MSG = detalisBean.getData().getIsLeaveMsg();
        //是否已经删除
        IS_DELETE_FLAG = detalisBean.getData().getDeleted();
        STATUS = detalisBean.getData().getStatus();
        // A deleted flag of "1" or a status of "2" hides the whole message area. Otherwise, when
        // messages are open, ivWriteLeavaMessage shows if the list came back empty, and tvWrite
        // shows if it had records.
        if ("1".equals(IS_DELETE_FLAG) || "2".equals(STATUS)) {
            llCentet.setVisibility(View.GONE);
            rvLeaveMessage.setVisibility(View.GONE);
            ivWriteLeavaMessage.setVisibility(View.GONE);
            tvWrite.setVisibility(View.GONE);
        } else {
            llCentet.setVisibility(View.VISIBLE);
            rvLeaveMessage.setVisibility(View.VISIBLE);
            if ("0".equals(IS_LEAVE_MSG)) {//开放留言
                if (!TextUtils.isEmpty(isLeaveMessageBottom)) {
                    if ("0".equals(isLeaveMessageBottom))
                        ivWriteLeavaMessage.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(isLeaveMessageList)) {
                    if ("0".equals(isLeaveMessageList))
                        tvWrite.setVisibility(View.VISIBLE);
                }

            } else {//关闭留言
                rvLeaveMessage.setVisibility(View.GONE);
                ivWriteLeavaMessage.setVisibility(View.GONE);
                tvWrite.setVisibility(View.GONE);
            }
        }

    }

    /**
     * The tapped position is not used; the list is cleared and reloaded from page 1.
     */
    @Override
    public void setNewsMessageLike(int posiition) {
        pageIndex = 1;
        data.clear();
        adapter.notifyDataSetChanged();
        mvpPresenter.getNewsMessageList(newsID, pageIndex, pageSize, userId);
    }

    @Override
    public void setSaveNewsForwarderForApp() {
        // Moves the local count after the server records the forward, without fetching the
        // counters again.
        forwardCount++;
        tvNewsTranspondNumber.setText("转发  " + LawUtils.formatWan(forwardCount));
    }

    @Override
    public void setNewsMessageList(NewLeaveMessageBean bean) {
        // The page count arrives as a string; Integer.valueOf throws on anything non-numeric.
        lastPage = Integer.valueOf(bean.getData().getPages());
        PLog.d("manny", "news pageIndex =" + pageIndex + ",lastPage=" + lastPage);
        // If the details have not arrived yet, IS_LEAVE_MSG is empty and the list is treated as
        // open; setDetailsBean later applies the real flags, using the isLeaveMessage values
        // stored here.
        if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
            isLeaveMessageBottom = "1";
            isLeaveMessageList = "0";
            if ("1".equals(IS_DELETE_FLAG) || "2".equals(STATUS)) {
                llCentet.setVisibility(View.GONE);
                rvLeaveMessage.setVisibility(View.GONE);
                ivWriteLeavaMessage.setVisibility(View.GONE);
                tvWrite.setVisibility(View.GONE);
            } else {
                llCentet.setVisibility(View.VISIBLE);
                rvLeaveMessage.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(IS_LEAVE_MSG) && "1".equals(IS_LEAVE_MSG)) {//不可留言
                    ivWriteLeavaMessage.setVisibility(View.GONE);
                    tvWrite.setVisibility(View.GONE);
                    rvLeaveMessage.setVisibility(View.GONE);
                } else {
                    ivWriteLeavaMessage.setVisibility(View.GONE);
                    tvWrite.setVisibility(View.VISIBLE);
                }
            }

            // On the first page, load-more is turned off when the rows do not fill the screen;
            // loadMoreComplete runs before the rows are appended so the footer resets.
            if (pageIndex == 1)
                adapter.disableLoadMoreIfNotFullPage(rvLeaveMessage);
            adapter.loadMoreComplete();
            data.addAll(bean.getData().getRecords());
            adapter.notifyDataSetChanged();
        } else {
            isLeaveMessageBottom = "0";
            isLeaveMessageList = "1";
            if ("1".equals(IS_DELETE_FLAG) || "2".equals(STATUS)) {
                llCentet.setVisibility(View.GONE);
                rvLeaveMessage.setVisibility(View.GONE);
                ivWriteLeavaMessage.setVisibility(View.GONE);
                tvWrite.setVisibility(View.GONE);
            } else {
                llCentet.setVisibility(View.VISIBLE);
                rvLeaveMessage.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(IS_LEAVE_MSG) && "1".equals(IS_LEAVE_MSG)) {//不可留言
                    ivWriteLeavaMessage.setVisibility(View.GONE);
                    tvWrite.setVisibility(View.GONE);
                    rvLeaveMessage.setVisibility(View.GONE);
                } else {
                    ivWriteLeavaMessage.setVisibility(View.VISIBLE);
                    tvWrite.setVisibility(View.GONE);
                }
            }
            adapter.notifyDataSetChanged();
            // loadMoreEnd(true) hides the end footer for an empty response; pageIndex keeps any
            // increment made in onLoadMoreRequested.
            adapter.loadMoreEnd(true);
        }
    }


    private void showCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();

        // The status bar and title bar are hidden before the check, so a rejected second view
        // still leaves them hidden.
        setStatusBarVisibility(false);
        topview.setVisibility(View.GONE);
        // Only one custom view at a time: a new request while one is showing is ended at once
        // through its callback.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        customView = view;
        decor.addView(customView);
        customViewCallback = callback;
        wvNewsContent.setVisibility(View.GONE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /**
     * The bars and the WebView are restored before the null check, so calling this with no custom
     * view only restores them; otherwise the view is removed, the callback is told, and portrait
     * is forced.
     */
    private void hideCustomView() {
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        topview.setVisibility(View.VISIBLE);
        wvNewsContent.setVisibility(View.VISIBLE);
        if (customView == null) {
            return;
        }
        customView.setVisibility(View.GONE);
        decor.removeView(customView);
        customViewCallback.onCustomViewHidden();
        customView = null;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void setStatusBarVisibility(boolean visible) {
        // The mask is FLAG_FULLSCREEN, so only that bit changes: it is cleared when visible is
        // true and set when it is false.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Back is always consumed: it leaves fullscreen video first, then goes back in the web
     * history, and finishes only when neither applies.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (customView != null) {
                    hideCustomView();
                } else if (wvNewsContent.canGoBack()) {
                    wvNewsContent.goBack();
                } else {
                    finish();
                }
                return true;
        }

        return super.onKeyUp(keyCode, event);
    }


    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * Non-null exactly while fullscreen video is in the decor view; the callback is kept so
     * hideCustomView can notify it.
     */
    private View customView;
    private IX5WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * A black frame that consumes every touch event, so nothing under it receives touches.
     */
    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }


    /**
     * Methods marked with the annotation can be called from page script through the "imagelistner"
     * object; the height change is posted to the WebView so the layout update runs on the UI
     * thread.
     */
    public class JavascriptInterface {

        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void onGetWebContentHeight(final String height) {
            PLog.d("onGetWebContentHeight");
            wvNewsContent.post(
                    () -> {
                        wvNewsContent.measure(0, 0);
                        wvNewsContent.getMeasuredHeight();
                        // The page height is turned into pixels by display density, so "500" on a
                        // 3.0 density screen gives 1500 px; a non-numeric string makes
                        // Float.valueOf throw.
                        int height1 = (int) (Float.valueOf(height) * getResources().getDisplayMetrics().density);
                        PLog.d("measuredHeight：：" + height1);
                        ViewGroup.LayoutParams layoutParams = wvNewsContent.getLayoutParams();
                        layoutParams.height = Integer.valueOf(height1);
                        wvNewsContent.setLayoutParams(layoutParams);
                    }
            );
        }

        @android.webkit.JavascriptInterface
        public void readImageUrl(String imgurl) {
            PLog.d("readImageUrl:::::" + imgurl);
            // Appended on every call; duplicates from repeated page loads are removed in
            // addImages.
            images.add(imgurl);
        }

        @android.webkit.JavascriptInterface
        public void openImage(String imgIndex) {
            PLog.d("openImage:::::" + imgIndex);
            ArrayList<String> list_image = addImages();

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // list_image holds distinct URLs in first-seen order, and an src missing from that
            // list opens the viewer at index 0.
            bundle.putStringArrayList("list_image", list_image);
            // the page passes the clicked image's src, so look up its position in the list
            bundle.putInt("index", Math.max(list_image.indexOf(imgIndex), 0));
            intent.putExtra("bundle", bundle);
            // Started from the context passed in at construction, which is this activity.
            intent.setClass(context, ShowWebImageActivity.class);
            //知道要跳转的界面的时候就用这个
            context.startActivity(intent);
        }
    }


    /**
     * Removes "&token=" and its value up to the next "&" or the end: "...&userId=7&token=abc"
     * becomes "...&userId=7"; it is used wherever the URL leaves the page view.
     */
    private String urlWithoutToken() {
        return loadUrl.replaceAll("&token=[^&]*", "");
    }

    /**
     * The HashSet keeps only the first copy of each URL, in order: [a, b, a, c] becomes [a, b, c].
     */
    private ArrayList<String> addImages() {
        ArrayList<String> imgList = new ArrayList<>();
        Set<String> newImgSet = new HashSet<>();
        for (String cd : images) {
            if (newImgSet.add(cd)) {
                imgList.add(cd);
            }
        }

        return imgList;
    }

    /**
     * 在java中插入js代码
     */
    private void addImageClickListner() {
        // Runs after each page finish: it reports every img src through readImageUrl and sets each
        // image's onclick to openImage(this.src), replacing any onclick the page set.
        try {
            wvNewsContent.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "window.imagelistner.readImageUrl(objs[i].src);" +//获取所有图片地址
                    "   objs[i].onclick=function()" +
                    "   {" +
                    "   window.imagelistner.openImage(this.src);  " +
                    "  }  " +
                    "}" +
                    "})()");

        } catch (Throwable throwable) {
            throwable.printStackTrace();
            PLog.e("addImageClickListner  " + throwable.getMessage());

        }
    }

    /**
     * A share popup still open when the user returns is dismissed, and the WebView's own resume
     * and pause follow the activity's.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (avatorPopupWindow != null)
            avatorPopupWindow.dismiss();
        wvNewsContent.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        wvNewsContent.onPause();
    }

    Bitmap bitmap;

    /**
     * Calls within 1000 ms of the last accepted one are dropped. At or past the last page, the
     * footer shows its end tips through loadMoreEnd(false) and a toast appears; otherwise the next
     * page is requested. With pageIndex 2 and lastPage 3, page 3 is requested, and the next call
     * ends paging.
     */
    @Override
    public void onLoadMoreRequested() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= 1000) {
            if (pageIndex >= lastPage) {
                adapter.loadMoreEnd(false);
                CustomToast.showToast("已加载全部");
            } else {
                pageIndex = pageIndex + 1;
                mvpPresenter.getNewsMessageList(newsID, pageIndex, pageSize, userId);
            }
            // Updated only for accepted calls, so steady scroll events at the bottom get through
            // about once per second.
            lastClickTime = currentTime;
        }
    }

}
