/*
 * Field marker kept at runtime that tags a tree item's display label, such as CourtBean.text.
 */
package com.sylavex.topline.mvp.showcourt.bean;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({  ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface TreeNodeLabel {
}
