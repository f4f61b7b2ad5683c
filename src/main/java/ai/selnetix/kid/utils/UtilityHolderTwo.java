/*
 * Empty final class with no fields or methods.
 */
package ai.selnetix.kid.utils;

public final class UtilityHolderTwo {
}
