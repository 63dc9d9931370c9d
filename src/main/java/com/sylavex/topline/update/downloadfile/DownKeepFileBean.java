/*
 * Maps one queued file download to a row of the ORMLite table "down": where to fetch it, the name
 * to store it under, the subfolder (ah), its list position, its record key, its creation time and
 * its state. DownLoadTaskManager reads the rows whose isDowned is false, oldest createTime first,
 * and saves state 1 when a fetch begins.
 */
package com.sylavex.topline.update.downloadfile;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "down")
public class DownKeepFileBean {
    /**
     * ORMLite assigns this key when the row is created, so a new bean keeps 0 until then.
     */
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField(columnName = "path")
    public String path;
    @DatabaseField(columnName = "isDowned")
    public boolean isDowned;
    @DatabaseField(columnName = "downloadFile")
    public String downloadFile;
    @DatabaseField(columnName = "ah")
    public String ah;
    @DatabaseField(columnName = "position")
    public int position = -1;
    @DatabaseField(columnName = "pkForensicRecord")
    public String pkForensicRecord;
    @DatabaseField(columnName = "createTime")
    public long createTime;
    @DatabaseField(columnName = "state")
    public int state = 0;
    /**
     * 下载文件大小
     */
    @DatabaseField(columnName = "fileSize")
    public long fileSize;
    /**
     * 已下载大小
     */
    @DatabaseField(columnName = "currentDowned")
    public int currentDowned;

    /**
     * ORMLite builds each row read from the table through this no-argument constructor and then
     * fills in the columns.
     */
    public DownKeepFileBean() {
        super();
    }

    /**
     * Leaves id, fileSize and currentDowned at their defaults.
     */
    public DownKeepFileBean(String path, boolean isDowned, String downloadFile, String ah, int position, String pkForensicRecord, long createTime, int state) {
        this.path = path;
        this.isDowned = isDowned;
        this.downloadFile = downloadFile;
        this.ah = ah;
        this.position = position;
        this.pkForensicRecord = pkForensicRecord;
        this.createTime = createTime;
        this.state = state;
    }
}
