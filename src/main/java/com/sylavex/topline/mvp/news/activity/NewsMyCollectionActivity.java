/*
 * Shows the signed-in user's collected news as a paged, searchable list and lets each item be
 * opened, shared, forwarded or deleted. Requests go through the MyCollectionPresent presenter, and
 * replies come back through the MyCollectionView callbacks, mainly setList, which rebuilds the
 * shared beanList that the adapter displays. Paging state is pageIndex and lastPage, both taken
 * from each reply, together with the search text kept in seachContent. A share or forward records
 * the chosen item in newsID, and a later TranspondEvent on the EventBus uses that id to log the
 * forward.
 */
package com.sylavex.topline.mvp.news.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.collection.MyCollectionAdapter;
import com.sylavex.topline.mvp.collection.MyCollectionPresent;
import com.sylavex.topline.mvp.collection.MyCollectionView;
import com.sylavex.topline.mvp.collection.bean.NewMyCollectionListBean;
import com.sylavex.topline.mvp.collection.bean.NewsDeleteBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.forward.ForwardMsgActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView2;
import com.sylavex.topline.mvp.news.details.DetalisBean;
import com.sylavex.topline.mvp.news.details.NewsDetailsActivity;
import com.sylavex.topline.mvp.news.details.TranspondEvent;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.TextMessageUtils;
import com.sylavex.topline.utils.WxShareUtils;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;
import com.zengyu.popupwindowlist.PopupWindowList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The presenter delivers results through the MyCollectionView methods below, and the adapter calls
 * onLoadMoreRequested when the list is scrolled to its end.
 */
