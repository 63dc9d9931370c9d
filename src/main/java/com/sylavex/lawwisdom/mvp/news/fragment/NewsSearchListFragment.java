/*
 * Shows news search results for one channel as a paged list that loads lazily. lazyLoad binds the
 * views, builds the adapter, chooses the user id from the login type, and requests page 1. Each
 * server response goes through setList, which records the current and last page numbers, gives
 * every item a layout type, and then replaces or extends the shared list. onLoadMoreRequested asks
 * for the next page until the current page reaches the last one. Tapping an item bumps its read
 * count after a delay and opens the detail screen.
 */
package com.sylavex.lawwisdom.mvp.news.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.collection.NewsMoreAdapter;
import com.sylavex.lawwisdom.mvp.collection.bean.NewsMoreListBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.news.activity.NewsSearchActivity;
import com.sylavex.lawwisdom.mvp.news.details.NewsDetailsActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsSearchListFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener{

    /**
     * The adapter is built over beanList itself, and setList mutates that same list and hands it
     * back through setNewData.
     */
    private NewsMoreAdapter mAdapter;
    private List<NewsMoreListBean.DataBean.ListBean> beanList;
    private TextView emptyView;

    private String mChannelCode;
    private RecyclerView rvNews;
    private String dlType;
    private String userId;

    @Override
    public int setContentView() {
        return R.layout.fragment_news_more_layout_search;
    }

    @Override
    public void lazyLoad() {
        // The views must be looked up before initData, which attaches the adapter and load-more
        // listener to rvNews.
        rvNews = (RecyclerView) findViewById(R.id.rv_news);
        emptyView = (TextView) findViewById(R.id.empty_view);
        initData();
        // The page counter is reset so that the first response below is treated as page 1.
        pageIndex = 1;
        // Requires arguments holding "channelCode". If the key is absent, String.valueOf below
        // sends the text "null" as the type.
        mChannelCode = getArguments().getString("channelCode");
        dlType = SpUtils.getString("dlType", "");
        // When the login flag is set and dlType is "0", "1" or "2", the id comes from
        // getExecueUserInfo. Any other case, including a logged-out state, reads it from the news
        // login bean.
        if (Constants.loginSucess && ("1".equals(dlType) || "2".equals(dlType) || "0".equals(dlType))) {//执法端登录
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        } else {//生路云登录
            userId = ContextApplicationLike.getNewsLoginBean(getContext()).getData().getId();

        }
        // The keyword is read from the static NewsSearchActivity.SEARCH_TEXT on every request, so
        // later pages use whatever it holds at that moment.
        getNewsList(pageIndex, pageSize, NewsSearchActivity.SEARCH_TEXT,String.valueOf(mChannelCode));
    }

    private void initData() {
        beanList = new ArrayList<>();
        mAdapter = new NewsMoreAdapter(beanList);
        mAdapter.setOnLoadMoreListener(this, rvNews);
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNews.setAdapter(mAdapter);
        CustomLoadMoreView view = new CustomLoadMoreView();
        // Sets the text shown once loadMoreEnd is called.
        view.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(view);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //更新已读数
                try {
                    String readCount = beanList.get(position).getReadCount();
                    // An empty read count counts as 0. For example, "" becomes 1 and "7" becomes
                    // 8. A non-numeric value throws NumberFormatException, which is caught, so the
                    // detail screen still opens.
                    int finalReadCount = Integer.valueOf(TextUtils.isEmpty(readCount)? "0":readCount)+1;
                    // After 500 ms the item at the same position gets the new count and isRead
                    // "0", and the whole list is redrawn.
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            beanList.get(position).setReadCount(finalReadCount +"");
                            beanList.get(position).setIsRead("0");
                            adapter.notifyDataSetChanged();
                        }
                    },500);
                }catch (Exception e){
                    e.printStackTrace();
                }
                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                // The detail screen gets the item id and a fixed title extra.
                intent.putExtra("newsId",beanList.get(position).getId());
                intent.putExtra("title","执行头条");
                startActivity(intent);
            }
        });
    }

    /**
     * pageIndex is the last page loaded, as reported by the server. lastPage is the server's final
     * page number. Both start at 1.
     */
    int pageIndex = 1;
    int pageSize = 10;
    int lastPage = 1;

    @Override
    public void onLoadMoreRequested() {
        // For example, with pageIndex 3 and lastPage 3 the footer switches to the end text. With
        // pageIndex 2 and lastPage 5, page 3 is requested. Passing false keeps the end view shown.
        if (pageIndex >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            getNewsList(pageIndex + 1, pageSize, NewsSearchActivity.SEARCH_TEXT,String.valueOf(mChannelCode));
        }
    }

    /**
     * The pageIndex parameter shadows the field. The field changes only when a response reaches
     * setList, so a failed request leaves the page counter where it was.
     */
    public void getNewsList(int pageIndex, int pageSize, String keyword,String channelType) {
        // The dialog shown here is dismissed in both callbacks below.
        showDialog();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pageIndex", pageIndex + "");
        paramsMap.put("pageSize", pageSize + "");
        paramsMap.put("type", channelType);
        paramsMap.put("isPublic", "1");
        paramsMap.put("keyWord", keyword);
        paramsMap.put("userId", userId);

        HttpWorkUtils.getInstance().post(Constants.FIND_SEARCH_TAB_NEWS_LIST_FOR_APP, paramsMap, new BeanCallBack<NewsMoreListBean>() {

            @Override
            public void onSuccess(NewsMoreListBean bean) {
                disDialog();
                setList(bean);
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error e) {
                disDialog();
                // Marks the load-more footer as failed so it can be retried. This is called on a
                // failed first page too.
                mAdapter.loadMoreFail();
                handleError(e);
            }
        }, NewsMoreListBean.class);

    }

    public void setList(NewsMoreListBean bean) {
        // The page number is taken from the response rather than from the request that was sent.
        pageIndex = bean.getData().getPageIndex();
        lastPage = bean.getData().getLast();
        List<NewsMoreListBean.DataBean.ListBean> list = bean.getData().getList();
        try {
            // An empty or null page clears every entry already shown and shows emptyView, even
            // when it is a later page.
            if (list != null && list.size() > 0) {
                // Page 1 replaces earlier results, so a new search does not append to the old one.
                if (pageIndex == 1) {
                    beanList.clear();
                    PLog.i("ze.zhang", "pageIndex...." + pageIndex);
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);//当返回达不到需求的时候调用
                }
                for (int i = 0; i < list.size(); i++) {
                    String content = list.get(i).getContent();
                    String frontCoverImage = list.get(i).getFrontCoverImage();
                    String isShowContentImg = list.get(i).getIsShowContentImg();//0无图，1多图，2大图
                    list.get(i).setTop("0");//测试置顶布局
                    if ("1".equals(list.get(i).getTop())) {
                        list.get(i).setItemType(5);
                    } else if ("0".equalsIgnoreCase(list.get(i).getType()) || "3".equalsIgnoreCase(list.get(i).getType())) {
                        //1.新闻类型
                        if (TextUtils.isEmpty(frontCoverImage)) {//判断首图是否为空
                            if (TextUtils.isEmpty(content)) {
                                PLog.i("ze.zhang", "isShowContentImg" + isShowContentImg + "frontCoverImage." + frontCoverImage);
                                if (!TextUtils.isEmpty(isShowContentImg)) {
                                    if ("0".equalsIgnoreCase(isShowContentImg)) {//纯本文
                                        list.get(i).setItemType(11);
                                    } else if ("1".equalsIgnoreCase(isShowContentImg)) {//多图
                                        list.get(i).setItemType(10);
                                    } else if ("2".equalsIgnoreCase(isShowContentImg)) {//大图
                                        list.get(i).setItemType(12);
                                    }
                                } else list.get(i).setItemType(7);
                            } else {
                                // Content is treated as a comma-separated list. "a.jpg" or
                                // "a.jpg,b.jpg" uses the mapping with 6 as the default, while
                                // three or more parts give 2. String.split drops trailing empty
                                // parts, so "a,b," counts as 2.
                                String[] split = content.split(",");
                                if (split.length == 1 || split.length == 2) {
                                    PLog.i("ze.zhang", "isShowContentImg6" + isShowContentImg + "frontCoverImage." + frontCoverImage);
                                    if (!TextUtils.isEmpty(isShowContentImg)) {
                                        if ("0".equalsIgnoreCase(isShowContentImg)) {//纯本文
                                            list.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {//多图
                                            list.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {//大图
                                            list.get(i).setItemType(12);
                                        }
                                    } else list.get(i).setItemType(6);
                                } else {
                                    list.get(i).setItemType(2);
                                }


                            }

                        } else {
                            PLog.i("ze.zhang", "isShowContentImg8" + isShowContentImg + "frontCoverImage." + frontCoverImage);
                            if (!TextUtils.isEmpty(isShowContentImg)) {
                                if ("0".equalsIgnoreCase(isShowContentImg)) {//纯本文
                                    list.get(i).setItemType(11);
                                } else if ("1".equalsIgnoreCase(isShowContentImg)) {//多图
                                    list.get(i).setItemType(10);
                                } else if ("2".equalsIgnoreCase(isShowContentImg)) {//大图
                                    list.get(i).setItemType(12);
                                }
                            } else list.get(i).setItemType(8);
                        }
                    } else if ("1".equalsIgnoreCase(list.get(i).getType())) {//看点 样式不区分图片
                        // Type "1" always uses layout 1, whatever its images.
                        list.get(i).setItemType(1);
                    } else if ("2".equalsIgnoreCase(list.get(i).getType())) {//天气预告
                        if (!TextUtils.isEmpty(list.get(i).getContent())) {
                            String content1 = list.get(i).getContent();
                            if (!TextUtils.isEmpty(content1)) {
                                String[] split = content1.split(",");
                                if (split.length == 1 || split.length == 2) {//有图片的时候显示一张图的布局
                                    if (!TextUtils.isEmpty(isShowContentImg)) {
                                        if ("0".equalsIgnoreCase(isShowContentImg)) {//纯本文
                                            list.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {//多图
                                            list.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {//大图
                                            list.get(i).setItemType(12);
                                        }
                                    } else list.get(i).setItemType(6);
                                } else {
                                    list.get(i).setItemType(2);
                                }
                            }

                        } else {
                            list.get(i).setItemType(6);
                        }

                    }else if("4".equalsIgnoreCase(list.get(i).getType())){//专题
                        // Type "4" always uses layout 4.
                        list.get(i).setItemType(4);
                    }else {
                        // Any other type uses the isShowContentImg mapping, with 0 as the default.
                        if (!TextUtils.isEmpty(isShowContentImg)) {
                            if ("0".equalsIgnoreCase(isShowContentImg)) {//纯本文
                                list.get(i).setItemType(11);
                            } else if ("1".equalsIgnoreCase(isShowContentImg)) {//多图
                                list.get(i).setItemType(10);
                            } else if ("2".equalsIgnoreCase(isShowContentImg)) {//大图
                                list.get(i).setItemType(12);
                            }
                        } else list.get(i).setItemType(0);
                    }
                }
                // 最后将新的数据保存进去
                beanList.addAll(list);
                // The empty view is hidden only when the page brought items.
                emptyView.setVisibility(View.GONE);
            } else {
                beanList.clear();
                emptyView.setVisibility(View.VISIBLE);

            }
            // 设置新的数据 进去
            mAdapter.setNewData(beanList);
            mAdapter.loadMoreComplete();
            if (lastPage == pageIndex) mAdapter.loadMoreEnd(false);
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("manny", " getCorrelative e=" + e.getMessage());
        }
    }

}
