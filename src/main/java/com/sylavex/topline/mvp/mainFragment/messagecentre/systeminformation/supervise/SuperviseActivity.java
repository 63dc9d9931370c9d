package com.sylavex.topline.mvp.mainFragment.messagecentre.systeminformation.supervise;

import android.os.Bundle;
import android.widget.TextView;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.systeminformation.bean.SuperviseDetailsBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.HashMap;

/**
 * 系统消息-执行督办详情：按 emnId、fKey（督办 id）、msgType 取详情，显示督办号、发起和被督办法院、
 * 下发时间、期限和督办要求。
 */
public class SuperviseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supervise_layout);
        TopViewLayout topView = findViewById(R.id.top_view);
        topView.setFinishActivity(this);
        topView.setTitle("执行督办");
        HashMap<String, String> params = new HashMap<>();
        params.put("emnId", getIntent().getStringExtra("emnId"));
        params.put("fKey", getIntent().getStringExtra("fKey"));
        params.put("msgType", getIntent().getStringExtra("msgType"));
        params.put("emnReceiveUserId", ContextApplicationLike.getUserInfo(this).user_id);
        HttpWorkUtils.getInstance().post(Constants.GET_MESSAGE_DETAIL, params, new BeanCallBack<SuperviseDetailsBean>() {
            @Override
            public void onSuccess(SuperviseDetailsBean bean) {
                runOnUiThread(() -> show(bean.getData()));
            }

            @Override
            public void onFail(Error error) {
                runOnUiThread(() -> handleError(error));
            }
        }, SuperviseDetailsBean.class);
    }

    private void show(SuperviseDetailsBean.DataBean d) {
        if (d == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_dbh)).setText("督办号：" + d.getDbh());
        ((TextView) findViewById(R.id.tv_fqfy)).setText("发起法院：" + d.getFqfyName());
        ((TextView) findViewById(R.id.tv_dbfy)).setText("被督办法院：" + d.getDbfyName());
        ((TextView) findViewById(R.id.tv_time)).setText("下发时间：" + d.getXfsjStr() + "  期限：" + d.getDbqxStr());
        ((TextView) findViewById(R.id.tv_dbyq)).setText(d.getDbyq());
    }
}
