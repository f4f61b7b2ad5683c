package app.text

/**
 * Returns the group with the specified [name].
 */
@SinceKotlin("1.2")
public operator fun MatchGroupCollection.get(name: String): MatchGroup? {
    // Lookup by name needs a MatchNamedGroupCollection. Any other collection throws
    // UnsupportedOperationException instead of returning null.
    val namedGroups = this as? MatchNamedGroupCollection
        ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    return namedGroups.get(name)
}
