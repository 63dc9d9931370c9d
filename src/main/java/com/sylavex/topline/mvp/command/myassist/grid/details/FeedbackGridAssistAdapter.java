/*
 * List adapter for feedback groups that inflates feedback_grid_assist_item_layout rows and caches
 * their views in a ViewHolder. The holder's update method fills grid, operator, phone and
 * description text from a CooRewardFeedback. It also builds a horizontal attachment list from the
 * comma-separated xiansuofujian value and switches the review controls by xiansuozhuangtai. sehnhe
 * posts a CooRewardFeedback as JSON to Constants.BOUNTY_SHENHE. When the reply has iserror false,
 * it shows a toast and broadcasts an intent on action with UPDATE_SHENHE set to true.
 */
package com.sylavex.topline.mvp.command.myassist.grid.details;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.HorizontalFileTypeListViewAdapter;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.CooRewardFeedback;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈列表适配器
 *
 */
public class FeedbackGridAssistAdapter extends BaseAdapter {
    /**
     * The outer list gives one row per group; getCount and getItem read it directly, so it must be
     * non-null.
     */
    private List<List<FeedBack>> mFeedbacks;
    private LayoutInflater mInflater;//得到一个LayoutInfalter对象用来导入布局
    private FragmentActivity context;
    /**
     * Intent action of the broadcast sent after a successful review submit; receivers must
     * register for this exact string.
     */
    public static final String action = "jason.broadcast.update.sehnhe";
    /**
     * Handed to every HorizontalFileTypeListViewAdapter built in update.
     */
    private DialogView mvpView;
    /**
     * Created on the first sehnhe call and reused on later calls.
     */
    private Gson gson;
    /**
     * A single field for the whole adapter. Each update call with attachments replaces it with a
     * new adapter for that row, so it refers only to the most recently bound row.
     */
    private HorizontalFileTypeListViewAdapter mAdapter;

    public FeedbackGridAssistAdapter(FragmentActivity context, DialogView mvpView, List<List<FeedBack>> feedBacks) {
        super();
        this.context = context;
        this.mvpView = mvpView;
        mInflater = LayoutInflater.from(context);
        mFeedbacks = feedBacks;
    }

    @Override
    public int getCount() {
        return mFeedbacks.size();
    }

