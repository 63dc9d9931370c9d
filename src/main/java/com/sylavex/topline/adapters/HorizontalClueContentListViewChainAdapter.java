/*
 * Shows a horizontal image strip like the plain clue adapter, but each position is paired by index
 * with an ExClueBodyList entry that carries its block-chain state. Rows whose entry has blocklock
 * "Y" show a chain icon. Tapping the icon posts the entry's vpath to the chain-detail endpoint,
 * with the activity's progress dialog shown before the request and closed in both callbacks. On
 * success, a centered popup lists the certificate fields while the activity background is dimmed,
 * and the dimming is undone when the popup closes.
 */
package com.sylavex.topline.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.ViewPagerActivity;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.ExClueBodyList;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HorizontalClueContentListViewChainAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private List<String> mIconIDs;
    /**
     * Must be parallel to mIconIDs: same order and at least as long, since rows are counted from
     * mIconIDs but this list is indexed by the same position.
     */
    private  List<ExClueBodyList> exClueBodyLists;
    private BaseActivity mContext;
    private int selectIndex = -1;
    public boolean isloact = true;// 是本地还是网络

    public HorizontalClueContentListViewChainAdapter(BaseActivity context, List<ExClueBodyList> lists,
                                                     List<String> iconIDs) {
        this.mContext = context;
        this.mIconIDs = iconIDs;
        this.exClueBodyLists = lists;
        this.mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        // The row count comes from the image list only, so the entry list must cover every index
        // up to this count.
        return mIconIDs.size();
    }

    @Override
    public Object getItem(int position) {

        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.image_list_item_chain, null);
            holder = new ViewHolder();
            holder.mImage = (ImageView) convertView
                    .findViewById(R.id.iv_list_item);
            holder.ivChain = (ImageView)convertView.findViewById(R.id.iv_chain);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        if (position == selectIndex) {
            convertView.setSelected(true);

        } else {
            convertView.setSelected(false);
        }

            String pic2 = mIconIDs.get(position);
            // When the images are not local, the image-server base URL is always put in front,
            // with no host check. For example, a stored path "a/b.jpg" becomes the base URL
            // followed by "a/b.jpg".
            if (!isloact){
                pic2 = Constants.HTTPIMAGEURL+ mIconIDs.get(position);
            }else {
                pic2 = mIconIDs.get(position);
            }
            PLog.i("manny"," pic "+pic2);
            LawUtils.loadNetImage(holder.mImage, pic2);



        holder.mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, ViewPagerActivity.class);
                intent.putExtra("pics", (Serializable) mIconIDs);
                intent.putExtra("position", position);
                intent.putExtra("isAddUrl", !isloact);
                intent.putExtra("isloact", isloact);
                mContext.startActivity(intent);
            }
        });
        // The constant-first equals already gives false for null, so only an exact "Y" shows the
        // icon; every other row hides it, which also clears the visibility left by a recycled row.
        if (exClueBodyLists.get(position).blocklock!=null && "Y".equals(exClueBodyLists.get(position).blocklock)){
            holder.ivChain.setVisibility(View.VISIBLE);
        }else {
            holder.ivChain.setVisibility(View.GONE);
        }
        //区块链凭证
        holder.ivChain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time selects which entry's vpath is requested.
                getBlockChainDetail(exClueBodyLists.get(position).vpath);
            }
        });




        return convertView;
    }

    private static class ViewHolder {
        private ImageView mImage,ivChain;
    }

    public void setSelectIndex(int i) {
        selectIndex = i;
    }


    /**
     * Expects the response to contain data, since every field is read from getData() without a
     * check.
     */
    private void showChainMsg(BlockChainDetailBean bean ) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow mPopupWindow = new android.widget.PopupWindow(v,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that touches outside the popup can dismiss it, together
        // with the outside-touchable and focusable settings below.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

        TextView tvChainAh = v.findViewById(R.id.tv_chain_ah);
        TextView tvCommitUser = v.findViewById(R.id.tv_commit_uesr);
        TextView tvContentType = v.findViewById(R.id.tv_chain_content_type);
        TextView tvMeasure = v.findViewById(R.id.tv_chain_measure);
        TextView tvCheck = v.findViewById(R.id.tv_chain_check);
        TextView tvDevice = v.findViewById(R.id.tv_chain_device);
        TextView tvDate = v.findViewById(R.id.tv_chain_date);
        TextView tvAddress = v.findViewById(R.id.tv_chain_address);
        TextView tvHashcode = v.findViewById(R.id.tv_chain_hashcode);
        tvChainAh.setText("案号："+bean.getData().getAnhao());
        List<String> photo = new ArrayList<>();
        List<String> video = new ArrayList<>();
        List<String> sound = new ArrayList<>();
        tvCommitUser.setText("提交人："+bean.getData().getUserName());
        // The file type is tested as audio, then picture, then video, using the chain URL. If none
        // of these matches, the label keeps whatever text the layout gives it.
        if (FTPUtils.isAudio(bean.getData().getBlockchainUrl())) {
            tvContentType.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(bean.getData().getBlockchainUrl())) {
            tvContentType.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(bean.getData().getBlockchainUrl())) {
            tvContentType.setText("文件内容：视频");
        }
        tvMeasure.setVisibility(View.GONE);
        tvCheck.setText("一致性校验："+bean.getData().getBlockchainUniformity());
        tvDevice.setText("设备号码："+bean.getData().getSbhm());
        tvDate.setText("上链时间："+bean.getData().getUploadTime());
        tvAddress.setText("采集地点："+bean.getData().getLocaleName());
        tvHashcode.setText(bean.getData().getBlockchainHash());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        // Anchored to the activity's decor view, so the popup is centered on the whole window and
        // not on a row.
        mPopupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER,0,0);
        // The background is dimmed to 0.4 alpha while the popup is open, and the dismiss listener
        // sets it back to fully opaque.
        LawUtils.backgroundAlpha(mContext,0.4f);
        mPopupWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(mContext,1f));
    }

    private void getBlockChainDetail(String path){
        // The progress dialog is shown before the request, and both callbacks close it, so it is
        // dismissed whether the request succeeds or fails.
        mContext.showDialog();
        HashMap<String,String> map = new HashMap<>();
        map.put("path",path);

        HttpWorkUtils.getInstance().post(Constants.GET_BLOCK_CHAIN_DETAIL, map, new BeanCallBack<BlockChainDetailBean>() {
            @Override
            public void onSuccess(BlockChainDetailBean bean) {
                // The progress dialog is closed before the popup opens, so the two are not on
                // screen together.
                mContext.disDialog();
                showChainMsg(bean);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                mContext.disDialog();
                AvToast.makeText(mContext,"请求失败");
            }
        }, BlockChainDetailBean.class);
    }
}
