package com.sylavex.topline.db.beans;

/**
 * 智能推送的一个节点：id 拼进关键词页面地址，name 显示在列表里。
 */
public class Node {

    public String id;
    public String name;
}
