/*
 * Declares an empty class with no fields or methods.
 */
package com.sylavex.topline.beans;

public class CaseNumberItemBean {
}
