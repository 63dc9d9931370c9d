/*
 * Lets the user pick an address name and report it to the rest of the app. The lower list is
 * filled from the GETALLPROVINCE endpoint with a name filter. The upper grid shows recent entries
 * read from the "lately_access" preference. Searching, from the keyboard or the search button,
 * clears listSelect and requests again, and emptying the field restores the grid and reloads with
 * an empty name. Picking a row posts an AddtressEvent on EventBus and finishes. Only a pick from
 * the lower list also stores the choice under a per-user preference key.
 */
package com.sylavex.topline.mvp.news.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.news.adapter.RecentlyAdapter;
import com.sylavex.topline.mvp.news.adapter.SelecteAddressAdapter;
import com.sylavex.topline.mvp.news.bean.AddtressEvent;
import com.sylavex.topline.mvp.news.bean.NewAddtrressBean;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.PLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SwitchAddressActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.searchView)
    EditText searchView;
    @BindView(R.id.recycle_recently)
    RecyclerView recycleRecently;
    @BindView(R.id.recycle_select)
    RecyclerView recycleSelect;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private Context mContext;
    /**
     * Starts empty, so the first request from onCreate sends an empty name parameter.
     */
    private String searchText = "";
    private Unbinder bind;
    /**
     * Backing list of selecteAddressAdapter, shared with the getAddress callback. It is cleared
     * before each request and filled by onSuccess.
     */
    private List<String> listSelect;
    /**
     * Recent entries in the reverse of their stored order, backing recentlyAdapter.
     */
    private List<String> list;
    /**
     * Resolved only when a row of the lower list is clicked, then used to build that user's
     * preference key.
     */
    String userId;
    RecentlyAdapter recentlyAdapter;
    SelecteAddressAdapter selecteAddressAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.switch_address_layout);
        bind = ButterKnife.bind(this);
        initSystemBar(false, R.color.theme_news_color);
        mContext = this;
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both adapters and their lists must exist before getAddress runs, because its success
        // callback writes to listSelect and selecteAddressAdapter.
        initRecentlyAdapter();
        initSelectAdapter();
        getAddress(searchText);
    }

    private void initSelectAdapter() {
        listSelect = new ArrayList<>();
        recycleSelect.setLayoutManager(new LinearLayoutManager(this));
        selecteAddressAdapter = new SelecteAddressAdapter(R.layout.item_selecte_address,listSelect);
        recycleSelect.setAdapter(selecteAddressAdapter);
        recycleSelect.setHasFixedSize(true);
        selecteAddressAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AddtressEvent addtressEvent = new AddtressEvent(listSelect.get(position));
                // A dlType of "1" or "2" takes the id from getExecueUserInfo; any other value,
                // including the empty default, takes it from getNewsLoginBean.
                String dlType = SpUtils.getString("dlType", "");
                if ("1".equalsIgnoreCase(dlType) || "2".equalsIgnoreCase(dlType)) {
                    userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
                } else {
                    userId = ContextApplicationLike.getNewsLoginBean(mContext).getData().getId();
                }
                // Appending userId keeps a separate stored choice for each user under the same key
                // prefix.
                SpUtils.putString("switch_addresss"+userId, listSelect.get(position));
                // The event is posted before finish() so subscribers get the choice while this
                // screen closes.
                EventBus.getDefault().post(addtressEvent);
                finish();
            }
        });
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. Returning false leaves the event
                // unconsumed, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchText = searchView.getText().toString().trim();
                    if (TextUtils.isEmpty(searchText)) {
                        CustomToast.showToast("搜索内容不能为空");
                    } else {
                        recycleRecently.setVisibility(View.GONE);
                        // Clearing before the request matters because onSuccess appends with
                        // addAll. Without it, results from the last search would stay above the
                        // new ones.
                        listSelect.clear();
                        selecteAddressAdapter.notifyDataSetChanged();
                        getAddress(searchText);
                    }
                }
                return false;
            }
        });
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field brings back the recent list and reloads with no filter. The
                // notify removes stale rows while the request is pending.
                if (TextUtils.isEmpty(s.toString())){
                    searchText = "";
                    recycleRecently.setVisibility(View.VISIBLE);
                    recycleRecently.setVisibility(View.VISIBLE);
                    listSelect.clear();
                    selecteAddressAdapter.notifyDataSetChanged();
                    getAddress(searchText);
                }
            }
        });
    }

    private void initRecentlyAdapter() {

        // Stored recent entries are a JSON array of strings. With no stored value, temList stays
        // an empty list and the grid is empty.
        list = new ArrayList<>();
        List<String> temList = new ArrayList<>();
        String latelyStr = SpUtils.getString("lately_access", "");
        PLog.d("latelyStr = " + latelyStr);
        if (!TextUtils.isEmpty(latelyStr)) {
            temList = new Gson().fromJson(latelyStr, new TypeToken<List<String>>() {
            }.getType());
        }
        int size = temList.size();
        if (size > 0) {
            // Reverses the stored order, so a stored ["A","B","C"] shows as C, B, A.
            for (int i = 0; i < size; i++) {
                list.add(temList.get(size - i - 1));
            }
        }

        // A three-column vertical staggered grid.
        recycleRecently.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recentlyAdapter = new RecentlyAdapter(R.layout.item_recently_layout, list);
        recycleRecently.setAdapter(recentlyAdapter);
        recentlyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A recent pick only posts the event and closes, without writing the per-user
                // preference.
                AddtressEvent addtressEvent = new AddtressEvent(list.get(position));
                EventBus.getDefault().post(addtressEvent);
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only unbinds if ButterKnife.bind ran and set bind.
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * 省
     */
    public void getAddress(String name) {
        // The progress dialog is dismissed in both callbacks. Uri.encode escapes spaces and
        // non-ASCII characters in the name so they can go in the query string.
        showDialog();
        HttpExcueWorkUtils.getInstance()
                .get(ExecuteConstants.GETALLPROVINCE + "?name=" + Uri.encode(name), new BeanCallBack<NewAddtrressBean>() {
                    @Override
                    public void onSuccess(NewAddtrressBean response) {
                        disDialog();
                        // Appends to listSelect and hands the same list to setNewData, so the
                        // result is correct only if the caller cleared the list first.
                        listSelect.addAll(response.getData());
                        selecteAddressAdapter.setNewData(listSelect);
                    }

                    @Override
                    public void onFail(com.sylavex.topline.Base.Error error) {
                        disDialog();
                        handleError(error);
                    }
                }, NewAddtrressBean.class);
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
            // The same flow as the keyboard search action, except it also hides tvTitle.
            searchText = searchView.getText().toString().trim();
            if (TextUtils.isEmpty(searchText)) {
                CustomToast.showToast("搜索内容不能为空");
            } else {
                recycleRecently.setVisibility(View.GONE);
                tvTitle.setVisibility(View.GONE);
                listSelect.clear();
                selecteAddressAdapter.notifyDataSetChanged();
                getAddress(searchText);
            }
    }
}
