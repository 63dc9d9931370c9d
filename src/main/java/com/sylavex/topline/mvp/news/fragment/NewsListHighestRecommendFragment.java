/*
 * Shows a paged, pull-to-refresh list of recommended news inside a lazily loaded fragment.
 * lazyLoad resolves the user id, binds the views, builds the adapter and listeners in initData,
 * and then requests page 1. Pull-down refresh and the adapter's load-more hook both call
 * getNewsList with the shared pageIndex. Each response goes through setList, which takes pageIndex
 * and lastPage from the server, picks a layout type for every record and rewrites the adapter's
 * list. Tapping an item opens a web page or the detail screen and marks the row read half a second
 * later, while the pin button opens the address picker.
 */
package com.sylavex.topline.mvp.news.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.WebViewActivity;
import com.sylavex.topline.mvp.collection.NewNewsMoreAdapter;
import com.sylavex.topline.mvp.collection.bean.NewNewsMoreListBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.mvp.news.activity.SwitchAddressActivity;
import com.sylavex.topline.mvp.news.details.NewsDetailsActivity;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own load-more listener, so onLoadMoreRequested is the adapter's callback
 * when the user scrolls to the bottom.
 */
public class NewsListHighestRecommendFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener {


    private RecyclerView rvNews;
    private TextView emptyView;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Current 1-based page. It is set before each request, taken back from the response in
     * setList, and stepped back by one when a later page fails.
     */
    int pageIndex = 1;
    /**
     * Page size sent as "size"; every request uses 10.
     */
    int pageSize = 10;
    /**
     * Total page count from the last response; load-more stops once pageIndex reaches it.
     */
    int lastPage = 1;
    private NewNewsMoreAdapter mAdapter;
    /**
     * The list the adapter was built on. setList clears it on page 1 and appends later pages, and
     * the click handler indexes into it by adapter position.
     */
    private List<NewNewsMoreListBean.DataBean.RecordsBean> beanList;
    /**
     * Set by pull-down refresh and reset in setList when page 1 arrives with records.
     */
    private boolean isRefresh;
    /**
     * Channel code from the fragment arguments. It decides whether the location bar shows and
     * which channels lose their top flag.
     */
    private String mChannelCode;
    /**
     * Title passed to the detail screen; for channel "6" a saved address may replace it.
     */
    private String mChannelTitle;
    private RelativeLayout relativeLayout;//所在位置
    private ImageView imageView;//切换地址按钮
    /**
     * Used only to key the saved address for channel "6".
     */
    private String userId = "";
    private TextView tvHowtoPublish;//如何发布新闻
    @Override
    public void lazyLoad() {
        // Login type saved in preferences. Only "0", "1" or "2" together with a successful login
        // take the id from the signed-in user info; every other case takes it from the news login
        // bean.
        String loginWay = SpUtils.getString("dlType", "");
        if (Constants.loginSucess && ("1".equals(loginWay) || "2".equals(loginWay) || "0".equals(loginWay))) {
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        } else {
            userId = ContextApplicationLike.getNewsLoginBean(getContext()).getData().getId();
        }

        // The views must be found before initData, which attaches the adapter, the refresh
        // listener and the click listeners to them.
        rvNews = (RecyclerView) findViewById(R.id.rv_news);
        emptyView = (TextView) findViewById(R.id.empty_view);
        tvHowtoPublish = (TextView) findViewById(R.id.tv_how_to_publish);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        relativeLayout = (RelativeLayout) findViewById(R.id.rl_weather);
        imageView = (ImageView) findViewById(R.id.iv_switch_address);
        initData();
        // Starts again from page 1 each time the lazy load runs, before the first request.
        pageIndex = 1;
        mChannelCode = getArguments().getString("channelCode");
        mChannelTitle = getArguments().getString("channelTitle");
        PLog.d(mChannelCode + "==========");
        // Channel "6" shows the location bar. A previously chosen address, stored under
        // "switch_addresss" plus the user id, replaces the channel title.
        if ("6".equals(mChannelCode)) {
            relativeLayout.setVisibility(View.VISIBLE);
            String string = SpUtils.getString("switch_addresss" + userId, "");
            if (!TextUtils.isEmpty(string)) {
                mChannelTitle = string;
            }
        } else {
            relativeLayout.setVisibility(View.GONE);
        }
        // Passing true shows the state view's loading screen for this first request only; refresh
        // and load-more pass false.
        getNewsList(true, pageIndex, pageSize, "", mChannelCode + "", mChannelTitle);


    }

