/*
 * Declares a lookup contract over Kotlin reflection descriptors: resolve one class from its
 * ClassId or null, list the classes under an FqName as a non-null collection, and answer a yes/no
 * query for an FqName paired with a Name.
 */
package app.reflect;

import annotations.Nullable;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.name.Name;

import org.jetbrains.annotations.NotNull;

public interface ClassDescriptorResolver {

  @Nullable
  ClassDescriptor resolveClass(@NotNull ClassId classId);

  @NotNull
  Collection<ClassDescriptor> getClasses(@NotNull FqName fqName);

  boolean containsClass(@NotNull FqName name, @NotNull Name extraName);

}
