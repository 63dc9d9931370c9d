/*
 * Wrapper whose single public field holds a RootXml value named root.
 */
package com.sylavex.topline.mvp.standard;

public class StandardMainBean {
    public RootXml root;
}
