/*
 * BaseQuickAdapter that renders each ExecutiveSpervisionBean from one item layout. Each row shows
 * the bean's name and an expanded or collapsed state taken from its select flag.
 */
package com.sylavex.topline.mvp.caseMain.executiveSpervision;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.ExecutiveSpervisionBean;

import java.util.List;

public class ExecutiveSpervisionAdapter extends BaseQuickAdapter<ExecutiveSpervisionBean,BaseViewHolder> {

    /**
     * @param layoutResId The layout resource id of each item.
     * @param list        A existed list.
     */
    public ExecutiveSpervisionAdapter(int layoutResId, List<ExecutiveSpervisionBean> list) {
        super(layoutResId, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExecutiveSpervisionBean item) {
        String name = item.getName(); //案件名称
        boolean select = item.isSelect();

        // When select is false the row gets drop_down and ll_detail is gone; when it is true the
        // row gets drop_pull and the detail shows. rl_drop is registered so the activity's
        // child-click listener receives it.
        helper.setText(R.id.tv_name,name)
                .setImageResource(R.id.iv_drop,select==false?R.drawable.drop_down:R.drawable.drop_pull)//下拉图标
                .setGone(R.id.ll_detail,select) //布局详情
                .addOnClickListener(R.id.rl_drop); //下拉按钮
    }

}
