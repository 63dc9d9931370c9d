/*
 * Shows the signed-in user's saved news items as a paged, searchable list. Data arrives from the
 * presenter through setList and the other view callbacks. onCreate picks the user id and requests
 * page 1, and each scroll to the end asks for the next page until the server's last page is
 * reached. Long-pressing a row opens a forward/delete menu. Forwarding stores newsID and isWechat,
 * then opens a bottom sheet for WeChat sharing or in-app forwarding; the sheet and the event-bus
 * handler transpond both read those fields. Deleting reloads from page 1.
 */
package com.sylavex.lawwisdom.mvp.news.activity;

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
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.collection.MyCollectionAdapter;
import com.sylavex.lawwisdom.mvp.collection.MyCollectionPresent;
import com.sylavex.lawwisdom.mvp.collection.MyCollectionView;
import com.sylavex.lawwisdom.mvp.collection.bean.MyCollectionListBean;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsDeleteBean;
import com.sylavex.lawwisdom.mvp.mainFragment.messagecentre.immessage.chat.forward.ForwardMsgActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView2;
import com.sylavex.lawwisdom.mvp.news.details.DetalisBean;
import com.sylavex.lawwisdom.mvp.news.details.NewsDetailsActivity;
import com.sylavex.lawwisdom.mvp.news.details.TranspondEvent;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.TextMessageUtils;
import com.sylavex.lawwisdom.utils.WxShareUtils;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;
import com.zengyu.popupwindowlist.PopupWindowList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新闻---我的收藏
 */

