/*
 * Lets the user pick which kind of evidence media to collect (picture, audio or video) and opens
 * the matching picker or list screen. onCreate copies the launching intent's extras into fields.
 * The shared click handler then builds one Intent that carries those values on to the chosen
 * screen and starts it for result with request code 1002. The picture path first asks for storage
 * permissions and starts only from the permission callback, while audio and video start at the end
 * of the handler. A RESULT_OK for that code is passed back to this screen's caller unchanged, and
 * this screen then finishes.
 */
package com.sylavex.topline.activitys;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.permissionx.guolindev.PermissionX;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.mediaselector.MediaActivity;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.TopViewLayout;

/**
 * 证据采集 多媒体
 */
public class LocaleMediaFileTypeActivity extends BaseActivity {
    /**
     * Bound by ButterKnife in onCreate; setFinishActivity hands it this activity.
     */
    @BindView(R.id.topview)
    TopViewLayout topview;
    /**
     * The launching intent, kept so the click handler can forward its extras later.
     */
    Intent activityIntent;
    private IncidentType incidentType;
    private boolean isTimer;

    /**
     * Filled only when a card is tapped and the launching intent carries this extra; it is
     * forwarded under the same key.
     */
    private String pk_forensic_record;

    //选择图片的个数
    private int maxPicSelect = -1;
    //是否显示视频
    private boolean isShowVideo = true;
    /**
     * Read from "is_interview" (default false) and forwarded to every target screen.
     */
    private boolean isIntrerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locale_media_file_type);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        isTimer = getIntent().getBooleanExtra("isTimer", false);
        activityIntent = getIntent();
        // Without a "measure" extra, incidentType stays null and the click handler forwards no
        // "measure" extra.
        if (activityIntent.hasExtra("measure")) {
            incidentType = activityIntent.getParcelableExtra("measure");
        }
        isIntrerview = activityIntent.getBooleanExtra("is_interview",false);
        // -1 means no limit was passed; every branch checks for -1 and then leaves "maxPicSelect"
        // off the outgoing intent.
        if (getIntent().hasExtra("maxPicSelect")) {
            maxPicSelect = activityIntent.getIntExtra("maxPicSelect", -1);
        }
    }

    /**
     * One handler for all three cards, chosen by view id; the same Intent is filled in the switch
     * and by the shared extras code after it.
     */
    @OnClick({R.id.cardview_picture, R.id.cardview_audio, R.id.cardview_video})
    void cardview_picture(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // The class and extras are set only inside the callback; if any permission is denied,
            // a toast is shown and no screen opens.
            case R.id.cardview_picture: {
                // 图片
                PermissionX.init(this).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).
                        request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                intent.setClass(LocaleMediaFileTypeActivity.this, MediaActivity.class);
                                intent.putExtra(Constants.MEDIA_TYPE, Constants.MEDIA_TYPE_PCTURES);
                                intent.putExtra("is_interview",isIntrerview);
                                intent.putExtra("is_ishow_video",isShowVideo);
                                // upload_type 0 and the video flag are sent only on the picture
                                // path.
                                intent.putExtra("upload_type",0);
                                if (maxPicSelect != -1) {
                                    intent.putExtra("maxPicSelect", maxPicSelect);
                                }
                                // Posted so that the extras added after the switch are attached first.
                                v.post(() -> startActivityForResult(intent, 1002));
                            } else {
                                Toast.makeText(LocaleMediaFileTypeActivity.this, R.string.permissionprompt, Toast.LENGTH_SHORT).show();
                            }
                        });

            }
            break;
            // Audio opens LocaleAudioFileListActivity with the 3GP media type.
            case R.id.cardview_audio: {
                // 语音
                intent.setClass(this, LocaleAudioFileListActivity.class);
                intent.putExtra(Constants.MEDIA_TYPE, Constants.MEDIA_TYPE_3GP);
                intent.putExtra("is_interview",isIntrerview);
                if (maxPicSelect != -1) {
                    intent.putExtra("maxPicSelect", maxPicSelect);
                }
            }
            break;
            // Video opens LocaleMediaFileListActivity with the MP4 media type.
            case R.id.cardview_video: {
                // 视频
                intent.setClass(this, LocaleMediaFileListActivity.class);
                intent.putExtra(Constants.MEDIA_TYPE, Constants.MEDIA_TYPE_MP4);
                intent.putExtra("is_interview",isIntrerview);
                if (maxPicSelect != -1) {
                    intent.putExtra("maxPicSelect", maxPicSelect);
                }
            }
            break;
            default:
                break;
        }
        // The case bean is copied to the outgoing intent, and the extras class loader is set to
        // the bean's own loader so its Parcelable can be read back.
        if (activityIntent.hasExtra("case")) {
            CaseDetailBean caseDetailBean = activityIntent.getParcelableExtra("case");
            intent.putExtra("case", caseDetailBean);
            intent.setExtrasClassLoader(caseDetailBean.getClass().getClassLoader());
        }

        if (incidentType != null) {
            intent.putExtra("measure", incidentType);
        }
        if (activityIntent.hasExtra("pk_forensic_record")) {
            pk_forensic_record = activityIntent.getStringExtra("pk_forensic_record");
            intent.putExtra("pk_forensic_record", pk_forensic_record);

        }
        PLog.e("manny", "------");
        // The picture path is left out here because its permission callback starts the screen
        // itself; starting here as well would open it before permission is granted.
        if (v.getId() != R.id.cardview_picture) {
            startActivityForResult(intent, 1002);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 1002 is relayed upward, with the child's data; any other
        // result leaves the user on this chooser.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }
}
