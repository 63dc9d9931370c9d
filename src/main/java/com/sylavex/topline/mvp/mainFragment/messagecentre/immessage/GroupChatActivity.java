/*
 * Screen listing the IM groups of the current user through JMessageClient. initData loads the list
 * on every onResume. It also runs when the add-contacts screen, started with SELECT_CHAT_GROUP,
 * returns RESULT_OK. It fetches the group id list, then requests each group's info in separate
 * callbacks and counts the replies down until the last one builds the adapter. setAdapter
 * dismisses the loading dialog, reads the display metrics and installs a new GroupListAdapter with
 * the userName, targetAppKey and avatar extras.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupIDListCallback;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.model.GroupInfo;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.view.DialogCreator;
import com.sylavex.topline.utils.ActivityController;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HandleResponseCode;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class GroupChatActivity extends BaseActivity {

    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.iv_add_group_chat)
    ImageView ivAddGroupChat;
    @BindView(R.id.tv_add_group_chat)
    TextView tvAddGroupChat;
    private ListView mGroupList;
    /**
     * Request code for the add-contacts screen; onActivityResult reloads the groups only for this
     * code.
     */
    public int SELECT_CHAT_GROUP = 0x401;
    private GroupListAdapter mGroupListAdapter;
    private String mUserName;
    private String mAppKey;
    private String mAvatarPath;
    private Context mContext;
    /**
     * Screen metrics filled by setAdapter; of these, only mWidth is passed on to the adapter.
     */
    protected float mDensity;
    protected int mDensityDpi;
    protected int mWidth;
    protected int mHeight;
    /**
     * Both flags stay false in this class and are passed to the adapter unchanged.
     */
    private boolean isFromForward = false;
    private boolean isBusinessCard = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_group_layout);
        // Fields annotated with @BindView are usable only after this call; topView is used on the
        // next lines.
        bind = ButterKnife.bind(this);
        ActivityController.addActivity(this);
        topView.setFinishActivity(this);
        mGroupList = (ListView) findViewById(R.id.group_list);
        // The intent extras are read once and handed to every adapter built in setAdapter; absent
        // extras stay null.
        mUserName = getIntent().getStringExtra("userName");
        mAppKey = getIntent().getStringExtra("targetAppKey");
        mAvatarPath = getIntent().getStringExtra("avatar");
        mContext = this;


    }

    @OnClick({R.id.iv_add_group_chat, R.id.tv_add_group_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_group_chat:
            case R.id.tv_add_group_chat:
                // Stores "1" in the application-wide SELECT_PEOPLE_TYPE before
                // AddTopContactsActivity is opened for a result.
                ContextApplicationLike.SELECT_PEOPLE_TYPE = "1";
                startActivityForResult(new Intent(GroupChatActivity.this, AddTopContactsActivity.class), SELECT_CHAT_GROUP);
                break;
        }
    }
    /**
     * Assigned in onCreate and released in onDestroy; the null check skips unbind if it was never
     * assigned.
     */
    private Unbinder bind;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind!=null) {
            bind.unbind();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker started with this request code triggers
        // initData here.
        if (requestCode == SELECT_CHAT_GROUP && resultCode == RESULT_OK) {
            initData();
        }
    }

    /**
     * Shows a loading dialog, then collects a GroupInfo for each group id into infoList; the
     * dialog is dismissed in setAdapter or on failure.
     */
    private void initData() {
        final Dialog dialog = DialogCreator.createLoadingDialog(GroupChatActivity.this,
                GroupChatActivity.this.getString(R.string.jmui_loading));
        dialog.show();
        final List<GroupInfo> infoList = new ArrayList<GroupInfo>();
        JMessageClient.getGroupIDList(new GetGroupIDListCallback() {
            @Override
            public void gotResult(int status, String desc, final List<Long> list) {
                // Status 0 means success; any other status dismisses the dialog and is reported
                // through HandleResponseCode.
                if (status == 0) {
                    // A one-element array lets the anonymous callbacks decrement a shared count.
                    // It starts at the number of ids and reaches zero with the last reply,
                    // so 3 ids count 3, 2, 1, 0.
                    final int[] gid = {list.size()};
                    PLog.i("manny", "gotResult...." + list.size());
                    if (list.size() > 0) {
                        for (Long gId : list) {
                            JMessageClient.getGroupInfo(gId, new GetGroupInfoCallback() {
                                @Override
                                public void gotResult(int status, String desc, GroupInfo groupInfo) {
                                    // A failed lookup is reported but still counts down, so that
                                    // group is left out of the list without holding back the
                                    // others.
                                    if (status == 0) {
                                        infoList.add(groupInfo);
                                    } else {
                                        HandleResponseCode.onHandle(GroupChatActivity.this, status, false);
                                    }
                                    gid[0]--;
                                    // Only the reply that brings the count to zero builds the
                                    // adapter; with 3 ids, the third reply shows every group
                                    // collected so far, whatever its own status.
                                    if (gid[0] == 0) {
                                        setAdapter(infoList, dialog);
                                    }
                                }
                            });
                        }
                    } else {
                        // With no groups an empty adapter is still installed, which replaces any
                        // earlier list, and a toast tells the user.
                        dialog.dismiss();
                        setAdapter(infoList, dialog);
                        CustomToast.showToast(GroupChatActivity.this, "您还没有群组");
                    }
                } else {
                    dialog.dismiss();
                    HandleResponseCode.onHandle(GroupChatActivity.this, status, false);
                }
            }
        });

    }

    /**
     * Called from the callbacks with the shared dialog; it dismisses that dialog first, then
     * replaces the adapter on each call.
     */
    public void setAdapter(List<GroupInfo> list, Dialog dialog) {
        dialog.dismiss();
        // The metrics are read again on every call, so the width given to the adapter follows the
        // current display.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mDensity = dm.density;
        mDensityDpi = dm.densityDpi;
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
        mGroupListAdapter = new GroupListAdapter(GroupChatActivity.this, list, isFromForward, mWidth, isBusinessCard, mUserName, mAppKey, mAvatarPath);
        mGroupList.setAdapter(mGroupListAdapter);

    }

    /**
     * Reloads the groups every time the screen becomes visible, including the first time after
     * onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }
}
