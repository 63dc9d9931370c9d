/*
 * Uploads the photos for a coercive measure (强制措施) and submits the measure form, and also fetches,
 * deletes and looks up related data. A submit runs upLoadPictureToOOS, then one upload callback
 * per file, then saveResultHttp, then a device fix or getCenter, then init, which posts the form
 * and finishes the activity. The upload callbacks share number, fileList and thumbnailList on the
 * UI thread. isDeleteUpdata is set by the Cancel button or by any upload failure, and it stops the
 * final submit. Results reach the screen through mvpView or through the activity's dialog and
 * error helpers.
 */
package com.sylavex.topline.mvp.caseMain.measure;

import android.app.Activity;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.DeleFileBean;
import com.sylavex.topline.beans.GetCenterDataBean;
import com.sylavex.topline.beans.TheGetIncidentType;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.topline.mvp.mainService.MainReportService;
import com.sylavex.topline.mvp.mainService.PositionHold;
import com.sylavex.topline.utils.BitmapUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.LocationUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * @function 强制措施
 */

public class CoerciveMeasurePresenter extends BasePresenter<CoerciveMeasureView> {
    /**
     * Built once on the first upload and reused by later batches. The upload callbacks dismiss it
     * when the last file of a batch reports back.
     */
    private MaterialDialog mProgressDialog;
    private BaseActivity mActivity;
    /**
     * Reset to false at the start of each upload. It is read only when the last callback of a
     * batch arrives.
     */
    private boolean isDeleteUpdata = false;//判断是否取消了上传
    /**
     * Counts upload callbacks, successes and failures alike, for the current batch. It goes back
     * to 0 once it reaches the batch size.
     */
    private int number;//已完成上传的文件个数
    private String type;
    private int timeType;
    private boolean isSlectTime;

    /**
     * attachView sets mvpView, which the fetch callbacks below use to push results to the screen.
     */
    public CoerciveMeasurePresenter(BaseActivity mActivity, CoerciveMeasureView view, String type) {
        this.mActivity = mActivity;
        attachView(view);
        this.type = type;
    }

    /**
     * Returns true and shows a toast when the list already holds 9 or more items. For example,
     * size 8 returns false and size 9 returns true.
     */
    protected boolean uplodSise(ArrayList list) {
        if (list.size() >= 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return true;
        }
        return false;
    }

