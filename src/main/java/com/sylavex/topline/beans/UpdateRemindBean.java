/*
 * Carries an upgrade or outage reminder; a null data field means there is nothing to show.
 */
package com.sylavex.topline.beans;

/**
 * 升级/停服提醒（UPDATE_REMIND?type=2）。data 为空表示没有提醒，有值时启动页弹出不可取消的提醒框。
 */
public class UpdateRemindBean extends ExecuteBaseBean {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Reminder text plus the start and end of its period.
     */
    public static class Data {
        private String remindContent;
        /**
         * startTime and endTime are raw strings and are never parsed or checked against the
         * current time here.
         */
        private String startTime;
        private String endTime;

        public String getRemindContent() { return remindContent; }

        public void setRemindContent(String remindContent) { this.remindContent = remindContent; }

        public String getStartTime() { return startTime; }

        public void setStartTime(String startTime) { this.startTime = startTime; }

        public String getEndTime() { return endTime; }

        public void setEndTime(String endTime) { this.endTime = endTime; }
    }
}
