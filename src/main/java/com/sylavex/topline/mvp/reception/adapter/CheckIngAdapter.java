/*
 * Displays feedback clues as rows with time, author, text, a reply summary and a horizontal strip
 * of attachment thumbnails. The type given to the constructor decides the status label and whether
 * the reply area shows. Tapping a thumbnail passes its full URL to lookOver, which picks a viewer
 * from the file kind. Taps on the reply area and the details text go to the owner's child-click
 * listener.
 */
package com.sylavex.topline.mvp.reception.adapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.PlayActivity;
import com.sylavex.topline.activitys.ViewPagerActivity;
import com.sylavex.topline.mvp.reception.bean.GetCluesBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.LawUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckIngAdapter extends BaseQuickAdapter<GetCluesBean.RecordsBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime; only the exact value "0" selects the in-progress layout,
     * and any other value, including null, takes the other branch.
     */
    String type;

    public CheckIngAdapter(String type, int layoutResId, List<GetCluesBean.RecordsBean> data) {
        super(layoutResId, data);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, final GetCluesBean.RecordsBean item) {
        helper.addOnClickListener(R.id.rv_reply)
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_name, item.getCreatorName())
                .setText(R.id.tv_content, item.getClueDetails())
                .addOnClickListener(R.id.tv_details);
        // Compares against a fixed text from the item. A match hides the arrow and shows that
        // text; any other value is shown as a count, for example "5" yields a label built around
        // 5.
        if ("暂无回复".equals(item.getClueReplyNum())) {
            helper.setVisible(R.id.iv_more, false).setText(R.id.tv_aw, "暂无回复");
        } else {
            helper.setVisible(R.id.iv_more, true).setText(R.id.tv_aw, "查看" + item.getClueReplyNum() + "条回复");
        }
        // For type "0" the status label is fixed and the reply area is shown. Otherwise the
        // status comes from the item and the reply area is hidden.
        if ("0".equals(type)) {
            helper.setText(R.id.tv_right, "核查中").setGone(R.id.rv_reply, true);
        } else {
            helper.setText(R.id.tv_right, item.getClueStateName()).setGone(R.id.rv_reply, false);
        }
        RecyclerView recyclerView = helper.getView(R.id.recycle);
        // Turning off vertical scrolling on the nested horizontal list leaves vertical drags to
        // the outer list.
        LinearLayoutManager layout = new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layout);
        // A new manager and adapter are built on every bind because row views are reused.
        // MediaNetAdapter adds the server prefix itself, so the raw relative paths are passed in.
        MediaNetAdapter netAdapter = new MediaNetAdapter(R.layout.node_media_file, LawUtils.getListFormStr(item.getVpaths()));
        recyclerView.setAdapter(netAdapter);
        netAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The path list is parsed again and indexed by the tapped position, then prefixed
                // with the server base, so lookOver always receives a full URL from this listener.
                lookOver(Constants.HTTPIMAGEURL + LawUtils.getListFormStr(item.getVpaths()).get(position));
            }
        });
    }

    /**
     * Checks run in a fixed order: video, then the document group, then picture, with a toast for
     * anything else. A path matching several tests takes the first branch that matches.
     */
    public void lookOver(String path) {
        if (FTPUtils.isVideo(path)) {
            PlayActivity.intentTo(mContext, path, "");
        } else if (FTPUtils.isWordOrOthers(path, mContext)) {
            // Paths in the document group stop here; this method opens no viewer for them.
            return;
        } else if (FTPUtils.isPicture(path)) {
            Intent intent = new Intent(mContext, ViewPagerActivity.class);
            List<String> list = new ArrayList<>();
            list.add(path);
            intent.putExtra("pics", (Serializable) list);
            intent.putExtra("isAddUrl", false);
            // A path containing the server base is flagged as remote. Every path arriving from the
            // thumbnail listener contains it, so that listener always sends false.
            if (path.contains(Constants.HTTPIMAGEURL)) {
                intent.putExtra("isloact",false);
            } else {
                intent.putExtra("isloact",true);
            }
            mContext.startActivity(intent);
        } else {
            CustomToast.showToast("暂不支持查看此附件");
        }
    }
}
