/*
 * Lists the on-site forensics records of one case page by page and opens a record's detail screen
 * on tap. The case id comes from the arguments that newInstance sets. onResume reloads page 1, and
 * pulling up past the end requests page + 1; both go through http, which posts the query. On
 * success, http either replaces or appends to onSiteForensicsList and then refreshes the adapter.
 * The page field, the record list and the isRecord flag are shared by these paths.
 */
package com.sylavex.topline.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.UploadRecordActivity;
import com.sylavex.topline.adapters.OnsiteForensicsAdapter;
import com.sylavex.topline.beans.TheOnSiteForensicsBean2;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UploadRecordFragment extends BaseFragment
{
    /**
     * Set to true once any response brings at least one record, and never reset in this class;
     * while it is false, each successful response ends with the empty text and a toast.
     */
    boolean isRecord = false;
    String id;
    String isGone;

    /**
     * Page number of the latest request, starting at 1; each request asks for pageSize records.
     */
    int page = 1;
    int pageSize = 15;


    @BindView(R.id.list)
    PullToRefreshListView list;

    @BindView(R.id.empty_view)
    TextView empty_view;

    FragmentActivity mActivity;
    OnsiteForensicsAdapter mAdapter;
    List<TheOnSiteForensicsBean2.DataBean.OnSiteForensics> onSiteForensicsList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.listview_layout_record, null);
        ButterKnife.bind(this, view);

        // Arguments must have been set through newInstance; otherwise getArguments returns null
        // and this line throws.
        id = getArguments().getString("specitemid");
        mActivity = getActivity();

        mAdapter = new OnsiteForensicsAdapter(mActivity.getApplicationContext(), onSiteForensicsList);

        initRefreshLayout();

        list.setAdapter(mAdapter);

        list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                toUploadRecordActivity(position);
            }
        });

        return view;
    }

    private static String sfjaStr = "";

    private void toUploadRecordActivity(int position)
    {
        // The list index is the click position minus one, so position 1 opens the first record; a
        // click at position 0 would throw IndexOutOfBoundsException.
        TheOnSiteForensicsBean2.DataBean.OnSiteForensics onSiteForensics = onSiteForensicsList.get(position - 1);
        Intent intent = new Intent(mActivity, UploadRecordActivity.class);
        intent.putExtra("pk_forensic_record", onSiteForensics.pkforensicrecord);
        intent.putExtra("source_id", onSiteForensics.sourceId);
        intent.putExtra("time", onSiteForensics.tcreatetime);
        intent.putExtra("sourcepid", onSiteForensics.sourcePid);
        intent.putExtra("measureName", onSiteForensics.measurename);
        // measuretype is sent as a String, so the receiving screen must read it as a String extra.
        intent.putExtra("measureType", String.valueOf(onSiteForensics.measuretype));
        intent.putExtra("sfja", getArguments().getString("sfja"));
        mActivity.startActivity(intent);
    }


    @Override
    public void onResume()
    {
        super.onResume();
        // Resetting to page 1 makes the response handler clear the old records, so each return to
        // the screen rebuilds the list from the start instead of appending a second copy of page
        // 1.
        page = 1;
        http(id, page);
    }

    /**
     * Packs the case id under specitemid and sfja into the arguments, which survive fragment
     * recreation; it also stores sfja in a static field that every instance shares.
     */
    public static UploadRecordFragment newInstance(String id, String sfja)
    {
        Bundle bundle = new Bundle();

        bundle.putString("specitemid", id);
        bundle.putString("sfja", sfja);
        UploadRecordFragment fragment = new UploadRecordFragment();
        fragment.setArguments(bundle);
        sfjaStr = sfja;
        return fragment;
    }

    /**
     * ajbs is the case id. page is set to the requested page before the request goes out, so the
     * next pull-up asks for the page after this one.
     */
    void http(String ajbs, final int pageOfRecord)
    {
        showDialog();
        page = pageOfRecord;

        HashMap<String, String> params = new HashMap<>();

        params.put("ajbs", ajbs);
        params.put("pageIndex", pageOfRecord + "");
        params.put("pageSize", pageSize + "");
        params.put("ccreator", ContextApplicationLike.getUserInfo(mActivity).user_PK);
        HttpWorkUtils.getInstance().post(Constants.ONSITE_FORENSICS2, params, new BeanCallBack<TheOnSiteForensicsBean2>()
        {
            @Override
            public void onSuccess(final TheOnSiteForensicsBean2 bean)
            {
                try
                {
                    // Ends the pull-up spinner before the list is updated, so it stops even when
                    // the response has no records.
                    if (list.isRefreshing())
                    {
                        list.onRefreshComplete();
                    }

                    mActivity.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {


                            //加载成功
                            if (bean.data != null && bean.data.getList().size() > 0)
                            {
                                empty_view.setVisibility(View.GONE);
                                isRecord = true;

                                // Pulling from the end stays enabled only while last exceeds the
                                // requested page. With last 3, pages 1 and 2 keep it on and page 3
                                // turns it off, so no request goes past page last.
                                if (bean.data.last > pageOfRecord)
                                {
                                    list.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                                }
                                else
                                {
                                    list.setMode(PullToRefreshBase.Mode.DISABLED);
                                }

                                // Page 1 replaces the list; later pages append to it.
                                if (pageOfRecord == 1)
                                    onSiteForensicsList.clear();

                                onSiteForensicsList.addAll(bean.data.list);

                                hideDialog();
                                mAdapter.notifyDataSetChanged();
                            }
                            //加载数据无
                            else
                            {
                                // A missing or empty data block shows the empty text, and records
                                // already loaded stay in the list.
                                hideDialog();
                                empty_view.setText("没有取证记录");
                                list.setEmptyView(empty_view);
                            }
                        }
                    });


                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                if (!isRecord)
                {
                    hideDialog();
                    empty_view.setText("没有取证记录");
                    list.setEmptyView(empty_view);
                    AvToast.makeText(mActivity, "没有取证记录");
                }
            }

            // The dialog and spinner are cleared before the error is handed to Error.handleError,
            // so the list does not stay in the loading state.
            @Override
            public void onFail(com.sylavex.topline.Base.Error e)
            {
                hideDialog();
                if (list.isRefreshing())
                {
                    list.onRefreshComplete();
                }
                com.sylavex.topline.Base.Error.handleError(UploadRecordFragment.this.getActivity(), e);
            }
        }, TheOnSiteForensicsBean2.class);
    }

    /**
     * Only pull-up is enabled; the pull-down callback is empty, so reloading from page 1 happens
     * through onResume.
     */
    private void initRefreshLayout()
    {
        list.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        list.setPullToRefreshOverScrollEnabled(false);
        list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                //下拉刷新的时候调用该方法
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
            {
                // Shows the current date and time, abbreviated, as the last-updated label in the
                // loading layout.
                String label = DateUtils.formatDateTime(getActivity().getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);

                http(id, page + 1);
            }
        });
    }


    /**
     * Accepts any file name that does not start with thumbnail_: photo.jpg passes and
     * thumbnail_photo.jpg is rejected.
     */
    class MyFilenameFilter implements FilenameFilter
    {
        public boolean accept(File dir, String name)
        {
            return !name.startsWith("thumbnail_") ? true : false;
        }
    }
}
