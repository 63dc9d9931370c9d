/*
 * Carries no fields or behavior; only its type distinguishes its instances.
 */
package com.sylavex.topline.mvp.reception.bean;

/**
 *  执行版 退出登录事件
 */
public class ExecuteLoginOutEvent {
    public ExecuteLoginOutEvent() {
    }
}
