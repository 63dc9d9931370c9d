/*
 * Receives area results with the request's flag and grade, and grid pages with their page index.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import com.sylavex.topline.Base.DialogView;

interface SeachGridView extends DialogView {
	void areaList(boolean isFrist, int grade, CurrentAreaBean gridBaseList);
	void griderList( int pageIndex, PageSearchGrider data);
}
