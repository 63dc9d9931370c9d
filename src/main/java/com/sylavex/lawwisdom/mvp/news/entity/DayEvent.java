/*
 * Wraps one mutable toDay string; the constructor's login argument is stored as toDay.
 */
package com.sylavex.lawwisdom.mvp.news.entity;

public class DayEvent {

    public DayEvent(String login) {
        this.toDay = login;
    }

    String toDay;

    public String getToDay() {
        return toDay;
    }

    public void setToDay(String toDay) {
        this.toDay = toDay;
    }
}
