/*
 * Holds a day string given at construction, which the getter reads and the setter can replace.
 */
package com.sylavex.topline.mvp.news.entity;

public class DayEvent {
    String toDay;

    public DayEvent(String toDay) {
        this.toDay = toDay;
    }

    public String getToDay() {
        return toDay;
    }

    public void setToDay(String toDay) {
        this.toDay = toDay;
    }
}
