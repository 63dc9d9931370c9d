/*
 * Screen callbacks driven by the evaluation presenter: it receives loaded detail data, type
 * labels, a date-picker range and block-chain detail. showDialog and disDialog come from
 * DialogView.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.mvp.caseMain.evaluationauction.bean.PgpmDateBean;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;

import java.util.ArrayList;

public interface EvaluationView extends DialogView {

    void setShowDetail(TransferEvaluationBean data);

    void getinverType(ArrayList<String> incidentType);

    void setDate(String beforedate, int datetype);

    void setPickerRange(PgpmDateBean bean);
    void setInvesPerson(ArrayList<String> investigators);

    void setChainMag(BlockChainDetailBean bean);
}
