/*
 * Mutable holder of a path, a chainSate flag and a deletion flag, each read and written through
 * unchecked accessors.
 */
package com.sylavex.topline.mvp.caseMain.survey.Bean;

public class ChainPathBean {
    private String path;
    private boolean chainSate;

    /**
     * Starts true, so a new instance counts as deletable until setCanDelete(false) is called.
     */
    private boolean isCanDelete = true;  //是否能够删除

    public boolean isCanDelete() {
        return isCanDelete;
    }

    public void setCanDelete(boolean canDelete) {
        isCanDelete = canDelete;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isChainSate() {
        return chainSate;
    }

    public void setChainSate(boolean chainSate) {
        this.chainSate = chainSate;
    }
}
