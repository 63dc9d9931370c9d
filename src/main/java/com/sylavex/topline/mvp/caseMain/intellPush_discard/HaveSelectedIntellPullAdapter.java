/*
 * ListView adapter over the list filled by HaveSelectedIntellPullActivity, with one row per step
 * showing a numbered title and a check box. Tapping a title opens IntellPullContentActivity with
 * that step's tid and tnode. For unfinished steps (isfinish 0), the check box first asks for
 * confirmation in a MaterialDialog and then calls updatehttp. updatehttp posts tid, tnode and ajbs
 * to UPDATA_STEP_STATES. When the reply parses with iserror "false", the step is marked finished
 * and its box is checked. The context must be an MvpActivity, because updatehttp casts it to show
 * the dialog and reach the main thread.
 */
package com.sylavex.topline.mvp.caseMain.intellPush_discard;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.model.bean.ResultBean;
import com.sylavex.topline.mvp.caseMain.intellPush_discard.intellPullContent.IntellPullContentActivity;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpConnectionUtils;
import com.sylavex.topline.view.QCheckBox;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class HaveSelectedIntellPullAdapter extends BaseAdapter {

    /**
     * This is the same instance the activity fills, not a copy, so getCount follows the activity's
     * additions once notifyDataSetChanged is called.
     */
    List<HaveSelectedPullBean> mList;
    String ajbs;
    /**
     * ditouch sets this to null. getView, the title click and updatehttp all read it.
     */
    Context context;

    public HaveSelectedIntellPullAdapter(String ajbs, Context context, List<HaveSelectedPullBean> mList) {
        this.context = context;
        this.mList = mList;
        this.ajbs = ajbs;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Row recycling: a row is inflated only when none is supplied, and its child views are
        // cached in a ViewHolder stored as the tag. Otherwise the cached holder is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.have_selected_intell_pull_item, null, false);
            holder = new ViewHolder();
            holder.tv_title = convertView.findViewById(R.id.tv_have_selected_intell_pull_title);
            holder.checkBox = convertView.findViewById(R.id.cb_have_selebcted_intell_pull);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // Numbering starts at one, so position 0 with tnode X shows "1. X".
        holder.tv_title.setText((position + 1) + ". " + mList.get(position).getTnode());
        // Set on every bind, so a recycled row opens the step at its current position.
        holder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, IntellPullContentActivity.class);
                HaveSelectedPullBean bean = mList.get(position);
                intent.putExtra("tid",bean.getTid());
                intent.putExtra("tnode",bean.getTnode());
                context.startActivity(intent);
            }
        });
        // Both branches set the checked state and the listener, because a recycled row may still
        // carry the previous step's state.
        if (mList.get(position).getIsfinish() == 0) {
            holder.checkBox.setChecked(false);
            // A final copy, so the anonymous listener can reach this binding's check box.
            final ViewHolder finalHolder = holder;
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(context)
                            .content("确定完成该步骤吗?")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Only the positive button starts the request; the negative
                                    // button just dismisses the dialog.
                                    updatehttp(position, finalHolder.checkBox);
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .build().show();
                }
            });
        } else {
            holder.checkBox.setChecked(true);
            // Finished steps lose any listener left over from recycling, so their box cannot start
            // another update.
            holder.checkBox.setOnClickListener(null);
        }

        return convertView;
    }


    void updatehttp(int position, final QCheckBox checkBox) {
        // Throws ClassCastException if the adapter was built with a context that is not an
        // MvpActivity.
        final MvpActivity mvpActivity = (MvpActivity) context;
        mvpActivity.showDialog();
        // The reply later writes isfinish through mList.get(position), so it relies on the list
        // keeping its order while the request runs.
        final HaveSelectedPullBean bean = mList.get(position);


        final HashMap<String, String> hashMap = new HashMap();
        hashMap.put("tid", bean.getTid());
        hashMap.put("tnode", bean.getTnode());
        hashMap.put("ajbs", ajbs);

        HttpConnectionUtils.post(Constants.UPDATA_STEP_STATES, hashMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mvpActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mvpActivity.disDialog();
                        CustomToast.showToast(context, "网络或服务器异常,步骤完成失败");
                    }
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A read or parse failure lands in the catch and shows the failure toast. A
                    // reply that parses with any iserror other than "false" only closes the
                    // dialog.
                    String result = response.body().string();
                    Gson gson = new Gson();
                    // The TypeToken keeps the String type argument, so Gson builds a
                    // ResultBean<String>.
                    final ResultBean<String> bean = gson.fromJson(result, new TypeToken<ResultBean<String>>() {
                    }.getType());
                    mvpActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mvpActivity.disDialog();
                            if (bean != null && "false".equals(bean.iserror)) {
                                // Updating the bean as well as the box keeps the row checked when
                                // getView binds it again.
                                mList.get(position).setIsfinish(1);
                                checkBox.setChecked(true);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    mvpActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mvpActivity.disDialog();
                            CustomToast.showToast(mvpActivity, "网络或服务器异常,步骤完成失败");
                        }
                    });
                }
            }
        });
    }

    public void ditouch() {
        // Drops the reference to the activity; the activity calls this from onDestroy.
        this.context = null;
    }

    /**
     * Cached child views of one row, kept in the row's tag.
     */
    static class ViewHolder {
        TextView tv_title;
        QCheckBox checkBox;
    }

}
