/*
 * Binds a list of attachment paths to thumbnail rows and opens a matching viewer when a thumbnail
 * is tapped. Each path gets the server prefix, and its extension picks either a fixed icon or a
 * network image. The row's adapter position also indexes the parallel exClueList: its blocklock
 * flag decides whether the chain icon shows, and its vpath is posted to the block-chain detail
 * endpoint when that icon is tapped. The reply fills a centred popup, and the activity's progress
 * dialog and background dimming are switched on and off around the request and the popup. The data
 * list and exClueList must share length and order, because one position indexes both.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.adapter;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.PlayActivity;
import com.sylavex.topline.activitys.ViewPagerActivity;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.ExClueBodyList;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DownLoadProgressCallback;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.FtpAdapterUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.IntentUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PathHolder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description ：视频上链adapter
 */
public class MediaNetChainAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Created once per adapter and used only by lookOver, to fetch audio that is not yet in the
     * local cache.
     */
    FtpAdapterUtils mFtpAdapterUtils;

    /**
     * Supplies the progress dialog, the decor view the popup is anchored to, and the window whose
     * background is dimmed.
     */
    BaseActivity baseActivity;

    /**
     * Read by row position in convert, so entry i describes the same attachment as data item i.
     */
    ArrayList<ExClueBodyList> exClueList;

    /**
     * The activity is also handed to FtpAdapterUtils together with a fresh FTPUtils.
     */
    public MediaNetChainAdapter(BaseActivity activity, int layoutResId, List<String> data, ArrayList<ExClueBodyList> entExClueList) {
        super(layoutResId, data);
        baseActivity = activity;
        exClueList = entExClueList;
        mFtpAdapterUtils = new FtpAdapterUtils(activity, new FTPUtils());
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Every item gets HTTPIMAGEURL as a prefix, so all later suffix and type checks run on the
        // full URL.
        final String picurl = Constants.HTTPIMAGEURL + item;

        // Rows are recycled, so the video overlay is hidden on every bind, and only the video
        // branch turns it back on.
        helper.setVisible(R.id.iv_video_default, false);
        // Plain, case-sensitive suffix checks run before the FTPUtils type checks, so "a.docx"
        // gets the Word icon while "A.PDF" falls through to the checks below.
        if (picurl.endsWith("doc") || picurl.endsWith("docx") || picurl.endsWith("rtf")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_word);
            // Office and text icons are height-capped through setMdle, while audio, picture and
            // video images keep their natural size.
            setMdle((ImageView) helper.getView(R.id.iv_attachment));
        } else if (picurl.endsWith("xls") || picurl.endsWith("xlsx")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_xls);
            setMdle((ImageView) helper.getView(R.id.iv_attachment));
        } else if (picurl.endsWith("ppt")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_ppt);
            setMdle((ImageView) helper.getView(R.id.iv_attachment));
        } else if (picurl.endsWith("txt")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_txt);
            setMdle((ImageView) helper.getView(R.id.iv_attachment));
        } else if (picurl.endsWith("pdf")) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.icon_pdf);
            setMdle((ImageView) helper.getView(R.id.iv_attachment));
        } else if (FTPUtils.isAudio(picurl)) {
            helper.setImageResource(R.id.iv_attachment, R.drawable.default_audio);
        } else if (FTPUtils.isPicture(picurl)) {
            // Pictures load the full-size file from the server URL.
            LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_attachment), picurl);
        } else if (FTPUtils.isVideo(picurl)) {
            // Only videos show the play overlay on top of the still image.
            helper.setVisible(R.id.iv_video_default, true);
            // picurl was built with HTTPIMAGEURL as its prefix, so this check holds and the
            // thumbnail suffix is appended to request a still frame.
            if (picurl.contains(Constants.HTTPIMAGEURL)) {
                String pic = picurl + Constants.THUMBNAIL;
                LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_attachment), pic);
            } else {
                LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_attachment), picurl);
            }
        }

        //点击查看
        helper.getView(R.id.iv_attachment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lookOver(picurl);
            }
        });

        // Captured at bind time, so the chain click below uses the position this row had when it
        // was bound.
        int position = helper.getAdapterPosition();
        //根据上链状态显示上链图标
        if (exClueList.get(position).blocklock != null &&
                "Y".equals(exClueList.get(position).blocklock)) {
            helper.setGone(R.id.iv_chain, true);
        } else {
            helper.setGone(R.id.iv_chain, false);
        }

        //点击上链图标
        helper.getView(R.id.iv_chain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The vpath of this row's exClueList entry is the key the detail request is made
                // with.
                getBlockChainDetail(exClueList.get(position).vpath);
            }
        });
    }

    /**
     * Fills the popup from bean.getData(); the content-type line is set only for audio, picture or
     * video URLs, otherwise it keeps the layout's text.
     */
    private void showChainMsg(BlockChainDetailBean chainDetail) {
        View chainShow = LayoutInflater.from(mContext).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow popupWindow = new PopupWindow(chainShow, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable, together with the outside-touchable and focusable flags set
        // below, lets a tap outside or the back key dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        TextView tvAh = chainShow.findViewById(R.id.tv_chain_ah);
        TextView tvCommitUser = chainShow.findViewById(R.id.tv_commit_uesr);
        TextView tvContentType = chainShow.findViewById(R.id.tv_chain_content_type);
        TextView tvMeasure = chainShow.findViewById(R.id.tv_chain_measure);
        TextView tvCheck = chainShow.findViewById(R.id.tv_chain_check);
        TextView tvDevice = chainShow.findViewById(R.id.tv_chain_device);
        TextView tvDate = chainShow.findViewById(R.id.tv_chain_date);
        TextView tvAddress = chainShow.findViewById(R.id.tv_chain_address);
        TextView tvHashcode = chainShow.findViewById(R.id.tv_chain_hashcode);

        tvAh.setText("案号：" + chainDetail.getData().getAnhao());
        List<String> attachments = new ArrayList<>();
        List<String> users = new ArrayList<>();
        List<Long> chainTime = new ArrayList<>();
        tvCommitUser.setText("提交人：" + chainDetail.getData().getUserName());
        if (FTPUtils.isAudio(chainDetail.getData().getBlockchainUrl())) {
            tvContentType.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(chainDetail.getData().getBlockchainUrl())) {
            tvContentType.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(chainDetail.getData().getBlockchainUrl())) {
            tvContentType.setText("文件内容：视频");
        }
        // The measure line is always hidden in this popup.
        tvMeasure.setVisibility(View.GONE);
        tvCheck.setText("一致性校验：" + chainDetail.getData().getBlockchainUniformity());
        tvDevice.setText("设备号码：" + chainDetail.getData().getSbhm());
        tvDate.setText("上链时间：" + chainDetail.getData().getUploadTime());
        tvAddress.setText("采集地点：" + chainDetail.getData().getLocaleName());
        tvHashcode.setText(chainDetail.getData().getBlockchainHash());

        popupWindow.setOutsideTouchable(true);
        // 设置可以获得焦点
        popupWindow.setFocusable(true);

        // The dim to 0.4 comes right after the popup is shown, and the dismiss listener puts alpha
        // back to 1, so the screen never stays darkened once the popup closes.
        popupWindow.showAtLocation(baseActivity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        //设置背景颜色变暗
        LawUtils.backgroundAlpha(baseActivity, 0.4f);
        //设置消失监听
        popupWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(baseActivity, 1f));

    }

    /**
     * The dialog opens before the post, and both callbacks close it before doing anything else, so
     * a failed request never leaves it spinning.
     */
    private void getBlockChainDetail(String vpath) {
        baseActivity.showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("path", vpath);
        HttpWorkUtils.getInstance().post(Constants.GET_BLOCK_CHAIN_DETAIL, params, new BeanCallBack<BlockChainDetailBean>() {
            @Override
            public void onSuccess(BlockChainDetailBean bean) {
                baseActivity.disDialog();
                showChainMsg(bean);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                baseActivity.disDialog();
                AvToast.makeText(mContext, "请求失败");
            }
        }, BlockChainDetailBean.class);
    }

    /**
     * Adjust-view-bounds lets the 50-pixel maximum height shrink the icon while keeping its aspect
     * ratio.
     */
    private void setMdle(ImageView view) {
        view.setAdjustViewBounds(true);
        view.setMaxHeight(50);
        view.setMaxHeight(50);
    }

    /**
     * Type checks run in a fixed order: video first, then isWordOrOthers, then picture, then
     * audio. If isWordOrOthers returns true, this method does nothing further. Any other type gets
     * an unsupported-attachment toast.
     */
    public void lookOver(String picurl) {
        if (FTPUtils.isVideo(picurl)) {
            PlayActivity.intentTo(mContext, picurl, "");
        } else if (!FTPUtils.isWordOrOthers(picurl, mContext)) {

            if (FTPUtils.isPicture(picurl)) {
                final Intent intent = new Intent(mContext, ViewPagerActivity.class);
                // ViewPagerActivity receives a one-item list, so the pager holds only the tapped
                // picture.
                List<String> it = new ArrayList<>();
                //只传入当前的点击图片
                it.add(picurl);
                intent.putExtra("pics", (Serializable) it);
                intent.putExtra("isAddUrl", false);
                intent.putExtra("isloact", false);
                mContext.startActivity(intent);
            } else {
                if (FTPUtils.isAudio(picurl)) {

                    // A URL without the server prefix is played directly, with the same string
                    // passed as both path and URL.
                    if (!picurl.contains(Constants.HTTPIMAGEURL)) {
                        IntentUtils.playAudio(mContext, picurl, picurl, Constants.MEDIA_TYPE_3GP);
                    } else {
                        // Removing the prefix leaves the server-relative path, which is used for
                        // both the FTP download and the cache file name.
                        String vpath = picurl.replace(Constants.HTTPIMAGEURL, "");
                        // Wrapping the path in slashes also catches a leading or trailing "..":
                        // "a/../b.amr" becomes "/a/../b.amr/" and is rejected, while "a..b.amr"
                        // passes.
                        if (("/" + vpath + "/").contains("/../")) {
                            CustomToast.showToast("暂不支持查看此附件");
                            return;
                        }
                        // The cache path mirrors the server path under PathHolder.CATCH, so a file
                        // downloaded once is found here on the next tap.
                        String filePath = PathHolder.CATCH + vpath;
                        File file = new File(filePath);
                        if (file.exists()) {
                            //播放本地缓存的录音
                            IntentUtils.playAudio(mContext, filePath, picurl, Constants.MEDIA_TYPE_3GP);
                        } else {
                            // The dialog stays open until the download callback reports that
                            // progress has reached max.
                            baseActivity.showDialog();
                            mFtpAdapterUtils.playFile(vpath, filePath, new DownLoadProgressCallback() {
                                @Override
                                public void onProgress(int max, final int progress) {
                                    if (progress >= max) {//下载完成
                                        //关闭dialog
                                        baseActivity.disDialog();
                                    }
                                }
                            });
                        }
                    }

                } else {
                    CustomToast.showToast("暂不支持查看此附件");
                }
            }
        }
    }
}
