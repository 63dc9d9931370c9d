/*
 * Connects the upload screen to UploadAudioModel. uploadAudio hands the file paths and the
 * caller's callback to the model, and commitFileInfo sends the uploaded keys with the case values.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.uplaodFile;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HuaweiCallback;

import java.util.ArrayList;

public class UploadAudioPresenter extends BasePresenter<UploadAudioView>{
    UploadAudioModel mModel;

    public UploadAudioPresenter(UploadAudioView mvpView) {
        attachView(mvpView);
        mModel = new UploadAudioModel();
    }

    public void uploadAudio(ArrayList<String> paths, HuaweiCallback callback){
        mModel.uploadAudioFile(paths,callback);
    }

    public void commitFileInfo(ArrayList<String> paths,String ajbs,String zhengjianhaoma){
        mModel.CommitAudioInfo(paths, ajbs, zhengjianhaoma, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean result) {
                // Skipped when no view is attached; otherwise the view finishes the screen.
                if (mvpView != null){
                    CustomToast.showToast("上传完成");
                    mvpView.uploadAudio();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                // Failure only shows a toast; the screen stays open so the user can try again.
                if (mvpView != null){
                    CustomToast.showToast("上传失败");
                }
            }
        });
    }
}
