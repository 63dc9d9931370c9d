/*
 * Describes a message list reply: ExecuteDataBean is typed with DataBean, which takes its paging
 * from RecordsPageBean and types its records as a List of RecordsBean. Each record adds its own
 * strings to what CaseAnhaoBean supplies. No field is converted or checked; getters return
 * whatever the setters last stored, null when nothing was set.
 */
package com.sylavex.topline.mvp.reception.bean;

import com.sylavex.topline.beans.CaseAnhaoBean;
import com.sylavex.topline.beans.ExecuteDataBean;
import com.sylavex.topline.beans.RecordsPageBean;
import java.util.List;

/**
 * 留言列表（GET_MEAASGE）。records 每一项是一个留言主题及其追加/回复，按时间先后排列。
 */
public class ExecuteLeaveMessageBean extends ExecuteDataBean<ExecuteLeaveMessageBean.DataBean> {

    /**
     * Passes List<RecordsBean> as RecordsPageBean's type argument, whereas DocumentMakeListBean
     * and GetCluesBean pass the record type itself, so code reading records here deals with a list
     * type.
     */
    public static class DataBean extends RecordsPageBean<List<DataBean.RecordsBean>> {

        public static class RecordsBean extends CaseAnhaoBean {
            private String id;
            /**
             * Both id and pid are plain strings; nothing in this bean checks that a pid matches
             * the id of any other record.
             */
            private String pid;
            private String content;
            private String creator;
            /**
             * Kept as the raw string the reply carries; ordering or comparing by time needs the
             * caller to parse it first.
             */
            private String ts;
            private String type;
            private String partymessagetype;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreator() {
                return creator;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public String getTs() {
                return ts;
            }

            public void setTs(String ts) {
                this.ts = ts;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getPartymessagetype() {
                return partymessagetype;
            }

            public void setPartymessagetype(String partymessagetype) {
                this.partymessagetype = partymessagetype;
            }
        }
    }
}
