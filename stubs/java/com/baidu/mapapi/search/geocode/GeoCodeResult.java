// Stand-in for Baidu Map SDK's GeoCodeResult: the app's listener takes it; the stand-in geocodes
// only from coordinates (reverse), so none is made.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
