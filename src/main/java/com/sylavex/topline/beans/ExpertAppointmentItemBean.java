/*
 * An empty class with no fields or methods, so it holds no state.
 */
package com.sylavex.topline.beans;


public class ExpertAppointmentItemBean {
}
