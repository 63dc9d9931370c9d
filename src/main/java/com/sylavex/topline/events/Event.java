/*
 * Carries one message string, set by the constructor and read through getMessage.
 */
package com.sylavex.topline.events;

public class Event {
    public Event(String Message) {
        this.Message = Message;
    }

    private String Message;

    public String getMessage() {
        return this.Message;
    }
}
