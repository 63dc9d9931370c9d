package com.sylavex.topline.mvp.health.bean;

/**
 * 下级法院填报情况页（第二步）留着的一个记录字段；页面只声明它，不读也不写。
 */
public class HealthPrefectureInfo {
}
