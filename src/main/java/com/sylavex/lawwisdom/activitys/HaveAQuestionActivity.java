/*
 * Lets the user write a question with a title, a body, a type picked from a spinner and optional
 * gallery images, and submits it through the presenter. On start, intent extras set the type label
 * and the labels string, and the presenter is asked for the question types; these fill the spinner
 * and preselect the first row. Picked images are scaled and shown in a horizontal strip. On
 * commit, thumbnails are generated and every file is uploaded; each upload success sorts the
 * object keys and counts completions. When the count reaches the file count, the keys are joined
 * with commas and passed to commitQuestion, and the thumbnail keys are posted on EventBus.
 */
package com.sylavex.lawwisdom.activitys;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.viewInter.HaveAQuestionView;
import com.sylavex.lawwisdom.adapters.HorizontalListViewAdapter;
import com.sylavex.lawwisdom.adapters.SpinnerAdapter;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.model.bean.QuestionTypeBean;
import com.sylavex.lawwisdom.model.bean.RowsItemBean;
import com.sylavex.lawwisdom.presenter.HaveAQuestionPersenter;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.UriGetPathUtils;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.view.HorizontalListView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view and as the listener for upload progress.
 */
public class HaveAQuestionActivity extends MvpActivity<HaveAQuestionPersenter> implements HaveAQuestionView, View.OnClickListener, OSSProgressCallback<PutObjectRequest> {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_type)
    TextView typeTV;
    @BindView(R.id.sp_type)
    Spinner typeSP;
    @BindView(R.id.et_title)
    EditText titleET;
    @BindView(R.id.et_content)
    EditText contentET;
    @BindView(R.id.lay_attachment)
    RelativeLayout attachmentLAY;
    @BindView(R.id.tv_cancel)
    TextView cancelTV;
    @BindView(R.id.tv_commit)
    TextView commitTV;

    /**
     * Request code for the gallery pick; onActivityResult acts only on results that carry it.
     */
    private static final int IMAGE = 1;

    @BindView(R.id.hv_image_list)
    HorizontalListView horizontalListView;
    /**
     * Absolute paths of the scaled images picked so far. The strip's adapter holds this same list,
     * so each change needs notifyDataSetChanged.
     */
    ArrayList<String> picPaths;
    HorizontalListViewAdapter horizontalListViewAdapter;

    /**
     * Taken from the "type" extra, and 0 when the extra is absent.
     */
    private int type;
    /**
     * Sent both with the type query and with the final commit.
     */
    private String vlabs;

    /**
     * Backs spinnerAdapter, so it is refilled in place and never replaced.
     */
    List<RowsItemBean> typeData;
    SpinnerAdapter spinnerAdapter;
    QuestionTypeBean questionTypeBean;
    /**
     * The selected type row. It stays null until the types load or a selection is made, and then
     * commit sends an empty value and name.
     */
    RowsItemBean currentRowsitem;

    /**
     * Object keys of uploaded files collected during one commit and joined into the submitted path
     * string. It is cleared after the submit or on a failure.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Thumbnail keys seen so far. Unlike fileList, a commit does not clear it.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Number of upload success callbacks in the current commit. It is reset to 0 after the submit
     * or on a failure.
     */
    private int number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.have_a_question_layout);
        // Must run before topview or any other bound view is used, or those fields are still null.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        initView();
        initData();
    }

    void initView() {
        attachmentLAY.setOnClickListener(this);
        cancelTV.setOnClickListener(this);
        commitTV.setOnClickListener(this);
        typeSP.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // i indexes typeData, the same list the adapter displays.
                currentRowsitem = typeData.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    void initData() {
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        vlabs = intent.getStringExtra("vlabs");
        String stringExtra = intent.getStringExtra("typeStr");
        typeTV.setText(stringExtra);
        typeData = new ArrayList<>();
        picPaths = new ArrayList<>();
        // The adapter gets the picPaths reference itself, so later additions show up after notify.
        horizontalListViewAdapter = new HorizontalListViewAdapter(this, picPaths);
        horizontalListView.setAdapter(horizontalListViewAdapter);
        spinnerAdapter = new SpinnerAdapter(this, R.layout.spinner_item, R.id.tvCateItem, typeData);
        typeSP.setAdapter(spinnerAdapter);
        // The spinner offers the question types loaded here; the one picked goes with the question.
        mvpPresenter.getQuestionList(vlabs);
    }

    @Override
    protected HaveAQuestionPersenter createPresenter() {
        return new HaveAQuestionPersenter(this, this);
    }

    @Override
    public void getQuestionTypeFail(String error) {
        // Dialog and toast work goes through runOnUiThread, so this callback may arrive on any
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disDialog();
                Toast.makeText(HaveAQuestionActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void getQuestionTypeSuccess(QuestionTypeBean questionTypeBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HaveAQuestionActivity.this.questionTypeBean = questionTypeBean;
                disDialog();
                // Clearing and refilling keeps the list instance that spinnerAdapter already
                // holds.
                typeData.clear();
                typeData.addAll(HaveAQuestionActivity.this.questionTypeBean.rows);
                spinnerAdapter.notifyDataSetChanged();
                // Preselects the first type so commit has one even if the spinner is never
                // touched. When rows is empty, currentRowsitem keeps its previous value.
                if (questionTypeBean.rows.size() > 0)
                    currentRowsitem = questionTypeBean.rows.get(0);
                Intent intent = new Intent();
                // RESULT_OK is set as soon as the types load, so the caller sees it even if the
                // user leaves without submitting.
                setResult(Activity.RESULT_OK, intent);
            }
        });
    }

    @Override
    public void commitSuccess(String success) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disDialog();
                Toast.makeText(HaveAQuestionActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                cancel();
            }
        });
    }

    void cancel() {
        finish();
    }

    @Override
    public void commitFail(String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disDialog();
                Toast.makeText(HaveAQuestionActivity.this, error, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resultCode of -1 is Activity.RESULT_OK, so cancelled picks are ignored.
        if (requestCode == IMAGE && resultCode == -1) {

            if (data != null) {
                // Resolves the returned content Uri to a file path and stops with a toast if no
                // file exists there.
                String path = UriGetPathUtils.getPath(HaveAQuestionActivity.this, data.getData());
                File file = new File(path);
                if (!file.exists()) {
                    AvToast.makeText(getApplicationContext(), "文件不存在");
                    return;
                }
                // Add a scaled-down copy of the picked image
                File scal = Utils.scal(path);
                // The list stores the path of the scaled copy, not the original, and that copy is
                // what gets uploaded.
                picPaths.add(scal.getAbsolutePath());
                horizontalListViewAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Reads the DATA column of the first row for the Uri. It returns null when the cursor has no
     * rows and closes the cursor either way.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor.moveToFirst()) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            res = cursor.getString(column_index);
        }
        cursor.close();
        return res;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_attachment:
                // Opens the gallery, and the chosen image comes back to onActivityResult under
                // IMAGE.
                Intent albumIntent = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(albumIntent, IMAGE);
                break;
            case R.id.tv_cancel:
                cancel();
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    /**
     * Checks run in order: empty title or body, then network, then either the upload path or a
     * direct submit.
     */
    void commit() {
        final String title = titleET.getText().toString();
        final String content = contentET.getText().toString();
        final String questionType = currentRowsitem == null ? "" : currentRowsitem.venumValue;
        final String questionTypeName = currentRowsitem == null ? "" : currentRowsitem.venumName;
        final StringBuilder vpaths = new StringBuilder();
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            Toast.makeText(HaveAQuestionActivity.this, "标题和问题内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!NetWorkUtils.checkEnable(HaveAQuestionActivity.this)) {
            CustomToast.showToast(HaveAQuestionActivity.this, "暂无网络连接");
            return;
        }

        if (picPaths != null && picPaths.size() > 0) {
            showDialog();
            // The thumbnail list sets how many success callbacks must arrive before the question
            // is sent.
            final ArrayList<String> thumbnailPaths = FTPUtils.generalThumbnail(picPaths);
            final ArrayList<String> deletePath = new ArrayList<>();
            // Uploads under the current user's unit_code, with this activity as the progress
            // listener.
            FTPUtils.OSSForIdNoThumbnailProgress(thumbnailPaths, this, ContextApplicationLike.getUserInfo(this).unit_code, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Sort uploaded keys into originals and thumbnails
                    if (!request.getObjectKey().contains("thumbnail_") && !fileList.contains(request.getObjectKey()))
                        fileList.add(request.getObjectKey());
                    if (thumbnailList.contains(request.getObjectKey()))
                        fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                    // Each thumbnail key is recorded once.
                    if (request.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(request.getObjectKey()))
                        thumbnailList.add(request.getObjectKey());

                    // Every thumbnail key is also collected for the DeleFileBean posted after
                    // submit.
                    if (request.getObjectKey().contains("thumbnail_"))
                        deletePath.add(request.getObjectKey());

                    number++;
                    // All uploads finished: submit the question with the joined keys
                    if (number >= thumbnailPaths.size()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (fileList != null) {
                                    int size = fileList.size();
                                    // Joins the keys with commas, so [a, b, c] gives "a,b,c" with
                                    // no comma after the last.
                                    for (int i = 0; i < size; i++) {
                                        String path = fileList.get(i);
                                        vpaths.append(path);
                                        if (i != size - 1) {
                                            vpaths.append(",");
                                        }
                                    }

                                    if (vpaths.toString().endsWith(",")) {
                                        vpaths.deleteCharAt(vpaths.length() - 1);
                                    }
                                }
                                // The local picPaths go to the presenter along with the uploaded
                                // key string.
                                mvpPresenter.commitQuestion(picPaths, questionType, questionTypeName, title, content, vpaths.toString(), vlabs);
                                EventBus.getDefault().post(new DeleFileBean(deletePath));
                                // Readies the counter and key list for the next commit; deletePath
                                // is local to each commit.
                                number = 0;
                                fileList.clear();
                            }
                        });
                    }

                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // Closes the dialog without a message and resets the count and collected
                    // keys so a later commit starts from scratch.
                    number = 0;
                    fileList.clear();
                    disDialog();
                }
            });
        } else {
            // With no images, the question is sent at once with an empty key string and no dialog
            // is shown.
            mvpPresenter.commitQuestion(picPaths, questionType, questionTypeName, title, content, vpaths.toString(), vlabs);
        }

    }

    /**
     * Progress updates are ignored.
     */
    @Override
    public void onProgress(PutObjectRequest putObjectRequest, long l, long l1) {

    }
}
