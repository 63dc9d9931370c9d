/*
 * Callbacks from the presenter to the screen: one shows the files not yet uploaded, and one runs
 * after the server accepts an upload.
 */
package com.sylavex.lawwisdom.mvp.caseMain.takeRecord.addMoreRecord;

import com.sylavex.lawwisdom.Base.DialogView;
import com.sylavex.lawwisdom.beans.MediaFileBean;

import java.util.ArrayList;
import java.util.List;

public interface AddRecordView extends DialogView{
    void loadUNUploadFile(List<MediaFileBean> data);
    void updata(ArrayList paths);
}
