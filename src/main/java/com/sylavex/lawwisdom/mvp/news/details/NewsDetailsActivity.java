/*
 * Shows one news article in a WebView, with read, like, forward and collect counters and a paged
 * list of leave-messages below it that the user can like and add to. onCreate resolves the user
 * id, builds the article URL from the newsId extra and sends three staggered presenter requests:
 * counts at once, forwarder after one second, and the first message page after two. The presenter
 * answers through the NewsDetailsView callbacks here, which update the counters, toggle states,
 * visibility flags and message list. Paging state (pageIndex, lastPage) is shared by the scroll
 * listener, onLoadMoreRequested and setNewsMessageList. A JavaScript bridge collects image URLs so
 * a tap opens a gallery, and HTML5 fullscreen video is shown in a black overlay on the decor view.
 */
package com.sylavex.lawwisdom.mvp.news.details;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.chat.forward.ForwardMsgActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.utils.WatermarkDecoration;
import com.sylavex.lawwisdom.utils.WxShareUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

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
 * Acts as the MVP view for NewsDetailsPresent, whose callbacks land in the set* methods below. It
 * also serves as the load-more listener of the message adapter.
 */
public class NewsDetailsActivity extends MvpActivity<NewsDetailsPresent> implements NewsDetailsView, BaseQuickAdapter.RequestLoadMoreListener{


    @BindView(R.id.wv_news_content)
    WebView wvNewsContent;
    @BindView(R.id.tv_news_reads_number)
    TextView tvNewsReadsNumber;
    @BindView(R.id.tv_news_likes)
    TextView tvNewsLikes;
    @BindView(R.id.tv_news_transpond_number)
    TextView tvNewsTranspondNumber;
    @BindView(R.id.tv_news_collect)
    TextView tvNewsCollect;
    /**
     * Read from the NEWS_ID extra in initWebView. It stays null when the extra is absent, and then
     * onCreate sends none of its server requests.
     */
    private String newsID;

