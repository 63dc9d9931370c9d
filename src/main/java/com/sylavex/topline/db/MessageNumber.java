/*
 * Holds a single integer count, the only field it declares.
 */
package com.sylavex.topline.db;

public class MessageNumber {

    public int count;
}
