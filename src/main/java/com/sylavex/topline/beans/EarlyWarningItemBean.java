/*
 * Five public String fields with no methods; each is null until assigned.
 */
package com.sylavex.topline.beans;

public class EarlyWarningItemBean {
    public String ah;
    public String zxjd;
    public String fdqx;
    public String sjts;
    public String syts;
}
