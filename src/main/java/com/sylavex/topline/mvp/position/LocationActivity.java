package com.sylavex.topline.mvp.position;

import com.sylavex.topline.mvp.fileUpload.PositionSelectActivity;

/**
 * 选择位置：与 PositionSelectActivity 是同一个地图选点页（调用方以这个名字启动），
 * 确定后以 "lat"、"lng"、"position" 返回所选位置。
 */
public class LocationActivity extends PositionSelectActivity {
}
