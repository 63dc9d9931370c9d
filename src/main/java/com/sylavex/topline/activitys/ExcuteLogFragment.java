/*
 * Lists the handling log of one item. newInstance stores the item id in the fragment arguments.
 * onCreateView builds the list with its adapter and empty view, then load posts the id to the log
 * endpoint. The callback either fills the adapter or shows a failure text, and ignores results
 * that arrive after the fragment has left its activity.
 */
package com.sylavex.topline.activitys;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.ExcuteLogAdapter;
import com.sylavex.topline.beans.TheGetExecutiveLogBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

/**
 * 取证记录页的第二个标签“办理日志”：该事项（specitemid）各办理节点的启动日期、处理人、期限和是否超期。
 */
public class ExcuteLogFragment extends Fragment {
    /**
     * Both fields are set in onCreateView before load starts, so the request callbacks can rely on
     * them.
     */
    private ExcuteLogAdapter mAdapter;
    private TextView emptyView;

    public static ExcuteLogFragment newInstance(String specitemid) {
        ExcuteLogFragment fragment = new ExcuteLogFragment();
        Bundle args = new Bundle();
        args.putString("specitemid", specitemid);
        fragment.setArguments(args);
        return fragment;
    }

    /** 办理日志接口（随 Constants.HOST 变化） */
    static String url() {
        return Constants.HOST + "/cm/takeRecord/getExcuteLog";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_excute_log_enforce, container, false);
        ListView list = view.findViewById(R.id.lv_excute_log);
        emptyView = view.findViewById(R.id.tv_excute_log_empty);
        // While the adapter has no rows the list shows this view, so the text that load puts here
        // is what the user sees when there are no entries.
        list.setEmptyView(emptyView);
        mAdapter = new ExcuteLogAdapter(getContext());
        list.setAdapter(mAdapter);
        load(getArguments() == null ? "" : getArguments().getString("specitemid"));
        return view;
    }

    private void load(String specitemid) {
        HashMap<String, String> params = new HashMap<>();
        // A missing id is sent as an empty parameter value rather than null.
        params.put("specitemid", specitemid == null ? "" : specitemid);
        HttpWorkUtils.getInstance().post(url(), params, new BeanCallBack<TheGetExecutiveLogBean>() {
            @Override
            public void onSuccess(TheGetExecutiveLogBean bean) {
                // isAdded is false once the fragment has left its activity, and updating the views
                // then would change a screen that is no longer shown.
                if (!isAdded()) {
                    return;
                }
                mAdapter.setData(bean.data);
                // The empty text is set only after a successful reply, so "no log" appears only
                // when the server returns no rows.
                emptyView.setText("暂无办理日志");
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (isAdded()) {
                    emptyView.setText("办理日志加载失败");
                }
            }
        }, TheGetExecutiveLogBean.class);
    }
}
