/*
 * Hosts the news tab: a TabLayout bound to a ViewPager with one page fragment per selected
 * channel, plus a channel-editing dialog and a search entry. A logged-in user's channels come from
 * the server, first the user's tabs and then the full tab list. Otherwise they come from per-user
 * cached JSON, or from resource arrays when no cache exists. Either path then builds the page
 * fragments from mSelectedChannels, wires the pager, and starts a location lookup that renames the
 * channel with code "6". Edits from the dialog keep mSelectedChannels and mChannelFragments
 * index-aligned and are saved when the dialog closes. City changes also arrive over EventBus and
 * feed a recent-city list capped at six entries.
 */
package com.sylavex.topline.mvp.news.fragment;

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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.fragments.BaseFragment;
import com.sylavex.topline.mvp.news.OnChannelListener;
import com.sylavex.topline.mvp.news.activity.NewsSearchActivity;
import com.sylavex.topline.mvp.news.adapter.ChannelPagerAdapter;
import com.sylavex.topline.mvp.news.bean.AddtressEvent;
import com.sylavex.topline.mvp.news.bean.ChannelRefeshBean;
import com.sylavex.topline.mvp.news.bean.NewAllChannel;
import com.sylavex.topline.mvp.news.bean.NewUpdateFunBean;
import com.sylavex.topline.mvp.news.entity.Channel;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.LocationUtils;
import com.sylavex.topline.utils.PLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *   首页  新闻tab  主题页面
 */
public class NewsFragment extends BaseFragment implements OnChannelListener,View.OnClickListener {
    private static final String TAG = "NewsFragment";
    /**
     * Tab row bound to mVpContent in initListener; its first child is the tab strip, whose minimum
     * width is adjusted there and after editing.
     */
    private TabLayout mTabChannel;
    private ViewPager mVpContent;
    /**
     * Button that opens the channel dialog; its measured width is added to the tab strip's minimum
     * width, so the strip is always wider than its tabs by this amount.
     */
    private RelativeLayout rlOperation;
    private String[] mChannelCodes;
    private NewsListVideoFragment newsListVideoFragment;
    private NewsListLocalFragment newsListLocalFragment;
    private NewsListHighestRecommendFragment newsListHighestRecommendFragment;
    private NewsListRegulationSearchFragment newsListRegulationSearchFragment;
    private AttentionNewsFragment attentionFragment;
    String newVersion;
    int currentItem;

    public static final String NATIVE_ADDTRESS = "native_addtress";
    private ChannelPagerAdapter mChannelPagerAdapter;
    /**
     * Channels shown as tabs, in display order; index i must match the page at mChannelFragments
     * index i, because the adapter receives both lists.
     */
    private List<Channel> mSelectedChannels = new ArrayList<>();
    /**
     * Channels the user can add from the dialog; not shown as pages.
     */
    private List<Channel> mUnSelectedChannels = new ArrayList<>();
    /**
     * Page fragments, one per entry in mSelectedChannels and in the same order; every move, insert
     * and remove in the dialog callbacks is applied to both lists.
     */
    private List<Fragment> mChannelFragments = new ArrayList<>();
    private Gson mGson = new Gson();
    /**
     * Current city name with province and city suffixes removed; used as the title of the channel
     * whose code is "6".
     */
    private String nativeAddtress = "";
    /**
     * Index of the channel titled "推荐", found in initChannelFragments; the pager opens on it, or
     * on page 0 when there is none.
     */
    private int position = 0;
    /**
     * Account id appended to the SharedPreferences keys, so each account keeps its own tabs, tab
     * version and city.
     */
    private String userId = "";
    /**
     * Tab version last saved for this account, read from "newstab" + userId; compared with
     * Constants.NEW_TAB_VERSION in onCreate.
     */
    private String resetTab;
    /**
     * True when the saved channel set is older than the current tab version or was never saved.
     */
    private boolean isResetTab;
    private HotNewsListFragment hotNewsListFragment;
    private NewsListFragment newsFragment;
    private String latelyStr;
    /**
     * Recently used city names, oldest first, decoded from and saved back to the "lately_access"
     * key.
     */
    private List<String> latelyArry;
    /**
     * Time in milliseconds of the last accepted tap on rlOperation; used to ignore taps less than
     * 2000 ms apart.
     */
    private long time = 0;

    private Gson gson = new Gson();
    private String dlType;


    /**
     * Set just before the single delayed retry after a failed location lookup, so a second failure
     * does not schedule another.
     */
    boolean isLocation = false;


