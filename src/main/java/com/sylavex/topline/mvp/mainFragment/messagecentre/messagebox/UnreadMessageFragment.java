package com.sylavex.topline.mvp.mainFragment.messagecentre.messagebox;

/**
 * 督办消息的“未读”页：与“已读”页同一列表、搜索和批量操作。
 */
public class UnreadMessageFragment extends ReadedMessageFragment {
}
