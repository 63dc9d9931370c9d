/*
 * Base screen for detail pages that load one record by id. A subclass passes its layout, title and
 * bean type to the constructor, and supplies the URL, the view lookup and the display. onCreate
 * sets the layout, wires the top bar to close the screen and show the title, calls findViews and
 * reads the "id" extra. It then requests detailUrl() + "?id=" + id and hands the parsed bean to
 * show.
 */
package com.sylavex.topline.mvp.contactdesk.activity;

import android.os.Bundle;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.view.TopViewLayout;

/**
 * 带 id（extra "id"）打开、从 url?id= 取一条详情显示的页面（联络通知、建议提案详情共用）。
 */
abstract class IdDetailActivity<B extends ExecuteBaseBean> extends BaseActivity {

    /**
     * Fixed per subclass through the constructor; onCreate reads all three.
     */
    private final int layoutId;
    private final String title;
    private final Class<B> beanClass;
    protected String id;

    IdDetailActivity(int layoutId, String title, Class<B> beanClass) {
        this.layoutId = layoutId;
        this.title = title;
        this.beanClass = beanClass;
    }

    /** 取详情的地址（不含 ?id=） */
    abstract String detailUrl();

    /** 找出显示详情的控件 */
    abstract void findViews();

    /** 显示取到的详情 */
    abstract void show(B bean);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        TopViewLayout topView = findViewById(R.id.top_view);
        topView.setFinishActivity(this);
        topView.setTitle(title);
        // findViews must run before the request, so the views already exist when the success
        // callback calls show.
        findViews();
        id = getIntent().getStringExtra("id");
        getDetail();
    }

    private void getDetail() {
        // The loading dialog is dismissed in both the success and the failure callback, before the
        // result is shown or the error is handled.
        showDialog();
        HttpExcueWorkUtils.getInstance().get(detailUrl() + "?id=" + id, new BeanCallBack<B>() {
            @Override
            public void onSuccess(B bean) {
                disDialog();
                show(bean);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                disDialog();
                handleError(e);
            }
        }, beanClass);
    }
}