    public NewsFragment() {}
    public static NewsFragment newInstance() {

        NewsFragment fragment = new NewsFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Login type saved at sign-in; together with Constants.loginSucess it picks which login
        // bean supplies the account id.
        dlType = SpUtils.getString("dlType","");

        // Values "0", "1" and "2" read the id from the OA user info; every other case, including
        // guests, reads it from the news login bean.
        if (Constants.loginSucess && ("1".equals(dlType) || "2".equals(dlType) || "0".equals(dlType))) {
            //oa登录
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        } else {
            //新闻账号登录
            userId = ContextApplicationLike.getNewsLoginBean(getContext()).getData().getId();
        }
        PLog.d(TAG,"NewsFragment userId=" + userId);
        // An empty value means no channel set has been built for this account yet.
        resetTab = SpUtils.getString("newstab" + userId, "");
        newVersion = Constants.NEW_TAB_VERSION;

        // Both values are parsed as decimal integers, so a non-numeric value would throw
        // NumberFormatException here. Example: current version "3" and saved "2" gives 3 > 2, so
        // isResetTab is true.
        if (!TextUtils.isEmpty(resetTab) && !TextUtils.isEmpty(newVersion)){
            isResetTab = Integer.valueOf(newVersion) > Integer.valueOf(resetTab);
        }
        nativeAddtress = SpUtils.getString("switch_addresss"+userId,"");
        // With no saved version the channels are treated as stale, whatever the comparison above
        // gave.
        if (TextUtils.isEmpty(resetTab)){
            isResetTab = true;
        }
        if (isResetTab) {
            // A reset drops the stored channel data kept under "share_key_news_channel".
            SpUtils.clear("share_key_news_channel");
        }
        PLog.i(TAG, "nativeAddtress..." + nativeAddtress+isResetTab);
        if (TextUtils.isEmpty(nativeAddtress))
        {
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PLog.e(TAG, "onCreateView");
       View contentView = inflater.inflate(R.layout.fragment_news_layout, container, false) ;
        // Views are looked up and channel loading starts as soon as the layout is inflated, so the
        // pager exists before any network callback touches it.
        lazyLoad(contentView);
        return contentView;
    }

    /**
     * Registers for EventBus events; the matching unregister is in onDestroy. A logged-in user
     * goes through the two network requests, which finish by building pages and locating. A guest
     * builds from cached or default channels at once, then locates.
     */
    public void lazyLoad(final View contentView) {
        PLog.e(TAG, "lazyLoad");
        EventBus.getDefault().register(this);
        mTabChannel = contentView.findViewById(R.id.tab_channel);
        mVpContent = contentView.findViewById(R.id.vp_content);
        rlOperation = contentView.findViewById(R.id.rl_operation);

        TextView searchView = contentView.findViewById(R.id.searchView);
        rlOperation.setOnClickListener(this);
        searchView.setOnClickListener((View v) -> {
            // Started from the host activity, so its onActivityResult receives request code 146
            // rather than this fragment's.
            requireActivity().startActivityForResult(new Intent(getContext(), NewsSearchActivity.class),
                    146);
        });
        if (Constants.loginSucess) {
            getSelectedChannel();
        } else {
            initChannelData();
            initChannelFragments();
            initListener();
            getLoacattionNative();
        }
    }

    /**
     * Fills both channel lists for the guest path and for a failed server load. The lists are
     * rebuilt from the resource arrays when either cached JSON string is missing. Otherwise the
     * saved lists are restored.
     */
    private void initChannelData() {

            //获取tab
        String selectedChannelJson = SpUtils.getStringChannel("selectedChannelJson" + userId, "");
        String unselectChannel = SpUtils.getStringChannel("unselectChannelJson" + userId, "");

        PLog.i(TAG, "isResetTab.." + isResetTab);
        // Both cached strings must be present; if only one is, both lists are rebuilt from
        // resources.
        if (TextUtils.isEmpty(selectedChannelJson) || TextUtils.isEmpty(unselectChannel)) {
            PLog.i(TAG, "selectedChannelJson" + selectedChannelJson);
            PLog.i(TAG, "unselectChannel" + unselectChannel);
            // The three arrays are read in parallel by index, so channel_code and channel_newcode
            // must be at least as long as channel.
            String[] channel = getResources().getStringArray(R.array.channel);
            String[] channelCode = getResources().getStringArray(R.array.channel_code);
            String[] channel_newcodes = getResources().getStringArray(R.array.channel_newcode);
            mSelectedChannels.clear();
            mUnSelectedChannels.clear();

            for (int i = 0; i < channel.length; i++) {
                String title = channel[i];
                String code = channelCode[i];
                String newCode = channel_newcodes[i];
                // When a city is known, the default channel with code "6" takes the city name as
                // its title instead of the resource title.
                if (!TextUtils.isEmpty(nativeAddtress)) {
                    if ("6".equals(code)) {
                        title = nativeAddtress;
                    }
                }
                PLog.d(title);
                Channel textChannel = new Channel(title, code, newCode);
                // In this branch every default channel is selected and mUnSelectedChannels stays
                // empty.
                mSelectedChannels.add(textChannel);
            }
            // Records the current tab version for this account, so the next onCreate sees no reset
            // unless NEW_TAB_VERSION grows.
            SpUtils.putString("newstab"+userId,Constants.NEW_TAB_VERSION);
            selectedChannelJson = mGson.toJson(mSelectedChannels);

            PLog.d(TAG,"new Tab" + ":" + newVersion + "是否重置tab：：" + isResetTab);
            PLog.d(TAG,"tab" + "未选标签:" + mUnSelectedChannels.toString()+ "已选标签" + mSelectedChannels.toString());
        } else {
            List<Channel> saveSelected = mGson.fromJson(selectedChannelJson, new TypeToken<List<Channel>>() {
            }.getType());
            List<Channel> saveUnselect = mGson.fromJson(unselectChannel, new TypeToken<List<Channel>>() {
            }.getType());
            if (!TextUtils.isEmpty(nativeAddtress)) {
                // Saved titles may hold an older city; the code "6" entry is renamed to the city
                // known now.
                for (Channel channel:saveSelected) {
                    if ("6".equals(channel.channelCode)) {
                        channel.title = nativeAddtress;
                    }
                }
            }
            // Clearing first lets this run again without duplicating entries.
            mSelectedChannels.clear();
            mUnSelectedChannels.clear();

            mSelectedChannels.addAll(saveSelected);
            mUnSelectedChannels.addAll(saveUnselect);

            PLog.d("本地标签:"+nativeAddtress);
        }

    }

    /**
     * Fetches every available tab and splits the tabs between the two lists. isLogin is true when
     * the user's own tabs loaded, and then mSelectedChannels already holds them. When false, every
     * server tab becomes selected. Both callbacks finish with the same steps: locating, building
     * fragments, wiring the pager.
     */
    private void getAllChannelList(final boolean isLogin) {
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETALLTABS, new BeanCallBack<NewAllChannel>() {
            @Override
            public void onSuccess(NewAllChannel newAllChannel) {

                List<NewAllChannel.DataBean> data = newAllChannel.getData();
                List<Channel> allChannel = new ArrayList<>();

                for (int i = 0, size = data.size(); i < size; i++) {
                    NewAllChannel.DataBean dataBean = data.get(i);
                    // Server tabs are made with type 2, user tabs in getSelectedChannel with type
                    // 3; the tab id becomes channelCode.
                    Channel channel2 = new Channel(2, dataBean.getTabName(), dataBean.getTabId(), dataBean.getId());
                    allChannel.add(channel2);
                }
                if (!isLogin) {
                    // On the fallback path the whole server list becomes the selected list. The
                    // removeAll below then empties allChannel, so nothing is added as unselected.
                    mSelectedChannels.addAll(allChannel);
                }
                PLog.d("allChannel before = " + allChannel.toString());
                if (mSelectedChannels != null && mSelectedChannels.size() != 0) {
                    // Matching uses Channel's equals. Example: server tabs [A,B,C] with selected
                    // [A,C] leaves [B], which becomes the only unselected channel. When no server
                    // tab matches a selected one, removeAll returns false and the unselected list
                    // is not extended.
                    boolean isDelete = allChannel.removeAll(mSelectedChannels);
                    PLog.d("isDelete = " + isDelete);
                    PLog.d("allChannel delete = " + allChannel.toString());
                    if (isDelete) {
                        mUnSelectedChannels.addAll(allChannel);
                    }
                    PLog.d("unSelectChannel = " + mUnSelectedChannels.toString());
                }
                // Started before the fragments are built; the location callback renames the code
                // "6" channel and notifies the adapter if it exists by then.
                getLoacattionNative();
                initChannelFragments();
                initListener();


            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                PLog.e("error" + error.errorMessage);
                // Without the full list, the pages are built from the user's tabs, or for a
                // failed user-tab request from the saved or default channels, as for guests.
                if (!isLogin) {
                    initChannelData();
                }
                getLoacattionNative();
                initChannelFragments();
                initListener();
            }
        }, NewAllChannel.class);
    }

