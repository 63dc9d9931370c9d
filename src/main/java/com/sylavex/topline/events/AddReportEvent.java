/*
 * Empty class with no fields; only its type can carry meaning.
 */
package com.sylavex.topline.events;

public class AddReportEvent {
}
