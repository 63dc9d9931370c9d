package com.sylavex.topline.beans;

/**
 * 待办案件的实体
 */
public class ToDoTheCaseItemBean {

}
