/*
 * Runs feedback submission and list loading between the view and the model. saveFeedback shows the
 * dialog, then either saves text directly or uploads the image list and counts each upload
 * callback, success or failure, on the UI thread. When the count reaches the list size and no
 * upload failed, the collected object keys are joined and saved with the text, and deleteFilePaths
 * is posted on EventBus. fileList, number, isDeleteUpdata and thumbnailList are shared by these
 * callbacks, and number and fileList are reset after each finished batch.
 */
package com.sylavex.topline.mvp.mainFragment.feedback;

import android.content.Context;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lzy.okgo.utils.HttpUtils;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HuaweiCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class AdviceFeedbackPresenter extends BasePresenter<AdviceFeedbackView> {
    /**
     * Created lazily by whichever of the three entry methods runs first.
     */
    private AdviceFeedbackModel mModel;
    private MaterialDialog mProgressDialog;

    public AdviceFeedbackPresenter(AdviceFeedbackView baseView, Context context){
        attachView(baseView);
        // Used to read the error string on upload failure and to show the success toast.
        this.context=context;
    }

    private Context context;
    //保存上传成功的文件名字
    private ArrayList<String> fileList = new ArrayList<>();
    //计数器
    private int number;
    /**
     * Set by any failed upload in a batch; reset only when a new submission with images starts.
     */
    private boolean isDeleteUpdata = false;
    /**
     * Collects object keys containing "thumbnail_" from successful uploads.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();

    public void saveFeedback(ArrayList<String> paths, String feedbackcontent) {
        mvpView.showDialog();
        if (mModel == null) {
            mModel = new AdviceFeedbackModel();
        }
        // An empty list skips uploading and saves the text with an empty attachment string.
        if (paths.size() > 0) {
            isDeleteUpdata = false;
            number = 0;
            fileList.clear();
            // The size of this list is the number of callbacks the batch waits for.
            ArrayList<String> mUploadFilePaths = FTPUtils.generalThumbnail(paths);
            //保存后通过EventBus发送这些路径
            ArrayList<String> deleteFilePaths = FTPUtils.generalThumbnail(paths);
            mModel.uploadFeedBack(mUploadFilePaths, new HuaweiCallback() {
                @Override
                public void onSuccess(CompleteMultipartUploadResult putObjectRequest) {
                    // Each result is handled on the UI thread, so the counter and lists are
                    // changed from a single thread.
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Non-thumbnail keys are added once each, so a repeated success for
                            // one key adds it once.
                            if (!putObjectRequest.getObjectKey().contains("thumbnail_")) {
                                if (!fileList.contains(putObjectRequest.getObjectKey())) {
                                    fileList.add(putObjectRequest.getObjectKey());
                                }
                            }
                            //缩略图列表包含上传成功的文件名，则加入最后一个缩略图名称
                            if (thumbnailList.contains(putObjectRequest.getObjectKey())) {
                                fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                            }
                            //缩略图名称
                            if (putObjectRequest.getObjectKey().contains("thumbnail_")) {
                                if (!thumbnailList.contains(putObjectRequest.getObjectKey()))
                                    thumbnailList.add(putObjectRequest.getObjectKey());
                            }
                            //缩略图名称
                            if (putObjectRequest.getObjectKey().contains("thumbnail_")) {
                                // The list grows with thumbnail keys before it is posted at the
                                // end of the batch.
                                deleteFilePaths.add(putObjectRequest.getObjectKey());
                            }

                            // Counts finished uploads, successes and failures; the check runs when
                            // the count reaches the number of paths, e.g. with 4 paths on the 4th
                            // result. A failed file keeps the batch from being saved.
                            number++;
                            if (number >= mUploadFilePaths.size()) {
                                if (!isDeleteUpdata) {
                                    // The names are joined inside saveFeedbackHttp before it
                                    // returns, so clearing fileList just after does not change
                                    // what is sent.
                                    saveFeedbackHttp(fileList, feedbackcontent);
                                    //保存时发送通知
                                    EventBus.getDefault().post(deleteFilePaths);
                                 } else if (mvpView != null) {
                                    mvpView.disDialog();
                                }
                                // Reset so the next submission counts from zero.
                                number = 0;
                                fileList.clear();
                            }
                        }
                    });

                }

                @Override
                public void onFailure(ObsException putObjectRequest) {
                    // Built on the callback thread; shown on the UI thread below.
                    Error error = new Error();
                    error.errorCode = Error.SERVE_FAIL;
                    error.errorMessage=context.getString(R.string.serve_fail);
                    HttpUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mvpView != null) {
                                mvpView.handleError(error);
                            }
                            // Marks the batch so a later final success callback dismisses the
                            // dialog instead of saving.
                            isDeleteUpdata = true;
                            number++;
                            // When the last callback is a failure, the dialog is dismissed here
                            // and nothing is saved.
                            if (number >= mUploadFilePaths.size()) {
                                if (mvpView != null) {
                                    mvpView.disDialog();
                                }
                                number = 0;
                                fileList.clear();
                            }
                        }
                    });
                }

                @Override
                public void onprogress(int onProgress) {
                    if (mProgressDialog != null) {
                        mProgressDialog.setProgress(onProgress);
                    }
                }
            });

        } else {
            saveFeedbackHttp(null, feedbackcontent);
        }
    }
    /**
     * Joins names with commas, e.g. ["a.jpg", "b.jpg"] becomes "a.jpg,b.jpg"; null or an empty
     * list gives "".
     */
    private void saveFeedbackHttp(ArrayList<String> mUploadFilePaths, String feedbackcontent) {
        if (mModel == null) {
            mModel = new AdviceFeedbackModel();
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (mUploadFilePaths != null) {
            for (int i = 0, len = mUploadFilePaths.size(); i < len; i++) {
                stringBuilder.append(mUploadFilePaths.get(i));
                if (i != len - 1) {
                    stringBuilder.append(",");
                }
            }
        }
        mModel.saveFeedBack(stringBuilder.toString(), feedbackcontent, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // The view reloads the list and clears the form.
                    mvpView.saveFeedback();
                    Toast.makeText(context, "提交成功", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        });
    }
    /**
     * Called by the activity at startup and again after each successful save.
     */
    public void getFeedbacks() {
        if (mModel == null) {
            mModel = new AdviceFeedbackModel();
        }
        mModel.getFeedBack(new BeanCallBack<AdviceFeedbackBean.GetAdviceFeedbackBean>() {
            @Override
            public void onSuccess(AdviceFeedbackBean.GetAdviceFeedbackBean bean) {
                if (mvpView != null) {
                    // Also dismisses a dialog still open from a submit, since a reload follows a
                    // save.
                    mvpView.disDialog();
                    // getData may be null; the view ignores a null or empty page.
                    mvpView.feedbacks(bean.getData());
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.handleError(error);
                }
            }
        });
    }
}