    /**
     * First step of the logged-in path. On success the user's tabs replace mSelectedChannels, and
     * the full list is then fetched with isLogin true. On failure the full list is fetched with
     * isLogin false, so every server tab is shown.
     */
    private void getSelectedChannel() {

        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETUSERTABS, new BeanCallBack<NewUpdateFunBean>() {
            @Override
            public void onSuccess(NewUpdateFunBean newUpdateFunBean) {
                List<NewUpdateFunBean.DataBean> data = newUpdateFunBean.getData();
                mSelectedChannels.clear();
                for (int i = 0, size = data.size(); i < size; i++) {
                    NewUpdateFunBean.DataBean dataBean = data.get(i);
                    Channel channel = new Channel(3, dataBean.getTabName(), dataBean.getTabId(), dataBean.getId());
                    mSelectedChannels.add(channel);
                }
                PLog.e("mSelectedChannel = " + mSelectedChannels.toString());
                getAllChannelList(true);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                PLog.d(error.errorMessage);
                getAllChannelList(false);
            }
        }, NewUpdateFunBean.class);
    }

    /**
     * Appends one page fragment per selected channel, in list order, so mChannelFragments must be
     * empty on entry for the indices to line up. The type is chosen by the first matching test:
     * the titles "关注", "热榜", "视频" and "法规检索", then code "6", then the title "推荐", and otherwise a
     * generic list page. A channel titled "视频" with code "6" therefore gets the video page.
     */
    private void initChannelFragments() {
        for (int i = 0; i < mSelectedChannels.size(); i++) {
            PLog.i("j.doe","本地：："+mSelectedChannels.get(i).channelCode);
            if ("关注".equals(mSelectedChannels.get(i).title)) {
                attentionFragment = AttentionNewsFragment.newInstance();
                mChannelFragments.add(attentionFragment);
            } else if ("热榜".equals(mSelectedChannels.get(i).title)) {
                hotNewsListFragment = new HotNewsListFragment();
                Bundle bundlehot = new Bundle();
                bundlehot.putString("channelCode", mSelectedChannels.get(i).channelCode);
                bundlehot.putString("channelTitle", mSelectedChannels.get(i).title);
                hotNewsListFragment.setArguments(bundlehot);
                mChannelFragments.add(hotNewsListFragment);

            } else if ("视频".equals(mSelectedChannels.get(i).title)) {
                newsListVideoFragment = new NewsListVideoFragment();
                Bundle bundlevideo = new Bundle();
                bundlevideo.putString("channelCode", mSelectedChannels.get(i).channelCode);
                bundlevideo.putString("channelTitle", mSelectedChannels.get(i).title);
                // Only the video page also receives the channel's new code.
                bundlevideo.putString("channelnewCode", mSelectedChannels.get(i).newchannelCode);
                newsListVideoFragment.setArguments(bundlevideo);
                mChannelFragments.add(newsListVideoFragment);
            } else if ("法规检索".equals(mSelectedChannels.get(i).title)) {
                newsListRegulationSearchFragment = new NewsListRegulationSearchFragment();
                Bundle fagui = new Bundle();
                fagui.putString("channelCode", mSelectedChannels.get(i).channelCode);
                fagui.putString("channelTitle", mSelectedChannels.get(i).title);
                newsListRegulationSearchFragment.setArguments(fagui);
                mChannelFragments.add(newsListRegulationSearchFragment);
            } else if ("6".equals(mSelectedChannels.get(i).channelCode)) {

                newsListLocalFragment = new NewsListLocalFragment();
                Bundle bundleLocal = new Bundle();
                bundleLocal.putString("channelCode", mSelectedChannels.get(i).channelCode);
                bundleLocal.putString("channelTitle", mSelectedChannels.get(i).title);
                newsListLocalFragment.setArguments(bundleLocal);
                mChannelFragments.add(newsListLocalFragment);

            } else if ("推荐".equals(mSelectedChannels.get(i).title)) {

                newsListHighestRecommendFragment = new NewsListHighestRecommendFragment();
                Bundle bundleHighestRecommend = new Bundle();
                bundleHighestRecommend.putString("channelCode", mSelectedChannels.get(i).channelCode);
                bundleHighestRecommend.putString("channelCode", mSelectedChannels.get(i).channelCode);
                bundleHighestRecommend.putString("channelTitle", mSelectedChannels.get(i).title);
                newsListHighestRecommendFragment.setArguments(bundleHighestRecommend);

                mChannelFragments.add(newsListHighestRecommendFragment);
            }
            else {

                newsFragment = new NewsListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("channelCode", mSelectedChannels.get(i).channelCode);
                if ("6".equals(mSelectedChannels.get(i).channelCode) && !TextUtils.isEmpty(nativeAddtress)) {
                    bundle.putString("channelTitle", nativeAddtress);
                } else {
                    bundle.putString("channelTitle", mSelectedChannels.get(i).channelCode);
                }
                bundle.putString("channelTitle", mSelectedChannels.get(i).title);
                newsFragment.setArguments(bundle);
                mChannelFragments.add(newsFragment);
            }
            // Checked for every channel, so if several are titled "推荐" the last one's index is
            // used.
            if ("推荐".equals(mSelectedChannels.get(i).title)) {
                position = i;
            }

        }
    }


    /**
     * Builds the adapter from the aligned lists and binds the tab row. The offscreen limit equals
     * the channel count, so every page stays alive once created. Any exception, for example when
     * the views are not yet inflated, is printed and the pager is left unset.
     */
    public void initListener() {
        try {
            mChannelPagerAdapter = new ChannelPagerAdapter(mChannelFragments, mSelectedChannels, getChildFragmentManager());
            mVpContent.setOffscreenPageLimit(mSelectedChannels.size());
            mVpContent.setAdapter(mChannelPagerAdapter);
            mTabChannel.setupWithViewPager(mVpContent);
            // Runs after layout so both measured widths are known. It makes the strip at least as
            // wide as its tabs plus the operation button.
            mTabChannel.post(new Runnable() {
                @Override
                public void run() {
                    ViewGroup tabStrip = (ViewGroup) mTabChannel.getChildAt(0);
                    tabStrip.setMinimumWidth(tabStrip.getMeasuredWidth() + rlOperation.getMeasuredWidth());
                }
            });
            // Opens on the "推荐" page found in initChannelFragments, otherwise on page 0.
            mVpContent.setCurrentItem(position);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Returns the code of the page on screen. This needs the pager set up and a non-empty list;
     * with no channels, index 0 throws IndexOutOfBoundsException.
     */
    public String getCurrentChannelCode() {
        int currentItem = mVpContent.getCurrentItem();
        return mSelectedChannels.get(currentItem).channelCode;
    }

    @Override
    @OnClick(R.id.rl_operation)
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rl_operation) {
            // Debounce: with the last accepted tap at time t, a tap at t + 1500 ms is ignored and
            // one at t + 2000 ms opens the dialog.
            if (System.currentTimeMillis() - time < 2000) {
                return;
            }
            time = System.currentTimeMillis();
            ChannelDialogFragment fragment = ChannelDialogFragment.newInstance(mSelectedChannels, mUnSelectedChannels);
            // The dialog reports edits through onItemMove, onMoveToMyChannel and
            // onMoveToOtherChannel, which change both lists while it is open; this listener
            // applies the result once it closes.
            fragment.setOnChannelListener(this);
            fragment.show(getChildFragmentManager(), "CHANNEL");
            fragment.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    try {
                        // Hands the edited fragment list back to the adapter before notifying, so
                        // the pages match the new order.
                        mChannelPagerAdapter.setFragments(mChannelFragments,getChildFragmentManager());
                        mChannelPagerAdapter.notifyDataSetChanged();
                        mVpContent.setOffscreenPageLimit(mSelectedChannels.size());
                        mVpContent.setCurrentItem(mTabChannel.getSelectedTabPosition());
                        ViewGroup tabStrip = (ViewGroup) mTabChannel.getChildAt(0);
                        // The minimum width is zeroed and the strip measured with a 0 spec
                        // (unspecified) to get its natural width for the new tabs. The button
                        // width is then added as in initListener.
                        tabStrip.setMinimumWidth(0);
                        tabStrip.measure(0, 0);
                        tabStrip.setMinimumWidth(tabStrip.getMeasuredWidth() + rlOperation.getMeasuredWidth());
                        // A logged-in user's order is sent to the server, and the cache is written
                        // only if that succeeds. A guest's lists go straight to the per-user cache
                        // that initChannelData reads.
                        if (Constants.loginSucess) {
                            updateChannelToServer();
                        } else {
                            SpUtils.putStringChannel("selectedChannelJson"+userId, mGson.toJson(mSelectedChannels));
                            SpUtils.putStringChannel("unselectChannelJson"+userId, mGson.toJson(mUnSelectedChannels));
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Sends the selected order as {"userTabs":[{"tabId":code,"orderNum":index,"tabType":0},...]}.
     * Example: selected [A,B] sends A with orderNum 0 and B with 1. On failure only a log line is
     * written, and neither the server nor the cache changes.
     */
    private void updateChannelToServer() {
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        for (int size = mSelectedChannels.size(), j = 0; j < size; j++) {
            Channel channel = mSelectedChannels.get(j);
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("tabId", channel.channelCode);
            jsonObject1.put("orderNum", j);
            jsonObject1.put("tabType", 0);

            jsonArray.add(jsonObject1);
        }
        jsonObject.put("userTabs", jsonArray);
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.SAVEUSERTABS,
                jsonObject.toString(), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean data) {

                PLog.d("updateChannelToServer -> " + data.getMsg());
                SpUtils.putStringChannel("selectedChannelJson"+userId, mGson.toJson(mSelectedChannels));
                SpUtils.putStringChannel("unselectChannelJson"+userId, mGson.toJson(mUnSelectedChannels));
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error response) {
                PLog.d("updateChannelToServer -> " + response.errorMessage);
            }
        }, ExecuteBaseBean.class);
    }

    @Override
    public void onItemMove(int starPos, int endPos) {
        listMove(mSelectedChannels, starPos, endPos);
        listMove(mChannelFragments, starPos, endPos);
        if (mChannelPagerAdapter != null) {
            mChannelPagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMoveToMyChannel(int starPos, int endPos) {
        Channel remove = mUnSelectedChannels.remove(starPos);
        mSelectedChannels.add(endPos,remove);
        if ("关注".equals(remove.title)) {
            attentionFragment = AttentionNewsFragment.newInstance();
            mChannelFragments.add(attentionFragment);
        } else if ("热榜".equals(remove.title)) {
            hotNewsListFragment = new HotNewsListFragment();
            Bundle bundlehot = new Bundle();
            bundlehot.putString("channelCode", remove.channelCode);
            bundlehot.putString("channelTitle", remove.title);
            hotNewsListFragment.setArguments(bundlehot);

            mChannelFragments.add(hotNewsListFragment);
        } else if ("视频".equals(remove.title)) {
            newsListVideoFragment = new NewsListVideoFragment();
            Bundle bundlevideo = new Bundle();
            bundlevideo.putString("channelCode", remove.channelCode);
            bundlevideo.putString("channelTitle", remove.title);
            bundlevideo.putString("channelnewCode", remove.newchannelCode);
            newsListVideoFragment.setArguments(bundlevideo);

            mChannelFragments.add(newsListVideoFragment);
        } else if ("法规检索".equals(remove.title)) {
            newsListRegulationSearchFragment = new NewsListRegulationSearchFragment();
            Bundle fagui = new Bundle();
            fagui.putString("channelCode", remove.channelCode);
            fagui.putString("channelTitle", remove.title);
            newsListRegulationSearchFragment.setArguments(fagui);

            mChannelFragments.add(newsListRegulationSearchFragment);
        }else if ("6".equals(remove.channelCode)) {
            newsListLocalFragment = new NewsListLocalFragment();
            Bundle bundleLocal = new Bundle();
            bundleLocal.putString("channelCode", remove.channelCode);
            bundleLocal.putString("channelTitle", remove.title);
            newsListLocalFragment.setArguments(bundleLocal);

            mChannelFragments.add(newsListLocalFragment);
        }
        else if ("推荐".equals(remove.title)) {
            newsListHighestRecommendFragment = new NewsListHighestRecommendFragment();
            Bundle bundleHighestRecommend = new Bundle();
            bundleHighestRecommend.putString("channelCode", remove.channelCode);
            bundleHighestRecommend.putString("channelCode", remove.channelCode);
            bundleHighestRecommend.putString("channelTitle", remove.title);
            newsListHighestRecommendFragment.setArguments(bundleHighestRecommend);

            mChannelFragments.add(newsListHighestRecommendFragment);
        } else {
            newsFragment = new NewsListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("channelCode", remove.channelCode);
            // The code "6" case is already taken by an earlier branch, so here the title always
            // comes from the channel itself.
            if ("6".equals(remove.channelCode) && !TextUtils.isEmpty(nativeAddtress)) {
                bundle.putString("channelTitle", nativeAddtress);
            } else {
                bundle.putString("channelTitle", remove.title);
            }
            newsFragment.setArguments(bundle);
            mChannelFragments.add(newsFragment);
        }
        if (mChannelPagerAdapter != null) {
            mChannelPagerAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public void onMoveToOtherChannel(int starPos, int endPos) {
        // Takes the channel out of the selected list and drops the page fragment at the same
        // index, keeping the two lists aligned.
        mUnSelectedChannels.add(endPos, mSelectedChannels.remove(starPos));
        mChannelFragments.remove(starPos);
        if (mChannelPagerAdapter != null) {
            mChannelPagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * endPos counts in the list after the removal. Example: [a,b,c] with starPos 0 and endPos 2
     * gives [b,c] and then [b,c,a].
     */
    private void listMove(List list, int starPos, int endPos) {
        Object object = list.get(starPos);
        list.remove(starPos);
        list.add(endPos, object);
    }

    /**
     * 获取当前城市
     */
    protected void getLoacattionNative() {
        // Probe with code "6" and an empty title, used with contains and indexOf to find the local
        // channel through Channel's equals. Which list holds it is decided now, before the
        // asynchronous result.
        Channel localCityChannel = new Channel("", "6", "");
        boolean localChannelSelected = mSelectedChannels.contains(localCityChannel);
        PLog.d("mSelectedChannels = " + mSelectedChannels.toString());
        PLog.d("local channel selected = " + localChannelSelected);
        LocationUtils.getInstance().getLoacattionNative( new LocationUtils.OnLocationNativeListener(){
                    @Override
                    public void onSuccess(String result) {

                        PLog.d(TAG, "nativeAddtress  address =" + result);
                        // Province, city and region suffixes are stripped. Example: "X市" becomes
                        // "X". The result is saved per account, so the next onCreate and
                        // initChannelData start from it.
                        nativeAddtress = result;
                        nativeAddtress = nativeAddtress.replace("市", "");
                        nativeAddtress = nativeAddtress.replace("省", "");
                        nativeAddtress = nativeAddtress.replace("自治区", "");

                        SpUtils.putString("switch_addresss"+userId, nativeAddtress);
                        PLog.d("mSelectedChannels modified after =" + "localChannelSelected " + localChannelSelected);
                        if (localChannelSelected) {
                            mSelectedChannels.get(mSelectedChannels.indexOf(localCityChannel)).title = nativeAddtress;
                            // The entry is replaced by a new Channel, so its new code becomes ""
                            // and any other fields are reset to what this constructor sets.
                            Channel newChannel = new Channel(nativeAddtress, "6", "");
                            for (int i = 0; i < mSelectedChannels.size(); i++) {
                                if ("6".equalsIgnoreCase(mSelectedChannels.get(i).channelCode)) {
                                    mSelectedChannels.set(i, newChannel);
                                }
                                PLog.d("mSelectedChannels modified after =" + "set " + mSelectedChannels.toString());
                            }
                        } else if (mUnSelectedChannels.contains(localCityChannel)) {
                            mUnSelectedChannels.get(mUnSelectedChannels.indexOf(localCityChannel)).title = nativeAddtress;
                            Channel newChannel = new Channel(nativeAddtress, "6", "");
                            for (int i = 0; i < mUnSelectedChannels.size(); i++) {
                                if ("6".equalsIgnoreCase(mUnSelectedChannels.get(i).channelCode)) {
                                    mUnSelectedChannels.set(i, newChannel);
                                }
                            }
                        }
                        PLog.d("mSelectedChannels modified after = " + mSelectedChannels.toString());
                        if (mChannelPagerAdapter != null) {
                            mChannelPagerAdapter.notifyDataSetChanged();
                        }
                        PLog.d(TAG, "EventBus  postSticky  nativeAddtress = " + nativeAddtress);
                        latelyStr = SpUtils.getString("lately_access", "");
                        PLog.d(TAG, "getLoacattionNative latelyStr = " + latelyStr);
                        // An empty or missing "lately_access" value decodes to null, and a fresh
                        // list is started.
                        latelyArry = mGson.fromJson(latelyStr, new TypeToken<List<String>>() {}.getType());
                        if (latelyArry != null) {
                            for (Iterator<String> it = latelyArry.iterator(); it.hasNext(); ) {
                                String lately = it.next();
                                // Any earlier copy of this city is removed, so it appears once, at
                                // the end. Example: [A,B,C] with B gives [A,C,B].
                                if (nativeAddtress.equals(lately)) {
                                    it.remove();
                                }
                            }
                        } else {
                            latelyArry = new ArrayList<>();
                        }
                        latelyArry.add(nativeAddtress);
                        // Keeps at most six names by dropping the oldest. Example: [A,B,C,D,E,F]
                        // plus G holds 7 entries, so A is removed.
                        if (latelyArry.size() > 6) {
                            latelyArry.remove(0);
                        }
                        String newLatelyStr = mGson.toJson(latelyArry);
                        PLog.d(TAG, "getLoacattionNative newLatelyStr = " + newLatelyStr);
                        SpUtils.putString("lately_access", newLatelyStr);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        PLog.d(TAG, "onFail getLoacattionNative ");
                        // Retries once after 10 seconds. The retry sets isLocation first, so a
                        // second failure falls back without scheduling another attempt.
                        if (!isLocation) {
                            AppUtils.getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    isLocation = true;
                                    getLoacattionNative();
                                }
                            }, 10000);
                        }
                        // Each failure uses this fixed city. It is saved and applied to the lists
                        // and the recent-city list in the same way as a located city.
                        nativeAddtress = "北京";
                        SpUtils.putString("switch_addresss"+userId, nativeAddtress);
                        PLog.d("mSelectedChannels modified after =" + "localChannelSelected " + localChannelSelected);
                        if (localChannelSelected) {
                            mSelectedChannels.get(mSelectedChannels.indexOf(localCityChannel)).title = nativeAddtress;
                            Channel newChannel = new Channel(nativeAddtress, "6", "");
                            for (int i = 0; i < mSelectedChannels.size(); i++) {
                                if ("6".equalsIgnoreCase(mSelectedChannels.get(i).channelCode)) {
                                    mSelectedChannels.set(i, newChannel);
                                }
                                PLog.d("mSelectedChannels modified after =" + "set " + mSelectedChannels.toString());
                            }
                        } else if (mUnSelectedChannels.contains(localCityChannel)) {
                            mUnSelectedChannels.get(mUnSelectedChannels.indexOf(localCityChannel)).title = nativeAddtress;
                            Channel newChannel = new Channel(nativeAddtress, "6", "");
                            for (int i = 0; i < mUnSelectedChannels.size(); i++) {
                                if ("6".equalsIgnoreCase(mUnSelectedChannels.get(i).channelCode)) {
                                    mUnSelectedChannels.set(i, newChannel);
                                }
                            }
                        }
                        PLog.d("mSelectedChannels modified after = " + mSelectedChannels.toString());
                        if (mChannelPagerAdapter != null) {
                            mChannelPagerAdapter.notifyDataSetChanged();
                        }
                        PLog.d(TAG, "EventBus  postSticky  nativeAddtress = " + nativeAddtress);
                        latelyStr = SpUtils.getString("lately_access", "");
                        PLog.d(TAG, "getLoacattionNative latelyStr = " + latelyStr);
                        latelyArry = mGson.fromJson(latelyStr, new TypeToken<List<String>>() {
                        }.getType());
                        if (latelyArry != null) {
                            for (Iterator<String> it = latelyArry.iterator(); it.hasNext(); ) {
                                String lately = it.next();
                                if (nativeAddtress.equals(lately)) {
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
        // Pairs with the register in lazyLoad, so no AddtressEvent reaches this fragment after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        PLog.e(TAG, "onResume");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AddtressEvent searchContent) {
        nativeAddtress = searchContent.getName();
        nativeAddtress = nativeAddtress.replace("市", "");
        nativeAddtress = nativeAddtress.replace("省", "");
        nativeAddtress = nativeAddtress.replace("自治区", "");
        SpUtils.putString("switch_addresss"+userId, nativeAddtress);
        // Read back from storage only to log what was stored.
        String switch_addresss = SpUtils.getString("switch_addresss" + userId, "");
        PLog.d("SpUtils title= ... "+ switch_addresss +" === userId="+userId);

        int currentItem = mVpContent.getCurrentItem();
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
        ChannelRefeshBean channelRefeshBean = new ChannelRefeshBean();
        channelRefeshBean.setTitle(nativeAddtress);
        // Posted sticky, so subscribers registered later still receive the latest city title.
        EventBus.getDefault().postSticky(channelRefeshBean);
        PLog.d(TAG, "EventBus  postSticky  nativeAddtressChannelPagerAdapter = " + nativeAddtress);
        // Refreshes tab titles from the renamed channels; the adapter is null until initListener
        // has run.
        if (mChannelPagerAdapter != null) {
            mChannelPagerAdapter.notifyDataSetChanged();
        }

        // Updates the recent-city list with the same duplicate removal and six-entry cap as the
        // location callbacks.
        latelyStr = SpUtils.getString("lately_access", "");
        PLog.d(TAG, "getLoacattionNative latelyStr = " + latelyStr);
        latelyArry = mGson.fromJson(latelyStr, new TypeToken<List<String>>() {}.getType());
        if (latelyArry != null) {
            for (Iterator<String> it = latelyArry.iterator(); it.hasNext(); ) {
                String lately = it.next();
                if (nativeAddtress.equals(lately)) {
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
}
