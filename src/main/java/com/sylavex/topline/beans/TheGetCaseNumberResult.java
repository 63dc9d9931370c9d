/*
 * Holds a total count alongside a rows list of CaseInfoBean entries.
 */
package com.sylavex.topline.beans;

import java.util.ArrayList;

public class TheGetCaseNumberResult {
    public int total;
    public ArrayList<CaseInfoBean> rows;
}
