/*
 * An empty class with no fields or methods, so its instances carry no state.
 */
package com.sylavex.topline.beans;


public class ExcuteLogItem {
}
