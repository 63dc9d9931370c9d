/*
 * Fills a list with the feedback entries of one reward. Each entry shows its grid, contact,
 * description, attachment images, map position and review result. If the current user's id equals
 * fbrid and the reward state set through setState is neither "2" nor "3", an entry whose
 * xiansuozhuangtai is "0" gets review controls. Pressing commit stores the chosen verdict and note
 * on that entry and posts it as JSON to BOUNTY_SHENHE. A successful post sends a broadcast with
 * the action string, carrying UPDATE_SHENHE, so other screens can refresh. setState must be called
 * before rows are bound, because checkZhuangtai reads fabuzhuangtai during every bind.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.details;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.AbsBaseAdapter;
import com.sylavex.topline.adapters.HorizontalFileTypeListViewAdapter;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.CooRewardFeedback;
import com.sylavex.topline.mvp.caseMain.interview.AImageAdapter;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.PositionView;

import java.util.ArrayList;
import java.util.List;

public class FeedbackBountyInfoAdapter extends AbsBaseAdapter<CooRewardFeedback> {

    private FragmentActivity context;
    private DialogView mvpView;
    /**
     * Compared with the logged-in user's user_id to decide whether rows offer review controls, so
     * it must not be null once rows are bound.
     */
    private String fbrid;
    /**
     * The three-argument constructor leaves this null, and that null is what AImageAdapter
     * receives for attachment strips.
     */
    private BaseActivity mbaseactivity;
    private HorizontalFileTypeListViewAdapter mAdapter;
    private HorizontalFileTypeListViewAdapter caichanAdapter;
    private AImageAdapter aImageAdapter;
    private Gson gson;

    public FeedbackBountyInfoAdapter(FragmentActivity context, DialogView mvpView,String fbrid) {
        super(context, 0);
        this.context = context;
        this.mvpView = mvpView;
        this.fbrid = fbrid;
    }

    public FeedbackBountyInfoAdapter(FragmentActivity context, DialogView mvpView, String fbrid, BaseActivity mbaseactivity) {
        super(context, 0);
        this.context = context;
        this.mvpView = mvpView;
        this.fbrid = fbrid;
        this.mbaseactivity = mbaseactivity;
    }

    /**
     * Reward-level state read in checkZhuangtai. Until setState is called it is null, which
     * matches neither "2" nor "3", so review stays allowed.
     */
    private String fabuzhuangtai;

    public void setState(String fabuzhuangtai) {
        this.fabuzhuangtai = fabuzhuangtai;
    }

    @Override
    public void open(int position) {

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.feedback_bounty_info_item_layout, null);
            holder = new ViewHolder();
            holder.tv_grid = (TextView) convertView.findViewById(R.id.tv_grid);
            holder.tv_grid_operator = (TextView) convertView.findViewById(R.id.tv_grid_operator);
            holder.tv_phone_number = (TextView) convertView.findViewById(R.id.tv_phone_number);
            holder.tv_clue_feedback_desc = (TextView) convertView.findViewById(R.id.tv_clue_feedback_desc);
            holder.recyclerView = (RecyclerView) convertView.findViewById(R.id.recy_image);
            holder.tv_feedback_clue_conclusion = (TextView) convertView.findViewById(R.id.tv_feedback_clue_conclusion);
            holder.tv_feedback_clue_result = (TextView) convertView.findViewById(R.id.tv_feedback_clue_result);
            holder.ll_shenhe = (LinearLayout) convertView.findViewById(R.id.ll_shenhe);
            holder.ll_feedback = (LinearLayout) convertView.findViewById(R.id.ll_feedback);
            holder.rb_1 = (RadioButton) convertView.findViewById(R.id.rb_1);
            holder.rb_2 = (RadioButton) convertView.findViewById(R.id.rb_2);
            holder.et_shenhe_desc = (EditText) convertView.findViewById(R.id.et_shenhe_desc);
            holder.pv_feedback = (PositionView) convertView.findViewById(R.id.pv_feedback);
            holder.tv_commit = (TextView) convertView.findViewById(R.id.tv_commit);
            // The listener is attached once per inflated row. It reads the adapter position from
            // the button's tag, which every bind resets, so a recycled row commits the item it
            // currently shows.
            holder.tv_commit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CooRewardFeedback feedback = getItem((Integer) view.getTag());
                    // At least one radio button must be checked. Otherwise the click only shows a
                    // toast and sends nothing.
                    if (!holder.rb_1.isChecked() && !holder.rb_2.isChecked()) {
                        AvToast.makeText(context, "请选择审核状态");
                        return;
                    }
                    // The list item itself is changed in place before the request is sent, so it
                    // keeps the new values even if the post fails. For example, rb_2 checked sets
                    // xiansuozhuangtai to "2" and fankuirenleixing to "0".
                    if (holder.rb_1.isChecked()) {
                        feedback.xiansuozhuangtai = "1";
                    } else if (holder.rb_2.isChecked()) {
                        feedback.xiansuozhuangtai = "2";
                    }
                    feedback.fankuirenleixing = "0";
                    String s = holder.et_shenhe_desc.getText().toString().trim();
                    // An empty or whitespace-only note leaves any earlier shenpimiaoshu on the
                    // item untouched.
                    if (!TextUtils.isEmpty(s)) {
                        feedback.shenpimiaoshu = s;
                    }

                    sehnhe(feedback);
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The tag must be set on every bind, including reused rows, because the click listener
        // relies on it to find the current item.
        holder.tv_commit.setTag(position);
        holder.update(getItem(position));
        return convertView;
    }

    private void sehnhe(CooRewardFeedback feedback) {
        // One Gson instance is created on first use and reused for every later commit.
        if (gson == null) {
            gson = new Gson();
        }
        HttpWorkUtils.getInstance().postJson(Constants.BOUNTY_SHENHE, gson.toJson(feedback), new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                // A reply counts as success only when iserror is false, and only then is the
                // refresh broadcast sent.
                if (!bean.iserror) {
                    AvToast.makeText(context, "审查成功");
                    // Receivers match on the constant action string, and the boolean extra is
                    // always true here.
                    Intent intent = new Intent(action);
                    intent.putExtra("UPDATE_SHENHE", true);
                    context.sendBroadcast(intent);
                } else {
                    AvToast.makeText(context,"审核不成功");
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                error.errorMessage = context.getString(R.string.serve_fail);
            }
        }, GetBaseBean.class);
    }
    public static final String action = "jason.broadcast.update.sehnhe";

    class ViewHolder {
        TextView tv_grid;
        TextView tv_grid_operator;
        TextView tv_phone_number;
        TextView tv_clue_feedback_desc;
        RecyclerView recyclerView;
        TextView tv_feedback_clue_conclusion;
        TextView tv_feedback_clue_result;
        LinearLayout ll_shenhe;
        LinearLayout ll_feedback;
        RadioButton rb_1;
        RadioButton rb_2;
        EditText et_shenhe_desc;
        PositionView pv_feedback;
        TextView tv_commit;

        void update(CooRewardFeedback crf) {
            // Rows without a grid name show a fixed label instead, so the grid field is never left
            // empty.
            if (!TextUtils.isEmpty(crf.suoshuwangge)) {
                tv_grid.setText(crf.suoshuwangge);
            } else {
                tv_grid.setText("公众用户");
            }
            if (!TextUtils.isEmpty(crf.xingming)) {
                tv_grid_operator.setText(crf.xingming);
            }
            if (!TextUtils.isEmpty(crf.dianhua)) {
                tv_phone_number.setText(crf.dianhua);
            }
            if (!TextUtils.isEmpty(crf.xiansuomiaoshu)) {
                tv_clue_feedback_desc.setText(crf.xiansuomiaoshu);
                // The review state is refreshed here and again when the entry has attachments.
                checkZhuangtai(crf);
            } else {
                tv_clue_feedback_desc.setText("");
                checkZhuangtai(crf);
            }
            List<String> files = new ArrayList<>();
            // The attachment field is a comma-separated list of paths, and each path is prefixed
            // with HTTPIMAGEURL. For example, "a.jpg,b.jpg" gives two URLs.
            if (!TextUtils.isEmpty(crf.xiansuofujian)) {
                String[] split = crf.xiansuofujian.split(",");
                for (int i = 0; i < split.length; i++) {
                    files.add(Constants.HTTPIMAGEURL + split[i]);
                }
                // A value that holds only commas splits into no entries. In that case nothing is
                // added, and the strip keeps whatever visibility the reused row had.
                if (files.size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    // Each bind with attachments creates a new horizontal layout manager and image
                    // adapter for the row's strip.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                    aImageAdapter = new AImageAdapter(files, mbaseactivity);
                    recyclerView.setAdapter(aImageAdapter);
                }
                checkZhuangtai(crf);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
            // Only lat is checked, and lng and position are passed through as they are.
            if (!TextUtils.isEmpty(crf.lat)) {
                pv_feedback.setPosition(context, crf.lat, crf.lng, crf.position);
                pv_feedback.setVisibility(View.VISIBLE);
            } else {
                pv_feedback.setVisibility(View.GONE);
            }
        }

        private void checkZhuangtai(CooRewardFeedback crf) {
            String cf_fabuzhuangtai = crf.xiansuozhuangtai;
            // The review note is limited to 100 characters in every state.
            InputFilter[] filters = {new InputFilter.LengthFilter(100)};
            et_shenhe_desc.setFilters(filters);
            // Review controls appear only when the current user matches fbrid and the reward state
            // is not "2" or "3". Otherwise the else branch hides them and shows only the verdict
            // label.
            if (fbrid.equals(ContextApplicationLike.userInfoBean.user_id) && !"2".equals(fabuzhuangtai) && !"3".equals(fabuzhuangtai)) {
                // State "0" means not yet reviewed. The row clears and enables the note, shows the
                // review box and commit button, and hides the verdict area.
                if ("0".equals(cf_fabuzhuangtai)) {
                    tv_feedback_clue_conclusion.setText("");
                    ll_shenhe.setVisibility(View.VISIBLE);
                    et_shenhe_desc.setEnabled(true);
                    et_shenhe_desc.setText("");
                    et_shenhe_desc.setVisibility(View.VISIBLE);
                    et_shenhe_desc.setFilters(filters);
                    ll_feedback.setVisibility(View.GONE);
                    tv_commit.setVisibility(View.VISIBLE);
                } else if ("1".equals(cf_fabuzhuangtai)) {
                    tv_feedback_clue_conclusion.setText("属实");
                    ll_shenhe.setVisibility(View.GONE);
                    et_shenhe_desc.setEnabled(false);
                    if (!TextUtils.isEmpty(crf.shenpimiaoshu)) {
                        et_shenhe_desc.setText(crf.shenpimiaoshu);
                        et_shenhe_desc.setVisibility(View.VISIBLE);
                        et_shenhe_desc.setFilters(filters);
                    }else{
                        et_shenhe_desc.setVisibility(View.GONE);
                    }
                    ll_feedback.setVisibility(View.VISIBLE);
                    tv_commit.setVisibility(View.GONE);
                } else if ("2".equals(cf_fabuzhuangtai)) {
                    tv_feedback_clue_conclusion.setText("不属实");
                    ll_shenhe.setVisibility(View.GONE);
                    et_shenhe_desc.setEnabled(false);
                    if (!TextUtils.isEmpty(crf.shenpimiaoshu)) {
                        et_shenhe_desc.setText(crf.shenpimiaoshu);
                        et_shenhe_desc.setVisibility(View.VISIBLE);
                        et_shenhe_desc.setFilters(filters);
                    }else{
                        et_shenhe_desc.setVisibility(View.GONE);
                    }
                    ll_feedback.setVisibility(View.VISIBLE);
                    tv_commit.setVisibility(View.GONE);
                }
            } else {
                ll_shenhe.setVisibility(View.GONE);
                tv_commit.setVisibility(View.GONE);
                et_shenhe_desc.setVisibility(View.GONE);
                if ("0".equals(cf_fabuzhuangtai)) {
                    tv_feedback_clue_conclusion.setText("");
                } else if ("1".equals(cf_fabuzhuangtai)) {
                    tv_feedback_clue_conclusion.setText("属实");
                } else if ("2".equals(cf_fabuzhuangtai)) {
                    tv_feedback_clue_conclusion.setText("不属实");
                }
            }
        }
    }
}
