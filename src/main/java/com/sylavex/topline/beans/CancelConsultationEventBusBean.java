/*
 * Pairs a string key pk with an int position and has no behavior.
 */
package com.sylavex.topline.beans;

public class CancelConsultationEventBusBean {
    public String pk;
    public int position;
}
