/*
 * Holds one page of PhasedOutItemBean rows with the paging numbers pageIndex, pageSize, count and
 * pageNo, plus last, which is a float rather than an int. The sample above pairs count 9 and
 * pageSize 10 with last 1.0 and nine list entries, so every row fits on a single page.
 */
package com.sylavex.topline.beans;

import java.util.ArrayList;

public class TheGetOverWaringBean {
    /**
     * pageIndex : 1
     * pageSize : 10
     * count : 9
     * last : 1.0
     * list : [{"ah":"0209876","sjts":"355天","cqts":"-0.95天","zxjd":"催告听证阶段"},{"ah":"s45345543","sjts":"355天","cqts":"0.96天","zxjd":"告知阶段"},{"ah":"234","sjts":"355天","cqts":"0.96天","zxjd":"告知阶段"},{"ah":"34678006","sjts":"355天","cqts":"-0.95天","zxjd":"催告听证阶段"},{"ah":"sd0221654","sjts":"0.30天","cqts":"-0.65天","zxjd":"第二处罚阶段"},{"ah":"","sjts":"0.30天","cqts":"0.30天","zxjd":"撤销阶段"},{"ah":"","sjts":"0.30天","cqts":"0.30天","zxjd":"第一处罚阶段"},{"ah":"","sjts":"0.30天","cqts":"0.30天","zxjd":"第二处罚阶段"},{"ah":"34678006","sjts":"0.30天","cqts":"0.30天","zxjd":""}]
     * pageNo : 1
     */

    public int pageIndex;
    public int pageSize;
    public int count;
    public float last;
    public int pageNo;
    public ArrayList<PhasedOutItemBean> list;
}
