/*
 * A response whose data list holds IncidentType entries, the same element type that
 * TextReplayActivity receives as stock phrases.
 */
package com.sylavex.topline.mvp.caseMain.messageAndClue.beans;

import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.beans.IncidentType;

import java.util.ArrayList;

public class TheGetPerformCluesStatus extends GetBaseBean {
    public ArrayList<IncidentType> data ;
}
