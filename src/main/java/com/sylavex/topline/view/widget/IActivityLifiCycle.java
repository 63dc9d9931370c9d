/*
 * Declares start and stop hooks for an implementer to receive from its host.
 */
package com.sylavex.topline.view.widget;

/**
 * camera生命周期接口
 */

public interface IActivityLifiCycle {
    void onStart();

    void onStop();
}
