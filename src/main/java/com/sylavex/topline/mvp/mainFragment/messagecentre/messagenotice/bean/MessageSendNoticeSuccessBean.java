/*
 * Adds no members to GetBaseBean; it only gives this response its own type.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean;

import com.sylavex.topline.Base.GetBaseBean;

public class MessageSendNoticeSuccessBean extends GetBaseBean {

}
