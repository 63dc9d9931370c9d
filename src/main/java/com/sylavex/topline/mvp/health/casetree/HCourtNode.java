/*
 * Holds the data shown for one court row and the view ids the tree adapter uses. The toggle id and
 * the click id differ, so rows get both listeners. Subclasses add only the layout id, which picks
 * the binder.
 */
package com.sylavex.topline.mvp.health.casetree;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.court.casetree.CourtNode;
import com.sylavex.topline.mvp.health.casetree.bean.HLayoutItem;

/**
 * 健康统计法院树节点的共同内容：法院名称、级别、法院 id、类型（0 不可展开）和法官人数、填报人数、异常人数。
 * 每一层的节点类（HRootNode、HBranchNode、HLeafNode）只给出自己的行布局。
 */
public abstract class HCourtNode extends CourtNode implements HLayoutItem {
    private int type;
    private int grade;
    private int fgrs;
    private int tbrs;
    private int ycsj;

    /**
     * Package-private, so only classes in this package, such as the three level subclasses, can
     * construct it.
     */
    HCourtNode(String name) {
        super(name);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public int getFgrs() {
        return fgrs;
    }

    public void setFgrs(int fgrs) {
        this.fgrs = fgrs;
    }

    public int getTbrs() {
        return tbrs;
    }

    public void setTbrs(int tbrs) {
        this.tbrs = tbrs;
    }

    public int getYcsj() {
        return ycsj;
    }

    public void setYcsj(int ycsj) {
        this.ycsj = ycsj;
    }

    @Override
    public int getToggleId() {
        return R.id.iv_Node;
    }

    @Override
    public int getClickId() {
        return R.id.llParent;
    }
}
