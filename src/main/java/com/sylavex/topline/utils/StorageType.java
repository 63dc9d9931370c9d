/*
 * Each constant carries a directory path, taken from PathHolder, that StorageUtil creates and then
 * writes files into.
 */
package com.sylavex.topline.utils;

/**
 * 本地存储的文件类别，决定写到哪个目录。
 */
public enum StorageType {
    TYPE_TEMP(PathHolder.TEMP),
    TYPE_IMAGE(PathHolder.IMAGE_CACHE),
    TYPE_FILE(PathHolder.FILE_CACHE);

    private final String dir;

    StorageType(String dir) {
        this.dir = dir;
    }

    public String getDir() {
        return dir;
    }
}
