/*
 * Ten public int counters; each stays zero until some code assigns it.
 */
package com.sylavex.topline.mvp.mainFragment;

public class MainNumBean {
    public int cqaj;
    public int zjhs;
    public int jdcq;
    public int qxyj;
    public int jdyj;
    public int dbaj;
    public int qayj;
    public int qacq;
    public int dsrly;
    public int zxxs;
}
