/*
 * Flat row of String fields, listed in QuestionTypeBean.rows; _parentId and id are both kept as
 * Strings.
 */
package com.sylavex.topline.model.bean;

public class RowsItemBean{
    public String _parentId;

    public String description;

    public String id;

    public String state;

    public String venumName;

    public String venumValue;

    public String vtype;
}
