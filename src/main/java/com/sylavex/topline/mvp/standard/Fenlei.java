/*
 * Holds one parsed fenlei: its object type, its titles and its check-item group.
 */
package com.sylavex.topline.mvp.standard;

import java.util.List;

//分类对象
class Fenlei {

    public String biaodiwuleixing;//标的物类型

    public List<Biaoti> biaotiList;//标题对象集合

    public Guifanjianchaxiang guifanjianchaxiang;
}
