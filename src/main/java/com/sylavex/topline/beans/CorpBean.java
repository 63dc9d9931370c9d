/*
 * Serializable holder with public fields and no methods, so it can be passed through an Intent or
 * Bundle.
 */
package com.sylavex.topline.beans;

import java.io.Serializable;

/**
 * 用户所属单位（法院）。
 */
public class CorpBean implements Serializable {

    public String pk_corp;
    public String unitname;
}
