/*
 * Payload of the evidence record fetch: the record key and the record body entries the activity
 * adds to its list adapter.
 */
package com.sylavex.topline.mvp.standard.takeMarks;

import com.sylavex.topline.beans.OnsiteForensicRecordBodyBean;

import java.util.List;

public class StandardMarkBean {
    public String pkforensicrecord;
    public List<OnsiteForensicRecordBodyBean> forensicRecordBody;
}
