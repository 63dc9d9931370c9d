/*
 * Shows one expert's profile. onCreate reads the "pk_expert" extra and asks the presenter to load
 * that profile, and the presenter answers through getDetailSuccess or getDetailFail. Both
 * callbacks switch to the UI thread and dismiss the loading dialog with disDialog. On success,
 * setDetial fills the bound views; on failure, the error is shown as a toast. The avatar is loaded
 * separately by an FtpAdapterUtils instance, which is given a thumbnail file name and a local
 * path.
 */
package com.sylavex.topline.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.viewInter.ExperDetailView;
import com.sylavex.topline.beans.ExpertDetailBean;
import com.sylavex.topline.presenter.ExperDetialPersenter;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.FtpAdapterUtils;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.view.CircleImageView;
import com.sylavex.topline.view.TopViewLayout;

import java.io.File;

public class ExpertDetailActivity extends MvpActivity<ExperDetialPersenter> implements ExperDetailView {

    @BindView(R.id.topview)
    TopViewLayout topview;
    /**
     * Holds the last profile delivered by getDetailSuccess and is assigned only inside its
     * UI-thread runnable.
     */
    ExpertDetailBean bean;


    String pk_expert;

    @BindView(R.id.iv_avatar)
    CircleImageView avatarIv;

    @BindView(R.id.tv_name)
    TextView nameTV;

    @BindView(R.id.tv_organization)
    TextView organizationTV;

    @BindView(R.id.tv_department)
    TextView departmentTV;

    @BindView(R.id.tv_years)
    TextView yearsTV;

    @BindView(R.id.tv_phone)
    TextView phoneTV;

    @BindView(R.id.tv_adept)
    TextView adeptTV;

    @BindView(R.id.tv_resume)
    TextView resumeTV;





    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expert_detail_layout);
        // Views must be bound before topview is used on the next line, because the annotated
        // fields stay null until then.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        // Key of the expert to load; it is null when the extra is absent and is passed to the
        // presenter unchanged.
        pk_expert=getIntent().getStringExtra("pk_expert");
        mvpPresenter.getExpterDetial(pk_expert);
    }

    @Override
    protected ExperDetialPersenter createPresenter() {
        return new ExperDetialPersenter(this,this);
    }

    @Override
    public void getDetailSuccess(ExpertDetailBean expertDetailBean) {
        // runOnUiThread posts the work to the main thread, where the views may be touched; if the
        // caller is already on that thread, the runnable runs at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disDialog();
                bean=expertDetailBean;
                setDetial(bean);
            }
        });
    }

    void setDetial(ExpertDetailBean bean){
        nameTV.setText(bean.name);

        organizationTV.setText(bean.company.name);

        departmentTV.setText(bean.office.name);

        // When workingLife is null or empty, the years view keeps its layout text; otherwise a
        // value such as "5" is wrapped in fixed text before and after.
        if(!TextUtils.isEmpty(bean.workingLife)){
            yearsTV.setText("工作"+bean.workingLife+"年");
        }

        phoneTV.setText(bean.phone);

        adeptTV.setText(bean.speciality);

        resumeTV.setText(bean.jobResume);

        if(!TextUtils.isEmpty(bean.photo)){
            String userName;
            String remoteDir;
            String localDir;
            // For a photo path "a/b/p.jpg", the name part is "p.jpg" and the directory part is
            // "a/b"; the name then becomes "thumbnail_p.jpg".
            userName = bean.photo.substring(bean.photo.lastIndexOf("/") + 1);
            remoteDir = bean.photo.substring(0, bean.photo.lastIndexOf("/"));
            userName = "thumbnail_" + userName;
            String sepa = File.separator;
            // userName already carries the "thumbnail_" prefix
            localDir = PathHolder.CATCH + userName;
            // A new adapter is built on each call and handed the avatar view, the thumbnail name
            // and the local path, with null as the last argument.
            FtpAdapterUtils ftpAdapterUtils = new FtpAdapterUtils(this, new FTPUtils());
            ftpAdapterUtils.startImage(avatarIv, userName, localDir, null);
        }
    }

    @Override
    public void getDetailFail(String error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disDialog();
                // Shows the presenter's error text exactly as received.
                Toast.makeText(ExpertDetailActivity.this,error,Toast.LENGTH_SHORT).show();
            }
        });
    }
}
