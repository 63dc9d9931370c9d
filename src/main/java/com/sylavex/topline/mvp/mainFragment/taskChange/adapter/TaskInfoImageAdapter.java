/*
 * Binds task attachment rows to a picture and a tap action chosen by attachment type. Pictures
 * load from the server and open a one-image pager. Videos show a thumbnail with a play marker and
 * open a player. Audio shows a fixed icon and plays a cached or fetched file. convert picks the
 * type, and loadDetail installs the matching click listener, which keeps the url captured at bind
 * time. The FTP helper field is replaced on every bind and is read only when an audio row is
 * tapped; one loading dialog is created on first use and reused.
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

public class TaskInfoImageAdapter extends BaseQuickAdapter<TaskDetailsBean.TaskDetails.RwfjBean, BaseViewHolder> {

    BaseActivity mbaseactivity;
    FtpAdapterUtils mFtpAdapterUtils;

    public TaskInfoImageAdapter(int layoutResId, List<TaskDetailsBean.TaskDetails.RwfjBean> data,
                                BaseActivity baseActivity) {
        super(layoutResId, data);
        this.mbaseactivity = baseActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailsBean.TaskDetails.RwfjBean item) {
        // The adapter's context must be a FragmentActivity, or this cast throws
        // ClassCastException.
        mFtpAdapterUtils = new FtpAdapterUtils((FragmentActivity) mContext, new FTPUtils());
        ImageView img = helper.getView(R.id.sdv);
        // The server address is joined to the stored relative path before the type check, so the
        // same url feeds both display and click handling.
        String url = Constants.HTTPIMAGEURL + item.getCclj();
        // With no type, the row keeps whatever the recycled holder last drew and gets no new click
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
                    // The thumbnail is requested by appending the THUMBNAIL suffix, while the
                    // click handler still receives the plain url for playback.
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
                // type is fixed when the listener is built, so a recycled view is rebound to its
                // new row's action on each convert call.
                switch (type) {
                    case 1:
                        Intent i = new Intent(mContext, ViewPagerActivity.class);
                        List<String> strr = new ArrayList<>();
                        strr.add(url);
                        // The one-element ArrayList is passed as a Serializable extra under
                        // "pics", with both flags false.
                        i.putExtra("pics", (Serializable) strr);
                        i.putExtra("isAddUrl", false);
                        i.putExtra("isloact", false);
                        mContext.startActivity(i);
                        break;
                    case 2:
                        PlayActivity.intentTo(mContext, url, "");
                        break;
                    case 3:
                        // Audio is cached under PathHolder.CATCH followed by the relative path, so
                        // one attachment always maps to the same local file.
                        String local = PathHolder.CATCH + mUrl;
                        File file = new File(PathHolder.CATCH + mUrl);
                        // A cached file is opened directly; otherwise playFile gets both the
                        // remote path and the local target path.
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
     * Null until the first showDialog call, then kept and reused for every later show.
     */
    protected LoadDialog alertDialog;

    public void showDialog() {
        if (alertDialog == null) {
            alertDialog = new LoadDialog(mContext, R.style.MyDialog, R.layout.dialog_loading_cover);
            // Touching outside does not close the dialog; it stays until dismissDialog runs.
            alertDialog.setCanceledOnTouchOutside(false);
        }
        alertDialog.show();
    }

    public void dismissDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
}
