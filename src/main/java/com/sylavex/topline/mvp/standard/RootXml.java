/*
 * Root of the parsed tree, holding the one zhixingguifan section that was selected.
 */
package com.sylavex.topline.mvp.standard;

//主要的XML解析 实体
class RootXml {
    public Zhixingguifan zhixingguifan;
}
