/*
 * Handles the network work behind the add-interview screen for an AddInterviewView: uploading
 * watermarked images under a progress dialog, saving the interview form, and fetching location,
 * interviewee list, case detail and block-chain state. upLoadPictureToOOS watermarks the images
 * and passes the list from FTPUtils.generalThumbnail to FTPUtils.uploadPoint. It collects the
 * returned object keys in fileList as each success callback arrives, and once the count of
 * successes reaches the list size it hands the keys to saveResultHttp, which joins them into the
 * vpath parameter and posts the form. The success counter, the key lists, the cancel flag and the
 * progress dialog are fields shared by these callbacks; each upload resets them when it starts and
 * again when it completes. The fetch methods each post one request and push results or errors back
 * to mvpView, rechecking that a view is still attached.
 */
package com.sylavex.topline.mvp.caseMain.interview;

import android.app.Activity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.DeleFileBean;
import com.sylavex.topline.beans.GetSqrListData;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.topline.services.LocationReportService;
import com.sylavex.topline.utils.BitmapUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.LocationUtils;
import com.sylavex.topline.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class AddInterViewPersenter extends BasePresenter<AddInterviewView> {
    /**
     * Activity used to post work to the UI thread, show and dismiss dialogs, report errors and
     * finish the screen; the upload and save paths go through it rather than through mvpView.
     */
    BaseActivity mActivity;

    /**
     * Attaching the view sets mvpView for the fetch methods, which return their results through
     * it.
     */
    public AddInterViewPersenter(AddInterviewView view, BaseActivity activity) {
        attachView(view);
        this.mActivity = activity;
    }

    /**
     * Number of upload success callbacks received in the current batch, compared against the batch
     * size to detect completion.
     */
    private int number;
    /**
     * Object keys of uploaded non-thumbnail files in arrival order, handed to saveResultHttp when
     * the batch completes and cleared afterwards.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Built on the first upload and reused by later ones; saveResultHttp also reads it to decide
     * whether to show the activity's loading dialog.
     */
    private MaterialDialog mProgressDialog;//进度条


    /**
     * Raised by the dialog's cancel button; while true at completion, the form is not saved and no
     * DeleFileBean is posted.
     */
    private boolean isDeleteUpdata = false;

    /**
     * imageList holds local images to watermark and upload, uploadlist holds paths appended after
     * the new keys, and input is the form posted to Url once every item has reported success.
     */
    protected void upLoadPictureToOOS(final ArrayList<String> imageList, final ArrayList<String> uploadlist, final HashMap<String, String> input, final String waterMark, String categroy, final String Url) {
        isDeleteUpdata = false;
        // Resets the batch state and shows a determinate 0 to 100 progress dialog on the UI
        // thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                number = 0;
                fileList.clear();
                if (mProgressDialog == null) {
                    mProgressDialog = new MaterialDialog.Builder(mActivity)
                            .title("上传进度")
                            .progress(false, 100)
                            .positiveText("取消")
                            .onAny(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    switch (which) {
                                        case POSITIVE:
                                            // Cancelling only raises this flag; the completion
                                            // step in onSuccess checks it before saving.
                                            isDeleteUpdata = true;
                                            if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                                mProgressDialog.dismiss();
                                            }
                                            break;
                                    }
                                }
                            }).build();
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                // The dialog is not shown over an activity that is already finishing.
                if (mProgressDialog != null && !mActivity.isFinishing()) {
                    mProgressDialog.show();
                    mProgressDialog.setProgress(0);
                }
            }
        });

        // The size of this list is the number of success callbacks needed before the batch counts
        // as complete.
        final ArrayList list = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(mActivity, imageList, waterMark));
        FTPUtils.uploadPoint(list, new HuaweiCallback() {
            @Override
            public void onprogress(final int progress) {
                // Uploader progress goes straight to the bar, whose maximum is 100.
                mProgressDialog.setProgress(progress);
            }

            @Override
            public void onSuccess(final CompleteMultipartUploadResult putObjectRequest) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Plain keys enter fileList once each, while keys containing thumbnail_ go
                        // to thumbnailList; if a key is already in thumbnailList, the most
                        // recently added thumbnail key is appended to fileList.
                        if (!putObjectRequest.getObjectKey().contains("thumbnail_") && !fileList.contains(putObjectRequest.getObjectKey())) {
                            fileList.add(putObjectRequest.getObjectKey());
                        }
                        if (thumbnailList.contains(putObjectRequest.getObjectKey())) {
                            fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                        }
                        if (putObjectRequest.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(putObjectRequest.getObjectKey())) {
                            thumbnailList.add(putObjectRequest.getObjectKey());
                        }
                        // Each entry is counted regardless of order, thumbnails included: with a
                        // list of 4 entries, the fourth success starts the save.
                        number++;
                        if (number >= list.size()) {

                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            if (!isDeleteUpdata) {
                                // Runs on the UI thread, where runOnUiThread executes at once, so
                                // saveResultHttp joins fileList into vpath before the clear below
                                // empties it.
                                saveResultHttp(fileList, uploadlist, input, Url);
                                EventBus.getDefault().post(new DeleFileBean(list));
                            }
                            // Resets for the next batch; thumbnailList is left as it is.
                            number = 0;
                            fileList.clear();
                        }
                    }
                });

            }

            @Override
            public void onFailure(ObsException exception) {
                // Each failed item reports the generic server-failure message with code 50 through
                // the activity.
                Error error = new Error(50, mActivity.getString(R.string.serve_fail));
                mActivity.handleError(error);
            }
        });
    }

    /**
     * Thumbnail object keys seen in success callbacks; this file only adds to it, so it keeps
     * growing across batches of this presenter.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();

    /**
     * Posts input to Url with vpath set; success finishes the activity with RESULT_OK, and failure
     * shows the generic server error and keeps the screen open.
     */
    protected void saveResultHttp(final ArrayList<String> paths, final ArrayList<String> upLoadList, final HashMap<String, String> input, final String Url) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The loading dialog appears only if an upload progress dialog has been created
                // earlier.
                if (!mActivity.isFinishing() && mProgressDialog != null)
                    mActivity.showDialog();
                if (upLoadList != null) {
                    // Adds into the caller's list, so paths is changed in place before it is
                    // joined.
                    paths.addAll(upLoadList);
                }


                // Joins with commas and no trailing separator: [a, b, c] gives a,b,c, and an empty
                // list gives an empty string.
                StringBuilder builder = new StringBuilder();
                if (paths != null) {
                    int size = paths.size();
                    for (int j = 0; j < size; j++) {
                        builder.append(paths.get(j));
                        if (j != size - 1) {
                            builder.append(",");
                        }
                    }
                }
                input.put("vpath", builder.toString());
                HttpWorkUtils.getInstance().post(Url, input, new BeanCallBack<GetBaseBean>() {
                    @Override
                    public void onSuccess(final GetBaseBean bean) {
                        // Callback results are moved to the UI thread before they touch the
                        // activity.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (!mActivity.isFinishing()) {
                                    mActivity.disDialog();
                                }
                                Util.postMessae(mActivity, bean.message);
                                mActivity.setResult(Activity.RESULT_OK);
                                mActivity.finish();
                            }
                        });
                    }

                    @Override
                    public void onFail(Error e) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!mActivity.isFinishing()) {
                                    mActivity.disDialog();
                                }
                                Error error = new Error(50, mActivity.getString(R.string.serve_fail));
                                mActivity.handleError(error);
                            }
                        });


                    }
                }, GetBaseBean.class);
            }
        });
    }

    /**
     * Fills the view's address and coordinates from a fresh location fix, turning the numbers into
     * strings.
     */
    protected void getAddressLoaction() {
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latoflng, double lonofflng, String address) {
                mvpView.setLocation(address, String.valueOf(latoflng), String.valueOf(lonofflng));
            }

            @Override
            public void onFail(int error, String message) {
                // On failure it falls back to the last values held in LocationReportService's
                // static fields.
                mvpView.setLocation(LocationReportService.addressstr,String.valueOf(LocationReportService.latitude),String.valueOf(LocationReportService.longitude));
            }
        });

    }
    //判断上传数量
    protected boolean uplodSise(ArrayList<String>strings){
        // Returns true to block another attachment once 9 or more are present: size 8 returns
        // false and allows a ninth, while size 9 shows the toast and returns true.
        if (strings.size()>=9){
            CustomToast.showToast("最多支持上传9个附件");
            return true;
        }
        return false;
    }

    /**
     * Loads the people for case ajbs; isTo decides whether the loading dialog is shown and is
     * passed back unchanged to setInterviewPerson.
     */
    protected void getInterviewPerson(String ajbs, final boolean isTo) {
        if (isTo && mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_DSR_LIST, map, new BeanCallBack<GetSqrListData>() {
            @Override
            public void onSuccess(GetSqrListData bean) {
                // The view may have detached while the request was in flight; disDialog runs even
                // when no dialog was shown because isTo was false.
                if (mvpView != null) {
                    mvpView.disDialog();
                    // A null data list leaves the view as it was.
                    if (bean.getData() != null) {
                        mvpView.setInterviewPerson((ArrayList) bean.getData(), isTo);
                    }
                }
            }

            @Override
            public void onFail(Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        }, GetSqrListData.class);
    }

    /**
     * Posts the record id to the case-detail endpoint and hands a non-null result to
     * setInterviewDetail.
     */
    protected void getInterviewDetail(String id) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.GET_AJ_DETAILS, map, new BeanCallBack<DirectinverDetailsBean>() {
            @Override
            public void onSuccess(DirectinverDetailsBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    if (bean != null) {
                        mvpView.setInterviewDetail(bean);
                    }
                }
            }

            @Override
            public void onFail(Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(e);
                }
            }
        }, DirectinverDetailsBean.class);
    }

    /**
     * Looks up the block-chain record for one file path; on failure the dialog is dismissed and no
     * error is shown.
     */
    public void getBlockChainState(String path) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("path", path);
        HttpWorkUtils.getInstance().post(Constants.GET_BLOCK_CHAIN_DETAIL, map, new BeanCallBack<BlockChainDetailBean>() {
            @Override
            public void onSuccess(BlockChainDetailBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setChainMag(bean);
                }
            }

            @Override
            public void onFail(Error e) {
                if (mvpView != null) {
                    mvpView.disDialog();
                }
            }
        }, BlockChainDetailBean.class);
    }
}
