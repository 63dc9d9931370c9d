package com.sylavex.topline.mvp.mainFragment.taskChange.bean;

import com.sylavex.topline.Base.GetBaseBean;
import java.util.List;

/**
 * 本院执行人员（GET_MYCOMPANY_EXECUTEUSER），供选择承办人。
 */
public class TaskChangeCbrBean extends GetBaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
