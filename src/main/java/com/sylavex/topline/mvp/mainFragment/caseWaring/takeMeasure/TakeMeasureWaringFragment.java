/*
 * Shows a list of warning cases for the signed-in user. When its view is created it binds the list
 * and empty-state views, builds a TakeMeasureWarningAdapter, and posts the user code and unit code
 * to the early case list endpoint. Each reply is moved onto the UI thread, where rows go to the
 * adapter or, when none arrive or the call fails, an empty-state text is shown. mAdapter doubles
 * as a flag: onDestroyView clears it so that late replies skip the UI update.
 */
package com.sylavex.topline.mvp.mainFragment.caseWaring.takeMeasure;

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

public class TakeMeasureWaringFragment extends BaseFragment {

    @BindView(R.id.list)
    ListView mList;
    @BindView(R.id.empty_view)
    TextView empty_view;
    TakeMeasureWarningAdapter mAdapter;
    FragmentActivity mActivity;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.take_measure_waring_fragment, null);
        // Fills mList and empty_view through the generated binding; this must run before mList is
        // handed to the adapter below.
        ButterKnife.bind(this, view);
        mActivity = getActivity();
        mAdapter = new TakeMeasureWarningAdapter(mActivity,0);
        mAdapter .initializedSetters(mList);
        // The request starts before the view is returned; both callbacks route their results back
        // through runOnUiThread.
        httpServer();
        return view;
    }

    void httpServer() {
        showDialog();

        UserInfoBean userInfo = ContextApplicationLike.getUserInfo(getActivity());
        HashMap<String, String> params = new HashMap<>();
        params.put("user_code", userInfo.user_Code);
        params.put("unit_code", userInfo.unit_code);
        HttpWorkUtils.getInstance().post(Constants.GET_EARLY_CASELIST,
                params, new BeanCallBack<TheGetTakeMeasureWarnigItemBean>() {
            @Override
            public void onSuccess(final TheGetTakeMeasureWarnigItemBean bean) {
                try {
                    // If the fragment has been detached, getActivity() returns null; the exception
                    // is caught below and the reply is dropped.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Null once onDestroyView has run, so a reply that arrives after the
                            // view is gone leaves the discarded views untouched.
                            if (mAdapter == null) {
                                return;
                            }
                            if (bean.data != null && bean.data.size() > 0) {
                                mAdapter.addHolders(bean.data);
                            }else{
                                // Shown only when the reply has no rows; setEmptyView makes the
                                // list display it in place of the empty list.
                                empty_view.setText("暂无预警");
                                mList.setEmptyView(empty_view);
                            }
                            hideDialog();
                            mAdapter.notifyDataSetChanged();
                        }
                    });

                }catch (Exception e){
                    e.printStackTrace();}
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                try {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Dismissed before the null check, so the loading dialog closes even
                            // if the view was already destroyed.
                            hideDialog();
                            if (mAdapter == null) {
                                return;
                            }
                            empty_view.setText("加载失败");
                            mList.setEmptyView(empty_view);
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();}
            }
        }, TheGetTakeMeasureWarnigItemBean.class);
    }
    @Override
    public void onDestroyView() {
        // The pending callbacks test this field to learn that the view no longer exists.
        if (mAdapter != null) {
            mAdapter = null;
        }
        super.onDestroyView();
    }

    public static TakeMeasureWaringFragment newInstance() {
        return new TakeMeasureWaringFragment();
    }
}
