/*
 * Watermarks and uploads chosen pictures, collects the keys of the uploaded objects, then posts
 * the form with those keys and closes the activity. upLoadPictureToOOS drives the upload. It
 * counts each success or failure callback in number until the count reaches the size of the
 * uploaded list, then passes the collected keys to saveResultHttp unless a cancel or a failure has
 * set isDeleteUpdata. saveResultHttp joins the keys into bean.pgwts and posts the bean as JSON.
 * The remaining methods load incident types, detail data and block-chain state and hand the
 * results to the attached EvaluationView, or turn stored comma-separated paths into full image
 * URLs.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

import android.app.Activity;
import android.text.TextUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.DeleFileBean;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.beans.TheGetIncidentType;
import com.sylavex.topline.mvp.caseMain.evaluationauction.bean.PgpmDateBean;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.topline.utils.BitmapUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.Util;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class EvaluationPreseter extends BasePresenter<EvaluationView> {
    private BaseActivity mActivity;
    private MaterialDialog mProgressDialog;
    /**
     * Set by the dialog's button or by any failed upload part; while it is true, a finished batch
     * skips saveResultHttp. It is reset to false at the start of each upload.
     */
    private boolean isDeleteUpdata = false;
    /**
     * Number of upload results, successes and failures alike, received for the current batch; it
     * goes back to 0 when it reaches the batch size.
     */
    private int number;
    /**
     * Keys of uploaded originals, gathered across callbacks and cleared when a batch ends. Inside
     * upLoadPictureToOOS a parameter of the same name hides it, so it is reached there as
     * EvaluationPreseter.this.fileList.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Keys containing thumbnail_ taken from upload results; unlike fileList, it is not cleared
     * when a batch ends.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    public String afterdate = "";
    public String beforedate = "";
    public String YspgDate;
    public String PgjgDate;
    public String PmjgDate;
    public String PmcdrqDate;
    /**
     * Picker range and date type most recently handed over by betweenAndBeforeDate.
     */
    PgpmDateBean intentdateBean;
    int datetype = 0;
    boolean isGetDateTime = false;
    int type = 0;

    public EvaluationPreseter(BaseActivity mActivity, EvaluationView view) {
        this.mActivity = mActivity;
        attachView(view);
    }

    /**
     * 上传图片
     */
    protected void upLoadPictureToOOS(ArrayList<String> fileList, final ArrayList<String> thumbnailList, final TransferEvaluationBean bean, final String url, String texts) {
        // Clears any cancel flag left by an earlier batch, so this batch can be saved.
        isDeleteUpdata = false;
        // The dialog is built once and reused by later uploads; its single button sets
        // isDeleteUpdata so the batch result is thrown away.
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
                                    isDeleteUpdata = true;
                                    if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                        mProgressDialog.dismiss();
                                    }
                                    break;
                            }
                        }
                    })
                    .build();
            // Only the button can close the dialog, so a stray touch does not hide the progress.
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        if (mProgressDialog != null && !mActivity.isFinishing()) {
            mProgressDialog.show();
            // The reused dialog's progress restarts from zero for every batch.
            mProgressDialog.setProgress(0);
        }

        // Stamps texts onto each chosen picture, then builds thumbnails from the stamped files.
        // The returned list is what gets uploaded, and its size is the number of results the
        // counter waits for.
        final ArrayList<String> thumbnail = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(mActivity, fileList, texts));
        FTPUtils.uploadPoint(thumbnail, new HuaweiCallback() {
            @Override
            public void onprogress(int progress) {
                // progress uses the 0 to 100 scale set on the builder.
                mProgressDialog.setProgress(progress);
            }

            @Override
            public void onSuccess(final CompleteMultipartUploadResult putObjectRequest) {
                // Results are handled on the UI thread, which also keeps the shared lists and the
                // counter on a single thread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Sorts each returned key: keys without thumbnail_ go into fileList and
                        // keys with it go into thumbnailList, each key only once. A thumbnail key
                        // seen for a second time appends the last stored thumbnail key to
                        // fileList.
                        if ((!putObjectRequest.getObjectKey().contains("thumbnail_")) && !EvaluationPreseter.this.fileList.contains(putObjectRequest.getObjectKey())) {
                            EvaluationPreseter.this.fileList.add(putObjectRequest.getObjectKey());
                        }
                        if (EvaluationPreseter.this.thumbnailList.contains(putObjectRequest.getObjectKey())) {
                            EvaluationPreseter.this.fileList.add(EvaluationPreseter.this.thumbnailList.get(EvaluationPreseter.this.thumbnailList.size() - 1));
                        }
                        if ((putObjectRequest.getObjectKey().contains("thumbnail_")) && (!EvaluationPreseter.this.thumbnailList.contains(putObjectRequest.getObjectKey()))) {
                            EvaluationPreseter.this.thumbnailList.add(putObjectRequest.getObjectKey());
                        }
                        // Successes and failures both advance the counter, and a failure keeps
                        // the batch from being saved. For example, with 3 items the check runs on
                        // the 3rd result.
                        number++;
                        if (number >= thumbnail.size()) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            if (!isDeleteUpdata) {
                                // Passes the field fileList, which saveResultHttp extends in
                                // place, together with the caller's thumbnailList parameter rather
                                // than the field. It then posts a DeleFileBean carrying the list
                                // that was uploaded.
                                saveResultHttp(EvaluationPreseter.this.fileList, thumbnailList, bean, url);
                                EventBus.getDefault().post(new DeleFileBean(thumbnail));
                            }
                            // The counter is reset so the next batch counts from zero. fileList
                            // can be cleared here because saveResultHttp has already turned it
                            // into the JSON string.
                            number = 0;
                            EvaluationPreseter.this.fileList.clear();
                        }
                    }
                });
            }

            @Override
            public void onFailure(ObsException obsException) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Every failed part is reported as error code 50 with the generic
                        // server-failure text.
                        com.sylavex.topline.Base.Error error = new com.sylavex.topline.Base.Error(50, mActivity.getString(R.string.serve_fail));
                        mActivity.handleError(error);
                        // One failure marks the whole batch so it is not saved, even if the other
                        // parts succeed.
                        isDeleteUpdata = true;
                        number++;
                        if (number >= thumbnail.size()) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            number = 0;
                            EvaluationPreseter.this.fileList.clear();
                        }
                    }
                });
            }
        });

    }

    /**
     * 上传服务器
     */
    protected void saveResultHttp(ArrayList<String> fileList, ArrayList<String> thumbnailList, TransferEvaluationBean bean,
                                  String urlpath) {//"pgwts":附件路径-图片路径逗号分隔
        // The activity's loading dialog stays up until the post answers.
        if (!mActivity.isFinishing()) {
            mActivity.showDialog();
        }

        // Thumbnail keys are appended after the original keys in the caller's own list.
        if (thumbnailList != null) {
            fileList.addAll(thumbnailList);
        }
        // Joins the keys with commas and no trailing comma; for example, [a.jpg, b.jpg] plus
        // [thumbnail_a.jpg] gives a.jpg,b.jpg,thumbnail_a.jpg.
        StringBuilder sb = new StringBuilder();
        if (fileList != null) {
            int size = fileList.size();
            for (int i = 0; i < size; i++) {
                sb.append(fileList.get(i));
                if (i != size - 1) {//加逗号
                    sb.append(",");
                }
            }
        }

        Gson gson = new Gson();
        // The joined string is written into the bean before it is serialized, so the bean goes out
        // as one JSON body with its attachment paths included.
        bean.pgwts = sb.toString();
        String json = gson.toJson(bean);
        HttpWorkUtils.getInstance().postJson(urlpath, json, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(final GetBaseBean bean) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mActivity.isFinishing()) {
                            mActivity.disDialog();
                        }
                        Util.postMessae(mActivity, bean.message);
                        // RESULT_OK tells the calling screen that the data changed, and then this
                        // activity closes.
                        mActivity.setResult(Activity.RESULT_OK);//修改上个页面
                        mActivity.finish();
                    }
                });
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!mActivity.isFinishing()) {
                            mActivity.disDialog();
                        }
                        // The error passed to the callback is replaced by the generic code-50
                        // server-failure error.
                        com.sylavex.topline.Base.Error error = new com.sylavex.topline.Base.Error(50, mActivity.getString(R.string.serve_fail));
                        mActivity.handleError(error);
                    }
                });
            }
        }, GetBaseBean.class);

    }

    /**
     * Turns a comma-separated path string into full URLs by putting Constants.HTTPIMAGEURL in
     * front of each piece, and returns an empty list for null or empty input. For example,
     * a.jpg,b.jpg gives two URLs; a.jpg, gives one, because String.split drops trailing empty
     * pieces.
     */
    protected ArrayList<String> imageUrlFormat(String strurl) {
        ArrayList<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(strurl)) {
            return list;
        }
        if (strurl.contains(",")) {
            String[] split = strurl.split(",");
            for (int i = 0; i < split.length; i++) {
                list.add(Constants.HTTPIMAGEURL + split[i]);
            }
        } else {
            list.add(Constants.HTTPIMAGEURL + strurl);
        }
        return list;
    }

    //控制上传附件不能超过9个
    protected boolean uplodSise(ArrayList<String> picarr) {
        // Returns true and shows a toast once nine items are already present, so the caller can
        // refuse another; a size of 8 returns false and a size of 9 returns true.
        if (picarr.size() >= 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return true;
        } else {
            return false;
        }
    }
    /**
     * Stores the date type and range, then asks the view to limit its picker to that range.
     */
    protected void betweenAndBeforeDate(int Type,PgpmDateBean between) {
        datetype = Type;
        intentdateBean = between;
        mvpView.setPickerRange(between);
    }

    /**
     * Posts vtype and gives the view the non-empty labels of the returned types. The view is not
     * called when bean.data is null or no label remains.
     */
    protected void getData(String vtype) {//事发类型
        HashMap<String, String> map = new HashMap<>();
        map.put("vtype", vtype);
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, map, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType bean) {

                if (bean.data != null) {
                    ArrayList<String> incidentList = new ArrayList<>();
                    ArrayList<IncidentType> data = bean.data;
                    for (int i = 0; i < data.size(); i++) {
                        if (!TextUtils.isEmpty(data.get(i).label)) {
                            incidentList.add(data.get(i).label);
                        }
                    }
                    if (incidentList.size() > 0) {
                        mvpView.getinverType(incidentList);
                    }
                }

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                mActivity.handleError(error);
            }
        }, TheGetIncidentType.class);
    }


    /**
     * 加载 详情数据数据
     */
    protected void getShowDetail(String pvappliId, String url) {
        // Requests the detail by pkid. A response with iserror set is reported as the generic
        // server failure and never reaches the view.
        HashMap<String, String> map = new HashMap<>();
        map.put("pkid", pvappliId);
        HttpWorkUtils.getInstance().post(url, map, new BeanCallBack<GetEvaItemJsonBean>() {
            @Override
            public void onSuccess(GetEvaItemJsonBean bean) {
                if (!bean.iserror) {
                    mvpView.setShowDetail(bean.data);
                } else {
                    com.sylavex.topline.Base.Error error = new com.sylavex.topline.Base.Error(50, mActivity.getString(R.string.serve_fail));
                    mActivity.handleError(error);
                }

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                mActivity.handleError(error);
            }
        }, GetEvaItemJsonBean.class);
    }

    /**
     * Shows the view's dialog, posts path to the block-chain detail endpoint and hides the dialog
     * on either result. Each view call is skipped while mvpView is null.
     */
    public void getBlockChainState(String path) {
        if (mvpView!=null){
            mvpView.showDialog();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("path", path);
        com.sylavex.topline.utils.HttpWorkUtils.getInstance().post(com.sylavex.topline.utils.Constants.GET_BLOCK_CHAIN_DETAIL, map, new com.sylavex.topline.Base.BeanCallBack<BlockChainDetailBean>() {
            @Override
            public void onSuccess(BlockChainDetailBean bean) {
                if (mvpView!=null){
                    mvpView.disDialog();
                    mvpView.setChainMag(bean);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                if (mvpView!=null){
                    mvpView.disDialog();
                }
            }
        }, BlockChainDetailBean.class);
    }
}
