/*
 * Builds a short list of phone contacts and shows it in a RecyclerView; tapping an item's child
 * view opens the dialer with that entry's number. The list is final so that the click lambda reads
 * the same entries the adapter shows.
 */
package com.sylavex.topline.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.StaffServiceAdapter;
import com.sylavex.topline.beans.StaffBean;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 帮助中心：客服电话列表（本院指挥中心电话、技术支持电话），点击图标拨号。
 */
public class StaffServiceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_service);
        TopViewLayout topView = findViewById(R.id.topview);
        topView.setTitle("帮助中心");
        topView.setFinishActivity(this);
        final List<StaffBean> list = new ArrayList<>();
        UserInfoBean user = ContextApplicationLike.getUserInfo(this);
        // The command-centre entry is added only for a logged-in user with a non-empty number, so
        // a guest sees just the support line at position 0.
        if (user != null && !TextUtils.isEmpty(user.callcenter)) {
            list.add(item("指挥中心", user.callcenter, ""));
        }
        list.add(item(getString(R.string.work_support_title), getString(R.string.work_support_tel),
                getString(R.string.work_support_time)));
        RecyclerView rv = findViewById(R.id.rv_staff_service);
        rv.setLayoutManager(new LinearLayoutManager(this));
        StaffServiceAdapter adapter = new StaffServiceAdapter(R.layout.item_staff_service, list);
        adapter.setOnItemChildClickListener((a, view, position) ->
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + list.get(position).getTel()))));
        rv.setAdapter(adapter);
    }

    /**
     * Every entry uses the same phone icon.
     */
    private static StaffBean item(String title, String tel, String time) {
        StaffBean b = new StaffBean();
        b.setTitel(title);
        b.setTel(tel);
        b.setServerTime(time);
        b.setInconId(R.drawable.icon_work_phone);
        return b;
    }
}
