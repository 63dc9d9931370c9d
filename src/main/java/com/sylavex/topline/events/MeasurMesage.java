/*
 * Stores a message string from its constructor; no accessor exposes it.
 */
package com.sylavex.topline.events;

public class MeasurMesage {

    public MeasurMesage(String Message) {
        this.Message = Message;
    }

    private String Message;

}
