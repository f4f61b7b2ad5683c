/*
 * Opt-in marker whose use triggers a Kotlin warning unless the caller opts in; it is kept in class
 * files, not at runtime. It differs from ExperimentalApi19 and ExperimentalApi20 only in its
 * SinceKotlin version.
 */
package experimental;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.RequiresOptIn;
import kotlin.SinceKotlin;
import kotlin.annotation.AnnotationRetention;

import meta.ExperimentalMeta;
import meta.RetentionMeta;

@Documented
@Retention(RetentionPolicy.CLASS)
@ExperimentalMeta
@RetentionMeta(AnnotationRetention.BINARY)
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@SinceKotlin(version = "1.4")
public @interface ExperimentalApi14 {
}
