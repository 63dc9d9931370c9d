/*
 * Carries one unread message count, as a public int, on top of the shared base response fields.
 */
package com.sylavex.topline.mvp.mainFragment;

import com.sylavex.topline.Base.GetBaseBean;

/**
 * 未读消息数（GET_MESSAGE_COUNT），data 为条数。
 */
public class UnReadMessageBean extends GetBaseBean {
    public int data;
}
