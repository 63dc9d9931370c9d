/*
 * Fills one row of a push-record list from a PushMessageBean.DataBean. BaseQuickAdapter calls
 * convert for each bound row. The row shows the creation time in a second date pattern, the
 * creator's name, the content after a fixed prefix, and the recipients' names joined by commas.
 */
package com.sylavex.topline.mvp.msgpush;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class PushRecordAdapter extends BaseQuickAdapter<PushMessageBean.DataBean, BaseViewHolder> {
    public PushRecordAdapter(int layoutResId, List<PushMessageBean.DataBean> pushMessageList1) {
        super(layoutResId, pushMessageList1);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, @NonNull PushMessageBean.DataBean item) {
        // Both formatters are built again for every row. createtime must match the
        // hyphen-and-colon pattern to be shown in the second pattern.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat oldDate = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        try {
            Date date = simpleDateFormat.parse(item.getCreatetime());
            String format = oldDate.format(date);
            helper.setText(R.id.tv_push_date, "" + format);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        helper.setText(R.id.tv_push_people, item.getCreatemanName());
        helper.setText(R.id.tv_push_content, "【阳光执行】" + item.getContent());


        List<PushMessageBean.DataBean.UserListBean> userList = item.getUserList();
        StringBuilder builder = new StringBuilder();
        int size = item.getUserList().size();
        for (int i = 0; i < size; i++) {
            String mingcheng = userList.get(i).getMingcheng();
            builder.append(mingcheng);

            // A comma goes only between names, so names A, B and C give "A,B,C", one name gives
            // just that name, and an empty list gives an empty text.
            if (i != size - 1) {
                builder.append(",");
            }
        }
        helper.setText(R.id.tv_push_object, builder);
    }
}
