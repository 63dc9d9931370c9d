/*
 * Shows the user's list of followed courts in a paged RecyclerView. onCreateView inflates the
 * layout and calls lazyLoad, which binds views, creates the presenter, builds the adapter, picks a
 * user id and requests page 1. The presenter answers through the AttentionView callbacks:
 * setAttention fills or appends a page, and doDelNewsFocusForApp drops a row after an unfollow.
 * The list field mirrors the rows so click handlers can look up a court by position. pageIndex and
 * lastPage drive load-more, and an OK result from the court picker reloads from page 1.
 */
package com.sylavex.topline.mvp.news.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.events.EventAttentionBean;
import com.sylavex.topline.fragments.BaseFragment;
import com.sylavex.topline.mvp.collection.NewsMoreActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.mvp.news.activity.SelectAttentionCourtActivity;
import com.sylavex.topline.mvp.news.adapter.AttentionAdapter;
import com.sylavex.topline.mvp.news.attention.AttentionPresent;
import com.sylavex.topline.mvp.news.attention.AttentionView;
import com.sylavex.topline.mvp.news.bean.ExecuteAttentionListBean;
import com.sylavex.topline.mvp.news.bean.ExecuteAttentionRownumListBean;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AttentionFragment extends BaseFragment implements AttentionView, BaseQuickAdapter.RequestLoadMoreListener {
	@BindView(R.id.recycle_attention)
	RecyclerView recycleAttention;
	@BindView(R.id.add_attention)
	TextView addAttention;
	@BindView(R.id.add_attention_bottom)
	TextView addAttentionBottom;
	AttentionPresent mvpPresent;
	AttentionAdapter adapter;
	TextView emptyView;
	@BindView(R.id.topview)
	TopViewLayout topview;
	private Unbinder unbinder;
	private Context mContext;
	private List<ExecuteAttentionListBean.DataBean.RecordsBean> list;
	private String userId;
	/**
	 * Time in ms of the last accepted unfollow tap; the starting value of 0 lets the first tap
	 * through.
	 */
	long time = 0;
	/**
	 * pageIndex is the page last requested and starts at 1; lastPage takes the server's page
	 * count.
	 */
	private int pageIndex = 1;
	private int pageSize = 15;
	private int lastPage = 1;
	private String dlType;

	public static AttentionFragment newInstance() {
		Bundle args = new Bundle();
		AttentionFragment fragment = new AttentionFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.activity_attention_layout, container, false);
		emptyView = (TextView) view.findViewById(R.id.empty_view);
		lazyLoad(view);
		return view;
	}

	/**
	 * Must run on the inflated view, because ButterKnife binds against it and initadapter uses
	 * recycleAttention.
	 */
	public void lazyLoad(View view) {
		mContext = getContext();
		unbinder = ButterKnife.bind(this, view);
		mvpPresent = new AttentionPresent(this);
		initadapter();
		topview.setFinishActivity(getActivity());
		pageIndex = 1;
		dlType = SpUtils.getString("dlType", "");
		// With Constants.loginSucess set and a stored dlType of "0", "1" or "2", the id comes from
		// the execute user info; otherwise it comes from the news login bean.
		if (Constants.loginSucess && ("1".equals(dlType) || "2".equals(dlType) || "0".equals(dlType))) {
			userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();

		} else {
			userId = ContextApplicationLike.getNewsLoginBean(getContext()).getData().getId();
		}

		mvpPresent.getNewsFocusForApp("" + userId, pageIndex, pageSize);
	}

	private void initadapter() {
		// list starts as the adapter's backing list and is recreated each time lazyLoad runs.
		list = new ArrayList<>();
		adapter = new AttentionAdapter(R.layout.item_attention_layout, list);
		recycleAttention.setLayoutManager(new LinearLayoutManager(mContext));
		recycleAttention.setAdapter(adapter);
		CustomLoadMoreView moreView = new CustomLoadMoreView();
		// Footer text shown once loadMoreEnd marks the last page.
		moreView.setEndTips("我是有底线的");
		adapter.setLoadMoreView(moreView);
		adapter.setEnableLoadMore(true);
		// Scrolling to the footer calls onLoadMoreRequested.
		adapter.setOnLoadMoreListener(AttentionFragment.this, recycleAttention);
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				if (view.getId() == R.id.rl_cancel_attention) {
					// Example: with the last accepted tap at t=10000, a tap at 11500 gives 1500 <
					// 2000 and is ignored, while a tap at 12100 passes and resets time.
					if ((System.currentTimeMillis() - time) < 2000) { //快速点击,不做处理
						return;
					}
					time = System.currentTimeMillis();
					mvpPresent.doDelNewsFocusForApp(list.get(position).getCourtId(), position, userId);
				}
			}
		});
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Intent intent = new Intent(mContext, NewsMoreActivity.class);
				intent.putExtra("courtName", list.get(position).getCourtName());
				intent.putExtra("courtCode", list.get(position).getCourtId());
				AttentionFragment.this.startActivity(intent);
				// The new-mark is cleared 1000 ms after the detail screen starts, on the court
				// taken at click time.
				if ("1".equals(list.get(position).getHasNew())) {
					final ExecuteAttentionListBean.DataBean.RecordsBean clickedCourt = list.get(position);
					AppUtils.getHandler().postDelayed(new Runnable() {
						@Override
						public void run() {
							clickedCourt.setHasNew("0");
							adapter.notifyDataSetChanged();
						}
					}, 1000);
				}
			}
		});
	}


	@OnClick({R.id.add_attention, R.id.add_attention_bottom})
	public void onViewClicked() {
		// Request code 2000 is matched in onActivityResult to reload after the picker returns OK.
		startActivityForResult(new Intent(mContext, SelectAttentionCourtActivity.class), 2000);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
			// Restarting at page 1 makes setAttention replace the adapter data instead of
			// appending.
			list.clear();
			pageIndex = 1;
			mvpPresent.getNewsFocusForApp(userId, pageIndex, pageSize);
		}
	}

	@Override
	public void setRownumAttention(ExecuteAttentionRownumListBean bean) {

	}

	@Override
	public void doDelNewsFocusForApp(int position) {
		// The adapter is handed a copy of list so it redraws without the removed row.
		list.remove(position);
		adapter.setNewData(new ArrayList<>(list));
	}

	@Override
	public void showDialog() {

	}

	@Override
	public void disDialog() {

	}

	@Override
	public void handleError(com.sylavex.topline.Base.Error error) {

	}

	@Override
	public void setAttention(ExecuteAttentionListBean bean) {
		// A null bean marks a failed load. A failed later page steps pageIndex back, and loading
		// stays enabled so the footer can offer a retry of that page.
		if (bean == null) {
			if (pageIndex > 1) {
				pageIndex--;
			}
			adapter.setEnableLoadMore(true);
			adapter.loadMoreFail();
			return;
		}
		// Read on each response; onLoadMoreRequested compares pageIndex against it.
		lastPage = Integer.valueOf(bean.getData().getPages());

		if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
			// Page 1 replaces the rows and turns off load-more when the first page does not fill
			// the screen; later pages append.
			if (pageIndex == 1) {
				list.clear();
				adapter.setNewData(bean.getData().getRecords());
				adapter.disableLoadMoreIfNotFullPage(recycleAttention);

			} else {

				adapter.addData(bean.getData().getRecords());
			}
			// Runs after both branches so list stays in step with the adapter rows and click
			// positions map to the same court.
			list.addAll(bean.getData().getRecords());
			if (emptyView != null) {
				emptyView.setVisibility(View.GONE);
			}

		} else {
			// An empty page 1 clears the rows, while an empty later page keeps the earlier rows;
			// the empty view is shown in both cases.
			if (pageIndex == 1) {
				list.clear();
				adapter.setNewData(new ArrayList<>());
			}
			emptyView.setVisibility(View.VISIBLE);

		}
		adapter.loadMoreComplete();
		// Example: with 3 pages, the response for pageIndex 3 shows the end footer.
		if (lastPage == pageIndex) {
			adapter.loadMoreEnd(false);
		}
		// Posted on every non-null response, whether the page had records or not.
		EventBus.getDefault().post(new EventAttentionBean());
		PLog.e("list=====" + list.size());
	}

	@Override
	public void onLoadMoreRequested() {
		// At the last page nothing is requested. Otherwise the next page is requested, and
		// setAttention steps pageIndex back if that load comes back null.
		if (pageIndex >= lastPage) {
			adapter.loadMoreEnd(false);
		} else {
			pageIndex++;
			mvpPresent.getNewsFocusForApp(userId, pageIndex, pageSize);
		}
	}

}
