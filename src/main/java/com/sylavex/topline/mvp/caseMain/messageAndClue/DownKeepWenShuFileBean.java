/*
 * Maps one row of the ORMLite table "wenshudown", which tracks a document download by its source
 * path, target file name, ah and pkForensicRecord values, and whether it has finished. ORMLite
 * builds rows through the empty constructor, and the other constructor fills a new row before it
 * is stored.
 */
package com.sylavex.topline.mvp.caseMain.messageAndClue;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "wenshudown")
public class DownKeepWenShuFileBean {
    @DatabaseField(generatedId = true)
    public int id;
    /**
     * The column names here are the ones the download manager queries by, so renaming "isDowned"
     * or "createTime" breaks its lookup.
     */
    @DatabaseField(columnName = "position")
    public int position = -1;
    @DatabaseField(columnName = "state")
    public int state = 0;
    @DatabaseField(columnName = "path")
    public String path;
    @DatabaseField(columnName = "isDowned")
    public boolean isDowned = false;
    @DatabaseField(columnName = "downloadFile")
    public String downloadFile;
    @DatabaseField(columnName = "ah")
    public String ah;
    @DatabaseField(columnName = "pkForensicRecord")
    public String pkForensicRecord;
    @DatabaseField(columnName = "createTime")
    public long createTime;

    @DatabaseField(columnName = "fileSize")
    public long fileSize;
    @DatabaseField(columnName = "currentDowned")
    public int currentDowned;


    public DownKeepWenShuFileBean() {
    }

    /**
     * id is left for ORMLite to assign on insert, and fileSize and currentDowned start at zero.
     */
    public DownKeepWenShuFileBean(String path, boolean isDowned, String filename, String ah, int position, String pkforensicrecord, long createTime, int state) {
        this.path = path;
        this.isDowned = isDowned;
        this.downloadFile = filename;
        this.ah = ah;
        this.position = position;

        this.pkForensicRecord = pkforensicrecord;
        this.createTime = createTime;
        this.state = state;

    }
}
