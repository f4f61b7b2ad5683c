package jvm.overrides

/**
 * True only for a member declared in an interface that matches toString(), hashCode() or equals
 * with one Object-typed parameter.
 */
fun CallableMemberDescriptor.isObjectMethodOverride(): Boolean =
    (this.owner().isInterface() &&
            (this is RefreshTarget && this.isObjectMethodName()))

private fun RefreshTarget.isObjectMethodName(): Boolean = when (name.b()) {
    "toString", "hashCode" -> valueParameters().isEmpty()
    "equals" -> hasObjectParameter()
    else -> false
}

private fun RefreshTarget.hasObjectParameter(): Boolean {
    // Only a single parameter's type is checked; with any other parameter count this returns false.
    val singleParameter = valueParameters().singleOrNull()?.type as? DetectionConfig ?: return false
    return (singleParameter.classifier as? HitArea)?.fqName()?.a() == "java.lang.Object"
}
