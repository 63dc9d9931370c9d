/*
 * Builds a chat input bar in code, with a mode icon on the left, a text field or a hold-to-talk
 * button in the middle, and file and send controls on the right. Tapping the mode icon swaps the
 * text field and the talk button and flips the type field, which both the send click and the talk
 * touch handler check. Typed text goes out through MessageInter.onMessageSend. Holding the talk
 * button asks MessageInter.onVideoStart for an output path, records into it while a popup shows,
 * and on release passes the path to onVideoEnd. setMessageInter must be called before the first
 * press, because recording and the popup use the stored activity.
 */
package com.sylavex.topline.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.Build;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sylavex.topline.R;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.mvp.newrecorder.MySharedPreferences;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.Util;

import java.io.IOException;
import java.util.Timer;

/**
 * 发送消息布局
 */
public class MessageView extends RelativeLayout {
    /**
     * Input modes held in type: TYPE_TEST shows the text field and TYPE_VIDEO shows the
     * hold-to-talk button. The bar starts in TYPE_TEST.
     */
    private static final int TYPE_TEST = 1;
    private static final int TYPE_VIDEO = 2;
    private int type = TYPE_TEST;

    ImageView textOrVideoIM;
    EditText mEditText;
    Button videoBT;

    ImageView fileIM;
    ImageView audioIM;
    TextView sendTV;
    TextView timeTV;

    /**
     * Time of the last tap on the send label, used to ignore taps that come within one second of
     * the previous one.
     */
    private long lastClickTime = 0L;
    private Timer timer;

    private MessageInter messageInter;
    /**
     * Set only after prepare and start succeed. The release handler checks it so that a recording
     * that never started does not reach onVideoEnd.
     */
    private boolean isRecording;//是否在录制
    private int recorderSecondsElapsed;
    private int playerSecondsElapsed;
    private MediaRecorder mRecorder = null;
    private Chronometer mChronometer = null;
    private Activity mActivity;
    /**
     * Output file for the current recording, returned by MessageInter.onVideoStart on each press
     * and passed back to onVideoEnd.
     */
    String audioPath;

    RelativeLayout linearLayout;

    RelativeLayout.LayoutParams mEditParam;
    RelativeLayout.LayoutParams videoBTParam;

    RelativeLayout.LayoutParams textOrVideoIMParam;
    RelativeLayout.LayoutParams fileParam;
    RelativeLayout.LayoutParams sendParam;

    private View contentView;
    private PopupWindow popupWindow;

    OnClickListener mListener;

    public MessageView(Context context) {
        this(context, null);
    }

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Sizes are given in dp and converted to pixels once here. The 58dp left and 102dp right
        // margins on the middle control leave room for the mode icon on one side and the file and
        // send controls on the other.
        final Resources resources = getResources();
        final int msgMargin = Util.dp2px(resources, 4);
        int btnPadding = Util.dp2px(resources, 6);
        int imgPadding = Util.dp2px(resources, 10);
        int boderWidth = Util.dp2px(resources, 18);
        int buttonWidth = Util.dp2px(resources, 30);
        int buttonHWidth = Util.dp2px(resources, 35);
        int btnLeftMargin = Util.dp2px(resources, 58);
        int btnRightMargin = Util.dp2px(resources, 102);

        textOrVideoIM=new ImageView(context);
        mEditText = new EditText(context);
        videoBT = new Button(context);
        fileIM = new ImageView(context);
        audioIM = new ImageView(context);
        sendTV = new TextView(context);
        timeTV = new TextView(context);
        linearLayout = new RelativeLayout(context);
        contentView = findViewById(android.R.id.content);

