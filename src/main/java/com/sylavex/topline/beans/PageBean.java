package com.sylavex.topline.beans;

import java.util.ArrayList;

/**
 * Generic page envelope; last is a float, as in the sample 1.0.
 */
public class PageBean<T>{

    /**
     * pageIndex : 1
     * pageSize : 1
     * count : 1
     * last : 1.0
     * list : ["string"]
     * pageNo : 1
     */

    public int pageIndex;
    public int pageSize;
    public int count;
    public float last;
    public int pageNo;
    public ArrayList<T> list;


}
