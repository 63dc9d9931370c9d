/*
 * View contract: receives the pending file list, and, after a successful attach request, the local
 * paths to mark as uploaded.
 */
package com.sylavex.topline.mvp.caseMain.takeRecord.addMoreRecord;

import com.sylavex.topline.Base.DialogView;
import com.sylavex.topline.beans.MediaFileBean;

import java.util.ArrayList;
import java.util.List;

public interface AddRecordView extends DialogView {
    void loadUNUploadFile(List<MediaFileBean> uploadFileBeans);

    void updata(ArrayList url);
}
