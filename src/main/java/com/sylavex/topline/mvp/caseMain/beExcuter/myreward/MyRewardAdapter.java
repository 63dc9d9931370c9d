/*
 * Builds each row of the reward list from a CooReward and reuses inflated rows through a
 * ViewHolder kept in the view's tag. Every row gets a fixed title, a read state taken from
 * isfeedback, and the person and case number when they are present. The public type field then
 * chooses the lower rows: with the default -1 they show the court name and send time, and with any
 * other value they show the first feedback entry's provider, time and clue text. The activity
 * supplies the data through addHolders, and getItem returns the entry for each position.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.myreward;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.adapters.AbsBaseAdapter;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.CooReward;

/**
 * 悬赏 adapter
 */
public class MyRewardAdapter extends AbsBaseAdapter<CooReward> {
    /**
     * Left at -1, setcontext uses the court and send-time layout; any other value switches the
     * lower rows to the first coorfbk entry.
     */
    public int type = -1;
    public int  isall= -1;

    public MyRewardAdapter(FragmentActivity activity, int mode) {
        super(activity, mode);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final MyRewardAdapter.ViewHolder holder;
        // Only a fresh row is inflated and has its views looked up; a recycled row takes its
        // holder back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.my_reward_item_layout, null);
            holder = new MyRewardAdapter.ViewHolder();
            holder.tv_titler = (TextView) convertView
                    .findViewById(R.id.tv_titler);
            holder.tv_sended_state = (TextView) convertView
                    .findViewById(R.id.tv_sended_state);
            holder.tv_ah = (TextView) convertView
                    .findViewById(R.id.tv_ah);
            holder.tv_be_excuter = (TextView) convertView
                    .findViewById(R.id.tv_be_excuter);
            holder.tv_send_time = (TextView) convertView
                    .findViewById(R.id.tv_send_time);
            holder.tv_case_court = (TextView) convertView
                    .findViewById(R.id.tv_case_court);
            holder.tv_case_others = (TextView) convertView
                    .findViewById(R.id.tv_case_others);
            holder.tv_case_others.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {

            holder = (MyRewardAdapter.ViewHolder) convertView.getTag();
        }
        CooReward cooReward = getItem( position );

        setcontext(holder, cooReward);
        return convertView;

    }
    private void setcontext(MyRewardAdapter.ViewHolder holder, CooReward cooReward) {
        holder.tv_titler.setText("悬赏执行信息");
        // isfeedback "1" shows 未读 and "0" shows 已读; an empty or other value leaves the label as it
        // was.
        if (!TextUtils.isEmpty( cooReward.isfeedback )){
            if ("1".equals(cooReward.isfeedback)) {
                holder.tv_sended_state.setText("未读");

            }else if ("0".equals( cooReward.isfeedback )){
                holder.tv_sended_state.setText( "已读" );
            }
        }
        if (!TextUtils.isEmpty(cooReward.cbrxm) ) {
            holder.tv_be_excuter.setText( "   协查对象：" + cooReward.cbrxm );
        }
        if ( !TextUtils.isEmpty( cooReward.anhao ) ){
            holder.tv_ah.setText("   案号："+cooReward.anhao );
        }
        if(type != -1){
            // Only coorfbk entry 0 is displayed. If the list is null or empty, the three lower
            // rows are hidden.
            if (cooReward.coorfbk == null || cooReward.coorfbk.size() ==0) {
                    holder.tv_send_time.setVisibility( View.GONE );
                    holder.tv_case_court.setVisibility( View.GONE );
                    holder.tv_case_others.setVisibility( View.GONE );
                    return ;
            }
            // Each lower row is shown only when its feedback field is non-empty, so an entry with
            // only a createtime shows just the time line.
            if (!TextUtils.isEmpty(cooReward.coorfbk.get(0).xingming)) {
                holder.tv_send_time.setVisibility( View.VISIBLE );
                holder.tv_send_time.setText( "   线索提供人：" + cooReward.coorfbk.get(0).xingming);
            }else{
                holder.tv_send_time.setVisibility( View.GONE );
            }

            if (!TextUtils.isEmpty(cooReward.coorfbk.get(0).createtime)) {
                holder.tv_case_court.setVisibility( View.VISIBLE );
                holder.tv_case_court.setText( "   提供时间：" + cooReward.coorfbk.get(0).createtime);
            }else{
                holder.tv_case_court.setVisibility( View.GONE );
            }

            if (!TextUtils.isEmpty(cooReward.coorfbk.get(0).xiansuomiaoshu)) {
                holder.tv_case_others.setVisibility( View.VISIBLE );
                holder.tv_case_others.setText( "   线索内容：" + cooReward.coorfbk.get(0).xiansuomiaoshu);
            }else{
                holder.tv_case_others.setVisibility( View.GONE );
            }
        }else{
            // In the default layout the clue row is hidden and the court and send-time rows are
            // made visible. Their text is set only when cbfymc or fabushijian is non-empty.
            holder.tv_case_others.setVisibility( View.GONE );
            holder.tv_case_court.setVisibility( View.VISIBLE );
            holder.tv_send_time.setVisibility( View.VISIBLE );
            if (!TextUtils.isEmpty(cooReward.cbfymc) ) {
                holder.tv_case_court.setText("   承办法院：" + cooReward.cbfymc);
            }
            if (!TextUtils.isEmpty( cooReward.fabushijian )){
                holder.tv_send_time.setText("   发出时间："+cooReward.fabushijian );
            }
        }
    }
    /**
     * Nothing happens when a row is opened.
     */
    @Override
    public void open(int adapterPos) {

    }

    public final class ViewHolder {
        public TextView tv_titler;
        public TextView tv_sended_state;
        public TextView   tv_ah;
        public TextView tv_be_excuter;
        public TextView tv_send_time;
        public TextView tv_case_court;
        public TextView tv_case_others;
    }
}
