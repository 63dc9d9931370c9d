/*
 * Presenter for one inspection record screen. It loads the record's parties, location, violation
 * types, detail and block-chain detail, and it saves or deletes the record over HTTP. A new record
 * is saved in two upload stages. upfirstList watermarks and uploads the first attachment set and
 * collects the object keys. It then either chains to uploadSecondList for the second set or calls
 * saveResultHttp directly. Editing runs modifier → modefirFirstUpload/modifierSecond →
 * modefirSecondUpOss → saveResultHttp, and only uploads paths lacking Constants.HTTPIMAGEURL. All
 * upload methods share the key lists, counters, cancel flag and one progress dialog, so only one
 * upload chain may run at a time.
 */
package com.sylavex.lawwisdom.mvp.caseMain.survey.newinspect;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BasePresenter;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.beans.TheGetIncidentType;
import com.sylavex.lawwisdom.mvp.caseMain.survey.GetRespondentBean;
import com.sylavex.lawwisdom.services.LocationReportService;
import com.sylavex.lawwisdom.utils.BitmapUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.DateUtil;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.LocationUtils;
import com.sylavex.lawwisdom.utils.SoftKeyboardUtils;
import com.sylavex.lawwisdom.utils.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * description  新版实地核查管理
 */

public class InquiryPresent extends BasePresenter<InquiryView>
        implements OSSProgressCallback<PutObjectRequest> {
    /**
     * Host screen. It is used to post work to the UI thread, to show and hide its loading dialog,
     * to report errors, and to close itself with RESULT_OK after a save or delete succeeds.
     */
    BaseActivity mActivity;
    //进度条
    private MaterialDialog mProgressDialog;
    /**
     * Object keys of the non-thumbnail uploads in the current batch of upfirstList,
     * modefirFirstUpload or modefirSecondUpOss. It is cleared once the batch's success count
     * reaches its size, so it never carries keys across batches.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Keys collected by uploadSecondList. That method has a parameter with the same name, so it
     * reaches this field through InquiryPresent.this.
     */
    private ArrayList<String> secondList = new ArrayList<>();
    /**
     * Success callbacks received in the current fileList batch. It is compared with
     * thumbList.size() to detect the end of the batch and is then reset to 0.
     */
    private int number;
    /**
     * Same counter as number, but used only by uploadSecondList.
     */
    private int numberSecond;
    /**
     * Set to true by the dialog's cancel button. Each batch checks it on completion and skips the
     * save or next stage when it is true. Uploads already handed to FTPUtils still report back.
     */
    private boolean isDeleteUpdata = false;

    /**
     * Keys containing "thumbnail_" that have been seen in the current fileList batch. It is used
     * to spot repeated thumbnail keys.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Thumbnail keys for the uploadSecondList batch, kept separate so the two stages do not share
     * bookkeeping.
     */
    private ArrayList<String> thumbnailListSecond = new ArrayList<>();

    /**
     * The view is attached through BasePresenter, which makes mvpView available to every callback
     * below.
     */
    public InquiryPresent(InquiryView view, BaseActivity activity) {
        attachView(view);
        this.mActivity = activity;
    }

    //获取被执行人
    protected void getInvespPerson(String ajbs) {
        // Sends the case id as "ajbs". Only entries whose fldw equals 被执行人 are passed on.
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_INVEST_PERSON, params, new BeanCallBack<GetRespondentBean>() {
            @Override
            public void onSuccess(GetRespondentBean bean) {
                // A null data list is ignored silently. The view is not told and no error is
                // raised.
                if (bean.data != null) {
                    ArrayList list = new ArrayList<>();
                    for (int i = 0, len = bean.data.size(); i < len; i++) {
                        if (!TextUtils.isEmpty(bean.data.get(i).fldw) && bean.data.get(i).fldw.equals("被执行人")) {
                            list.add(bean.data.get(i));
                        }
                    }
                    // The view is only updated when at least one entry matches, so an empty result
                    // leaves whatever the view already shows.
                    if (list.size() > 0) {
                        mvpView.setInvesPerson(list);
                    }
                }
            }

            @Override
            public void onFail(Error error) {
                mvpView.handleError(error);
            }
        }, GetRespondentBean.class);
    }

    //定位
    protected void getAddressLoaction() {
        // Asks LocationUtils for a fresh position. Either branch ends in one setLocation call with
        // the coordinates turned into strings.
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double latitude, double longitude, String address) {
                mvpView.setLocation(address, String.valueOf(latitude), String.valueOf(longitude));
            }

            @Override
            public void onFail(int errrCode, String focusDescription) {
                // When the lookup fails, the static address and coordinates held by
                // LocationReportService are used instead, so the view still gets a value.
                mvpView.setLocation(LocationReportService.addressstr, String.valueOf(LocationReportService.latitude)
                        , String.valueOf(LocationReportService.longitude));
            }
        });
    }

    //选择时间
    protected void selectTime() {
        // The keyboard is hidden first so it does not sit over the picker.
        if (SoftKeyboardUtils.isSoftShowing(mActivity)) {
            SoftKeyboardUtils.hideSoftKeyboard(mActivity);
        }
        Calendar calendar = Calendar.getInstance();
        // Picker opens on today's date. The boolean array enables only year, month and day, with
        // no hour, minute or second.
        TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The pattern keeps its trailing space, so a pick of 5 March 2024 reaches the view
                // as "2024-03-05 ".
                mvpView.setDate(DateUtil.getTime(date, "yyyy-MM-dd "));// 选中事件回调

            }
        }).
                setDate(calendar).
                setType(new boolean[]{true, true, true, false, false, false}).
                build();
        pvTime.show();
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // Progress is computed in long arithmetic with the multiply before the divide. For
        // example, 512 of 2048 bytes gives 100*512/2048 = 25; dividing first would give 0.
        int progress = (int) (100 * currentSize / totalSize);
        // The presenter passes itself as the progress callback to every FTPUtils upload, so all
        // stages drive this same dialog.
        mProgressDialog.setProgress(progress);
    }

    //获取违规类型
    protected void getVType(String vtype) {
        // Sends the type code as "vtype" and passes bean.data to the view unchanged.
        HashMap<String, String> params = new HashMap<>();
        params.put("vtype", vtype);
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, params, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType bean) {
                if (bean != null) {
                    mvpView.setVType(bean.data);
                }
            }

            // Failures are swallowed, and the view keeps its current type list.
            @Override
            public void onFail(Error error) {

            }
        }, TheGetIncidentType.class);
    }

    //询问笔录
    //先上传其他附件集合
    protected void upfirstList(ArrayList<String> paths, ArrayList<String> secondpPath, CtckDc bean, String caseNo) {
        // Cleared at the start of every new upload so a cancel from an earlier run does not block
        // this one.
        isDeleteUpdata = false;
        // The dialog is built and shown on the UI thread. Watermarking and upload setup below
        // continue on the calling thread.
        mActivity.runOnUiThread(() -> {
            if (mProgressDialog == null) {
                // Built only once and reused by every later upload method, which only call show()
                // and reset progress to 0.
                mProgressDialog = new MaterialDialog.Builder(mActivity)
                        .title("上传进度")
                        .progress(false, 100)
                        .positiveText("取消")
                        .onAny((dialog, which) -> {
                            switch (which) {
                                case POSITIVE:
                                    // Cancelling only raises the flag. The batch-completion code
                                    // reads it to decide whether to save.
                                    isDeleteUpdata = true;
                                    if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                        mProgressDialog.dismiss();
                                    }
                                    break;
                            }
                        })
                        .build();
                // Touches outside the dialog do not close it, so the cancel button is the only way
                // to abandon a save.
                mProgressDialog.setCanceledOnTouchOutside(false);
            }
            // A dialog is never shown for a screen that is already finishing.
            if (mProgressDialog != null && !mActivity.isFinishing()) {
                mProgressDialog.show();
                mProgressDialog.setProgress(0);
            }
        });

        //压缩两张图片
        ArrayList<String> maxList = BitmapUtils.addWaterMark(mActivity, paths, caseNo);
        ArrayList<String> thumbList = FTPUtils.generalThumbnail(maxList);
        // Uploads go under the logged-in user's unit_code.
        String folder = ContextApplicationLike.getUserInfo(mActivity).unit_code;
        FTPUtils.OSSForIdNoThumbnailProgress(thumbList, mActivity, folder, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Bookkeeping runs on the UI thread, so the lists and counter are only touched
                // from one thread even when callbacks arrive concurrently.
                mActivity.runOnUiThread(() -> {
                    // A plain key is recorded once. A key already in thumbnailList is a repeated
                    // thumbnail and causes the last recorded thumbnail key to be added to
                    // fileList. New thumbnail keys are only remembered in thumbnailList.
                    if (!request.getObjectKey().contains("thumbnail_")
                            && !fileList.contains(request.getObjectKey()))
                        fileList.add(request.getObjectKey());
                    if (thumbnailList.contains(request.getObjectKey()))
                        fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                    if (request.getObjectKey().contains("thumbnail_")
                            && !thumbnailList.contains(request.getObjectKey()))
                        thumbnailList.add(request.getObjectKey());
                    // Every success counts, thumbnail or not, because completion is measured
                    // against thumbList.size().
                    number++;
                    //当所有的图片上传成功后 再进行保存 防止保存后的图片是空的
                    if (number >= thumbList.size()) {
                        // fileList is copied into praList because it is cleared a few lines below,
                        // while uploadSecondList uses the copy later. Passing a non-null list also
                        // makes uploadSecondList skip its dialog setup and keep the open dialog.
                        if (secondpPath.size() > 0) {
                            ArrayList<String> praList = new ArrayList<>();
                            praList.addAll(fileList);
                            uploadSecondList(praList, secondpPath, bean, caseNo);
                            EventBus.getDefault().post(new DeleFileBean(thumbList));
                        } else {
                            // With no second set, the dialog closes here. The record is saved with
                            // only the first keys, and performpaths is null, which becomes an
                            // empty string.
                            if (mProgressDialog != null) mProgressDialog.dismiss();
                            if (!isDeleteUpdata) {
                                saveResultHttp(fileList, null, bean);
                                EventBus.getDefault().post(new DeleFileBean(thumbList));
                            }
                        }

                        // Reset for the next batch. This runs even when the save was skipped by a
                        // cancel.
                        number = 0;
                        fileList.clear();
                        thumbnailList.clear();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // number is not advanced here, so the save step is reached only when every upload
                // in the batch succeeds.
                Error error = new Error(50, mActivity.getString(R.string.serve_fail));
                mActivity.handleError(error);
            }
        });
    }

    //上传履行情况
    protected void uploadSecondList(ArrayList<String> secondList, ArrayList<String> paths, CtckDc bean,
                                    String caseNo) {
        // A null first list means the method was called directly, not chained from upfirstList, so
        // it must set up the dialog itself.
        if (null == secondList) {
            isDeleteUpdata = false;
            mActivity.runOnUiThread(() -> {
                if (mProgressDialog == null) {
                    mProgressDialog = new MaterialDialog.Builder(mActivity)
                            .title("上传进度")
                            .progress(false, 100)
                            .positiveText("取消")
                            .onAny((dialog, which) -> {
                                switch (which) {
                                    case POSITIVE:
                                        isDeleteUpdata = true;
                                        if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                            mProgressDialog.dismiss();
                                        }
                                        break;
                                }
                            })
                            .build();
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                if (mProgressDialog != null && !mActivity.isFinishing()) {
                    mProgressDialog.show();
                    mProgressDialog.setProgress(0);
                }
            });
        }
        //压缩两张图片
        ArrayList<String> maxList = BitmapUtils.addWaterMark(mActivity, paths, caseNo);
        ArrayList<String> thumbList = FTPUtils.generalThumbnail(maxList);
        String folder = ContextApplicationLike.getUserInfo(mActivity).unit_code;
        FTPUtils.OSSForIdNoThumbnailProgress(thumbList, mActivity, folder, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                mActivity.runOnUiThread(() -> {
                    // Written with InquiryPresent.this because the secondList parameter shadows
                    // the field. The parameter holds first-set keys; the field holds this stage's
                    // keys.
                    if (!request.getObjectKey().contains("thumbnail_")
                            && !InquiryPresent.this.secondList.contains(request.getObjectKey()))
                        InquiryPresent.this.secondList.add(request.getObjectKey());
                    if (thumbnailListSecond.contains(request.getObjectKey()))
                        InquiryPresent.this.secondList.add(thumbnailListSecond.get(thumbnailListSecond.size() - 1));
                    if (request.getObjectKey().contains("thumbnail_")
                            && !thumbnailListSecond.contains(request.getObjectKey()))
                        InquiryPresent.this.thumbnailListSecond.add(request.getObjectKey());
                    numberSecond++;
                    //当所有的图片上传成功后 再进行保存 防止保存后的图片是空的
                    if (numberSecond >= thumbList.size()) {
                        if (mProgressDialog != null) mProgressDialog.dismiss();
                        if (!isDeleteUpdata) {
                            // First-set keys go in as vpaths and this stage's keys as
                            // performpaths. On a direct call the first argument is null and
                            // becomes an empty vpath.
                            InquiryPresent.this.saveResultHttp(secondList, InquiryPresent.this.secondList, bean);
                            EventBus.getDefault().post(new DeleFileBean(thumbList));
                        }
                        // The field list is cleared after saveResultHttp has started.
                        // saveResultHttp reads it inside a UI-thread task, and this code is
                        // already on the UI thread.
                        numberSecond = 0;
                        InquiryPresent.this.secondList.clear();
                        thumbnailListSecond.clear();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Error error = new Error(50, mActivity.getString(R.string.serve_fail));
                mActivity.handleError(error);
            }
        });
    }


    //删除
    protected void deleteDetail(String lsh) {
        // The screen's loading dialog is shown before the request. Both outcomes hide it again
        // only if the screen is still alive.
        mActivity.showDialog();
        HashMap<String, String> params = new HashMap<>();
        // The record id is sent as "id".
        params.put("id", lsh);
        HttpWorkUtils.getInstance().post(Constants.DELETE_EXCCDC, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mActivity.isFinishing()) {
                            mActivity.disDialog();
                        }
                        // On success the server's message is shown and the screen closes with
                        // RESULT_OK, so the caller can refresh its list.
                        Util.postMessae(mActivity, bean.message);
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();
                    }
                });
            }

            @Override
            public void onFail(Error error) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mActivity.isFinishing()) {
                            mActivity.disDialog();
                        }
                        // The server's error is dropped and replaced with the generic serve_fail
                        // message and code 50.
                        Error error = new Error(50, mActivity.getString(R.string.serve_fail));
                        mActivity.handleError(error);
                    }
                });
            }
        }, GetBaseBean.class);
    }

    //保存主表
    //保存信息到网络
    protected void saveResultHttp(ArrayList<String> vpaths, ArrayList<String> performpaths, CtckDc bean) {
        // All work, including building the JSON, runs on the UI thread. Callers may be on a
        // background thread or on a UI callback.
        mActivity.runOnUiThread(() -> {
            if (!mActivity.isFinishing() && mProgressDialog != null) {
                // The loading dialog is only shown once an upload flow in this presenter has
                // created mProgressDialog.
                mActivity.showDialog();
            }
            StringBuilder builder = new StringBuilder();
            // Joins keys with commas and no trailing comma. ["a","b","c"] gives "a,b,c", and a
            // null or empty list gives "".
            if (vpaths != null) {
                int vsize = vpaths.size();
                for (int i = 0; i < vsize; i++) {
                    builder.append(vpaths.get(i));
                    if (i != vsize - 1) {
                        builder.append(",");
                    }
                }
            }
            bean.setVpath(builder.toString());
            StringBuilder perBuilder = new StringBuilder();
            if (performpaths != null) {
                int vsize = performpaths.size();
                for (int i = 0; i < vsize; i++) {
                    perBuilder.append(performpaths.get(i));
                    if (i != vsize - 1) {
                        perBuilder.append(",");
                    }
                }
            }
            bean.setPerformattachment(perBuilder.toString());
            // The whole bean, including the two joined path strings, is serialized with Gson and
            // posted as JSON.
            String json = new Gson().toJson(bean);
            HttpWorkUtils.getInstance().postJson(Constants.SAVE_CTCK_DC, json, new BeanCallBack<GetBaseBean>() {

                @Override
                public void onSuccess(GetBaseBean bean) {
                    mActivity.runOnUiThread(() -> {
                        if (!mActivity.isFinishing()) {
                            mActivity.disDialog();
                        }
                        Util.postMessae(mActivity, bean.message);
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();
                    });
                }

                @Override
                public void onFail(Error error) {
                    mActivity.runOnUiThread(() -> {
                        if (!mActivity.isFinishing()) {
                            mActivity.disDialog();
                        }
                        // As with delete, the server's error is replaced with the generic
                        // serve_fail message.
                        Error error1 = new Error(50, mActivity.getString(R.string.serve_fail));
                        mActivity.handleError(error1);
                    });
                }
            }, GetBaseBean.class);
        });
    }

    //获取
    protected void getDetail(String lsh) {
        // Every view call is guarded because the view may be detached by the time the request
        // returns.
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("lsh", lsh);
        // The record id is sent as "lsh".
        HttpWorkUtils.getInstance().post(Constants.GET_CTCKDC_DETAIL, params, new BeanCallBack<InquiryDetailBean>() {
            @Override
            public void onSuccess(InquiryDetailBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    // The dialog is hidden either way, but setDetail is skipped when the reply has
                    // no data.
                    if (bean.getData() != null) {
                        mvpView.setDetail(bean.getData());
                    }
                }
            }

            @Override
            public void onFail(Error error) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, InquiryDetailBean.class);
    }

    //点击保存修改信息 先去掉本地加载的图片，后去掉网络上的图片
    protected void modifier(ArrayList<String> vPath, ArrayList<String> perfomrAttach,
                            CtckDc bean, String caseNo) {
        // 记录已有网络图片
        ArrayList<String> antherHttps = new ArrayList<>();
        // Splits the first attachment set. A path containing HTTPIMAGEURL is already stored and is
        // kept with that prefix removed, so HTTPIMAGEURL + "x/a.jpg" becomes "x/a.jpg". Any other
        // path is a local file to upload.
        ArrayList<String> antherList = new ArrayList<>();
        for (int i = 0; i < vPath.size(); i++) {
            if (vPath.get(i).contains(Constants.HTTPIMAGEURL)) {
                antherHttps.add(vPath.get(i).replace(Constants.HTTPIMAGEURL, ""));
            } else {
                antherList.add(vPath.get(i));
            }
        }
        // With no local files, no upload is needed and the already-stored keys go straight on to
        // the second set.
        if (antherList.size() == 0) {
            //证明询问笔录都是网络图片 然后继续处理第二项
            modifierSecond(antherHttps, perfomrAttach, bean, caseNo);
        } else {
            //剩下的继续上传
            modefirFirstUpload(antherList, antherHttps, bean, caseNo, perfomrAttach);
        }
    }

    //修改履行情况附件
    protected void modifierSecond(ArrayList<String> antherList, ArrayList<String> paths, CtckDc bean,
                                  String caseNo) {
        // 记录已有网络图片
        ArrayList<String> antherHttps = new ArrayList<>();
        // Splits the second set the same way. antherList here already holds the final first-set
        // keys.
        ArrayList<String> antloacalList = new ArrayList<>();
        for (int i = 0; i < paths.size(); i++) {
            if (paths.get(i).contains(Constants.HTTPIMAGEURL)) {
                antherHttps.add(paths.get(i).replace(Constants.HTTPIMAGEURL, ""));
            } else {
                antloacalList.add(paths.get(i));
            }
        }
        // With no local files in the second set, the record is saved right away with both key
        // lists.
        if (antloacalList.size() == 0) {
            //直接保存更新
            saveResultHttp(antherList, antherHttps, bean);
        } else {
            // Uploads only the local second-set files. The first-set keys travel along as the last
            // argument, to be saved at the end.
            modefirSecondUpOss(antloacalList, antherHttps, bean, caseNo, antherList);
        }
    }

    //剩下图片保存 询问笔录
    protected void modefirFirstUpload(ArrayList<String> antherList, ArrayList<String> antherHttps, CtckDc bean,
                                      String caseNo, ArrayList<String> paths) {
        // Same dialog setup as upfirstList. If the dialog already exists, it is reopened with
        // progress set back to 0.
        isDeleteUpdata = false;
        mActivity.runOnUiThread(() -> {
            if (mProgressDialog == null) {
                mProgressDialog = new MaterialDialog.Builder(mActivity)
                        .title("上传进度")
                        .progress(false, 100)
                        .positiveText("取消")
                        .onAny((dialog, which) -> {
                            switch (which) {
                                case POSITIVE:
                                    isDeleteUpdata = true;
                                    if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                        mProgressDialog.dismiss();
                                    }
                                    break;
                            }
                        })
                        .build();
                mProgressDialog.setCanceledOnTouchOutside(false);
            }
            if (mProgressDialog != null && !mActivity.isFinishing()) {
                mProgressDialog.show();
                mProgressDialog.setProgress(0);
            }

        });

        //压缩两张图片
        ArrayList<String> maxList = BitmapUtils.addWaterMark(mActivity, antherList, caseNo);
        ArrayList<String> thumbList = FTPUtils.generalThumbnail(maxList);
        String folder = ContextApplicationLike.getUserInfo(mActivity).unit_code;
        FTPUtils.OSSForIdNoThumbnailProgress(thumbList, mActivity, folder, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                mActivity.runOnUiThread(() -> {
                    if (!request.getObjectKey().contains("thumbnail_")
                            && !fileList.contains(request.getObjectKey()))
                        fileList.add(request.getObjectKey());
                    if (thumbnailList.contains(request.getObjectKey()))
                        fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                    if (request.getObjectKey().contains("thumbnail_")
                            && !thumbnailList.contains(request.getObjectKey()))
                        thumbnailList.add(request.getObjectKey());
                    number++;
                    //当所有的图片上传成功后 再进行保存 防止保存后的图片是空的
                    if (number >= thumbList.size()) {
                        if (mProgressDialog != null) mProgressDialog.dismiss();
                        //直接拼接上原有的网络图片
                        antherHttps.addAll(fileList);
                        if (!isDeleteUpdata) {
                            // The second set is only processed when not cancelled, but the
                            // DeleFileBean below is posted either way.
                            modifierSecond(antherHttps, paths, bean, caseNo);
                        }
                        //删除临时图片
                        EventBus.getDefault().post(new DeleFileBean(thumbList));
                        number = 0;
                        fileList.clear();
                        thumbnailList.clear();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Error error = new Error(50, mActivity.getString(R.string.serve_fail));
                mActivity.handleError(error);
            }
        });
    }

    //保存履行情况附件且上传oss
    protected void modefirSecondUpOss(ArrayList<String> antherList, ArrayList<String> antherHttps, CtckDc bean,
                                      String caseNo, ArrayList<String> list) {
        // Same flow as modefirFirstUpload, but for the second set. list holds the first-set keys
        // that are passed through.
        isDeleteUpdata = false;
        mActivity.runOnUiThread(() -> {
            if (mProgressDialog == null) {
                mProgressDialog = new MaterialDialog.Builder(mActivity)
                        .title("上传进度")
                        .progress(false, 100)
                        .positiveText("取消")
                        .onAny((dialog, which) -> {
                            switch (which) {
                                case POSITIVE:
                                    isDeleteUpdata = true;
                                    if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                        mProgressDialog.dismiss();
                                    }
                                    break;
                            }
                        })
                        .build();
                mProgressDialog.setCanceledOnTouchOutside(false);
            }
            if (mProgressDialog != null && !mActivity.isFinishing()) {
                mProgressDialog.show();
                mProgressDialog.setProgress(0);
            }

        });

        //压缩两张图片
        ArrayList<String> maxList = BitmapUtils.addWaterMark(mActivity, antherList, caseNo);
        ArrayList<String> thumbList = FTPUtils.generalThumbnail(maxList);
        String folder = ContextApplicationLike.getUserInfo(mActivity).unit_code;
        FTPUtils.OSSForIdNoThumbnailProgress(thumbList, mActivity, folder, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                mActivity.runOnUiThread(() -> {
                    if (!request.getObjectKey().contains("thumbnail_")
                            && !fileList.contains(request.getObjectKey()))
                        fileList.add(request.getObjectKey());
                    if (thumbnailList.contains(request.getObjectKey()))
                        fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                    if (request.getObjectKey().contains("thumbnail_")
                            && !thumbnailList.contains(request.getObjectKey()))
                        thumbnailList.add(request.getObjectKey());
                    number++;
                    //当所有的图片上传成功后 再进行保存 防止保存后的图片是空的
                    if (number >= thumbList.size()) {
                        if (mProgressDialog != null) mProgressDialog.dismiss();
                        //直接拼接上原有的网络图片
                        antherHttps.addAll(fileList);
                        if (!isDeleteUpdata) {
                            // Final save of an edit: first-set keys as vpath and the merged
                            // second-set keys as performattachment.
                            saveResultHttp(list, antherHttps, bean);
                        }
                        //删除临时图片
                        EventBus.getDefault().post(new DeleFileBean(thumbList));
                        number = 0;
                        fileList.clear();
                        thumbnailList.clear();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                Error error = new Error(50, mActivity.getString(R.string.serve_fail));
                mActivity.handleError(error);
            }
        });
    }

    /**
     * 获取区块链接
     */
    public void getBlockChainState(String lsh) {
        // The record id is sent under the key "path". The whole reply bean goes to the view
        // without any check of its contents.
        if(mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("path", lsh);
        HttpWorkUtils.getInstance().post(Constants.GET_BLOCK_CHAIN_DETAIL, params, new BeanCallBack<BlockChainDetailBean>() {
            @Override
            public void onSuccess(BlockChainDetailBean bean) {
                if(mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setChainMag(bean);
                }
            }

            @Override
            public void onFail(Error error) {
                if(mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(error);
                }
            }
        }, BlockChainDetailBean.class);
    }

}
