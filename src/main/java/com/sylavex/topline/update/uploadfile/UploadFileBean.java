/*
 * Holds one file queued for upload as a row of upload_table, read and written through
 * UploadFileBeanDao with ORMLite. Only annotated fields are stored: isSelected and fjId exist only
 * in memory, and their values are lost when a row is read back.
 */
package com.sylavex.topline.update.uploadfile;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 待上传文件记录，保存在 upload_table 表中
 */
@DatabaseTable(tableName = "upload_table")
public class UploadFileBean {
    //数据库索引ID
    @DatabaseField(generatedId = true)

    public int id;
    /**
     * Group key that queryAllByUuid and queryAllUploadByUUID filter on.
     */
    @DatabaseField(columnName = "uuid")
    public long uuid;
    /**
     * 文件所在路径
     */
    @DatabaseField(columnName = "path")
    public String path;
    /**
     * 上传总大小
     */
    @DatabaseField(columnName = "total")
    public int total;

    //上传进度
    @DatabaseField(columnName = "progress")
    public int progress;
    //上传类型
    @DatabaseField(columnName = "type")
    public String type;
    //上传状态
    @DatabaseField(columnName = "upload_state")
    public int upload_state;
    //案号
    @DatabaseField(columnName = "ah")
    public String ah;
    //上传文件服务器路径
    @DatabaseField(columnName = "http_path")
    public String httpPath;
    //是否被选中
    public boolean isSelected = false;
    //单位编号
    @DatabaseField(columnName = "unitCode")
    public String unitCode;
    //文件类型
    @DatabaseField(columnName = "measureType")
    public String measureType;
    /**
     * Stored as text, and passed on unchanged with the record.
     */
    @DatabaseField(columnName = "judgeID")
    public String judgeID;
    @DatabaseField(columnName = "measureName")
    public String measureName;
    //服务器路径生成时间
    @DatabaseField(columnName = "http_path_time")
    public String httpPathTime;
    /**
     * Not annotated, so never written to or read from the table.
     */
    public String fjId;
    @DatabaseField(columnName = "pk_forensic_record")
    public String pk_forensic_record;
    //创建时间
    @DatabaseField(columnName = "createTime")
    public long createTime;
    @DatabaseField(columnName = "ajbs")
    public String ajbs;
    /**
     * Stored column, and read back the same way as the others.
     */
    @DatabaseField(columnName = "position")
    public int position;

    /**
     * ORMLite needs a no-argument constructor to create objects when it reads rows.
     */
    public UploadFileBean() {
    }
}
