/*
 * Holds a single public flag, isDelete, and has no behaviour.
 */
package com.sylavex.topline.mediaselector.bean;

public class DeleteBean {
    public boolean isDelete;
}
