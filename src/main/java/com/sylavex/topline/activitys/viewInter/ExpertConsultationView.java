/*
 * View callbacks for an expert consultation request: failure carries an error message, success
 * carries nothing.
 */
package com.sylavex.topline.activitys.viewInter;

import com.sylavex.topline.Base.DialogView;

public interface ExpertConsultationView extends DialogView {


    void getExpertConsultationFailed(String errorMsg);

    void getExpertConsultaionSucess();
}
