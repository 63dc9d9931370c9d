/*
 * Binds each media item as a grid cell with a thumbnail, a duration label for videos and a check
 * mark, and records checked items in two static lists shared by every instance, so the selection
 * cap counts picks across all date groups. pathList holds the file paths and pathListTime holds a
 * readable duration at the same index. After a change, both lists are posted on the default
 * EventBus as MediaSelectEvent and MediaSelectTimeEvent. Tapping a thumbnail opens a video in an
 * external player or an image in ViewPagerActivity.
 */
package com.sylavex.topline.mediaselector.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.ViewPagerActivity;
import com.sylavex.topline.mediaselector.bean.MediaSelectEvent;
import com.sylavex.topline.mediaselector.bean.MediaSelectTimeEvent;
import com.sylavex.topline.mediaselector.bean.MediaTetails;
import com.sylavex.topline.utils.FTPUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PhotoSelectAdapter extends BaseQuickAdapter<MediaTetails, BaseViewHolder> {
    Context mContext;

    /**
     * Compared against the size of the shared pathList, not against the number of items in this
     * adapter.
     */
    private int maxSelect;
    /**
     * Static, so it outlives the adapter and is shared by every grid; listeners get this same list
     * object in each event.
     */
    public static List<String> pathList=new ArrayList<>();

    /**
     * Index-aligned with pathList: entry i is the duration text for path i, or "" for a non-video.
     */
    public static ArrayList<String> pathListTime=new ArrayList<>();

    public PhotoSelectAdapter(int layoutResId, List<MediaTetails> data,int maxr, Context context) {
        super(layoutResId, data);
        mContext=context;
        maxSelect=maxr;
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaTetails item) {
        final String path=item.getPath();//媒体文件本地路径

        Log.e("manny路径",item.getPath());

        ImageView imageView=helper.getView(R.id.iv_media_show);
        Glide.with(mContext).load(path).into(imageView);
        if(FTPUtils.isVideo(item.getPath())) {
            helper.setVisible(R.id.tv_duration,true);
            // The duration is read as milliseconds and shown as mm:ss, or hh:mm:ss when it reaches
            // an hour.
            helper.setText(R.id.tv_duration,formatLongToTimeStr(Long.valueOf(item.getDuration())));
        }else{
            helper.setVisible(R.id.tv_duration,false);
        }

        // The icon is set from the item's flag on every bind because cell views are recycled
        // between items.
        if(item.isCheck()){
            helper.setImageResource(R.id.iv_check,R.drawable.ic_media_check);
        }else{
            helper.setImageResource(R.id.iv_check,R.drawable.ic_media_normal);
        }

        helper.setOnClickListener(R.id.rl_check, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecking removes index i from both lists together so the path and its duration
                // text stay aligned.
                if(item.isCheck()){
                    helper.setImageResource(R.id.iv_check,R.drawable.ic_media_normal);
                    item.setCheck(false);
                    for (int i = 0; i <pathList.size() ; i++) {
                        if(pathList.get(i).equals(path)){
                            pathList.remove(i);
                            pathListTime.remove(i);
                        }
                        EventBus.getDefault().post(new MediaSelectEvent(pathList));
                        EventBus.getDefault().post(new MediaSelectTimeEvent(pathListTime));
                    }
                }else{
                    // A new pick is accepted only while the shared count is below the cap; at the
                    // cap a toast is shown and the item stays unchecked.
                    if(pathList.size()<maxSelect){
                        helper.setImageResource(R.id.iv_check,R.drawable.ic_media_check);
                        item.setCheck(true);
                        pathList.add(path);
                        // A non-video still appends an entry so pathListTime keeps one element per
                        // path.
                        if(FTPUtils.isVideo(item.getPath())) {
                            pathListTime.add(formatLongToTimeStrShiFenMiao(Long.valueOf(item.getDuration())));
                        }else{
                            pathListTime.add("");
                        }
                        EventBus.getDefault().post(new MediaSelectEvent(pathList));
                        EventBus.getDefault().post(new MediaSelectTimeEvent(pathListTime));
                    }else{
                        Toast.makeText(mContext, "已经达到最大选择量", Toast.LENGTH_SHORT).show();
                    }



                }

            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(FTPUtils.isVideo(item.getPath())) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // A path with no URI scheme is treated as a local file path and wrapped in a
                    // file Uri; otherwise it is parsed as given.
                    Uri uri = Uri.parse(path).getScheme() == null ? Uri.fromFile(new File(path)) : Uri.parse(path);
                    intent.setDataAndType(uri,
                            "video/*");
                    mContext.startActivity(intent);
                }else{
                    // The viewer is given a one-element list holding just this image, with the
                    // flags for a local image and no add button.
                    List<String> paths=new ArrayList<>();
                    paths.add(path);
                    Intent intent = new Intent(mContext, ViewPagerActivity.class);
                    intent.putExtra("pics", (Serializable) paths);
                    intent.putExtra("isloact", true);
                    intent.putExtra("isAddUrl", false);
                    mContext.startActivity(intent);
                }
            }
        });
    }
    /**
     * Splits milliseconds into zero-padded fields and drops the hour when it is zero, e.g. 3725000
     * gives 3725 s, then 62 min 5 s, then 1 h 2 min, so "01:02:05"; 65000 gives "01:05".
     */
    private static String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        int second = l.intValue() / 1000;
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }

        String hr = getTwoLength(hour);
        String min = getTwoLength(minute);
        String sec = getTwoLength(second);
        if(hr.equals("00")){
            return min + ":" + sec;
        }else{
            return hr + ":" + min + ":" + sec;
        }

    }

    /**
     * Same split as formatLongToTimeStr but joined with unit characters and leading zero units
     * dropped, e.g. 65000 gives "1分5秒" and 45000 gives "45秒".
     */
    private String formatLongToTimeStrShiFenMiao(Long l) {
        int hour = 0;
        int minute = 0;
        int second = l.intValue() / 1000;
        if (second >= 60) {
            minute = second / 60;         //取整
            second = second % 60;         //取余
        }
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }

        if(hour==0){
            if(minute==0){
                return second + "秒";

            }
            return minute + "分" + second + "秒";
        }

        return  hour + "时"  + minute + "分"  + second + "秒";
    }

    /**
     * Pads single digits with a leading zero, so 5 becomes "05"; values of 10 and above are
     * returned as they are.
     */
    private static String getTwoLength(final int data) {
        if (data < 10) {
            return "0" + data;
        } else {
            return "" + data;
        }
    }
}
