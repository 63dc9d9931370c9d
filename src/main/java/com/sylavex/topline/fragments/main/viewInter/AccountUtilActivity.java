/*
 * Hosts the calculator tools fragment; the activity supplies only the container and adds the
 * fragment on first creation.
 */
package com.sylavex.topline.fragments.main.viewInter;

import android.os.Bundle;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.fragments.main.AccountUtilFragment;

/**
 * 执行计算器工具页：服务台的“计算器”入口打开它，页面内容就是 AccountUtilFragment
 * （失信查询、各计算器、执行规范、文书样式、专家问答），标题栏在 fragment 里。
 */
public class AccountUtilActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the lay_fragment container, or the add below fails to find its
        // target.
        setContentView(R.layout.activity_account_util);
        // 旋转等重建时 fragment 由系统恢复，不再重复添加
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.lay_fragment, AccountUtilFragment.newInstance()).commit();
        }
    }
}
