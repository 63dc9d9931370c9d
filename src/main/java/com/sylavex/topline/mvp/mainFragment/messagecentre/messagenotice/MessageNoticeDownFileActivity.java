/*
 * Shows one notice attachment, given by the "url" and "name" intent extras, with a type icon, its
 * remote size, and actions to download or preview it. onCreate reads the size on a background
 * thread and stores the byte count in total. A later download reports percentages, which
 * onProgress turns back into bytes using total. Online preview dispatches by file type to a video
 * player, document viewer, picture pager or audio player. Remote audio is first fetched into a
 * cache path.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.PlayActivity;
import com.sylavex.topline.activitys.ViewPagerActivity;
import com.sylavex.topline.update.DownloadManager;
import com.sylavex.topline.update.OnDownloadListener;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DownLoadProgressCallback;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.FileDisplayActivity;
import com.sylavex.topline.utils.FtpAdapterUtils;
import com.sylavex.topline.utils.IntentUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.view.TopViewRightTextLayout;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class MessageNoticeDownFileActivity extends BaseActivity {


    @BindView(R.id.top_view)
    TopViewRightTextLayout topView;
    @BindView(R.id.iv_attachment)
    ImageView ivAttachment;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_start_download)
    TextView tvStartDownload;
    @BindView(R.id.ll_total)
    LinearLayout llTotal;
    @BindView(R.id.tv_down_size)
    TextView tvDownSize;
    @BindView(R.id.tv_total_size)
    TextView tvTotalSize;
    @BindView(R.id.progress_bar_h)
    ProgressBar progressBarH;
    @BindView(R.id.ll_progress)
    LinearLayout llProgress;
    @BindView(R.id.tv_online_preview)
    TextView tvOnlinePreview;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    /**
     * Remote URL of the attachment. It drives the icon choice, the size lookup, the download and
     * the preview.
     */
    private String picurl;
    private String fileName;
    private Context mContext;
    /**
     * Used only by lookOver, to copy remote audio into the local cache.
     */
    FtpAdapterUtils mFtpAdapterUtils;
    private boolean isPause = false;
    private String url;
    /**
     * Content length in bytes from getTotalSize. It is 0 until that thread finishes, and -1 when
     * the server sends no length.
     */
    private int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notice_downfile_layout);
        ButterKnife.bind(this);
        mContext = this;
        topView.setFinishActivity(this);
        // permitAll lifts the main thread's checks on network and disk access.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        Intent intent = getIntent();
        // The name is read only when a url extra is present.
        if (intent.hasExtra("url")) {
            picurl = intent.getStringExtra("url");
            fileName = intent.getStringExtra("name");
        }
        mFtpAdapterUtils = new FtpAdapterUtils(this, new FTPUtils());

        tvTitle.setText(fileName);
        topView.setTitle(fileName);
        // getTotalSize opens a connection, so it runs on its own thread and the size is shown back
        // on the UI thread. It also sets total, which onProgress scales.
        new Thread(() -> {
            String size = getTotalSize(picurl);
            runOnUiThread(() -> {
                tvSize.setText(size);
                tvTotalSize.setText("、" + size);
            });
        }).start();
        // Plain extensions are tested before the FTPUtils type checks, so the first match wins;
        // for example "a.xlsx" gets the spreadsheet icon. The tests use no dot, so a URL merely
        // ending in these letters also matches.
        if (picurl.endsWith("doc") || picurl.endsWith("docx") || picurl.endsWith("rtf")) {
            //word文档
            ivAttachment.setImageResource(R.drawable.icon_word);
        } else if (picurl.endsWith("xls") || picurl.endsWith("xlsx")) {
            ivAttachment.setImageResource(R.drawable.icon_xls);
        } else if (picurl.endsWith("ppt")) {
            ivAttachment.setImageResource(R.drawable.icon_ppt);
        } else if (picurl.endsWith("txt")) {
            ivAttachment.setImageResource(R.drawable.icon_txt);
        } else if (picurl.endsWith("pdf")) {
            ivAttachment.setImageResource(R.drawable.icon_pdf);
        } else if (FTPUtils.isAudio(picurl)) {
            ivAttachment.setImageResource(R.drawable.icon_music);
        } else if (picurl.endsWith("zip")) {
            ivAttachment.setImageResource(R.drawable.icon_zip);
        } else if (FTPUtils.isPicture(picurl)) {
            LawUtils.loadNetImage(ivAttachment, picurl);
        } else if (FTPUtils.isVideo(picurl)) {
            // Videos under the Constants.HTTPIMAGEURL host get a thumbnail URL built by appending
            // Constants.THUMBNAIL. Other video URLs are loaded as they are.
            if (picurl.contains(Constants.HTTPIMAGEURL)) {
                String thumbnailUrl = picurl + Constants.THUMBNAIL;
                LawUtils.loadNetImage(ivAttachment, thumbnailUrl);
            } else {
                LawUtils.loadNetImage(ivAttachment, picurl);
            }
        } else {
            ivAttachment.setImageResource(R.drawable.icon_unknow);
        }
    }

    @OnClick(R.id.tv_start_download)
    public void onStartDownLoad() {
        // Swaps the size row and start button for the progress panel before the download begins.
        llProgress.setVisibility(View.VISIBLE);
        llTotal.setVisibility(View.GONE);
        tvStartDownload.setVisibility(View.GONE);
        File file = new File(PathHolder.FILE_DOWNLOADANNOUNCEMENTEPATH);
        // Creates the announcement download folder so the download manager has somewhere to write.
        if (!file.exists()) {
            file.mkdirs();
        }
        onCliclkeDown(picurl, PathHolder.FILE_DOWNLOADANNOUNCEMENTEPATH, fileName);
    }

    //获取文件总大小
    private String getTotalSize(String url) {
        try {
            URL url1 = new URL(url);
            URLConnection conn = url1.openConnection();
            // Asking for identity encoding keeps the server from compressing the body, which would
            // make the reported length the compressed size or none at all.
            conn.setRequestProperty("Accept-Encoding", "identity");
            int contentLength = conn.getContentLength();
            // Side effect read by the download's onProgress. If progress arrives before this is
            // set, the downloaded size shows as 0 B.
            total = contentLength;
            String s = byteToMB(contentLength);
            return s;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // On an I/O failure the size text is empty and total keeps its old value.
        return "";
    }

    /**
     * Chooses the largest unit the byte count reaches. For example, 5,242,880 bytes gives "5.0 MB"
     * and 157,286,400 gives "150 MB", with no decimal above 100. Exactly 1024 bytes stays "1024 B"
     * because the KB branch needs more than 1024, and -1 gives "-1 B".
     */
    private String byteToMB(long bytes) {
        String result;
        float size;
        if (bytes >= 1073741824L) {
            size = (float) bytes / 1.07374182E9F;
            result = String.format("%.1f GB", size);
        } else if (bytes >= 1048576L) {
            size = (float) bytes / 1048576.0F;
            result = String.format(size > 100.0F ? "%.0f MB" : "%.1f MB", size);
        } else if (bytes > 1024L) {
            size = (float) bytes / 1024.0F;
            result = String.format(size > 100.0F ? "%.0f KB" : "%.1f KB", size);
        } else {
            result = String.format("%d B", bytes);
        }

        return result;
    }

    /**
     * Tests video first, then viewer-supported documents, pictures and audio, so a name matching
     * several types follows the earliest branch.
     */
    public void lookOver(final String fileName) {
        if (FTPUtils.isVideo(fileName)) {
            PlayActivity.intentTo(mContext, fileName, "");

        } else if (FTPUtils.isWordOrOthers(fileName, mContext)) {
            FileDisplayActivity.openActivity(mContext, fileName);
        } else if (FTPUtils.isPicture(fileName)) {
            //图片格式大图模式
            Intent intent = new Intent(mContext, ViewPagerActivity.class);
            List<String> mlist = new ArrayList<>();
            mlist.add(fileName);
            // The single URL goes into the pager as a one-item list. ArrayList is serializable, so
            // it fits in the intent.
            intent.putExtra("pics", (Serializable) mlist);
            intent.putExtra("isAddUrl", false);
            intent.putExtra("isloact", false);
            mContext.startActivity(intent);
        } else if (FTPUtils.isAudio(fileName)) {
            //音频播放
            if (!fileName.contains(Constants.HTTPIMAGEURL)) {
                IntentUtils.playAudio(mContext, fileName, fileName, Constants.MEDIA_TYPE_3GP);
            } else {
                String realName = fileName.replace(Constants.HTTPIMAGEURL, "");
                String catchFilePath = PathHolder.CATCH + realName;//路径
                if (new File(catchFilePath).exists()) {
                    IntentUtils.playAudio(mContext, catchFilePath, fileName, Constants.MEDIA_TYPE_3GP);
                } else {
                    showDialog();
                    // While the cache copy downloads, a dialog is shown. It is dismissed once the
                    // reported position reaches the total.
                    mFtpAdapterUtils.playFile(realName, catchFilePath, new DownLoadProgressCallback() {
                        @Override
                        public void onProgress(int all, int pos) {
                            if (pos >= all) {
                                disDialog();
                            }
                        }

                    });
                }
            }
        } else {
            if (FTPUtils.isWordOrOthers(fileName, mContext)) {
                FileDisplayActivity.openActivity(mContext, fileName);
            } else {
                CustomToast.showToast("暂不支持查看此附件");
            }

        }
    }

    //在线预览
    @OnClick(R.id.tv_online_preview)
    public void onLinePreview() {
        PLog.i("dev.tag", "预览:::" + picurl);
        PLog.i("dev.tag", "Constants.HTTPIMAGEURL:::" + Constants.HTTPIMAGEURL);
        lookOver(picurl);
    }

    private void onCliclkeDown(String durl, String constants, String name) {
        PLog.i("dev.tag", "下载url:::" + durl);
        DownloadManager.getInstance().startDownload(durl, constants, name, new OnDownloadListener() {

            @Override
            public void onException() {
                PLog.i("dl.tag", "------onException----...");
                Toast.makeText(mContext, "下载失败", Toast.LENGTH_LONG).show();
                // Only the progress panel is hidden. The size row and start button stay gone.
                llProgress.setVisibility(View.GONE);
            }

            @Override
            public void onProgress(int progress) {
                PLog.i("dl.tag", "progress..." + progress);
                // Casting to long before multiplying keeps total times 100 from overflowing int
                // for files over about 21 MB. For example, total 2,000,000 at 40% gives 800,000
                // bytes, shown as "781 KB".
                tvDownSize.setText(byteToMB((long) total * progress / 100));
                progressBarH.setProgress(progress);
            }

            @Override
            public void onSuccess() {
                Toast.makeText(mContext, "文件已保存至内部存储/topline/联络台/目录下", Toast.LENGTH_LONG).show();
                // As on failure, only the progress panel is hidden after saving.
                llProgress.setVisibility(View.GONE);
            }

            @Override
            public void onFailed() {
                PLog.i("dl.tag", "------onFailed----...");
            }

            @Override
            public void onPaused() {
            }


            @Override
            public void onCanceled() {

            }


        });
    }

    //开始停止功能
    @OnClick(R.id.iv_start)
    public void onStartStop() {
        // Each tap flips isPause and shows the icon for the opposite state.
        if (isPause) {
            ivStart.setImageResource(R.drawable.icon_stop);
            isPause = false;
        } else {
            isPause = true;
            ivStart.setImageResource(R.drawable.icon_start);
        }
    }
}
