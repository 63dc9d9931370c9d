/*
 * Lists classification guide entries fetched from the server. onCreateView binds the ListView,
 * attaches a ClassificationGuideAdapter and calls http(). http() shows the loading dialog and
 * posts an empty parameter map to Constants.GET_FAXIN_MENU. On success the bean's data goes to the
 * adapter on the UI thread; on failure only the dialog is hidden.
 */
package com.sylavex.topline.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.ClassificationGuideAdapter;
import com.sylavex.topline.db.TheClassicalBeanItem;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class ClassificationGuideFragment extends BaseFragment {

    @BindView(R.id.list)
    ListView list;

    ClassificationGuideAdapter mAdapter;

    FragmentActivity mActivity;

    public static ClassificationGuideFragment newInstance() {
        ClassificationGuideFragment fragment = new ClassificationGuideFragment();
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's XML layout params are not resolved against
        // the container.
        View view=inflater.inflate(R.layout.classification_guide_fragment_layout, null);
        ButterKnife.bind(this,view);
        // The activity is kept so the network callback can get back to the UI thread.
        mActivity=getActivity();
        mAdapter=new ClassificationGuideAdapter(mActivity,0);
        mAdapter.initializedSetters(list);
        // The request runs each time the view is created, so returning to this fragment fetches
        // the menu again.
        http();
        return view;
    }

    void http(){
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.GET_FAXIN_MENU, params, new BeanCallBack<TheClassicalBeanItem>() {
            @Override
            public void onSuccess(TheClassicalBeanItem bean) {
                // Adapter updates and hiding the dialog are posted to the UI thread, because views
                // may only be touched there.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideDialog();
                        mAdapter.addHolders(bean.data);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            // On failure the list stays as it was.
            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                // Unlike onSuccess, this hides the dialog on whichever thread the failure callback
                // runs on.
                hideDialog();
            }
        },TheClassicalBeanItem.class);
    }
}
