/*
 * Wraps one list of path strings; the constructor stores the given reference.
 */
package com.sylavex.topline.beans;

import java.util.List;


public class DeleFileBean {
    public DeleFileBean(List<String> path) {
        this.path = path;
    }

    public List<String> path;
}
