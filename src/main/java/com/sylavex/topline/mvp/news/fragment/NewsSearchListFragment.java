/*
 * Shows paged search results for the keyword held in NewsSearchActivity.SEARCH_TEXT within one
 * channel, as a list that loads more pages when scrolled. lazyLoad sets up the adapter and
 * requests page 1. Each response goes through setList, which stores the server's current and total
 * page counts, gives every record an item type for the adapter, and appends the records to the
 * shared beanList. onLoadMoreRequested uses those stored counts to request the next page or end
 * paging. A tap on an item opens the detail screen and, half a second later, raises that item's
 * read count in place.
 */
package com.sylavex.topline.mvp.news.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.collection.NewNewsMoreAdapter;
import com.sylavex.topline.mvp.collection.bean.NewNewsMoreListBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.mvp.news.activity.NewsSearchActivity;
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
 * 新闻列表
 */

public class NewsSearchListFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener{

    /**
     * pageIndex and lastPage hold the server's current page and page count from the last response,
     * and onLoadMoreRequested compares them.
     */
    private RecyclerView rvNews;
    private NewNewsMoreAdapter mAdapter;
    int pageIndex = 1;
    int pageSize = 10;
    int lastPage = 1;
    /**
     * Backing list owned by this fragment and given to the adapter, so changes to it appear after
     * the adapter is notified.
     */
    private List<NewNewsMoreListBean.DataBean.RecordsBean> beanList;
    private String mChannelCode;
    private String dlType;
    private String userId;
    private TextView emptyView;

    @Override
    public int setContentView() {
        return R.layout.fragment_news_more_layout_search;
    }

    /**
     * The views are looked up here, and initData must run after that because it attaches the
     * adapter to rvNews.
     */
    @Override
    public void lazyLoad() {
        rvNews = (RecyclerView) findViewById(R.id.rv_news);
        emptyView = (TextView) findViewById(R.id.empty_view);

        initData();
        pageIndex = 1;
        // If the arguments lack channelCode this is null, and the request below then sends the
        // text "null" as the type, because Java string concatenation turns null into "null".
        mChannelCode = getArguments().getString("channelCode");
        dlType = SpUtils.getString("dlType", "");
        // A logged-in user whose stored dlType is "0", "1" or "2" takes the id from the app's
        // execue user info, and any other case takes it from the news login bean.
        if (Constants.loginSucess&&("1".equals(dlType)||"2".equals(dlType)||"0".equals(dlType))){
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        }else {
            userId = ContextApplicationLike.getNewsLoginBean(getContext()).getData().getId();
        }
        getNewsList(pageIndex, pageSize, NewsSearchActivity.SEARCH_TEXT, mChannelCode + "");

    }

