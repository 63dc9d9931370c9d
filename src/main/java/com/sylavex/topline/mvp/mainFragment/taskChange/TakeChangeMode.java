/*
 * Declares a package-private class that implements TaskChangeInter and adds no members.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange;

class TakeChangeMode implements TaskChangeInter {
}
