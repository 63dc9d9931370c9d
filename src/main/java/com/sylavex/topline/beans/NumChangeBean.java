/*
 * Carries an upload rate together with a success flag.
 */
package com.sylavex.topline.beans;

public class NumChangeBean {
    public int rate;
    public boolean isuplodenum;//true代表是成功，否则代表失败
}
