/*
 * Plain holder for one to-do group, with every field kept as text.
 */
package com.sylavex.topline.mvp.mainFragment.todotask;

public class TodoTaskBean {
    public String count;
    public String jdbh;
    public String jdmc;
    public String number;
}