    /**
     * Builds the adapter over beanList and wires up refresh, item clicks and the address button.
     * It depends on the view fields already being assigned.
     */
    private void initData() {
        beanList = new ArrayList<>();
        mAdapter = new NewNewsMoreAdapter(beanList);
        // Passing the recycler view lets the adapter call onLoadMoreRequested when the user
        // scrolls to the end.
        mAdapter.setOnLoadMoreListener(this, rvNews);//添加上拉加载监听
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));//设置管理器
        rvNews.setAdapter(mAdapter);

        //添加加载更多的底部布局
        CustomLoadMoreView loadMoreView = new CustomLoadMoreView();
        // Shown by loadMoreEnd once the last page has been loaded.
        loadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(loadMoreView);
        mAdapter.setEnableLoadMore(true);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1, so setList replaces the list instead of
                // appending to it.
                pageIndex = 1;
                isRefresh = true;
                getNewsList(false, pageIndex, pageSize, "", mChannelCode + "", mChannelTitle);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type "9" rows hold a web address in their content and open in the web view; all
                // other types open the detail screen by id.
                if ("9".equalsIgnoreCase(beanList.get(position).getType())) {
                    Intent mIntent = new Intent(getActivity(), WebViewActivity.class);
                    mIntent.putExtra("url", beanList.get(position).getContent());
                    mIntent.putExtra("title", "");
                    startActivity(mIntent);
                    // The row is captured now, so the delayed task updates that same record object
                    // even if the list changes within the 500 ms.
                    final NewNewsMoreListBean.DataBean.RecordsBean clickedBean = beanList.get(position);
                    // After 500 ms, with the new screen already opening, the row is marked read
                    // and the list is redrawn, so it shows as read on return.
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clickedBean.setIsRead("0");
                            adapter.notifyDataSetChanged();
                        }
                    }, 500);

                } else {
                    try {
                        String tempreadStr = beanList.get(position).getReadCount();
                        // A missing count is treated as zero, so the row then shows 1.
                        if (TextUtils.isEmpty(tempreadStr)) {
                            tempreadStr = "0";
                        }
                        // Example: "41" becomes 42. A non-numeric count throws here, which skips
                        // the update but still opens the detail screen below.
                        final int finalReadCount = Integer.valueOf(tempreadStr) + 1;
                        final NewNewsMoreListBean.DataBean.RecordsBean clickedBean = beanList.get(position);
                        AppUtils.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                clickedBean.setReadCount("" + finalReadCount);
                                clickedBean.setIsRead("0");
                                adapter.notifyDataSetChanged();
                            }
                        }, 500);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Reached whether or not the read-count update succeeded.
                    Intent mIntent = new Intent(getActivity(), NewsDetailsActivity.class);
                    mIntent.putExtra("newsId", beanList.get(position).getId());
                    mIntent.putExtra("title", mChannelTitle);
                    startActivity(mIntent);

                }
            }
        });

        //点击切换地址
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), SwitchAddressActivity.class));
            }
        });
    }

    /**
     * When pageIndex has reached lastPage, this shows the end footer instead of sending a request.
     */
    @Override
    public void onLoadMoreRequested() {
        int i = pageIndex;
        if (i >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            // Example: with pageIndex 2 and lastPage 5, page 3 is requested, and pageIndex is
            // advanced before the response arrives.
            i++;
            pageIndex = i;
            getNewsList(false, pageIndex, pageSize, "", mChannelCode + "", mChannelTitle);
        }
    }

    /**
     * Posts the recommend request and passes the parsed bean to setList or the error to
     * handleError. Only page and size go into the body, plus the device number when not logged in.
     */
    public void getNewsList(final boolean isLoading, final int page, int size, String searchKey, final String channelCode, final String channelTitle) {
        if (isLoading) {
            mStateView.showLoading();
        }
        JSONObject mJsonObject1 = new JSONObject();
        String deviceId = Utils.getDivicesNumbr(ContextApplicationLike.getContext());
        // Without a login, the device number identifies the caller instead.
        if (!Constants.loginSucess) {
            mJsonObject1.put("equipNO", deviceId);//设备唯一编码
        }
        mJsonObject1.put("current", page);
        mJsonObject1.put("size", size);
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.RECOMMENDNEWS, mJsonObject1.toString(), new BeanCallBack<NewNewsMoreListBean>() {
            @Override
            public void onSuccess(NewNewsMoreListBean bean) {
                // Both outcomes hide the loading screen and stop the refresh spinner.
                mStateView.showContent();
                mRefreshLayout.finishRefresh();
                setList(bean);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                mStateView.showContent();
                mRefreshLayout.finishRefresh();
                // A failed later page rolls pageIndex back, so the next load-more asks for the
                // same page again. Example: page 3 fails, pageIndex returns to 2, and the next
                // scroll requests 3. A failed page 1 leaves pageIndex at 1.
                if (page > 1) {
                    pageIndex = page - 1;
                    mAdapter.loadMoreFail();
                }
                handleError(e);
            }
        }, NewNewsMoreListBean.class);
    }

    /**
     * Takes a response, updates paging from it, gives each record an item type for the adapter's
     * layouts, and merges the records into beanList.
     */
    public void setList(NewNewsMoreListBean baseBean) {
        List<NewNewsMoreListBean.DataBean.RecordsBean> data = baseBean.getData().getRecords();
        List<NewNewsMoreListBean.DataBean.RecordsBean> tempRecordsBeans = new ArrayList<>();
        // The server's page numbers override local state, so pageIndex matches the page actually
        // returned.
        pageIndex = Integer.valueOf(baseBean.getData().getCurrent());
        lastPage = Integer.valueOf(baseBean.getData().getPages());
        try {
            if (data != null && data.size() > 0) {
                // Page 1, whether from refresh or the first load, replaces the list; later pages
                // are appended.
                if ((pageIndex) == 1) {//请求第一页数据
                    if (isRefresh) {
                        isRefresh = false;
                    }
                    beanList.clear();
                    // Turns load-more off when page 1 does not fill the screen, so a short list
                    // does not trigger another request.
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                }

                for (int i = 0; i < data.size(); i++) {
                    String tempcontent = data.get(i).getContent();
                    String frontCoverImage = data.get(i).getFrontCoverImage();
                    String isShowContentImg = data.get(i).getIsShowContentImg();
                    // Records in these channels lose their top flag and show as ordinary news.
                    if ("3".equals(mChannelCode) || "4".equals(mChannelCode) || "5".equals(mChannelCode) || "7".equals(mChannelCode) || "8".equals(mChannelCode)||"0".equals(mChannelCode)) {
                        //这些频道的置顶或精选显示为普通的新闻
                        data.get(i).setTop("0");
                    }

                    // Types "0" and "3" pick a layout from the cover image, the comma-separated
                    // content images and isShowContentImg. Wherever isShowContentImg decides, "0"
                    // gives 11, "1" gives 10 and "2" gives 12, and any other non-empty value
                    // leaves the item type unchanged.
                    if ("0".equalsIgnoreCase(data.get(i).getType()) || "3".equalsIgnoreCase(data.get(i).getType())) {
                        if (TextUtils.isEmpty(frontCoverImage)) {//无封面图
                            // With no cover and no content images, the display flag decides,
                            // falling back to type 7.
                            if (TextUtils.isEmpty(tempcontent)) {//获取列表内容，拆分内容看逗号
                                //无图且首页展示图内容为空 以新策略为准
                                if (!TextUtils.isEmpty(isShowContentImg)) {
                                    if ("0".equalsIgnoreCase(isShowContentImg)) {
                                        data.get(i).setItemType(11);//0（不展示图）
                                    } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                        data.get(i).setItemType(10);//（1左图）
                                    } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                        data.get(i).setItemType(12);//2右图
                                    }
                                } else {
                                    data.get(i).setItemType(7);
                                }

                            } else {
                                //判断图片
                                String[] urls = tempcontent.split(",");
                                // One or two images use the display flag or type 6; three or more
                                // give the multi-image type 2. Example: "a.jpg,b.jpg,c.jpg" splits
                                // into 3 pieces and gives 2, while "a.jpg," splits into 1 because
                                // split drops trailing empty pieces.
                                if (urls.length == 1 || urls.length == 2) {
                                    if (!TextUtils.isEmpty(isShowContentImg)) {
                                        //无图且首页展示图内容不为空 以新策略为准
                                        if ("0".equalsIgnoreCase(isShowContentImg)) {
                                            data.get(i).setItemType(11);//0（不展示图）
                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                            data.get(i).setItemType(10);//（1左图）
                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                            data.get(i).setItemType(12);//2右图
                                        }
                                    } else data.get(i).setItemType(6);


                                } else {
                                    data.get(i).setItemType(2);//多图
                                }
                            }
                        } else {
                            PLog.i("wei.chen","isShowContentImg.."+isShowContentImg);
                            PLog.i("wei.chen","isShowContentImg. title."+isShowContentImg+""+data.get(i).getTitle());
                            // With a cover image the display flag decides, and type 8 applies when
                            // the flag is empty.
                            if (!TextUtils.isEmpty(isShowContentImg)) {
                                //有图且首页展示图内容不为空 以新策略为准
                                if ("0".equalsIgnoreCase(isShowContentImg)) {
                                    PLog.i("wei.chen","111111111111");

                                    data.get(i).setItemType(11);//0（不展示图）
                                } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                    data.get(i).setItemType(10);//（1左图）
                                    PLog.i("wei.chen","100000000000");

                                } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                    data.get(i).setItemType(12);//2右图
                                    PLog.i("wei.chen","12000000000000000");

                                }
                            } else {
                                data.get(i).setItemType(8);//isShowContentImg 为空时默认
                            }

                        }

                    } else if ("1".equalsIgnoreCase(data.get(i).getType())) {
                        // Type "1" maps straight to item type 1.
                        data.get(i).setItemType(1);
                    } else if ("2".equalsIgnoreCase(data.get(i).getType())) {
                        // Type "2" counts content images the same way as types "0" and "3", and
                        // uses type 6 when there is no content.
                        if(!TextUtils.isEmpty(data.get(i).getContent())){
                            String content = data.get(i).getContent();
                            if (!TextUtils.isEmpty(content)) {
                                //判断图片
                                String[] urls = content.split(",");
                                if (urls.length == 1 || urls.length == 2) {
                                    //有图且首页展示图内容不为空 以新策略为准
                                    if (!TextUtils.isEmpty(isShowContentImg)) {
                                        if ("0".equalsIgnoreCase(isShowContentImg)) {
                                            data.get(i).setItemType(11);//0（不展示图）
                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                            data.get(i).setItemType(10);//（1左图）
                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                            data.get(i).setItemType(12);//2右图
                                        }
                                    } else data.get(i).setItemType(6);
                                } else {
                                    //多图
                                    data.get(i).setItemType(2);
                                }
                            }

                        }else{
                            data.get(i).setItemType(6);

                        }

                    } else if ("9".equalsIgnoreCase(data.get(i).getType())) {
                        // Types "9" and "4" map to the fixed layouts 13 and 4.
                        data.get(i).setItemType(13);
                    } else if ("4".equalsIgnoreCase(data.get(i).getType())) {
                        data.get(i).setItemType(4);
                    } else {
                        // Any other type uses the display flag, falling back to the default type
                        // 0.
                        if (!TextUtils.isEmpty(isShowContentImg)) {
                            //首页展示图内容不为空 以新策略为准
                            if ("0".equalsIgnoreCase(isShowContentImg)) {
                                data.get(i).setItemType(11);//0（不展示图）
                            } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                data.get(i).setItemType(10);//（1左图）
                            } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                data.get(i).setItemType(12);//2右图
                            }
                        } else {
                            data.get(i).setItemType(0);
                        }

                    }

                }
                // Records are appended only after the per-record pass, so their item types and top
                // flags are set before the adapter sees them.
                beanList.addAll(data);

                emptyView.setVisibility(View.GONE);
                tvHowtoPublish.setVisibility(View.GONE);
            } else {
                // A null or empty page clears the whole list and shows the empty text, whatever
                // page was requested.
                beanList.clear();
                emptyView.setVisibility(View.VISIBLE);
                tvHowtoPublish.setVisibility(View.GONE);


            }

            if (tempRecordsBeans.size() > 0) {
                //设置最后一个是否置顶的标识
                data.get(tempRecordsBeans.size() - 1).setLastTop(true);
            }


            // The adapter is given beanList again so it redraws with the merged records; the
            // load-more footer is then reset.
            mAdapter.setNewData(beanList);
            mRefreshLayout.finishLoadMore();
            mAdapter.loadMoreComplete();
            // Reaching the server's last page shows the end footer, so no further load-more fires.
            if (lastPage == pageIndex) {
                mAdapter.loadMoreEnd(false);
            }
        } catch (Throwable throwable) {
            // Errors during mapping or while updating the adapter are logged and not rethrown.
            throwable.printStackTrace();
            PLog.e("kai.lin", " getCorrelative e=" + Log.getStackTraceString(throwable));
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_news_more_higiest_layout;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
