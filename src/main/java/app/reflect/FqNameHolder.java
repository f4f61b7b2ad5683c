/*
 * Holds one FqName, read once from the Kotlin built-in constant StandardNames.FqNames.T, and hands
 * it out through a static getter.
 */
package app.reflect;

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import org.jetbrains.annotations.NotNull;

public final class FqNameHolder {

  @NotNull
  private static final FqName fqName = StandardNames.FqNames.T;

  @NotNull
  public static final FqName getFqName() {
    return fqName;
  }
}
