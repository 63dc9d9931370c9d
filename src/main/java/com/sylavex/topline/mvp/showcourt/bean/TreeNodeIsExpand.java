/*
 * Field marker kept at runtime for a tree item's expanded flag. No CourtBean field carries it.
 */
package com.sylavex.topline.mvp.showcourt.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({  ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface TreeNodeIsExpand {
}
