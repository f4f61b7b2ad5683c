/*
 * Default KoinContext that keeps at most one Koin instance, with start and stop synchronized on
 * this object. A started instance is never replaced until stop closes it and resets koin to null,
 * which allows a later start.
 */
package koin.bootstrap

import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.error.KoinAppAlreadyStartedException

class KoinContextImpl : KoinContext {

    override var koin: Koin? = null
        private set

    @Throws(KoinAppAlreadyStartedException::class)
    override fun start(koinApplication: KoinApplication) {
        synchronized(this) {
            if (this.koin != null) {
                throw KoinAppAlreadyStartedException("A Koin Application has already been started")
            }
            this.koin = koinApplication.koin
        }
    }

    override fun get(): Koin {
        return checkNotNull(koin) { "KoinApplication has not been started" }
    }

    override fun stop() {
        synchronized(this) {
            this.koin?.close()
            this.koin = null
        }
    }

}
