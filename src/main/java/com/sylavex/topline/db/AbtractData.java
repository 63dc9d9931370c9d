/*
 * A generic paged result that holds a total count and a list of rows.
 */
package com.sylavex.topline.db;

import java.util.ArrayList;

public class AbtractData<T> {
	public int total;
	public ArrayList<T> rows;
}
