/*
 * Mediates between the screen and AddRecordMode. getFiles passes the database result to
 * loadUNUploadFile, or an error to handleError. uploadFileHttp submits the names and, on the
 * reply, switches to the activity's UI thread before calling disDialog and then updata or
 * handleError. Each view call first checks mvpView for null, so replies that arrive while it is
 * null are dropped.
 */
package com.sylavex.lawwisdom.mvp.caseMain.takeRecord.addMoreRecord;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.beans.MediaFileBean;
import com.sylavex.lawwisdom.model.DataCallback;
import com.sylavex.lawwisdom.utils.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class AddRecordPersenter extends BasePresenter<AddRecordView> {
    private AddRecordMode addRecordMode;
    private BaseActivity mActivity;

    /**
     * Attaches the view first; the activity is kept only to post replies to its UI thread.
     */
    public AddRecordPersenter(AddRecordView mvpView,BaseActivity activity) {
        attachView(mvpView);
        addRecordMode  = new AddRecordMode();
        mActivity = activity;
    }

    /**
     * The model queries at once, so this callback runs on the caller's thread before getFiles
     * returns.
     */
    public void getFiles(){
        addRecordMode.getFillList(new DataCallback<List<MediaFileBean>>() {
            @Override
            public void onSuccess(List<MediaFileBean> files) {
                if(mvpView!= null)
                mvpView.loadUNUploadFile(files);
            }

            @Override
            public void onFail(String s) {
                if(mvpView!= null)
                mvpView.handleError(new Error(0,s));//别忘记判空
            }
        });
    }
    /**
     * paths are the local files handed back to updata for marking; fileList holds the object names
     * sent to the server, and the two are kept apart.
     */
    public void uploadFileHttp(final ArrayList<String> paths,ArrayList<String>fileList,String pk) {
        addRecordMode.uploadFileToService(fileList, pk, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(final GetBaseBean getBaseBean) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(mvpView != null){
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
                        if(mvpView != null){
                            mvpView.disDialog();
                            mvpView.handleError(error);
                            // The failure toast shows only while a view is attached, together with
                            // handleError.
                            CustomToast.showToast("文件上传失败");
                        }

                    }
                });
            }
        });
    }
}
