package app.di

import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.DefinitionParameters

fun emptyParameters(): DefinitionParameters = DefinitionParameters()

/**
 * Create a ParametersDefinition holder with given parameters
 *
 * @param parameters : varargs of parameters
 */
@Throws(DefinitionParameterException::class)
fun parametersOf(vararg parameters: Any?): DefinitionParameters {
    // More than five values throws DefinitionParameterException. Zero to five values pass through
    // in order.
    if (parameters.size > 5) throw DefinitionParameterException("Can't build DefinitionParameters for more than 5 arguments")
    return DefinitionParameters(listOf(*parameters))
}
