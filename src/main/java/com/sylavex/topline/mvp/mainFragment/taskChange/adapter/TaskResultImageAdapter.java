/*
 * Binds the attachments of a task's handling result to a picture and a tap action chosen by
 * attachment type. Type 1 pictures load from the server and open a one-image pager. Type 2 videos
 * show a thumbnail and play marker and open a player. Type 3 audio shows a fixed icon and plays a
 * locally cached copy or hands the file to the FTP helper. convert decides the display, and
 * loadDetail attaches a listener holding the url built at bind time. The FTP helper is rebuilt on
 * every bind and is used only by audio taps; one loading dialog is lazily created and reused.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange.adapter;

import android.content.Intent;
import android.text.TextUtils;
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
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.FtpAdapterUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PathHolder;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskResultImageAdapter extends BaseQuickAdapter<TaskDetailsBean.TaskDetails.BljgBean.FjBean, BaseViewHolder> {
    BaseActivity mbaseactivity;
    FtpAdapterUtils mFtpAdapterUtils;

    public TaskResultImageAdapter(int layoutResId, List<TaskDetailsBean.TaskDetails.BljgBean.FjBean> data, BaseActivity baseActivity) {
        super(layoutResId, data);
        this.mbaseactivity = baseActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailsBean.TaskDetails.BljgBean.FjBean item) {
        // The context must be a FragmentActivity, otherwise this cast throws ClassCastException.
        mFtpAdapterUtils = new FtpAdapterUtils((FragmentActivity) mContext, new FTPUtils());
        ImageView img = helper.getView(R.id.sdv);
        // The url is built from the stored relative path before the type is checked, and both
        // display and click handling use it.
        String url = Constants.HTTPIMAGEURL + item.getCclj();
        // Rows without a type keep the previous content of the recycled holder and receive no new
        // listener.
        if (TextUtils.isEmpty(item.getFjlx())) {
            return;
        }
        switch (item.getFjlx()) {
            case "1":
                helper.setVisible(R.id.play__video,false);
                LawUtils.loadNetImage(img, url);
                loadDetail(1, img, url, item.getCclj());
                break;
            case "2":// 视频（缩略图）
                helper.setVisible(R.id.play__video,true);
                ImageView img2 = helper.getView(R.id.sdv);
                if (url.contains(Constants.HTTPIMAGEURL)) {
                    // Only the displayed thumbnail gets the THUMBNAIL suffix; the player is given
                    // the plain url.
                    LawUtils.loadNetImage(img2, url + Constants.THUMBNAIL);
                } else {
                    LawUtils.loadNetImage(img2, url);
                }
                loadDetail(2, img, url, item.getCclj());
                break;
            case "3":// 音频
                helper.setVisible(R.id.play__video,false);
                helper.setImageResource(R.id.sdv, R.drawable.default_audio);
                loadDetail(3, img, url, item.getCclj());
                break;
        }
    }
    private void loadDetail(int type, final ImageView view, final String url, final String mUrl) {
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // type was captured when the listener was created, and each bind replaces the
                // listener, so a recycled view follows its current row.
                switch (type) {
                    case 1:
                        Intent i = new Intent(mContext, ViewPagerActivity.class);
                        List<String> strr = new ArrayList<>();
                        strr.add(url);
                        i.putExtra("pics", (Serializable) strr);
                        i.putExtra("isAddUrl", false);
                        i.putExtra("isloact", false);
                        mContext.startActivity(i);
                        break;
                    case 2:
                        PlayActivity.intentTo(mContext, url, "");
                        break;
                    case 3:
                        // The local cache path is PathHolder.CATCH plus the relative path, so
                        // repeat taps find the same file.
                        String local = PathHolder.CATCH + mUrl;
                        File file = new File(PathHolder.CATCH + mUrl);
                        // If the file is already cached, it is opened directly; if not, playFile
                        // receives the remote and local paths.
                        if (file.exists()) {
                            mFtpAdapterUtils.toIntent(local, mUrl);
                        } else {
                            mFtpAdapterUtils.playFile(mUrl, local, null);
                        }
                        break;
                }
            }
        });
    }
    /**
     * Created on the first showDialog call and reused after that.
     */
    protected LoadDialog alertDialog;

    public void showDialog() {
        if (alertDialog == null) {
            alertDialog = new LoadDialog(mContext, R.style.MyDialog,
                    R.layout.dialog_loading_cover);
            // The dialog ignores touches outside it and closes only through dismissDialog.
            alertDialog.setCanceledOnTouchOutside(false);
        }
        alertDialog.show();
    }

    public void dismissDialog() {
        // A no-op when no dialog exists or it is not showing.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
