// Stand-in for Baidu Map SDK's SearchResult: the outcome of a search.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error = ERRORNO.NO_ERROR;

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_KEYWORD, SEARCH_SERVER_INTERNAL_ERROR, NETWORK_ERROR, PERMISSION_UNFINISHED
    }
}
