package com.sylavex.topline.mvp.mainFragment;

/**
 * 录音的种类
 */
public enum RecordClass {
    PICTURE,        //图片
    AUDIO,          //录音
    VEDIO,          //视频
    /**
     * The declaration order fixes ordinal(), so reordering changes any stored ordinal values.
     */
    LOCAL          //定位
}
