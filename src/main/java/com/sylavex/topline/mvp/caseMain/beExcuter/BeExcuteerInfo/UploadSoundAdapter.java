/*
 * Lists remote sound-file paths, showing only the text after the last slash, and opens a tapped
 * entry. If a copy already sits in the local cache it goes straight to FtpAdapterUtils.toIntent;
 * otherwise FtpAdapterUtils.playFile is asked to fetch it. As the FTP download listener, the
 * adapter drives one progress dialog from the transfer byte counts. On a 550 reply whose message
 * FtpAdapterUtils accepts, it dismisses that dialog and shows a toast. The dialog, the FTP helper
 * and the FtpAdapterUtils instance are created once in the constructor and shared by all of these
 * paths.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuteerInfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.AbsBaseAdapter;
import com.sylavex.topline.db.DatabaseHelper;
import com.sylavex.topline.interfaces.FTPDonwloadListener;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.FtpAdapterUtils;
import com.sylavex.topline.utils.PathHolder;

import java.io.File;

public class UploadSoundAdapter extends AbsBaseAdapter<String> implements FTPDonwloadListener {
    DatabaseHelper mHelper;
    FTPUtils mFTP;
    int type;
    MaterialDialog mDialog;
    FtpAdapterUtils mFtpAdapterUtils;

    public UploadSoundAdapter(FragmentActivity activity, int type, FTPUtils mFTP) {
        super(activity,type);
        mHelper = DatabaseHelper.getDaoHelp(activity);
        this.mFTP = mFTP;
        // A determinate dialog with a maximum of 100, so download can pass a plain percentage to
        // it.
        mDialog = new MaterialDialog.Builder(activity)
                .progress(false,100,true).build();
        mFtpAdapterUtils =new FtpAdapterUtils(mActivity,mFTP);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a newly inflated row builds a ViewHolder; a recycled row reuses the one stored in
        // its tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.phone_sound_list_item_layout, null);
            viewHolder = new ViewHolder();
            viewHolder.tv_phone_sound = (TextView) convertView.findViewById(R.id.tv_phone_sound);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.update(getItem(position),position);
        return convertView;
    }

    @Override
    public void download(long totalSize, long currentSize, String fileName) {
        // A zero total would divide by zero below, so the callback is ignored until the size is
        // known.
        if(totalSize == 0){
            return;
        }
        // The multiplication is done in long before dividing, so small fractions keep their value;
        // for example, 512 of 2048 bytes gives 51200 / 2048 = 25.
        int progress = (int) (currentSize * 100 / totalSize);
        // Dialog calls must run on the UI thread, and this listener callback may arrive on another
        // thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!mDialog.isShowing()) {
                    mDialog.show();
                }
                mDialog.setProgress(progress);
                // Integer division reaches 100 only when currentSize equals totalSize, so the
                // dialog closes exactly when the transfer completes.
                if(progress == 100){
                    mDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void downloadReplyCode(int replyCode, String msg) {
        // 550 is the FTP reply for an unavailable file, and the toast reports it as missing.
        if(replyCode == 550){
            if(mFtpAdapterUtils!=null &&mFtpAdapterUtils.isShowError(msg)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        AvToast.makeText(mActivity, "文件不存在");
                    }
                });
            }
        }
    }

    void dismissDialog(){
        if(mDialog!=null){
            mDialog.dismiss();
        }
    }

    @Override
    public void open(int position){
        String filePath = getItem(position);
        // For example, "a/b/12_rec.amr" yields the bare file name "12_rec.amr".
        String file = filePath.substring(filePath.lastIndexOf("/")+1);
        String name = file.substring(file.indexOf("_")+1);
        String paths = "";
        if(filePath.contains("/")) {
            paths = filePath.substring(0, filePath.lastIndexOf("/"));
        }
        // The cache key is only the file name, so remote files with the same name in different
        // folders share one cached copy.
        String TargetPathAndName = PathHolder.CATCH + file;
        File f = new File(TargetPathAndName);
        // A cached copy is opened directly and skips the download and progress dialog.
        if(f.exists()){
            mFtpAdapterUtils.toIntent(TargetPathAndName,filePath);
            return;
        }
        mFtpAdapterUtils.playFile(file,TargetPathAndName,null);
    }

    class ViewHolder {
        TextView tv_phone_sound;
         void update(String s,int positon) {
            // When there is no slash, lastIndexOf returns -1 and the whole string is shown.
            String j = s.substring(s.lastIndexOf("/")+1);
            tv_phone_sound.setText(j);
        }
    }

}
