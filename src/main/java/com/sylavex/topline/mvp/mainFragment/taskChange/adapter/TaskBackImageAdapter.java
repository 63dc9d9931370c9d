/*
 * Binds each attachment of a task's return record into a grid cell. The stored path is prefixed
 * with the image server base URL, and the attachment type code decides how the cell is drawn and
 * which click action it gets. Pictures open a pager activity and videos open a player activity.
 * Audio goes through an FTP helper that opens a cached local copy when one exists and otherwise
 * fetches the file. The helper field is replaced on every bind, so a listener uses whichever
 * instance is current when it is clicked.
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
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskDetailsBean;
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

public class TaskBackImageAdapter extends BaseQuickAdapter<TaskDetailsBean.TaskDetails.ThjlBean.FjBeanX, BaseViewHolder> {

    protected LoadDialog alertDialog;
    /**
     * Rebuilt in convert from the current context; click listeners read this field at click time,
     * not at bind time.
     */
    FtpAdapterUtils mFtpAdapterUtils;
    BaseActivity mbaseactivity;

    public TaskBackImageAdapter(int layoutResId, List data, BaseActivity mbaseactivity) {
        super(layoutResId, data);
        this.mbaseactivity = mbaseactivity;
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskDetailsBean.TaskDetails.ThjlBean.FjBeanX detailsFJBean) {
        // mContext must be a FragmentActivity or this cast throws ClassCastException.
        mFtpAdapterUtils = new FtpAdapterUtils((FragmentActivity) mContext, new FTPUtils());
        ImageView imageView = holder.getView(R.id.sdv);
        // For example, a stored path "a/b.jpg" becomes HTTPIMAGEURL + "a/b.jpg"; the raw stored
        // path is still kept for the audio cache lookup.
        String path = Constants.HTTPIMAGEURL + detailsFJBean.getCclj();
        // Any code other than "1", "2" or "3" matches no case, so this bind changes no view and
        // sets no listener; a null code makes the string switch throw NullPointerException.
        String type = detailsFJBean.getFjlx();
        //检测附件类型 1:图片 2:视频 3:音频
        switch (type) {
            case "1": //图片
                holder.setVisible(R.id.play__video, false);
                LawUtils.loadNetImage(imageView, path);
                loadDetail(1, imageView, path, detailsFJBean.getCclj());
                break;
            case "2": //视频
                holder.setVisible(R.id.play__video, true);
                ImageView view = holder.getView(R.id.sdv);
                // The video cell shows a still frame loaded from path + THUMBNAIL, with the play
                // overlay turned on above it.
                if (path.contains(Constants.HTTPIMAGEURL)) {
                    LawUtils.loadNetImage(view, path + Constants.THUMBNAIL);
                } else {
                    LawUtils.loadNetImage(view, path);
                }
                loadDetail(2, imageView, path, detailsFJBean.getCclj());
                break;
            case "3": //音频
                holder.setVisible(R.id.play__video, false);
                holder.setImageResource(R.id.sdv, R.drawable.default_audio);
                loadDetail(3, imageView, path, detailsFJBean.getCclj());
                break;
        }
    }

    /**
     * Installs the click action on the cell image; type picks the branch, path is the full URL
     * used by the picture and video viewers, and vpath is the stored relative path used for the
     * local audio cache.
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
                        // A single-item list is passed, so the pager shows only this picture; the
                        // two false flags are read by ViewPagerActivity.
                        intent.putExtra("pics", (Serializable) list);
                        intent.putExtra("isAddUrl", false);
                        intent.putExtra("isloact", false);
                        mContext.startActivity(intent);
                        break;
                    case 2://播放视频
                        PlayActivity.intentTo(mContext, path, "");
                        break;
                    case 3: //案件音频
                        // Wrapping vpath in slashes lets one contains check find a ".." segment
                        // anywhere: "../x.mp3" becomes "/../x.mp3/". Such paths get a toast and
                        // are never joined to the cache root.
                        if (("/" + vpath + "/").contains("/../")) {
                            CustomToast.showToast("暂不支持查看此附件");
                            break;
                        }
                        // The local file is the cache root plus vpath. If it already exists it is
                        // opened directly; otherwise playFile gets the remote path and this local
                        // target.
                        String fileUrl = PathHolder.CATCH + vpath;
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
}
