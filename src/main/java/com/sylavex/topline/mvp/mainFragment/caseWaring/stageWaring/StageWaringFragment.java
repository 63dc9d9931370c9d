/*
 * Loads the stage warning list into a ListView. onCreateView binds the views, creates a
 * StageWarningAdapter attached to the list and posts a request with the user's user_code and
 * unit_code. Both callbacks switch to the UI thread, where success adds the items or shows an
 * empty text and failure shows a failure text, and both hide the loading dialog. onDestroyView
 * clears the adapter, which the success callback checks before touching the list.
 */
package com.sylavex.topline.mvp.mainFragment.caseWaring.stageWaring;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.fragments.BaseFragment;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class StageWaringFragment extends BaseFragment {
    @BindView(R.id.list)
    ListView mList;
    StageWarningAdapter mAdapter;
    FragmentActivity mActivity;
    @BindView(R.id.empty_view)
    TextView empty_view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The take_measure layout is reused here; it must contain the list and empty_view IDs
        // bound below.
        View rootView = inflater.inflate(R.layout.take_measure_waring_fragment, null);
        ButterKnife.bind(this, rootView);

        mActivity = getActivity();
        mAdapter = new StageWarningAdapter(mActivity, 0);
        mAdapter.initializedSetters(mList);

        // Runs on every view creation, so a view that is destroyed and then created again fetches
        // the list again.
        httpServer();

        return rootView;
    }

    //http请求
    void httpServer() {
        showDialog();
        UserInfoBean userInfo = ContextApplicationLike.getUserInfo(getActivity());
        HashMap<String, String> params = new HashMap<>();
        params.put("user_code", userInfo.user_Code);
        params.put("unit_code", userInfo.unit_code);
        HttpWorkUtils.getInstance().post(Constants.GET_STAGE_WARING, params, new BeanCallBack<TheGetStageWarnigItemBean>() {
            @Override
            public void onSuccess(TheGetStageWarnigItemBean bean) {

                try {
                    // Views are only touched inside runOnUiThread; if the fragment is detached,
                    // getActivity() returns null and the resulting exception is caught and
                    // printed, so no update happens.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Null after onDestroyView, so a reply arriving later leaves the list
                            // alone.
                            if (mAdapter == null) {
                                return;
                            }
                            // A null or empty data list shows 暂无预警 in empty_view instead of adding
                            // rows.
                            if (bean.data != null && bean.data.size() > 0) {
                                mAdapter.addHolders(bean.data);
                            } else {
                                empty_view.setText("暂无预警");
                                mList.setEmptyView(empty_view);
                            }
                            hideDialog();
                            // Runs in both branches; after addHolders it makes the list redraw
                            // with the new rows.
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideDialog();
                            empty_view.setText("加载失败");
                            mList.setEmptyView(empty_view);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, TheGetStageWarnigItemBean.class);

    }

    @Override
    public void onDestroyView() {
        if (mAdapter != null) {
            mAdapter = null;
        }
        super.onDestroyView();
    }

    /**
     * Takes no arguments; the fragment reads the logged-in user info when its view is created.
     */
    public static StageWaringFragment newInstance() {
        StageWaringFragment bwFragment = new StageWaringFragment();
        return bwFragment;
    }
}
