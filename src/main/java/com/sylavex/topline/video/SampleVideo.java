/*
 * Wraps the standard GSY player so it can be set up from a list of quality sources. Only the
 * source at mSourcePosition is played, and the list itself is stored in mUrlList.
 */
package com.sylavex.topline.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.sylavex.topline.model.SwitchVideoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放器：在标准播放器上接收一组清晰度源（SwitchVideoModel），播放当前选中的那一个。
 * PlayActivity 只传入一个源（"普通"），所以播放的就是它。
 */
public class SampleVideo extends StandardGSYVideoPlayer {

    private List<SwitchVideoModel> mUrlList = new ArrayList<>();

    // 当前播放的源在列表中的位置
    private int mSourcePosition = 0;

    public SampleVideo(Context context) {
        super(context);
    }

    public SampleVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public SampleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置播放源列表，用当前位置的源初始化播放器。空列表返回 false，播放器不做任何设置。
     */
    public boolean setUp(List<SwitchVideoModel> url, boolean cacheWithPlay, String title) {
        if (url == null || url.isEmpty()) {
            return false;
        }
        mUrlList = url;
        // Guards against a position left over from a longer list; for example, position 2 with a
        // new one-item list resets to 0.
        if (mSourcePosition >= url.size()) {
            mSourcePosition = 0;
        }
        // Delegates to the parent's single-URL setUp and returns its result.
        return setUp(url.get(mSourcePosition).getUrl(), cacheWithPlay, title);
    }
}
