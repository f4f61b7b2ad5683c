/*
 * Declares a marker annotation with no members, readable by reflection at runtime and allowed only
 * on classes, interfaces and enums.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ElementAnnotation {
}
