/*
 * Has no members, so only the type itself carries meaning.
 */
package com.sylavex.topline.mvp.mainFragment;

public class MessageListEvent {
}
