/*
 * Maps one chat-style message to an ORMLite table named "message", with a database-generated id
 * and string columns for sender, file, content and time.
 */
package com.sylavex.topline.beans;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "message")
public class MessageBean {

    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField(columnName = "from_name")
    public String from_name;
    @DatabaseField(columnName = "from_avatar")
    public String from_avatar;
    @DatabaseField(columnName = "filename")
    public String filename;
    @DatabaseField(columnName = "content")
    public String content;
    @DatabaseField(columnName = "createtime")
    public String createtime;
    /**
     * Not a column, so every row loaded from the table has it as false.
     */
    public boolean ismine;
    @DatabaseField(columnName = "isread")
    public boolean isread;

    /**
     * ORMLite builds loaded rows through this no-argument constructor.
     */
    public MessageBean() {
    }
}
