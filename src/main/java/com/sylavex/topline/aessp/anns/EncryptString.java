/*
 * Marks a field with a runtime-retained annotation that has no members, so reflection can detect
 * its presence.
 */
package com.sylavex.topline.aessp.anns;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
@Documented
public @interface EncryptString {

}
