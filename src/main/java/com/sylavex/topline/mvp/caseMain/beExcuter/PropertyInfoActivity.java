/*
 * Shows one property record passed in through the Intent and, when its nstate is "0", posts the
 * record back to Constants.UPDATE_NSTATE. It then broadcasts a MessageOrClueEvent carrying the
 * list position. The views must be bound before initViews fills them, so ButterKnife.bind runs
 * first in onCreate. The activity sets no presenter, and it always returns RESULT_OK.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.MessageOrClueEvent;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class PropertyInfoActivity extends MvpActivity {
    @BindView(R.id.topview)
    TopViewLayout mTopViewLayout;
    @BindView(R.id.tv_property_state)
    TextView mStateTv;
    @BindView(R.id.tv_property_type)
    TextView mTypeTv;
    @BindView(R.id.tv_property_owner)
    TextView mOwnerTv;
    @BindView(R.id.tv_property_date)
    TextView mDateTv;
    @BindView(R.id.tv_property_method)
    TextView mMethodTv;
    @BindView(R.id.tv_property_content)
    TextView mContentTv;
    private String ajbs;
    private int position;
    private PropertyBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property_info);
        ButterKnife.bind(this);
        mTopViewLayout.setFinishActivity(this);
        // The extra keys "PropertyBean", "ajbs" and "position" must match what the caller puts in
        // the Intent. A missing bean leaves the screen blank and skips the update.
        bean = getIntent().getParcelableExtra("PropertyBean");
        ajbs = getIntent().getStringExtra("ajbs");
        // If the caller sends no position, it defaults to 0, so the event would refer to the first
        // item.
        position = getIntent().getIntExtra("position", 0);
        initViews();
        // Unread items are marked as read on the server
        if (bean != null && "0".equals(bean.nstate)) {
            updateNstate();
        }
        // The result is set to RESULT_OK with an empty Intent whether or not an update was sent.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
    }

    private void initViews() {
        if (bean != null) {
            mStateTv.setText(bean.caichanzhuangtai);
            mTypeTv.setText(bean.leixing);
            mOwnerTv.setText(bean.beizhixingren);
            mDateTv.setText(bean.chamingriqi);
            mMethodTv.setText(bean.chamingfangshi);
            mContentTv.setText(bean.caichanmingcheng);
        }
    }

    /**
     * The request sends the record's fields except nstate and ah. It uses the Intent's ajbs rather
     * than bean.ajbs, so a caller that omits that extra sends a null ajbs.
     */
    private void updateNstate() {
        HashMap<String, String> map = new HashMap<>();
        map.put("caichanzhuangtai", bean.caichanzhuangtai);
        map.put("leixing", bean.leixing);
        map.put("beizhixingren", bean.beizhixingren);
        map.put("chamingfangshi", bean.chamingfangshi);
        map.put("chamingriqi", bean.chamingriqi);
        map.put("caichanmingcheng", bean.caichanmingcheng);
        map.put("xuhao", bean.xuhao);
        map.put("ajbs", ajbs);
        // Both callbacks are empty, so a failed request goes unnoticed and nothing is retried.
        HttpWorkUtils.getInstance().post(Constants.UPDATE_NSTATE, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {

            }

            @Override
            public void onSuccess(GetBaseBean getBaseBean) {

            }
        }, null);
        // The event is posted right after the request starts, not when it completes. Subscribers
        // therefore react to the position even if the server update later fails.
        EventBus.getDefault().post(new MessageOrClueEvent(2, position));
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returning null means this activity runs without a presenter.
        return null;
    }
}
