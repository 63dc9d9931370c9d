/*
 * Wraps one success flag that is public and also reached through isSuccess and setSuccess.
 */
package com.sylavex.topline.beans;

public class SuccessAppointMeetEventBusBean {


    public boolean isSuccess;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }
}
