/*
 * Opt-in marker for experimental classes and methods: Kotlin code that uses an annotated
 * declaration gets a warning unless it opts in. Class retention keeps the marker in bytecode but
 * not at runtime. Unlike ExperimentalApi20, its @Target limits it to types and methods.
 */
package experimental;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.RequiresOptIn;
import kotlin.SinceKotlin;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import meta.ExperimentalMeta;
import meta.RetentionMeta;
import meta.TargetMeta;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE,ElementType.METHOD})
@ExperimentalMeta
@RetentionMeta(AnnotationRetention.BINARY)
@TargetMeta(allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.FUNCTION})
@RequiresOptIn(level =RequiresOptIn.Level.WARNING)
@SinceKotlin(version = "2.0")
public @interface ExperimentalApi {
}
