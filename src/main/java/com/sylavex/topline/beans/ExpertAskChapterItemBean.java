/*
 * Holds a data list of static nested DataBean records, an iserror flag that is false by default,
 * and a message string.
 */
package com.sylavex.topline.beans;

import java.io.Serializable;
import java.util.List;


public class ExpertAskChapterItemBean implements Serializable{

    public List<DataBean> data;

    public boolean iserror;

    public String message;

    public static class DataBean{
         public String dirName;
         public String dr;
         public String parentId;
         public String pkClassId;
         public String ts;
    }

}
