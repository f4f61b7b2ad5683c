/*
 * Process-wide slot for one KoinContext: setContext must come before start and getKoin, which
 * otherwise throw IllegalStateException. stop shuts the context down and empties the slot so
 * another context can be set.
 */
package koin.bootstrap

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.error.KoinAppAlreadyStartedException

object KoinContextHolder {

    private var context: KoinContext? = null

    private fun getContext(): KoinContext {
        return checkNotNull(context) { "No Koin Context configured. Please use startKoin or koinApplication DSL. " }
    }

    fun getKoin(): Koin {
        return getContext().get()
    }

    /**
     * Returns null both when no context is set and when the context has not been started.
     */
    fun getKoinOrNull(): Koin? {
        return context?.koin
    }

    fun setContext(koinContext: KoinContext) {
        synchronized(this) {
            if (context != null) {
                throw IllegalStateException("A KoinContext is already started")
            }
            this.context = koinContext
        }

    }

    @Throws(KoinAppAlreadyStartedException::class)
    fun start(koinApplication: KoinApplication) {
        val context = getContext()
        context.start(koinApplication)
    }

    fun stop() {
        this.context?.stop()
        this.context = null
    }

}
