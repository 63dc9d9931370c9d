/*
 * Binds each message-list entry to a row showing the user name, like count, content, avatar and a
 * like icon chosen by the entry's flag. Taps on the like count go through an RxBinding stream
 * throttled to one per second and reach the OnClick listener with the row's layout position. The
 * newest subscription is kept in disposable so that clearDis can dispose it.
 */
package com.sylavex.lawwisdom.mvp.news.details;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.LawUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class LeaveMessageAdapter extends BaseQuickAdapter<LeaveMessageBean.DataBean.ListBean,BaseViewHolder>{
    private OnClick onClick;
    private Disposable disposable;

    public LeaveMessageAdapter(int layoutResId, List<LeaveMessageBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    public void setOnClick(OnClick onClick) {
        this.onClick = onClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveMessageBean.DataBean.ListBean item) {
        // getLikes must hold a decimal integer string, because Integer.parseInt throws on null or
        // non-numeric text. For example, "12" becomes 12 before LawUtils.formatWan formats it.
        helper.setText(R.id.tv_leave_message_uesr,item.getUserName())
                .setText(R.id.tv_leave_message_likes, LawUtils.formatWan(Integer.parseInt(item.getLikes())))
                .setText(R.id.tv_leave_message_content,item.getContent());
        // A null or empty photo path falls back to the bundled default icon; otherwise the path is
        // appended to Constants.HTTPIMAGEURL.
        if (!TextUtils.isEmpty(item.getPhoto())){
            LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_leave_mesage_icon), Constants.HTTPIMAGEURL+item.getPhoto());
        }else {
            helper.setImageResource(R.id.iv_leave_mesage_icon,R.drawable.incon_user);
        }
        // Flag 0 picks the no-likes icon and flag 1 picks the likes icon. Any other value leaves
        // drawable null, which clears the left compound drawable.
        Drawable drawable=null;
        if (item.getFlag()==0){
            drawable = mContext.getResources().getDrawable(R.drawable.icon_leave_message_no_likes);
        }else if (item.getFlag()==1){
           drawable = mContext.getResources().getDrawable(R.drawable.icon_leava_message_likes);
        }
        TextView likes =helper.getView(R.id.tv_leave_message_likes);
        likes.setCompoundDrawablesWithIntrinsicBounds( drawable, null, null, null);

        // throttleFirst passes the first click and drops further clicks for one second, so a
        // double tap yields a single onClick call. setOnClick must have been called before the
        // first tap.
        disposable = RxView.clicks(helper.getView(R.id.tv_leave_message_likes))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    onClick.onClick(helper.getLayoutPosition());
                });
    }

    public interface OnClick{
        void onClick(int postion);
    }

    public void clearDis(){
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
