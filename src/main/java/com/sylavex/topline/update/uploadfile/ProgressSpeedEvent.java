/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.sylavex.topline.update.uploadfile;

public class ProgressSpeedEvent {
}
