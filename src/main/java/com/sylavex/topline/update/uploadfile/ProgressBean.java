package com.sylavex.topline.update.uploadfile;

public class ProgressBean{

    public int progress; //文件进度
    public long uuid;
    public boolean isDelete; //移除是否成功
    public boolean isUploadOver = false; // false 未上传完 true 上传完成
    public int type;
    public String speed;
}
