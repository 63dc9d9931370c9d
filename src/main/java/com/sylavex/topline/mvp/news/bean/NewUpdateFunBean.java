package com.sylavex.topline.mvp.news.bean;

/**
 * 用户已选的频道（GETUSERTABS）：与全部频道 NewAllChannel 同形（DataBean 继承自它）。
 */
public class NewUpdateFunBean extends NewAllChannel {
}
