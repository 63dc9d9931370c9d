/*
 * Shows a task's uploaded attachments, given as stored relative paths, as thumbnails. Each path is
 * prefixed with the image server base URL, and its type is taken from the path by
 * LawUtils.atachmentType. A click opens a picture pager or a video player. For audio, an FTP
 * helper opens a cached copy when one exists and fetches the file otherwise. A lazily created
 * loading dialog is also offered for callers to show and dismiss around their own work.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.DialogBase.LoadDialog;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.PlayActivity;
import com.sylavex.topline.activitys.ViewPagerActivity;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.FtpAdapterUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PathHolder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 任务上传图片
 */

public class TaskImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Replaced on every bind; listeners use the instance current at click time.
     */
    FtpAdapterUtils mFtpAdapterUtils;
    private BaseActivity mActivity;
    /**
     * Created on the first showDialog call and reused afterwards.
     */
    protected LoadDialog alertDialog;


    public TaskImageAdapter(BaseActivity activity, int layoutResId, List data) {
        super(layoutResId, data);
        this.mActivity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, String str) {
        // mContext must be a FragmentActivity or this cast throws ClassCastException.
        mFtpAdapterUtils = new FtpAdapterUtils((FragmentActivity) mContext, new FTPUtils());
        ImageView imageView = holder.getView(R.id.sdv);
        String path = Constants.HTTPIMAGEURL + str;

        // The type comes from the path rather than a record field; types other than "1", "2" or
        // "3" change no view and set no listener.
        String type = LawUtils.atachmentType(path);
        //检测附件类型 1:图片 2:视频 3:音频

        switch (type) {
            case "1": //图片
                holder.setVisible(R.id.play__video, false);
                LawUtils.loadNetImage(imageView, path);
                loadDetail(1, imageView, path, str);
                break;
            case "2": //视频
                holder.setVisible(R.id.play__video, true);
                ImageView view = holder.getView(R.id.sdv);
                // The video cell shows a still frame from path + THUMBNAIL under the play overlay.
                if (path.contains(Constants.HTTPIMAGEURL)) {
                    LawUtils.loadNetImage(view, path + Constants.THUMBNAIL);
                } else {
                    LawUtils.loadNetImage(view, path);
                }
                loadDetail(2, imageView, path, str);
                break;
            case "3": //音频
                holder.setImageResource(R.id.sdv, R.drawable.default_audio);
                loadDetail(3, imageView, path, str);
                break;
        }
    }

    /**
     * path is the full URL for the picture and video viewers; vpath is the stored relative path
     * used to find or fill the local audio cache.
     */
    private void loadDetail(int type, ImageView holder, final String path, final String vpath) {
        holder.setOnClickListener(new View.OnClickListener() {  //点击查看
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 1://放大图片
                        Intent intent = new Intent(mContext, ViewPagerActivity.class);
                        List<String> list = new ArrayList<String>();
                        list.add(path);
                        intent.putExtra("pics", (Serializable) list);
                        intent.putExtra("isAddUrl", false);
                        intent.putExtra("isloact", false);
                        mContext.startActivity(intent);
                        break;
                    case 2://播放视频
                        PlayActivity.intentTo(mContext, path, "");
                        break;
                    case 3: //案件音频
                        // Slashes on both ends let one check catch ".." as the first, last or
                        // middle segment; such paths only get a toast.
                        if (("/" + vpath + "/").contains("/../")) {
                            CustomToast.showToast("暂不支持查看此附件");
                            break;
                        }
                        String fileUrl = PathHolder.CATCH + vpath;
                        // The cache root plus vpath gives the local file. An existing file is
                        // opened; otherwise playFile fetches vpath into that location.
                        if (new File(PathHolder.CATCH + vpath).exists()) {
                            mFtpAdapterUtils.toIntent(fileUrl, vpath);
                        } else {
                            mFtpAdapterUtils.playFile(vpath, fileUrl, null);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The dialog cannot be closed by touching outside it; repeated calls reuse the same instance.
     */
    public void showDialog() {
        if (alertDialog == null) {
            alertDialog = new LoadDialog(mContext, R.style.MyDialog, R.layout.dialog_loading_cover);
            alertDialog.setCanceledOnTouchOutside(false);
        }
        alertDialog.show();
    }

    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    public void dismissDialog() {
        if (alertDialog != null) {
            if (alertDialog.isShowing())
                alertDialog.dismiss();
        }
    }
}
