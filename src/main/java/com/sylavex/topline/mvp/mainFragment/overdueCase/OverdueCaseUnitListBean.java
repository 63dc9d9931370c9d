/*
 * Holds one row of the unit list: a company id and name, a warningCount, and the qacq and jdcq
 * counts. Fields are set by the constructor or by setters without any checks. The summary row
 * built in OverdueCaseUnitListActivity uses a null companyId and sets warningCount to the sum of
 * the other two counts.
 */
package com.sylavex.topline.mvp.mainFragment.overdueCase;

public class OverdueCaseUnitListBean {
    /**
     * May be null, as in the summary row. Callers test it with TextUtils.isEmpty.
     */
    private String companyId;
    private String companyName;
    /**
     * Not derived from qacq and jdcq here; whoever builds the row supplies it.
     */
    private int warningCount;
    private int qacq;
    private int jdcq;

    public OverdueCaseUnitListBean(String companyId, String companyName, int warningCount, int qacq, int jdcq) {
        this.companyId = companyId;
        this.companyName = companyName;
        this.warningCount = warningCount;
        this.qacq = qacq;
        this.jdcq = jdcq;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getWarningCount() {
        return warningCount;
    }

    public void setWarningCount(int warningCount) {
        this.warningCount = warningCount;
    }

    public int getQacq() {
        return qacq;
    }

    public void setQacq(int qacq) {
        this.qacq = qacq;
    }

    public int getJdcq() {
        return jdcq;
    }

    public void setJdcq(int jdcq) {
        this.jdcq = jdcq;
    }
}
