/*
 * Builds the news screen as a tab bar over a pager of channel pages, with one page per selected
 * channel. onCreate resolves the user id and decides whether the stored tab version is out of
 * date. lazyLoad then wires the views and loads channels: a logged-in user's saved selection comes
 * from the server, followed by the full channel list, while other users get the full list alone.
 * mSelectedChannels and mChannelFragments are handed together to the pager adapter and indexed by
 * the same pager position. Dialog callbacks reorder and move channels, and dismissing the dialog
 * saves the selection. Location results and AddtressEvent retitle the "6" channel and update a
 * recent-address list.
 */
package com.sylavex.lawwisdom.mvp.news.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.ExecuteBaseBean;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.mvp.news.OnChannelListener;
import com.sylavex.lawwisdom.mvp.news.activity.NewsSearchActivity;
import com.sylavex.lawwisdom.mvp.news.adapter.ChannelPagerAdapter;
import com.sylavex.lawwisdom.mvp.news.bean.AddtressEvent;
import com.sylavex.lawwisdom.mvp.news.bean.AllChannel;
import com.sylavex.lawwisdom.mvp.news.bean.ChannelRefeshBean;
import com.sylavex.lawwisdom.mvp.news.bean.UpdateFunBean;
import com.sylavex.lawwisdom.mvp.news.entity.Channel;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.ExecuteConstants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.utils.LocationUtils;
import com.sylavex.lawwisdom.utils.PLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsFragment extends BaseFragment implements OnChannelListener, View.OnClickListener {

    private static final String TAG = "NewsFragment";
    private TabLayout mTabChannel;
    private ViewPager mVpContent;
    private RelativeLayout rlOperation;

    /**
     * Channels shown as tabs, in tab order; getCurrentChannelCode reads element i for pager page
     * i.
     */
    private List<Channel> mSelectedChannels = new ArrayList<>();
    /**
     * Channels offered in the channel dialog but not shown as tabs; filled with the server
     * channels that the selection does not contain.
     */
    private List<Channel> mUnSelectedChannels = new ArrayList<>();
    /**
     * Page fragments for the selected channels, built by initChannelFragments and changed by the
     * dialog callbacks together with mSelectedChannels.
     */
    private List<Fragment> mChannelFragments = new ArrayList<>();

    private ChannelPagerAdapter mChannelPagerAdapter;
    private Gson mGson = new Gson();
    private String[] mChannelCodes;
    /**
     * Each of these fields is reassigned whenever a page of its kind is created, so it refers to
     * the most recently created one.
     */
    private NewsListFragment newsFragment;
    private NewsListVideoFragment newsListVideoFragment;
    private NewsListHighestRecommendFragment newsListHighestRecommendFragment;
    private NewsListRegulationSearchFragment newsListRegulationSearchFragment;
    private NewsListLocalFragment newsListLocalFragment;
    private AttentionNewsFragment attentionFragment;
    private HotNewsListFragment hotNewsListFragment;
    /**
     * Location text with the suffixes "市", "省" and "自治区" stripped, persisted under
     * "switch_addresss" plus userId and used as the title of the "6" channel.
     */
    private String nativeAddtress = "";
    public static final String NATIVE_ADDTRESS = "native_addtress";
    /**
     * Set in onCreate: true when no tab version is stored for this user, or when the stored one is
     * lower than Constants.NEW_TAB_VERSION.
     */
    private boolean isResetTab;
    private String resetTab;
    String newVersion;
    boolean isLocation = false;
    /**
     * Index of the "推荐" tab that initListener selects first; it stays 0 when no selected channel
     * has that title.
     */
    private int position = 0;
    /**
     * Suffix that makes the preference keys per user, such as "newstab", "switch_addresss",
     * "selectedChannelJson" and "unselectChannelJson".
     */
    private String userId = "";
    private String dlType;
    /**
     * Time in milliseconds of the last accepted tap on rl_operation; onClick uses it for a
     * two-second debounce.
     */
    private long time = 0;

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A local dlType is read here, so the field of the same name keeps its default.
        String dlType = SpUtils.getString("dlType", "");
        // The user info from ContextApplicationLike supplies the id only when the user is logged
        // in with login type "0", "1" or "2". In every other case the id comes from the news login
        // bean.
        if (Constants.loginSucess && ("1".equals(dlType) || "2".equals(dlType) || "0".equals(dlType))) {
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        } else {
            userId = ContextApplicationLike.getNewsLoginBean(getContext()).getData().getId();
        }
        PLog.d(TAG, "NewsFragment userId=" + this.userId);
        // The tab version last stored for this user by initChannelData. It is empty on the first
        // run for this user.
        resetTab = SpUtils.getString("newstab" + userId, "");
        newVersion = Constants.NEW_TAB_VERSION;
        if (!TextUtils.isEmpty(resetTab) && !TextUtils.isEmpty(newVersion)) {
            // Both strings are parsed as integers, so a non-numeric value throws
            // NumberFormatException. For example, a stored "3" with NEW_TAB_VERSION "4" gives 4 >
            // 3, so the tabs are reset.
            isResetTab = Integer.valueOf(newVersion) > Integer.valueOf(resetTab);
        }
        nativeAddtress = SpUtils.getString("switch_addresss" + userId, "");
        // Having no stored version also counts as a reset, so a first run always takes the reset
        // path.
        if (TextUtils.isEmpty(resetTab)) {
            isResetTab = true;
        }
        if (isResetTab) {
            // On a reset, the "share_key_news_channel" store is cleared before any channel data is
            // read.
            SpUtils.clear("share_key_news_channel");
        }
        PLog.i(TAG, "nativeAddtress..." + nativeAddtress + isResetTab);
        if (!TextUtils.isEmpty(nativeAddtress)) {
            if (!isResetTab) {
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PLog.e(TAG, "onCreateView");
        View view = inflater.inflate(R.layout.fragment_news_layout, container, false);
        // The view setup and the channel loading run right away while the view is inflated; they
        // are not deferred until the page becomes visible.
        lazyLoad(view);
        return view;
    }

    public void lazyLoad(View view) {
        PLog.e(TAG, "lazyLoad");
        // This registration pairs with the unregister in onDestroy. EventBus refuses a second
        // register of the same subscriber, so this must run once per fragment instance.
        EventBus.getDefault().register(this);
        mTabChannel = view.findViewById(R.id.tab_channel);
        mVpContent = view.findViewById(R.id.vp_content);
        rlOperation = view.findViewById(R.id.rl_operation);
        TextView searchView = view.findViewById(R.id.searchView);
        rlOperation.setOnClickListener(this);
        searchView.setOnClickListener(v -> {//搜索
            // The search screen is started through the host activity with request code 146, so its
            // result is delivered to the activity's onActivityResult.
            requireActivity().startActivityForResult(new Intent(getContext(), NewsSearchActivity.class), 146);
        });
        // Logged-in users first load their saved selection, which then chains into
        // getAllChannelList(true). Everyone else goes straight to the full list, used as the
        // selection.
        if (Constants.loginSucess) {
            getSelectedChannel();
        } else {
            getAllChannelList(false);
        }
    }

    /**
     * 新闻标签
     */
    private void initChannelData() {
        // Both cached JSON lists must be non-empty for the cache to be used; otherwise the
        // resource arrays supply the defaults.
        String selectedChannelJson = SpUtils.getStringChannel("selectedChannelJson" + userId, "");
        String unselectChannelJson = SpUtils.getStringChannel("unselectChannelJson" + userId, "");
        PLog.i(TAG, "isResetTab.." + isResetTab);
        if (!TextUtils.isEmpty(selectedChannelJson) && !TextUtils.isEmpty(unselectChannelJson)) {
            List<Channel> selectedChannels = mGson.fromJson(selectedChannelJson, new TypeToken<List<Channel>>() {
            }.getType());
            List<Channel> unselectChannels = mGson.fromJson(unselectChannelJson, new TypeToken<List<Channel>>() {
            }.getType());
            // Cached titles of the "6" channel are replaced with the current address, so a cached
            // older location is not shown.
            if(!TextUtils.isEmpty(nativeAddtress)){
                for(Channel channel:selectedChannels){
                    if("6".equals(channel.channelCode)){
                        channel.title = nativeAddtress;
                    }
                }
            }
            // The lists are cleared before addAll so that calling this again does not append
            // duplicates.
            mSelectedChannels.clear();
            mUnSelectedChannels.clear();
            mSelectedChannels.addAll(selectedChannels);
            mUnSelectedChannels.addAll(unselectChannels);
            PLog.d("本地标签:" + nativeAddtress);
        } else {
            PLog.i(TAG, "selectedChannelJson" + selectedChannelJson);
            PLog.i(TAG, "unselectChannel" + unselectChannelJson);
            // The arrays are paired by index. channel_code must be at least as long as channel or
            // the loop throws ArrayIndexOutOfBoundsException. The unselected list stays empty on
            // this path.
            String[] channelTitles = getResources().getStringArray(R.array.channel);
            String[] channelCodes = getResources().getStringArray(R.array.channel_code);
            mSelectedChannels.clear();
            mUnSelectedChannels.clear();
            for (int i = 0; i < channelTitles.length; i++) {
                String channelTitle = channelTitles[i];
                String channelCode = channelCodes[i];

                if(!TextUtils.isEmpty(nativeAddtress) && "6".equals(channelCode)){
                    channelTitle = nativeAddtress;
                }

                PLog.d(channelTitle);

                mSelectedChannels.add(new Channel(channelTitle, channelCode));
            }

            // Stores the current tab version, so the next onCreate compares against it and does
            // not reset again.
            SpUtils.putString("newstab" + userId, Constants.NEW_TAB_VERSION);
            mGson.toJson(mSelectedChannels);
            PLog.d(TAG, "new Tab:" + newVersion + "是否重置tab：：" + isResetTab);
            PLog.d(TAG, "tab未选标签:" + mUnSelectedChannels.toString() + "已选标签" + mSelectedChannels.toString());
        }
    }

    /**
     * 获取全部标签
     */
    private void getAllChannelList(final boolean isLogin) {
        // isLogin tells whether mSelectedChannels already holds the server selection (true) or
        // should take the full list (false).
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.NEWS_CHANNEL, new BeanCallBack<AllChannel>() {
            @Override
            public void onSuccess(AllChannel bean) {
                List<AllChannel.DataItem> data = bean.getData();
                ArrayList<Channel> allChannel = new ArrayList<>();
                for (int j = 0, size = data.size(); j < size; j++) {
                    AllChannel.DataItem dataItem = data.get(j);
                    // Server channels are built with type 2 from each item's name and id.
                    allChannel.add(new Channel(2, dataItem.getName(), dataItem.getId()));
                }
                if (!isLogin) {
                    // When not logged in, the whole list joins the selection. The removeAll below
                    // then removes every server channel, so nothing is added to the unselected
                    // list.
                    mSelectedChannels.addAll(allChannel);
                }
                PLog.d("allChannel before = " + allChannel.toString());
                if (mSelectedChannels != null && mSelectedChannels.size() != 0) {
                    mSelectedChannels.size();
                    // removeAll matches by Channel.equals and leaves in allChannel only the
                    // channels not selected. For example, selected [A, B] and all [A, B, C] leave
                    // [C], which becomes unselected.
                    boolean isDelete = allChannel.removeAll(mSelectedChannels);
                    PLog.d("isDelete = " + isDelete);
                    PLog.d("allChannel delete = " + allChannel.toString());
                    // When removeAll removes nothing, nothing is added. With selected [X] and all
                    // [A, B], the unselected list stays empty.
                    if (isDelete) {
                        mUnSelectedChannels.addAll(allChannel);
                    }
                    PLog.d("unSelectChannel = " + mUnSelectedChannels.toString());

                }

                // The location lookup starts before the pages and the adapter are built. Its
                // callbacks call mChannelPagerAdapter.notifyDataSetChanged, and that adapter
                // exists only after initListener.
                getLoacattionNative();
                initChannelFragments();
                initListener();
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                // A failure here is only logged, so no pages or tabs are built.
                PLog.e("error" + error.errorMessage);
            }
        }, AllChannel.class);
    }

    /**
     * 拉取到自定义的标签
     */
    private void getSelectedChannel() {
        HashMap<String, String> params = new HashMap<>();
        // The "type" query value "2" is also the type that updateChannelToServer sends back with
        // each channel.
        params.put("type", "2");
        HttpExcueWorkUtils.getInstance().get(HttpExcueWorkUtils.createGetRequestUrl(ExecuteConstants.MY_SELF_FUNCTION, params), new BeanCallBack<UpdateFunBean>() {
            @Override
            public void onSuccess(UpdateFunBean bean) {
                ArrayList<UpdateFunBean.UpdateBean> data = bean.getData();

                // The selection is replaced completely. Each channel has type 3 and carries the
                // server's editable flag as its useable value.
                mSelectedChannels.clear();
                for (int i = 0, size = data.size(); i < size; i++) {
                    UpdateFunBean.UpdateBean updateBean = data.get(i);
                    Channel channel = new Channel(3, updateBean.getName(), updateBean.getId());
                    channel.setUseable(updateBean.getEditable());
                    mSelectedChannels.add(channel);
                }
                PLog.d("mSelectedChannel = " + mSelectedChannels.toString());
                // The full list is then fetched only to compute the unselected channels, because
                // isLogin true stops it from being appended.
                getAllChannelList(true);

            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                PLog.d(error.errorMessage);
                //出错时显示默认标签
                getAllChannelList(false);
            }
        }, UpdateFunBean.class);
    }





    private void initChannelFragments() {

        // The page type is chosen by title first ("关注", "热榜", "视频", "法规检索"), then by code "6",
        // then by title "推荐", and otherwise a generic list page. Fragments are appended and the
        // list is never cleared, so this must run once per load.
        for (int i = 0; i < mSelectedChannels.size(); i++) {
            PLog.i("wei.li","本地："+mSelectedChannels.get(i).channelCode);
            if ("关注".equals(mSelectedChannels.get(i).title)) {
                // This page is created without channel arguments.
                attentionFragment = AttentionNewsFragment.newInstance();
                mChannelFragments.add(attentionFragment);
            } else if ("热榜".equals(mSelectedChannels.get(i).title)) {
                hotNewsListFragment = new HotNewsListFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("channelCode", mSelectedChannels.get(i).channelCode);
                bundle1.putString("channelTitle", mSelectedChannels.get(i).title);
                hotNewsListFragment.setArguments(bundle1);
                mChannelFragments.add(hotNewsListFragment);
            } else if ("视频".equals(mSelectedChannels.get(i).title)) {
                newsListVideoFragment = new NewsListVideoFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("channelCode", mSelectedChannels.get(i).channelCode);
                bundle1.putString("channelTitle", mSelectedChannels.get(i).title);
                newsListVideoFragment.setArguments(bundle1);
                mChannelFragments.add(newsListVideoFragment);
            } else if ("法规检索".equals(mSelectedChannels.get(i).title)) {
                newsListRegulationSearchFragment = new NewsListRegulationSearchFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("channelCode", mSelectedChannels.get(i).channelCode);
                bundle1.putString("channelTitle", mSelectedChannels.get(i).title);
                newsListRegulationSearchFragment.setArguments(bundle1);
                mChannelFragments.add(newsListRegulationSearchFragment);
            } else if ("6".equals(mSelectedChannels.get(i).channelCode)) {
                newsListLocalFragment = new NewsListLocalFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("channelCode", mSelectedChannels.get(i).channelCode);
                bundle1.putString("channelTitle", mSelectedChannels.get(i).title);
                newsListLocalFragment.setArguments(bundle1);
                mChannelFragments.add(newsListLocalFragment);
            } else if ("推荐".equals(mSelectedChannels.get(i).title)) {
                newsListHighestRecommendFragment = new NewsListHighestRecommendFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("channelCode", mSelectedChannels.get(i).channelCode);
                bundle1.putString("channelCode", mSelectedChannels.get(i).channelCode);
                bundle1.putString("channelTitle", mSelectedChannels.get(i).title);
                newsListHighestRecommendFragment.setArguments(bundle1);
                mChannelFragments.add(newsListHighestRecommendFragment);
            } else {
                newsFragment = new NewsListFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("channelCode", mSelectedChannels.get(i).channelCode);
                // The later put of "channelTitle" overwrites this one, so the generic page always
                // receives the channel's title.
                if ("6".equals(mSelectedChannels.get(i).channelCode) && !TextUtils.isEmpty(nativeAddtress)) {
                    bundle1.putString("channelTitle", nativeAddtress);
                } else {
                    bundle1.putString("channelTitle", mSelectedChannels.get(i).channelCode);
                }
                bundle1.putString("channelTitle", mSelectedChannels.get(i).title);
                newsFragment.setArguments(bundle1);
                mChannelFragments.add(newsFragment);
            }
            // When several channels are titled "推荐", the last one's index wins.
            if ("推荐".equals(mSelectedChannels.get(i).title)) {
                position = i;
            }
        }

    }

    public void initListener() {
        // The adapter gets both parallel lists, so the tab titles come from mSelectedChannels in
        // the same order as the pages.
        mChannelPagerAdapter = new ChannelPagerAdapter(mChannelFragments, mSelectedChannels, getChildFragmentManager());
        // Setting the offscreen limit to the tab count keeps every channel page alive instead of
        // letting the pager destroy pages that scroll away.
        mVpContent.setOffscreenPageLimit(mSelectedChannels.size());
        mVpContent.setAdapter(mChannelPagerAdapter);
        mTabChannel.setupWithViewPager(mVpContent);
        // Posting delays the sizing until after layout, when the measured widths are known. The
        // tab strip then gets extra minimum width equal to the rl_operation width.
        mTabChannel.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup slidingTabStrip = (ViewGroup) mTabChannel.getChildAt(0);
                slidingTabStrip.setMinimumWidth(slidingTabStrip.getMeasuredWidth() + rlOperation.getMeasuredWidth());
            }
        });
        // Selects the "推荐" tab, or the first tab when there is none.
        mVpContent.setCurrentItem(position);


    }

    //    当前栏目
    public String getCurrentChannelCode() {
        // The pager index is used directly on mSelectedChannels, so this throws
        // IndexOutOfBoundsException when no channels are loaded.
        int currentItem = mVpContent.getCurrentItem();
        return mSelectedChannels.get(currentItem).channelCode;
    }

    int currentItem;

    @OnClick(R.id.rl_operation)
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_operation) {
            // For example, with the last open at 10,000 ms, a tap at 11,500 ms gives 1,500 < 2,000
            // and is ignored. A tap at 12,000 ms opens the dialog and becomes the new reference
            // time.
            long timeConsuming = System.currentTimeMillis() - time;
            if (timeConsuming < 2000) {
                return;
            }
            time = System.currentTimeMillis();
            // The dialog reports reordering and moves through the OnChannelListener methods of
            // this fragment, which edit the lists in place before the dialog is dismissed.
            ChannelDialogFragment fragment = ChannelDialogFragment.newInstance(mSelectedChannels, mUnSelectedChannels);
            fragment.setOnChannelListener(this);
            fragment.show(getChildFragmentManager(), "CHANNEL");
            fragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                    try {

                        // The adapter gets the edited fragment list again and then redraws the
                        // tabs and pages.
                        mChannelPagerAdapter.setFragments(mChannelFragments, getChildFragmentManager());
                        mChannelPagerAdapter.notifyDataSetChanged();

                        // The offscreen limit follows the new tab count, so added pages are also
                        // kept alive.
                        mVpContent.setOffscreenPageLimit(mSelectedChannels.size());
                        mVpContent.setCurrentItem(mTabChannel.getSelectedTabPosition());

                        ViewGroup slidingTabStrip = (ViewGroup) mTabChannel.getChildAt(0);
                        // Resetting the minimum width to 0 and measuring with spec 0
                        // (MeasureSpec.UNSPECIFIED) gives the strip's natural width. The
                        // rl_operation width is added to that, not to the old enlarged value.
                        slidingTabStrip.setMinimumWidth(0);
                        slidingTabStrip.measure(0, 0);
                        slidingTabStrip.setMinimumWidth(slidingTabStrip.getMeasuredWidth() + rlOperation.getMeasuredWidth());

                        // Logged-in users save to the server, and the local cache is written only
                        // when that succeeds. Other users save straight to the per-user
                        // preferences.
                        if (Constants.loginSucess) {
                            updateChannelToServer();
                        } else {
                            SpUtils.putStringChannel("selectedChannelJson" + userId, mGson.toJson(mSelectedChannels));
                            SpUtils.putStringChannel("unselectChannelJson" + userId, mGson.toJson(mUnSelectedChannels));
                        }
                    } catch (Throwable throwable) {
                        // Any exception during the refresh or the save is only printed. The
                        // in-memory lists keep the edits, but they may stay unsaved.
                        throwable.printStackTrace();
                    }

                }
            });
        }
    }

    /**
     * 更新标签数据到服务器上
     */
    private void updateChannelToServer() {
        ArrayList<UpdateFunBean.UpdateBean> requestBean = new ArrayList<>();
        // Each channel's sort value is its current tab index, so the server keeps the tab order.
        // Every item is sent with type "2".
        for (int i = 0, length = mSelectedChannels.size(); i < length; i++) {
            Channel channel = mSelectedChannels.get(i);
            UpdateFunBean.UpdateBean updateBean = new UpdateFunBean.UpdateBean();
            updateBean.setId(channel.channelCode);
            updateBean.setName(channel.title);
            updateBean.setSort(i);
            updateBean.setEditable(channel.getUseable());
            updateBean.setType("2");
            requestBean.add(updateBean);
        }
        // Serialized with the gson field declared further down, not with mGson.
        String requestJson = gson.toJson(requestBean);
        HttpExcueWorkUtils.getInstance().post(0, ExecuteConstants.ADMIN_FUNCTION_MODIFY,
                null, requestJson, new BeanCallBack<ExecuteBaseBean>() {
                    @Override
                    public void onSuccess(ExecuteBaseBean bean) {
                        PLog.d("updateChannelToServer -> " + bean.getMsg());
                        // The local cache changes only after the server accepts the update. A
                        // failed upload leaves the previously cached JSON in place.
                        SpUtils.putStringChannel("selectedChannelJson" + userId, mGson.toJson(mSelectedChannels));
                        SpUtils.putStringChannel("unselectChannelJson" + userId, mGson.toJson(mUnSelectedChannels));
                    }

                    @Override
                    public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                        PLog.d("updateChannelToServer -> " + error.errorMessage);
                    }
                }, ExecuteBaseBean.class);

    }

    //已选频道，移动item
    @Override
    public void onItemMove(int starPos, int endPos) {
        // Both parallel lists get the same move, so tab i and page i still match afterwards.
        listMove(mSelectedChannels, starPos, endPos);
        listMove(mChannelFragments, starPos, endPos);
        // The adapter is null when the channel load never reached initListener, and the refresh is
        // then skipped.
        if (mChannelPagerAdapter != null) {
            mChannelPagerAdapter.notifyDataSetChanged();
        }
    }

    //未选频道，添加到我的频道
    @Override
    public void onMoveToMyChannel(int starPos, int endPos) {
        // Takes the channel out of the unselected list and inserts it into the selection at
        // endPos.
        Channel remove = mUnSelectedChannels.remove(starPos);
        mSelectedChannels.add(endPos, remove);
        // The page type is chosen in the same order as in initChannelFragments: by the titles,
        // then by code "6", then by "推荐".
        if ("关注".equals(remove.title)) {
            attentionFragment = AttentionNewsFragment.newInstance();
            mChannelFragments.add(attentionFragment);
        } else if ("热榜".equals(remove.title)) {
            hotNewsListFragment = new HotNewsListFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("channelCode", remove.channelCode);
            bundle1.putString("channelTitle", remove.title);
            hotNewsListFragment.setArguments(bundle1);
            mChannelFragments.add(hotNewsListFragment);
        } else if ("视频".equals(remove.title)) {
            newsListVideoFragment = new NewsListVideoFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("channelCode", remove.channelCode);
            bundle1.putString("channelTitle", remove.title);
            newsListVideoFragment.setArguments(bundle1);
            mChannelFragments.add(newsListVideoFragment);
        } else if ("法规检索".equals(remove.title)) {
            newsListRegulationSearchFragment = new NewsListRegulationSearchFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("channelCode", remove.channelCode);
            bundle1.putString("channelTitle", remove.title);
            newsListRegulationSearchFragment.setArguments(bundle1);
            mChannelFragments.add(newsListRegulationSearchFragment);
        } else if ("6".equals(remove.channelCode)) {
            newsListLocalFragment = new NewsListLocalFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("channelCode", remove.channelCode);
            bundle1.putString("channelTitle", remove.title);
            newsListLocalFragment.setArguments(bundle1);
            mChannelFragments.add(newsListLocalFragment);
        } else if ("推荐".equals(remove.title)) {
            newsListHighestRecommendFragment = new NewsListHighestRecommendFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("channelCode", remove.channelCode);
            bundle1.putString("channelCode", remove.channelCode);
            bundle1.putString("channelTitle", remove.title);
            newsListHighestRecommendFragment.setArguments(bundle1);
            mChannelFragments.add(newsListHighestRecommendFragment);
        } else {
            newsFragment = new NewsListFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putString("channelCode", remove.channelCode);
            if ("6".equals(remove.channelCode) && !TextUtils.isEmpty(nativeAddtress)) {
                bundle1.putString("channelTitle", nativeAddtress);
            } else {
                bundle1.putString("channelTitle", remove.title);
            }
            newsFragment.setArguments(bundle1);
            mChannelFragments.add(newsFragment);
        }
        if (mChannelPagerAdapter != null) {
            mChannelPagerAdapter.notifyDataSetChanged();
        }
    }

    //已选频道，添加到其他栏目
    @Override
    public void onMoveToOtherChannel(int starPos, int endPos) {
        // The channel and its page are removed at the same index, which keeps the two selected
        // lists parallel.
        Channel remove = mSelectedChannels.remove(starPos);
        mUnSelectedChannels.add(endPos, remove);
        mChannelFragments.remove(starPos);
        if (mChannelPagerAdapter != null) {
            mChannelPagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * endPos is applied after the removal. For example, moving 0 to 2 in [A, B, C] gives [B, C]
     * and then [B, C, A].
     */
    private void listMove(List lst, int starPos, int endPos) {
        Object remove = lst.get(starPos);
        lst.remove(starPos);
        lst.add(endPos, remove);
    }

    /**
     * Scratch copies of the recent-address list, reloaded from the "lately_access" preference on
     * each update.
     */
    private String latelyStr;
    private List<String> latelyArry;

    /**
     * 获取当前位置
     */
    protected void getLoacattionNative() {
        // This probe channel, with an empty title and code "6", is used with contains and indexOf,
        // so matching depends on how Channel.equals treats the title and the code.
        Channel localChann = new Channel("", "6");
        // Computed once before the request, so the callbacks act on where the "6" channel was when
        // the lookup started.
        boolean localChannelSelected = mSelectedChannels.contains(localChann);
        PLog.d("mSelectedChannels = " + mSelectedChannels.toString());
        PLog.d("local channel selected = "+localChannelSelected);

        LocationUtils.getInstance().getLoacattionNative(new LocationUtils.OnLocationNativeListener() {
            @Override
            public void onSuccess(String address) {
                PLog.d(TAG, "nativeAddtress  address =" + address);
                // For example, "杭州市" becomes "杭州".
                nativeAddtress = address.replace("市", "").replace("省", "").replace("自治区", "");//地理位置
                SpUtils.putString("switch_addresss" + userId, nativeAddtress);
                PLog.d( "mSelectedChannels modified after =localChannelSelected "+localChannelSelected);
                if (localChannelSelected) {
                    // The matched channel is retitled, and then every selected entry with code "6"
                    // (compared ignoring case) is replaced by a new Channel that has only the
                    // address and the code.
                    Channel channel = mSelectedChannels.get(mSelectedChannels.indexOf(localChann));
                    channel.title = nativeAddtress;
                    Channel nativ = new Channel(nativeAddtress, "6");
                    for (int i = 0; i < mSelectedChannels.size(); i++) {
                        if ("6".equalsIgnoreCase(mSelectedChannels.get(i).channelCode)) {
                            mSelectedChannels.set(i, nativ);
                        }
                        PLog.d( "mSelectedChannels modified after =set " + mSelectedChannels.toString());
                    }

                } else {
                    // When the channel is not selected, the same retitling and replacement are
                    // applied to the unselected list, if it holds the channel.
                    if (mUnSelectedChannels.contains(localChann)) {
                        Channel channel = mUnSelectedChannels.get(mUnSelectedChannels.indexOf(localChann));
                        channel.title = nativeAddtress;
                        Channel nativ = new Channel(nativeAddtress, "6");
                        for (int i = 0; i < mUnSelectedChannels.size(); i++) {
                            if ("6".equalsIgnoreCase(mUnSelectedChannels.get(i).channelCode)) {
                                mUnSelectedChannels.set(i, nativ);
                            }
                        }
                    }

                }
                PLog.d( "mSelectedChannels modified after = " + mSelectedChannels.toString());
                // Refreshes the tab titles, which needs the adapter that initListener creates.
                mChannelPagerAdapter.notifyDataSetChanged();
                PLog.d(TAG, "EventBus  postSticky  nativeAddtress = " + nativeAddtress);

                latelyStr = SpUtils.getString("lately_access", "");
                PLog.d(TAG, "getLoacattionNative latelyStr = " + latelyStr);
                // Gson returns null for an empty string, so a first run falls through to creating
                // a new list.
                latelyArry = mGson.fromJson(latelyStr, new TypeToken<List<String>>() {
                }.getType());

                if (latelyArry != null) {
                    // The address is removed wherever it appears and then appended, which moves it
                    // to the end and keeps it only once.
                    for (Iterator<String> it = latelyArry.iterator(); it.hasNext(); ) {
                        String value = it.next();
                        if (nativeAddtress.equals(value)) {
                            it.remove();
                        }
                    }
                } else {
                    latelyArry = new ArrayList<>();
                }
                latelyArry.add(nativeAddtress);
                // The cap is six entries. For example, [a, b, c, d, e, f] plus g gives seven, so a
                // is dropped. Re-adding c keeps six entries, with c last.
                if (latelyArry.size() > 6) {
                    latelyArry.remove(0);

                }
                String newLatelyStr = mGson.toJson(latelyArry);
                PLog.d(TAG, "getLoacattionNative newLatelyStr = " + newLatelyStr);
                SpUtils.putString("lately_access", newLatelyStr);
            }

            @Override
            public void onFail(int errcode, String msg) {
                PLog.d(TAG, "onFail getLoacattionNative ");
                // Only the first failure schedules a single retry 10,000 ms later. The retry sets
                // isLocation before calling again, so a second failure does not schedule another.
                if (!isLocation) {
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isLocation = true;
                            getLoacattionNative();
                        }
                    }, 10000);
                }
                // While the lookup fails, "北京" is used and persisted as the address, and the same
                // retitling and recent-list update run as on success.
                nativeAddtress = "北京";//地理位置
                SpUtils.putString("switch_addresss" + userId, nativeAddtress);

                PLog.d( "mSelectedChannels modified after =localChannelSelected "+localChannelSelected);
                // As on success, this uses the selection state captured before the lookup started.
                if (localChannelSelected) {

                    Channel channel = mSelectedChannels.get(mSelectedChannels.indexOf(localChann));
                    channel.title = nativeAddtress;
                    Channel nativ = new Channel(nativeAddtress, "6");
                    for (int i = 0; i < mSelectedChannels.size(); i++) {
                        if ("6".equalsIgnoreCase(mSelectedChannels.get(i).channelCode)) {
                            mSelectedChannels.set(i, nativ);
                        }
                        PLog.d( "mSelectedChannels modified after =set " + mSelectedChannels.toString());
                    }

                } else {
                    if (mUnSelectedChannels.contains(localChann)) {
                        Channel channel = mUnSelectedChannels.get(mUnSelectedChannels.indexOf(localChann));
                        channel.title = nativeAddtress;
                        Channel nativ = new Channel(nativeAddtress, "6");
                        for (int i = 0; i < mUnSelectedChannels.size(); i++) {
                            if ("6".equalsIgnoreCase(mUnSelectedChannels.get(i).channelCode)) {
                                mUnSelectedChannels.set(i, nativ);
                            }
                        }
                    }

                }
                PLog.d( "mSelectedChannels modified after = " + mSelectedChannels.toString());
                mChannelPagerAdapter.notifyDataSetChanged();
                PLog.d(TAG, "EventBus  postSticky  nativeAddtress = " + nativeAddtress);

                // Same recent-list update as on success: the address is moved to the end, with at
                // most six entries kept.
                latelyStr = SpUtils.getString("lately_access", "");
                PLog.d(TAG, "getLoacattionNative latelyStr = " + latelyStr);
                latelyArry = mGson.fromJson(latelyStr, new TypeToken<List<String>>() {
                }.getType());

                if (latelyArry != null) {
                    for (Iterator<String> it = latelyArry.iterator(); it.hasNext(); ) {
                        String value = it.next();
                        if (nativeAddtress.equals(value)) {
                            it.remove();
                        }
                    }
                } else {
                    latelyArry = new ArrayList<>();
                }
                latelyArry.add(nativeAddtress);
                if (latelyArry.size() > 6) {
                    latelyArry.remove(0);

                }
                String newLatelyStr = mGson.toJson(latelyArry);
                PLog.d(TAG, "getLoacattionNative newLatelyStr = " + newLatelyStr);
                SpUtils.putString("lately_access", newLatelyStr);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PLog.e(TAG + " ", "onDestroy");
        // Pairs with the register in lazyLoad, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        PLog.e(TAG, "onResume");
    }

    /**
     * A second Gson instance, used only by updateChannelToServer.
     */
    private Gson gson = new Gson();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddtressEvent event) {
        // An address chosen elsewhere arrives on the main thread, is stripped of the same suffixes
        // as a located address, and replaces the persisted one.
        nativeAddtress = event.getName().replace("市", "").replace("省", "").replace("自治区", "");
        SpUtils.putString("switch_addresss" + userId, nativeAddtress);
        PLog.d("SpUtils title= ... " + SpUtils.getString("switch_addresss" + userId, "") + " === userId=" + userId);
        mVpContent.getCurrentItem();
        // The "6" channel in both lists takes the new address as its title, so the lists stay
        // aligned with the page fragments.
        for (Channel channel : mSelectedChannels) {
            if ("6".equals(channel.channelCode)) {
                channel.title = nativeAddtress;
            }
        }
        for (Channel channel : mUnSelectedChannels) {
            if ("6".equals(channel.channelCode)) {
                channel.title = nativeAddtress;
            }
        }
        // A sticky post keeps the latest ChannelRefeshBean in EventBus, so subscribers that
        // register later still receive the new title.
        ChannelRefeshBean channelRefeshBean = new ChannelRefeshBean();
        channelRefeshBean.setTitle(nativeAddtress);
        EventBus.getDefault().postSticky(channelRefeshBean);
        PLog.d(TAG, "EventBus  postSticky  nativeAddtressChannelPagerAdapter = " + nativeAddtress);
        // mChannelPagerAdapter is assigned only in initListener, so this event relies on the
        // channel load having finished.
        mChannelPagerAdapter.notifyDataSetChanged();

        // Same recent-list rule as the location callbacks: the address is moved to the end and the
        // list is capped at six.
        latelyStr = SpUtils.getString("lately_access", "");
        PLog.d(TAG, "getLoacattionNative latelyStr = " + latelyStr);
        latelyArry = mGson.fromJson(latelyStr, new TypeToken<List<String>>() {
        }.getType());
        if (latelyArry != null) {
            for (Iterator<String> it = latelyArry.iterator(); it.hasNext(); ) {
                String value = it.next();
                if (nativeAddtress.equals(value)) {
                    it.remove();
                }
            }
        } else {
            latelyArry = new ArrayList<>();
        }
        latelyArry.add(nativeAddtress);
        // With seven entries after the add, the oldest one at index 0 is dropped.
        if (latelyArry.size() > 6) {
            latelyArry.remove(0);

        }
        String newLatelyStr = mGson.toJson(latelyArry);
        PLog.d(TAG, "getLoacattionNative newLatelyStr = " + newLatelyStr);
        SpUtils.putString("lately_access", newLatelyStr);

    }
}
