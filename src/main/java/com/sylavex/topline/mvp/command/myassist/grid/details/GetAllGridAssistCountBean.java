/*
 * Holds the grid-assist count response: data lists one DataBean per state, pairing a STATE code
 * with the number of assists in that state.
 */
package com.sylavex.topline.mvp.command.myassist.grid.details;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

/**
 * 网格协助各状态的数量：每项一个 STATE 与该状态的协助数 COOLGRIDNUM（JSON 键同名大写）。
 */
public class GetAllGridAssistCountBean extends GetBaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        /**
         * Both are primitive ints, so either reads as 0 until it is set.
         */
        private int STATE;
        private int COOLGRIDNUM;

        public int getSTATE() { return STATE; }
        public void setSTATE(int STATE) { this.STATE = STATE; }
        public int getCOOLGRIDNUM() { return COOLGRIDNUM; }
        public void setCOOLGRIDNUM(int COOLGRIDNUM) { this.COOLGRIDNUM = COOLGRIDNUM; }
    }
}
