/*
 * Lets the user name a group and choose one of two group types, then builds the group in two
 * chained SDK calls. The first is createGroup; on success, addGroupMembers follows with the ids
 * from ContextApplicationLike.selectedUser. Only after both succeed does it clear that shared
 * list, open ChatActivity on the new group and close itself. Any failure shows the SDK's
 * description and leaves the screen open and the list untouched.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.BasicCallback;
import cn.jpush.im.android.api.callback.CreateGroupCallback;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;

/**
 * 建群：选“工作群”或“临时讨论组”、填群名，用 ContextApplicationLike.selectedUser（已选人员的
 * IM 账号）建 JMessage 群并加人，成功后进入群聊并返回 RESULT_OK。
 */
public class SelectCreateGroupTypeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_create_group_type);
        TopViewLayout topView = findViewById(R.id.top_view);
        topView.setFinishActivity(this);
        topView.setTitle("发起群聊");
        EditText etName = findViewById(R.id.et_group_name);
        findViewById(R.id.tv_work_group).setOnClickListener(v -> create(etName.getText().toString(), "工作群"));
        findViewById(R.id.tv_temp_group).setOnClickListener(v -> create(etName.getText().toString(), "临时讨论组"));
    }

    private void create(String name, String type) {
        // An empty name stops here before any SDK call; a name of only spaces passes, since
        // isEmpty checks length only.
        if (TextUtils.isEmpty(name)) {
            CustomToast.showToastMultipleClicks("请输入群名称");
            return;
        }
        // Copied up front so the member ids used later do not change if the shared list is edited
        // while createGroup runs.
        final ArrayList<String> members = new ArrayList<>(ContextApplicationLike.selectedUser);
        JMessageClient.createGroup(name, type, new CreateGroupCallback() {
            @Override
            public void gotResult(int status, String desc, long groupId) {
                if (status != 0) {
                    CustomToast.showToast("建群失败：" + desc);
                    return;
                }
                // Adds the copied members to the groupId that createGroup returned.
                JMessageClient.addGroupMembers(groupId, members, new BasicCallback() {
                    @Override
                    public void gotResult(int s, String d) {
                        if (s != 0) {
                            CustomToast.showToast("添加群成员失败：" + d);
                            return;
                        }
                        // Cleared only on full success, so a retry after a failure still has the
                        // same selection.
                        ContextApplicationLike.selectedUser.clear();
                        Intent chat = new Intent(SelectCreateGroupTypeActivity.this, ChatActivity.class);
                        // These three extras are what ChatActivity reads to open a group
                        // conversation and title it.
                        chat.putExtra("groupId", groupId);
                        chat.putExtra("fromGroup", true);
                        chat.putExtra("conv_title", name);
                        startActivity(chat);
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        });
    }
}
