/*
 * Single-method listener interface that receives an integer download percent.
 */
package com.sylavex.topline.update.updateapputils;

public interface Callback {
    void callback(int percent);
}
