/*
 * Declares a source-only marker for classes, and also for properties on the Kotlin side; the
 * compiler drops it, so nothing reads it from class files.
 */
package app.parcel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.TYPE)
@me.b_2
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.PROPERTY})
public @interface ParcelizeMarker {
}
