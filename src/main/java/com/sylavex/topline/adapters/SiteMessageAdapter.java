/*
 * Binds a list of site message beans into chat rows. Each row uses the left or right layout from
 * the bean's messageType, and update renders it as a picture, a document notice, a voice button, a
 * location text or plain text. The constructor opens an FTP connection on a background thread;
 * voice clips are later downloaded through it into the PathHolder.CATCH folder and played by one
 * shared MediaPlayer. Each bean's style field carries its send state: a long press on an own
 * message at style 2 resends it over EventBus and sets style 1, a 20-second Timer returns it to 2,
 * and updateStyle or sendMessageFail settle it.
 */
package com.sylavex.topline.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.MapPositionActivity;
import com.sylavex.topline.activitys.ViewPagerActivity;
import com.sylavex.topline.beans.SendMessageBean;
import com.sylavex.topline.db.SiteMessageBean;
import com.sylavex.topline.interfaces.FTPDonwloadListener;
import com.sylavex.topline.mvp.mainService.MainReportService;
import com.sylavex.topline.mvp.mainService.PositionHold;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.FileUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.MessageStyleImageView;
import com.sylavex.topline.view.MessageView;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class SiteMessageAdapter extends AbsBaseAdapter<SiteMessageBean> implements FTPDonwloadListener {

    /**
     * View type ids, equal to the bean's messageType values; with getViewTypeCount returning 2
     * they must stay 0 and 1, because ListView requires every type to be below that count.
     */
    public static final int TYPE_LEFT = 0;
    public static final int TYPE_RIGHT = 1;
    /**
     * Created lazily by startPlaying and reused for every clip, so only one voice message plays at
     * a time.
     */
    MediaPlayer player = null;
    /**
     * Distinct picture file paths in the order they were added through addHolder or addHolders;
     * hashMap maps each path to its index in this list.
     */
    private List<String> imagePaths = new ArrayList<>();
    private HashMap<String, Integer> hashMap = new HashMap<>();
    /**
     * Connected by the constructor's thread and used by the voice download threads; destroy drops
     * the reference.
     */
    FTPUtils ftpUtils = new FTPUtils();
    MessageView messageView;
    /**
     * Written by the connect thread with the result of connectServer.
     */
    boolean isConnected;
    FragmentActivity activity;
    /**
     * Determinate progress dialog with a range of 0 to 100, driven by download() and shown while a
     * transfer is below 100 percent.
     */
    MaterialDialog mProgressDialog;
    private String ah;

    public void setAh(String ah) {
        this.ah = ah;
    }

    /**
     * The FTP connect runs on its own thread because Android does not allow network I/O on the
     * main thread.
     */
    public SiteMessageAdapter(FragmentActivity activity,int resource, MessageView messageView) {
        super(activity,resource);
        this.messageView = messageView;
        this.activity=activity;
        mProgressDialog = new MaterialDialog.Builder(mActivity).title("下载中").progress(false, 100).build();
        new Thread() {
            @Override
            public void run() {
                isConnected = ftpUtils.connectServer();
            }
        }.start();
    }

    /**
     * Dismisses and then nulls mProgressDialog, so it must be called once and only after the last
     * download progress callback; a later download() call would reach a null dialog.
     */
    public void destroy(){

        if(ftpUtils!=null){
            ftpUtils=null;
        }

        mProgressDialog.dismiss();
        mProgressDialog=null;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Returns the bean's messageType directly, so every bean must carry 0 or 1; a missing item
     * falls back to the left layout.
     */
    @Override
    public int getItemViewType(int position) {
        SiteMessageBean bean = getItem(position);
        if (bean != null) {
            return bean.messageType;
        }
        return TYPE_LEFT;
    }

    /**
     * Toggles the soft keyboard between shown and hidden.
     */
    void list() {
        InputMethodManager imp = (InputMethodManager) mActivity.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imp.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Each type inflates its own layout once and caches the lookups in a TextViewHolder stored as
     * the view tag. ListView only recycles a view into a row of the same type, so a cached holder
     * always matches its layout. Both layouts expose the same ids, which lets one holder class
     * serve both.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextViewHolder holder;
        final SiteMessageBean item = getItem(position);
        switch (getItemViewType(position)) {
            case TYPE_LEFT: {
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.message_item_left_layout, null);
                    holder = new TextViewHolder();
                    holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                    holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                    holder.tv_time = (TextView) convertView.findViewById(R.id.tv_senttime);
                    holder.tv_isread = (TextView) convertView.findViewById(R.id.tv_isread);
                    holder.imageView = (ImageView) convertView.findViewById(R.id.im_content);
                    holder.imgVoice = (ImageView) convertView.findViewById(R.id.iv_message_right_voice);
                    holder.messageStyleImageView = (MessageStyleImageView) convertView.findViewById(R.id.im_style);
                    convertView.setTag(holder);
                } else {
                    holder = (TextViewHolder) convertView.getTag();
                }
                holder.update(item, TYPE_LEFT);
            }
            break;
            case TYPE_RIGHT: {
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.message_item_right_layout, null);
                    holder = new TextViewHolder();
                    holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                    holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
                    holder.tv_time = (TextView) convertView.findViewById(R.id.tv_senttime);
                    holder.tv_isread = (TextView) convertView.findViewById(R.id.tv_isread);
                    holder.imageView = (ImageView) convertView.findViewById(R.id.im_content);
                    holder.imgVoice = (ImageView) convertView.findViewById(R.id.iv_message_right_voice);
                    holder.messageStyleImageView = (MessageStyleImageView) convertView.findViewById(R.id.im_style);
                    convertView.setTag(holder);
                } else {
                    holder = (TextViewHolder) convertView.getTag();
                }
                holder.update(getItem(position), TYPE_RIGHT);
            }

            break;
        }

        return convertView;
    }


    /**
     * Binding runs again on every recycled view, so each branch of update sets the visibility of
     * imageView, tv_content and imgVoice itself instead of relying on the previous row's state.
     */
    class TextViewHolder {
        TextView tv_name;
        TextView tv_content;
        TextView tv_time;
        TextView tv_isread;
        ImageView imageView;
        MessageStyleImageView messageStyleImageView;
        ImageView imgVoice;

        @SuppressLint("ClickableViewAccessibility")
        public void update(final SiteMessageBean bean, int type) {
            tv_name.setText(bean.fromName);
            tv_time.setText(Utils.formatTimeNew(bean.sendTime));
            messageStyleImageView.setStyle(bean.style);
            // Left rows are always labelled read. Right rows show read only when isRead is "1",
            // and unread for any other value, including an empty one.
            if (type == TYPE_LEFT) {
                tv_isread.setText("已读");
            } else {
                if (!TextUtils.isEmpty(bean.isRead)) {
                    tv_isread.setVisibility(View.VISIBLE);
                    if ("1".equals(bean.isRead)) {
                        tv_isread.setText("已读");
                    } else {
                        tv_isread.setText("未读");
                    }
                } else {
                    tv_isread.setText("未读");
                }
            }
            // A bean counts as an attachment only when both fileName and filePath are non-empty;
            // otherwise it falls through to the text branch below.
            if (!TextUtils.isEmpty(bean.fileName) && !TextUtils.isEmpty(bean.filePath)) {
                // Picture detection looks at fileName, while the image itself is fetched over HTTP
                // from Constants.HTTPIMAGEURL plus filePath, not through FTP.
                if (FTPUtils.isPicture(bean.fileName)) {
                    imageView.setVisibility(View.VISIBLE);
                    tv_content.setVisibility(View.GONE);
                    imgVoice.setVisibility(View.GONE);
                    loadImage(imageView, Constants.HTTPIMAGEURL + bean.filePath);
                    // Opens the pager viewer with a one-element list holding the full URL, passed
                    // as a Serializable extra.
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mActivity, ViewPagerActivity.class);
                            List<String> list = new ArrayList<>();
                            list.add(Constants.HTTPIMAGEURL + bean.filePath);
                            intent.putExtra("pics", (Serializable) list);
                            intent.putExtra("isAddUrl", false);
                            intent.putExtra("isloact", false);
                            mActivity.startActivity(intent);
                        }
                    });
                    // Returning true consumes the long press, so the click listener does not also
                    // fire; the evidence dialog is offered only when the bean has an ajbs value.
                    imageView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (!TextUtils.isEmpty(bean.ajbs)) {
                                saveRecord(bean);
                            }
                            return true;
                        }
                    });


                } else {
                    // Worked example: with fromName "abc" the text is "abc发送文件\n" followed by the
                    // file name. The span starts at 4 + 3 = 7, which is the newline, so the file
                    // name part is coloured light blue.
                    if (FTPUtils.isWordOrOthers(bean.filePath, mActivity)) {
                        imageView.setVisibility(View.GONE);
                        tv_content.setVisibility(View.VISIBLE);
                        imgVoice.setVisibility(View.GONE);
                        SpannableString spannableString = new SpannableString(bean.fromName != null ? bean.fromName + "发送文件\n" + bean.fileName : "");
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.light_blue));
                        spannableString.setSpan(foregroundColorSpan, 4 + (bean.fromName != null ? bean.fromName.length() : 0), spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        tv_content.setText(spannableString);
                        // The empty listener replaces the map listener that a recycled location
                        // row may still hold, so tapping a document notice does nothing.
                        tv_content.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                            }
                        });
                    } else {
                        // Any attachment that is neither a picture nor a document is shown as a
                        // voice button, with the icon matching the row side.
                        if (type == TYPE_LEFT) {
                            imgVoice.setImageResource(R.drawable.ic_message_left_voice);
                        } else {
                            imgVoice.setImageResource(R.drawable.ic_message_right_voice);
                        }
                        imageView.setVisibility(View.GONE);
                        SpannableString spannableString = new SpannableString(bean.fromName != null ? bean.fromName + "发送文件" + bean.fileName : "");
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(mActivity.getApplicationContext(), R.color.light_blue));
                        spannableString.setSpan(foregroundColorSpan, 4 + (bean.fromName == null ? 0 : bean.fromName.length()), spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        tv_content.setVisibility(View.GONE);
                        imgVoice.setVisibility(View.VISIBLE);
                        imgVoice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // filePath comes from the message, so the joined path is
                                // canonicalised and the tap is ignored when it resolves outside
                                // PathHolder.CATCH, for example through "../" segments.
                                final String localName = PathHolder.CATCH + bean.filePath;
                                if (!isInsideFolder(PathHolder.CATCH, localName)) {
                                    return;
                                }
                                File file = new File(localName);
                                // A cached file larger than 1024 bytes counts as complete; a
                                // missing file, or one of, say, 800 bytes, is downloaded again
                                // over FTP.
                                if (file.exists() && file.length() > 1024) {
                                    loadFile(localName);
                                } else {
                                    // The FTP transfer runs off the main thread, and only on
                                    // success is loadFile posted back to the UI thread, since it
                                    // starts an activity or the player. A false result or an
                                    // IOException leaves the tap without visible effect.
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            try {
                                                if (ftpUtils.download(bean.filePath, localName, null)) {
                                                    activity.runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            loadFile(localName);
                                                        }
                                                    });
                                                }
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }.start();
                                }
                            }
                        });
                    }
                }
            } else {
                imageView.setVisibility(View.GONE);
                tv_content.setVisibility(View.VISIBLE);
                imgVoice.setVisibility(View.GONE);
                // Sources 7 and 8 are location messages. The text lists time and position and adds
                // the content line only when content is non-empty, and a tap opens
                // MapPositionActivity with the bean's coordinates and position.
                if (bean.source == 7 || bean.source == 8) {
                    String str = TextUtils.isEmpty(bean.content) ? "时间：" + Utils.getStringTime(bean.sendTime) + "\n位置：" + bean.position : "时间：" + Utils.getStringTime(bean.sendTime) + "\n位置：" + bean.position + "\n信息：" + bean.content;
                    tv_content.setText(str);
                    tv_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mActivity, MapPositionActivity.class);
                            intent.putExtra("vlat", Double.valueOf(bean.lat));
                            intent.putExtra("vlng", Double.valueOf(bean.lng));
                            intent.putExtra("vposition", bean.position);
                            mActivity.startActivity(intent);
                        }
                    });

                } else {
                    // Clearing the click listener removes any map listener left on a recycled
                    // view.
                    tv_content.setText(bean.content);
                    imgVoice.setVisibility(View.GONE);
                    tv_content.setOnClickListener(null);
                }
                // Only own messages on the right at style 2 get the resend popup. Every other row
                // has its long-press listener removed, so a recycled view cannot keep a stale one.
                // Returning false leaves the long press unconsumed.
                if (bean.messageType == TYPE_RIGHT && bean.style == 2) {
                    tv_content.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            contentLongClick(tv_content, bean);
                            return false;
                        }
                    });
                }
                else{
                    tv_content.setOnLongClickListener(null);
                }

            }
        }
    }

    @Override
    public void open(int position) {
    }

    /**
     * Progress callback of FTPDonwloadListener. A total of 0 is skipped so the division cannot
     * fail. The percentage uses long arithmetic before the cast: 512 of 2048 bytes gives 51200 /
     * 2048 = 25. The work is posted to the UI thread because the dialog may only be touched there.
     */
    @Override
    public void download(final long total, final long downloaded, String name) {
        if (total == 0) {
            return;
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                int p = (int) (downloaded * 100 / total);
                // Negative values are clamped to 0. At 100 or above the dialog is dismissed; below
                // that it is shown if hidden.
                if (p < 0) {
                    p = 0;
                }
                mProgressDialog.setProgress(p);
                if (p >= 100) {
                    mProgressDialog.dismiss();
                } else {
                    if (!mProgressDialog.isShowing()) {
                        mProgressDialog.show();
                    }
                }
            }
        });
    }

    @Override
    public void downloadReplyCode(int code, String name) {

    }

    /**
     * Each add override also records new picture paths, keeping imagePaths and hashMap in step
     * with the rows.
     */
    @Override
    public void addHolders(List<SiteMessageBean> beens, int position) {
        super.addHolders(beens, position);
        updataPaths(beens);
    }

    @Override
    public void addHolders(List<SiteMessageBean> beens) {
        super.addHolders(beens);
        updataPaths(beens);
    }

    @Override
    public void addHolder(SiteMessageBean bean) {
        super.addHolder(bean);
        updataPaths(bean);
    }

    /**
     * A left bean is appended as a new row. For a right bean, the first row with the same
     * messageId has its pending 20-second timer cancelled and its style set to 0, ending the
     * resend state.
     */
    public void updateStyle(SiteMessageBean bean) {
        if (bean.messageType == TYPE_LEFT) {
            addHolder(bean);
        } else {
            for (int i = 0; i < mDataHolders.size(); i++) {
                if (bean.messageId == mDataHolders.get(i).messageId) {
                    if (mDataHolders.get(i).timer != null) {
                        mDataHolders.get(i).timer.cancel();
                    }
                    mDataHolders.get(i).style = 0;
                    break;
                }
            }
        }
    }

    /**
     * An id of 0 is ignored. The first bean with that id that is at style 1 moves to style 2 and
     * triggers a redraw; matching beans at other styles are passed over.
     */
    public void sendMessageFail(int messageId) {
        if (messageId == 0) {
            return;
        }
        for (SiteMessageBean bean : mDataHolders) {
            if (messageId == bean.messageId) {
                if (bean.style == 1) {
                    bean.style = 2;
                    notifyDataSetChanged();
                    break;
                }
            }
        }
    }

    /**
     * 添加新文件名列表
     */
    private void updataPaths(SiteMessageBean bean) {
        // The test here is on filePath. Indices follow first appearance: the first distinct
        // picture path maps to 0, the next to 1, and a repeated path keeps its original index.
        if (bean.filePath != null && FTPUtils.isPicture(bean.filePath)) {
            if (!imagePaths.contains(bean.filePath)) {
                hashMap.put(bean.filePath, imagePaths.size());
                imagePaths.add(bean.filePath);
            }
        }
    }

    private void updataPaths(List<SiteMessageBean> beens) {
        for (SiteMessageBean bean : beens) {
            updataPaths(bean);
        }
    }

    /**
     * Both paths are canonicalised, so ".." segments and symbolic links are resolved before
     * comparing. The separator is appended to the base so that "/data/cache2/x" does not count as
     * inside "/data/cache". An empty base means the working directory, and any IOException answers
     * false.
     */
    private static boolean isInsideFolder(String base, String path) {
        try {
            String basePath = new File(TextUtils.isEmpty(base) ? "." : base).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The image check is case-sensitive and covers only the jpg, JPG, png and PNG endings. Images
     * open in the pager at position 0, audio is played, and any other file is ignored.
     */
    private void loadFile(String path) {
        if (path.endsWith("jpg") || path.endsWith("JPG") || path.endsWith("PNG") || path.endsWith("png")) {
            Intent intent = new Intent(mActivity, ViewPagerActivity.class);
            ArrayList<String> list = new ArrayList<>();
            list.add(path);
            intent.putExtra("pics", list);
            intent.putExtra("position", 0);
            mActivity.startActivity(intent);
        } else if (FTPUtils.isAudio(path)) {
            startPlaying(path);
        }

    }

    /**
     * reset() returns the shared player to the idle state, so a new data source can be set even
     * while an earlier clip is playing. prepare() is synchronous, so the clip is ready before
     * start. Any exception is printed and nothing plays.
     */
    public void startPlaying(String path) {
        try {

            if (player == null) {
                player = new MediaPlayer();
            }
            player.reset();
            player.setDataSource(path);
            player.prepare();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // On error the player is reset; returning false lets MediaPlayer call the completion
            // listener as well.
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    player.reset();
                    return false;
                }
            });

            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer player) {

                    stopPlaying();
                }
            });
            if (!player.isPlaying())
                player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * stop() throws IllegalStateException in some player states. Such failures are swallowed, and
     * in that case reset is skipped.
     */
    private void stopPlaying() {
        if (player != null) {
            try {
                player.stop();
                player.reset();
            } catch (Exception ignored) {

            }
        }

    }

    /**
     * Glide first shows a thumbnail at 10 percent of the full size while the full image loads.
     */
    private void loadImage(ImageView imageView, String path) {
        Glide.with(mActivity).load(path).thumbnail(0.1f).into(imageView);
    }

    /**
     * 点击item添加一个20s的倒计时
     */
    private void contentLongClick(View view, final SiteMessageBean bean) {
        // The popup gets a transparent background drawable so that, together with
        // setOutsideTouchable, a touch outside it can dismiss it.
        View layout = LayoutInflater.from(mActivity).inflate(R.layout.layout_message_long_view, null);
        final PopupWindow popWnd = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWnd.setBackgroundDrawable(new ColorDrawable(0x0000000));
        popWnd.setOutsideTouchable(true);
        popWnd.showAsDropDown(view, Gravity.CENTER, 0, 0);
        // Tapping the popup resends the message. Style becomes 1, and any earlier timer on the
        // same bean is cancelled so only one countdown runs. A new Timer marks the bean 2 after 20
        // 000 ms unless updateStyle cancels it first. The SendMessageBean posted on EventBus
        // carries the bean to whatever subscriber does the sending.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bean.style = 1;
                if (bean.timer != null) {
                    bean.timer.cancel();
                }
                bean.timer = new Timer();
                bean.timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // The TimerTask runs on the Timer's own thread, so the style change and
                        // redraw are posted to the UI thread.
                        if (mActivity != null) {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    bean.style = 2;
                                    notifyDataSetChanged();
                                }
                            });
                        }
                    }
                }, 20 * 1000);
                notifyDataSetChanged();
                EventBus.getDefault().post(new SendMessageBean(bean));
                popWnd.dismiss();

            }
        });

    }

    /**
     * Asks for confirmation; only the positive button submits the picture through httpRecord.
     */
    private void saveRecord(final SiteMessageBean siteMessageBean) {
        new MaterialDialog.Builder(mActivity)
                .iconRes(R.drawable.app_icon)
                .limitIconToDefaultSize()
                .title("是否将该图片加入取证记录")
                .positiveText("确认")
                .negativeText("取消")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        switch (which) {
                            case POSITIVE:
                                httpRecord(siteMessageBean);
                                dialog.dismiss();
                                break;
                            case NEGATIVE:
                                dialog.dismiss();
                                break;
                        }
                    }
                }).show();
    }

    /**
     * Posts a form to Constants.SAVE_MEDIA. The file path, ah and ajbs come from the bean, the
     * creator from the logged-in user, and position, latitude and longitude from PositionHold. The
     * source key is sent as "0" only for beans with source 5 and is left out otherwise, and the
     * measure fields are fixed. The outcome is reported only by toast.
     */
    void httpRecord(SiteMessageBean siteMessageBean) {
        HashMap<String, String> params = new HashMap<>();
        params.put("files", siteMessageBean.filePath);
        params.put("ah", siteMessageBean.ah);
        params.put("ccreator", ContextApplicationLike.userInfoBean.user_id);
        if (siteMessageBean.source == 5) {
            params.put("source", "0");
        }
        params.put("ajbs", siteMessageBean.ajbs);
        params.put("measuretype", "1");
        params.put("measurename", "搜查");
        params.put("vposition", PositionHold.addressstr);
        params.put("vlat", String.valueOf(PositionHold.latitude));
        params.put("vlng", String.valueOf(PositionHold.longitude));
        HttpWorkUtils.getInstance().post(Constants.SAVE_MEDIA, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {

                CustomToast.showToast("提交取证记录成功");
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                CustomToast.showToast("提交取证记录发生错误");
            }
        }, GetBaseBean.class);

    }

    /**
     * True when filepath ends with any suffix from the Word, PDF, PPT, Excel or text ending
     * arrays.
     */
    public boolean isWordOrOthers(String filepath) {
        return FileUtils.checkEndsWithInStringArray(filepath, mActivity.getResources().getStringArray(R.array.fileEndingWord))
                || FileUtils.checkEndsWithInStringArray(filepath, mActivity.getResources().getStringArray(R.array.fileEndingPdf))
                || FileUtils.checkEndsWithInStringArray(filepath, mActivity.getResources().getStringArray(R.array.fileEndingPPT))
                || FileUtils.checkEndsWithInStringArray(filepath, mActivity.getResources().getStringArray(R.array.fileEndingExcel))
                || FileUtils.checkEndsWithInStringArray(filepath, mActivity.getResources().getStringArray(R.array.fileEndingText));
    }
}
