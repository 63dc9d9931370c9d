/*
 * Shows clue photos as 100dp square thumbnails in a RecyclerView. Each thumbnail is loaded through
 * FtpAdapterUtils from a path derived from the item's vpath, and tapping it plays the file. As the
 * download listener, the adapter shows one progress dialog fed by download callbacks and closes it
 * at 100 percent. On reply code 550 it shows a file-not-found toast when
 * FtpAdapterUtils.isShowError accepts the message. Callback UI work is posted to the activity's UI
 * thread.
 */
package com.sylavex.topline.mvp.caseMain.messageAndClue;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.topline.interfaces.FTPDonwloadListener;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.ExClueBodyList;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.FtpAdapterUtils;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.Util;

import java.io.File;
import java.util.ArrayList;

public class PerformCluesPhotoAdapter extends RecyclerView.Adapter<PerformCluesPhotoAdapter.ViewHolder>
        implements FTPDonwloadListener{

    /**
     * May be null, which counts as zero items.
     */
    public ArrayList<ExClueBodyList> exClueBodyList;
    MaterialDialog mDialog ;
    FragmentActivity mActivity;
    FtpAdapterUtils mFtpAdapterUtils;
    public PerformCluesPhotoAdapter(ArrayList<ExClueBodyList> exClueBodyList, FragmentActivity context, FTPUtils ftpUtils){
        this.exClueBodyList = exClueBodyList;
        mActivity = context;
        // A single progress dialog with a maximum of 100, built once and reused for every
        // download.
        mDialog = new MaterialDialog.Builder(mActivity).progress(false, 100, true).build();
        mFtpAdapterUtils = new FtpAdapterUtils(context, ftpUtils);

    }

    public   static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        //提供一个带参构造方法，参数是ImageView控件
        public ViewHolder(View v) {
            super(v);
            //赋值
            image = (ImageView) v;
        }
    }

    /**
     * Each item is a bare ImageView, 100dp by 100dp with 12dp of left padding. The ViewHolder
     * casts the view back to ImageView.
     */
    @Override
    public PerformCluesPhotoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView iv = new ImageView(mActivity);//创建ImageView并设置大小和留白
        int pixels = Util.dp2px(mActivity.getResources(), 100);
        iv.setLayoutParams(new RecyclerView.LayoutParams(pixels, pixels));
        iv.setPadding(Util.dp2px(mActivity.getResources(),12),0,0,0);
        PerformCluesPhotoAdapter.ViewHolder holder = new PerformCluesPhotoAdapter.ViewHolder(iv);
        return holder;//返回获得的ViewHolder
    }

    /**
     * A totalSize of 0 is ignored, which also keeps the percentage below from dividing by zero.
     */
    @Override
    public void download(final long totalSize, final long downloadSize, String localPath) {
        if (totalSize == 0){
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The percentage is computed as a long before the int cast. For example, 512 of
                // 2048 bytes gives 51200 / 2048 = 25.
                final int pro = (int) (downloadSize * 100 / totalSize);
                mDialog.show();
                mDialog.setProgress(pro);
                // Only an exact 100 dismisses the dialog. Every earlier call shows it again before
                // updating the progress.
                if(pro==100){
                    mDialog.dismiss();
                }
            }
        });
    }

    void dismissDialog(){
        if (mDialog != null){
            mDialog.dismiss();
        }
    }
    @Override
    public void downloadReplyCode(int code, String str) {
        // Only reply code 550 is handled; all other codes are ignored.
        if (code == 550 ){
            if (mFtpAdapterUtils == null ){
                return;
            }
            if (mFtpAdapterUtils.isShowError(str)){
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        AvToast.makeText(mActivity,"文件不存在");
                    }
                });
            }
        }
    }

    /**
     * Items with an empty vpath return without touching the holder.
     */
    @Override
    public void onBindViewHolder(final PerformCluesPhotoAdapter.ViewHolder holder, int position) {
        final ExClueBodyList bodyList = exClueBodyList.get(position);
        if (TextUtils.isEmpty(bodyList.vpath)){
            return;
        }
        // Example: vpath "a/b/12_345.jpg" gives fileName "12_345.jpg", name "345.jpg", num "345"
        // and thumbailPath "a/b". The remote thumbnail is then "a/b/thumbnail_12_345.jpg" and the
        // local copy is PathHolder.TEMP + "thumbnail_12_345.jpg".
        final String fileName = bodyList.vpath.substring(bodyList.vpath.lastIndexOf("/")+1);
        String name = fileName.substring(fileName.indexOf("_")+1);

        String num = name.substring(0,name.indexOf("."));

        final String thumbailPath = bodyList.vpath.substring(0,bodyList.vpath.lastIndexOf("/"));
        String tag = "thumbnail_" + fileName;

        String thumbailLoaclPath = thumbailPath + File.separator + tag;
        final String localPath = PathHolder.TEMP + "thumbnail_" + fileName;

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap passes the plain file name and the local thumbnail path to playFile.
                mFtpAdapterUtils.playFile(fileName, localPath, null);
            }
        });

        // Loads the thumbnail into this holder's ImageView from the remote thumbnail path and
        // local path built above.
        mFtpAdapterUtils.startImage(holder.image,thumbailLoaclPath,localPath,null);
    }
    @Override
    public int getItemCount() {
        int count = exClueBodyList == null ? 0 : exClueBodyList.size();
        return count;
    }
    }
