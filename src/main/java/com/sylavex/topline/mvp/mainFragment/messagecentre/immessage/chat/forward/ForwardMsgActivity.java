/*
 * Builds one text from the title, contents and newsUrl extras and lets the user choose where to
 * send it: recent JMessage conversations, people found by a server name search, or the user's
 * groups. Every choice opens the confirmation dialog from DialogCreator.createForwardMsg with
 * forwardText, and that dialog sends the message and closes this activity. onViewClicked(View)
 * switches between the three panels and reloads the recent or group list. forwardText is set in
 * onCreate before any list can be tapped, and the dialog can also read it back through
 * getForwardText.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.forward;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupIDListCallback;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.adapter.MExpertListAdapter;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.MSearchExpertBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.forward.adapter.ForwardGroupListAdapter;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.forward.adapter.ForwardMsgAdapter;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.view.DialogCreator;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 转发（新闻分享）：extras title、contents、newsUrl 组成要转发的文字；可发给最近会话、按姓名
 * 搜索到的联系人或我的群，选中后确认发送（JMessage 文字消息）。
 */
public class ForwardMsgActivity extends BaseActivity {
    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.iv_late_chat)
    ImageView ivLateChat;
    @BindView(R.id.rl_late_chat)
    RelativeLayout rlLateChat;
    @BindView(R.id.iv_mail_list)
    ImageView ivMailList;
    @BindView(R.id.rl_mail_list)
    RelativeLayout rlMailList;
    @BindView(R.id.iv_groups)
    ImageView ivGroups;
    @BindView(R.id.rl_groups)
    RelativeLayout rlGroups;
    @BindView(R.id.forward_business_list)
    ListView mListView;
    @BindView(R.id.forward_groups)
    ListView forwardGroupsListView;
    @BindView(R.id.iv_parent_Node)
    ImageView ivParentNode;
    @BindView(R.id.tv_parent_Name)
    TextView tvParentName;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.llParent)
    RelativeLayout llParent;
    @BindView(R.id.rv_add_expert)
    RecyclerView rvAddExpert;
    @BindView(R.id.sl)
    ScrollView sl;
    @BindView(R.id.scl_all)
    ScrollView sclAll;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.commit_selset_contacts)
    TextView commitSelsetContacts;
    @BindView(R.id.ll_bottom_contacts)
    LinearLayout llBottomContacts;

    /**
     * The joined text that gets forwarded. Missing extras become empty strings and the result is
     * trimmed.
     */
    private String forwardText;
    /**
     * Backing list of searchAdapter. search replaces its contents in place, so the adapter always
     * keeps the same list object.
     */
    private final List<MSearchExpertBean.DataBean.ListBean> found = new ArrayList<>();
    private MExpertListAdapter searchAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forward_msg);
        ButterKnife.bind(this);
        topView.setFinishActivity(this);
        topView.setTitle("转发");
        // Example: title "A", no contents and newsUrl "u" join to "A\n\nu". With only newsUrl "u",
        // the join gives "\n\nu", which the trim turns into "u".
        forwardText = TextUtils.join("\n", new String[]{text("title"), text("contents"), text("newsUrl")}).trim();
        llBottomContacts.setVisibility(View.GONE);
        searchAdapter = new MExpertListAdapter(R.layout.m_item_expert_search, found);
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        rvSearch.setAdapter(searchAdapter);
        // A search hit is always sent as a single chat, with the hit's code used as the user name.
        searchAdapter.setOnItemClickListener((a, v, position) -> DialogCreator.createForwardMsg(this, 0, true,
                found.get(position).getCode(), null, found.get(position).getName(), forwardText, null));
        searchView.setOnClickListener(v -> search(searchView.getEditText()));
        cancel.setOnClickListener(v -> finish());
        // The recent-conversation list is the first panel filled.
        showRecent();
    }

    /**
     * Returns "" for an absent extra, so the join never inserts the word "null".
     */
    private String text(String key) {
        String s = getIntent().getStringExtra(key);
        return s == null ? "" : s;
    }

    /**
     * Read by DialogCreator when the text passed to it is empty.
     */
    public String getForwardText() {
        return forwardText;
    }

    /**
     * At most one of the three panels stays visible; an id that matches none of them hides all
     * three. The mail-list panel is only shown, not reloaded.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        mListView.setVisibility(id == R.id.rl_late_chat ? View.VISIBLE : View.GONE);
        forwardGroupsListView.setVisibility(id == R.id.rl_groups ? View.VISIBLE : View.GONE);
        sclAll.setVisibility(id == R.id.rl_mail_list ? View.VISIBLE : View.GONE);
        if (id == R.id.rl_late_chat) {
            showRecent();
        } else if (id == R.id.rl_groups) {
            showGroups();
        }
    }

    /**
     * Toggles sl between visible and gone.
     */
    public void onViewClicked() {
        sl.setVisibility(sl.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    /**
     * Reads the local conversation list synchronously. The click listener uses the same list
     * object as the adapter, so positions match.
     */
    private void showRecent() {
        final List<Conversation> list = JMessageClient.getConversationList();
        mListView.setAdapter(new ForwardMsgAdapter(this, list));
        mListView.setOnItemClickListener((p, v, position, id) -> {
            Conversation c = list.get(position);
            // For a group conversation the target info is cast to GroupInfo and the message goes
            // to the group. Otherwise the target id is used as the single-chat user name.
            if (c.getType() == ConversationType.group) {
                DialogCreator.createForwardMsg(this, 0, false, null, (GroupInfo) c.getTargetInfo(), c.getTitle(), forwardText, null);
            } else {
                DialogCreator.createForwardMsg(this, 0, true, c.getTargetId(), null, c.getTitle(), forwardText, null);
            }
        });
    }

    /**
     * Attaches a new empty adapter first, then fills it asynchronously. Each group arrives in its
     * own callback, so rows appear in arrival order, and groups whose info lookup fails are
     * skipped without notice.
     */
    private void showGroups() {
        final List<GroupInfo> groups = new ArrayList<>();
        final ForwardGroupListAdapter adapter = new ForwardGroupListAdapter(this, groups, true, 0, false);
        forwardGroupsListView.setAdapter(adapter);
        JMessageClient.getGroupIDList(new GetGroupIDListCallback() {
            @Override
            public void gotResult(int status, String desc, List<Long> ids) {
                // A non-zero status shows the SDK's description as a toast and leaves the group
                // list empty.
                if (status != 0) {
                    CustomToast.showToast(desc);
                    return;
                }
                for (Long gid : ids) {
                    JMessageClient.getGroupInfo(gid, new GetGroupInfoCallback() {
                        @Override
                        public void gotResult(int s, String d, GroupInfo info) {
                            if (s == 0) {
                                groups.add(info);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * An empty name only shows a toast. Otherwise the request asks for the first page of up to 20
     * people.
     */
    private void search(String name) {
        if (TextUtils.isEmpty(name)) {
            CustomToast.showToastMultipleClicks("请输入搜索内容");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("pageIndex", "1");
        map.put("pageSize", "20");
        HttpWorkUtils.getInstance().post(Constants.SEARCH_USERBY_NAME, map, new BeanCallBack<MSearchExpertBean>() {
            @Override
            public void onSuccess(MSearchExpertBean bean) {
                // List changes and adapter notification both run on the UI thread, so the adapter
                // never sees the list change outside it.
                runOnUiThread(() -> {
                    // Old hits are cleared first. A null data or list leaves the list empty and
                    // shows emptyView.
                    found.clear();
                    if (bean.getData() != null && bean.getData().getList() != null) {
                        found.addAll(bean.getData().getList());
                    }
                    emptyView.setVisibility(found.isEmpty() ? View.VISIBLE : View.GONE);
                    searchAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onFail(Error error) {
                runOnUiThread(() -> handleError(error));
            }
        }, MSearchExpertBean.class);
    }
}
