package com.sylavex.topline.mvp.mainFragment.taskChange;

import com.sylavex.topline.beans.GetDataBean;
import com.sylavex.topline.beans.IdNameBean;
import java.util.List;

/**
 * 本院执行人员及其主办、协办任务数（USERLISTANDASSIGNMENTNUM），selected 为选择弹窗中的勾选状态。
 */
public class SponsorBean extends GetDataBean<List<SponsorBean.DataBean>> {

    public static class DataBean extends IdNameBean {
        private int primary;
        private int assist;
        private boolean selected;

        public int getPrimary() {
            return primary;
        }

        public void setPrimary(int primary) {
            this.primary = primary;
        }

        public int getAssist() {
            return assist;
        }

        public void setAssist(int assist) {
            this.assist = assist;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
