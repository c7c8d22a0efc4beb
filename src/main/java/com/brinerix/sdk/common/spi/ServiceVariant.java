/*
 * Kept at run time and allowed only on types, so reflection on an implementation class can read
 * its variant string.
 */
package com.brinerix.sdk.common.spi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the variant of a service implementation. An implementation without it counts as "default".
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceVariant {
    String variant();
}
