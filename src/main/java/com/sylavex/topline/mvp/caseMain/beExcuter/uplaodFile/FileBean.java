/*
 * Holds one picker entry as plain mutable fields; the list screen flips isSelected in place.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.uplaodFile;

/**
 * 文件选择列表的一项：type 1 为目录（含“返回上级目录”），2 为可选的音频文件；
 * path 本地路径（上传前可被改写为缓存副本），name 显示名，size 字节数，isSelected 是否已勾选。
 */
public class FileBean {
    public int type;
    public String path;
    public String name;
    public long size;
    public boolean isSelected;

    /**
     * isSelected starts false; callers set it when the user checks the row.
     */
    public FileBean(int type, String path, String name, long size) {
        this.type = type;
        this.path = path;
        this.name = name;
        this.size = size;
    }
}