    @Override
    public Object getItem(int position) {
        return mFeedbacks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Views are looked up once here and kept in the holder, so recycled rows skip
            // findViewById.
            convertView = mInflater.inflate(R.layout.feedback_grid_assist_item_layout, null);
            holder = new ViewHolder();
            holder.tv_grid = (TextView) convertView.findViewById(R.id.tv_grid);
            holder.tv_grid_operator = (TextView) convertView.findViewById(R.id.tv_grid_operator);
            holder.tv_phone_number = (TextView) convertView.findViewById(R.id.tv_phone_number);
            holder.tv_clue_feedback_desc = (TextView) convertView.findViewById(R.id.tv_clue_feedback_desc);
            holder.mListView = (HorizontalListView) convertView.findViewById(R.id.hv_image_list_feedback);
            holder.tv_feedback_clue_conclusion = (TextView) convertView.findViewById(R.id.tv_feedback_clue_conclusion);
            holder.tv_feedback_clue_result = (TextView) convertView.findViewById(R.id.tv_feedback_clue_result);
            holder.ll_shenhe = (LinearLayout) convertView.findViewById(R.id.ll_shenhe);
            holder.ll_feedback = (LinearLayout) convertView.findViewById(R.id.ll_feedback);
            holder.rb_1 = (RadioButton) convertView.findViewById(R.id.rb_1);
            holder.rb_2 = (RadioButton) convertView.findViewById(R.id.rb_2);
            holder.tv_commit = (TextView) convertView.findViewById(R.id.tv_commit);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    /**
     * 提交审核结果
     *
     * @param cooRewardFeedback
     */
    private void sehnhe(CooRewardFeedback cooRewardFeedback) {
        if (gson == null) {
            gson = new Gson();
        }
        // Serializes the object with Gson and parses the reply as GetBaseBean, whose iserror flag
        // picks the outcome.
        HttpWorkUtils.getInstance().postJson(Constants.BOUNTY_SHENHE, gson.toJson(cooRewardFeedback), new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                // iserror false means success: toast 审查成功 and send the broadcast. Otherwise toast
                // 审核不成功 with no broadcast.
                if (!bean.iserror) {
                    AvToast.makeText(context, "审查成功");
                    Intent intent1 = new Intent(action);
                    intent1.putExtra("UPDATE_SHENHE", true);
                    // sendBroadcast on the activity delivers to every receiver registered for
                    // action, in no set order.
                    context.sendBroadcast(intent1);  //发送一个无序广播,此时intent1发出
                } else {
                    AvToast.makeText(context, "审核不成功");
                }

            }

            @Override
            public void onFail(Error e) {
                // Replaces the error's message with the serve_fail string resource.
                e.errorMessage = context.getString(R.string.serve_fail);
            }
        }, GetBaseBean.class);
    }

    class ViewHolder {
        TextView tv_grid;
        TextView tv_grid_operator;
        TextView tv_phone_number;
        TextView tv_clue_feedback_desc;
        HorizontalListView mListView;
        TextView tv_feedback_clue_conclusion;
        TextView tv_feedback_clue_result;
        LinearLayout ll_shenhe;
        LinearLayout ll_feedback;
        RadioButton rb_1;
        RadioButton rb_2;
        TextView tv_commit;

        /**
         * Grid, operator and phone are set only when their values are non-empty, so an empty value
         * leaves whatever a recycled row last showed. The description is the exception and is
         * cleared to an empty string.
         */
        void update(CooRewardFeedback cooRewardFeedback) {
            if (!TextUtils.isEmpty(cooRewardFeedback.suoshuwangge))
                tv_grid.setText(cooRewardFeedback.suoshuwangge);
            if (!TextUtils.isEmpty(cooRewardFeedback.xingming))
                tv_grid_operator.setText(cooRewardFeedback.xingming);
            if (!TextUtils.isEmpty(cooRewardFeedback.dianhua))
                tv_phone_number.setText(cooRewardFeedback.dianhua);
            if (!TextUtils.isEmpty(cooRewardFeedback.xiansuomiaoshu)) {
                tv_clue_feedback_desc.setText(cooRewardFeedback.xiansuomiaoshu);
                // Review controls are switched here when there is a description, and again below
                // when there are attachments. With neither, they keep their previous state.
                checkZhuangtai(cooRewardFeedback.xiansuozhuangtai);
            } else {
                tv_clue_feedback_desc.setText("");
            }
            //附件数据
            List<String> fileBeans = new ArrayList<>();
            if (!TextUtils.isEmpty(cooRewardFeedback.xiansuofujian)) {
                // Splits on commas: a,b,c gives three entries for the horizontal list. Java's
                // split drops trailing empty strings, so a,b, gives two. A value made only of
                // commas gives none, so the size check skips the adapter and leaves visibility as
                // it was.
                String[] images = cooRewardFeedback.xiansuofujian.split(",");
                for (int i = 0; i < images.length; i++) {
                    fileBeans.add(images[i]);
                }
                if (fileBeans.size() > 0) {
                    mListView.setVisibility(View.VISIBLE);
                    mAdapter = new HorizontalFileTypeListViewAdapter(context, mvpView, fileBeans);
                    mListView.setAdapter(mAdapter);
                }
                checkZhuangtai(cooRewardFeedback.xiansuozhuangtai);
            } else {
                mListView.setVisibility(View.GONE);
            }
        }

        /**
         * 0 shows the review area and commit button and clears the conclusion. 1 and 2 hide both,
         * show the feedback area and set the conclusion to 属实 or 不属实. Any other value, including
         * null, changes nothing.
         */
        private void checkZhuangtai(String xiansuozhuangtai) {
            //线索状态0待反馈1属实2不属实
            if ("0".equals(xiansuozhuangtai)) {
                tv_feedback_clue_conclusion.setText("");
                ll_shenhe.setVisibility(View.VISIBLE);
                ll_feedback.setVisibility(View.GONE);
                tv_commit.setVisibility(View.VISIBLE);
            } else if ("1".equals(xiansuozhuangtai)) {
                tv_feedback_clue_conclusion.setText("属实");
                ll_shenhe.setVisibility(View.GONE);
                ll_feedback.setVisibility(View.VISIBLE);
                tv_commit.setVisibility(View.GONE);
            } else if ("2".equals(xiansuozhuangtai)) {
                tv_feedback_clue_conclusion.setText("不属实");
                ll_shenhe.setVisibility(View.GONE);
                ll_feedback.setVisibility(View.VISIBLE);
                tv_commit.setVisibility(View.GONE);
            }
        }
    }
}
