/*
 * Links AddRecordView to AddRecordMode. getFiles forwards the database result to loadUNUploadFile
 * or handleError. uploadFileHttp posts the key list and hands the outcome to the view on the UI
 * thread. Each callback does nothing when mvpView is null.
 */
package com.sylavex.topline.mvp.caseMain.takeRecord.addMoreRecord;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.beans.MediaFileBean;
import com.sylavex.topline.model.DataCallback;
import com.sylavex.topline.utils.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class AddRecordPersenter extends BasePresenter<AddRecordView> {
    private AddRecordMode addRecordMode;
    /**
     * Used only to post HTTP results to the UI thread.
     */
    private BaseActivity mActivity;

    public AddRecordPersenter(AddRecordView addRecordView, BaseActivity activity) {
        attachView(addRecordView);
        addRecordMode = new AddRecordMode();
        this.mActivity = activity;
    }

    public void getFiles() {
        addRecordMode.getFillList(new DataCallback<List<MediaFileBean>>() {
            @Override
            public void onSuccess(List<MediaFileBean> mediaFileBeen) {
                // getFillList calls back on the caller's thread, so this path makes no thread hop.
                if (mvpView != null) {
                    mvpView.loadUNUploadFile(mediaFileBeen);
                }
            }

            @Override
            public void onFail(String msg) {
                if (mvpView != null) {
                    // Wraps the model's message with error code 0.
                    mvpView.handleError(new Error(0, msg));
                }
            }
        });
    }

    /**
     * Only fileList is sent to the server. paths is just passed back to updata, so the activity
     * can mark its local rows.
     */
    public void uploadFileHttp(final ArrayList<String> paths, ArrayList<String> fileList, String pk) {
        addRecordMode.uploadFileToService(fileList, pk, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean getBaseBean) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mvpView != null) {
                            // The dialog is dismissed before updata or handleError, in both
                            // outcomes.
                            mvpView.disDialog();
                            mvpView.updata(paths);
                        }
                    }
                });
            }

            @Override
            public void onFail(final Error error) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mvpView != null) {
                            mvpView.disDialog();
                            mvpView.handleError(error);
                            CustomToast.showToast("文件上传失败");
                        }
                    }
                });
            }
        });
    }
}
