/*
 * Wraps one CommandItemBean in a public field, set by the constructor and readable or replaceable
 * directly or through the getter and setter.
 */
package com.sylavex.topline.receivers;

import com.sylavex.topline.beans.CommandItemBean;

public class PushMessageCommandItemBean {
    public CommandItemBean commandItemBean;

    public PushMessageCommandItemBean(CommandItemBean commandItemBean) {
        this.commandItemBean = commandItemBean;
    }

    public CommandItemBean getCommandItemBean() {
        return commandItemBean;
    }

    public void setCommandItemBean(CommandItemBean commandItemBean) {
        this.commandItemBean = commandItemBean;
    }


}
