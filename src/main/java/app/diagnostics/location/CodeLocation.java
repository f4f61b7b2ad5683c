/*
 * Describes a place in code as a non-null file path plus a non-null Position.
 */
package app.diagnostics.location;

import kotlin.reflect.jvm.internal.impl.incremental.components.Position;

import org.jetbrains.annotations.NotNull;

public interface CodeLocation {

    @NotNull
    public String getFilePath();

    @NotNull
    public Position getPosition();
}
