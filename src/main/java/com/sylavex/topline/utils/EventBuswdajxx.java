/*
 * Declares an empty public class with no fields or methods.
 */
package com.sylavex.topline.utils;

public class EventBuswdajxx
{
}