    /**
     * 给图片加水印、生成缩略图并上传，全部完成后提交
     *
     * @param photoList
     * @param filePath
     * @param map
     * @param waterMark
     */
    protected void upLoadPictureToOOS(final ArrayList<String> photoList, final ArrayList<String> filePath, final HashMap<String, String> map, final String waterMark, String extraCaseID, final String url) {
        // Without this reset, a cancel or failure from an earlier batch would block this batch's
        // submit.
        isDeleteUpdata = false;
        // Only the dialog setup is posted to the UI thread. Watermarking and the upload start on
        // the calling thread, possibly before the dialog is shown.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog == null) {
                    mProgressDialog = new MaterialDialog.Builder(mActivity).title("上传进度").progress(false, 100).positiveText("取消").onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog,
                                            DialogAction which) {
                            switch (which) {
                                case NEUTRAL:
                                    break;
                                case NEGATIVE:
                                    break;
                                case POSITIVE:
                                    // Cancel does not stop uploads already running. It only keeps
                                    // the submit from happening when the count completes.
                                    isDeleteUpdata = true;
                                    if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                        mProgressDialog.dismiss();
                                    }
                                    break;
                            }
                        }
                    }).build();
                    // Outside taps cannot close it, so the only way out is the Cancel button or
                    // the batch finishing.
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                // Progress is reset to 0 because the same dialog is reused across batches.
                if (mProgressDialog != null && !mActivity.isFinishing()) {
                    mProgressDialog.show();
                    mProgressDialog.setProgress(0);
                }
            }
        });
        // The photos are watermarked and then passed through generalThumbnail, and the result is
        // uploaded. The size of list is the number of callbacks awaited before submit.
        final ArrayList<String> list = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(mActivity, photoList, waterMark));
        FTPUtils.uploadPoint(list, new HuaweiCallback() {
            @Override
            public void onprogress(final int pro) {
                // Unlike the other callbacks, this sets the progress without first posting to the
                // UI thread.
                mProgressDialog.setProgress(pro);
            }

            @Override
            public void onSuccess(final CompleteMultipartUploadResult putObjectRequest) {
                // Posting to the UI thread means number, fileList and thumbnailList are only
                // changed on one thread.
                mActivity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {//每个文件上传完成时调用，按文件名区分原图和缩略图
                        // A key without "thumbnail_" is an original and goes into fileList once.
                        // For example, "a.jpg" gives fileList [a.jpg].
                        if (!putObjectRequest.getObjectKey().contains("thumbnail_") && !fileList.contains(putObjectRequest.getObjectKey())) {//只将原图放到字符串
                            fileList.add(putObjectRequest.getObjectKey());
                        }
                        // This runs before the add below, so a thumbnail's first callback only
                        // records it. A repeated callback for "thumbnail_a.jpg" appends the most
                        // recently recorded thumbnail key to fileList.
                        if (thumbnailList.contains(putObjectRequest.getObjectKey())) {//将缩略图放到字符串
                            fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                        }
                        // A thumbnail key seen for the first time goes only into thumbnailList.
                        if (putObjectRequest.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(putObjectRequest.getObjectKey())) {
                            thumbnailList.add(putObjectRequest.getObjectKey());
                        }
                        // Every callback counts, repeats included. The batch is treated as
                        // finished once the count reaches list.size(), so each entry of list
                        // should produce one onSuccess or onFailure; a failure skips the submit.
                        number++;
                        PLog.d("manny", " number =" + number);
                        // With 3 files, the third callback closes the dialog and, if there was no
                        // cancel or failure, submits.
                        if (number >= list.size()) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            if (!isDeleteUpdata) {//判断是否取消了上传，如果是，就不进行最后的提交
                                // The new keys in fileList become saveResultHttp's filePath. The
                                // caller's filePath list is passed as hasListImg and is appended
                                // after them.
                                saveResultHttp(fileList, filePath, map, url);
                                // Deletion of the cached local files is requested only when a
                                // submit happens, so a cancelled or failed batch keeps them.
                                EventBus.getDefault().post(new DeleFileBean(list));//发送消息，删除缓存的图片文件
                            }
                            // Resets the batch state for the next upload. thumbnailList is not
                            // cleared here, so it keeps its keys across batches.
                            number = 0;
                            fileList.clear();
                        }
                    }
                });
            }

            @Override
            public void onFailure(ObsException e) {
                PLog.e("manny", " OSSForIdNoThumbnailProgress upload oss  onFailure e+" + e.toString() + " ,e1" + e.toString());
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the generic serve_fail error whatever the exception was. It also
                        // marks the batch so that no submit happens even if other files succeed.
                        Error e1 = new Error(50, mActivity.getString(R.string.serve_fail));
                        mActivity.handleError(e1);
                        isDeleteUpdata = true;
                        // A failure still counts toward the batch size, so the dialog closes once
                        // every file has reported back.
                        number++;
                        if (number >= list.size()) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            number = 0;
                            fileList.clear();
                        }
                    }
                });
            }
        });
    }

    /**
     * 当照片上传完毕后，
     * 调用接口保存下
     *
     * @param filePath
     */
    protected void saveResultHttp(ArrayList<String> filePath, ArrayList<String> hasListImg, final HashMap<String, String> map, final String url) {
        // The loading dialog shown here is closed in init's callbacks through disDialog.
        if (!mActivity.isFinishing())
            mActivity.showDialog();
        // This appends to filePath in place. The joined string is stored in the map before this
        // method returns, so clearing fileList afterwards does not change it.
        if (hasListImg != null) filePath.addAll(hasListImg);
        StringBuilder builder = new StringBuilder();
        if (filePath != null) {
            int size = filePath.size();
            // Joins the keys with commas and no trailing comma, so ["a","b","c"] gives "a,b,c". An
            // empty list stores "" as fujian.
            for (int i = 0; i < size; i++) {
                builder.append(filePath.get(i));
                if (i != size - 1) builder.append(",");
            }
        }
        map.put("fujian", builder.toString());
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String address) {
                // A zero latitude, zero longitude or empty address counts as no usable fix, and
                // the unit's center point is used instead.
                if (longitude == 0 || latitude == 0 || TextUtils.isEmpty(address)) {
                    getCenter(map, url);
                }else {
                    map.put("lat", String.valueOf(latitude));
                    map.put("lng", String.valueOf(longitude));
                    map.put("position", String.valueOf(address));
                    init(url, map);
                }
            }

            @Override
            public void onFail(int errCode, String errInfo) {
                getCenter(map, url);
            }
        });

    }

    /**
     * Posts the finished form to url. On success it shows the server message, sets RESULT_OK and
     * finishes. Any failure shows the same generic error and leaves the screen open.
     */
    private void init(String url, HashMap<String, String> map) {
        HttpWorkUtils.getInstance().post(url, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(final GetBaseBean getDetailBean) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mActivity.isFinishing())
                            mActivity.disDialog();
                        Util.postMessae(mActivity, getDetailBean.message);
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
                        if (!mActivity.isFinishing())
                            mActivity.disDialog();
                        Error e = new Error(50, mActivity.getString(R.string.serve_fail));
                        mActivity.handleError(e);
                    }
                });
            }
        }, GetBaseBean.class);
    }

    /**
     * 根据id获取强制措施详情
     *
     * @param id
     */
    protected void muasuresGet(String id) {
        // The dialog is closed in both callbacks below.
        mActivity.showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.MUASURES_GET, map, new BeanCallBack<CoerciveDetailBean>() {
            @Override
            public void onSuccess(final CoerciveDetailBean getDetailBean) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mActivity.isFinishing())
                            mActivity.disDialog();
                    }
                });
                // Unlike the dialog dismissal above, this view call is made without posting to the
                // UI thread. A null data skips it.
                if (getDetailBean.data != null) {
                    mvpView.setDetailBean(getDetailBean.data);
                }
            }

            @Override
            public void onFail(Error e) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mActivity.isFinishing())
                            mActivity.disDialog();
                        Error e = new Error(50, mActivity.getString(R.string.serve_fail));
                        mActivity.handleError(e);
                    }
                });
            }
        }, CoerciveDetailBean.class);
    }

    /**
     * 处理图片以逗号隔开的字符串
     *
     * @param urlString
     */
    protected ArrayList<String> imageUrlFormat(String urlString) {
        // Prefixes each comma-separated name with HTTPIMAGEURL. "a.jpg,b.jpg" gives two full URLs,
        // and a null or empty input gives an empty list. split drops trailing empties, so "a,"
        // gives only the entry for "a".
        ArrayList<String> urlList = new ArrayList<>();
        if (TextUtils.isEmpty(urlString))
            return urlList;
        if (urlString.contains(",")) {
            String list[] = urlString.split(",");
            for (int i = 0; i < list.length; i++) {
                urlList.add(Constants.HTTPIMAGEURL + list[i]);
            }
        } else {
            urlList.add(Constants.HTTPIMAGEURL + urlString);
        }
        return urlList;
    }
    /**
     * 获取中心点的接口
     */
    private void getCenter(final HashMap<String, String>map, final String url) {
        // Asks the server for the center point of the user's unit_code. On success it takes lat,
        // lng and address from the reply, and on failure it uses the PositionHold values. Both
        // paths then call init.
        HashMap<String, String> map1 = new HashMap<>();
        map1.put("id", ContextApplicationLike.getUserInfo(mActivity).unit_code);
        HttpWorkUtils.getInstance().post(Constants.GET_CENTER, map1, new BeanCallBack<GetCenterDataBean>() {
            @Override
            public void onSuccess(GetCenterDataBean getCenterDataBean1) {
                map.put("lat", String.valueOf(getCenterDataBean1.data.lat));
                map.put("lng", String.valueOf(getCenterDataBean1.data.lng));
                map.put("position", getCenterDataBean1.data.address);
                init(url, map);
            }

            @Override
            public void onFail(Error e) {
                // Reads the three PositionHold fields, and calls init, while holding the
                // MainReportService.positionHold monitor.
                synchronized (MainReportService.positionHold) {
                    map.put("lat", String.valueOf(PositionHold.latitude));
                    map.put("lng", String.valueOf(PositionHold.longitude));
                    map.put("position", PositionHold.addressstr);
                    init(url, map);
                }
            }
        }, GetCenterDataBean.class);
    }
    /**
     * 删除执法措施接口
     */
    protected void deleteEnforcement(String id){
        // Follows the same pattern as init: success shows the message, returns RESULT_OK and
        // finishes, and failure shows the generic error.
        mActivity.showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.MUASURES_DELETE_ENFORCEMENT, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(final GetBaseBean getDetailBean) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mActivity.isFinishing())
                            mActivity.disDialog();
                        Util.postMessae(mActivity, getDetailBean.message);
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
                        if (!mActivity.isFinishing())
                            mActivity.disDialog();
                        Error e = new Error(50, mActivity.getString(R.string.serve_fail));
                        mActivity.handleError(e);
                    }
                });
            }
        }, GetBaseBean.class);
    }
    /**
     * 获取强制措施人员类型
     */
    public void getData() {
        // A failed request is ignored, so the view's type list stays as it was.
        HashMap<String, String> map = new HashMap<>();
        map.put("vtype", "qzcs_person_type");
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, map, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType theGetIncidentType) {
                if (theGetIncidentType != null) {
                    // The reply's data list is passed on as it is, without checking it for null.
                    mvpView.setTypeData(theGetIncidentType.data);
                }
            }

            @Override
            public void onFail(Error e) {
            }
        }, TheGetIncidentType.class);
    }

    /***
     * 获取区块链信息
     */
    public void getBlockChainState(String path) {
        // mvpView is checked for null on entry and in each callback, so nothing reaches a missing
        // view. The reply is passed to setChainMag without a null check.
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("path", path);
        HttpWorkUtils.getInstance().post(Constants.GET_BLOCK_CHAIN_DETAIL, map, new BeanCallBack<BlockChainDetailBean>() {
            @Override
            public void onSuccess(BlockChainDetailBean t) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setChainMag(t);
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

    /**
     * 处理图片上传的参数
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * 关于缩略图的处理
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    StringBuilder timerBuilder;

}
