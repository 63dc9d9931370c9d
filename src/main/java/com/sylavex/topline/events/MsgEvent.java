/*
 * Immutable event carrying one boolean result.
 */
package com.sylavex.topline.events;

/**
 * 指纹登录结果通知，true 为验证成功。
 */
public class MsgEvent {

    private boolean success;

    public MsgEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
