/*
 * Wraps a list of PathBean entries, each holding one String path; the list starts null, and the
 * getter returns the stored list itself, not a copy.
 */
package com.sylavex.topline.mvp.reception.bean;

import java.util.List;

public class CaseAttachFilePath {

    private List<PathBean> pathBeanList;

    public List<PathBean> getPathBeanList() {
        return pathBeanList;
    }

    public void setPathBeanList(List<PathBean> pathBeanList) {
        this.pathBeanList = pathBeanList;
    }

    public static class PathBean {
        private String mPath;

        public String getmPath() {
            return mPath;
        }

        public void setmPath(String mPath) {
            this.mPath = mPath;
        }
    }
}
