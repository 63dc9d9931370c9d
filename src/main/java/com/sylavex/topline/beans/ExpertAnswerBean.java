/*
 * An empty class with no fields or methods; its instances hold no data.
 */
package com.sylavex.topline.beans;


public class ExpertAnswerBean {
}
