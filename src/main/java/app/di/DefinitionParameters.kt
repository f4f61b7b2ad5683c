package app.di

import org.koin.core.error.DefinitionParameterException

fun emptyParameters(): ParameterHolder = ParameterHolder()

/**
 * Create a ParametersDefinition holder with given parameters
 *
 * @param parameters : varargs of parameters
 */
@Throws(DefinitionParameterException::class)
fun parametersOf(vararg parameters: Any?): ParameterHolder {
    // More than five values throws DefinitionParameterException. Zero to five values pass through
    // in order.
    if (parameters.size > 5) throw DefinitionParameterException("Can't build DefinitionParameters for more than 5 arguments")
    return ParameterHolder(*parameters)
}