    /**
     * Builds a fresh list and adapter on each call, so a repeated lazyLoad starts from an empty
     * list.
     */
    private void initData() {
        beanList = new ArrayList<>();
        mAdapter = new NewNewsMoreAdapter(beanList);
        // Load-more callbacks come back to onLoadMoreRequested in this class, and the adapter
        // watches rvNews to detect the scroll to the end.
        mAdapter.setOnLoadMoreListener(this,rvNews);
        rvNews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvNews.setAdapter(mAdapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(customLoadMoreView);
        mAdapter.setEnableLoadMore(true);
        // The detail screen opens even if the read-count update fails, because the Intent is built
        // outside the try.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                try{
                    String readCount = beanList.get(position).getReadCount();

                    // An empty count counts as 0, so "" gives 1 and "41" gives 42; a non-numeric
                    // count throws NumberFormatException, which the catch logs before moving on.
                    int finalReadCount = Integer.valueOf(TextUtils.isEmpty(readCount)?"0":readCount) + 1;
                    final NewNewsMoreListBean.DataBean.RecordsBean clickedBean = beanList.get(position);
                    // The item is captured now, so the delayed update changes the same record even
                    // if the list moves during the 500 ms delay; the record is marked read with
                    // "0" and the whole list is redrawn.
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clickedBean.setReadCount(finalReadCount+"");
                            clickedBean.setIsRead("0");
                            adapter.notifyDataSetChanged();
                        }
                    },500);
                }catch (Exception e){
                    e.printStackTrace();
                }

                Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                intent.putExtra("newsId",beanList.get(position).getId());
                intent.putExtra("title","执行头条");
                startActivity(intent);
            }
        });
    }

    /**
     * Example: after a response with current 3 and pages 3, pageIndex >= lastPage holds, so paging
     * ends with the end view ("我是有底线的") shown instead of another request.
     */
    @Override
    public void onLoadMoreRequested() {
        if (pageIndex >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            // the field is updated from the server's answer in setList
            getNewsList(pageIndex + 1, pageSize, NewsSearchActivity.SEARCH_TEXT, mChannelCode + "");
        }
    }

    /**
     * 获取新闻列表
     * @param page
     */
    public void getNewsList(int page, int size, String keyword, String type) {
        // Both callbacks dismiss the dialog, so each request opened here is closed whether it
        // succeeds or fails.
        showDialog();
        final JSONObject params = new JSONObject();
        String divicesNumbr = Utils.getDivicesNumbr(ContextApplicationLike.getContext());
        // The device number is sent only when nobody is logged in.
        if (!Constants.loginSucess){
            params.put("equipNO", divicesNumbr);
        }
        params.put("type", type);
        params.put("keyWord", keyword);
        params.put("current",  page);
        params.put("size",  size);
        // Posts the JSON body to the global search endpoint and has the callback parse the reply
        // into NewNewsMoreListBean.
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.GLOBALSEARCH, params.toString(), new BeanCallBack<NewNewsMoreListBean>() {
            @Override
            public void onSuccess(NewNewsMoreListBean newsListBean) {
                disDialog();
                setList(newsListBean);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                disDialog();
                mAdapter.loadMoreFail();
                handleError(e);
            }
        }, NewNewsMoreListBean.class);
    }

    /**
     * Takes the server's reply for one page, gives each record a layout type and merges the
     * records into beanList.
     */
    public void setList(NewNewsMoreListBean bean) {
        // These parses run before the try, so a missing or non-numeric current or pages value
        // throws out of setList.
        pageIndex = Integer.valueOf(bean.getData().getCurrent());
        lastPage = Integer.valueOf(bean.getData().getPages());
        List<NewNewsMoreListBean.DataBean.RecordsBean> records = bean.getData().getRecords();
        try {
            // Any reply with no records, on any page, clears the whole list and shows the empty
            // view.
            if(records!=null&&records.size()>0){
                // Page 1 replaces the list rather than appending, and load-more is turned off when
                // the first page does not fill the screen.
                if (pageIndex == 1) {
                    beanList.clear();
                    PLog.i("ze.zhang", "pageIndex...." + pageIndex);
                    mAdapter.disableLoadMoreIfNotFullPage(rvNews);
                }
                for (int i = 0; i < records.size(); i++) {
                    String content = records.get(i).getContent();
                    String frontCoverImage = records.get(i).getFrontCoverImage();
                    String isShowContentImg = records.get(i).getIsShowContentImg();
                    records.get(i).setTop("0");

                    if ("1".equals(records.get(i).getTop())) { // 置顶
                        records.get(i).setItemType(5);// 先判断置顶
                    } else if (("0".equalsIgnoreCase(records.get(i).getType())) || ("3".equalsIgnoreCase(records
                            .get(i).getType()))) {
                        // 有封面 没有封面
                        if (TextUtils.isEmpty(frontCoverImage)) {
                            // For types "0" and "3" with no cover, an empty content gives type 7
                            // and content with one or two comma parts gives type 6, unless
                            // isShowContentImg overrides it. A non-empty isShowContentImg of "0",
                            // "1" or "2" maps to 11, 10 or 12, and any other non-empty value
                            // leaves the item type unset.
                            if (TextUtils.isEmpty(content)) {
                                PLog.i("ze.zhang", "isShowContentImg" + isShowContentImg + "frontCoverImage." +
                                        frontCoverImage);
                                if (!TextUtils.isEmpty(isShowContentImg)) {
                                    if ("0".equalsIgnoreCase(isShowContentImg)) {
                                        records.get(i).setItemType(11);
                                    } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                        records.get(i).setItemType(10);
                                    } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                        records.get(i).setItemType(12);
                                    }
                                } else {
                                    records.get(i).setItemType(7);
                                }
                            } else {
                                // content is split on commas to count its pictures; for example
                                // "a.jpg,b.jpg,c.jpg" gives three parts and so type 2, with
                                // isShowContentImg ignored.
                                String[] split = content.split(",");
                                if ((split.length == 1) || (split.length == 2)) {
                                    PLog.i("ze.zhang", "isShowContentImg6" + isShowContentImg + "frontCoverImage." +
                                            frontCoverImage);
                                    if (!TextUtils.isEmpty(isShowContentImg)) {
                                        if ("0".equalsIgnoreCase(isShowContentImg)) {
                                            records.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                            records.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                            records.get(i).setItemType(12);
                                        }
                                    } else {
                                        records.get(i).setItemType(6);
                                    }
                                } else {
                                    records.get(i).setItemType(2);
                                }
                            }
                        } else {
                            // With a cover image present the default is type 8, still overridden
                            // by isShowContentImg of "0", "1" or "2".
                            PLog.i("ze.zhang", "isShowContentImg8" + isShowContentImg + "frontCoverImage." +
                                    frontCoverImage);
                            if (!TextUtils.isEmpty(isShowContentImg)) {
                                if ("0".equalsIgnoreCase(isShowContentImg)) {
                                    records.get(i).setItemType(11);
                                } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                    records.get(i).setItemType(10);
                                } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                    records.get(i).setItemType(12);
                                }
                            } else {
                                records.get(i).setItemType(8);
                            }
                        }
                    } else if ("1".equalsIgnoreCase(records.get(i).getType())) {
                        records.get(i).setItemType(1);
                    } else if ("2".equalsIgnoreCase(records.get(i).getType())) {
                        // Type "2" uses the same counting, with one or two parts giving 6 unless
                        // overridden and three or more giving 2, but empty content gives 6 with no
                        // isShowContentImg check.
                        if (!TextUtils.isEmpty(records.get(i).getContent())) {
                            String content1 = records.get(i).getContent();
                            if (!TextUtils.isEmpty(content1)) {
                                //分隔为几张图
                                String[] split = content1.split(",");
                                if ((split.length == 1) || (split.length == 2)) {
                                    if (!TextUtils.isEmpty(isShowContentImg)) {
                                        if ("0".equalsIgnoreCase(isShowContentImg)) {
                                            records.get(i).setItemType(11);
                                        } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                            records.get(i).setItemType(10);
                                        } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                            records.get(i).setItemType(12);
                                        }
                                    } else {
                                        records.get(i).setItemType(6);
                                    }
                                } else {
                                    records.get(i).setItemType(2);
                                }
                            }
                        } else {
                            records.get(i).setItemType(6);
                        }
                    } else if ("4".equalsIgnoreCase(records.get(i).getType())) {
                        records.get(i).setItemType(4);
                    } else {
                        // Types other than "0" to "4" default to item type 0, unless
                        // isShowContentImg is "0", "1" or "2".
                        if (!TextUtils.isEmpty(isShowContentImg)) {
                            if ("0".equalsIgnoreCase(isShowContentImg)) {
                                records.get(i).setItemType(11);
                            } else if ("1".equalsIgnoreCase(isShowContentImg)) {
                                records.get(i).setItemType(10);
                            } else if ("2".equalsIgnoreCase(isShowContentImg)) {
                                records.get(i).setItemType(12);
                            }
                        } else {
                            records.get(i).setItemType(0);
                        }
                    }
                 }
                // Records are appended after the page-1 clear, so later pages add to what is
                // already shown.
                beanList.addAll(records);

                emptyView.setVisibility(View.GONE);
            }else{
                beanList.clear();
                emptyView.setVisibility(View.VISIBLE);
            }


            // The adapter gets the same beanList it already holds, so this mainly triggers a
            // redraw.
            mAdapter.setNewData(beanList);
            mAdapter.loadMoreComplete();
            // Reaching the last page ends paging right away, so the footer shows the end text and
            // no further request is made.
            if (lastPage == pageIndex) {
                mAdapter.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("manny", " getCorrelative e="+e.getMessage());
        }
    }

}
