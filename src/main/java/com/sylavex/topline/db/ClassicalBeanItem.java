/*
 * Records an id, a parent id, a name and a leaf flag, which is enough to link entries into a tree.
 */
package com.sylavex.topline.db;

public class ClassicalBeanItem {

	public String id;
	public String parentId;
	public String name;
	public boolean leaf;

}