public class NewsMyCollectionActivity extends MvpActivity<MyCollectionPresent> implements MyCollectionView , BaseQuickAdapter.RequestLoadMoreListener{
    @BindView(R.id.tv_news)
    TextView tvNews;
    @BindView(R.id.tv_audio)
    TextView tvAudio;
    @BindView(R.id.tv_picture)
    TextView tvPicture;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_notic)
    TextView tvNotic;
    @BindView(R.id.tv_file)
    TextView tvFile;
    @BindView(R.id.rv_my_collection)
    RecyclerView rvMyCollection;
    @BindView(R.id.topview)
    TopViewLayout topview;
    /**
     * pageIndex holds the page number the server last reported, not the next one to fetch, and
     * lastPage holds its reported last page; setList overwrites both from every reply.
     */
    int pageIndex = 1;
    int pageSize = 10;
    int lastPage = 1;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private MyCollectionAdapter mAdapter;
    private List<MyCollectionListBean.DataBean.ListBean> beanList;
    private Unbinder bind;
    private Context mContext;
    /**
     * The same loadUrl is passed to every WeChat share, whichever row is shared.
     */
    private String loadUrl = "http://news.example/demo.php";
    private PopupWindow avatorPopupWindow;
    /**
     * Set by the forward menu item just before showClickDialog; the share sheet, the share-record
     * calls and transpond all read this value.
     */
    private String newsID;
    private String dlType;
    /**
     * Filled in onCreate; every page request sends userId and seachContent, so loading more pages
     * keeps the active keyword filter.
     */
    private String userId = "";
    private String seachContent = "";
    private String isWechat;
    @BindView(R.id.searchView)
    SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_my_collection_layout);
        // Binding must come before anything below touches topview, searchView or rvMyCollection.
        bind = ButterKnife.bind(this);
        // Registration lets transpond receive TranspondEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // mContext must be set before initAdapter, which builds a layout manager and the click
        // intents from it.
        mContext = this;
        topview.setFinishActivity(this);
        initSystemBar(false,R.color.theme_news_color);
        initAdapter();
        dlType = SpUtils.getString("dlType", "");
        // The id source depends on login state: logged in with dlType "0", "1" or "2" uses the
        // execue user info, while any other dlType, or loginSucess false, uses the news login
        // bean.
        if (Constants.loginSucess && ( "1".equals(dlType) ||  "2".equals(dlType)|| "0".equals(dlType))) {
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        } else {
            userId = ContextApplicationLike.getNewsLoginBean(AppUtils.getContext()).getData().getId();
        }
        // The first request uses page 1 and an empty keyword.
        mvpPresenter.getList(pageIndex, pageSize, userId,seachContent);
        searchView.setEditHintText("请输入关键字搜索");
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting to page 1 makes setList replace the rows instead of appending search
                // results to the old list.
                pageIndex = 1;
                seachContent = searchView.getEditText();
                mvpPresenter.getList(pageIndex, pageSize, userId,seachContent);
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
                // Only an emptied box reloads, restoring the unfiltered list from page 1; typed
                // text waits for a search tap.
                if (TextUtils.isEmpty(s.toString())) {
                    pageIndex = 1;
                    seachContent = "";
                    mvpPresenter.getList(pageIndex, pageSize, userId,seachContent);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the share sheet when the user comes back, for example from ForwardMsgActivity or
        // WeChat.
        if (avatorPopupWindow != null){
            avatorPopupWindow.dismiss();
        }
    }

    @Override
    protected MyCollectionPresent createPresenter() {
        return new MyCollectionPresent(this);
    }

    private void initAdapter() {
        // The adapter is given this same list instance; setList changes it in place, so beanList
        // positions match adapter positions.
        beanList = new ArrayList<>();
        mAdapter = new MyCollectionAdapter(beanList);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(AppUtils.getContext());
        rvMyCollection.setLayoutManager(layoutManager);
        rvMyCollection.setAdapter(mAdapter);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        mAdapter.setOnLoadMoreListener(this, rvMyCollection);
        rvMyCollection.setLayoutManager(new LinearLayoutManager(mContext));
        rvMyCollection.setAdapter(mAdapter);
        CustomLoadMoreView2 loadMoreView = new CustomLoadMoreView2();
        // Shown once loadMoreEnd has been called.
        loadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(loadMoreView);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                showPopWindows(view, position);
                // Returning true consumes the long-press so the item click does not also fire.
                return true;
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, NewsDetailsActivity.class);
                // The clicked position indexes beanList directly, and the row's id is sent as
                // newsId.
                intent.putExtra("newsId",beanList.get(position).getId());
                intent.putExtra("title","我的收藏");
                startActivity(intent);
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onLoadMoreRequested() {

        // Example: after a reply with pageIndex 2 and last 3, this requests page 3; once that
        // reply sets pageIndex to 3, the next call ends loading. Passing false keeps the end view
        // visible.
        if (pageIndex >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            // pageIndex is not advanced here; it changes only when setList reads the reply, so a
            // failed request leaves it unchanged.
            int i = pageIndex + 1;
            mvpPresenter.getList(i, pageSize, userId,seachContent);

        }
    }
    private int rawX;
    private int rawY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Records the screen position of each touch, then dispatches normally, so touch handling
        // itself is not altered.
        rawX = (int) ev.getRawX();
        rawY = (int) ev.getRawY();
        return super.dispatchTouchEvent(ev);
    }

    Bitmap bitmap;
    private void share() {
        // The thumbnail is decoded once and cached in the bitmap field for later calls.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.wx_share);
        }
        WxShareUtils.shareWeb(mContext, "YOUR_WECHAT_APP_ID", loadUrl, "新闻宣传", "这是一个新闻分享测试 ", bitmap);
    }

    private void showClickDialog(final int pos) {
        // Each call inflates a new full-screen sheet and replaces avatorPopupWindow, so onResume
        // and the click handlers close only the latest one.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_news_share, null);
        //点击弹出
        avatorPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable lets the focusable, outside-touchable window close on outside
        // touches and the back key.
        avatorPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        avatorPopupWindow.setFocusable(true);
        avatorPopupWindow.setOutsideTouchable(true);
        avatorPopupWindow.setTouchable(true);
        avatorPopupWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        View view = contentView.findViewById(R.id.view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });
        TextView cancel = (TextView) contentView.findViewById(R.id.pop_cancel);
        ImageView iv_share_icon = (ImageView) contentView.findViewById(R.id.iv_share_icon);
        LinearLayout ll_share_weixin = (LinearLayout) contentView.findViewById(R.id.ll_share_weixin);

        // An isWechat of "1" (any case) hides the WeChat row; null or empty keeps it.
        if (!TextUtils.isEmpty(isWechat) && isWechat.equalsIgnoreCase("1") ) {
            ll_share_weixin.setVisibility(View.GONE);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                avatorPopupWindow.dismiss();
            }
        });
        iv_share_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                if (beanList.get(pos).getFrontCoverImage() == null) {
                    WxShareUtils.shareWeb(mContext, "YOUR_WECHAT_APP_ID", loadUrl,
                            beanList.get(pos).getTitle(),
                            beanList.get(pos).getJianJie(), BitmapFactory.decodeResource(getResources(), R.drawable.wx_share));
                    //保存分享记录
                    mvpPresenter.doSaveNewsForwarderForApp(newsID, userId, "1");
                } else {
                    LawUtils.getBitmap(mContext, beanList.get(pos).getFrontCoverImage(), new LawUtils.GlideLoadBitmapCallback() {
                        @Override
                        public void getBitmapCallback(Bitmap bitmap) {
                            PLog.d(" getBitmapCallback  url=" + beanList.get(pos).getFrontCoverImage());
                            WxShareUtils.shareWeb(mContext, "YOUR_WECHAT_APP_ID", loadUrl,
                                    beanList.get(pos).getTitle(),
                                    beanList.get(pos).getJianJie(), bitmap);
                            //保存分享记录
                            mvpPresenter.doSaveNewsForwarderForApp(newsID, userId, "1");
                        }
                    });
                }
            }
        });
        //转发到移动执行,
        ImageView iv_share_ydzx = (ImageView) contentView.findViewById(R.id.iv_share_ydzx);
        iv_share_ydzx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The forwarded title and summary go through TextMessageUtils.TextviewUtils, and
                // newsUrl gets the row id, or "" when the id is empty.
                if (beanList == null) {
                    CustomToast.showToastMultipleClicks("网络异常，请稍后重试");
                    mvpPresenter.getNewsForwarderForApp(newsID);
                } else {
                    Intent intent = new Intent(NewsMyCollectionActivity.this, ForwardMsgActivity.class);
                    intent.putExtra("news", "news");
                    intent.putExtra("headPic", beanList.get(pos).getFrontCoverImage());
                    intent.putExtra("title", TextMessageUtils.TextviewUtils(beanList.get(pos).getTitle()));
                    intent.putExtra("contents", TextMessageUtils.TextviewUtils( beanList.get(pos).getJianJie()));
                    intent.putExtra("newsUrl", TextUtils.isEmpty(beanList.get(pos).getId()) ? "" : beanList.get(pos).getId());
                    startActivity(intent);
                    avatorPopupWindow.dismiss();
                }

            }
        });

    }

    //我的收藏，内部
    private void showPopWindows(View view, final int pos) {
        // Menu order sets the positions handled below: 0 is forward, 1 is delete.
        List<String> list = new ArrayList<>();
        list.add("转发");
        list.add("删除");
        // One PopupWindowList is created on first use and reused; each long-press re-anchors it to
        // the pressed row.
        if (mPopupWindowList == null)
            mPopupWindowList = new PopupWindowList(view.getContext());
        mPopupWindowList.setAnchorView(view);
        mPopupWindowList.setItemData(list);
        mPopupWindowList.setModal(true);
        mPopupWindowList.show();

        // The listener is replaced on every long-press, so pos always refers to the row pressed
        // most recently.
        mPopupWindowList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PLog.i("ze.zhang", "newsId:::" + beanList.get(pos).getId());
                mPopupWindowList.hide();
                if (position == 0) {
                    // 分享
                    newsID = beanList.get(pos).getId();
                    isWechat = beanList.get(pos).getIsWeChat();
                    showClickDialog(pos);
                } else if (position == 1) {
                    //删除...doNewsCollectorForApp
                    mvpPresenter.doNewsCollectorForApp(beanList.get(pos).getId(), userId);
                }
            }
        });

    }
    private PopupWindowList mPopupWindowList;

    @Override
    public void setList(MyCollectionListBean bean) {
        // Both page fields are read before the list is checked, so an empty reply still updates
        // them.
        pageIndex = bean.getData().getPageIndex();
        lastPage = bean.getData().getLast();
        try {
            // A null or empty list clears every row and shows the empty view, even when it is the
            // reply to a later page.
            if (bean.getData().getList() == null || !(bean.getData().getList().size() > 0)) {
                beanList.clear();
                emptyView.setVisibility(View.VISIBLE);
            } else {
                // Page 1 replaces the rows, and later pages append to them;
                // disableLoadMoreIfNotFullPage turns load-more off when the first page does not
                // fill the screen.
                if (pageIndex == 1) {
                    beanList.clear();
                    PLog.i("ze.zhang", "pageIndex...." + pageIndex);
                    mAdapter.disableLoadMoreIfNotFullPage(rvMyCollection);
                }
                beanList.addAll(bean.getData().getList());
                emptyView.setVisibility(View.GONE);

            }
            // setNewData receives the list the adapter already holds, and notifyDataSetChanged
            // redraws it.
            mAdapter.setNewData(beanList);
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
            // Type "4" maps to item type 4, and every other type maps to 0. A null type throws,
            // which the catch below handles.
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).getType().equalsIgnoreCase("4")) {
                    beanList.get(i).setItemType(4);
                } else {
                    beanList.get(i).setItemType(0);
                }
            }
            // Example: pageIndex 3 with last 3 ends loading at once, without another scroll to the
            // end.
            if (lastPage == pageIndex) {
                mAdapter.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("manny", " getCorrelative e=" + e.getMessage());
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setDetailsBean(DetalisBean bean) {

    }

    @Override
    public void setDelete(NewsDeleteBean bean) {
    }

    @Override
    public void setNewsCollectorForApp() {
        CustomToast.showToastMultipleClicks("删除成功");
        PLog.i("ze.zhang", "删除成功......");
        // Reloads from page 1, keeping the current search text, so the reply replaces the rows
        // and the deleted row disappears.
        pageIndex = 1;
        mvpPresenter.getList(pageIndex, pageSize, userId,seachContent);
    }
    @OnClick({R.id.tv_news, R.id.tv_notic, R.id.tv_audio, R.id.tv_picture, R.id.tv_file, R.id.tv_video})
    public void onViewClicked(View view) {
        // Only the news tab reloads, from page 1 with the current keyword; the other tabs just
        // show a toast.
        switch (view.getId()) {
            case R.id.tv_news:
                pageIndex = 1;
                mvpPresenter.getList(pageIndex, pageSize, userId,seachContent);
                break;
            case R.id.tv_notic:
                CustomToast.showToastMultipleClicks("功能开发中，敬请期待");
                break;
            case R.id.tv_audio:
                CustomToast.showToastMultipleClicks("功能开发中，敬请期待");
                break;
            case R.id.tv_picture:
                CustomToast.showToastMultipleClicks("功能开发中，敬请期待");
                break;
            case R.id.tv_file:
                CustomToast.showToastMultipleClicks("功能开发中，敬请期待");
                break;
            case R.id.tv_video:
                CustomToast.showToastMultipleClicks("功能开发中，敬请期待");
                break;
        }
    }

    @Override
    public void setSaveNewsForwarderForApp() {

    }

    /**
     * Delivered on the main thread. A successful forward records a share of type "0" for the
     * newsID chosen last in the menu.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void transpond(TranspondEvent event) {
        if (event.isTranspondSucess()) {
            mvpPresenter.doSaveNewsForwarderForApp(newsID, userId, "0");
        }
    }

}
