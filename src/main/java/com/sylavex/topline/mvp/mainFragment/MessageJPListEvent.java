/*
 * An instance carries no data; only its type is meaningful.
 */
package com.sylavex.topline.mvp.mainFragment;

public class MessageJPListEvent {
    public MessageJPListEvent() {
    }
}
