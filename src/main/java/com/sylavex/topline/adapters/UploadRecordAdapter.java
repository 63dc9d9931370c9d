/*
 * Binds forensic record attachments to rows showing name, time, size, location, thumbnail, a
 * visibility checkbox, a chain marker and a download status label. The download status comes from
 * DownKeepFileBean rows in the ORMLite database, matched by specitemid and row position, and then
 * from the item's own pk, position, state and progress fields. That label text then decides what a
 * tap on the label or the download button does: queue a download, cancel or continue one through
 * BackGroundTaskService intents carrying a "type" extra, or download again. Toggling the checkbox
 * posts the new visibility to the server and, on success, posts a MessageEvent on EventBus.
 */
package com.sylavex.topline.adapters;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.j256.ormlite.dao.Dao;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.activitys.PlayActivity;
import com.sylavex.topline.beans.OnsiteForensicRecordBodyBean;
import com.sylavex.topline.beans.TheSingleOnSiteForensicsBean;
import com.sylavex.topline.db.DatabaseHelper;
import com.sylavex.topline.events.MessageEvent;
import com.sylavex.topline.services.BackGroundTaskService;
import com.sylavex.topline.update.FileUtils;
import com.sylavex.topline.update.downloadfile.DownKeepFileBean;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DownLoadProgressCallback;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.FtpAdapterUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.Utils;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UploadRecordAdapter extends AbsBaseAdapter<OnsiteForensicRecordBodyBean> {
    /**
     * Receives the adapter position of a row whose chain marker was tapped.
     */
    public interface OnClickChain {
        void click(int position);
    }

    /**
     * The chain marker listener calls this directly, so it has to be set before any row with a
     * locked item can be tapped.
     */
    private OnClickChain onClickChain;

    public void setOnClickChain(OnClickChain onClickChain) {
        this.onClickChain = onClickChain;
    }

    /**
     * Looked up again on every row bind, then used for that row's queue query.
     */
    Dao<DownKeepFileBean, Integer> dao;
    DatabaseHelper mHelper;
    FTPUtils mFTP;
    BaseActivity mActivity;
    FtpAdapterUtils mFtpAdapterUtils;
    /**
     * Key of the forensic record shown here. It filters queued download rows, is compared with
     * each item's pk, and is stored on every new queue row.
     */
    String specitemid;

    /**
     * When false, download taps only show a low-storage toast and do nothing else.
     */
    boolean iscanDownload = true;
    /**
     * Both fields are shared by all holders and are overwritten on every bind, so they always hold
     * the values of the last row bound. The click handler therefore computes its own copies.
     */
    String downloadfileName;
    String filelocal;

    /**
     * The activity is cast to BaseActivity, so passing any other FragmentActivity throws
     * ClassCastException here.
     */
    public UploadRecordAdapter(FragmentActivity activity, int resId, FTPUtils mFTP, String specitemid) {
        super(activity, resId);
        mActivity = (BaseActivity) activity;
        mHelper = DatabaseHelper.getDaoHelp(activity);
        this.mFTP = mFTP;
        this.specitemid = specitemid;
        mFtpAdapterUtils = new FtpAdapterUtils(mActivity, mFTP);

    }

    private List<DownKeepFileBean> bean = new ArrayList<>();

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.media_file_open_list_layout, null);
            holder = new ViewHolder();
            holder.filename = (TextView) convertView.findViewById(R.id.filename);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_size = (TextView) convertView.findViewById(R.id.tv_size);
            holder.is_checked = (ImageView) convertView.findViewById(R.id.is_checked);
            holder.thumbnail = (ImageView) convertView.findViewById(R.id.thumbnail);
            holder.play__video = (ImageView) convertView.findViewById(R.id.play__video);
            holder.vposition = (TextView) convertView.findViewById(R.id.tv_address_on);
            holder.ib_down_load = (ImageButton) convertView.findViewById(R.id.ib_down_load);
            holder.tv_rate = (TextView) convertView.findViewById(R.id.tv_rate);
            holder.rel_size_and_download = (RelativeLayout) convertView.findViewById(R.id.rel_size_and_download);
            holder.ll_chain = (LinearLayout) convertView.findViewById(R.id.ll_chain);

            // The checkbox tag is reset in both branches, so it always points at the holder of the
            // view it sits in.
            holder.is_checked.setTag(holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            holder.is_checked.setTag(holder);

        }
        // Reset on each bind, because the progress handler can change the size views on a recycled
        // row.
        holder.tv_size.setVisibility(View.VISIBLE);
        holder.update(getItem(position), position);
        final OnsiteForensicRecordBodyBean b = getItem(position);
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Images, audio and other non-video files are cached under PathHolder.CATCH using
                // the same relative path as on the server.
                String localpath = PathHolder.CATCH + b.vpath;
                // Videos stream straight from the HTTP URL. Other files open from the cache if
                // they are present; otherwise they are fetched first, behind the activity's
                // progress dialog.
                if (FTPUtils.isVideo(b.vpath)) {
                    PlayActivity.intentTo(mActivity, Constants.HTTPIMAGEURL + b.vpath, "");
                } else {
                    File file = new File(localpath);
                    if (file.exists()) {
                        mFtpAdapterUtils.toIntent(localpath, b.vpath);
                    } else {
                        mActivity.showDialog();
                        mFtpAdapterUtils.playFile(b.vpath, localpath,new DownLoadProgressCallback() {
                            @Override
                            public void onProgress(int current, int max) {
                                // The dialog is dismissed on the first progress callback where
                                // current does not exceed max.
                                if(max >= current ) {
                                    mActivity.dismissDialog();
                                }
                            }
                        });
                    }
                }

            }
        });
        return convertView;
    }


    /**
     * A missing file and an exception thrown by exists() both count as absent, so that path is
     * shown as not downloaded.
     */
    public boolean finleIsExists(String path) {
        File file = new File(path);
        try {
            if (!file.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Maps media type codes to labels: 1 for photo, 2 for video and 3 for audio. Any other code
     * gets the unknown-type label.
     */
    public static String getPrefixByType(int type) {
        if (1 == type) {
            return "照片";
        } else if (3 == type) {
            return "录音";
        } else if (2 == type) {
            return "录像";
        }
        return "未知类型";
    }

    /**
     * Not static, so it can reach the adapter's fields, getItem and notifyDataSetChanged.
     */
    class ViewHolder {
        ImageView thumbnail;
        TextView filename;
        ImageView play__video;
        TextView tv_time;
        private TextView tv_size;
        ImageView is_checked;
        TextView vposition;
        ImageButton ib_down_load;
        TextView tv_rate;
        RelativeLayout rel_size_and_download;
        LinearLayout ll_chain;

        void update(final OnsiteForensicRecordBodyBean b, final int position) {
            // The label is first reset to the idle "download to phone" text so a recycled row
            // drops its old status. The queue row, the existing file and the item's own state may
            // then overwrite it, in that order.
            tv_rate.setText("下载到手机");
            // Takes the last path segment: "a/b/c.jpg" gives "c.jpg", a path without a slash gives
            // the whole string, and null gives "".
            downloadfileName = b.vpath == null ? "" : b.vpath.split("/")[b.vpath.split("/").length - 1];
            filelocal = PathHolder.FILE_DOWNLOADPATH + b.ah + "/" + downloadfileName;
            List<DownKeepFileBean> listbean;
            try {
                dao = mHelper.getDao(DownKeepFileBean.class);
                // Picks the newest queue row, by descending createTime, for this record and this
                // row position. A SQLException is treated as if no row exists.
                listbean = dao.queryBuilder().orderBy("createTime", false).where().eq("pkForensicRecord", specitemid).and().eq("position", position).query();
            } catch (SQLException e) {
                e.printStackTrace();
                listbean = null;
            }
            if (listbean != null && listbean.size() > 0) {
                DownKeepFileBean keepfile = listbean.get(0);
                // State 1 shows the item's progress, state 2 shows waiting, and any other state
                // keeps the idle text.
                switch (keepfile.state) {
                    case 1:
                        tv_rate.setText("下载中" + b.progress + "%");
                        break;
                    case 2:
                        tv_rate.setText("等待中...");
                        break;
                }

            } else {
                // Only when nothing is queued does a file already at the download path mark the
                // row as downloaded.
                if (finleIsExists(filelocal)) {
                    tv_rate.setText("已下载");
                }
            }
            // The item's own fields win last. When it belongs to this record and row and its state
            // is 1, progress 100 shows downloaded and progress 42 shows the downloading text with
            // 42%.
            if (!TextUtils.isEmpty(b.pk) && b.pk.equals(specitemid) && b.position == position && b.state == 1) {

                if (b.progress == 100) {
                    tv_rate.setText("已下载");
                } else {
                    tv_rate.setText("下载中" + b.progress + "%");
                }
            }


            tv_time.setText(b.tcreatetime);

            // The play overlay stays hidden unless the video branch below shows it.
            play__video.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(b.vposition)) {

                // A location string that contains "null" anywhere is replaced by the "location not
                // uploaded" label.
                if (b.vposition.contains("null")) {
                    vposition.setText("未上传定位");
                } else {
                    vposition.setText(b.vposition);
                }
            }
            // Rows without a path stop here, so their name, thumbnail, checkbox, click listeners,
            // size and chain marker are not bound on this pass.
            if (TextUtils.isEmpty(b.vpath)) {
                return;
            }
            String path = b.vpath.substring(0, b.vpath.lastIndexOf("/") + 1);
            String name = b.vpath.substring(b.vpath.lastIndexOf("/") + 1);
            filename.setText(LawUtils.getFileName(b.vpath));//文件名
            // Audio gets a fixed placeholder, pictures load from the server URL, and videos load a
            // thumbnail from the server URL followed by Constants.THUMBNAIL.
            if (FTPUtils.isAudio(b.vpath)) {
                thumbnail.setImageResource(R.drawable.default_audio);
            } else if (FTPUtils.isPicture(b.vpath)) {
                LawUtils.loadNetImage(thumbnail, Constants.HTTPIMAGEURL + b.vpath);
            } else if (FTPUtils.isVideo(b.vpath)) {
                play__video.setVisibility(View.VISIBLE);
                String path_ = Constants.HTTPIMAGEURL + b.vpath + Constants.THUMBNAIL;
                PLog.i("manny", path_);
                LawUtils.loadNetImage(thumbnail, path_);
            }

            if (getItem(position).isSelected) {
                is_checked.setImageResource(R.drawable.evidence_on);
            } else {
                is_checked.setImageResource(R.drawable.evidence_off);
            }

            is_checked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The local flag flips right away whatever the server later answers, and the
                    // new value is sent as "0" or "1" together with the attachment key.
                    if (getItem(position).isSelected) {
                        updateRecordVisible("0", getItem(position).pkCaseAttachment);
                        getItem(position).isSelected = false;
                    } else {
                        getItem(position).isSelected = true;
                        updateRecordVisible("1", getItem(position).pkCaseAttachment);
                    }
                    notifyDataSetChanged();
                }
            });
            // The label and the download button share one handler, which acts on whatever text the
            // label currently shows.
            tv_rate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCliclkeDown(b, position);
                }
            });
            ib_down_load.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onCliclkeDown(b, position);
                }
            });

            if (!TextUtils.isEmpty(b.fileSize)) {
                // fileSize is taken as a byte count, so a non-numeric string makes Long.valueOf
                // throw NumberFormatException.
                tv_size.setText(Utils.fileSizeByteToM(Long.valueOf(b.fileSize)));

            } else {
                tv_size.setText("");
            }
            // These two formatted sizes are shown as blank.
            if ("-1B".equals(tv_size.getText().toString()) || "286B".equals(tv_size.getText().toString())) {
                tv_size.setText("");
            }

            // Only "Y", in any letter case, shows the chain marker; "N", null or any other value
            // hides it.
            if ("N".equalsIgnoreCase(b.blocklock)) {
                ll_chain.setVisibility(View.GONE);
            } else if ("Y".equalsIgnoreCase(b.blocklock)) {
                /**锁*/
                ll_chain.setVisibility(View.VISIBLE);
            } else {
                ll_chain.setVisibility(View.GONE);
            }
            ll_chain.setOnClickListener(view -> {
                onClickChain.click(position);
            });

        }

        /**
         * The four checks compare the label against distinct texts and nothing changes the label
         * before the last check, so at most one branch runs per tap. vpath is non-empty here,
         * because listeners are only attached after the empty-path return in update.
         */
        private void onCliclkeDown(OnsiteForensicRecordBodyBean b, int position) {
            // Computed locally, not read from the shared fields, because those hold the last row
            // bound rather than this one.
            String downloadfileName = b.vpath.split("/")[b.vpath.split("/").length - 1];
            String filelocal = PathHolder.FILE_DOWNLOADPATH + b.ah + "/" + downloadfileName;
            if (!iscanDownload) {
                AvToast.makeText(mActivity, "手机内存不足");
                return;
            }
            String stat = tv_rate.getText().toString().trim();
            // One intent serves every branch, and its "type" extra is set differently in each: 1
            // after queueing, 2 when the cancel dialog opens, 3 on continue, and 4 after
            // cancelling.
            Intent intent = new Intent(mActivity, BackGroundTaskService.class);
            // A re-download deletes the local file, queues a new row in waiting state 2, redraws
            // the list and starts the service. On API 26 and above it uses startForegroundService.
            if (stat.equals("已下载")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setMessage("是否重新下载?");
                builder.setPositiveButton("点错了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("重新下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        FileUtils.delFile(filelocal);
                        DownKeepFileBean keepfilebean = new DownKeepFileBean();
                        keepfilebean.path = Constants.HTTPIMAGEURL + b.vpath;
                        keepfilebean.downloadFile = downloadfileName;
                        keepfilebean.ah = b.ah;
                        keepfilebean.position = position;
                        keepfilebean.state = 2;
                        keepfilebean.isDowned = false;
                        keepfilebean.pkForensicRecord = specitemid;
                        keepfilebean.createTime = System.currentTimeMillis();
                        try {
                            mHelper.getDao(DownKeepFileBean.class).createIfNotExists(keepfilebean);
                        } catch (SQLException e) {
                            // An insert failure is only logged, and the service is still started.
                            e.printStackTrace();
                        }
                        UploadRecordAdapter.this.notifyDataSetChanged();
                        intent.putExtra("type", 1);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            mActivity.startForegroundService(intent);
                        } else {
                            mActivity.startService(intent);
                        }
                    }
                });
                builder.create();
                builder.show();
            }
            // The service receives type 2 as soon as this dialog opens, before the user chooses
            // anything.
            if (stat.contains("下载中")) {
                intent.putExtra("type", 2);
                mActivity.startService(intent);
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setMessage("是否取消下载?");
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling clears the item's state, so the item's own fields no longer
                        // force the downloading text on the next bind. It also deletes both the
                        // file and its ".tmp" partial, and removes the database record.
                        getItem(position).state = 0;
                        //讲管理条目的状态都置为0
                        dialog.dismiss();
                        FileUtils.delFile(filelocal);
                        FileUtils.delFile(filelocal + ".tmp");
                        DatabaseHelper.deleteData(b, mActivity);
                        tv_rate.setText("下载到手机");
                        intent.putExtra("type", 4);
                        mActivity.startService(intent);
                    }
                });
                builder.setNegativeButton("继续下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        intent.putExtra("type", 3);
                        mActivity.startService(intent);

                    }
                });
                builder.create();
                builder.show();
            }
            // Cancelling a waiting entry removes its database record and redraws, and the service
            // is not notified. Continuing only closes the dialog.
            if (stat.equals("等待中...")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setMessage("是否取消下载?");
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        DatabaseHelper.deleteData(b, mActivity);
                        tv_rate.setText("下载到手机");
                        notifyDataSetChanged();
                    }
                });
                builder.setNegativeButton("继续下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                builder.create();
                builder.show();
            }
            // The new row gets state 2 and the current time as createTime, so the next bind picks
            // it as the newest row and shows waiting. The label changes right away only if the
            // insert succeeded; the service is started either way with plain startService.
            if (stat.equals("下载到手机")) {
                DownKeepFileBean keepfilebean = new DownKeepFileBean();
                keepfilebean.path = Constants.HTTPIMAGEURL + b.vpath;
                keepfilebean.downloadFile = downloadfileName;
                keepfilebean.ah = b.ah;
                keepfilebean.position = position;
                keepfilebean.state = 2;
                keepfilebean.isDowned = false;
                keepfilebean.pkForensicRecord = specitemid;
                keepfilebean.createTime = System.currentTimeMillis();
                try {
                    mHelper.getDao(DownKeepFileBean.class).createIfNotExists(keepfilebean);
                    tv_rate.setText("等待中...");
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                UploadRecordAdapter.this.notifyDataSetChanged();
                intent.putExtra("type", 1);
                mActivity.startService(intent);
            }
        }

        /**
         * Shows the activity dialog, then posts the attachment key and the visibility flag. On
         * success it posts MessageEvent(1) without dismissing the dialog here; on failure it
         * dismisses the dialog and shows a network error toast.
         */
        private void updateRecordVisible(String type, String pkCaseAttachment) {
            mActivity.showDialog();

            HashMap<String, String> map = new HashMap<>();
            map.put("pkCaseAttachment", pkCaseAttachment);
            map.put("visible", type);
            HttpWorkUtils
                    .getInstance()
                    .post(Constants.UPDATE_RECORD_VISIBLE, map, new BeanCallBack<GetBaseBean>() {

                        @Override
                        public void onSuccess(GetBaseBean bean) {

                            EventBus.getDefault().post(new MessageEvent(1));
                        }

                        @Override
                        public void onFail(com.sylavex.topline.Base.Error e) {
                            mActivity.dismissDialog();
                            CustomToast.showToast("网络或服务器异常");
                        }
                    }, GetBaseBean.class);
        }

        /**
         * Fetches the record by specitemid and posts its visible value as a MessageEvent. The
         * dialog is dismissed only when the response carries data or when the call fails.
         */
        void http() {
            HashMap<String, String> map = new HashMap<>();
            map.put("pk_forensic_record", specitemid);
            HttpWorkUtils
                    .getInstance()
                    .post(Constants.ONSITE_FORENSICS_GET_RECORD_BYID, map, new BeanCallBack<TheSingleOnSiteForensicsBean>() {

                        @Override
                        public void onSuccess(TheSingleOnSiteForensicsBean bean) {
                            if (bean.data != null) {
                                mActivity.dismissDialog();
                                EventBus.getDefault().post(new MessageEvent(bean.data.visible));
                            }
                        }

                        @Override
                        public void onFail(com.sylavex.topline.Base.Error e) {
                            mActivity.dismissDialog();
                            CustomToast.showToast("网络或服务器异常");
                        }
                    }, TheSingleOnSiteForensicsBean.class);
        }

        /**
         * Built on the thread that created the holder, which is the UI thread that runs getView.
         * msg.obj must be a String, and empty text is ignored. Code 2018 treats it as a byte count
         * for the size view, and code 2000 shows it as the status label text.
         */
        Handler mhandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                int code = msg.what;

                String Rate = (String) msg.obj;

                if (!TextUtils.isEmpty(Rate)) {
                    rel_size_and_download.setVisibility(View.VISIBLE);
                    if (code == 2018) {
                        tv_size.setText(Utils.fileSizeByteToM(Long.parseLong(Rate)));
                        return false;
                    }
                    if (code == 2000) {
                        tv_rate.setText(Rate);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Rows are opened through the thumbnail, checkbox and download listeners instead, so this does
     * nothing.
     */
    @Override
    public void open(int position) {

    }
}
