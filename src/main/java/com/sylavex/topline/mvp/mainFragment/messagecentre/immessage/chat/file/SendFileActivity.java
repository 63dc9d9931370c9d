/*
 * Sets up the send-file screen: onCreate inflates the layout, binds the annotated view fields,
 * initialises the SendFileView and wires a SendFileController to it as both its click listener and
 * its page-change listener. An optional "type" intent extra picks one of two modes. With "1", only
 * the file and album tabs are shown, the controller's document fragment is limited to the PDF and
 * DOCX MIME types, and paging is turned off. Any other value, or no extra, shows all five tabs
 * with paging on, and onPause turns paging off again.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.file;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.file.view.ScrollControlViewPager;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.file.view.SendFileView;

public class SendFileActivity extends FragmentActivity {

    /**
     * 发送文件 view
     */
    private SendFileView mView;
    /**
     * 发送文件 controller
     */
    private SendFileController mController;

    @BindView(R.id.actionbar_file_btn)
    Button actionbarFileBtn;
    @BindView(R.id.return_btn)
    ImageButton returnBtn;
    @BindView(R.id.menu_title_bar)
    RelativeLayout menuTitleBar;
    @BindView(R.id.actionbar_video_btn)
    Button actionbarVideoBtn;
    @BindView(R.id.actionbar_album_btn)
    Button actionbarAlbumBtn;
    @BindView(R.id.actionbar_audio_btn)
    Button actionbarAudioBtn;
    @BindView(R.id.actionbar_other_btn)
    Button actionbarOtherBtn;
    @BindView(R.id.slipping_1)
    ImageView slipping1;
    @BindView(R.id.slipping_2)
    ImageView slipping2;
    @BindView(R.id.slipping_3)
    ImageView slipping3;
    @BindView(R.id.slipping_4)
    ImageView slipping4;
    @BindView(R.id.slipping_5)
    ImageView slipping5;
    @BindView(R.id.action_bar_ll)
    LinearLayout actionBarLl;
    @BindView(R.id.viewpager)
    ScrollControlViewPager viewpager;
    @BindView(R.id.size_desc)
    TextView sizeDesc;
    @BindView(R.id.send_file_btn)
    Button sendFileBtn;
    @BindView(R.id.send_file_rl)
    RelativeLayout sendFileRl;
    @BindView(R.id.send_file_view)
    SendFileView sendFileView;
    /**
     * These five wrapper layouts, not the buttons inside them, are the views whose visibility
     * onCreate switches per mode.
     */
    @BindView(R.id.ll_actionbar_file)
    LinearLayout llActionbarFile;
    @BindView(R.id.ll_actionbar_video)
    LinearLayout llActionbarVideo;
    @BindView(R.id.ll_actionbar_album)
    LinearLayout llActionbarAlbum;
    @BindView(R.id.ll_actionbar_audio)
    LinearLayout llActionbarAudio;
    @BindView(R.id.ll_actionbar_other)
    LinearLayout llActionbarOther;
    //传入的类型，"1" 为文书
    private String type;
    //文书可选的文件类型：pdf、docx
    String wenshuselectionArgsDocx[] = {
            "application/pdf",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_file);
        ButterKnife.bind(this);

        // This is the same id as the bound sendFileView field, so mView and sendFileView point at
        // one view object; initModule runs before the controller is built and registered on it.
        mView = (SendFileView) this.findViewById(R.id.send_file_view);
        mView.initModule();
        mController = new SendFileController(this, mView);
        mView.setOnClickListener(mController);
        mView.setOnPageChangeListener(mController);
        // With no extra, type stays null.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
        }
        // The constant-first equals is null-safe: a null type, or a value such as "2", falls to
        // the else branch, and only the exact string "1" enters here.
        if ("1".equals(type)) {
            //文书隐藏文件相册之外的控件
            llActionbarVideo.setVisibility(View.GONE);
            llActionbarAudio.setVisibility(View.GONE);
            llActionbarOther.setVisibility(View.GONE);
            llActionbarFile.setVisibility(View.VISIBLE);
            llActionbarAlbum.setVisibility(View.VISIBLE);
            // Relies on the controller's constructor having already set mDocumentFragment; the
            // fragment receives the two MIME types declared above.
            mController.mDocumentFragment.setSelectionArgs(wenshuselectionArgsDocx);
            mView.setScroll(false);
        } else {
            // Every tab container is set explicitly in both branches, so each mode leaves all five
            // in a known state.
            llActionbarVideo.setVisibility(View.VISIBLE);
            llActionbarAudio.setVisibility(View.VISIBLE);
            llActionbarOther.setVisibility(View.VISIBLE);
            llActionbarFile.setVisibility(View.VISIBLE);
            llActionbarAlbum.setVisibility(View.VISIBLE);
            mView.setScroll(true);
        }
    }

    /***
     * 获取 FragmentManager
     */
    public FragmentManager getSupportFragmentManger() {
        // Returns the support FragmentManager unchanged, under this differently spelled public
        // name.
        return this.getSupportFragmentManager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paging is switched off on every pause, whichever mode onCreate chose.
        mView.setScroll(false);
    }
}