public class NewsMyCollectionActivity extends MvpActivity<MyCollectionPresent> implements MyCollectionView, BaseQuickAdapter.RequestLoadMoreListener {
    private Unbinder bind;
    private Context mContext;
    /**
     * This is the same list instance the adapter is built with, so setList changes it in place and
     * clicks index it directly by adapter position.
     */
    private List<NewMyCollectionListBean.DataBean.RecordsBean> beanList;
    private MyCollectionAdapter mAdapter;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.rv_my_collection)
    RecyclerView rvMyCollection;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.tv_notic)
    TextView tvNotic;
    @BindView(R.id.tv_picture)
    TextView tvPicture;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_audio)
    TextView tvAudio;
    @BindView(R.id.tv_file)
    TextView tvFile;

    /**
     * The page the server last reported as current, not the page last requested; setList
     * overwrites it from each reply.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Total page count from the last reply. Starting at 1 means a load-more request before any
     * reply arrives ends paging at once.
     */
    int lastPage = 1;

    /**
     * Id of the item last picked for forwarding. The share callbacks and transpond both send this
     * id, not the id of the item on screen.
     */
    private String newsID;
    private String isWechat;
    private String loadUrl = "http://editor-demo.example/demos/demo-classic.php";
    private PopupWindow avatorPopupWindow;
    /**
     * Screen coordinates of the most recent touch, updated in dispatchTouchEvent.
     */
    private int rawX;
    private int rawY;
    Bitmap bitmap;

    private PopupWindowList mPopupWindowList;

    private String dlType;

    /**
     * Resolved once in onCreate and passed to every presenter request.
     */
    private String userId = "";

    /**
     * The current search keyword, where empty means no filter. It is reused for load-more
     * requests, so page 2 keeps the same filter as page 1.
     */
    private String seachContent = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_my_collection_layout);

        bind = ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mContext = this;
        topview.setFinishActivity(this);
        initSystemBar(false, R.color.theme_news_color);

        initAdapter();
        dlType = SpUtils.getString("dlType", "");
        // The user id source depends on login state. With loginSucess true and dlType "0", "1" or
        // "2", it comes from the execue user info. Any other case, for example dlType "3" or
        // loginSucess false, reads the news login bean instead.
        if (Constants.loginSucess && ("1".equals(dlType) || "2".equals(dlType) || "0".equals(dlType))) {
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        } else {
            userId = ContextApplicationLike.getNewsLoginBean(AppUtils.getContext()).getData().getId();
        }
        // First load: page 1 with an empty search.
        mvpPresenter.getList(pageIndex, pageSize,userId,seachContent);

        searchView.setEditHintText("请输入关键字搜索");

        // A search click resets to page 1 and reads the box. Because the reply reports current 1,
        // setList clears the old rows before adding the matches.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = 1;
                seachContent = searchView.getEditText();
                mvpPresenter.getList(pageIndex, pageSize,userId,seachContent);
            }
        });

        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only clearing the box triggers a reload, which brings back the unfiltered list.
                // Typing non-empty text does not fetch until the search is clicked.
                if (TextUtils.isEmpty(s.toString())) {
                    pageIndex = 1;
                    seachContent = "";
                    mvpPresenter.getList(pageIndex, pageSize,userId,seachContent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the share popup when the user comes back to this screen, for example after WeChat
        // or the forward screen.
        if (avatorPopupWindow != null) {
            avatorPopupWindow.dismiss();
        }
    }

    @Override
    protected MyCollectionPresent createPresenter() {
        return new MyCollectionPresent(this);
    }

    /**
     * Builds the adapter around beanList, turns on load-more with a custom end view, and wires
     * item clicks.
     */
    private void initAdapter() {
        beanList = new ArrayList<>();
        mAdapter = new MyCollectionAdapter(beanList);
        rvMyCollection.setLayoutManager(new LinearLayoutManager(AppUtils.getContext()));
        rvMyCollection.setAdapter(mAdapter);
        // Registers this activity as the load-more listener, tied to rvMyCollection.
        mAdapter.setOnLoadMoreListener(this, rvMyCollection);

        rvMyCollection.setLayoutManager(new LinearLayoutManager(mContext));
        rvMyCollection.setAdapter(mAdapter);
        CustomLoadMoreView2 loadMoreView2 = new CustomLoadMoreView2();
        loadMoreView2.setEndTips("我是有底线的");
        // The custom load-more view shows the end tip once loadMoreEnd(false) is called.
        mAdapter.setLoadMoreView(loadMoreView2);
        mAdapter.setEnableLoadMore(true);

        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the details screen for the clicked row, passing its id as "newsId" and a
                // fixed title.
                Intent intent = new Intent(mContext, NewsDetailsActivity.class);
                intent.putExtra("newsId",beanList.get(position).getId());
                intent.putExtra("title","我的收藏");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) bind.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onLoadMoreRequested() {
        // The next page is requested as pageIndex + 1, and pageIndex only advances when setList
        // reads current from the reply. Example: current 1 of 3 pages requests page 2. Current 2
        // of 2 calls loadMoreEnd(false), which leaves the end view visible.
        if (pageIndex >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            mvpPresenter.getList(pageIndex + 1, pageSize,userId,seachContent);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Stores the raw screen position of every touch before normal dispatch, so the fields
        // always hold the latest touch.
        rawX = (int) ev.getRawX();
        rawY = (int) ev.getRawY();

        return super.dispatchTouchEvent(ev);
    }

    /**
     * 微信分享测试
     */
    private void share() {
        // The fallback share image is decoded once and cached in the bitmap field for later calls.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.wx_share);
        }
        final String appId = "YOUR_WECHAT_APP_ID";
        WxShareUtils.shareWeb(mContext, appId, loadUrl, "新闻宣传", "这是一个新闻分享测试 ", bitmap);

    }

    /**
     * Shows a full-screen share sheet for the row at pos. Tapping the backdrop view or cancel
     * closes it.
     */
    private void showClickDialog(int pos) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.pop_news_share, null);
        avatorPopupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Giving the PopupWindow a background drawable, together with focusable and
        // outside-touchable, lets touches outside its content dismiss it.
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.showAtLocation(inflate, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        inflate.findViewById(R.id.view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                avatorPopupWindow.dismiss();
            }
        });

        TextView cancle = (TextView) inflate.findViewById(R.id.pop_cancel);
        ImageView iconWx = (ImageView) inflate.findViewById(R.id.iv_share_icon);
        LinearLayout ll = (LinearLayout) inflate.findViewById(R.id.ll_share_weixin);
        // Hides the WeChat row when the item's isWeChat is "1", ignoring case. A null or empty
        // value keeps it shown.
        if (!TextUtils.isEmpty(isWechat) && isWechat.equalsIgnoreCase("1")) ll.setVisibility(View.GONE);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });
        iconWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no cover image, the bundled wx_share picture is shared right away.
                // Otherwise the cover is loaded through LawUtils and shared from its callback, so
                // the share and the forward record happen only after the image arrives. Both paths
                // record the forward with the flag "1".
                if (beanList.get(pos).getFrontCoverImage() == null) {
                    WxShareUtils.shareWeb(mContext, "YOUR_WECHAT_APP_ID", loadUrl, beanList.get(pos).getTitle(),
                        beanList.get(pos).getIntroduction(), BitmapFactory.decodeResource(getResources(), R.drawable.wx_share));
                    mvpPresenter.doSaveNewsForwarderForApp(newsID, userId, "1");
                } else {
                    LawUtils.getBitmap(mContext, beanList.get(pos).getFrontCoverImage(), new LawUtils.GlideLoadBitmapCallback() {
                        @Override
                        public void getBitmapCallback(Bitmap resource) {
                            PLog.d(" getBitmapCallback  url="+ beanList.get(pos).getFrontCoverImage());
                            WxShareUtils.shareWeb(mContext, "YOUR_WECHAT_APP_ID", loadUrl, beanList.get(pos).getTitle(),
                                beanList.get(pos).getIntroduction(), resource);
                            mvpPresenter.doSaveNewsForwarderForApp(newsID, userId, "1");
                        }
                    });
                }
            }
        });
        ImageView iconNews = (ImageView) inflate.findViewById(R.id.iv_share_ydzx);
        iconNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the list is missing, a network-error toast is shown and forwarder info is
                // requested instead of opening the forward screen.
                if (beanList == null ) {
                    CustomToast.showToastMultipleClicks("网络异常，请稍后重试");
                    mvpPresenter.getNewsForwarderForApp(newsID);
                    return;
                }
                // In-app forward: passes the cover, the title and introduction run through
                // TextMessageUtils, and the item id as "newsUrl", or "" when the id is empty. The
                // popup is closed after the screen starts.
                Intent intent = new Intent(NewsMyCollectionActivity.this, ForwardMsgActivity.class);
                intent.putExtra("news", "news");
                intent.putExtra("headPic", beanList.get(pos).getFrontCoverImage());
                intent.putExtra("title", TextMessageUtils.TextviewUtils(beanList.get(pos).getTitle()));
                intent.putExtra("contents", TextMessageUtils.TextviewUtils(beanList.get(pos).getIntroduction()));
                intent.putExtra("newsUrl", TextUtils.isEmpty(beanList.get(pos).getId()) ? "" :beanList.get(pos).getId());
                startActivity(intent);
                avatorPopupWindow.dismiss();
            }
        });
    }

    /**
     * Shows a two-item menu (forward, delete) anchored at v for the row at pos. One
     * PopupWindowList is created lazily and reused, and each call re-anchors it and resets its
     * data.
     */
    private void showPopWindows(View v , int pos) {
        List<String> itemList = new ArrayList<>();
        itemList.add("转发");
        itemList.add("删除");
        if (mPopupWindowList == null) {
            mPopupWindowList = new PopupWindowList(v.getContext());
        }
        mPopupWindowList.setAnchorView(v);
        mPopupWindowList.setItemData(itemList);
        mPopupWindowList.setModal(true);
        mPopupWindowList.show();

        // The listener is replaced on every show, so the pos it captures is always the row that
        // opened the current menu.
        mPopupWindowList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PLog.i("CollectionLog","newsId:::"+beanList.get(pos).getId());
                mPopupWindowList.hide();
                if (position == 0) {
                    // newsID and isWechat must be set before showClickDialog, because the dialog
                    // reads isWechat while building and its buttons send newsID.
                    newsID = beanList.get(pos).getId();
                    isWechat = beanList.get(pos).getIsWeChat();
                    showClickDialog(pos);
                } else if (position == 1) {
                    // Delete: the presenter removes the item from the collection, and success
                    // arrives in setNewsCollectorForApp.
                    mvpPresenter.doNewsCollectorForApp(beanList.get(pos).getId(),userId);
                }
            }
        });
    }




    @Override
    public void setList(NewMyCollectionListBean newMyCollectionListBean) {
        // Paging state is taken from the reply, not from the request. lastPage is compared with
        // pageIndex below to end load-more.
        pageIndex = Integer.valueOf(newMyCollectionListBean.getData().getCurrent());
        lastPage = Integer.valueOf(newMyCollectionListBean.getData().getPages());
        try {
            // A non-empty reply on page 1 replaces the rows, and on later pages it appends. An
            // empty reply on any page clears the whole list and shows the empty view. For example,
            // a search with no matches leaves only the empty view.
            if (newMyCollectionListBean.getData().getRecords() != null && newMyCollectionListBean.getData().getRecords().size() > 0) {
                if (pageIndex == 1) {
                    beanList.clear();
                    PLog.i("CollectionLog","pageIndex...."+pageIndex);
                    // On page 1 the library turns load-more off when the rows don't fill the
                    // screen, so a short list shows no loading footer.
                    mAdapter.disableLoadMoreIfNotFullPage(rvMyCollection);
                }
                beanList.addAll(newMyCollectionListBean.getData().getRecords());
                emptyView.setVisibility(View.GONE);
            } else {
                beanList.clear();
                emptyView.setVisibility(View.VISIBLE);
            }
            // The adapter is handed the same beanList instance, then refreshed, and the pending
            // load-more state is closed.
            mAdapter.setNewData(beanList);
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();

            // Sets each row's item type: type "4" maps to 4 and every other type to 0. This runs
            // over the whole list after every reply, including rows from earlier pages.
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).getType().equalsIgnoreCase("4")) {
                    beanList.get(i).setItemType(4);
                } else {
                    beanList.get(i).setItemType(0);
                }
            }
            // On the last page the end view is shown. Example: current 3 with pages 3.
            if (lastPage == pageIndex) {
                mAdapter.loadMoreEnd(false);
                return;
            }

        }catch (Throwable e){
            e.printStackTrace();
            PLog.e("CollectionError", " getCorrelative e=" + e.getMessage());
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setDetailsBean(DetalisBean detalisBean) {

    }

    /**
     * Only the news tab reloads, from page 1 with the current search text. Each other tab only
     * shows a toast.
     */
    @OnClick({R.id.tv_news, R.id.tv_notic, R.id.tv_picture, R.id.tv_video, R.id.tv_audio, R.id.tv_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_news:
                pageIndex = 1;
                mvpPresenter.getList(pageIndex, pageSize, userId,seachContent);
                break;
            case R.id.tv_notic:
                CustomToast.showToastMultipleClicks("功能开发中，敬请期待");
                break;
            case R.id.tv_picture:
                CustomToast.showToastMultipleClicks("功能开发中，敬请期待");
                break;
            case R.id.tv_video:
                CustomToast.showToastMultipleClicks("功能开发中，敬请期待");
                break;
            case R.id.tv_audio:
                CustomToast.showToastMultipleClicks("功能开发中，敬请期待");
                break;
            case R.id.tv_file:
                CustomToast.showToastMultipleClicks("功能开发中，敬请期待");
                break;
        }
    }

    @Override
    public void setDelete(NewsDeleteBean newsDeleteBean) {

    }

    @Override
    public void setNewsCollectorForApp() {
        // Called by the presenter after a delete request succeeds.
        CustomToast.showToastMultipleClicks("删除成功");
        PLog.i("CollectionLog","删除成功......");
        // After a delete, the list is reloaded from page 1 with the same search text, so the reply
        // replaces the rows and the deleted row disappears.
        pageIndex = 1;
        mvpPresenter.getList(pageIndex, pageSize, userId,seachContent);
    }

    @Override
    public void setSaveNewsForwarderForApp() {

    }

    /**
     * Runs on the main thread. On a successful forward it records newsID with the flag "0", the id
     * chosen last in the menu.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void transpond(TranspondEvent transpondEvent) {
        if (transpondEvent.isTranspondSucess()) {
            mvpPresenter.doSaveNewsForwarderForApp(newsID, userId, "0");
        }
    }
}
