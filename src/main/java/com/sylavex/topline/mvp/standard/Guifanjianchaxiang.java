/*
 * Check-item group: the declared item count and the top-level xiang items.
 */
package com.sylavex.topline.mvp.standard;

import java.util.List;

//规范检查项
class Guifanjianchaxiang {

    public String shijijianchaxianggeshu;//实际检查项个数

    public List<XiangBean> xiang;
}
