/*
 * Presenter behind a survey/inquiry record screen: it loads the case's parties of one role, the
 * current location, a picked date, case types, a saved record's detail and a blockchain state into
 * InquiryView, and it deletes or saves a record. Saving a new record runs upfirstList, then
 * uploadSecondList when the second group has images, then saveResultHttp. Editing runs modifier,
 * an optional modefirFirstUpload, modifierSecond, an optional modefirSecondUpOss, then
 * saveResultHttp. Upload stages share the completion counters, key lists, one reusable progress
 * dialog and the cancel flag. Upload results are handled on the UI thread through mActivity.
 */
package com.sylavex.topline.mvp.caseMain.survey.newinspect;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.DeleFileBean;
import com.sylavex.topline.beans.TheGetIncidentType;
import com.sylavex.topline.mvp.caseMain.survey.GetRespondentBean;
import com.sylavex.topline.services.LocationReportService;
import com.sylavex.topline.utils.BitmapUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.DateUtil;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.LocationUtils;
import com.sylavex.topline.utils.SoftKeyboardUtils;
import com.sylavex.topline.utils.Util;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class InquiryPresent extends BasePresenter<InquiryView> {
    /**
     * Host activity used for the UI thread, dialogs, error display, setting the result and
     * finishing the screen.
     */
    BaseActivity mActivity;
    /**
     * Upload completions counted in the current first-group upload; it is shared by upfirstList,
     * modefirFirstUpload and modefirSecondUpOss and is reset to 0 when one finishes.
     */
    private int number;
    /**
     * Completion counter used only by uploadSecondList, so the second stage does not disturb the
     * first stage's count.
     */
    private int numberSecond;
    /**
     * Object keys gathered during a first-group upload (and during modefirSecondUpOss); cleared
     * once that upload finishes.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Keys gathered by uploadSecondList; cleared after they are passed to saveResultHttp.
     */
    private ArrayList<String> secondList = new ArrayList<>();
    /**
     * Built on first use and kept, so every later upload reuses the same dialog; saveResultHttp
     * also uses its non-null state to decide whether to show the activity dialog.
     */
    private MaterialDialog mProgressDialog;
    /**
     * Cancel flag set by the dialog's cancel button; each upload start resets it to false, and
     * completions check it before saving or moving on.
     */
    private boolean isDeleteUpdata = false;
    /**
     * Keys containing "thumbnail_" seen during a first-group upload; this field differs from the
     * local list of the same name inside the upload methods.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    private ArrayList<String> thumbnailListSecond = new ArrayList<>();
    /**
     * Attaches the view so mvpView is usable by the network callbacks below.
     */
    public InquiryPresent(InquiryView view, BaseActivity activity) {
        attachView(view);
        this.mActivity = activity;
    }



    /**
     * 获取被执行人
     *
     * @param ajbs
     */
    protected void getInvespPerson(String ajbs) {
        // Asks the server for the case's parties and shows only those whose fldw equals "被执行人";
        // entries with empty fldw are skipped.
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_INVEST_PERSON, params, new BeanCallBack<GetRespondentBean>() {
            @Override
            public void onSuccess(GetRespondentBean bean) {
                if (bean.data != null){
                    ArrayList renlist = new ArrayList<>();
                    for (int i = 0; i < bean.data.size(); i++) {
                        if (!TextUtils.isEmpty(bean.data.get(i).fldw) && bean.data.get(i).fldw.equals("被执行人")){
                            renlist.add(bean.data.get(i));
                        }
                    }
                    // With null data or no matching entry, the view is not updated at all.
                    if (renlist.size() > 0){
                        mvpView.setInvesPerson(renlist);
                    }
                }
            }

            @Override
            public void onFail(Error msg) {
                mvpView.handleError(msg);
            }
        }, GetRespondentBean.class);
    }

    /**
     * 获取当前地点
     */
    protected void getAddressLoaction() {
        // Tries a fresh location fix first and converts coordinates to strings for the view.
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double lat, double lng, String locationAddress) {
                mvpView.setLocation(locationAddress, String.valueOf(lat), String.valueOf(lng));
            }

            @Override
            public void onFail(int errCode, String errInfo) {
                // On failure, falls back to the last address and coordinates held statically by
                // LocationReportService.
                mvpView.setLocation(LocationReportService.addressstr,
                        String.valueOf(LocationReportService.latitude),
                        String.valueOf(LocationReportService.longitude));
            }
        });
    }

    protected void selectTime() {
        // Hides the soft keyboard before opening the picker so it does not cover it.
        if (SoftKeyboardUtils.isSoftShowing(mActivity)){
            SoftKeyboardUtils.hideSoftKeyboard(mActivity);
        }
        Calendar calendar = Calendar.getInstance();
        // The picker starts at the current time and shows only year, month and day; a pick is
        // formatted with "yyyy-MM-dd " (trailing space included) and handed to the view.
        TimePickerView pvTime = new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mvpView.setDate(DateUtil.getTime(date,"yyyy-MM-dd "));
            }
        })
                .setDate(calendar)
                .setType(new boolean[]{true, true, true, false,false,false})
                .build();
        pvTime.show();
    }



    /**
     * 获取案件类型
     *
     * @param vtype 类型
     */
    protected void getVType(String vtype) {
        // Fetches case types for the given vtype; a null result is skipped and failures are
        // ignored without telling the view.
        HashMap<String, String> params = new HashMap<>();
        params.put("vtype", vtype);
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, params, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType result) {
                if (result != null){
                    mvpView.setVType(result.data);
                }
            }

            @Override
            public void onFail(Error msg) {
            }
        }, TheGetIncidentType.class);
    }

    /**
     * 上传第一步oss
     * @param firstPath
     * @param ah
     */
    protected void upfirstList(ArrayList<String> firstPath, ArrayList<String> secondPath, CtckDc bean, String ah) {
        // Clears any earlier cancel before this upload starts.
        isDeleteUpdata = false;
        // Dialog creation and showing are posted to the UI thread, while watermarking and the
        // upload call below run on the calling thread.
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
            // Shows the dialog only while the activity is still alive, restarting progress at 0
            // for each upload.
            if (mProgressDialog != null && !mActivity.isFinishing()) {
                mProgressDialog.show();
                mProgressDialog.setProgress(0);
            }
        });
        // Watermarks the first-group images with ah, then passes them through generalThumbnail;
        // the returned list is what gets uploaded, and its size is the number of completions to
        // wait for.
        ArrayList<String> addimagepathList = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(mActivity, firstPath, ah));
        ArrayList<String> thumbnailList = addimagepathList;
        FTPUtils.uploadPoint(thumbnailList, new HuaweiCallback() {
            @Override
            public void onprogress(int progress) {
                mProgressDialog.setProgress(progress);
            }

            @Override
            public void onSuccess(CompleteMultipartUploadResult completeMultipartUploadResult) {
                // Each finished object runs on the UI thread, so the shared lists and counter are
                // changed from one thread only.
                mActivity.runOnUiThread(() -> {
                    // Keys without "thumbnail_" go into fileList once each. A thumbnail key is
                    // only recorded in the thumbnail field; if the same thumbnail key completes
                    // again, the last recorded thumbnail is added to fileList.
                    if (!completeMultipartUploadResult.getObjectKey().contains("thumbnail_")) {
                        if (!fileList.contains( completeMultipartUploadResult.getObjectKey())) {
                            fileList.add(completeMultipartUploadResult.getObjectKey());
                        }
                    }
                    if (InquiryPresent.this.thumbnailList.contains(completeMultipartUploadResult.getObjectKey())) {
                        fileList.add(InquiryPresent.this.thumbnailList.get(InquiryPresent.this.thumbnailList.size() - 1));
                    }

                    if (completeMultipartUploadResult.getObjectKey().contains("thumbnail_")) {
                        if (!InquiryPresent.this.thumbnailList.contains(completeMultipartUploadResult.getObjectKey())) {
                            InquiryPresent.this.thumbnailList.add(completeMultipartUploadResult.getObjectKey());
                        }
                    }
                    number++;
                    // Finishes when completions reach the uploaded list's size; for example, with
                    // 4 files generated, the fourth onSuccess triggers this block.
                    if (number >= thumbnailList.size()) {
                        if (secondPath.size() > 0){
                            // Copies fileList because fileList is cleared a few lines below, while
                            // uploadSecondList needs the keys until its own uploads end.
                            ArrayList<String> firstList = new ArrayList<>();
                            firstList.addAll(InquiryPresent.this.fileList);
                            // Passing a non-null first list makes uploadSecondList reuse the
                            // already open dialog.
                            uploadSecondList(firstList,secondPath,bean,ah);
                            EventBus.getDefault().post(new DeleFileBean(thumbnailList));
                        }else {
                            if (mProgressDialog != null){
                                mProgressDialog.dismiss();
                            }
                            // Without a second group, the record is saved with a null second list,
                            // which saveResultHttp turns into an empty attachment string; a
                            // cancelled upload saves nothing.
                            if (!isDeleteUpdata) {
                                saveResultHttp(fileList,null,bean);
                                EventBus.getDefault().post(new DeleFileBean(thumbnailList));
                            }
                        }
                        // Resets the shared first-stage state so the next upload starts from zero.
                        number = 0;
                        fileList.clear();
                        InquiryPresent.this.thumbnailList.clear();
                    }
                });
            }

            @Override
            public void onFailure(ObsException e) {
                // The ObsException detail is dropped; the activity gets code 50 with the
                // serve_fail text.
                Error error = new Error(50, mActivity.getString(R.string.serve_fail));
                mActivity.handleError(error);
            }
        });
    }


    /**
     * Uploads the second image group and then saves both groups. A null first list means it is a
     * standalone start, so it sets up the dialog and cancel flag itself. The secondList parameter
     * hides the field of the same name, which is why the field is reached through
     * InquiryPresent.this.
     */
    protected void uploadSecondList(ArrayList<String> first, ArrayList<String> secondList, CtckDc bean, String ah) {
        if (first == null){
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

        // Same watermark-and-generate step as the first stage, applied to the second group's
        // paths.
        ArrayList<String> addimagepathList = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(mActivity, secondList, ah));
        ArrayList<String> thumbnailList = addimagepathList;
        FTPUtils.uploadPoint(thumbnailList, new HuaweiCallback() {
            @Override
            public void onprogress(int progress) {
                mProgressDialog.setProgress(progress);
            }

            @Override
            public void onSuccess(CompleteMultipartUploadResult completeMultipartUploadResult) {
                mActivity.runOnUiThread(() -> {
                    // Same key sorting as the first stage, but into the second-stage field lists.
                    if (!completeMultipartUploadResult.getObjectKey().contains("thumbnail_")) {
                        if (!InquiryPresent.this.secondList.contains( completeMultipartUploadResult.getObjectKey())) {
                            InquiryPresent.this.secondList.add(completeMultipartUploadResult.getObjectKey());
                        }
                    }
                    if (InquiryPresent.this.thumbnailListSecond.contains(completeMultipartUploadResult.getObjectKey())) {
                        InquiryPresent.this.secondList.add(InquiryPresent.this.thumbnailListSecond.get(InquiryPresent.this.thumbnailListSecond.size() - 1));
                    }

                    if (completeMultipartUploadResult.getObjectKey().contains("thumbnail_")) {
                        if (!InquiryPresent.this.thumbnailListSecond.contains(completeMultipartUploadResult.getObjectKey())) {
                            InquiryPresent.this.thumbnailListSecond.add(completeMultipartUploadResult.getObjectKey());
                        }
                    }
                    numberSecond++;
                    // Done when numberSecond reaches the number of generated files for this group.
                    if (numberSecond >= thumbnailList.size()) {
                        if (mProgressDialog != null){
                            mProgressDialog.dismiss();
                        }
                        if (!isDeleteUpdata) {
                            // saveResultHttp posts its work with runOnUiThread. Called here,
                            // already on the UI thread, that work runs at once, so the keys are
                            // joined before the clear below empties the list.
                            saveResultHttp(first,InquiryPresent.this.secondList,bean);
                            EventBus.getDefault().post(new DeleFileBean(thumbnailList));
                        }
                        numberSecond = 0;
                        InquiryPresent.this.secondList.clear();
                        InquiryPresent.this.thumbnailListSecond.clear();
                    }
                });
            }

            @Override
            public void onFailure(ObsException e) {
                Error error = new Error(50, mActivity.getString(R.string.serve_fail));
                mActivity.handleError(error);
            }
        });
    }



    /**
     * Deletes the record with this id behind the activity's loading dialog; on success it shows
     * the server message and closes the screen with RESULT_OK.
     */
    protected void deleteDetail(String id){
        mActivity.showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.DELETE_EXCCDC, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Skips closing the dialog if the activity is already finishing.
                        if (!mActivity.isFinishing()){
                            mActivity.disDialog();
                        }
                        Util.postMessae(mActivity,bean.message);
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();
                    }
                });
            }

            @Override
            public void onFail(Error msg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mActivity.isFinishing()){
                            mActivity.disDialog();
                        }
                        // The server's error is replaced by a generic code 50 serve_fail error.
                        Error error = new Error(50, mActivity.getString(R.string.serve_fail));
                        mActivity.handleError(error);
                    }
                });
            }
        }, GetBaseBean.class);
    }

    /**
     * Saves the record: the two key lists become comma-joined strings on the bean, and the bean is
     * posted as Gson JSON. A null or empty list gives "", and ["a","b"] gives "a,b".
     */
    protected void saveResultHttp(ArrayList<String> vpath, ArrayList<String> performattachment, CtckDc bean) {
        mActivity.runOnUiThread(() -> {
            if (!mActivity.isFinishing()) {
                // The activity dialog is shown only if an upload dialog was ever created; an edit
                // with no new images may save without it.
                if (mProgressDialog != null) {
                    mActivity.showDialog();
                }
            }
            StringBuilder vpathString = new StringBuilder();
            if (vpath != null) {
                for (int i = 0, sizeList = vpath.size(); i < sizeList; i++) {
                    vpathString.append(vpath.get(i));
                    if (i != sizeList - 1) {
                        vpathString.append(",");
                    }
                }
            }
            bean.setVpath(vpathString.toString());
            StringBuilder perforamttachedList = new StringBuilder();
            if (performattachment != null) {
                for (int i = 0, sizeList = performattachment.size(); i < sizeList; i++) {
                    perforamttachedList.append(performattachment.get(i));
                    if (i != sizeList - 1) {
                        perforamttachedList.append(",");
                    }
                }
            }
            bean.setPerformattachment(perforamttachedList.toString());
            String json = new Gson().toJson(bean);
            HttpWorkUtils.getInstance().postJson(Constants.SAVE_CTCK_DC, json, new BeanCallBack<GetBaseBean>() {
                @Override
                public void onSuccess(GetBaseBean bean) {
                    mActivity.runOnUiThread(() -> {
                        if (!mActivity.isFinishing()) {
                            mActivity.disDialog();
                        }
                        // On success the server message is shown and the screen closes with
                        // RESULT_OK so the caller can refresh.
                        Util.postMessae(mActivity, bean.message);
                        mActivity.setResult(Activity.RESULT_OK);
                        mActivity.finish();
                    });

                }

                @Override
                public void onFail(Error msg) {
                    mActivity.runOnUiThread(() -> {
                        if (!mActivity.isFinishing()) {
                            mActivity.disDialog();
                        }
                        Error error = new Error(50, mActivity.getString(R.string.serve_fail));
                        mActivity.handleError(error);
                    });
                }
            }, GetBaseBean.class);
        });
    }

    /**
     * Loads a saved record by lsh for display; every view call is guarded because the view may
     * have been detached before the reply.
     */
    protected void getDetail(String lsh) {
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("lsh", lsh);
        HttpWorkUtils.getInstance().post(Constants.GET_CTCKDC_DETAIL, params, new BeanCallBack<InquiryDetailBean>() {
            @Override
            public void onSuccess(InquiryDetailBean bean) {
                // The detail is shown only when data is present.
                if (mvpView != null) {
                    mvpView.disDialog();
                    if (bean.getData() != null) {
                        mvpView.setDetail(bean.getData());
                    }
                }
            }

            @Override
            public void onFail(Error msg) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(msg);
                }
            }
        }, InquiryDetailBean.class);
    }

    /**
     * Starts saving an edited record. Paths containing Constants.HTTPIMAGEURL are already on the
     * server and become keys with that prefix removed; the rest are local files still to upload.
     * path must not be null.
     */
    protected void modifier(ArrayList<String> path, ArrayList<String> secondList, CtckDc bean, String ah) {
        ArrayList<String> uploadList = new ArrayList<>();
        ArrayList<String> firstneedUpload = new ArrayList<>();
        for (int i = 0; i < path.size(); i++) {
            if (path.get(i).contains(Constants.HTTPIMAGEURL)) {
                uploadList.add(path.get(i).replace(Constants.HTTPIMAGEURL,""));
            } else {
                firstneedUpload.add(path.get(i));
            }
        }
        // With nothing new in the first group, it goes straight to the second group; otherwise the
        // new files are uploaded first.
        if (firstneedUpload.size() == 0){
            modifierSecond(uploadList,secondList,bean,ah);
        }else {
            modefirFirstUpload(firstneedUpload,uploadList,bean,ah,secondList);
        }
    }

    /**
     * Second-group counterpart of modifier; if no second-group file is local, it saves at once
     * with the existing keys of both groups.
     */
    protected void modifierSecond(ArrayList<String> uploadList, ArrayList<String> secondList, CtckDc bean, String ah){
        ArrayList<String> secUploadList = new ArrayList<>();
        ArrayList<String> secondneedUpload = new ArrayList<>();
        for (int i = 0; i < secondList.size(); i++) {
            if (secondList.get(i).contains(Constants.HTTPIMAGEURL)) {
                secUploadList.add(secondList.get(i).replace(Constants.HTTPIMAGEURL,""));
            } else {
                secondneedUpload.add(secondList.get(i));
            }
        }
        if (secondneedUpload.size() == 0){
            saveResultHttp(uploadList,secUploadList,bean);
        }else {
            modefirSecondUpOss(secondneedUpload,secUploadList,bean,ah,uploadList);
        }
    }

    /**
     * Uploads the new first-group files during an edit and then hands over to modifierSecond. It
     * shares number, fileList and the thumbnail field with upfirstList and modefirSecondUpOss, so
     * only one of them can run at a time without mixing keys.
     */
    protected void modefirFirstUpload(ArrayList<String> firstneedUpload, ArrayList<String> uploadList, CtckDc bean, String ah, ArrayList<String> secondList) {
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
        // The generated list's size sets how many completions end this stage.
        ArrayList<String> addimagepathList = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(mActivity, firstneedUpload, ah));
        ArrayList<String> thumbnailList = addimagepathList;
        FTPUtils.uploadPoint(thumbnailList, new HuaweiCallback() {
            @Override
            public void onprogress(int progress) {
                mProgressDialog.setProgress(progress);
            }

            @Override
            public void onSuccess(CompleteMultipartUploadResult completeMultipartUploadResult) {
                mActivity.runOnUiThread(() -> {
                    if (!completeMultipartUploadResult.getObjectKey().contains("thumbnail_")) {
                        if (!fileList.contains( completeMultipartUploadResult.getObjectKey())) {
                            fileList.add(completeMultipartUploadResult.getObjectKey());
                        }
                    }
                    if (InquiryPresent.this.thumbnailList.contains(completeMultipartUploadResult.getObjectKey())) {
                        fileList.add(InquiryPresent.this.thumbnailList.get(InquiryPresent.this.thumbnailList.size() - 1));
                    }

                    if (completeMultipartUploadResult.getObjectKey().contains("thumbnail_")) {
                        if (!InquiryPresent.this.thumbnailList.contains(completeMultipartUploadResult.getObjectKey())) {
                            InquiryPresent.this.thumbnailList.add(completeMultipartUploadResult.getObjectKey());
                        }
                    }
                    number++;
                    // Same completion rule as upfirstList: the count must reach the number of
                    // generated files.
                    if (number >= thumbnailList.size()) {
                        if (mProgressDialog != null){
                            mProgressDialog.dismiss();
                        }
                        // New keys are appended after the kept keys, so existing images keep their
                        // order ahead of new ones.
                        uploadList.addAll(InquiryPresent.this.fileList);
                        if (!isDeleteUpdata) {
                            modifierSecond(uploadList,secondList,bean,ah);
                        }
                        // Unlike the no-second-group branch of upfirstList, the generated list is
                        // posted even when the upload was cancelled.
                        EventBus.getDefault().post(new DeleFileBean(thumbnailList));
                        number = 0;
                        fileList.clear();
                        InquiryPresent.this.thumbnailList.clear();
                    }
                });
            }

            @Override
            public void onFailure(ObsException e) {
                Error error = new Error(50, mActivity.getString(R.string.serve_fail));
                mActivity.handleError(error);
            }
        });
    }

    /**
     * Uploads the new second-group files during an edit. Going by use: firstneedUpload holds the
     * local files, uploadList the kept second-group keys, and firstList the finished first-group
     * keys. It counts with number and fileList rather than the second-stage fields.
     */
    protected void modefirSecondUpOss(ArrayList<String> firstneedUpload, ArrayList<String> uploadList, CtckDc bean, String ah, ArrayList<String> firstList) {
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
        ArrayList<String> addimagepathList = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(mActivity, firstneedUpload, ah));
        ArrayList<String> thumbnailList = addimagepathList;
        FTPUtils.uploadPoint(thumbnailList, new HuaweiCallback() {
            @Override
            public void onprogress(int progress) {
                mProgressDialog.setProgress(progress);
            }

            @Override
            public void onSuccess(CompleteMultipartUploadResult completeMultipartUploadResult) {
                mActivity.runOnUiThread(() -> {
                    if (!completeMultipartUploadResult.getObjectKey().contains("thumbnail_")) {
                        if (!fileList.contains( completeMultipartUploadResult.getObjectKey())) {
                            fileList.add(completeMultipartUploadResult.getObjectKey());
                        }
                    }
                    if (InquiryPresent.this.thumbnailList.contains(completeMultipartUploadResult.getObjectKey())) {
                        fileList.add(InquiryPresent.this.thumbnailList.get(InquiryPresent.this.thumbnailList.size() - 1));
                    }

                    if (completeMultipartUploadResult.getObjectKey().contains("thumbnail_")) {
                        if (!InquiryPresent.this.thumbnailList.contains(completeMultipartUploadResult.getObjectKey())) {
                            InquiryPresent.this.thumbnailList.add(completeMultipartUploadResult.getObjectKey());
                        }
                    }
                    number++;
                    // When every generated file has completed, the new keys are appended to the
                    // kept second-group keys and both groups are saved, unless the user cancelled.
                    if (number >= thumbnailList.size()) {
                        if (mProgressDialog != null){
                            mProgressDialog.dismiss();
                        }
                        uploadList.addAll(InquiryPresent.this.fileList);
                        if (!isDeleteUpdata) {
                            // firstList is the first group's final key list, and uploadList is the
                            // second group's combined list.
                            saveResultHttp(firstList,uploadList,bean);
                        }
                        EventBus.getDefault().post(new DeleFileBean(thumbnailList));
                        number = 0;
                        fileList.clear();
                        InquiryPresent.this.thumbnailList.clear();
                    }
                });
            }

            @Override
            public void onFailure(ObsException e) {
                Error error = new Error(50, mActivity.getString(R.string.serve_fail));
                mActivity.handleError(error);
            }
        });
    }

    /**
     * Asks the server for the blockchain record of a stored file path and passes the whole reply
     * to the view, behind the view's loading dialog.
     */
    public void getBlockChainState(String path){
        if (mvpView != null) {
            mvpView.showDialog();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("path", path);
        HttpWorkUtils.getInstance().post(Constants.GET_BLOCK_CHAIN_DETAIL, params, new BeanCallBack<BlockChainDetailBean>() {
            @Override
            public void onSuccess(BlockChainDetailBean bean) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.setChainMag(bean);
                }
            }

            @Override
            public void onFail(Error msg) {
                if (mvpView != null) {
                    mvpView.disDialog();
                    mvpView.handleError(msg);
                }
            }
        }, BlockChainDetailBean.class);
    }


}
