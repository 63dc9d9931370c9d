/*
 * Screen that lists the current user's ongoing connections and lets the user join one. onResume
 * clears the list and asks the presenter for fresh data. The presenter answers through
 * getCommandingDataSuccess, which either appends the items to the list the adapter shares or shows
 * an empty-state message. Tapping a row's join button reads the row position from the button tag
 * and requests that command's line list. If that request fails, the list is cleared and reloaded.
 */
package com.sylavex.topline.mvp.mainFragment.commanding.calling;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.CommandLine.CommandLine;
import com.sylavex.topline.utils.CommandLine.CommandLineBean;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class CallingListActivity extends MvpActivity<CallingPersenter> implements CallingView, CallingListAdapter.onClickItemOnClickListener, View.OnClickListener {

    private ListView listView;
    private TopViewLayout topViewLayout;
    private CallingListAdapter adapter;
    /**
     * This is the same list instance handed to the adapter. Adding to it or clearing it here
     * changes what the adapter shows after notifyDataSetChanged.
     */
    private List<CallingBean> callingItemBeanList;
    TextView empty_view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calling);
        init();
    }

    @Override
    protected CallingPersenter createPresenter() {
        return new CallingPersenter(this);
    }

    /**
     * Must run from onCreate, before onResume, because onResume uses callingItemBeanList and
     * adapter.
     */
    void init() {
        topViewLayout = (TopViewLayout) findViewById(R.id.tl_current_line);
        empty_view = (TextView) findViewById(R.id.empty_view);
        topViewLayout.setFinishActivity(this);
        listView = (ListView) findViewById(R.id.lv_commanding);
        callingItemBeanList = new ArrayList<>();
        adapter = new CallingListAdapter(this, callingItemBeanList);
        adapter.setOnClickItemClickListener(this);
        listView.setAdapter(adapter);
        // The adapter keeps a single listener, so this one replaces the activity registered just
        // above, and join clicks are handled here.
        adapter.setOnClickItemClickListener(new CallingListAdapter.onClickItemOnClickListener() {
            @Override
            public void itemClick(View v) {
                // The adapter stores the row position as an Integer tag on the join button, and it
                // is unboxed here to index the list.
                int pos = (int) v.getTag();//定位
                switch (v.getId()) {
                    case R.id.btn_add_in:
                        enterCommandLine(callingItemBeanList.get(pos));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void itemClick(View v) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void getCommandingDataSuccess(GetCallingItemBean bean) {
        // A null response, null data or an empty list all take the empty path. The message view
        // becomes the list's empty view and nothing is added.
        if (bean == null || bean.data == null || bean.data.size() == 0) {
            empty_view.setText("没有正在进行的连线");
            listView.setEmptyView(empty_view);
            return;
        }
        // Appends rather than replaces, so callers clear the list first, as onResume and onFail
        // do, to keep rows from being duplicated.
        callingItemBeanList.addAll(bean.data);
        adapter.notifyDataSetChanged();
    }

    void enterCommandLine(final CallingBean callingBean) {
        showDialog();
        // The progress dialog stays up until the request returns, and both callbacks dismiss it.
        CommandLine.CallingLineList(callingBean.getPkCommand(), new BeanCallBack<GetCallingItemBean>() {
            @Override
            public void onSuccess(GetCallingItemBean bean) {
                disDialog();
                // A missing or empty result means there is no meeting to join, so the user gets a
                // toast and nothing else happens.
                if (bean == null || bean.data == null || bean.data.size() == 0) {
                    CustomToast.showToast(CallingListActivity.this, "会议未能创建");
                    return;
                }
                try {
                    CommandLineBean commandLineBean = new CommandLineBean();
                    commandLineBean.setMeetingid(callingBean.getMeetingId());
                    commandLineBean.setMeetingpassword(callingBean.getMeetingPassword());

                } catch (Exception e) {
                    CustomToast.showToast(getApplicationContext(), "尚未安装汇易享插件");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Error e) {
                disDialog();
                handleError(e);
                // After a failed join, the list is emptied and fetched again so the rows match the
                // server's current set of connections.
                callingItemBeanList.clear();
                adapter.notifyDataSetChanged();
                mvpPresenter.getCallingData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing before each request keeps the append in getCommandingDataSuccess from repeating
        // rows every time the screen comes back into view.
        callingItemBeanList.clear();
        adapter.notifyDataSetChanged();
        mvpPresenter.getCallingData();
    }
}
