/*
 * Wraps one MessageNoticePushBean so it can be passed as a single object; the field is public and
 * is also reachable through the getter and setter.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean;

public class PushMessageNoticesBean {
    public MessageNoticePushBean messageNoticePushBean;

    public MessageNoticePushBean getMessageNoticePushBean() {
        return messageNoticePushBean;
    }

    public void setMessageNoticePushBean(MessageNoticePushBean messageNoticePushBean) {
        this.messageNoticePushBean = messageNoticePushBean;
    }

    public PushMessageNoticesBean(MessageNoticePushBean messageNoticePushBean) {
        this.messageNoticePushBean = messageNoticePushBean;
    }
}