    @BindView(R.id.iv_write_leava_message)
    TextView ivWriteLeavaMessage;
    @BindView(R.id.tv_write)
    TextView tvWrite;
    @BindView(R.id.rv_leave_message)
    RecyclerView rvLeaveMessage;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;
    @BindView(R.id.et_write_leave_mesage)
    EditText etWriteLeaveMesage;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.rl_leave_message)
    RelativeLayout rlLeaveMessage;
    @BindView(R.id.top_view)
    TopViewLayout topview;
    @BindView(R.id.ll_centet)
    LinearLayout llCentet;
    private LeaveMessageAdapter adapter;
    /**
     * 1-based index of the message page requested last. Every reload of the list resets it to 1.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Last page number reported by the server, refreshed on each list response. Starting at 1
     * means any load-more before the first response ends loading instead of requesting page 2.
     */
    int lastPage = 1;
    private Unbinder bind;
    /**
     * Article address built in initWebView. It stays empty when no news id extra is present.
     */
    private String loadUrl = "";

    /**
     * -1 until setNewsPublicityCount runs; then 0 means not liked and 1 means liked. Only 0 and 1
     * select an icon.
     */
    private int islike = -1;
    /**
     * Same encoding as islike, for the collect state.
     */
    private int iscollector = -1;
    private int forwardCount;
    private int likeCount;
    private int collectCount;
    private Context mContext;

    /**
     * Null until setDetailsBean runs. The forward button checks it before opening the share popup,
     * which reads title, summary and cover image from it.
     */
    private DetalisBean detalisBean = null;
    private long systim = 0;

    private List<LeaveMessageBean.DataBean.ListBean> data;
    private String userId;
    private String userName;
    /**
     * Image URLs pushed from page JavaScript through readImageUrl. It can hold repeats, which
     * addImages drops when a picture is opened.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Set by setNewsMessageList to "1"/"0" when messages exist and "0"/"1" when the page is empty.
     * setDetailsBean only makes an entry visible when its flag is "0", so before the first list
     * response it leaves both entries as they are.
     */
    private String isLeaveMessageBottom = "";
    private String isLeaveMessageList = "";
    private String IS_WE_CHAT = "";

    /**
     * Copied from the details in setDetailsBean. DEL_FLAG "1" or STATUS "2" hides the whole
     * comment area, and IS_LEAVE_MSG "1" hides the list and both write entries.
     */
    private String IS_LEAVE_MSG = "";
    private String IS_DELETE_FLAG = "";
    private String STATUS = "";
    /**
     * True only when the details say IS_WE_CHAT is not "1". It gates the share popup on the
     * forward label.
     */
    private boolean isShowShare = false;
    /**
     * Intent extra keys: the article id, which drives every request, and an optional toolbar
     * title.
     */
    public static final String NEWS_ID = "newsId";
    public static final String TITLE = "title";
    /**
     * Login type read from preferences. onCreate uses it to choose where the user id comes from.
     */
    private String dlType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details_layout);
        // Binding has to come before any use of the annotated views below.
        bind = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        initSystemBar(false, R.color.theme_news_color);
        mContext = this;
        // Registration lets transpond receive TranspondEvent. onDestroy unregisters.
        EventBus.getDefault().register(this);
        dlType= SpUtils.getString("dlType", "");

        // Logged-in users with dlType "0", "1" or "2" take their id from the execute-user info,
        // and everyone else from the news login bean. userId must be set before initWebView, which
        // embeds it in the URL.
        if (Constants.loginSucess&&("1".equals(dlType)||"2".equals(dlType)||"0".equals(dlType))) {
            userId= ContextApplicationLike.getExecueUserInfo().getUser_info().getId();

        }else {
            userId= ContextApplicationLike.getNewsLoginBean(AppUtils.getContext()).getData().getId();

        }

        if (getIntent().hasExtra(TITLE)) {
            topview.setTitle(getIntent().getStringExtra(TITLE));
        }
        // initWebView also reads newsID from the intent, so it must run before the newsID check
        // below and before any click can send newsID.
        initWebView();
        initAdapter();

        // throttleFirst drops further taps for two seconds after one passes, so a double tap sends
        // a single like request. The label and icon change only in setdoNewsLikerForApp.
        addDisposable(RxView.clicks(tvNewsLikes).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mvpPresenter.doNewsLikerForApp(newsID, userId);
            }
        }));
        addDisposable(RxView.clicks(tvNewsCollect).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mvpPresenter.doNewsCollectorForApp(newsID,userId);
            }
        }));

        // The text is sent as typed. On success setNewsMessage closes the input and reloads the
        // list from page 1.
        addDisposable(RxView.clicks(tvSend).throttleFirst(2, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                mvpPresenter.newsMessage(newsID,userId,etWriteLeaveMesage.getText().toString());

            }
        }));

        if (!TextUtils.isEmpty(newsID)) {
            // The counts and forwarder requests use the news login id, not the userId chosen
            // above.
            mvpPresenter.getNewsPublicityCount(newsID,ContextApplicationLike.getNewsLoginBean(mContext).getData().getId());
            // Requests are staggered: forwarder after one second, first message page after two.
            AppUtils.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mvpPresenter.getNewsForwarderForApp(newsID,ContextApplicationLike.getNewsLoginBean(mContext).getData().getId());
                }
            },1000);
            AppUtils.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // pageIndex is read when the runnable fires, not when it is posted.
                    mvpPresenter.getNewsMessageList(newsID,pageIndex,pageSize,userId);
                }
            },2000);

        }

        // Nested scrolling is turned off so the list scrolls with the outer NestedScrollView. For
        // that reason paging is also driven by the scroll listener below.
        rvLeaveMessage.setNestedScrollingEnabled(false);

        nsvNews.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only downward scrolls count. The gap is scrollY minus (content height − viewport
                // height). For example, content 3000 px, viewport 1800 px and scrollY 1000 give a
                // gap of 200, which is under 240, so another page is asked for. The one-second
                // guard in onLoadMoreRequested limits repeats while scrolling continues.
                if(scrollY > oldScrollY ) {
                    View contentView = v.getChildAt(0);
                    if(Math.abs(scrollY -(contentView.getMeasuredHeight() - v.getMeasuredHeight())) < 240 ){// 只设了当底部距离在一定范围内时才加载更多。
                        PLog.d("manny","More pageIndex ="+pageIndex+",lastPage="+lastPage);
                        onLoadMoreRequested();
                    }
                }
            }
        });
        boolean canStartDown = Constants.isCanStartDown;
    }

    /**
     * Adds a two-column grey text watermark of userName over the message list. A scroll listener
     * passes each vertical delta dy to the decoration so it can follow the scroll.
     */
    private void setWatermark(){
        final WatermarkDecoration mWatermarkDecoration = new com.sylavex.lawwisdom.utils.WatermarkDecoration.Builder(userName)
                .setColumnNum(2)
                .setTextColor(Color.GRAY)
                .setTextSize(40)
                .builder();
        rvLeaveMessage.addItemDecoration(mWatermarkDecoration);
        rvLeaveMessage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mWatermarkDecoration.setScrollY(dy);
            }
        });

    }

    /**
     * Ties the send button state to the input text and creates the message adapter over the shared
     * data list. It also routes adapter load-more and item like clicks back to this activity.
     */
    private void initAdapter() {

        etWriteLeaveMesage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input greys the send button and makes it unclickable, and any character
                // re-enables it. Whitespace counts as text.
                if (TextUtils.isEmpty(s.toString())){
                    tvSend.setClickable(false);
                    tvSend.setBackgroundResource(R.drawable.icon_leave_message_no_commit);
                }else {
                    tvSend.setClickable(true);
                    tvSend.setBackgroundResource(R.drawable.leave_message_commit);
                }
            }
        });

        // This is the adapter's backing list. The rest of the class clears it or appends to it and
        // then notifies, and never assigns a new list.
        data = new ArrayList<>();
        adapter = new LeaveMessageAdapter(R.layout.item_leave_message_layout, data);
        rvLeaveMessage.setLayoutManager(new LinearLayoutManager(mContext));
        rvLeaveMessage.setAdapter(adapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        adapter.setLoadMoreView(customLoadMoreView);
        adapter.setEnableLoadMore(true);
        // Adapter-driven load-more also ends in onLoadMoreRequested, the same entry the scroll
        // listener uses.
        adapter.setOnLoadMoreListener(this, rvLeaveMessage);

        adapter.setOnClick(new LeaveMessageAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // position indexes data. After a like succeeds, setNewsMessageLike reloads the
                // list from page 1.
                if (data.size() == 0) {
                    return;
                } else {
                    mvpPresenter.newsMessageLike(newsID,data.get(position).getId(), position,userId);
                }

            }
        });

    }

    @BindView(R.id.nsv_news)
    NestedScrollView nsvNews;
    /**
     * Builds the article URL, sets up the WebView, installs the imagelistner bridge and both
     * clients, syncs the session cookie, and starts the load.
     */
    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        if (getIntent().hasExtra(NEWS_ID)) {
            newsID = getIntent().getStringExtra(NEWS_ID);
            // For newsId 42 and userId u1 this gives VIEW_NEWS +
            // "?newsId=42&isPublic=1&userId=u1". Without the extra, loadUrl stays empty.
            loadUrl = Constants.VIEW_NEWS + "?newsId=" + newsID + "&isPublic=1&userId="+userId;
        }
        WebSettings webSettings = wvNewsContent.getSettings();
        webSettings.setJavaScriptEnabled(true); // 设置支持Javascript
        webSettings.setBuiltInZoomControls(true); // 设置出现缩放工具 是否可缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);// 自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(true);//是否可以缩放
        // The listener returns true and so consumes every long press, and the WebView's default
        // long-press handling such as text selection never starts.
        wvNewsContent.setLongClickable(true);
        wvNewsContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // The name must match window.imagelistner in the script that addImageClickListner injects.
        wvNewsContent.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");

        wvNewsContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each followed link is loaded into this same WebView.
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every page load, so images are reported again and readImageUrl can
                // add the same URLs twice. addImages removes the repeats.
                addImageClickListner();
            }
        });
        // Prefers the in-memory cookie and falls back to the one stored in preferences. It is
        // synced for loadUrl before the load below so the first request carries it.
        String cookieToSync = ContextApplicationLike.cookie;
        if (TextUtils.isEmpty(cookieToSync)){
            cookieToSync= SpUtils.getString("cookie","");
        }
        Utils.synCookies(this,loadUrl,cookieToSync);

        wvNewsContent.setWebChromeClient(new WebChromeClient() {

            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(mContext);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }
        });

        wvNewsContent.loadUrl(loadUrl);
        PLog.d("manny" ,"loadUrl ="+loadUrl);


    }

    @Override
    protected NewsDetailsPresent createPresenter() {
        return new NewsDetailsPresent(this);
    }

    /**
     * Releases the view bindings, drops the EventBus registration made in onCreate and calls the
     * adapter's clearDis.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        EventBus.getDefault().unregister(this);
        if (adapter != null){
            adapter.clearDis();
        }
    }

    /**
     * Delivered on the main thread. A successful forward is saved with type "0", while the share
     * icon in showClickDialog saves type "1".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void transpond(TranspondEvent transpond) {
        if (transpond.isTranspondSucess()) {
            mvpPresenter.doSaveNewsForwarderForApp(newsID, userId, "0");
        }
    }

    /**
     * Both write-message entries open the input panel and keyboard, and cancel hides them. The
     * forward label opens the share popup only after details have loaded and sharing is allowed.
     * With no details yet it shows a toast and repeats the forwarder request.
     */
    @OnClick({R.id.iv_write_leava_message,R.id.tv_news_transpond_number,R.id.iv_cancel,R.id.tv_write})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_write_leava_message:
                rlLeaveMessage.setVisibility(View.VISIBLE);
                showSoftInputFromWindow(this, etWriteLeaveMesage);
                break;
            case R.id.iv_cancel:
                rlLeaveMessage.setVisibility(View.GONE);
                if (SoftKeyboardUtils.isSoftShowing(this)) {
                    SoftKeyboardUtils.hideSoftKeyboard(this);
                }
                break;
            case R.id.tv_news_transpond_number:
                if (detalisBean == null) {
                    CustomToast.showToastMultipleClicks("网络异常，请稍后重试");
                    mvpPresenter.getNewsForwarderForApp(newsID, userId);
                    return;
                }
                if (isShowShare){
                    showClickDialog();
                }

                break;
            case R.id.tv_write:
                rlLeaveMessage.setVisibility(View.VISIBLE);
                showSoftInputFromWindow(this, etWriteLeaveMesage);
                break;
        }

    }


    /**
     * Kept in a field so onResume can dismiss the popup when the user comes back from the share
     * target.
     */
    PopupWindow avatorPopupWindow;

    /**
     * Builds a full-screen share popup shown from the bottom. It needs detalisBean to be non-null,
     * which onViewClicked checks first. The WeChat row is hidden when IS_WE_CHAT is "1".
     */
    private void showClickDialog() {
        View popView = LayoutInflater.from(mContext).inflate(R.layout.pop_news_share, null);
        avatorPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background, together with outside-touchable, lets a touch outside the content
        // dismiss the popup.
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        LinearLayout llShareWeixin = popView.findViewById(R.id.ll_share_weixin);
        if ("1".equals(detalisBean.getData().getIS_WE_CHAT()) ){
            llShareWeixin.setVisibility(View.GONE);
        }


        // The backdrop view and the cancel text only dismiss the popup.
        popView.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();

            }
        });

        TextView popCancel = popView.findViewById(R.id.pop_cancel);
        ImageView ivShareIcon = popView.findViewById(R.id.iv_share_icon);

        popCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();

            }
        });
        ivShareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no cover image, the bundled drawable is used as the thumbnail at once.
                // Otherwise both the share and its forward record run inside the bitmap callback,
                // after the cover has loaded.
                if (detalisBean.getData().getFRONT_COVER_IMAGE()==null){
                    WxShareUtils.shareWeb(mContext, "YOUR_WECHAT_APP_ID", loadUrl, detalisBean.getData().getTITLE(), detalisBean.getData().getJIANJIE(), BitmapFactory.decodeResource(getResources(), R.drawable.wx_share ));
                    mvpPresenter.doSaveNewsForwarderForApp(newsID, userId, "1");

                }else {

                    LawUtils.getBitmap(mContext,detalisBean.getData().getFRONT_COVER_IMAGE(), new LawUtils.GlideLoadBitmapCallback() {
                        @Override
                        public void getBitmapCallback(Bitmap resourceBitmap) {
                            PLog.d(" getBitmapCallback  url="+detalisBean.getData().getFRONT_COVER_IMAGE());
                            WxShareUtils.shareWeb(mContext, "YOUR_WECHAT_APP_ID", loadUrl, detalisBean.getData().getTITLE(), detalisBean.getData().getJIANJIE(), resourceBitmap);
                            mvpPresenter.doSaveNewsForwarderForApp(newsID, userId, "1");
                        }
                    });
                }

            }
        });

        // The icon is hidden here. Its handler forwards the news into a chat through
        // ForwardMsgActivity.
        ImageView ivShareYdzx = popView.findViewById(R.id.iv_share_ydzx);
        ivShareYdzx.setVisibility(View.GONE);
        ivShareYdzx.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SimpleDateFormat")
            @Override
            public void onClick(View v) {
                if (detalisBean == null) {
                    CustomToast.showToastMultipleClicks("网络异常，请稍后重试");
                    mvpPresenter.getNewsForwarderForApp(newsID, userId);
                    return;
                }
                Intent intent = new Intent(NewsDetailsActivity.this, ForwardMsgActivity.class);
                intent.putExtra("news", "news");
                intent.putExtra("headPic",detalisBean.getData().getFRONT_COVER_IMAGE());
                intent.putExtra("title", TextMessageUtils.textIsNotNull(detalisBean.getData().getTITLE()));
                intent.putExtra("contents", TextMessageUtils.textIsNotNull(detalisBean.getData().getJIANJIE()));
                // The newsUrl extra carries the article id, or "" when the id is empty.
                intent.putExtra("newsUrl", TextUtils.isEmpty(detalisBean.getData().getID())?"":detalisBean.getData().getID());

                // The publisher line is "[name]" followed by the publish date reformatted from
                // yyyy-MM-dd. name is read before parsing, so a date that fails to parse leaves
                // dataString empty and only the name part is kept.
                StringBuilder content = new StringBuilder();
                String  dataString="";
                String  name="";
                try {
                    name = detalisBean.getData().getNAME();
                    Date date = new SimpleDateFormat("yyyy-MM-dd").parse(detalisBean.getData().getPUBLISH_DATE());
                    dataString = new SimpleDateFormat("yyyy年MM月dd日").format(date);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(name)){
                    content.append("["+name+"]");
                }
                if (!TextUtils.isEmpty(dataString)){
                    content.append(dataString);

                }
                intent.putExtra("publisher", TextMessageUtils.textIsNotNull(content.toString()));
                startActivity(intent);
                avatorPopupWindow.dismiss();
            }
        });


        //设置PopupWindow的View在底部出现
        avatorPopupWindow.showAtLocation(popView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Makes the field focusable and focused before asking for the keyboard, because showSoftInput
     * acts on the focused view. The window mode keeps the keyboard shown when the window regains
     * focus.
     */
    public void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    /**
     * Seeds the toggle states and counts that the like and collect handlers later change locally.
     * Null data leaves every label and both -1 states unchanged. A state other than 0 or 1 passes
     * a null drawable, which removes the left icon.
     */
    @Override
    public void setNewsPublicityCount(NewsCountsStateBean newsCountsStateBean) {
        if (newsCountsStateBean.getData() != null) {
            islike = newsCountsStateBean.getData().getISLIKE();
            iscollector = newsCountsStateBean.getData().getISCOLLECTOR();
            tvNewsReadsNumber.setText("阅读  " + LawUtils.formatWan(newsCountsStateBean.getData().getREADERCOUNT()));
            likeCount = newsCountsStateBean.getData().getLIKERCOUNT();
            tvNewsLikes.setText(LawUtils.formatWan(likeCount));
            forwardCount=newsCountsStateBean.getData().getFORWARDCOUNT();
            tvNewsTranspondNumber.setText("转发  " + LawUtils.formatWan(forwardCount));
            collectCount = newsCountsStateBean.getData().getCOLLECTORCOUNT();
            tvNewsCollect.setText(LawUtils.formatWan(collectCount));

            Drawable drawable = null;
            if (islike == 0) {
                drawable = getResources().getDrawable(R.drawable.icon_no_heart_likes);
            } else if (islike == 1) {
                drawable = getResources().getDrawable(R.drawable.icon_heart_likes);
            }
            tvNewsLikes.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

            Drawable drawables = null;
            if (iscollector == 0) {
                drawables = getResources().getDrawable(R.drawable.icon_no_collect);
            } else if (iscollector == 1) {
                drawables = getResources().getDrawable(R.drawable.icon_collect);
            }

            tvNewsCollect.setCompoundDrawablesWithIntrinsicBounds(drawables, null, null, null);
        }
    }

    @Override
    public void setdoNewsLikerForApp() {
        // Toggles after the server accepts the like. Any value other than 0, including the initial
        // -1, becomes 0. The stored count is then changed by one and formatted into the label.
        if (islike == 0) {
            islike = 1;

        } else {
            islike = 0;
        }

        // The icon and label are redrawn from the new state. For example, islike 0 with likeCount
        // 5 becomes 1 and shows 6.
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
        // Same toggle as for likes: anything other than 0 becomes 0, and the stored count changes
        // by one.
        if (iscollector == 0) {
            iscollector = 1;
        } else {
            iscollector = 0;
        }

        // For example, iscollector 1 with collectCount 3 becomes 0 and shows 2.
        Drawable drawables = null;
        if (iscollector == 0) {
            drawables = getResources().getDrawable(R.drawable.icon_no_collect);
            collectCount--;
            tvNewsCollect.setText(LawUtils.formatWan(collectCount));
        } else if (iscollector == 1) {
            drawables = getResources().getDrawable(R.drawable.icon_collect);
            collectCount++;
            tvNewsCollect.setText(LawUtils.formatWan(collectCount));
        }

        tvNewsCollect.setCompoundDrawablesWithIntrinsicBounds(drawables, null, null, null);

    }

    /**
     * Runs after a message is posted. It closes and clears the input, hides the keyboard, then
     * reloads from page 1. The list is cleared before the request, so it stays empty until the
     * response arrives.
     */
    @Override
    public void setNewsMessage() {
        rlLeaveMessage.setVisibility(View.GONE);
        etWriteLeaveMesage.setText("");
        if (SoftKeyboardUtils.isSoftShowing(NewsDetailsActivity.this)) {
            SoftKeyboardUtils.hideSoftKeyboard(NewsDetailsActivity.this);
        }
        if (!TextUtils.isEmpty(newsID)) {
            pageIndex=1;
            data.clear();
            adapter.notifyDataSetChanged();
            mvpPresenter.getNewsMessageList(newsID, pageIndex, pageSize,userId);
        }
    }

    /**
     * Stores the details for sharing and logs a um_news analytics event with user id, URL and
     * title (an empty title is sent as ""). It then applies the visibility rules that
     * setNewsMessageList repeats for later responses.
     */
    @Override
    public void setDetailsBean(DetalisBean mDetalisBean) {
        detalisBean = mDetalisBean;
        if ("1".equals(detalisBean.getData().getIS_WE_CHAT())) {
            isShowShare=false;
            tvNewsTranspondNumber.setVisibility(View.GONE);
        } else {
            isShowShare=true;
            tvNewsTranspondNumber.setVisibility(View.GONE);

        }
        Map<String,String> map=new HashMap<>();
        map.put("userId",userId);
        map.put("url",loadUrl);
        map.put("pageTitle",TextUtils.isEmpty(mDetalisBean.getData().getTITLE())?"":mDetalisBean.getData().getTITLE());
        MobclickAgent.onEventObject(this, "um_news", map);
        PLog.d("统计"+map.toString());

        IS_LEAVE_MSG = detalisBean.getData().getIS_LEAVE_MSG();
        IS_DELETE_FLAG = detalisBean.getData().getDEL_FLAG();
        STATUS = detalisBean.getData().getSTATUS();
        // Deleted or status-2 news hides the whole comment area, whatever the other flags say.
        if ("1".equals(IS_DELETE_FLAG) || "2".equals(STATUS)) {
            llCentet.setVisibility(View.GONE);
            rvLeaveMessage.setVisibility(View.GONE);
            ivWriteLeavaMessage.setVisibility(View.GONE);
            tvWrite.setVisibility(View.GONE);
        } else {

            llCentet.setVisibility(View.VISIBLE);
            rvLeaveMessage.setVisibility(View.VISIBLE);
            // When messages are allowed, each write entry is shown only if the last list response
            // set its flag to "0".
            if ("0".equals(IS_LEAVE_MSG)) {
                if (!TextUtils.isEmpty(isLeaveMessageBottom) && "0".equals(isLeaveMessageBottom)) {
                    ivWriteLeavaMessage.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(isLeaveMessageList) && "0".equals(isLeaveMessageList)) {
                    tvWrite.setVisibility(View.VISIBLE);
                }

            } else {
                rvLeaveMessage.setVisibility(View.GONE);
                ivWriteLeavaMessage.setVisibility(View.GONE);
                tvWrite.setVisibility(View.GONE);
            }

        }
    }

    /**
     * position is not used. The list is reloaded from page 1, so like counts are read again from
     * the server and not changed locally.
     */
    @Override
    public void setNewsMessageLike(int position) {
        pageIndex=1;
        data.clear();
        adapter.notifyDataSetChanged();
        mvpPresenter.getNewsMessageList(newsID, pageIndex, pageSize,userId);
    }




    /**
     * Adds one forward locally after the presenter confirms the save, without fetching the total
     * again.
     */
    @Override
    public void setSaveNewsForwarderForApp() {
        forwardCount++;
        tvNewsTranspondNumber.setText("转发  " + LawUtils.formatWan(forwardCount));
    }

    /**
     * Handles every page response and takes lastPage from each one. A non-empty page appends to
     * data and finishes the load-more. An empty page calls loadMoreEnd(true), which in
     * BaseQuickAdapter hides the end view, while onLoadMoreRequested passes false and so keeps it.
     */
    @Override
    public void setNewsMessageList(LeaveMessageBean messageBean) {

        lastPage=messageBean.getData().getLast();
        PLog.d("manny" ,"news pageIndex ="+pageIndex+",lastPage="+lastPage);
        // When messages exist, the in-list write entry shows and the bottom one hides. When there
        // are none, the reverse holds. Both cases give way to the deleted/status-2 rule and to
        // IS_LEAVE_MSG "1".
        if (messageBean.getData().getList() != null && messageBean.getData().getList().size() > 0) {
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
                if (!TextUtils.isEmpty(IS_LEAVE_MSG) && "1".equals(IS_LEAVE_MSG)) {
                    ivWriteLeavaMessage.setVisibility(View.GONE);
                    tvWrite.setVisibility(View.GONE);
                    rvLeaveMessage.setVisibility(View.GONE);
                } else {
                    ivWriteLeavaMessage.setVisibility(View.GONE);
                    tvWrite.setVisibility(View.VISIBLE);
                }

            }
            // Only on the first page: if the results do not fill the screen, the adapter turns
            // load-more off.
            if (pageIndex == 1) {
                adapter.disableLoadMoreIfNotFullPage(rvLeaveMessage);
            }
            // loadMoreComplete ends the adapter's loading state for this page before the new items
            // are appended and shown.
            adapter.loadMoreComplete();
            data.addAll(messageBean.getData().getList());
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
                if (!TextUtils.isEmpty(IS_LEAVE_MSG) && "1".equals(IS_LEAVE_MSG)) {
                    ivWriteLeavaMessage.setVisibility(View.GONE);
                    tvWrite.setVisibility(View.GONE);
                    rvLeaveMessage.setVisibility(View.GONE);
                } else {
                    ivWriteLeavaMessage.setVisibility(View.VISIBLE);
                    tvWrite.setVisibility(View.GONE);
                }
            }
            adapter.notifyDataSetChanged();
            adapter.loadMoreEnd(true);
        }

    }

    /**
     * Static, so the one-second guard is shared by every instance of this activity and keeps its
     * value across openings.
     */
    private static long lastClickTime;

    /**
     * Called by both the adapter and the scroll listener. A call within one second of the last
     * accepted one is dropped without updating the time. For example, pageIndex 2 with lastPage 3
     * requests page 3; on the next call 3 >= 3, so loading ends and the all-loaded toast shows.
     */
    @Override
    public void onLoadMoreRequested() {
        long nowTime = System.currentTimeMillis();
        if(nowTime - lastClickTime<1000){
            return;
        }
        if (pageIndex >= lastPage) {
            adapter.loadMoreEnd(false);
            CustomToast.showToast("已加载全部");
        } else {
            pageIndex++;
            mvpPresenter.getNewsMessageList(newsID, pageIndex, pageSize,userId);
        }
        lastClickTime=nowTime;
    }


    //--------------------------------加载WebView视频相关
    private FrameLayout fullscreenContainer;
    /**
     * Non-null exactly while fullscreen video is shown. showCustomView, hideCustomView and onKeyUp
     * all test it.
     */
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Shared match-parent params, used for both the video inside the holder and the holder inside
     * the decor view.
     */
    protected static final FrameLayout.LayoutParams COVER_SCREEN_PARAMS = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

    /**
     * Places the page's fullscreen video in a black FullscreenHolder laid over the whole decor
     * view and hides the status bar. The callback is stored so hideCustomView can report the exit.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // 1. Stash the current state
        customView = view;

        // 2. Stash the custom view callback
        customViewCallback = callback;

        // 3. Add the custom view to the view hierarchy
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        fullscreenContainer = new FullscreenHolder(mContext);
        fullscreenContainer.addView(customView, COVER_SCREEN_PARAMS);
        decor.addView(fullscreenContainer, COVER_SCREEN_PARAMS);

        // 4. Change the state of the window
        setStatusBarVisibility(false);
    }

    /**
     * Reverses showCustomView. It does nothing when no video is shown, so the back key and the
     * WebView can both call it safely.
     */
    private void hideCustomView() {
        // 1. Check if the custom view is currently displayed
        if (customView == null) {
            return;
        }

        // 2. Remove the custom view from the view hierarchy
        setStatusBarVisibility(true);
        FrameLayout decor = (FrameLayout) getWindow().getDecorView();
        decor.removeView(fullscreenContainer);

        fullscreenContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();

        // 3. Reset the view hierarchy
        wvNewsContent.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean b) {
        // Sets FLAG_FULLSCREEN for false and clears it for true. The mask limits the change to
        // that one flag.
        int flag = b ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        this.getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Black backdrop for fullscreen video. onTouchEvent returns true, so touches the video leaves
     * unhandled never reach the article views underneath.
     */
    static class FullscreenHolder extends FrameLayout {
        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }
    }


    /**
     * Back is handled in order: leave fullscreen video, then step back in WebView history, then
     * finish. Returning true consumes the key in all three cases.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                if (customView != null) {
                    hideCustomView();
                } else if (wvNewsContent.canGoBack()) {
                    wvNewsContent.goBack();
                } else {
                    finish();
                }

                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }


    //--------------------------------加载WebView视频相关end
    public class JavascriptInterface {

        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Called from page JavaScript on a WebView background thread, not the main thread, once
         * for each img on every finished load.
         */
        @android.webkit.JavascriptInterface
        public void readImageUrl(String url) {
            images.add(url);
        }


        /**
         * Opens the gallery at the tapped image. The list is de-duplicated first, and index 0 is
         * used when imgurl is not found. For example, images [a, b, a, c] give list [a, b, c], and
         * tapping c gives index 2.
         */
        @android.webkit.JavascriptInterface
        public void openImage(String imgurl) {
            ArrayList<String> list=addImages();
            //如果列表中存在与被点击图片url相同的图片，则获取其位置设为默认展示图片的位置
            int currentPosition = 0;
            for(String url:list){
                if(url.equals(imgurl)){
                    currentPosition = list.indexOf(imgurl);
                }
            }

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("list_image", list);
            bundle.putInt("index", currentPosition);
            intent.putExtra("bundle",bundle);
            // context is this activity, so the gallery starts in the same task.
            intent.setClass(context, ShowWebImageActivity.class);
            context.startActivity(intent);
        }

    }

    //js通信接口
    private void addImageClickListner() {
        //这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
        try {
            // Runs through a javascript: URL after each page finishes. Images added to the page
            // after this runs are neither reported nor clickable.
            wvNewsContent.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\"); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{"
                    + "window.imagelistner.readImageUrl(objs[i].src);   " + //通过js代码读取所有图片的路径

                    "objs[i].onclick=function()   " +
                    "{   "
                    + "window.imagelistner.openImage(this.src);" + //通过js代码找到标签为img的代码块，设置点击的监听方法与本地的openImage方法进行连接
                    "    }  " +
                    "}" +
                    "})()");

        } catch (Throwable throwable) {
            throwable.printStackTrace();
            com.sylavex.lawwisdom.utils.PLog.e("addImageClickListner  "+throwable.getMessage());
        }
    }

    /**
     * Returns images without repeats, in order of first appearance. HashSet.add returns false for
     * a URL already seen, so only its first copy is kept.
     */
    private ArrayList<String> addImages() {
        ArrayList<String> list=new ArrayList<>();
        Set<String> removeSet = new HashSet<String>();
        for(String listStr:images){
            if(removeSet.add(listStr)){
                list.add(listStr);
            }
        }
        return list;
    }

    /**
     * Dismisses a share popup left open while another app handled the share, then resumes the
     * WebView paused in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (avatorPopupWindow != null){
            avatorPopupWindow.dismiss();
        }
        wvNewsContent.onResume();
    }

    /**
     * Pauses the WebView together with the activity. onResume undoes it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        wvNewsContent.onPause();
    }
}
