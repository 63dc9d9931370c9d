package com.sylavex.topline.view.widget;

/**
 * camera操作接口
 */

public interface ICameraOperation {
    /**
     * 拍摄照片
     *
     * @return 成功、失败
     */
    boolean takePicture();

    /**
     * 切换camera启动模式<br>
     *     <li>摄像头切换调用</>
     */
    void switchCamera();

    /**
     * 切换闪光模式<br>
     *     <li>开启、关闭</>
     */
    void switchFlashMode();

    /**
     * 释放camera
     */
    void releaseCamera();

    /**
     * 设置camera景深
     */
    void setZoom(int zoom);

    /**
     * The current zoom level, on the same scale setZoom takes.
     */
    int getZoom();

    /**
     * The highest zoom level, for callers choosing a setZoom value.
     */
    int getMaxZoom();
}
