/*
 * Shows auction results as list rows, each with a date, result text and auction round. For a fresh
 * row, getView inflates item_auctionresult, binds a ViewHolder to it through ButterKnife and
 * stores the holder as the row's tag. A recycled row gets its holder back from the tag. Either
 * way, the item at that position then goes to update, which always hides the row's edit and delete
 * icons; open does nothing.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.R;
import com.sylavex.topline.adapters.AbsBaseAdapter;
import com.sylavex.topline.utils.TextMessageUtils;

import java.util.ArrayList;
import java.util.List;

public class AuctionResultAdapter extends AbsBaseAdapter<AuctionResultListBean> {
    AuctionResultActivity mActivity;
    private List<String> autionDateList = new ArrayList<>();

    private String ah;

    public AuctionResultAdapter(AuctionResultActivity activity, int listType, String ah) {
        super(activity, listType);
        this.mActivity = activity;
        this.ah = ah;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Inflating only when convertView is null lets the list recycle rows, and the holder rides
        // along as the view's tag so reuses skip the id lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_auctionresult, null);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Runs for new and recycled rows alike, so update must set every field each time or a
        // recycled row would keep the previous item's values.
        viewHolder.update(getItem(position), position);

        return convertView;
    }


    @Override
    public void open(int position) {

    }


    class ViewHolder {
        @BindView(R.id.img_update)
        ImageView imgUpdate;
        @BindView(R.id.img_del)
        ImageView imgDel;
        @BindView(R.id.tv_auction_time)
        TextView tvAuctionTime;
        @BindView(R.id.tv_auction_result)
        TextView tvAuctionResult;
        @BindView(R.id.tv_times)
        TextView tvTimes;

        void update(AuctionResultListBean bean, int position){
            tvAuctionTime.setText(TextMessageUtils.TextviewUtils("拍卖日期:" ,bean.pmrq));
            tvAuctionResult.setText(TextMessageUtils.TextviewUtils("拍卖结果:",bean.pmjgTxt));
            // For example, recursion "2" shows 第2次拍卖; a null or empty recursion clears tvTimes.
            if (!TextUtils.isEmpty(bean.recursion)){
                tvTimes.setText("第"+bean.recursion + "次拍卖");
            } else {
                tvTimes.setText("");
            }
            imgDel.setVisibility(View.GONE);
            imgUpdate.setVisibility(View.GONE);
        }

    }
}
