/*
 * Probes camera and microphone availability by actually opening the hardware, and checks runtime
 * permissions. When a permission is missing, it shows a dialog that sends the user to system
 * settings. isHaveReadWritePermission ties the permission check to that dialog. The remaining
 * helpers wrap the AndroidX calls that ask whether a rationale should be shown and that request
 * one permission from a Fragment.
 */
package com.sylavex.topline.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

public class PermissionsUtils {

    //所需要的全部权限组
    private static String[] mPermissions = new String[] {
    };

    /**
     * Camera权限判断：判断相机是否可用
     *
     * @return
     */

    public static boolean isCameraUseable() {
        // Any failure while opening the camera or reading and writing its parameters, such as a
        // denied permission or a camera held elsewhere, makes the result false.
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();//因为有可能抛出异常，所以在这用Camera.open()方法看可不可以调用用，来判断当前权限
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }
        // Runs whenever open succeeded, even if a later step threw, so the camera is not left
        // held.
        if (mCamera != null) {
            mCamera.release();
        }

        return isCanUse;
    }

    /**
     * 麦克风读取权限判断
     *
     * @return
     */
    public static boolean isAudioUseable() {
        boolean isCanUse = true;

        try {
            // Uses 22050 Hz mono 16-bit PCM with the smallest buffer the device allows for that
            // format.
            int recBufSize = AudioRecord.getMinBufferSize(22050,
                    AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
            AudioRecord mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, 22050,
                    AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT, recBufSize);
            //开始录制音频
            mAudioRecord.startRecording();
            // When access is blocked, the recorder may stay stopped instead of throwing, so the
            // state is checked after starting.
            if (mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_STOPPED) {
                isCanUse = false;
            }
            mAudioRecord.release();
        } catch (Exception e) {
            isCanUse = false;
        }
        return isCanUse;
    }


    /**
     * 判断应用所需要的读写权限是否开启
     *
     * @param context
     * @return true  表示所有权限已经开启
     */
    public static boolean isHaveReadWritePermission(Context context) {
        for (String permission : mPermissions) {
            // Returns on the first missing permission, so the dialog appears at most once per
            // call.
            if (lacksPermission(context, permission)) {
                PLog.d("manny", "-------权限没有开启");
                showPermissionsDialog(context, "读写");
                return false;
            }
        }
        PLog.d("manny", "-------权限有开启");
        return true;
    }

    /**
     * 判断某个权限是否已经开启
     *
     * @param context
     * @param permission
     * @return
     */
    private static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    /**
     * 显示提示未开启权限对话框
     *
     * @param context 上下文环境
     * @param permissionsTips 未开启权限名称
     */
    public static void showPermissionsDialog(final Context context, String permissionsTips) {
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title(permissionsTips + "权限已禁止")
                .content("请前往设置中该应用下开启" + permissionsTips + "权限")
                .positiveText("前往设置")
                .neutralText("取消")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Positive opens the general settings screen and closes the dialog;
                        // neutral only closes it; any other action is ignored.
                        switch (which) {
                            case POSITIVE:  //前往设置
                                Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
                                context.startActivity(intent);
                                dialog.dismiss();
                                break;

                            case NEUTRAL:   //取消
                                dialog.dismiss();
                                break;
                        }
                    }
                }).show();

        // Shown again if the builder's show left it hidden, then made non-cancelable so that back
        // presses and outside taps cannot close it and only the buttons dismiss it.
        if (!dialog.isShowing()) dialog.show();
        dialog.setCancelable(false);

    }

    /**
     * 是否在弹出权限窗口的时候点击了禁止而且不再提示  再次弹框无反应
     * @param actitiy
     * @param permisson
     * @return
     */
    public static boolean shouldShowPermissionsDialog(Activity actitiy, String permisson){
       // Returns false both before the first request and after the user denied with don't ask
       // again, so a false result alone does not tell these two cases apart.
       return ActivityCompat.shouldShowRequestPermissionRationale(actitiy,permisson);
    }

    /**
     * 申请系统权限判断框
     * @param requestCode
     */
    public static void showFramentSysPermissionsDialog(Fragment fragment,String permisson,int requestCode){

        // The outcome arrives in this fragment's onRequestPermissionsResult, tagged with
        // requestCode.
        fragment.requestPermissions(new String[]{permisson},requestCode);
    }
}
