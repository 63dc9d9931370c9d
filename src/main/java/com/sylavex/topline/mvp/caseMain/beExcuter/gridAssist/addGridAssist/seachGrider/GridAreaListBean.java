/*
 * Holds a list of organization records, built by the constructor with one named entry.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import java.util.ArrayList;
import java.util.List;

public class GridAreaListBean {

	public List<OrganizationsBean> organizations;

	public GridAreaListBean(int i, String id, String orgname) {
		organizations = new ArrayList<>();
		// Pads with blank entries until index i exists, so i = 2 gives three entries; a negative i
		// leaves the list empty and get throws.
		while (organizations.size() <= i) {
			organizations.add(new OrganizationsBean());
		}
		organizations.get(i).orgname = orgname;
		organizations.get(i).id = id;
	}

	public static class OrganizationsBean {
		public String id;
		public String orgname;
		public String parentid;
		public String fydm;
		public String orgInternalCode;
	}
}
