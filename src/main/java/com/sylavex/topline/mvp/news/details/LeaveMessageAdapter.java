/*
 * Binds each comment record in a RecyclerView list to its row: user name, like count formatted by
 * LawUtils.formatWan, text, avatar, and a like icon chosen from the record's flag. The like-count
 * view gets a throttled click stream that reports the row's position to the OnClick listener given
 * through setOnClick. clearDis disposes whichever subscription the disposable field holds at that
 * moment.
 */
package com.sylavex.topline.mvp.news.details;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.news.bean.NewLeaveMessageBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.LawUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LeaveMessageAdapter extends BaseQuickAdapter<NewLeaveMessageBean.DataBean.RecordsBean, BaseViewHolder> {
    private OnClick onClick;
    /**
     * Holds the subscription from the most recent convert call; each bind replaces it, so clearDis
     * reaches only the last one created.
     */
    private Disposable disposable;

    public LeaveMessageAdapter(int layoutResId, List<NewLeaveMessageBean.DataBean.RecordsBean> records) {
        super(layoutResId, records);
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewLeaveMessageBean.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_leave_message_uesr, item.getUserName())
                .setText(R.id.tv_leave_message_likes, LawUtils.formatWan(item.getLikes()))
                .setText(R.id.tv_leave_message_content, item.getContent());
        // A null or empty photo path falls back to the bundled default avatar; otherwise the
        // relative path is appended to Constants.HTTPIMAGEURL and loaded from the network.
        if (!TextUtils.isEmpty(item.getPhoto())) {
            LawUtils.UserloadNetImage((ImageView) helper.getView(R.id.iv_leave_mesage_icon), Constants.HTTPIMAGEURL + item.getPhoto());
        } else {
            helper.setImageResource(R.id.iv_leave_mesage_icon, R.drawable.incon_user);
        }

        // Flag 0 and flag 1 pick the two like icons; any other value leaves drawable null, which
        // clears the left compound drawable on the like count.
        Drawable drawable = null;
        if (item.getFlag() == 0) {
            drawable = mContext.getResources().getDrawable(R.drawable.icon_leave_message_no_likes);
        } else if (item.getFlag() == 1) {
            drawable = mContext.getResources().getDrawable(R.drawable.icon_leava_message_likes);
        }
        ((TextView) helper.getView(R.id.tv_leave_message_likes)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        // throttleFirst passes the first tap and drops further taps for one second, so a quick
        // double tap yields a single onClick.
        disposable = RxView.clicks(helper.getView(R.id.tv_leave_message_likes))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // The position is read when the click fires, not when the row was bound, so it
                    // follows later moves in the list; onClick is called without a null check, so
                    // setOnClick must run before any click arrives.
                    onClick.onClick(helper.getLayoutPosition());
                });
    }

    public void clearDis() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public interface OnClick {
        void onClick(int pos);
    }
}
