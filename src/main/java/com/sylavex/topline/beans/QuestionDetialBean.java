package com.sylavex.topline.beans;

/**
 * 问题详情信息
 */
public class QuestionDetialBean {
}
