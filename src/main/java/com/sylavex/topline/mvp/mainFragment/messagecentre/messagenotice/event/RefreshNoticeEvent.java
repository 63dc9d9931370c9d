package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.event;

/**
 * 功能描述:刷新通告
 */
public class RefreshNoticeEvent {

}