        mEditParam = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        videoBTParam = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, buttonHWidth);

        textOrVideoIMParam = new LayoutParams(buttonWidth, buttonWidth);
        fileParam = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sendParam = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mEditText.setTextColor(ContextCompat.getColor(context, R.color.content_color));
        mEditText.setHintTextColor(ContextCompat.getColor(context, R.color.secondary_title_color));

        textOrVideoIM.setPadding(msgMargin, msgMargin, msgMargin, msgMargin);
        textOrVideoIM.setBackgroundResource(R.drawable.video_mess);

        textOrVideoIMParam.setMargins(imgPadding, imgPadding, imgPadding, imgPadding);
        textOrVideoIMParam.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(textOrVideoIM,textOrVideoIMParam);



        mEditText.setBackgroundResource(R.drawable.message_edit_bg_new);
        mEditText.setHint("请输入文本");
        mEditText.setPadding(btnPadding, btnPadding, btnPadding, btnPadding);
        mEditText.setTextSize((float) 14);
        mEditText.setTextColor(Color.rgb(66, 66, 66));
        mEditText.setHighlightColor(Color.rgb(95, 95, 95));
        // Filters run in order: the emoji filter may drop an inserted chunk first, then
        // LengthFilter caps the text at 100 chars.
        InputFilter[] filters = {new EmojiExcludeFilter(), new InputFilter.LengthFilter(100)};
        mEditText.setFilters(filters);

        mEditParam.setMargins(btnLeftMargin, 0, btnRightMargin, 0);
        mEditParam.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(mEditText, mEditParam);

        videoBT.setBackgroundResource(R.drawable.message_edit_bg_new);
        videoBT.setText("按住 说话");
        videoBT.setPadding(btnPadding, btnPadding, btnPadding, btnPadding);
        videoBT.setTextSize((float) 14);
        videoBT.setTextColor(Color.BLACK);
        videoBT.setHighlightColor(Color.BLACK);

        videoBTParam.setMargins(btnLeftMargin, 0, btnRightMargin, 0);
        videoBTParam.addRule(RelativeLayout.CENTER_VERTICAL);
        videoBT.setVisibility(GONE);
        addView(videoBT, videoBTParam);

        sendTV.setPadding(msgMargin, msgMargin, msgMargin, msgMargin);
        sendTV.setBackgroundResource(R.drawable.message_send_bg);
        sendTV.setText("发送");
        sendTV.setTextColor(Color.WHITE);

        sendParam.setMargins(imgPadding, imgPadding, imgPadding, imgPadding);
        sendParam.addRule(RelativeLayout.CENTER_VERTICAL);
        sendParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        addView(sendTV, sendParam);

        fileIM.setPadding(msgMargin, msgMargin, msgMargin, msgMargin);
        fileIM.setBackgroundResource(R.drawable.ic_message_pic);

        // Aligned right like the send label, but with a 58dp right margin so it sits to the left
        // of the send label rather than on top of it.
        fileParam.setMargins(imgPadding, imgPadding, btnLeftMargin, imgPadding);
        fileParam.addRule(RelativeLayout.CENTER_VERTICAL);
        fileParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        addView(fileIM, fileParam);
        //录音弹窗
        linearLayout.setPadding(imgPadding, imgPadding, imgPadding, imgPadding);
        linearLayout.setBackgroundResource(R.drawable.ic_message_gif_bg);

        audioIM = new ImageView(context);
        // The hint label below is placed with a BELOW rule on this id, so the image needs an id.
        // Before API 17 generateViewId is not available, so a fixed value is used.
        if (android.os.Build.VERSION.SDK_INT >= 17) {
            audioIM.setId(View.generateViewId());
        } else {
            audioIM.setId(1129514);
        }
        // 150 here is in raw pixels, not converted from dp like the other sizes.
        final LayoutParams layoutParams1 = new LayoutParams(150, 150);
        layoutParams1.addRule(CENTER_HORIZONTAL);
        linearLayout.addView(audioIM, layoutParams1);

        timeTV.setText("手指上滑，取消发送");
        timeTV.setTextColor(Color.WHITE);
        final LayoutParams layoutParams2 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(CENTER_HORIZONTAL);
        layoutParams2.addRule(BELOW, audioIM.getId());
        linearLayout.addView(timeTV, layoutParams2);

        // Each tap flips between the two modes and shows only the middle control that matches the
        // new mode.
        textOrVideoIM.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type==TYPE_TEST){
                    type=TYPE_VIDEO;
                    mEditText.setVisibility(GONE);
                    videoBT.setVisibility(VISIBLE);
                    textOrVideoIM.setBackgroundResource(R.drawable.video_mess);
                }else{
                    type=TYPE_TEST;
                    mEditText.setVisibility(VISIBLE);
                    videoBT.setVisibility(GONE);
                    textOrVideoIM.setBackgroundResource(R.drawable.keyworld);
                }


            }
        });

        sendTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTimeMillis = System.currentTimeMillis();
                // lastClickTime is updated on every tap, accepted or not. Taps at 2000, 2800 and
                // 3500 ms therefore send only on the first, because each later gap (800, then 700)
                // is under 1000.
                if(currentTimeMillis-lastClickTime > 1000) {
                    // After setLocalEditText, the first accepted send writes an empty string to
                    // the stored entry under that key, then the flag is cleared so this happens
                    // only once. It runs in either mode and even when the text is empty.
                    if (isHavePer) {
                        isHavePer = false;
                        if (!TextUtils.isEmpty(pk_emergency)) {
                            AESSPUtils.saveString(pk_emergency, "");
                        }
                    }

                    if (type == TYPE_TEST) {
                        String messageContent = mEditText.getText().toString();
                        // Empty text, or no MessageInter yet, shows a toast instead. The field is
                        // cleared before the callback runs.
                        if (messageInter != null && !TextUtils.isEmpty(messageContent)) {
                            mEditText.setText("");
                            messageInter.onMessageSend(messageContent);
                        } else {
                            CustomToast.showToast("发送内容不能为空");
                        }
                    }
                }
                lastClickTime=currentTimeMillis;
            }
        });

        videoBT.setOnTouchListener(new OnTouchListener() {
            private long time1,time2;
            private float downX,downY;
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true for every event keeps this button receiving the move and up
                // events of a press. In text mode, or without MessageInter, the events are
                // consumed and ignored.
                if(type==TYPE_VIDEO){
                    if(messageInter!=null){
                        if(event.getAction() == MotionEvent.ACTION_DOWN){
                            // The path must be fetched before startRecording, which hands
                            // audioPath to MediaRecorder as its output file.
                            audioPath = messageInter.onVideoStart();
                            startRecording();
                            time1 = System.currentTimeMillis();
                            // Only the vertical screen position is kept, for the slide-away cancel
                            // check on release.
                            downY = event.getRawY();
                        }

                        // CANCEL is handled like UP, so a press taken away by the system still
                        // closes the popup and releases the recorder.
                        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                            time2 = System.currentTimeMillis();
                            float abs = Math.abs(event.getRawY() - downY);
                            popupWindow.dismiss();
                            stopRecording();
                            // Example: with rawY 1200 on down and 850 on up, the distance is 350,
                            // which is over 300 pixels in either direction, so the clip is
                            // dropped. A press held only 800 ms is rejected as shorter than one
                            // second. Otherwise the clip is sent only if recording really started.
                            if(time2-time1>1000){
                                if(abs>300){//上滑取消发送
                                    CustomToast.showToast("取消发送");
                                }else if(isRecording){
                                    messageInter.onVideoEnd(audioPath);
                                }
                            }else{
                                CustomToast.showToast("录音不能少于1s");
                            }

                        }
                    }
                }

                return true;
            }
        });


        //打开图片或则文件
        fileIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (messageInter != null) {
                    messageInter.onFileOpen();
                }
            }
        });
    }

    /**
     * Only calls super, so a view created through this constructor has none of the child views or
     * listeners built by the two-argument one.
     */
    public MessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Must be called before the first talk press, since startRecording uses the activity to find
     * the root content view and to read the quality setting.
     */
    public void setMessageInter(Activity activity, MessageInter messageInter) {
        mActivity = activity;
        this.messageInter = messageInter;
    }

    public String getEditText() {
        return mEditText.getText().toString();
    }

    public void setEditHintText(String text) {
        mEditText.setHint(text);
    }

    public void setEditText(String text) {
        mEditText.setText(text);
    }

    private String pk_emergency;
    private boolean isHavePer;

    /**
     * Shows text restored from storage and remembers its key, so the send handler can clear that
     * entry once.
     */
    public void setLocalEditText(String text, String key) {
        pk_emergency = key;
        isHavePer = true;
        mEditText.setText(text);
    }

    /**
     * Replaces the built-in mode toggle on the icon rather than adding to it, so taps no longer
     * switch modes unless the new listener does so.
     */
    public void setTextOrVideoListener(OnClickListener onClickListener){
        textOrVideoIM.setOnClickListener(onClickListener);
    }

    /**
     * Stores the listener in mListener instead of registering it on this view, so taps on the bar
     * itself do not call it. A null argument leaves the previous listener in place.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        if (listener != null)
            mListener = listener;
    }

    /**
     * Cancels and discards the timer; setting it to null makes a second call do nothing.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * The counter increment runs on the UI thread through the stored activity, so setMessageInter
     * must have been called first.
     */
    private void updateTimer() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recorderSecondsElapsed++;
            }
        });
    }

    public void startRecording() {
        // The popup around the recording layout is created once, 150dp wide, and reused on later
        // presses.
        if(popupWindow==null){
            popupWindow =new PopupWindow(linearLayout,Util.dp2px(getResources(), 150),ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The popup is anchored to the activity's root content view and centred on screen.
        contentView=mActivity.findViewById(android.R.id.content);
        popupWindow.showAtLocation(contentView, Gravity.CENTER,0,0);

        // MediaRecorder needs the source and then the output format before the output file and
        // encoder are set, and all of them before prepare. Each press builds a new recorder, which
        // stopRecording releases.
        mRecorder = new MediaRecorder();
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);

        mRecorder.setOutputFile(audioPath);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        mRecorder.setAudioChannels(1);

        // High quality raises the sampling rate to 44100 Hz and the bit rate to 192000 bit/s.
        // Otherwise the encoder defaults apply.
        if (MySharedPreferences.getPrefHighQuality(mActivity)) {
            mRecorder.setAudioSamplingRate(44100);
            mRecorder.setAudioEncodingBitRate(192000);
        }

        // Reset first, so a prepare failure leaves it false and the release handler skips
        // onVideoEnd.
        isRecording = false;
        try {
            mRecorder.prepare();
            mRecorder.start();
            isRecording = true;
        } catch (IOException e) {
            CustomToast.showToast("录音失败");
        }
    }

    public void stopRecording() {
        // stop throws a RuntimeException when nothing usable was recorded, for example after a
        // very short press. It is caught here so that release still runs and the recorder is
        // freed.
        try {
            mRecorder.setOnErrorListener(null);
            mRecorder.stop();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        mRecorder.release();
        mRecorder = null;
    }


    /**
     * Callbacks from the bar to its host. onVideoStart returns the file path to record into, and
     * onVideoEnd receives that same path once a recording is accepted.
     */
    public interface MessageInter {
        void onMessageSend(String message);

        String onVideoStart();

        void onVideoEnd(String message);

        void onFileOpen();
    }

    /**
     * Rejects a whole inserted chunk if any char in it is a surrogate, as in most emoji outside
     * the basic plane, or an other-symbol char. Returning an empty string drops the insert, and
     * returning null keeps it unchanged. Pasting "hi" followed by an emoji drops all of it,
     * including "hi".
     */
    public class EmojiExcludeFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }
    }
}
