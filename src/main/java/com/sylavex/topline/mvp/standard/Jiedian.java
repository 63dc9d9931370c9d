/*
 * One flow node: its display name and the single fenlei parsed under it.
 */
package com.sylavex.topline.mvp.standard;

//节点对象
class Jiedian {

    public Fenlei feilei;

    public String guifanjiedianmingcheng;
}
