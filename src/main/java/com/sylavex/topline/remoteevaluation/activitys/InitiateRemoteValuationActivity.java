/*
 * Lets the user start a remote valuation: it shows the string passed in the "ah" extra, opens the
 * conclusion screen, shows a comment dialog and fills up to four image slots. Photos come from the
 * in-app camera (request 2) or the gallery picker (request 4). onActivityResult checks that the
 * returned file exists, then addImage records the path and shows it in the first free slot. The
 * slots are the four ImageViews found in initView, and a click on any of them opens the gallery
 * picker.
 */
package com.sylavex.topline.remoteevaluation.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.topline.R;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.activitys.FastCameraActivity;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.utils.ResourcesUtils;
import com.sylavex.topline.utils.UriGetPathUtils;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.TopViewLayout;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * 发起远评
 */
public class InitiateRemoteValuationActivity extends BaseActivity {


    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.content_scroll)
    ScrollView content_scroll;
    AlertDialog inputDialog;

    @OnClick(R.id.look_result)
    void look_result() {
        Intent intent = new Intent(this, ViewCollegiateConclusionActivity.class);
        startActivity(intent);
    }


    @OnClick(R.id.add_comment)
    void add_comment() {
        // The dialog is built on the first click and reused after that. Each of its three buttons
        // only dismisses it, so later clicks just show the same dialog again.
        if (inputDialog == null) {
            View layout = getLayoutInflater().inflate(R.layout.remote_valuation_dialog_layout, null);
            EditText inputServer = layout.findViewById(R.id.et_meeting_suggest);
            inputDialog = new AlertDialog.Builder(this).setView(layout).create();

            layout.findViewById(R.id.other).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    inputDialog.dismiss();
                }
            });
            layout.findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    inputDialog.dismiss();
                }
            });
            layout.findViewById(R.id.disagree).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    inputDialog.dismiss();
                }
            });

        }
        inputDialog.show();
    }

    @OnClick(R.id.take_photo)
    void takePhoto() {
        // Network state is read now and passed to the camera screen as an extra. Request code 2
        // ties the camera's answer to the first case in onActivityResult.
        boolean isNet = NetWorkUtils.checkEnable(this);
        Intent it = new Intent(this, FastCameraActivity.class);
        it.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
        it.putExtra(Constants.IS_INCIDENT_REPORTING, true);
        it.putExtra(Constants.IS_CATCH_FILE, true);
        it.putExtra(Constants.IS_NETWORK, isNet);
        startActivityForResult(it, 2);
    }


    void select_file() {
        //选择文件
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 4 is matched in onActivityResult, which turns the returned content URI into
        // a file path.
        startActivityForResult(intent, 4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        String path;
        File file;
        // Cancelled or failed results are ignored without any message.
        if (resultCode == Activity.RESULT_OK) {
            data.getData();

            switch (requestCode) {
                case 2:
                    // The camera screen reports the saved file through its "path" extra. If that
                    // file is missing, a toast is shown and the slots stay unchanged.
                    path = data.getStringExtra("path");
                    file = new File(path);
                    if (!file.exists()) {
                        AvToast.makeText(getApplicationContext(), "文件不存在");
                        return;
                    }
                    addImage(path);
                    break;
                case 4:
                    path = UriGetPathUtils.getPath(this, data.getData());
                    file = new File(path);
                    if (!file.exists()) {
                        AvToast.makeText(getApplicationContext(), "文件不存在");
                        return;
                    }
                    // The picked image goes through Utils.scal, and the path of the file it
                    // returns is what gets shown and recorded.
                    addImage(Utils.scal(path).getAbsolutePath());
                    break;
            }
        }
    }

    /**
     * Always appends the path to mImagePath, then loads it into the first ImageView whose tag is
     * null and sets the tag to mark that slot as used. When all four slots are already tagged, the
     * path is still added to the list but no view shows it. Picasso scales the image to fit within
     * image_size on both sides and tags the request with this activity.
     */
    private void addImage(String path) {
        mImagePath.add(path);
        for (ImageView aImageView : images) {
            if (aImageView.getTag() == null) {
                aImageView.setTag(path);
                Picasso.with(this).load(new File(path))
                        .resizeDimen(R.dimen.image_size, R.dimen.image_size)
                        .centerInside()
                        .tag(this)
                        .into(aImageView);
                break;
            }
        }
    }

    private ArrayList<String> mImagePath = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.initiate_remote_valuation_activity);

        String ah = getIntent().getStringExtra("ah");
        TextView textView = findViewById(R.id.tv_ah);
        textView.setText(ah);


        // Binding must follow setContentView, because the binder looks up topview and the click
        // targets among the window's views. initView also needs that layout to be in place.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        initView();
    }

    private ImageView[] images = new ImageView[4];

    private void initView() {
        String packageName = this.getPackageName();
        // Looks up the ids named image0 to image3 by name, one for each entry in images, so the
        // layout must define all four.
        for (int i = 0; i < images.length; i++) {
            images[i] = ((ImageView) findViewById(ResourcesUtils.getResourceId(this, "image" + i, "id", packageName)));
            images[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    select_file();
                }
            });
        }
    }
}
