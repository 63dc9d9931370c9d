/*
 * Declares an empty interface with no methods or constants.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange;

public interface TaskChangeInter {
}
