package com.sylavex.topline.beans;

/**
 * 消息机制从首页上推送下来的消息
 */
public class MessageStartEvent {
}
