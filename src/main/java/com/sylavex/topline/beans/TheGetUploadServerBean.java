/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.sylavex.topline.beans;

public class TheGetUploadServerBean {
}
